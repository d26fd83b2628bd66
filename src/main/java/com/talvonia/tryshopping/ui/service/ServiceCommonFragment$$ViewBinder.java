/*
 * Binds the list screen's pull-to-refresh container, sort label and filter icon and text, and
 * sends filter taps to the screen's filter handler. The parent binder runs first in both bind and
 * unbind, so the base list fields are handled before these four.
 */
package com.talvonia.tryshopping.ui.service;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class ServiceCommonFragment$$ViewBinder<T extends ServiceCommonFragment> extends ItemListFragment$$ViewBinder<T> {

  public ServiceCommonFragment$$ViewBinder() {
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the inherited list fields before this screen's own fields.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_desc_sale, "field 'desc_Sale'");
    target.desc_Sale = finder.castView(view, R.id.tv_desc_sale, "field 'desc_Sale'");
    view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
    target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
    view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
    target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
    // A tap on the filter area calls OnClick_Filter. The debouncing listener guards against
    // repeated rapid taps.
    view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick_Filter();
        }
      });
  }

  /**
   * Clears the four fields this binder set, after the parent clears its own.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.refresh = null;
    target.desc_Sale = null;
    target.filterImg = null;
    target.filterTxt = null;
  }
}
