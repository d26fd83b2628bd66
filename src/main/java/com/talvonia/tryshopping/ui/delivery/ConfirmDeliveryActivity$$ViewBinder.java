/*
 * Wires the views of a ConfirmDeliveryActivity to its fields and click handlers, and releases
 * those fields again. bind looks up each view by resource id in source, casts it to the type of
 * the field it fills, and stores it on target. Two of the views also get debounced click
 * listeners, which call the activity's submit and logistics-picker methods. unbind sets every
 * field that bind filled back to null, so the activity can only use these fields between a bind
 * and the next unbind.
 */
package com.talvonia.tryshopping.ui.delivery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * The type bound T lets one binder serve the activity or any subclass of it, because it touches
 * only the fields and methods that the activity declares.
 */
public class ConfirmDeliveryActivity$$ViewBinder<T extends ConfirmDeliveryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. Each step finds a view in source by id and
        // then casts it. The quoted description names the target member, so a view that is missing
        // or has the wrong type fails with a message naming that member.
        View view;
        view = finder.findRequiredView(source, R.id.tv_loginName, "field 'loginName'");
        target.loginName = finder.castView(view, R.id.tv_loginName, "field 'loginName'");
        view = finder.findRequiredView(source, R.id.tv_docNum, "field 'docNum'");
        target.docNum = finder.castView(view, R.id.tv_docNum, "field 'docNum'");
        view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'orderStatus'");
        target.orderStatus = finder.castView(view, R.id.tv_orderStatus, "field 'orderStatus'");
        view = finder.findRequiredView(source, R.id.tv_deliveryStatus, "field 'deliveryStatus'");
        target.deliveryStatus = finder.castView(view, R.id.tv_deliveryStatus, "field 'deliveryStatus'");
        view = finder.findRequiredView(source, R.id.tv_installStatus, "field 'installStatus'");
        target.installStatus = finder.castView(view, R.id.tv_installStatus, "field 'installStatus'");
        // The field name differs from the id here, tv_sname filling sourcename. The description
        // uses the field name, and that is the name a failure message will show.
        view = finder.findRequiredView(source, R.id.tv_sname, "field 'sourcename'");
        target.sourcename = finder.castView(view, R.id.tv_sname, "field 'sourcename'");
        view = finder.findRequiredView(source, R.id.tv_buyDate, "field 'buyDate'");
        target.buyDate = finder.castView(view, R.id.tv_buyDate, "field 'buyDate'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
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
        view = finder.findRequiredView(source, R.id.iv_member_detail, "field 'ivMemberDetail'");
        target.ivMemberDetail = finder.castView(view, R.id.iv_member_detail, "field 'ivMemberDetail'");
        // iv_grade is cast to a TextView, because that is the field's declared type, whatever the
        // id prefix suggests. The layout must hold a TextView under this id or the cast fails.
        view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
        target.ivGrade = finder.castView(view, R.id.iv_grade, "field 'ivGrade'");
        view = finder.findRequiredView(source, R.id.ll_orderCount, "field 'llOrderCount'");
        target.llOrderCount = finder.castView(view, R.id.ll_orderCount, "field 'llOrderCount'");
        view = finder.findRequiredView(source, R.id.tv_identify, "field 'tvIdentify'");
        target.tvIdentify = finder.castView(view, R.id.tv_identify, "field 'tvIdentify'");
        view = finder.findRequiredView(source, R.id.ll_goodslist, "field 'goodsList'");
        target.goodsList = finder.castView(view, R.id.ll_goodslist, "field 'goodsList'");
        view = finder.findRequiredView(source, R.id.tv_selectCount, "field 'selectCount'");
        target.selectCount = finder.castView(view, R.id.tv_selectCount, "field 'selectCount'");
        view = finder.findRequiredView(source, R.id.tv_goodstotal, "field 'goodsTotal'");
        target.goodsTotal = finder.castView(view, R.id.tv_goodstotal, "field 'goodsTotal'");
        view = finder.findRequiredView(source, R.id.tv_priceTotal, "field 'priceTotal'");
        target.priceTotal = finder.castView(view, R.id.tv_priceTotal, "field 'priceTotal'");
        view = finder.findRequiredView(source, R.id.tv_deliveryName, "field 'deliveryName'");
        target.deliveryName = finder.castView(view, R.id.tv_deliveryName, "field 'deliveryName'");
        view = finder.findRequiredView(source, R.id.tv_docType, "field 'tvDocType'");
        target.tvDocType = finder.castView(view, R.id.tv_docType, "field 'tvDocType'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // This one view both fills tvSubmit and carries the submit handler, so the description
        // names both members.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClick_Submit'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // DebouncingOnClickListener ignores clicks that arrive too soon after the previous one.
        // This helps keep a quick double tap from calling OnClick_Submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Submit();
            }
        });
        view = finder.findRequiredView(source, R.id.et_deliveryNo, "field 'deliveryNo'");
        target.deliveryNo = finder.castView(view, R.id.et_deliveryNo, "field 'deliveryNo'");
        view = finder.findRequiredView(source, R.id.tv_deliType, "field 'tvDeliType'");
        target.tvDeliType = finder.castView(view, R.id.tv_deliType, "field 'tvDeliType'");
        view = finder.findRequiredView(source, R.id.ll_shsm, "field 'llShsm'");
        target.llShsm = finder.castView(view, R.id.ll_shsm, "field 'llShsm'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_thmendian, "field 'tvThmendian'");
        target.tvThmendian = finder.castView(view, R.id.tv_thmendian, "field 'tvThmendian'");
        view = finder.findRequiredView(source, R.id.ll_xcth, "field 'llXcth'");
        target.llXcth = finder.castView(view, R.id.ll_xcth, "field 'llXcth'");
        view = finder.findRequiredView(source, R.id.tv_change3, "field 'tvChange3'");
        target.tvChange3 = finder.castView(view, R.id.tv_change3, "field 'tvChange3'");
        view = finder.findRequiredView(source, R.id.tv_yunfei_1, "field 'expressFee'");
        target.expressFee = finder.castView(view, R.id.tv_yunfei_1, "field 'expressFee'");
        view = finder.findRequiredView(source, R.id.ll_selectDelivery, "field 'llSelectDelivery'");
        target.llSelectDelivery = finder.castView(view, R.id.ll_selectDelivery, "field 'llSelectDelivery'");
        view = finder.findRequiredView(source, R.id.ll_member_info, "field 'll_member_info'");
        target.ll_member_info = finder.castView(view, R.id.ll_member_info, "field 'll_member_info'");
        // ll_delivery only gets a listener and is stored in no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.ll_delivery, "method 'OnClick_Delivery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Delivery();
            }
        });
    }

    /**
     * Nulls each field that bind assigned, in the same order, so the activity no longer holds
     * references to its views. The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.loginName = null;
        target.docNum = null;
        target.orderStatus = null;
        target.deliveryStatus = null;
        target.installStatus = null;
        target.sourcename = null;
        target.buyDate = null;
        target.remark = null;
        target.memberName = null;
        target.memberPhone = null;
        target.memberSex = null;
        target.makeMember = null;
        target.makePhone = null;
        target.makeAddress = null;
        target.ivMemberDetail = null;
        target.ivGrade = null;
        target.llOrderCount = null;
        target.tvIdentify = null;
        target.goodsList = null;
        target.selectCount = null;
        target.goodsTotal = null;
        target.priceTotal = null;
        target.deliveryName = null;
        target.tvDocType = null;
        target.tvTitle = null;
        target.tvSubmit = null;
        target.deliveryNo = null;
        target.tvDeliType = null;
        target.llShsm = null;
        target.tvDate = null;
        target.tvThmendian = null;
        target.llXcth = null;
        target.tvChange3 = null;
        target.expressFee = null;
        target.llSelectDelivery = null;
        target.ll_member_info = null;
    }
}
