/*
 * Binds ScanEntranceActivity's views for ButterKnife. bind looks up the entrance container and the
 * dismiss icon, stores them in the target's fields and routes dismiss-icon clicks to
 * onClick_dismiss. unbind clears both fields.
 */
package com.talvonia.tryshopping.ui.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ScanEntranceActivity$$ViewBinder<T extends ScanEntranceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout has no view with this
        // id.
        view = finder.findRequiredView(source, R.id.ll_scanentrance, "field 'llScanentrance'");
        target.llScanentrance = (LinearLayout) finder.castView(view, R.id.ll_scanentrance, "field 'llScanentrance'");
        view = finder.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onClick_dismiss'");
        target.ivDismiss = (ImageView) finder.castView(view, R.id.iv_dismiss, "field 'ivDismiss'");
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // calls onClick_dismiss once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_dismiss();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.llScanentrance = null;
        target.ivDismiss = null;
    }
}
