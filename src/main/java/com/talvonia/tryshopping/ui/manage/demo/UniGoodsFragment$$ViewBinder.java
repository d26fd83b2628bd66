/*
 * Connects a UniGoodsFragment to its views. The base binder runs first, then the sr_refresh view
 * is assigned to the refresh field, and clicks on iv_return call OnClick_Return through a
 * debouncing listener. Unbind calls the base unbind and then clears refresh.
 */
package com.talvonia.tryshopping.ui.manage.demo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class UniGoodsFragment$$ViewBinder<T extends UniGoodsFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the layout has no sr_refresh view, so the layout must provide
        // it.
        view = (View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refresh'");

        view = (View) finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_Return'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.OnClick_Return();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.refresh = null;

    }
}
