/*
 * Binds the allot order list fragment's refresh layout, sort label and icon, newest-sort label,
 * and filter icon and text, then attaches debounced click handlers for newest sort, filter and
 * price sort. bind and unbind both call the superclass first, so the base list fragment's own
 * views are handled as well. unbind clears only the fields set here, not the listeners.
 */
package com.talvonia.tryshopping.ui.allot;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class AllotOrderIndexFragment$$ViewBinder<T extends AllotOrderIndexFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder,
      final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    // Field desc_price comes from tv_order_by_txt. The price click listener further down sits on a
    // different view, tv_desc_price, which is kept in no field.
    view = finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'desc_price'");
    target.desc_price = finder.castView(view, R.id.tv_order_by_txt, "field 'desc_price'");
    view = finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
    target.order_by_img = finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");
    view = finder.findRequiredView(source, R.id.tv_desc_news, "field 'news' and method 'OnClick_News'");
    target.news = finder.castView(view, R.id.tv_desc_news, "field 'news'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.OnClick_News();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
    target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
    view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
    target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
    // common_filter is looked up only to take the click. The visible filter state lives on
    // filterImg and filterTxt.
    view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.OnClick_Filter();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc_price, "method 'OnClick_Price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.OnClick_Price();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Superclass fields are cleared before this class's own six fields.
    super.unbind(target);
    target.refresh = null;
    target.desc_price = null;
    target.order_by_img = null;
    target.news = null;
    target.filterImg = null;
    target.filterTxt = null;
  }
}
