/*
 * Connects MerchantDetailActivity's view fields and click handlers to the views of its layout
 * through ButterKnife's Finder. bind looks up each required view by id, casts it into the matching
 * target field, and attaches debounced listeners that forward taps to the target's handler
 * methods. unbind nulls the same fields, so the target stops holding the views. bind needs the
 * layout already in place, because every lookup is required.
 */
package com.talvonia.tryshopping.ui.find.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class MerchantDetailActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.find.merchant.MerchantDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with the given description when an id is absent from source, so every
     * id listed here must exist in the bound layout. The single local view is reused for each
     * lookup and is only read right after it is assigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cover_user_photo, "field 'photo'");
        target.photo = finder.castView(view, R.id.cover_user_photo, "field 'photo'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
        target.name = finder.castView(view, R.id.tv_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'address'");
        target.address = finder.castView(view, R.id.tv_address, "field 'address'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
        target.time = finder.castView(view, R.id.tv_time, "field 'time'");
        view = finder.findRequiredView(source, R.id.tv_itemName, "field 'itemName'");
        target.itemName = finder.castView(view, R.id.tv_itemName, "field 'itemName'");
        view = finder.findRequiredView(source, R.id.tv_zCount, "field 'zCount'");
        target.zCount = finder.castView(view, R.id.tv_zCount, "field 'zCount'");
        view = finder.findRequiredView(source, R.id.tv_pCount, "field 'pCount'");
        target.pCount = finder.castView(view, R.id.tv_pCount, "field 'pCount'");
        view = finder.findRequiredView(source, R.id.gl_gridLayout, "field 'gridLayout'");
        target.gridLayout = finder.castView(view, R.id.gl_gridLayout, "field 'gridLayout'");
        // iv_zan is both stored in zan and wired to OnClick_Zan, so its lookup description names
        // the field and the method.
        view = finder.findRequiredView(source, R.id.iv_zan, "field 'zan' and method 'OnClick_Zan'");
        target.zan = finder.castView(view, R.id.iv_zan, "field 'zan'");
        // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
        // fast double tap does not toggle the like twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.OnClick_Zan();
            }
        });
        view = finder.findRequiredView(source, R.id.et_context, "field 'context'");
        target.context = finder.castView(view, R.id.et_context, "field 'context'");
        view = finder.findRequiredView(source, R.id.gl_gridZan, "field 'gridZan'");
        target.gridZan = finder.castView(view, R.id.gl_gridZan, "field 'gridZan'");
        view = finder.findRequiredView(source, R.id.ll_zang, "field 'layoutZan'");
        target.layoutZan = finder.castView(view, R.id.ll_zang, "field 'layoutZan'");
        view = finder.findRequiredView(source, R.id.ll_praise, "field 'layoutPraise'");
        target.layoutPraise = finder.castView(view, R.id.ll_praise, "field 'layoutPraise'");
        // iv_return and iv_fengxiang are looked up only to attach listeners. No field keeps them,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_Return'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.OnClick_Return();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_fengxiang, "method 'OnClick_Fxiang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.OnClick_Fxiang();
            }
        });
    }

    /**
     * Nulls exactly the thirteen fields that bind assigned. The click listeners set in bind stay
     * on their views.
     */
    @Override
    public void unbind(T target) {
        target.photo = null;
        target.name = null;
        target.address = null;
        target.time = null;
        target.itemName = null;
        target.zCount = null;
        target.pCount = null;
        target.gridLayout = null;
        target.zan = null;
        target.context = null;
        target.gridZan = null;
        target.layoutZan = null;
        target.layoutPraise = null;
    }
}
