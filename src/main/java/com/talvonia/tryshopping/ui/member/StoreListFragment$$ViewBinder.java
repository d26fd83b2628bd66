/*
 * Binds the two views StoreListFragment uses directly, the swipe-refresh layout and the empty-list
 * text, on top of the views its parent binder handles, and clears them again on unbind.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public  class StoreListFragment$$ViewBinder<T extends StoreListFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binder runs first so base-class fields are bound before these, and sr_refresh
        // and tv_noData must exist in the layout because findRequiredView does not accept a
        // missing view.
        super.bind(finder, target, source);
        View view = finder.findRequiredView(source, R.id.sr_refresh,"field 'refreshLayout'");
        target.refreshLayout = finder.castView(view,R.id.sr_refresh,"field 'refreshLayout'");

        view = finder.findRequiredView(source, R.id.tv_noData,"field 'tv_noData'");
        target.tv_noData = finder.castView(view,R.id.tv_noData,"field 'tv_noData'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.refreshLayout = null;
        target.tv_noData = null;
    }
}
