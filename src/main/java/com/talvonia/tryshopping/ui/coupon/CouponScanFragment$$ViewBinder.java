/*
 * Wires the scan fragment's views after the parent list binder. It binds the member info layout,
 * the count text and the submit button, and routes taps on submit and on the clear icon to the
 * fragment's onClick and OnClick_Clear through debouncing listeners. unbind clears the three field
 * references; the clear icon has no field, so only its listener is set.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class CouponScanFragment$$ViewBinder<T extends CouponScanFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_memberInfo, "field 'llMemberInfo'");
        target.llMemberInfo = (LinearLayout) finder.castView(view, R.id.ll_memberInfo, "field 'llMemberInfo'");
        view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvcount'");
        target.tvcount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvcount'");
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset is posted
        // on the main thread, so a quick double tap does not open two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // Looked up only to attach a listener; findRequiredView fails if the layout has no
        // iv_clear view.
        view = (View) finder.findRequiredView(source, R.id.iv_clear, "method 'OnClick_Clear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Clear();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // The listeners stay on the views; only the fragment's references are dropped.
        target.llMemberInfo = null;
        target.tvcount = null;
        target.tvSubmit = null;
    }
}
