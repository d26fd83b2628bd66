/*
 * Copies the wx_code image view and tv_money text view from an APayFragment's layout into its
 * fields, failing when either id is absent, and sets both fields back to null on unbind.
 */
package com.talvonia.tryshopping.ui.manage.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

/**
 * The description strings such as "field 'wxCode'" only label the binding in the error raised when
 * a view is missing or has the wrong type.
 */
public class APayFragment$$ViewBinder<T extends APayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wx_code, "field 'wxCode'");
    target.wxCode = finder.castView(view, R.id.wx_code, "field 'wxCode'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'TVmoney'");
    target.TVmoney = finder.castView(view, R.id.tv_money, "field 'TVmoney'");
  }

  @Override public void unbind(T target) {
    target.wxCode = null;
    target.TVmoney = null;
  }
}
