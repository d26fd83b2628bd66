/*
 * Routes debounced taps on the loc view to OnClick_Location; no fields are bound, so unbind has
 * nothing to clear.
 */
package com.talvonia.tryshopping.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ButterKnife.ViewBinder<T> {
    public LocationActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing loc view fails here, with the method name in the error message.
        View view = (View) finder.findRequiredView(source, R.id.loc, "method 'OnClick_Location'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick_Location();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
