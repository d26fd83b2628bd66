/*
 * Connects SupplierFragment's view fields and click handlers to the views of its inflated layout,
 * on top of the binding done by the list-fragment base binder. bind looks up each required view by
 * id and casts it to the field's type. For three of the views it also installs a debouncing click
 * listener that calls the matching fragment method. unbind clears the same fields again.
 */
package com.talvonia.tryshopping.ui.purchase.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class SupplierFragment$$ViewBinder<T extends SupplierFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the list fields shared with other item-list fragments are
        // set before the supplier-specific ones.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.sr_refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_order_news, "field 'news' and method 'OnClick_News'");
        target.news = finder.castView(view, R.id.tv_order_news, "field 'news'");
        // The same view is stored in news and also made clickable; the debouncing listener drops
        // repeated taps that arrive before the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_News();
            }
        });
        // desc_price takes the view with id tv_order_by_txt, while the price click handler is
        // attached to tv_desc_price further down.
        view = finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'desc_price'");
        target.desc_price = finder.castView(view, R.id.tv_order_by_txt, "field 'desc_price'");
        view = finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
        target.order_by_img = finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");
        view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
        target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
        view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
        target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
        // common_filter and tv_desc_price only get listeners and no field, which is why unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Filter();
            }
        });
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
        // Each field set in bind is nulled here, so the fragment no longer holds references to
        // views of a layout that has been torn down.
        target.refreshLayout = null;
        target.news = null;
        target.desc_price = null;
        target.order_by_img = null;
        target.filterImg = null;
        target.filterTxt = null;
    }
}
