/*
 * Binds the convenient-service fragment's views by id once the parent binder has run. The refresh
 * layout, the two description labels and the filter icon and label are stored in fragment fields.
 * The filter container gets a debounced click handler that calls OnClick_Filter. Unbinding nulls
 * those five fields.
 */
package com.talvonia.tryshopping.ui.service.convenient;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ConvenientFragment$$ViewBinder<T extends com.talvonia.tryshopping.ui.service.convenient.ConvenientFragment> extends com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted name is what its
    // error message reports.
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_desc_sale, "field 'desc_Sale'");
    target.desc_Sale = finder.castView(view, R.id.tv_desc_sale, "field 'desc_Sale'");
    view = finder.findRequiredView(source, R.id.tv_desc_price, "field 'desc_Price'");
    target.desc_Price = finder.castView(view, R.id.tv_desc_price, "field 'desc_Price'");
    // The fragment toggles the selected state of this icon and of the label below after each
    // filter result.
    view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
    target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
    view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
    target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
    // Only the listener is kept for this container, so unbind clears nothing for it.
    view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick_Filter();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.refresh = null;
    target.desc_Sale = null;
    target.desc_Price = null;
    target.filterImg = null;
    target.filterTxt = null;
  }
}
