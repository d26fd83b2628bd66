/*
 * Connects a ShopCartFragment to its inflated layout with ButterKnife. bind first lets the
 * ItemListFragment binder attach its views. It then finds each required view by id and casts it
 * into the fragment's package-private fields. It also attaches debounced click listeners that call
 * the fragment's OnClick_ methods. unbind clears the same fields after the parent's unbind, so the
 * fragment keeps no view references once its view is gone. A required view missing from the layout
 * makes the lookup fail, and the quoted field or method name appears in the error.
 */
package com.talvonia.tryshopping.ui.manage.shopcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class ShopCartFragment$$ViewBinder<T extends ShopCartFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first so the list views it owns are set before this subclass adds
        // its own.
        super.bind(finder, target, source);
        // One local is reused for every lookup, and each result is cast or given a listener
        // straight away.
        View view;
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        // castView reports a readable error naming the field if the view is not a
        // SwipeRefreshLayout, rather than a bare ClassCastException.
        target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'money'");
        target.money = (TextView) finder.castView(view, R.id.tv_moneyCount, "field 'money'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'number'");
        target.number = (TextView) finder.castView(view, R.id.tv_number, "field 'number'");
        view = finder.findRequiredView(source, R.id.iv_selectAll, "field 'isSelectAll'");
        target.isSelectAll = (ImageView) finder.castView(view, R.id.iv_selectAll, "field 'isSelectAll'");
        view = finder.findRequiredView(source, R.id.ll_information, "field 'information'");
        target.information = (LinearLayout) finder.castView(view, R.id.ll_information, "field 'information'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'empty'");
        target.empty = (TextView) finder.castView(view, R.id.tv_empty, "field 'empty'");
        view = finder.findRequiredView(source, R.id.iv_addBtn, "method 'OnClick_addGoods'");
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // dispatched, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_addGoods();
            }
        });
        // This button and iv_addBtn lead to fragment methods that open the same goods screen.
        view = finder.findRequiredView(source, R.id.tv_toGoods, "method 'OnClick_toGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_toGoods();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_selectAll, "method 'OnClick_SelectAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_SelectAll();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear, "method 'OnClick_Clear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Clear();
            }
        });
        // Submit goes through the same debounce, so a double tap starts the confirm-order screen
        // only once.
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Submit();
            }
        });
    }
    @Override
    public void unbind(T target) {
        // Only fields are cleared; the five method bindings keep no reference in the fragment.
        super.unbind(target);
        target.refresh = null;
        target.money = null;
        target.number = null;
        target.isSelectAll = null;
        target.information = null;
        target.empty = null;
    }
}
