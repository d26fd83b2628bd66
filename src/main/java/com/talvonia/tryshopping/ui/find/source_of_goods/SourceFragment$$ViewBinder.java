/*
 * Extends the list-fragment binding with one extra view. bind lets ItemListFragment$$ViewBinder
 * bind the inherited views, then binds the sr_refresh SwipeRefreshLayout into refresh. unbind
 * clears the parent's fields before clearing refresh.
 */
package com.talvonia.tryshopping.ui.find.source_of_goods;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class SourceFragment$$ViewBinder<T extends SourceFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding runs first, so the inherited list views are set before this class's
        // own field.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.refresh = null;
    }
}
