/*
 * Binds the swipe-refresh layout to the consult fragment's refresh field, after the parent binder
 * has bound the list views, and nulls it on unbind.
 */
package com.talvonia.tryshopping.ui.mine.mycollect;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class MyCollectConsultFragment$$ViewBinder<T extends MyCollectConsultFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Parent bindings come first, so the inherited list fields are ready before refresh is
        // set.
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
