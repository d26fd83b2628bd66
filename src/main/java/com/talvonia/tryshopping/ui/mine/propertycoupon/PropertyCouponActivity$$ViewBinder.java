/*
 * Looks up the pager and indicator for PropertyCouponActivity and stores them in its fields, and
 * unbind nulls both. If either id is missing from the layout, the bind fails with the given
 * description.
 */
package com.talvonia.tryshopping.ui.mine.propertycoupon;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class PropertyCouponActivity$$ViewBinder<T extends PropertyCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.indicator = null;
    }
}
