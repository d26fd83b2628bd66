/*
 * Wires CheckListFragment's views and click handlers on top of the parent ItemListFragment binder,
 * and clears those view fields again on unbind. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. Three views get debounced
 * click listeners that forward to OnClick_News, OnClick_Filter and OnClick_Price. unbind nulls the
 * six fields that bind set, so the fragment keeps no view references after teardown.
 */
package com.talvonia.tryshopping.ui.stock;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class CheckListFragment$$ViewBinder<T extends CheckListFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds the base list fields first. findRequiredView throws if an id is missing
        // from the inflated layout, and uses the quoted field description in its message.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.tv_desc_news, "field 'desc_news' and method 'OnClick_News'");
        target.desc_news = finder.castView(view, R.id.tv_desc_news, "field 'desc_news'");
        // DebouncingOnClickListener swallows rapid repeat taps, so a double tap sends one request
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_News();
            }
        });
        // The desc_price field is taken from tv_order_by_txt. The OnClick_Price listener is
        // attached further down to tv_desc_price, which is a separate view.
        view = finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'desc_price'");
        target.desc_price = finder.castView(view, R.id.tv_order_by_txt, "field 'desc_price'");
        view = finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
        target.order_by_img = finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");
        view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
        target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
        view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
        target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
        // common_filter and tv_desc_price only receive listeners and are not stored in fields, so
        // unbind has nothing of theirs to clear.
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
        // The parent fields are released first, then the six fields assigned in bind.
        super.unbind(target);
        target.refresh = null;
        target.desc_news = null;
        target.desc_price = null;
        target.order_by_img = null;
        target.filterImg = null;
        target.filterTxt = null;
    }
}
