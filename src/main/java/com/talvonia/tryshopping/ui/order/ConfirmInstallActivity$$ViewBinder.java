/*
 * Connects ConfirmInstallActivity's view fields and click handlers to its inflated layout through
 * ButterKnife. bind finds each required view in source by resource id, casts it to the field's
 * declared type and stores it on the target. It then attaches debounced click listeners that
 * forward to the target's three OnClick_ methods. unbind clears only the view fields, so the
 * listeners stay on the views. A field renamed or retyped in the activity must be changed here
 * too, because each assignment writes that field directly and the cast is checked against it.
 */
package com.talvonia.tryshopping.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * T lets the same binder serve ConfirmInstallActivity and any subclass of it; every field it
 * writes must stay non-private and reachable from this package.
 */
public class ConfirmInstallActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.order.ConfirmInstallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how lookups are done, and source is the object searched. Every id must exist in
   * the layout, because findRequiredView throws an IllegalStateException with the description
   * string in its message when a view is absent. A layout without tv_loginName therefore stops
   * binding before any later field is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loginName, "field 'loginName'");
    target.loginName = finder.castView(view, R.id.tv_loginName, "field 'loginName'");
    view = finder.findRequiredView(source, R.id.tv_docNum, "field 'docNum'");
    target.docNum = finder.castView(view, R.id.tv_docNum, "field 'docNum'");
    view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.tv_orderStatus, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.tv_installStatus, "field 'installStatus'");
    target.installStatus = finder.castView(view, R.id.tv_installStatus, "field 'installStatus'");
    view = finder.findRequiredView(source, R.id.tv_deliveryStatus, "field 'deliveryStatus'");
    target.deliveryStatus = finder.castView(view, R.id.tv_deliveryStatus, "field 'deliveryStatus'");
    view = finder.findRequiredView(source, R.id.tv_sname, "field 'sourcename'");
    target.sourcename = finder.castView(view, R.id.tv_sname, "field 'sourcename'");
    view = finder.findRequiredView(source, R.id.tv_buyDate, "field 'buyDate'");
    target.buyDate = finder.castView(view, R.id.tv_buyDate, "field 'buyDate'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.tv_dateTime, "field 'dateTime'");
    target.dateTime = finder.castView(view, R.id.tv_dateTime, "field 'dateTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.tv_name, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'memberPhone'");
    target.memberPhone = finder.castView(view, R.id.tv_phone, "field 'memberPhone'");
    // iv_sex is cast to ImageView, so memberSex must keep that type or castView fails with the
    // description in its message.
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'memberSex'");
    target.memberSex = finder.castView(view, R.id.iv_sex, "field 'memberSex'");
    view = finder.findRequiredView(source, R.id.tv_myName, "field 'makeMember'");
    target.makeMember = finder.castView(view, R.id.tv_myName, "field 'makeMember'");
    view = finder.findRequiredView(source, R.id.tv_myPhone, "field 'makePhone'");
    target.makePhone = finder.castView(view, R.id.tv_myPhone, "field 'makePhone'");
    view = finder.findRequiredView(source, R.id.tv_myAddress, "field 'makeAddress'");
    target.makeAddress = finder.castView(view, R.id.tv_myAddress, "field 'makeAddress'");
    // ll_goodslist becomes the container that the activity fills with one inflated row per order
    // item.
    view = finder.findRequiredView(source, R.id.ll_goodslist, "field 'goodsList'");
    target.goodsList = finder.castView(view, R.id.ll_goodslist, "field 'goodsList'");
    view = finder.findRequiredView(source, R.id.tv_selectCount, "field 'selectCount'");
    target.selectCount = finder.castView(view, R.id.tv_selectCount, "field 'selectCount'");
    view = finder.findRequiredView(source, R.id.tv_goodstotal, "field 'goodsTotal'");
    target.goodsTotal = finder.castView(view, R.id.tv_goodstotal, "field 'goodsTotal'");
    view = finder.findRequiredView(source, R.id.tv_priceTotal, "field 'priceTotal'");
    target.priceTotal = finder.castView(view, R.id.tv_priceTotal, "field 'priceTotal'");
    // Click targets are required views as well, and the description names the method, so a missing
    // tv_submit is reported against OnClick_Submit.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
    // DebouncingOnClickListener ignores a second click that arrives before its re-enable step runs
    // on the main thread, which keeps a fast double tap from starting two submit tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick_Submit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_memberInfo, "method 'OnClick_MemberInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick_MemberInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_make_member, "method 'OnClick_MakeMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick_MakeMember();
      }
    });
  }

  /**
   * Nulls every view field so the activity holds no view references after unbinding; the click
   * listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.loginName = null;
    target.docNum = null;
    target.orderStatus = null;
    target.installStatus = null;
    target.deliveryStatus = null;
    target.sourcename = null;
    target.buyDate = null;
    target.remark = null;
    target.dateTime = null;
    target.memberName = null;
    target.memberPhone = null;
    target.memberSex = null;
    target.makeMember = null;
    target.makePhone = null;
    target.makeAddress = null;
    target.goodsList = null;
    target.selectCount = null;
    target.goodsTotal = null;
    target.priceTotal = null;
  }
}
