/*
 * Connects the views of a NewConfirmOrderActivity layout to the activity's fields and routes their
 * clicks to its handlers. bind looks up each view by resource id in the given source through the
 * ButterKnife Finder. It casts the view to the type of the receiving field, stores it, and for
 * tappable views installs a debouncing listener that calls back into the target. unbind later
 * clears the same field references, in the same order. The binder keeps no state of its own;
 * everything it touches lives on the target, so bind must run before the activity reads these
 * fields, and after unbind they read as null.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * The type parameter lets one binder serve NewConfirmOrderActivity or any subclass, since every
 * field and handler it touches is reached through the NewConfirmOrderActivity type.
 */
public class NewConfirmOrderActivity$$ViewBinder<T extends NewConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout lacking any of these ids makes bind throw
     * with the quoted description, such as "field 'userName'". Binding stops at that lookup, and
     * fields assigned before it stay set. target is final because the anonymous listeners below
     * capture it and call its handlers long after bind returns.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each setOnClickListener runs before the next
        // lookup reassigns it. Moving a findRequiredView above a pending setOnClickListener would
        // attach that listener to the wrong view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_userName, "field 'userName'");
        // castView casts the found view to the type of the field it is assigned to, inferred from
        // the assignment. If the layout holds a different view type under this id, the failure
        // happens here during bind and its message names the field, rather than surfacing later as
        // a ClassCastException inside the activity.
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
        // Descriptions quote the Java field, not the id, even where the two differ. R.id.tv_money
        // feeds money and R.id.tv_myName feeds makeMember, so an error for the second reads "field
        // 'makeMember'" while the layout calls the view tv_myName.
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
        // This description names both a field and a method because one view feeds two bindings: it
        // is stored in tvSend, and its clicks go to onClick_total.
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick_total'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
        // DebouncingOnClickListener ignores a second tap that arrives before the main thread
        // re-enables clicks. A quick double tap on tv_send therefore reaches onClick_total once
        // rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                // The clicked view is passed through unchanged, and ten views in this method share
                // onClick_total. The handler can tell them apart only from p0; a tap on tv_pend,
                // for example, arrives with p0 being the tv_pend view.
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
        // Same dual binding as tv_send: the view is stored in llSelectAddress, and its taps reach
        // onClick_total with this view as the argument.
        view = finder.findRequiredView(source, R.id.ll_selectAddress, "field 'llSelectAddress' and method 'onClick_total'");
        target.llSelectAddress = finder.castView(view, R.id.ll_selectAddress, "field 'llSelectAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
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
        // llTakeExpiryDate is both stored and tappable, while tvTakeExpiryDate, bound just above,
        // is only stored and gets no listener.
        view = finder.findRequiredView(source, R.id.ll_takeExpiryDate, "field 'llTakeExpiryDate' and method 'onClick_total'");
        target.llTakeExpiryDate = finder.castView(view, R.id.ll_takeExpiryDate, "field 'llTakeExpiryDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onClick_total(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_integral, "field 'llItntegral'");
        target.llItntegral = finder.castView(view, R.id.ll_integral, "field 'llItntegral'");
        view = finder.findRequiredView(source, R.id.ll_sheqi, "field 'll_sheqi'");
        target.ll_sheqi = finder.castView(view, R.id.ll_sheqi, "field 'll_sheqi'");
        view = finder.findRequiredView(source, R.id.ll_hasDeduct, "field 'llHasDeduct'");
        target.llHasDeduct = finder.castView(view, R.id.ll_hasDeduct, "field 'llHasDeduct'");
        view = finder.findRequiredView(source, R.id.jifenLine, "field 'jifenLine'");
        // jifenLine is stored as found, with no castView call. Its field therefore accepts a plain
        // View, and no type check or wrong-type message exists for this id.
        target.jifenLine = view;
        view = finder.findRequiredView(source, R.id.ll_customToplayout, "field 'llCustomToplayout'");
        target.llCustomToplayout = finder.castView(view, R.id.ll_customToplayout, "field 'llCustomToplayout'");
        view = finder.findRequiredView(source, R.id.ll_deductToplayout, "field 'llDeductToplayout'");
        target.llDeductToplayout = finder.castView(view, R.id.ll_deductToplayout, "field 'llDeductToplayout'");
        view = finder.findRequiredView(source, R.id.tv_totalDeductMoney, "field 'tvTotalDeductMoney'");
        target.tvTotalDeductMoney = finder.castView(view, R.id.tv_totalDeductMoney, "field 'tvTotalDeductMoney'");
        // tvSubmit and tvPend, bound next, both go to onClick_total. Inside the handler, the p0
        // argument is the only thing that separates a submit tap from a pend tap.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick_total'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onClick_total(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pend, "field 'tvPend' and method 'onClick_total'");
        target.tvPend = finder.castView(view, R.id.tv_pend, "field 'tvPend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onClick_total(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sheqi, "field 'tv_sheqi'");
        target.tv_sheqi = finder.castView(view, R.id.tv_sheqi, "field 'tv_sheqi'");
        view = finder.findRequiredView(source, R.id.iv_integral, "field 'ivIntegral'");
        target.ivIntegral = finder.castView(view, R.id.iv_integral, "field 'ivIntegral'");
        // The iv_more view is kept in the more field and also gets a listener, but for a different
        // handler than the other tappable views.
        view = finder.findRequiredView(source, R.id.iv_more, "field 'more' and method 'OnClick_More'");
        target.more = finder.castView(view, R.id.iv_more, "field 'more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                // OnClick_More takes no argument, so this listener drops p0. The handler cannot
                // learn which view was tapped and can only be wired to this one without changes.
                target.OnClick_More();
            }
        });
        // listView_orderGift is the last field bound. Every lookup after it exists only to attach
        // a listener.
        view = finder.findRequiredView(source, R.id.listview_order_gift, "field 'listView_orderGift'");
        target.listView_orderGift = finder.castView(view, R.id.listview_order_gift, "field 'listView_orderGift'");
        // From here on, each view is looked up solely for its listener, so no field receives it
        // and the description names only the method. A layout missing one of these ids still fails
        // bind, even though the activity never holds the view.
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'onClick_total'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onClick_total(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_togift, "method 'onClick_total'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onClick_total(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_saleType, "method 'onClick_total'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onClick_total(p0);
            }
        });
        // ll_selectUser is separate from ll_selectMember, which was stored earlier without a
        // listener. Only this id's taps reach onClick_total.
        view = finder.findRequiredView(source, R.id.ll_selectUser, "method 'onClick_total'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onClick_total(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sheqi_select, "method 'onClick_total'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                target.onClick_total(p0);
            }
        });
        // iv_return is the last lookup, so a layout missing it fails only after every field above
        // has already been assigned.
        view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_return'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0) {
                // OnClick_return is the second no-argument handler besides OnClick_More, so this
                // listener also discards the clicked view.
                target.OnClick_return();
            }
        });
    }

    /**
     * Sets to null each of the 65 fields that bind assigns, in the same order, dropping the
     * target's references into the view tree. Listeners set in bind remain on the views
     * themselves, and the six listener-only views have no field to clear. Calling this on a target
     * that was never bound only writes nulls. A field added to bind needs a matching line here, or
     * it keeps its view after unbind.
     */
    @Override public void unbind(T target) {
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
        target.llItntegral = null;
        target.ll_sheqi = null;
        target.llHasDeduct = null;
        // jifenLine is cleared like the cast fields; the missing castView in bind makes no
        // difference when releasing it.
        target.jifenLine = null;
        target.llCustomToplayout = null;
        target.llDeductToplayout = null;
        target.tvTotalDeductMoney = null;
        target.tvSubmit = null;
        target.tvPend = null;
        target.tv_sheqi = null;
        target.ivIntegral = null;
        target.more = null;
        // The last field cleared matches the last field bound. A click that still reaches
        // onClick_total, OnClick_More or OnClick_return after unbind will find these fields null.
        target.listView_orderGift = null;
    }
}
