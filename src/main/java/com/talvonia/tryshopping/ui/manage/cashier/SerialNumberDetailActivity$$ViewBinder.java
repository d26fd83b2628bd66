/*
 * Wires the cashier payment-detail screen to its layout using ButterKnife. bind looks up eight
 * views by resource id and stores each in the matching package-visible field of the activity, and
 * unbind sets those same fields back to null. bind has to run before the activity reads any of
 * these fields.
 */
package com.talvonia.tryshopping.ui.manage.cashier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class SerialNumberDetailActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.manage.cashier.SerialNumberDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that is raised when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.tv_payStatus_img, "field 'payStatusImg'");
    // castView turns the view into the field's declared type, so an ImageView or TextView mismatch
    // in the layout fails here and names the field.
    target.payStatusImg = finder.castView(view, R.id.tv_payStatus_img, "field 'payStatusImg'");
    view = finder.findRequiredView(source, R.id.tv_payStatus_txt, "field 'payStatusTxt'");
    target.payStatusTxt = finder.castView(view, R.id.tv_payStatus_txt, "field 'payStatusTxt'");
    view = finder.findRequiredView(source, R.id.tv_orderMoney, "field 'orderMoney'");
    target.orderMoney = finder.castView(view, R.id.tv_orderMoney, "field 'orderMoney'");
    view = finder.findRequiredView(source, R.id.tv_payType, "field 'payType'");
    target.payType = finder.castView(view, R.id.tv_payType, "field 'payType'");
    view = finder.findRequiredView(source, R.id.tv_orderType, "field 'orderType'");
    target.orderType = finder.castView(view, R.id.tv_orderType, "field 'orderType'");
    view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.tv_orderNo, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.tv_serialNumber, "field 'serialNumber'");
    target.serialNumber = finder.castView(view, R.id.tv_serialNumber, "field 'serialNumber'");
    view = finder.findRequiredView(source, R.id.tv_payDate, "field 'payDate'");
    target.payDate = finder.castView(view, R.id.tv_payDate, "field 'payDate'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to the view tree, so the views can be
    // released after unbinding.
    target.payStatusImg = null;
    target.payStatusTxt = null;
    target.orderMoney = null;
    target.payType = null;
    target.orderType = null;
    target.orderNo = null;
    target.serialNumber = null;
    target.payDate = null;
  }
}
