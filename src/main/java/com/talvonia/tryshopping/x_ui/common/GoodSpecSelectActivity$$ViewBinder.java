/*
 * Binds GoodSpecSelectActivity's views to its package-visible fields, routes taps on five views to
 * its handler methods, and clears the fields again in unbind. Each lookup goes through
 * findRequiredView, so bind fails with an exception carrying the quoted field or method
 * description if an id is missing. It therefore has to run after the activity's layout is in
 * place. Every listener is a DebouncingOnClickListener, which suppresses rapid repeated taps.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * Generic over T so the target can be the activity or a subclass of it; the parameters are final
 * because the anonymous listeners capture target.
 */
public class GoodSpecSelectActivity$$ViewBinder<T extends GoodSpecSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each castView call casts to the declared type
        // of the field it is assigned to.
        View view;
        view = finder.findRequiredView(source, R.id.iv_headImg, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.iv_headImg, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.tv_gName, "field 'gName'");
        target.gName = finder.castView(view, R.id.tv_gName, "field 'gName'");
        view = finder.findRequiredView(source, R.id.tv_price_s, "field 'gPrice'");
        target.gPrice = finder.castView(view, R.id.tv_price_s, "field 'gPrice'");
        view = finder.findRequiredView(source, R.id.tv_price_c, "field 'costPrice'");
        target.costPrice = finder.castView(view, R.id.tv_price_c, "field 'costPrice'");
        view = finder.findRequiredView(source, R.id.ll_costPrice, "field 'llCostPrice'");
        target.llCostPrice = finder.castView(view, R.id.ll_costPrice, "field 'llCostPrice'");
        view = finder.findRequiredView(source, R.id.tv_saleQ, "field 'saleCount'");
        target.saleCount = finder.castView(view, R.id.tv_saleQ, "field 'saleCount'");
        // tv_count is both stored and clickable, so its description names the field and the
        // method; a tap runs target.onClick, which opens the quantity editor.
        view = finder.findRequiredView(source, R.id.tv_count, "field 'currentCount' and method 'onClick'");
        target.currentCount = finder.castView(view, R.id.tv_count, "field 'currentCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_size, "field 'lSize'");
        target.lSize = finder.castView(view, R.id.ll_size, "field 'lSize'");
        view = finder.findRequiredView(source, R.id.ll_cs, "field 'csLinear'");
        target.csLinear = finder.castView(view, R.id.ll_cs, "field 'csLinear'");
        view = finder.findRequiredView(source, R.id.ll_list, "field 'checkGoodsList'");
        target.checkGoodsList = finder.castView(view, R.id.ll_list, "field 'checkGoodsList'");
        view = finder.findRequiredView(source, R.id.tv_lineItems, "field 'lineItems'");
        target.lineItems = finder.castView(view, R.id.tv_lineItems, "field 'lineItems'");
        view = finder.findRequiredView(source, R.id.rl_tran, "field 'gCountBg'");
        target.gCountBg = finder.castView(view, R.id.rl_tran, "field 'gCountBg'");
        view = finder.findRequiredView(source, R.id.tv_tcount, "field 'gCount'");
        target.gCount = finder.castView(view, R.id.tv_tcount, "field 'gCount'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount'");
        target.llCount = finder.castView(view, R.id.ll_count, "field 'llCount'");
        view = finder.findRequiredView(source, R.id.ll_specdetail, "field 'llSpecdetail'");
        target.llSpecdetail = finder.castView(view, R.id.ll_specdetail, "field 'llSpecdetail'");
        // From here on the four ids are looked up only to attach listeners; no field keeps them,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_add, "method 'onclick_add'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick_add();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_del, "method 'onclick_del'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick_del();
            }
        });
        view = finder.findRequiredView(source, R.id.finish, "method 'OnClick_Finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Finish();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_closeG, "method 'OnClick_Hide'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Hide();
            }
        });
    }

    /**
     * Nulls exactly the sixteen fields assigned in bind, in the same order; the click listeners
     * stay on the views and still hold the target through their closures.
     */
    @Override
    public void unbind(T target) {
        target.headImg = null;
        target.gName = null;
        target.gPrice = null;
        target.costPrice = null;
        target.llCostPrice = null;
        target.saleCount = null;
        target.currentCount = null;
        target.lSize = null;
        target.csLinear = null;
        target.checkGoodsList = null;
        target.lineItems = null;
        target.gCountBg = null;
        target.gCount = null;
        target.tv_submit = null;
        target.llCount = null;
        target.llSpecdetail = null;
    }
}
