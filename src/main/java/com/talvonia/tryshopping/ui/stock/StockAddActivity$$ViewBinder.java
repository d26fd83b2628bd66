/*
 * Generated ButterKnife binder that puts the tv_info view into the activity's info field and sends
 * clicks on iv_scanCode to OnClick_scanCode through a debounced listener.
 */
package com.talvonia.tryshopping.ui.stock;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class StockAddActivity$$ViewBinder<T extends StockAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_info, "field 'info'");
        target.info = (TextView) finder.castView(view, R.id.tv_info, "field 'info'");
        // The scan icon is bound only for its click, so unbind has no field to clear for it.
        view = finder.findRequiredView(source, R.id.iv_scanCode, "method 'OnClick_scanCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_scanCode();
            }
        });
    }

    @Override
    public void unbind(T target) {

        // Only the field is cleared; the click listener remains on the view.
        target.info = null;
    }
}
