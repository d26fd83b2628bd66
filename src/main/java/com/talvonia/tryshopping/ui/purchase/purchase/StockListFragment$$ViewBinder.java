/*
 * Binds StockListFragment's swipe layout sr_refresh into its layout field after the base list
 * bindings, and sets the field to null on unbind; binding fails right away if the layout has no
 * view with that id.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class StockListFragment$$ViewBinder<T extends StockListFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'layout'");
        target.layout = finder.castView(view, R.id.sr_refresh, "field 'layout'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.layout = null;
    }
}
