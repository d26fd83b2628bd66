/*
 * Binds PayIndexActivity's order-summary labels, its four payment-method labels and five click
 * handlers to views in the layout. bind fetches each required view by id, casts the field views
 * and assigns them to the target. It then puts a DebouncingOnClickListener on each clickable view,
 * which forwards a tap to the matching target method and ignores rapid repeats. unbind nulls the
 * eight view fields.
 */
package com.talvonia.tryshopping.ui.manage.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class PayIndexActivity$$ViewBinder<T extends PayIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup.
    View view;
    // findRequiredView fails if this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_orderNumber, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.tv_orderNumber, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'money'");
    target.money = finder.castView(view, R.id.tv_money, "field 'money'");
    view = finder.findRequiredView(source, R.id.tv_isDingjing, "field 'isDingJing'");
    target.isDingJing = finder.castView(view, R.id.tv_isDingjing, "field 'isDingJing'");
    view = finder.findRequiredView(source, R.id.tv_pPay, "field 'pPay'");
    target.pPay = finder.castView(view, R.id.tv_pPay, "field 'pPay'");
    // These ids are the same ones PayActivity's binder uses for its payment labels, so both
    // layouts must define them.
    view = finder.findRequiredView(source, R.id.tv_c, "field 'xianjing'");
    target.xianjing = finder.castView(view, R.id.tv_c, "field 'xianjing'");
    view = finder.findRequiredView(source, R.id.tv_u, "field 'unicode'");
    target.unicode = finder.castView(view, R.id.tv_u, "field 'unicode'");
    view = finder.findRequiredView(source, R.id.tv_ali, "field 'ali'");
    target.ali = finder.castView(view, R.id.tv_ali, "field 'ali'");
    view = finder.findRequiredView(source, R.id.tv_weChat, "field 'weChat'");
    target.weChat = finder.castView(view, R.id.tv_weChat, "field 'weChat'");
    // Taps are taken on the ll_ row containers, while the fields hold the tv_ labels.
    view = finder.findRequiredView(source, R.id.ll_xianjing, "method 'OnClick_XianJing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_XianJing();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_UniCode, "method 'OnClick_UniCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_UniCode();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_aLi, "method 'OnClick_Ali'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Ali();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weChat, "method 'OnClick_WeChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_WeChat();
      }
    });
    // The back icon goes to OnClick_Return rather than straight to finish.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_Return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Return();
      }
    });
  }

  /**
   * The listeners set in bind remain on their views after unbind.
   */
  @Override
  public void unbind(T target) {
    target.orderNumber = null;
    target.money = null;
    target.isDingJing = null;
    target.pPay = null;
    target.xianjing = null;
    target.unicode = null;
    target.ali = null;
    target.weChat = null;
  }
}
