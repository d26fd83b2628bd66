/*
 * Does for CouponFragment what the CouponEFragment binder does. After the parent binder runs, the
 * view with id sr_refresh is required, cast to SwipeRefreshLayout and stored in refresh. unbind
 * clears it after the parent's fields.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class CouponFragment$$ViewBinder<T extends CouponFragment>
        extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.refresh = null;
    }
}
