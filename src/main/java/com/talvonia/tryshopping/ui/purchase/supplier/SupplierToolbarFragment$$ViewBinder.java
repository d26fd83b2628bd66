/*
 * Binds SupplierToolbarFragment's search box and clear icon fields. It also wires the query view's
 * click to OnClick_Query through a debouncing listener that drops rapid repeat taps. unbind nulls
 * the two fields again.
 */
package com.talvonia.tryshopping.ui.purchase.supplier;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class SupplierToolbarFragment$$ViewBinder<T extends SupplierToolbarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        view = finder.findRequiredView(source, R.id.clear, "field 'clearImg'");
        target.clearImg = finder.castView(view, R.id.clear, "field 'clearImg'");
        // The query view only gets a click listener and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.query, "method 'OnClick_Query'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Query();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.search = null;
        target.clearImg = null;
    }
}
