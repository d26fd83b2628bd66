/*
 * Binds the ExchangeConfirmActivity layout to that activity's view fields and its submit handler.
 * bind looks up each required view by id, casts it to the field's widget type and stores it on the
 * target. It then attaches a debounced click listener to the submit row. unbind nulls every field
 * that bind set, so after unbind those fields read as null while the click listener stays on its
 * view.
 */
package com.talvonia.tryshopping.ui.exchange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ExchangeConfirmActivity$$ViewBinder<T extends ExchangeConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops binding with an error naming the quoted field if the id is
        // absent, so every id used here must exist in the layout.
        view = finder.findRequiredView(source, R.id.et_price, "field 'price'");
        // castView checks the found view against the field's type, so et_price must be an EditText
        // or a subclass of it.
        target.price = (EditText) finder.castView(view, R.id.et_price, "field 'price'");
        // The editable remark comes from the id tv_desc. Field names and ids do not match one to
        // one here, so renaming either side needs care.
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'remark'");
        target.remark = (EditText) finder.castView(view, R.id.tv_desc, "field 'remark'");
        view = finder.findRequiredView(source, R.id.tv_loginName, "field 'loginName'");
        target.loginName = (TextView) finder.castView(view, R.id.tv_loginName, "field 'loginName'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'memberName'");
        target.memberName = (TextView) finder.castView(view, R.id.tv_name, "field 'memberName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'memberPhone'");
        target.memberPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'memberPhone'");
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'memberSex'");
        target.memberSex = (ImageView) finder.castView(view, R.id.iv_sex, "field 'memberSex'");
        // The "my" ids feed the make fields, which the activity fills with the consignee name,
        // phone and address.
        view = finder.findRequiredView(source, R.id.tv_myName, "field 'makeMember'");
        target.makeMember = (TextView) finder.castView(view, R.id.tv_myName, "field 'makeMember'");
        view = finder.findRequiredView(source, R.id.tv_myPhone, "field 'makePhone'");
        target.makePhone = (TextView) finder.castView(view, R.id.tv_myPhone, "field 'makePhone'");
        view = finder.findRequiredView(source, R.id.tv_myAddress, "field 'makeAddress'");
        target.makeAddress = (TextView) finder.castView(view, R.id.tv_myAddress, "field 'makeAddress'");
        view = finder.findRequiredView(source, R.id.iv_member_detail, "field 'memberDetail'");
        target.memberDetail = (ImageView) finder.castView(view, R.id.iv_member_detail, "field 'memberDetail'");
        view = finder.findRequiredView(source, R.id.iv_address_manage, "field 'addressManage'");
        target.addressManage = (ImageView) finder.castView(view, R.id.iv_address_manage, "field 'addressManage'");
        view = finder.findRequiredView(source, R.id.tv_docNum, "field 'docNum'");
        target.docNum = (TextView) finder.castView(view, R.id.tv_docNum, "field 'docNum'");
        view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'orderStatus'");
        target.orderStatus = (TextView) finder.castView(view, R.id.tv_orderStatus, "field 'orderStatus'");
        // The ids cross over here: tv_deliveryStatus feeds serviceType and tv_installStatus feeds
        // status.
        view = finder.findRequiredView(source, R.id.tv_deliveryStatus, "field 'serviceType'");
        target.serviceType = (TextView) finder.castView(view, R.id.tv_deliveryStatus, "field 'serviceType'");
        view = finder.findRequiredView(source, R.id.tv_installStatus, "field 'status'");
        target.status = (TextView) finder.castView(view, R.id.tv_installStatus, "field 'status'");
        view = finder.findRequiredView(source, R.id.tv_sname, "field 'sourcename'");
        target.sourcename = (TextView) finder.castView(view, R.id.tv_sname, "field 'sourcename'");
        view = finder.findRequiredView(source, R.id.tv_buyDate, "field 'buyDate'");
        target.buyDate = (TextView) finder.castView(view, R.id.tv_buyDate, "field 'buyDate'");
        view = finder.findRequiredView(source, R.id.tv_guideName, "field 'guideName'");
        target.guideName = (TextView) finder.castView(view, R.id.tv_guideName, "field 'guideName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.tv_time, "field 'time'");
        view = finder.findRequiredView(source, R.id.tv_registerMoney, "field 'registerMoney'");
        target.registerMoney = (TextView) finder.castView(view, R.id.tv_registerMoney, "field 'registerMoney'");
        view = finder.findRequiredView(source, R.id.tv_payStatus, "field 'payStatus'");
        target.payStatus = (TextView) finder.castView(view, R.id.tv_payStatus, "field 'payStatus'");
        // tv_remark holds the displayed registration remark, which is separate from the editable
        // remark bound from tv_desc above.
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'registerRemark'");
        target.registerRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'registerRemark'");
        // The submit row is not kept as a field; only its listener holds a reference to the
        // target.
        view = finder.findRequiredView(source, R.id.ll_submit, "method 'OnClick_Submit'");
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable it posts after a click, which limits double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_Submit();
            }
        });
    }

    /**
     * Clears each of the 22 fields that bind assigned, so the target holds no view references; the
     * submit listener stays attached to its view.
     */
    @Override public void unbind(T target) {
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
