/*
 * Binds FilterActivity's views and click handlers to its inflated layout, in ButterKnife's
 * ViewBinder form. bind looks up three required views and stores them in the activity's
 * package-visible fields. It then attaches click listeners to four more views, each forwarding to
 * one OnClick_ method on the target.
 */
package com.talvonia.tryshopping.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class FilterActivity$$ViewBinder<T extends FilterActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so each of
        // these views must exist in the layout. castView then checks that the view has the
        // expected type.
        view = (View) finder.findRequiredView(source, R.id.ll_filterParent, "field 'filterLayout'");
        target.filterLayout = (LinearLayout) finder.castView(view, R.id.ll_filterParent, "field 'filterLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_noFilter, "field 'noFilter'");
        target.noFilter = (TextView) finder.castView(view, R.id.tv_noFilter, "field 'noFilter'");
        view = (View) finder.findRequiredView(source, R.id.tv_loadFilter, "field 'loadFilter'");
        target.loadFilter = (TextView) finder.castView(view, R.id.tv_loadFilter, "field 'loadFilter'");
        view = (View) finder.findRequiredView(source, R.id.view_finish, "method 'OnClick_Finish'");
        // ButterKnife's DebouncingOnClickListener ignores a click that comes too soon after the
        // last one, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Finish();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'OnClick_Cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Cancel();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_init, "method 'OnClick_init'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_init();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_submit, "method 'OnClick_Submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three view fields are cleared. The click listeners set in bind stay attached to
        // their views.
        target.filterLayout = null;
        target.noFilter = null;
        target.loadFilter = null;
    }
}
