/*
 * Binds the allot operation screen's remark field and submit button out of a view hierarchy, and
 * clears both fields again on unbind. The submit button gets a debouncing listener that calls the
 * activity's onClick, so rapid repeated taps do not send the request several times.
 */
package com.talvonia.tryshopping.ui.allot;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AllotOrderDetailOptActivity$$ViewBinder<T extends AllotOrderDetailOptActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error built from the description string if the layout
        // lacks this id, so both ids must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields in unbind stops the activity from holding on to views after teardown.
        target.tvRemark = null;
        target.tvSubmit = null;
    }
}
