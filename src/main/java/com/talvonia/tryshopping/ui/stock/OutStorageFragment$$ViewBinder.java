/*
 * Generated ButterKnife binder that wires the out-storage fragment's views and click handlers from
 * the layout into the fragment's package-private fields. bind first lets the parent binder attach
 * the list views, then looks up each required view by id, casts it into its field, and attaches
 * debounced listeners that call the fragment's click methods. unbind reverses only the field
 * assignments, after the parent's unbind. The fragment relies on bind having run before its
 * onViewCreated, because it uses these fields there.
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

public class OutStorageFragment$$ViewBinder<T extends OutStorageFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder must run first so the list fields inherited from the item-list
        // fragment are set before this subclass adds its own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an exception naming the description string if the id is
        // absent from the inflated layout, so every id here must exist in stock_fragment.
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.tv_desc_news, "field 'desc_news' and method 'OnClick_News'");
        target.desc_news = (TextView) finder.castView(view, R.id.tv_desc_news, "field 'desc_news'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap starts only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_News();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'desc_price'");
        target.desc_price = (TextView) finder.castView(view, R.id.tv_order_by_txt, "field 'desc_price'");
        view = finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
        target.order_by_img = (ImageView) finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");
        view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
        target.filterImg = (ImageView) finder.castView(view, R.id.filter_img, "field 'filterImg'");
        view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
        target.filterTxt = (TextView) finder.castView(view, R.id.filter_text, "field 'filterTxt'");
        // The filter container is bound only for its click; no field holds it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Filter();
            }
        });
        // The price click is attached to tv_desc_price, while the desc_price field above holds the
        // tv_order_by_txt view, so changeColor in the fragment recolours that text view.
        view = finder.findRequiredView(source, R.id.tv_desc_price, "method 'OnClick_Price'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Price();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields stops the fragment from keeping views after teardown; the click
        // listeners stay attached to the views themselves.
        target.refresh = null;
        target.desc_news = null;
        target.desc_price = null;
        target.order_by_img = null;
        target.filterImg = null;
        target.filterTxt = null;
    }
}
