/*
 * Connects the views of NeedFragment's layout to its fields and click handlers, after
 * ItemListFragment's binder has bound the inherited ones. bind looks up each required view by id
 * in source, casts it into the matching field and, for three ids, attaches a
 * DebouncingOnClickListener that calls the fragment's OnClick_ method. unbind runs the parent's
 * unbind and then clears the same fields bind set.
 */
package com.talvonia.tryshopping.ui.need;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class NeedFragment$$ViewBinder<T extends NeedFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws when the id is absent from source; the quoted description text
        // is only used in that error message.
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.sr_refresh, "field 'refreshLayout'");
        // tv_desc_news is both stored in news and made clickable, so the same lookup serves the
        // field and the listener.
        view = finder.findRequiredView(source, R.id.tv_desc_news, "field 'news' and method 'OnClick_News'");
        target.news = finder.castView(view, R.id.tv_desc_news, "field 'news'");
        // The debouncing listener drops a rapid repeat tap, so OnClick_News, which starts a
        // request, is not fired twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_News();
            }
        });
        // desc_price is bound to the sort-label text view, not to tv_desc_price; that id, further
        // down, only gets the OnClick_Price listener.
        view = finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'desc_price'");
        target.desc_price = finder.castView(view, R.id.tv_order_by_txt, "field 'desc_price'");
        view = finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
        target.order_by_img = finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");
        view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
        target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
        view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
        target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
        view = finder.findRequiredView(source, R.id.tv_desc_price, "method 'OnClick_Price'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Price();
            }
        });
        // common_filter has no field; it only opens the filter screen through OnClick_Filter.
        view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Filter();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the six fields are nulled; the click listeners attached in bind are not removed
        // here.
        target.refreshLayout = null;
        target.news = null;
        target.desc_price = null;
        target.order_by_img = null;
        target.filterImg = null;
        target.filterTxt = null;
    }
}
