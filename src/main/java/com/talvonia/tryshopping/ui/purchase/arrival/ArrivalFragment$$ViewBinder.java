/*
 * Binds the arrival list screen's sort, filter and refresh views to ArrivalFragment and routes
 * their clicks to its handlers. It extends the list base binder and calls super first in both bind
 * and unbind, so the base list views are handled along with these. Some views are only kept as
 * fields and some only get click handlers: tv_desc_price and common_filter are never stored on the
 * target.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class ArrivalFragment$$ViewBinder<T extends
        com.talvonia.tryshopping.ui.purchase.arrival.ArrivalFragment> extends
        ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target,
                                      Object source
    ) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refresh'");
        // The description names both the field and the click method because this one view serves
        // as both.
        view = finder.findRequiredView(source, R.id.tv_desc_news, "field 'desc_news' and " +
                "method 'OnClick_News'");
        target.desc_news = (TextView) finder.castView(view, R.id.tv_desc_news, "field 'desc_news'");
        // Butter Knife's debouncing listener drops a second click that comes straight after the
        // first, so one tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_News();
            }
        });
        // The price label field comes from tv_order_by_txt, while the price click is wired to the
        // separate tv_desc_price view below.
        view = finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'desc_price'");
        target.desc_price = (TextView) finder.castView(view, R.id.tv_order_by_txt, "field 'desc_price'");
        view = finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
        target.order_by_img = (ImageView) finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");
        view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
        target.filterImg = (ImageView) finder.castView(view, R.id.filter_img, "field 'filterImg'");
        view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
        target.filterTxt = (TextView) finder.castView(view, R.id.filter_text, "field 'filterTxt'");
        // The filter area is found only to attach OnClick_Filter.
        view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Filter();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_desc_price, "method 'OnClick_Price'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Price();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the stored fields are cleared. The click listeners stay on the views.
        super.unbind(target);
        target.refresh = null;
        target.desc_news = null;
        target.desc_price = null;
        target.order_by_img = null;
        target.filterImg = null;
        target.filterTxt = null;
    }
}
