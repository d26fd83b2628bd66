/*
 * Binds the detail screen's views: each view is found in the source by resource id, cast to its
 * field's type and stored on the target activity, and the pay button's click is routed to the
 * activity's pay handler. The fields are usable only after bind has run, and unbind nulls every
 * one of them so the target no longer holds the views.
 */
package com.talvonia.tryshopping.ui.service.propertyfree;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class PropertyFreeDetailActivity$$ViewBinder<T extends PropertyFreeDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and the
        // description string names the field in that failure.
        view = finder.findRequiredView(source, R.id.tv_propertyDate, "field 'propertyDate'");
        target.propertyDate = finder.castView(view, R.id.tv_propertyDate, "field 'propertyDate'");
        view = finder.findRequiredView(source, R.id.ll_finish, "field 'payFinish'");
        target.payFinish = finder.castView(view, R.id.ll_finish, "field 'payFinish'");
        view = finder.findRequiredView(source, R.id.tv_payDate, "field 'payDate'");
        target.payDate = finder.castView(view, R.id.tv_payDate, "field 'payDate'");
        // One view serves as both the payN field and the click source, so the description names
        // both.
        view = finder.findRequiredView(source, R.id.tv_payN, "field 'payN' and method 'OnClick_ToPay'");
        target.payN = finder.castView(view, R.id.tv_payN, "field 'payN'");
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a quick double tap does not open the pay screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_ToPay();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_items, "field 'items'");
        target.items = finder.castView(view, R.id.ll_items, "field 'items'");
        view = finder.findRequiredView(source, R.id.ll_payY, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.ll_payY, "field 'linearLayout'");
        view = finder.findRequiredView(source, R.id.tv_payTotal, "field 'payTotal'");
        target.payTotal = finder.castView(view, R.id.tv_payTotal, "field 'payTotal'");
        view = finder.findRequiredView(source, R.id.tv_couponMoney, "field 'couponMoney'");
        target.couponMoney = finder.castView(view, R.id.tv_couponMoney, "field 'couponMoney'");
        view = finder.findRequiredView(source, R.id.tv_realMoney, "field 'realMoney'");
        target.realMoney = finder.castView(view, R.id.tv_realMoney, "field 'realMoney'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, mirroring bind's list one for one.
        target.propertyDate = null;
        target.payFinish = null;
        target.payDate = null;
        target.payN = null;
        target.items = null;
        target.linearLayout = null;
        target.payTotal = null;
        target.couponMoney = null;
        target.realMoney = null;
    }
}
