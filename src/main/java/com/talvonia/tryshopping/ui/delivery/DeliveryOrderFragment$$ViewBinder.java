/*
 * Wires a DeliveryOrderFragment to its inflated layout. bind looks up each required view by id and
 * casts it into the matching fragment field. It also attaches debounced click listeners that call
 * the fragment's price and filter handlers, and unbind clears the fields again. Both methods call
 * the list-fragment binder first, so the base class's views are bound or released before this
 * class's own.
 */
package com.talvonia.tryshopping.ui.delivery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class DeliveryOrderFragment$$ViewBinder<T extends DeliveryOrderFragment> extends ItemListFragment$$ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field or method description if the id is
   * absent from source, so every view listed here must exist in the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.sr_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'desc_price'");
    target.desc_price = finder.castView(view, R.id.tv_order_by_txt, "field 'desc_price'");
    view = finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
    target.order_by_img = finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");
    view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
    target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
    view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
    target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
    // The price handler listens on tv_desc_price, not on the tv_order_by_txt label bound above,
    // and DebouncingOnClickListener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.tv_desc_price, "method 'OnClick_Price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Price();
      }
    });
    view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Filter();
      }
    });
  }

  /**
   * Only the five view fields are nulled; the click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.refreshLayout = null;
    target.desc_price = null;
    target.order_by_img = null;
    target.filterImg = null;
    target.filterTxt = null;
  }
}
