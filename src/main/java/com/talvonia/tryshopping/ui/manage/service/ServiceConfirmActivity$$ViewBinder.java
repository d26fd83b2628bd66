/*
 * Fills the activity's view fields from the layout and attaches its two click handlers. `bind`
 * looks up each required view by ID, casts it to the field's declared type and stores it on the
 * target. It then attaches debounced click listeners that call `OnClick_Return` and
 * `OnClick_Submit`. `bind` must run before the activity touches these fields, and `unbind` clears
 * them again.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * Typed on `T extends ServiceConfirmActivity`, so a subclass of the activity can be bound with the
 * same field assignments.
 */
public class ServiceConfirmActivity$$ViewBinder<T extends ServiceConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field assignment reads it immediately after its
    // own lookup, so the order of each pair matters.
    View view;
    // `findRequiredView` throws if the ID is absent from `source`, and `castView` throws if the
    // view is not assignable to the field's type. Both put the quoted description in the error,
    // which is how a missing or mistyped view is traced back to its field.
    view = finder.findRequiredView(source, R.id.et_price, "field 'price'");
    target.price = finder.castView(view, R.id.et_price, "field 'price'");
    // `remark` is declared as an `EditText`, so the view with ID `tv_desc` must be an `EditText`
    // in the layout or this cast fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_desc, "field 'remark'");
    view = finder.findRequiredView(source, R.id.tv_loginName, "field 'loginName'");
    target.loginName = finder.castView(view, R.id.tv_loginName, "field 'loginName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.tv_name, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'memberPhone'");
    target.memberPhone = finder.castView(view, R.id.tv_phone, "field 'memberPhone'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'memberSex'");
    target.memberSex = finder.castView(view, R.id.iv_sex, "field 'memberSex'");
    view = finder.findRequiredView(source, R.id.tv_myName, "field 'makeMember'");
    target.makeMember = finder.castView(view, R.id.tv_myName, "field 'makeMember'");
    view = finder.findRequiredView(source, R.id.tv_myPhone, "field 'makePhone'");
    target.makePhone = finder.castView(view, R.id.tv_myPhone, "field 'makePhone'");
    view = finder.findRequiredView(source, R.id.tv_myAddress, "field 'makeAddress'");
    target.makeAddress = finder.castView(view, R.id.tv_myAddress, "field 'makeAddress'");
    view = finder.findRequiredView(source, R.id.iv_member_detail, "field 'memberDetail'");
    target.memberDetail = finder.castView(view, R.id.iv_member_detail, "field 'memberDetail'");
    view = finder.findRequiredView(source, R.id.iv_address_manage, "field 'addressManage'");
    target.addressManage = finder.castView(view, R.id.iv_address_manage, "field 'addressManage'");
    view = finder.findRequiredView(source, R.id.tv_docNum, "field 'docNum'");
    target.docNum = finder.castView(view, R.id.tv_docNum, "field 'docNum'");
    view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.tv_orderStatus, "field 'orderStatus'");
    // The ID-to-field pairing does not follow the names here: `tv_deliveryStatus` feeds
    // `serviceType`, and `tv_installStatus` on the next pair feeds `status`. A layout change must
    // keep these IDs.
    view = finder.findRequiredView(source, R.id.tv_deliveryStatus, "field 'serviceType'");
    target.serviceType = finder.castView(view, R.id.tv_deliveryStatus, "field 'serviceType'");
    view = finder.findRequiredView(source, R.id.tv_installStatus, "field 'status'");
    target.status = finder.castView(view, R.id.tv_installStatus, "field 'status'");
    view = finder.findRequiredView(source, R.id.tv_sname, "field 'sourcename'");
    target.sourcename = finder.castView(view, R.id.tv_sname, "field 'sourcename'");
    view = finder.findRequiredView(source, R.id.tv_buyDate, "field 'buyDate'");
    target.buyDate = finder.castView(view, R.id.tv_buyDate, "field 'buyDate'");
    view = finder.findRequiredView(source, R.id.tv_guideName, "field 'guideName'");
    target.guideName = finder.castView(view, R.id.tv_guideName, "field 'guideName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_registerMoney, "field 'registerMoney'");
    target.registerMoney = finder.castView(view, R.id.tv_registerMoney, "field 'registerMoney'");
    view = finder.findRequiredView(source, R.id.tv_payStatus, "field 'payStatus'");
    target.payStatus = finder.castView(view, R.id.tv_payStatus, "field 'payStatus'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'registerRemark'");
    target.registerRemark = finder.castView(view, R.id.tv_remark, "field 'registerRemark'");
    // The return and submit views are looked up only to attach listeners and are not stored on the
    // target, so `unbind` has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_Return'");
    // `DebouncingOnClickListener` suppresses rapid repeat clicks, so a quick double tap calls the
    // target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Return();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_submit, "method 'OnClick_Submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Submit();
      }
    });
  }

  /**
   * Nulls exactly the 22 fields that `bind` assigned. The click listeners stay attached to their
   * views, and through them to `target`, until those views are discarded.
   */
  @Override
  public void unbind(T target) {
    target.price = null;
    target.remark = null;
    target.loginName = null;
    target.memberName = null;
    target.memberPhone = null;
    target.memberSex = null;
    target.makeMember = null;
    target.makePhone = null;
    target.makeAddress = null;
    target.memberDetail = null;
    target.addressManage = null;
    target.docNum = null;
    target.orderStatus = null;
    target.serviceType = null;
    target.status = null;
    target.sourcename = null;
    target.buyDate = null;
    target.guideName = null;
    target.time = null;
    target.registerMoney = null;
    target.payStatus = null;
    target.registerRemark = null;
  }
}
