/*
 * Binds CreditFragment's views for ButterKnife. The parent binder runs first, and then this class
 * looks up the refresh layout, the sale and price labels, and the filter icon and text by id. It
 * assigns each view to the fragment's package-visible fields and wires clicks on the filter
 * container to OnClick_Filter. Unbind clears the same fields.
 */
package com.talvonia.tryshopping.ui.service.credit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class CreditFragment$$ViewBinder<T extends CreditFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_desc_sale, "field 'desc_Sale'");
    target.desc_Sale = finder.castView(view, R.id.tv_desc_sale, "field 'desc_Sale'");
    view = finder.findRequiredView(source, R.id.tv_desc_price, "field 'desc_Price'");
    target.desc_Price = finder.castView(view, R.id.tv_desc_price, "field 'desc_Price'");
    view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
    target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
    view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
    target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
    // The common_filter view is looked up only to attach its click listener and is not stored.
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to OnClick_Filter.
    view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Filter();
      }
    });
  }

  /**
   * After the parent clears its own bindings, this nulls each field this class assigned, so the
   * fragment keeps no views once unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.refresh = null;
    target.desc_Sale = null;
    target.desc_Price = null;
    target.filterImg = null;
    target.filterTxt = null;
  }
}
