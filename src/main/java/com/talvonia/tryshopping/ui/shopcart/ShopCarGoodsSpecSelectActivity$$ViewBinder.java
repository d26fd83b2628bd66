/*
 * Binds the activity's view fields to views in its content layout and attaches click handlers for
 * the quantity, add, delete, finish and close controls. bind must run before the activity touches
 * any bound field. unbind nulls the same fields afterwards but leaves the click listeners on the
 * views.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * The type parameter is bounded by the activity class, so the same binder also serves subclasses
 * of it.
 */
public class ShopCarGoodsSpecSelectActivity$$ViewBinder<T extends ShopCarGoodsSpecSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; each found view is cast and stored before the next
        // lookup overwrites it.
        View view;
        // findRequiredView fails binding when the id is absent from the source, and the quoted
        // description names the field in that error.
        view = finder.findRequiredView(source, R.id.iv_headImg, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.iv_headImg, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.tv_gName, "field 'tv_gName'");
        target.tv_gName = finder.castView(view, R.id.tv_gName, "field 'tv_gName'");
        view = finder.findRequiredView(source, R.id.tv_price_s, "field 'gPrice'");
        target.gPrice = finder.castView(view, R.id.tv_price_s, "field 'gPrice'");
        view = finder.findRequiredView(source, R.id.tv_price_c, "field 'costPrice'");
        target.costPrice = finder.castView(view, R.id.tv_price_c, "field 'costPrice'");
        view = finder.findRequiredView(source, R.id.ll_costPrice, "field 'llCostPrice'");
        target.llCostPrice = finder.castView(view, R.id.ll_costPrice, "field 'llCostPrice'");
        view = finder.findRequiredView(source, R.id.tv_saleQ, "field 'tv_saleQ'");
        target.tv_saleQ = finder.castView(view, R.id.tv_saleQ, "field 'tv_saleQ'");
        // tv_count is both kept as a field and made clickable, so its description mentions the
        // field and the method.
        view = finder.findRequiredView(source, R.id.tv_count, "field 'currentCount' and method 'onClick'");
        target.currentCount = finder.castView(view, R.id.tv_count, "field 'currentCount'");
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, so a quick double tap does not run onClick twice.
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
        // The add, delete, finish and close views are looked up only to attach listeners; no field
        // holds them, so unbind has nothing of theirs to clear.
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
     * unbind clears the same fields that bind assigned, so the activity no longer points at the
     * released views.
     */
    @Override
    public void unbind(T target) {
        target.headImg = null;
        target.tv_gName = null;
        target.gPrice = null;
        target.costPrice = null;
        target.llCostPrice = null;
        target.tv_saleQ = null;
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
