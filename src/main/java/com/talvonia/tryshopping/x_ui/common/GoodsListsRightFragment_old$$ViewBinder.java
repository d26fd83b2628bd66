/*
 * Binds the required sr_refresh view to the target's refresh field after the parent binder has
 * run, and clears that field again on unbind.
 */
package com.talvonia.tryshopping.x_ui.common;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class GoodsListsRightFragment_old$$ViewBinder<T extends GoodsListsRightFragment_old> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws when the inflated layout has no sr_refresh, so the fragment's
        // layout must always contain it.
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.refresh = null;
    }
}
