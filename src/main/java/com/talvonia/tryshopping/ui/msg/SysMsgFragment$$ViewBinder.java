/*
 * Attaches the swipe-refresh layout and the empty-state label of SysMsgFragment to its fields
 * through ButterKnife. The parent binder first binds the inherited list views, and unbind clears
 * both fields again afterwards.
 */
package com.talvonia.tryshopping.ui.msg;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class SysMsgFragment$$ViewBinder<T extends SysMsgFragment> extends ItemListFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error naming the quoted field if this id is absent, so
        // the layout must contain both sr_refresh and tv_noData.
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.tv_noData, "field 'tv_noData'");
        target.tv_noData = finder.castView(view, R.id.tv_noData, "field 'tv_noData'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.refresh = null;
        target.tv_noData = null;
    }
}
