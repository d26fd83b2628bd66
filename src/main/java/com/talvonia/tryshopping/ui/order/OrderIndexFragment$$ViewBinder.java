/*
 * Binds OrderIndexFragment's annotated view fields and click handlers to views in its layout,
 * after the parent binder has bound the fields it handles. Fields are looked up as required views,
 * so binding fails with the quoted description if an id is missing. Click handlers use
 * ButterKnife's debouncing listener, which drops rapid repeat taps. unbind clears the same fields
 * after the parent's unbind.
 */
package com.talvonia.tryshopping.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class OrderIndexFragment$$ViewBinder<T extends OrderIndexFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup is followed by castView with the same id, which gives the field its declared
        // type.
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
        // tv_desc_news is both stored in news and made to call OnClick_News.
        view = finder.findRequiredView(source, R.id.tv_desc_news, "field 'news' and method 'OnClick_News'");
        target.news = finder.castView(view, R.id.tv_desc_news, "field 'news'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick_News();
                    }
                }
        );
        // iv_addGoods is stored in addImg and calls OnClick_addGoods. In cPay mode that method
        // returns at once.
        view = finder.findRequiredView(source, R.id.iv_addGoods, "field 'addImg' and method 'OnClick_addGoods'");
        target.addImg = finder.castView(view, R.id.iv_addGoods, "field 'addImg'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick_addGoods();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'desc_price'");
        target.desc_price = finder.castView(view, R.id.tv_order_by_txt, "field 'desc_price'");
        view = finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
        target.order_by_img = finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");
        view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
        target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
        view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
        target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
        // common_filter and tv_desc_price are bound for clicks only and get no field, so unbind
        // has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick_Filter();
                    }
                }
        );
        // Price sorting is triggered from tv_desc_price, while desc_price, the view whose colour
        // marks the selected sort, is tv_order_by_txt.
        view = finder.findRequiredView(source, R.id.tv_desc_price, "method 'OnClick_Price'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick_Price();
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the fields this binder set are nulled here. The parent's fields are cleared by
        // super.unbind.
        target.refresh = null;
        target.news = null;
        target.addImg = null;
        target.desc_price = null;
        target.order_by_img = null;
        target.filterImg = null;
        target.filterTxt = null;
    }
}
