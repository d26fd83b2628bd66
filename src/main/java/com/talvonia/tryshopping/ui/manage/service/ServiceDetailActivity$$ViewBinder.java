/*
 * Connects ServiceDetailActivity's view fields and click handlers to the views of a laid-out
 * screen, and clears those fields again. bind looks up each view by its resource id in source,
 * casts it to the type of the field it fills and stores it on target. Four of the views also get
 * debounced click listeners that call the activity's OnClick_ methods. unbind nulls the same
 * fields, so they are null before bind and after unbind.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * castView's return type is inferred from the field it is assigned to, so each assignment is an
 * unchecked cast; a view of the wrong class is reported as an error quoting the description
 * string.
 */
@SuppressWarnings("unchecked")
public class ServiceDetailActivity$$ViewBinder<T extends ServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error carrying its description when source has no view with
   * that id, so a layout lacking any of these 32 views stops binding at the first absent one; the
   * description strings exist only for these messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each setOnClickListener below relies on it still
    // holding the view found just before.
    View view;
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
    // The view with id tv_deliveryStatus is stored as serviceType, and the next pair stores
    // tv_installStatus as status; the activity writes the service type and service status through
    // these field names.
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
    view = finder.findRequiredView(source, R.id.ll_confirmInfo, "field 'confirmInfo'");
    target.confirmInfo = finder.castView(view, R.id.ll_confirmInfo, "field 'confirmInfo'");
    view = finder.findRequiredView(source, R.id.tv_confirmMoney, "field 'confirmMoney'");
    target.confirmMoney = finder.castView(view, R.id.tv_confirmMoney, "field 'confirmMoney'");
    view = finder.findRequiredView(source, R.id.tv_confirmName, "field 'confirmName'");
    target.confirmName = finder.castView(view, R.id.tv_confirmName, "field 'confirmName'");
    view = finder.findRequiredView(source, R.id.tv_confirmTime, "field 'confirmTime'");
    target.confirmTime = finder.castView(view, R.id.tv_confirmTime, "field 'confirmTime'");
    view = finder.findRequiredView(source, R.id.tv_confirmPay, "field 'confirmPay'");
    target.confirmPay = finder.castView(view, R.id.tv_confirmPay, "field 'confirmPay'");
    view = finder.findRequiredView(source, R.id.tv_confirmRemark, "field 'confirmRemark'");
    target.confirmRemark = finder.castView(view, R.id.tv_confirmRemark, "field 'confirmRemark'");
    view = finder.findRequiredView(source, R.id.tv_totalMoney, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.tv_totalMoney, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.ll_registerMore, "field 'registerMore'");
    target.registerMore = finder.castView(view, R.id.ll_registerMore, "field 'registerMore'");
    view = finder.findRequiredView(source, R.id.ll_description, "field 'confirmDescription'");
    target.confirmDescription = finder.castView(view, R.id.ll_description, "field 'confirmDescription'");
    // For a view that has both a field and a handler, the description names both uses, while
    // castView repeats only the field part.
    view = finder.findRequiredView(source, R.id.tv_confirmMore, "field 'confirmMore' and method 'OnClick_ConfirmMore'");
    target.confirmMore = finder.castView(view, R.id.tv_confirmMore, "field 'confirmMore'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls OnClick_ConfirmMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_ConfirmMore();
      }
    });
    // tv_registerMore is stored as register, separate from ll_registerMore stored as registerMore;
    // the activity hides the first and shows the second.
    view = finder.findRequiredView(source, R.id.tv_registerMore, "field 'register' and method 'OnClick_registerMore'");
    target.register = finder.castView(view, R.id.tv_registerMore, "field 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_registerMore();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'more' and method 'OnClick_More'");
    target.more = finder.castView(view, R.id.iv_more, "field 'more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_More();
      }
    });
    // iv_return gets a handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_Return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Return();
      }
    });
  }

  /**
   * Nulls all 31 fields set in bind; the click listeners stay attached to their views and keep
   * their reference to target.
   */
  @Override public void unbind(T target) {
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
    target.confirmInfo = null;
    target.confirmMoney = null;
    target.confirmName = null;
    target.confirmTime = null;
    target.confirmPay = null;
    target.confirmRemark = null;
    target.totalMoney = null;
    target.registerMore = null;
    target.confirmDescription = null;
    target.confirmMore = null;
    target.register = null;
    target.more = null;
  }
}
