/*
 * Binds the fragment's views after the base list binder has run. It looks up the required
 * sr_refresh view and stores it in the fragment's refresh field. unbind runs the base unbind, then
 * clears that field.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class BodyCheckIndexFragment$$ViewBinder<T extends BodyCheckIndexFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.refresh = null;
  }
}
