/*
 * Wires BuyNeedFragment's views and click handlers after its layout is inflated, and clears them
 * on teardown. bind first lets the parent binder attach the list views, then looks up each
 * required view by id, casts it to the field's type and stores it on the fragment; if a view is
 * missing, findRequiredView fails and reports the quoted field description. The news, price-sort
 * and filter views get debounced click listeners that call OnClick_New, OnClick_Price and
 * OnClick_Filter. unbind nulls the same six fields, so the fragment keeps no views once its layout
 * is gone.
 */
package com.talvonia.tryshopping.ui.manage.buyneed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class BuyNeedFragment$$ViewBinder<T extends BuyNeedFragment>
  extends ItemListFragment$$ViewBinder<T>
{
  public BuyNeedFragment$$ViewBinder() {}

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    super.bind(finder, target, source);
    View view = (View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = ((SwipeRefreshLayout)finder.castView(view, R.id.sr_refresh, "field 'refresh'"));
    view = (View) finder.findRequiredView(source, R.id.tv_news, "field 'news' and method 'OnClick_New'");
    target.news = ((TextView)finder.castView(view, R.id.tv_news, "field 'news'"));
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.OnClick_New();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'price'");
    target.price = ((TextView)finder.castView(view, R.id.tv_order_by_txt, "field 'price'"));
    view = (View) finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
    target.order_by_img = ((ImageView)finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'"));
    view = (View) finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
    target.filterImg = ((ImageView)finder.castView(view, R.id.filter_img, "field 'filterImg'"));
    view = (View) finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
    target.filterTxt = ((TextView)finder.castView(view, R.id.filter_text, "field 'filterTxt'"));
    // tv_desc_price is bound only for its click; the price field comes from tv_order_by_txt.
    view = (View) finder.findRequiredView(source, R.id.tv_desc_price, "method 'OnClick_Price'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.OnClick_Price();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.OnClick_Filter();
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    super.unbind(target);
    target.refresh = null;
    target.news = null;
    target.price = null;
    target.order_by_img = null;
    target.filterImg = null;
    target.filterTxt = null;
  }
}
