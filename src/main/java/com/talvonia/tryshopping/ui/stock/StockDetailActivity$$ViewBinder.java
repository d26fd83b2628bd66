/*
 * Binds StockDetailActivity's ten view fields by id. layout_more also gets a debounced click
 * listener that passes the tapped view to onClick_total. There is no parent binder to call, and
 * unbind nulls the same ten fields.
 */
package com.talvonia.tryshopping.ui.stock;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class StockDetailActivity$$ViewBinder<T extends StockDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the exception thrown when the id is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.tv_docNum, "field 'doNum'");
        target.doNum = finder.castView(view, R.id.tv_docNum, "field 'doNum'");
        view = finder.findRequiredView(source, R.id.tv_createName, "field 'username'");
        target.username = finder.castView(view, R.id.tv_createName, "field 'username'");
        view = finder.findRequiredView(source, R.id.tv_createDate, "field 'date'");
        target.date = finder.castView(view, R.id.tv_createDate, "field 'date'");
        view = finder.findRequiredView(source, R.id.tv_domType, "field 'domType'");
        target.domType = finder.castView(view, R.id.tv_domType, "field 'domType'");
        view = finder.findRequiredView(source, R.id.tv_stockName, "field 'stockName'");
        target.stockName = finder.castView(view, R.id.tv_stockName, "field 'stockName'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
        view = finder.findRequiredView(source, R.id.layout_info, "field 'layout_info'");
        target.layout_info = finder.castView(view, R.id.layout_info, "field 'layout_info'");
        // layout_more is looked up once and used both as a field and as the click source.
        view = finder.findRequiredView(source, R.id.layout_more, "field 'layout_more' and method 'onClick_total'");
        target.layout_more = finder.castView(view, R.id.layout_more, "field 'layout_more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onClick_total can check its id.
                target.onClick_total(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
        target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
        target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are dropped; the click listener stays attached to the layout_more
        // view itself.
        target.doNum = null;
        target.username = null;
        target.date = null;
        target.domType = null;
        target.stockName = null;
        target.remark = null;
        target.layout_info = null;
        target.layout_more = null;
        target.iv_more = null;
        target.tv_more = null;
    }
}
