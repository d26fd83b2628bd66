/*
 * Wires a DeliveryDetailActivity to its inflated layout. bind looks up each view by resource id in
 * source, casts it to the field's declared type and stores it on the target, then attaches
 * debounced click handlers for the more icon and the return icon. unbind clears the same fields
 * afterwards so the activity stops holding those views. bind must run after the layout is in
 * place, because every lookup here is required.
 */
package com.talvonia.tryshopping.ui.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * T lets subclasses of DeliveryDetailActivity reuse the same wiring. The fields are assigned
 * directly, so they must stay non-private and reachable from this package.
 */
public class DeliveryDetailActivity$$ViewBinder<T extends DeliveryDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws an exception naming the quoted field when the id is missing from
     * source, and castView throws the same way when the view is not the field's type. A layout
     * change that removes or retypes one of these ids therefore fails at bind time instead of
     * leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused as scratch for every lookup; only the iv_more and iv_return results are
        // used beyond the line that follows each lookup.
        View view;
        view = finder.findRequiredView(source, R.id.tv_docNum, "field 'tvDocNum'");
        target.tvDocNum = finder.castView(view, R.id.tv_docNum, "field 'tvDocNum'");
        view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'tvOrderStatus'");
        target.tvOrderStatus = finder.castView(view, R.id.tv_orderStatus, "field 'tvOrderStatus'");
        view = finder.findRequiredView(source, R.id.tv_sname, "field 'tvSource'");
        target.tvSource = finder.castView(view, R.id.tv_sname, "field 'tvSource'");
        view = finder.findRequiredView(source, R.id.tv_buyDate, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_buyDate, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_myName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_myName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_myPhone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_myPhone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_myAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_myAddress, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_deliveryName, "field 'tvDeliveryName'");
        target.tvDeliveryName = finder.castView(view, R.id.tv_deliveryName, "field 'tvDeliveryName'");
        view = finder.findRequiredView(source, R.id.tv_deliveryNo, "field 'tvDeliveryNo'");
        target.tvDeliveryNo = finder.castView(view, R.id.tv_deliveryNo, "field 'tvDeliveryNo'");
        view = finder.findRequiredView(source, R.id.tv_deliveryMan, "field 'tvDeliveryMan'");
        target.tvDeliveryMan = finder.castView(view, R.id.tv_deliveryMan, "field 'tvDeliveryMan'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.tv_deliveryStatus, "field 'tvDeliveryStatus'");
        target.tvDeliveryStatus = finder.castView(view, R.id.tv_deliveryStatus, "field 'tvDeliveryStatus'");
        view = finder.findRequiredView(source, R.id.tv_docType, "field 'tvDocType'");
        target.tvDocType = finder.castView(view, R.id.tv_docType, "field 'tvDocType'");
        // Ids and field names differ in several places (tv_sname goes to tvSource, tv_buyDate to
        // tvDate, tv_date to tvDeliverydate), so match by id, not by name, when editing the
        // layout.
        view = finder.findRequiredView(source, R.id.tv_yunfei_1, "field 'tvYunfei1'");
        target.tvYunfei1 = finder.castView(view, R.id.tv_yunfei_1, "field 'tvYunfei1'");
        view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_orderNo, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_ordername, "field 'tvOrdername'");
        target.tvOrdername = finder.castView(view, R.id.tv_ordername, "field 'tvOrdername'");
        view = finder.findRequiredView(source, R.id.tv_orderDate, "field 'tvOrderDate'");
        target.tvOrderDate = finder.castView(view, R.id.tv_orderDate, "field 'tvOrderDate'");
        view = finder.findRequiredView(source, R.id.tv_identify, "field 'tvIdentify'");
        target.tvIdentify = finder.castView(view, R.id.tv_identify, "field 'tvIdentify'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.tv_deliType, "field 'tvDeliType'");
        target.tvDeliType = finder.castView(view, R.id.tv_deliType, "field 'tvDeliType'");
        view = finder.findRequiredView(source, R.id.ll_shsm, "field 'llShsm'");
        target.llShsm = finder.castView(view, R.id.ll_shsm, "field 'llShsm'");
        view = finder.findRequiredView(source, R.id.tv_thmendian, "field 'tvThmendian'");
        target.tvThmendian = finder.castView(view, R.id.tv_thmendian, "field 'tvThmendian'");
        view = finder.findRequiredView(source, R.id.ll_xcth, "field 'llXcth'");
        target.llXcth = finder.castView(view, R.id.ll_xcth, "field 'llXcth'");
        view = finder.findRequiredView(source, R.id.ll_deliveryInfo, "field 'llDeliveryInfo'");
        target.llDeliveryInfo = finder.castView(view, R.id.ll_deliveryInfo, "field 'llDeliveryInfo'");
        view = finder.findRequiredView(source, R.id.tv_change3, "field 'tvChange3'");
        target.tvChange3 = finder.castView(view, R.id.tv_change3, "field 'tvChange3'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDeliverydate'");
        target.tvDeliverydate = finder.castView(view, R.id.tv_date, "field 'tvDeliverydate'");
        // iv_more is both stored in more and given a listener, so its description names the field
        // and the method; the listener goes on the same View object that was cast.
        view = finder.findRequiredView(source, R.id.iv_more, "field 'more' and method 'OnClick_More'");
        target.more = finder.castView(view, R.id.iv_more, "field 'more'");
        // DebouncingOnClickListener drops a click that follows another before the main thread has
        // re-enabled clicks, so a rapid double tap calls OnClick_More only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick_More();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_totalNum, "field 'll_totalNum'");
        target.ll_totalNum = finder.castView(view, R.id.ll_totalNum, "field 'll_totalNum'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
        // iv_return has only a click handler and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_return'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick_return();
            }
        });
    }

    /**
     * Nulls every field that bind assigned, in the same order. The click listeners set in bind
     * stay on their views and still refer to the target.
     */
    @Override public void unbind(T target) {
        target.tvDocNum = null;
        target.tvOrderStatus = null;
        target.tvSource = null;
        target.tvDate = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvDeliveryName = null;
        target.tvDeliveryNo = null;
        target.tvDeliveryMan = null;
        target.tvRemark = null;
        target.tvDeliveryStatus = null;
        target.tvDocType = null;
        target.tvYunfei1 = null;
        target.tvOrderNo = null;
        target.tvOrdername = null;
        target.tvOrderDate = null;
        target.tvIdentify = null;
        target.llContent = null;
        target.tvDeliType = null;
        target.llShsm = null;
        target.tvThmendian = null;
        target.llXcth = null;
        target.llDeliveryInfo = null;
        target.tvChange3 = null;
        target.tvDeliverydate = null;
        target.more = null;
        target.ll_totalNum = null;
        target.tv_number = null;
    }
}
