/*
 * Binds RecordActivity's ivReturn and tv_titleright fields to their views by id; findRequiredView
 * fails if either view is missing. unbind nulls both fields.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_titleright, "field 'tv_titleright'");
    target.tv_titleright = finder.castView(view, R.id.tv_titleright, "field 'tv_titleright'");
  }

  @Override
  public void unbind(T target) {
    target.ivReturn = null;
    target.tv_titleright = null;
  }
}
