/*
 * Connects PayPropertyFreeActivity's annotated fields and click handlers to views through
 * ButterKnife's Finder. bind looks up each required view by id and casts it into the matching
 * target field. It also hangs debounced click listeners on the three payment rows and the submit
 * button. unbind later clears only the fields, because the listeners stay on the views. bind must
 * run before the activity touches any of these fields.
 */
package com.talvonia.tryshopping.ui.service.propertyfree;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * The generic bound lets the same binder serve the activity or any subclass of it.
 */
public class PayPropertyFreeActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.service.propertyfree.PayPropertyFreeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is missing from the layout, and the quoted text
    // names the field in that message; castView does the same for a view of the wrong type.
    view = finder.findRequiredView(source, R.id.ll_items, "field 'items'");
    target.items = finder.castView(view, R.id.ll_items, "field 'items'");
    view = finder.findRequiredView(source, R.id.iv_UniCode, "field 'uniCode'");
    target.uniCode = finder.castView(view, R.id.iv_UniCode, "field 'uniCode'");
    view = finder.findRequiredView(source, R.id.iv_aliPay, "field 'aliPay'");
    target.aliPay = finder.castView(view, R.id.iv_aliPay, "field 'aliPay'");
    view = finder.findRequiredView(source, R.id.iv_weiChat, "field 'weiChat'");
    target.weiChat = finder.castView(view, R.id.iv_weiChat, "field 'weiChat'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.tv_total, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.tv_itemDate, "field 'itemDate'");
    target.itemDate = finder.castView(view, R.id.tv_itemDate, "field 'itemDate'");
    view = finder.findRequiredView(source, R.id.tv_totalMoney, "field 'totalMoneyHead'");
    target.totalMoneyHead = finder.castView(view, R.id.tv_totalMoney, "field 'totalMoneyHead'");
    view = finder.findRequiredView(source, R.id.ll_couponList, "field 'layout'");
    target.layout = finder.castView(view, R.id.ll_couponList, "field 'layout'");
    view = finder.findRequiredView(source, R.id.ll_couponParent, "field 'couponParent'");
    target.couponParent = finder.castView(view, R.id.ll_couponParent, "field 'couponParent'");
    view = finder.findRequiredView(source, R.id.ll_UniCode, "method 'OnClick_UniCode'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick_UniCode();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_aliPay, "method 'OnClick_AliPay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick_AliPay();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weiChat, "method 'OnClick_WeiChat'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick_WeiChat();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_goPay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Only the submit handler receives the tapped view; the pay-row handlers take no argument.
        target.OnClick_goPay(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the nine field references are cleared.
   */
  @Override public void unbind(T target) {
    target.items = null;
    target.uniCode = null;
    target.aliPay = null;
    target.weiChat = null;
    target.totalMoney = null;
    target.itemDate = null;
    target.totalMoneyHead = null;
    target.layout = null;
    target.couponParent = null;
  }
}
