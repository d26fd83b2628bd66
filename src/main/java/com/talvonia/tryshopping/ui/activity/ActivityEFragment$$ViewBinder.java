/*
 * Runs the superclass binding first, then looks up the required sr_refresh view, casts it to
 * SwipeRefreshLayout and stores it in the fragment's refresh field. unbind lets the superclass
 * clear its fields, then nulls refresh so the fragment keeps no view.
 */
package com.talvonia.tryshopping.ui.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class ActivityEFragment$$ViewBinder<T extends ActivityEFragment> extends ItemListFragment$$ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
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
