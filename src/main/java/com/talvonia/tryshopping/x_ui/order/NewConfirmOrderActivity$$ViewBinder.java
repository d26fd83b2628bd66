/*
 * Wires the confirm-order screen's layout views into fields of a NewConfirmOrderActivity and
 * routes clicks on some of them back into the activity, using the ButterKnife runtime. bind runs
 * once against an inflated layout: each required view is looked up by resource id, cast to its
 * field's declared type and stored on the target, and a debouncing click listener is attached
 * where a handler is declared. unbind later drops the stored view references. bind must come
 * before any code in the activity reads these fields, and after unbind every field this class sets
 * is null again.
 */
package com.talvonia.tryshopping.x_ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * Generic over T so the same binder also serves subclasses of NewConfirmOrderActivity; ButterKnife
 * picks this class by the activity's class name plus the $$ViewBinder suffix.
 */
public class NewConfirmOrderActivity$$ViewBinder<T extends NewConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run strictly in the order written; if any id is absent, findRequiredView throws
   * partway through, so fields assigned before that point are set and every later one stays null.
   * The Finder decides how source is searched, so the same code binds whether source is the
   * activity itself or another view root.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; this works because each listener below captures only
    // the final target and receives the clicked view as p0, never this local.
    View view;
    // The quoted description is only used to build the error message if the view is missing, so it
    // does not have to match the field name exactly.
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'userName'");
    // castView infers its result type from the field being assigned, so a layout element whose
    // class does not fit the field's declared type fails here with the same description in the
    // message.
    target.userName = finder.castView(view, R.id.tv_userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.ll_notMember, "field 'notMember'");
    target.notMember = finder.castView(view, R.id.ll_notMember, "field 'notMember'");
    view = finder.findRequiredView(source, R.id.ll_memberInfo, "field 'memberInfo'");
    target.memberInfo = finder.castView(view, R.id.ll_memberInfo, "field 'memberInfo'");
    view = finder.findRequiredView(source, R.id.ll_orderDetail, "field 'llOrderDetail'");
    target.llOrderDetail = finder.castView(view, R.id.ll_orderDetail, "field 'llOrderDetail'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'number'");
    target.number = finder.castView(view, R.id.tv_number, "field 'number'");
    view = finder.findRequiredView(source, R.id.tv_orderYHJEOrZK, "field 'tv_orderYHJEOrZK'");
    target.tv_orderYHJEOrZK = finder.castView(view, R.id.tv_orderYHJEOrZK, "field 'tv_orderYHJEOrZK'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'money'");
    target.money = finder.castView(view, R.id.tv_money, "field 'money'");
    view = finder.findRequiredView(source, R.id.iv_SelectDj, "field 'mSwitchDJ'");
    target.mSwitchDJ = finder.castView(view, R.id.iv_SelectDj, "field 'mSwitchDJ'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.tv_Distribution, "field 'distribution'");
    target.distribution = finder.castView(view, R.id.tv_Distribution, "field 'distribution'");
    view = finder.findRequiredView(source, R.id.tv_dMoney, "field 'dmoneys'");
    target.dmoneys = finder.castView(view, R.id.tv_dMoney, "field 'dmoneys'");
    view = finder.findRequiredView(source, R.id.tv_yhMoney, "field 'yhMoney'");
    target.yhMoney = finder.castView(view, R.id.tv_yhMoney, "field 'yhMoney'");
    view = finder.findRequiredView(source, R.id.custom_price, "field 'customInputMoney'");
    target.customInputMoney = finder.castView(view, R.id.custom_price, "field 'customInputMoney'");
    // This id both fills a field and gets a click handler, so the description names both; the
    // field is cast first and the listener is then attached to the same view.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick_total'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled and re-enables on the next main-thread pass, so a fast double tap on
    // send or submit reaches onClick_total once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the view that was clicked, which is how the single onClick_total handler shared
          // by every id below can tell the send text, address row, expiry row, submit, pend, edit
          // and other rows apart.
          target.onClick_total(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_orderplan, "field 'tvOrderplan'");
    target.tvOrderplan = finder.castView(view, R.id.tv_orderplan, "field 'tvOrderplan'");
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
    view = finder.findRequiredView(source, R.id.ll_make_member, "field 'linearMember'");
    target.linearMember = finder.castView(view, R.id.ll_make_member, "field 'linearMember'");
    view = finder.findRequiredView(source, R.id.ll_selectMember, "field 'selectMember'");
    target.selectMember = finder.castView(view, R.id.ll_selectMember, "field 'selectMember'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'moneyTotal'");
    target.moneyTotal = finder.castView(view, R.id.tv_total, "field 'moneyTotal'");
    view = finder.findRequiredView(source, R.id.ll_memberCoupon, "field 'memberCoupon'");
    target.memberCoupon = finder.castView(view, R.id.ll_memberCoupon, "field 'memberCoupon'");
    view = finder.findRequiredView(source, R.id.tv_dikou, "field 'tvDikou'");
    target.tvDikou = finder.castView(view, R.id.tv_dikou, "field 'tvDikou'");
    view = finder.findRequiredView(source, R.id.ll_dikou, "field 'llDikou'");
    target.llDikou = finder.castView(view, R.id.ll_dikou, "field 'llDikou'");
    view = finder.findRequiredView(source, R.id.et_msgcode, "field 'etMsgcode'");
    target.etMsgcode = finder.castView(view, R.id.et_msgcode, "field 'etMsgcode'");
    view = finder.findRequiredView(source, R.id.tv_customPrice, "field 'tvCustomPrice'");
    target.tvCustomPrice = finder.castView(view, R.id.tv_customPrice, "field 'tvCustomPrice'");
    view = finder.findRequiredView(source, R.id.ll_customOrder, "field 'llCustomOrder'");
    target.llCustomOrder = finder.castView(view, R.id.ll_customOrder, "field 'llCustomOrder'");
    // The address row follows the same pattern: a field for showing or hiding it plus a click
    // routed through onClick_total.
    view = finder.findRequiredView(source, R.id.ll_selectAddress, "field 'llSelectAddress' and method 'onClick_total'");
    target.llSelectAddress = finder.castView(view, R.id.ll_selectAddress, "field 'llSelectAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick_total(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_addressInfo, "field 'llAddressInfo'");
    target.llAddressInfo = finder.castView(view, R.id.ll_addressInfo, "field 'llAddressInfo'");
    view = finder.findRequiredView(source, R.id.tv_shishou, "field 'tvShishou'");
    target.tvShishou = finder.castView(view, R.id.tv_shishou, "field 'tvShishou'");
    view = finder.findRequiredView(source, R.id.tv_yunfei, "field 'tvYunfei'");
    target.tvYunfei = finder.castView(view, R.id.tv_yunfei, "field 'tvYunfei'");
    view = finder.findRequiredView(source, R.id.tv_mdiscountMoney, "field 'tvMdiscountMoney'");
    target.tvMdiscountMoney = finder.castView(view, R.id.tv_mdiscountMoney, "field 'tvMdiscountMoney'");
    view = finder.findRequiredView(source, R.id.ll_mdiscountMoney, "field 'llMdiscountMoney'");
    target.llMdiscountMoney = finder.castView(view, R.id.ll_mdiscountMoney, "field 'llMdiscountMoney'");
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
    target.ivGrade = finder.castView(view, R.id.iv_grade, "field 'ivGrade'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_staffProportion, "field 'llStaffProportion'");
    target.llStaffProportion = finder.castView(view, R.id.ll_staffProportion, "field 'llStaffProportion'");
    view = finder.findRequiredView(source, R.id.layout_orderYH, "field 'layout_orderYH'");
    target.layout_orderYH = finder.castView(view, R.id.layout_orderYH, "field 'layout_orderYH'");
    view = finder.findRequiredView(source, R.id.ll_preferential, "field 'llPreferential'");
    target.llPreferential = finder.castView(view, R.id.ll_preferential, "field 'llPreferential'");
    view = finder.findRequiredView(source, R.id.ll_plans, "field 'llPlans'");
    target.llPlans = finder.castView(view, R.id.ll_plans, "field 'llPlans'");
    view = finder.findRequiredView(source, R.id.tv_preferentialDescribe, "field 'tvPreferentialDescribe'");
    target.tvPreferentialDescribe = finder.castView(view, R.id.tv_preferentialDescribe, "field 'tvPreferentialDescribe'");
    view = finder.findRequiredView(source, R.id.ll_reduction, "field 'llReduction'");
    target.llReduction = finder.castView(view, R.id.ll_reduction, "field 'llReduction'");
    view = finder.findRequiredView(source, R.id.ll_gift, "field 'llGift'");
    target.llGift = finder.castView(view, R.id.ll_gift, "field 'llGift'");
    view = finder.findRequiredView(source, R.id.tv_togift, "field 'tvTogift'");
    target.tvTogift = finder.castView(view, R.id.tv_togift, "field 'tvTogift'");
    view = finder.findRequiredView(source, R.id.tv_promotionPrice, "field 'tv_promotionPrice'");
    target.tv_promotionPrice = finder.castView(view, R.id.tv_promotionPrice, "field 'tv_promotionPrice'");
    view = finder.findRequiredView(source, R.id.tv_saleType, "field 'tvSaleType'");
    target.tvSaleType = finder.castView(view, R.id.tv_saleType, "field 'tvSaleType'");
    view = finder.findRequiredView(source, R.id.tv_noAdress, "field 'tvNoAdress'");
    target.tvNoAdress = finder.castView(view, R.id.tv_noAdress, "field 'tvNoAdress'");
    view = finder.findRequiredView(source, R.id.tv_addressEdit, "field 'tvAddressEdit'");
    target.tvAddressEdit = finder.castView(view, R.id.tv_addressEdit, "field 'tvAddressEdit'");
    view = finder.findRequiredView(source, R.id.tv_takeExpiryDate, "field 'tvTakeExpiryDate'");
    target.tvTakeExpiryDate = finder.castView(view, R.id.tv_takeExpiryDate, "field 'tvTakeExpiryDate'");
    // The expiry-date row is clickable as a whole while tv_takeExpiryDate, bound just above, is
    // the text shown inside it.
    view = finder.findRequiredView(source, R.id.ll_takeExpiryDate, "field 'llTakeExpiryDate' and method 'onClick_total'");
    target.llTakeExpiryDate = finder.castView(view, R.id.ll_takeExpiryDate, "field 'llTakeExpiryDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick_total(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_integral, "field 'llItntegral'");
    // The field assigned is ll_integral while the message text says llItntegral; only the message
    // differs, so a missing view reports that spelling.
    target.ll_integral = finder.castView(view, R.id.ll_integral, "field 'llItntegral'");
    view = finder.findRequiredView(source, R.id.ll_sheqi, "field 'll_sheqi'");
    target.ll_sheqi = finder.castView(view, R.id.ll_sheqi, "field 'll_sheqi'");
    view = finder.findRequiredView(source, R.id.ll_hasDeduct, "field 'llHasDeduct'");
    target.llHasDeduct = finder.castView(view, R.id.ll_hasDeduct, "field 'llHasDeduct'");
    view = finder.findRequiredView(source, R.id.jifenLine, "field 'jifenLine'");
    // No castView here because the field is a plain View, so any element with this id is accepted.
    target.jifenLine = view;
    view = finder.findRequiredView(source, R.id.ll_customToplayout, "field 'llCustomToplayout'");
    target.llCustomToplayout = finder.castView(view, R.id.ll_customToplayout, "field 'llCustomToplayout'");
    view = finder.findRequiredView(source, R.id.ll_deductToplayout, "field 'llDeductToplayout'");
    target.llDeductToplayout = finder.castView(view, R.id.ll_deductToplayout, "field 'llDeductToplayout'");
    view = finder.findRequiredView(source, R.id.tv_totalDeductMoney, "field 'tvTotalDeductMoney'");
    target.tvTotalDeductMoney = finder.castView(view, R.id.tv_totalDeductMoney, "field 'tvTotalDeductMoney'");
    // Submit and pend both go to onClick_total, so whatever distinguishes submitting from pending
    // the order is decided inside that handler from the clicked view's id.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick_total'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick_total(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pend, "field 'tvPend' and method 'onClick_total'");
    target.tvPend = finder.castView(view, R.id.tv_pend, "field 'tvPend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick_total(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sheqi, "field 'tv_sheqi'");
    target.tv_sheqi = finder.castView(view, R.id.tv_sheqi, "field 'tv_sheqi'");
    view = finder.findRequiredView(source, R.id.iv_integral, "field 'ivIntegral'");
    target.ivIntegral = finder.castView(view, R.id.iv_integral, "field 'ivIntegral'");
    // The more icon uses its own handler rather than onClick_total.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'more' and method 'OnClick_More'");
    target.more = finder.castView(view, R.id.iv_more, "field 'more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // OnClick_More takes no argument, so the clicked view is dropped here.
          target.OnClick_More();
        }
      });
    view = finder.findRequiredView(source, R.id.listview_order_gift, "field 'listView_orderGift'");
    target.listView_orderGift = finder.castView(view, R.id.listview_order_gift, "field 'listView_orderGift'");
    // Only a click handler is declared for the return icon, so no field is assigned and the
    // activity keeps no reference to this view.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_return'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // OnClick_return also takes no argument; the view is used only to attach the listener.
          target.OnClick_return();
        }
      });
    // From here on every id is bound for clicks alone, each to onClick_total; none of these views
    // gets a field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onClick_total'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick_total(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_togift, "method 'onClick_total'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick_total(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_saleType, "method 'onClick_total'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick_total(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_selectUser, "method 'onClick_total'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick_total(p0);
        }
      });
    // The last lookup; reaching the end of bind means every required id above was found in the
    // layout.
    view = finder.findRequiredView(source, R.id.ll_sheqi_select, "method 'onClick_total'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick_total(p0);
        }
      });
  }

  /**
   * Clears only the references the activity holds; the click listeners stay attached to their
   * views, and views bound only for clicks are untouched because they have no field.
   */
  @Override public void unbind(T target) {
    // Fields are nulled in the same order bind assigned them, so a new field added to bind needs a
    // matching line here or it keeps pointing at the old view after unbind.
    target.userName = null;
    target.notMember = null;
    target.memberInfo = null;
    target.llOrderDetail = null;
    target.number = null;
    target.tv_orderYHJEOrZK = null;
    target.money = null;
    target.mSwitchDJ = null;
    target.remark = null;
    target.distribution = null;
    target.dmoneys = null;
    target.yhMoney = null;
    target.customInputMoney = null;
    target.tvSend = null;
    target.tvOrderplan = null;
    target.memberName = null;
    target.memberPhone = null;
    target.memberSex = null;
    target.makeMember = null;
    target.makePhone = null;
    target.makeAddress = null;
    target.linearMember = null;
    target.selectMember = null;
    target.moneyTotal = null;
    target.memberCoupon = null;
    target.tvDikou = null;
    target.llDikou = null;
    target.etMsgcode = null;
    target.tvCustomPrice = null;
    target.llCustomOrder = null;
    target.llSelectAddress = null;
    target.llAddressInfo = null;
    target.tvShishou = null;
    target.tvYunfei = null;
    target.tvMdiscountMoney = null;
    target.llMdiscountMoney = null;
    target.ivGrade = null;
    target.scrollView = null;
    target.llStaffProportion = null;
    target.layout_orderYH = null;
    target.llPreferential = null;
    target.llPlans = null;
    target.tvPreferentialDescribe = null;
    target.llReduction = null;
    target.llGift = null;
    target.tvTogift = null;
    target.tv_promotionPrice = null;
    target.tvSaleType = null;
    target.tvNoAdress = null;
    target.tvAddressEdit = null;
    target.tvTakeExpiryDate = null;
    target.llTakeExpiryDate = null;
    target.ll_integral = null;
    target.ll_sheqi = null;
    target.llHasDeduct = null;
    target.jifenLine = null;
    target.llCustomToplayout = null;
    target.llDeductToplayout = null;
    target.tvTotalDeductMoney = null;
    target.tvSubmit = null;
    target.tvPend = null;
    target.tv_sheqi = null;
    target.ivIntegral = null;
    target.more = null;
    // After this line any activity code that still reads one of these fields sees null rather than
    // a detached view.
    target.listView_orderGift = null;
  }
}
