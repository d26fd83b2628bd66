/*
 * Binds the image view iv_image and the text view tv_title into ConsultHeadFragment's image and
 * title fields, using required lookups so a layout missing either id fails at bind time, and nulls
 * both fields on unbind.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class ConsultHeadFragment$$ViewBinder<T extends ConsultHeadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_image, "field 'image'");
    target.image = finder.castView(view, R.id.iv_image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
  }
}
