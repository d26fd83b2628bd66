/*
 * Binds and releases the swipe-refresh view of a TrainFragment. bind first runs the parent
 * binder's binding, then looks up the required sr_refresh view and casts it into the refresh
 * field. unbind clears that field after the parent's unbind.
 */
package com.talvonia.tryshopping.ui.find.train;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class TrainFragment$$ViewBinder<T extends TrainFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the inflated layout has no sr_refresh view, and the quoted
    // string names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.refresh = null;
  }
}
