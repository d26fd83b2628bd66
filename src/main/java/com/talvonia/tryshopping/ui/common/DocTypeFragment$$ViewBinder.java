/*
 * Binder that runs the list-fragment binder's bindings first, then binds the swipe refresh layout
 * into refreshLayout. unbind clears it after the parent has unbound.
 */
package com.talvonia.tryshopping.ui.common;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class DocTypeFragment$$ViewBinder<T extends com.talvonia.tryshopping.ui.common.DocTypeFragment> extends ItemListFragment$$ViewBinder<T>  {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Required binding, so a layout without R.id.sr_refresh throws during bind.
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.sr_refresh, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.refreshLayout = null;
    }
}
