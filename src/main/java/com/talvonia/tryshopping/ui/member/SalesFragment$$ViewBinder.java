/*
 * Extends the parent list binder by binding sr_refresh to the fragment's refreshLayout and nulling
 * it again in unbind.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class SalesFragment$$ViewBinder<T extends SalesFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Binds the parent class's fields before adding this fragment's own refresh layout.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refreshLayout'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.refreshLayout = null;
    }
}
