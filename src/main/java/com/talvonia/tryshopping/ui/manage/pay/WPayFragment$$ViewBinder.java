/*
 * Looks up the amount text view and the code image in a WPayFragment's view and assigns them to
 * its fields; findRequiredView fails if either id is missing.
 */
package com.talvonia.tryshopping.ui.manage.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class WPayFragment$$ViewBinder<T extends WPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'TVmoney'");
    target.TVmoney = finder.castView(view, R.id.tv_money, "field 'TVmoney'");
    view = finder.findRequiredView(source, R.id.wx_code, "field 'wxCode'");
    target.wxCode = finder.castView(view, R.id.wx_code, "field 'wxCode'");
  }

  /**
   * Nulls both fields so the fragment drops its view references.
   */
  @Override public void unbind(T target) {
    target.TVmoney = null;
    target.wxCode = null;
  }
}
