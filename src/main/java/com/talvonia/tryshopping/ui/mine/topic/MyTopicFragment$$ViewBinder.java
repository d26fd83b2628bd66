/*
 * Butter Knife binder for MyTopicFragment. bind lets the parent list binder wire its views first,
 * then looks up the sr_refresh view into the fragment's refresh field. unbind clears that field
 * after the parent runs.
 */
package com.talvonia.tryshopping.ui.mine.topic;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class MyTopicFragment$$ViewBinder<T extends MyTopicFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails at bind time if the inflated layout has no sr_refresh view.
        view = (View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.refresh = null;
    }
}
