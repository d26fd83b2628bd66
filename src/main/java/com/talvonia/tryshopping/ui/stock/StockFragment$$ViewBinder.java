/*
 * Binds a StockFragment to its layout. Each required view is looked up in source, cast to its
 * field type and stored on the target. Three views get debounced click listeners that call
 * OnClick_News, OnClick_Filter and OnClick_Price. unbind nulls the stored view fields. Both
 * methods run the parent binder first, so the list views it handles are bound before these and
 * cleared before these.
 */
package com.talvonia.tryshopping.ui.stock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class StockFragment$$ViewBinder<T extends StockFragment> extends ItemListFragment$$ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so a renamed id shows up at bind time instead of as a later null.
        view = (View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refresh'");

        view = (View) finder.findRequiredView(source, R.id.tv_desc_news, "field 'desc_news' and method 'OnClick_News'");
        target.desc_news = (TextView) finder.castView(view, R.id.tv_desc_news, "field 'desc_news'");
        // DebouncingOnClickListener ignores further clicks until the main looper has run its
        // re-enable step, so a fast double tap does not start two reloads.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.OnClick_News();
            }
        });

        // The text that changes colour is tv_order_by_txt, while the taps for OnClick_Price come
        // from tv_desc_price below, so these are separate ids.
        view = (View) finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'desc_price'");
        target.desc_price = (TextView) finder.castView(view, R.id.tv_order_by_txt, "field 'desc_price'");

        view = (View) finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
        target.order_by_img = (ImageView) finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");

        view = (View) finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
        target.filterImg = (ImageView) finder.castView(view, R.id.filter_img, "field 'filterImg'");

        view = (View) finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
        target.filterTxt = (TextView) finder.castView(view, R.id.filter_text, "field 'filterTxt'");

        ((View) finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'")).setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View p0)
                    {
                        target.OnClick_Filter();
                    }
                });

        ((View) finder.findRequiredView(source, R.id.tv_desc_price, "method 'OnClick_Price'")).setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View p0)
                    {
                        target.OnClick_Price();
                    }
                });
    }

    @Override
    public void unbind(T target)
    {
        super.unbind(target);
        // Only the fields are nulled; the listeners attached in bind stay on the views.
        target.refresh = null;
        target.desc_news = null;
        target.desc_price = null;
        target.order_by_img = null;
        target.filterImg = null;
        target.filterTxt = null;
    }
}
