/*
 * Binds the goods-in order list fragment's views and click handlers after the base list binder has
 * done its own binding. bind looks up each required view in the source, casts it into the matching
 * fragment field, and attaches debounced click listeners that forward to OnClick_News,
 * OnClick_Filter and OnClick_Price on the fragment. unbind clears the same six fields once the
 * base class has unbound its own.
 */
package com.talvonia.tryshopping.ui.goodsIn;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class GoodsInOrderIndexFragment$$ViewBinder<T extends com.talvonia.tryshopping.ui.goodsIn.GoodsInOrderIndexFragment>
        extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so inherited list fields are set before this class adds its
        // own.
        super.bind(finder, target, source);

        View view;
        // Each lookup is required, so a layout without this id fails here, and the quoted text
        // only labels that failure message; castView then checks the view against the field's
        // type.
        view = (View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refresh'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'desc_price'");
        target.desc_price = (TextView) finder.castView(view, R.id.tv_order_by_txt, "field 'desc_price'");
        view = (View) finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
        target.order_by_img = (ImageView) finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");
        // This view is both a field and a click target, so the one lookup feeds the cast and the
        // listener set just below.
        view = (View) finder.findRequiredView(source, R.id.tv_desc_news, "field 'news' and method 'OnClick_News'");
        target.news = (TextView) finder.castView(view, R.id.tv_desc_news, "field 'news'");
        // The debouncing listener drops rapid repeat taps, so a double tap does not fire
        // OnClick_News and its list request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.OnClick_News();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
        target.filterImg = (ImageView) finder.castView(view, R.id.filter_img, "field 'filterImg'");
        view = (View) finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
        target.filterTxt = (TextView) finder.castView(view, R.id.filter_text, "field 'filterTxt'");
        // This view is only a click target, so no field keeps a reference to it.
        view = (View) finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.OnClick_Filter();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_desc_price, "method 'OnClick_Price'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.OnClick_Price();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.refresh = null;
        target.desc_price = null;
        target.order_by_img = null;
        target.news = null;
        target.filterImg = null;
        target.filterTxt = null;
    }
}
