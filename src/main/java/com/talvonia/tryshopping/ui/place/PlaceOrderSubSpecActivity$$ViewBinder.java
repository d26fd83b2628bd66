/*
 * Connects a PlaceOrderSubSpecActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it into the matching field, and attaches click listeners that call the
 * activity's three OnClick methods. unbind clears the stored view fields. The fields such as
 * headImg and gName stay null until bind has run.
 */
package com.talvonia.tryshopping.ui.place;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class PlaceOrderSubSpecActivity$$ViewBinder<T extends PlaceOrderSubSpecActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so every id used here must exist in place_order_detail_spec.
        view = (View) finder.findRequiredView(source, R.id.iv_headImg, "field 'headImg'");
        target.headImg = (ImageView) finder.castView(view, R.id.iv_headImg, "field 'headImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_gName, "field 'gName'");
        target.gName = (TextView) finder.castView(view, R.id.tv_gName, "field 'gName'");
        view = (View) finder.findRequiredView(source, R.id.tv_price_s, "field 'gPrice'");
        target.gPrice = (TextView) finder.castView(view, R.id.tv_price_s, "field 'gPrice'");
        view = (View) finder.findRequiredView(source, R.id.fl_content_dialog, "field 'specLinearLayout'");
        target.specLinearLayout = (LinearLayout) finder.castView(view, R.id.fl_content_dialog, "field 'specLinearLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_spec, "field 'll_spec'");
        target.ll_spec = (LinearLayout) finder.castView(view, R.id.ll_spec, "field 'll_spec'");
        view = (View) finder.findRequiredView(source, R.id.tv_saleQ, "field 'saleCount'");
        target.saleCount = (TextView) finder.castView(view, R.id.tv_saleQ, "field 'saleCount'");
        // Views used only for clicks are not kept in fields, so unbind has nothing to clear for
        // tv_submit, finish or iv_closeG.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Sub'");
        // DebouncingOnClickListener ignores further clicks until its reset has run on the main
        // thread, so a quick double tap calls OnClick_Sub once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Sub();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.finish, "method 'OnClick_Finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Finish();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_closeG, "method 'OnClick_Hide'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Hide();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the stored view fields are nulled here; the click listeners remain attached to
        // their views.
        target.headImg = null;
        target.gName = null;
        target.gPrice = null;
        target.specLinearLayout = null;
        target.ll_spec = null;
        target.saleCount = null;
    }
}
