/*
 * Wires the pay screen's views and click handlers. bind looks up each required view in the source
 * by resource id, stores the cast view in the target's field, and attaches debounced click
 * listeners that call the target's share and return methods. unbind nulls the three view fields so
 * the activity's references are dropped.
 */
package com.talvonia.tryshopping.ui.manage.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ScanPayActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.manage.pay.ScanPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'TVmoney'");
    target.TVmoney = finder.castView(view, R.id.tv_money, "field 'TVmoney'");
    view = finder.findRequiredView(source, R.id.wx_code, "field 'wxCode'");
    target.wxCode = finder.castView(view, R.id.wx_code, "field 'wxCode'");
    view = finder.findRequiredView(source, R.id.layout_shareWX, "field 'layout_shareWX' and method 'onClick_Share'");
    target.layout_shareWX = finder.castView(view, R.id.layout_shareWX, "field 'layout_shareWX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Share();
      }
    });
    // iv_return is bound only for its click, so no field is set here and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick_return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_return();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.TVmoney = null;
    target.wxCode = null;
    target.layout_shareWX = null;
  }
}
