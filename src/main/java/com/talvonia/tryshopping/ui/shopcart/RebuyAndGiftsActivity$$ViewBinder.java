/*
 * Connects RebuyAndGiftsActivity's llToolBar field to the R.id.ll_toolBar view on bind, and sets
 * the field back to null on unbind.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class RebuyAndGiftsActivity$$ViewBinder<T extends RebuyAndGiftsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.ll_toolBar, "field 'llToolBar'");
    target.llToolBar = finder.castView(view, R.id.ll_toolBar, "field 'llToolBar'");
  }

  @Override
  public void unbind(T target) {
    target.llToolBar = null;

  }
}
