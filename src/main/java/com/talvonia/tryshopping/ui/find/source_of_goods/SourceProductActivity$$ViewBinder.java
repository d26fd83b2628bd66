/*
 * Connects SourceProductActivity's layout to its fields. bind looks up each required view by id
 * and casts it into the target field. It also attaches debounced click listeners that call OnClick
 * for the submit view and OnClick_Return for the back icon. unbind nulls the ten fields it set but
 * leaves the listeners on the views.
 */
package com.talvonia.tryshopping.ui.find.source_of_goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class SourceProductActivity$$ViewBinder<T extends SourceProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with the quoted description if the id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.vp_, "field 'vp'");
        target.vp = finder.castView(view, R.id.vp_, "field 'vp'");
        view = finder.findRequiredView(source, R.id.ll_no_spec, "field 'noSpec'");
        target.noSpec = finder.castView(view, R.id.ll_no_spec, "field 'noSpec'");
        view = finder.findRequiredView(source, R.id.ll_spec, "field 'spec'");
        target.spec = finder.castView(view, R.id.ll_spec, "field 'spec'");
        // One lookup serves both the linearLayout field and the OnClick listener, so its error
        // text names both.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'linearLayout' and method 'OnClick'");
        // castView hands the view over as the field's declared type, so the view with id tv_submit
        // must be a LinearLayout or binding fails with a cast error.
        target.linearLayout = finder.castView(view, R.id.tv_submit, "field 'linearLayout'");
        // Debouncing drops repeat taps that arrive before the previous click is handled, so a fast
        // double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_btnSub, "field 'btnSub'");
        target.btnSub = finder.castView(view, R.id.tv_btnSub, "field 'btnSub'");
        view = finder.findRequiredView(source, R.id.tv_itemCode, "field 'itemCode'");
        target.itemCode = finder.castView(view, R.id.tv_itemCode, "field 'itemCode'");
        view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'goodName'");
        target.goodName = finder.castView(view, R.id.tv_goodsName, "field 'goodName'");
        view = finder.findRequiredView(source, R.id.tv_saleCount, "field 'saleCount'");
        target.saleCount = finder.castView(view, R.id.tv_saleCount, "field 'saleCount'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'price'");
        target.price = finder.castView(view, R.id.tv_price, "field 'price'");
        // The back icon is bound for its click only and has no field.
        view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_Return'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Return();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.vp = null;
        target.noSpec = null;
        target.spec = null;
        target.linearLayout = null;
        target.btnSub = null;
        target.itemCode = null;
        target.goodName = null;
        target.saleCount = null;
        target.remark = null;
        target.price = null;
    }
}
