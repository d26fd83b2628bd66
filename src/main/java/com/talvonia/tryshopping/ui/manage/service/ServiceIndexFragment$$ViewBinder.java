/*
 * Binds ServiceIndexFragment's view fields and click methods for ButterKnife after the base
 * ItemListFragment binding. Each findRequiredView looks up an id in the source view and fails when
 * it is absent, and castView assigns the view to the named field, so those fields must be
 * non-private. Clicks on tv_desc_news, common_filter, iv_toAdd and tv_desc_price go to
 * OnClick_News, OnClick_Filter, OnClick_Add and OnClick_Price through DebouncingOnClickListener,
 * which drops a click that follows another too closely. unbind runs the base unbind, then clears
 * the six fields set here.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class ServiceIndexFragment$$ViewBinder<T extends ServiceIndexFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the base class binds its own views before this subclass binds its views.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");

        view = finder.findRequiredView(source, R.id.tv_desc_news, "field 'desc_news' and method 'OnClick_News'");
        target.desc_news = finder.castView(view, R.id.tv_desc_news, "field 'desc_news'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_News();
            }
        });

        // desc_price is taken from tv_order_by_txt, while OnClick_Price is attached to
        // tv_desc_price further down.
        view = finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'desc_price'");
        target.desc_price = finder.castView(view, R.id.tv_order_by_txt, "field 'desc_price'");
        view = finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
        target.order_by_img = finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");

        view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
        target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
        view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
        target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
        // common_filter, iv_toAdd and tv_desc_price only get a listener; no field holds them, so
        // unbind has nothing to clear for them.
        finder.<View>findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Filter();
            }
        });
        finder.<View>findRequiredView(source, R.id.iv_toAdd, "method 'OnClick_Add'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Add();
            }
        });
        finder.<View>findRequiredView(source, R.id.tv_desc_price, "method 'OnClick_Price'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Price();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.refresh = null;
        target.desc_news = null;
        target.desc_price = null;
        target.order_by_img = null;

        target.filterImg = null;
        target.filterTxt = null;
    }
}
