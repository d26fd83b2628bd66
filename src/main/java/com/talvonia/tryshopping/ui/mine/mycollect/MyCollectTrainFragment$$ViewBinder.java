/*
 * Binds the swipe-refresh layout to the training fragment's refresh field, on top of the parent's
 * list bindings, and clears it on unbind.
 */
package com.talvonia.tryshopping.ui.mine.mycollect;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class MyCollectTrainFragment$$ViewBinder<T extends MyCollectTrainFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binder runs first, so the inherited fields are set before refresh.
        super.bind(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.refresh = null;
    }
}
