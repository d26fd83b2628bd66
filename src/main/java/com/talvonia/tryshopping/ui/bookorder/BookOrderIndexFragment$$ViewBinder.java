/*
 * Connects BookOrderIndexFragment's annotated fields and click handlers to the views of its
 * layout. bind looks up each id in source, casts the view into its field, and attaches debounced
 * click listeners that call OnClick_News, OnClick_Price and OnClick_Filter. unbind clears the same
 * fields. Both methods first delegate to the ItemListFragment binder, so the parent class's views
 * are handled as well.
 */
package com.talvonia.tryshopping.ui.bookorder;

import android.view.View;

import com.talvonia.tryshopping.R;

public class BookOrderIndexFragment$$ViewBinder<T extends com.talvonia.tryshopping.ui.bookorder.BookOrderIndexFragment> extends com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // looked up below must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'desc_price'");
    target.desc_price = finder.castView(view, R.id.tv_order_by_txt, "field 'desc_price'");
    view = finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
    target.order_by_img = finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");
    view = finder.findRequiredView(source, R.id.tv_desc_news, "field 'news' and method 'OnClick_News'");
    target.news = finder.castView(view, R.id.tv_desc_news, "field 'news'");
    // The debouncing listener drops a click that arrives right after the previous one, so a quick
    // double tap triggers one sort request instead of two.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick_News();
        }
      });
    view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
    target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
    view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
    target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.spacer = finder.castView(view, R.id.spacer, "field 'spacer'");
    view = finder.findRequiredView(source, R.id.tv_desc_price, "field 'tvDescPrice' and method 'OnClick_Price'");
    target.tvDescPrice = finder.castView(view, R.id.tv_desc_price, "field 'tvDescPrice'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick_Price();
        }
      });
    // common_filter is looked up only to attach the filter click handler; no field holds it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick_Filter();
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the fragment's references to the views of a hierarchy that is being
    // destroyed.
    target.desc_price = null;
    target.order_by_img = null;
    target.news = null;
    target.filterImg = null;
    target.filterTxt = null;
    target.refresh = null;
    target.spacer = null;
    target.tvDescPrice = null;
  }
}
