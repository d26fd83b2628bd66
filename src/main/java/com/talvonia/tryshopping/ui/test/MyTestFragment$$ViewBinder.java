/*
 * Connects MyTestFragment's sr_refresh field to its SwipeRefreshLayout, on top of what the parent
 * list binder connects, and clears it again on unbind.
 */
package com.talvonia.tryshopping.ui.test;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class MyTestFragment$$ViewBinder <T extends MyTestFragment> extends ItemListFragment$$ViewBinder<T>{

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The parent binder runs first, so inherited list fields are set before this one is added.
    super.bind(finder, target, source);
    View view;
    // ButterKnife throws if the layout lacks sr_refresh, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'sr_refresh'");
    target.sr_refresh = finder.castView(view, R.id.sr_refresh, "field 'sr_refresh'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Dropping the reference stops the fragment from holding the old view after unbind.
    target.sr_refresh = null;
  }
}
