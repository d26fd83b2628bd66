/*
 * Copies views from a layout into GoodsInOrderDetailActivity's fields and connects its click
 * handlers, using ButterKnife. bind looks up each view by resource id on the source, casts it to
 * the field's type and stores it on the target. Three of the views also get click listeners that
 * call back into the target. unbind clears every field that bind set, so the target keeps no view
 * references after it is unbound.
 */
package com.talvonia.tryshopping.ui.goodsIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * Implements ButterKnife.ViewBinder for the detail activity and its subclasses, because T is
 * bounded by that activity type.
 */
public class GoodsInOrderDetailActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.goodsIn.GoodsInOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for each lookup, and each listener is attached to whatever view
        // it holds at that moment.
        View view;
        // findRequiredView fails when the id is missing from the source. The description string
        // names the field so the error says which binding broke.
        view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_orderNo, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_createName, "field 'tvCreateName'");
        target.tvCreateName = finder.castView(view, R.id.tv_createName, "field 'tvCreateName'");
        view = finder.findRequiredView(source, R.id.tv_createDate, "field 'tvCreateDate'");
        target.tvCreateDate = finder.castView(view, R.id.tv_createDate, "field 'tvCreateDate'");
        view = finder.findRequiredView(source, R.id.tv_typeName, "field 'tvTypeName'");
        target.tvTypeName = finder.castView(view, R.id.tv_typeName, "field 'tvTypeName'");
        view = finder.findRequiredView(source, R.id.tv_whsName, "field 'tvWhsName'");
        target.tvWhsName = finder.castView(view, R.id.tv_whsName, "field 'tvWhsName'");
        view = finder.findRequiredView(source, R.id.tv_supplierName, "field 'tvSupplierName'");
        target.tvSupplierName = finder.castView(view, R.id.tv_supplierName, "field 'tvSupplierName'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.tv_cancelRemark, "field 'tvCancelRemark'");
        target.tvCancelRemark = finder.castView(view, R.id.tv_cancelRemark, "field 'tvCancelRemark'");
        view = finder.findRequiredView(source, R.id.rl_cancelRemark, "field 'rlCancelRemark'");
        target.rlCancelRemark = finder.castView(view, R.id.rl_cancelRemark, "field 'rlCancelRemark'");
        // This description mentions both the field and the method because this view is stored and
        // also gets a listener.
        view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession. Both iv_return
        // and iv_more_pop call the same target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_more_pop, "field 'ivMore_pop' and method 'onClick'");
        target.ivMore_pop = finder.castView(view, R.id.iv_more_pop, "field 'ivMore_pop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'");
        target.ivNull = finder.castView(view, R.id.iv_null, "field 'ivNull'");
        view = finder.findRequiredView(source, R.id.layout_info, "field 'layout_info'");
        target.layout_info = finder.castView(view, R.id.layout_info, "field 'layout_info'");
        // layout_more goes to onClick_total instead of onClick, so its expand and collapse toggle
        // is handled separately from the back and popup buttons.
        view = finder.findRequiredView(source, R.id.layout_more, "field 'layout_more' and method 'onClick_total'");
        target.layout_more = finder.castView(view, R.id.layout_more, "field 'layout_more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick_total(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
        target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
        target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    }

    /**
     * Only the fields are set to null. The listeners added in bind stay on the views, and each
     * still holds the target.
     */
    @Override
    public void unbind(T target) {
        target.tvOrderNo = null;
        target.tvStatus = null;
        target.tvCreateName = null;
        target.tvCreateDate = null;
        target.tvTypeName = null;
        target.tvWhsName = null;
        target.tvSupplierName = null;
        target.tvRemark = null;
        target.tvCancelRemark = null;
        target.rlCancelRemark = null;
        target.ivReturn = null;
        target.ivMore_pop = null;
        target.ivNull = null;
        target.layout_info = null;
        target.layout_more = null;
        target.iv_more = null;
        target.tv_more = null;
    }
}
