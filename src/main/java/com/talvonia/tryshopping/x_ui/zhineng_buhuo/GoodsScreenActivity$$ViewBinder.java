/*
 * Binds GoodsScreenActivity's three annotated view fields by id and wires its submit row and
 * title-bar back icon to OnClick_Submit and OnClick_Return. DebouncingOnClickListener drops a
 * click that arrives while an earlier one is still being dispatched, which guards against double
 * submits.
 */
package com.talvonia.tryshopping.x_ui.zhineng_buhuo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class GoodsScreenActivity$$ViewBinder<T extends GoodsScreenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field if the layout lacks this id.
        view = (View) finder.findRequiredView(source, R.id.ll_filterParent, "field 'filterLayout'");
        target.filterLayout = (LinearLayout) finder.castView(view, R.id.ll_filterParent, "field 'filterLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_noFilter, "field 'noFilter'");
        target.noFilter = (TextView) finder.castView(view, R.id.tv_noFilter, "field 'noFilter'");
        view = (View) finder.findRequiredView(source, R.id.tv_loadFilter, "field 'loadFilter'");
        target.loadFilter = (TextView) finder.castView(view, R.id.tv_loadFilter, "field 'loadFilter'");

        // The view is looked up only to attach the listener, so no field holds it.
        view = (View) finder.findRequiredView(source, R.id.ll_submit, "method 'OnClick_Submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_Submit();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.x_titlebar_left_iv, "method 'OnClick_Return'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_Return();
            }
        });
    }

    /**
     * Only the three fields are cleared; the two click listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.filterLayout = null;
        target.noFilter = null;
        target.loadFilter = null;
    }
}
