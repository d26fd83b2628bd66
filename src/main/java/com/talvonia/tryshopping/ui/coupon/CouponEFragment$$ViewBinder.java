/*
 * Extends the shared list binder for CouponEFragment. bind lets the parent bind first, then
 * requires the view with id sr_refresh and stores it in refresh as a SwipeRefreshLayout. unbind
 * clears the parent's fields before refresh.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class CouponEFragment$$ViewBinder<T extends CouponEFragment>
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
