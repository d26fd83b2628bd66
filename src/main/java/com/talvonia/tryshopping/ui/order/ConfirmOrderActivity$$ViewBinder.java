/*
 * Connects ConfirmOrderActivity's annotated fields and click handlers to the views of its inflated
 * layout through Butter Knife's Finder. bind looks up each view by id and casts it into the
 * matching field on the target. For views that are clickable, it also attaches a debouncing
 * listener that calls the target's OnClick_ method. unbind clears the same fields afterwards. bind
 * must run after the layout exists and before the activity reads any of these fields, because each
 * field stays null until then.
 */
package com.talvonia.tryshopping.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

// Generated code from Butter Knife. Do not modify!
public class ConfirmOrderActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.order.ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
   * binding fail at once instead of leaving a null field. The description string names the field
   * or method so that the failure message points at the right member. The single local view is
   * reused: each step reassigns it, then casts it into a field, attaches a listener, or both.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.tv_userName, "field 'userName'");
    // A view that has both a field and a click handler is cast into its field first and then given
    // the listener, so the field and the listener refer to the same view instance.
    view = finder.findRequiredView(source, R.id.ll_notMember, "field 'notMember' and method 'OnClick_DefaultMember'");
    target.notMember = finder.castView(view, R.id.ll_notMember, "field 'notMember'");
    // The debouncing listener forwards through doClick and ignores a tap that follows too closely
    // on the previous one. The clicked view passed to doClick is unused, because every handler
    // takes no parameters.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_DefaultMember();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_memberInfo, "field 'memberInfo' and method 'OnClick_MemberInfo'");
    target.memberInfo = finder.castView(view, R.id.ll_memberInfo, "field 'memberInfo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_MemberInfo();
        }
      });
    // The number and money fields only receive text, from the cart load in the activity, so they
    // get no listener.
    view = finder.findRequiredView(source, R.id.tv_number, "field 'number'");
    target.number = finder.castView(view, R.id.tv_number, "field 'number'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'money'");
    target.money = finder.castView(view, R.id.tv_money, "field 'money'");
    // iv_SelectDj fills the sexSelect field, and its taps call OnClick_Sex, which switches the
    // deposit mode on and off.
    view = finder.findRequiredView(source, R.id.iv_SelectDj, "field 'sexSelect' and method 'OnClick_Sex'");
    target.sexSelect = finder.castView(view, R.id.iv_SelectDj, "field 'sexSelect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_Sex();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    // et_moneycustom and et_dmoney are the two editable amount fields whose text watchers drive
    // the activity's price recalculation.
    view = finder.findRequiredView(source, R.id.et_moneycustom, "field 'moneyCustom'");
    target.moneyCustom = finder.castView(view, R.id.et_moneycustom, "field 'moneyCustom'");
    view = finder.findRequiredView(source, R.id.et_dmoney, "field 'dmoney'");
    target.dmoney = finder.castView(view, R.id.et_dmoney, "field 'dmoney'");
    view = finder.findRequiredView(source, R.id.tv_install, "field 'install' and method 'OnClick_Install'");
    target.install = finder.castView(view, R.id.tv_install, "field 'install'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_Install();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_Distribution, "field 'distribution' and method 'OnClick_Distribution'");
    target.distribution = finder.castView(view, R.id.tv_Distribution, "field 'distribution'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_Distribution();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_customBuy, "field 'customBuy' and method 'OnClick_CustomBuy'");
    target.customBuy = finder.castView(view, R.id.tv_customBuy, "field 'customBuy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_CustomBuy();
        }
      });
    // tv_dMoney fills dmoneys, which is separate from the et_dmoney view bound to dmoney above.
    // The first shows the chosen deposit rate label, and the second holds the deposit amount.
    view = finder.findRequiredView(source, R.id.tv_dMoney, "field 'dmoneys' and method 'OnClick_DCustom'");
    target.dmoneys = finder.castView(view, R.id.tv_dMoney, "field 'dmoneys'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_DCustom();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_yhMoney, "field 'yhMoney'");
    target.yhMoney = finder.castView(view, R.id.tv_yhMoney, "field 'yhMoney'");
    // custom_price fills customInputMoney, a container whose visibility OnClick_Sex switches
    // together with the deposit mode.
    view = finder.findRequiredView(source, R.id.custom_price, "field 'customInputMoney'");
    target.customInputMoney = finder.castView(view, R.id.custom_price, "field 'customInputMoney'");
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
    // A tap on ll_make_member calls OnClick_MakeMember, which reads the member's id, so it relies
    // on a member having been loaded first.
    view = finder.findRequiredView(source, R.id.ll_make_member, "field 'linearMember' and method 'OnClick_MakeMember'");
    target.linearMember = finder.castView(view, R.id.ll_make_member, "field 'linearMember'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_MakeMember();
        }
      });
    // The delivery and install time views share one date-and-time dialog in the activity, which
    // writes its result back into whichever view was tapped.
    view = finder.findRequiredView(source, R.id.tv_sTime, "field 'sTime' and method 'OnClick_STime'");
    target.sTime = finder.castView(view, R.id.tv_sTime, "field 'sTime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_STime();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_iTime, "field 'iTime' and method 'OnClick_ITime'");
    target.iTime = finder.castView(view, R.id.tv_iTime, "field 'iTime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_ITime();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_total, "field 'moneyTotal'");
    target.moneyTotal = finder.castView(view, R.id.tv_total, "field 'moneyTotal'");
    view = finder.findRequiredView(source, R.id.ll_memberCoupon, "field 'memberCoupon'");
    target.memberCoupon = finder.castView(view, R.id.ll_memberCoupon, "field 'memberCoupon'");
    // The last four views are bound only for their click handlers and have no field on the target,
    // so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_addMember, "method 'OnClick_AddMember'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_AddMember();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_memberList, "method 'OnClick_MemberList'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_MemberList();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_scanCode, "method 'OnClick_scanCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_scanCode();
        }
      });
    // The submit handler validates and then sends the order, and debouncing limits a quick double
    // tap on it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_Submit();
        }
      });
  }

  /**
   * Sets to null every field that bind assigned, in the same order, so the activity keeps no view
   * references afterwards. The click listeners are not removed here and stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.userName = null;
    target.notMember = null;
    target.memberInfo = null;
    target.number = null;
    target.money = null;
    target.sexSelect = null;
    target.remark = null;
    target.moneyCustom = null;
    target.dmoney = null;
    target.install = null;
    target.distribution = null;
    target.customBuy = null;
    target.dmoneys = null;
    target.yhMoney = null;
    target.customInputMoney = null;
    target.memberName = null;
    target.memberPhone = null;
    target.memberSex = null;
    target.makeMember = null;
    target.makePhone = null;
    target.makeAddress = null;
    target.linearMember = null;
    target.sTime = null;
    target.iTime = null;
    target.moneyTotal = null;
    target.memberCoupon = null;
  }
}
