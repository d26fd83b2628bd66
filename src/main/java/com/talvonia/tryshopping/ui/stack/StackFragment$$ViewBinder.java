/*
 * Extends the base list binder by also binding the swipe-refresh layout to
 * StackFragment.refreshLayout, and clears it again on unbind.
 */
package com.talvonia.tryshopping.ui.stack;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class StackFragment$$ViewBinder<T extends StackFragment>
        extends ItemListFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the inherited list views are bound before this subclass
        // adds its own field.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.sr_refresh, "field 'refreshLayout'");
    }

    @Override public void unbind(T target) {
        // The base fields are cleared as well, then the refresh layout.
        super.unbind(target);

        target.refreshLayout = null;
    }
}
