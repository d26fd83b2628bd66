/*
 * Binds the four period tabs of ManageAboutFragment to its fields and routes each tab's click to
 * the matching handler, and unbind clears the fields. A missing id makes the whole bind fail.
 */
package com.talvonia.tryshopping.ui.mine.mydata;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ManageAboutFragment$$ViewBinder<T extends ManageAboutFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for all four views, and each view is cast into its field and given
        // its listener in the same step.
        View view;
        // The description names the field and the method, so the failure message says what needed
        // tv_today if the layout lacks it.
        view = finder.findRequiredView(source, R.id.tv_today, "field 'day' and method 'OnClick_Day'");
        target.day = finder.castView(view, R.id.tv_today, "field 'day'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a fast double tap starts one load, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Day();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_week, "field 'week' and method 'OnClick_Week'");
        target.week = finder.castView(view, R.id.tv_week, "field 'week'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Week();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_month, "field 'month' and method 'OnClick_Month'");
        target.month = finder.castView(view, R.id.tv_month, "field 'month'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Month();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_custom, "field 'custom' and method 'OnClick_Custom'");
        target.custom = finder.castView(view, R.id.tv_custom, "field 'custom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Custom();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners stay attached to the views.
        target.day = null;
        target.week = null;
        target.month = null;
        target.custom = null;
    }
}
