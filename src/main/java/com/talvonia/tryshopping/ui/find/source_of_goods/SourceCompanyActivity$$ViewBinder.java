/*
 * Connects SourceCompanyActivity's layout to the activity. bind looks up five required views by
 * resource id and casts each into the matching target field. It also attaches debounced click
 * listeners to three views, and each listener forwards to its own target method. unbind clears
 * only the five fields, so the views keep their listeners.
 */
package com.talvonia.tryshopping.ui.find.source_of_goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class SourceCompanyActivity$$ViewBinder<T extends SourceCompanyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the layout has no view
        // with this id, so a renamed id breaks binding at once instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_headImg, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.iv_headImg, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleM'");
        target.titleM = finder.castView(view, R.id.tv_title, "field 'titleM'");
        view = finder.findRequiredView(source, R.id.tv_intro, "field 'intro'");
        target.intro = finder.castView(view, R.id.tv_intro, "field 'intro'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.tv_phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'address'");
        target.address = finder.castView(view, R.id.tv_address, "field 'address'");
        // The call row is bound for its click only and has no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.ll_callPhone, "method 'OnClick_Phone'");
        // DebouncingOnClickListener drops repeat taps that arrive before the previous click has
        // been handled, so a fast double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Phone();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_toWhere, "method 'OnClick_toWhere'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_toWhere();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_fengxiang, "method 'OnClick_Fxiang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Fxiang();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are reset here. The anonymous listeners still hold the final target
        // until their views are dropped.
        target.headImg = null;
        target.titleM = null;
        target.intro = null;
        target.phone = null;
        target.address = null;
    }
}
