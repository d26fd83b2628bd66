/*
 * Binds the repair list fragment's refresh layout and title view, and wires the add button to
 * OnClick_Add. Binding starts with ItemListFragment's binder for the inherited list views and then
 * adds the views this fragment owns. unbind follows the same order, calling the parent first and
 * then clearing the two fields set here.
 */
package com.talvonia.tryshopping.ui.service.repair;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class RePairFragment$$ViewBinder<T extends RePairFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refresh'");
        view = (View) finder.findRequiredView(source, R.id.tv_titleName, "field 'titleName'");
        target.titleName = (TextView) finder.castView(view, R.id.tv_titleName, "field 'titleName'");
        // The add button is only given a debounced click handler and never stored in a field, so
        // unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.iv_addBtn, "method 'OnClick_Add'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Add();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.refresh = null;
        target.titleName = null;
    }
}
