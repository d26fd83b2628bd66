/*
 * Adds the list fragment's own views on top of the base list binder. The refresh layout and filter
 * icon are stored in the fragment's fields, and taps on the icon call OnClick_Filter. unbind
 * clears the parent's fields first and then these two.
 */
package com.talvonia.tryshopping.ui.manage.cashier;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class SerialNumberFragment$$ViewBinder<T extends com.talvonia.tryshopping.ui.manage.cashier.SerialNumberFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's views are bound first, so everything the base list fragment expects is in place
    // before this class binds its own views.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    // One lookup serves both the field and the click handler, and the message names both for the
    // error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.common_filter, "field 'filterImg' and method 'OnClick_Filter'");
    target.filterImg = finder.castView(view, R.id.common_filter, "field 'filterImg'");
    // The debouncing listener suppresses repeat taps that come in quick succession, so the filter
    // screen is not started twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick_Filter();
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.refresh = null;
    target.filterImg = null;
  }
}
