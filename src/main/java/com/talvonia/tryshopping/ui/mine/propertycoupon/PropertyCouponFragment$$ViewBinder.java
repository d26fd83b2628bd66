/*
 * Adds the swipe-refresh view to the parent bindings. bind runs the parent first and then sets
 * refresh, and unbind clears the parent fields and then refresh.
 */
package com.talvonia.tryshopping.ui.mine.propertycoupon;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class PropertyCouponFragment$$ViewBinder<T extends PropertyCouponFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        // sr_refresh must exist in the layout, or the bind fails.
        target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.refresh = null;
    }
}
