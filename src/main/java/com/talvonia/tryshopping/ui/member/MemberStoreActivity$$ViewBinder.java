/*
 * Binds the member store screen's views to a MemberStoreActivity's fields, attaches its click
 * handlers, and clears those fields again. bind looks up each id with findRequiredView and casts
 * it where the field is a TextView or ImageView. Layout and recharge-button views are stored as
 * plain View. Clickable views get a DebouncingOnClickListener that forwards to onClick or
 * onClick_stored. unbind nulls every field that bind set but leaves the listeners on the views.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class MemberStoreActivity$$ViewBinder<T extends MemberStoreActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs before the activity uses any of these fields. onCreate reads tv_cz1 and tv_cz2 right
     * after super.onCreate, so binding must already be done by then.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the layout has no view with this id. The quoted text names
        // the field in that error, so every id here must exist in activity_member_store.
        view = finder.findRequiredView(source, R.id.tv_yue, "field 'tvYue'");
        target.tvYue = (TextView) finder.castView(view, R.id.tv_yue, "field 'tvYue'");
        view = finder.findRequiredView(source, R.id.tv_ShoppingCard, "field 'tvShoppingCard'");
        target.tvShoppingCard = (TextView) finder.castView(view, R.id.tv_ShoppingCard, "field 'tvShoppingCard'");
        view = finder.findRequiredView(source, R.id.tv_ServiceCard, "field 'tvServiceCard'");
        target.tvServiceCard = (TextView) finder.castView(view, R.id.tv_ServiceCard, "field 'tvServiceCard'");
        view = finder.findRequiredView(source, R.id.tv_fw_fh, "field 'tv_fw_fh'");
        target.tv_fw_fh = (TextView) finder.castView(view, R.id.tv_fw_fh, "field 'tv_fw_fh'");
        view = finder.findRequiredView(source, R.id.tv_gw_fh, "field 'tv_gw_fh'");
        target.tv_gw_fh = (TextView) finder.castView(view, R.id.tv_gw_fh, "field 'tv_gw_fh'");
        view = finder.findRequiredView(source, R.id.tv_zengsong_yue_1, "field 'tv_zengsong_yue_1'");
        target.tv_zengsong_yue_1 = (TextView) finder.castView(view, R.id.tv_zengsong_yue_1, "field 'tv_zengsong_yue_1'");
        view = finder.findRequiredView(source, R.id.tv_chongzhi_yue_1, "field 'tv_chongzhi_yue_1'");
        target.tv_chongzhi_yue_1 = (TextView) finder.castView(view, R.id.tv_chongzhi_yue_1, "field 'tv_chongzhi_yue_1'");
        view = finder.findRequiredView(source, R.id.tv_chongzhi_yue_2, "field 'tv_chongzhi_yue_2'");
        target.tv_chongzhi_yue_2 = (TextView) finder.castView(view, R.id.tv_chongzhi_yue_2, "field 'tv_chongzhi_yue_2'");
        view = finder.findRequiredView(source, R.id.tv_zengsong_yue_2, "field 'tv_zengsong_yue_2'");
        target.tv_zengsong_yue_2 = (TextView) finder.castView(view, R.id.tv_zengsong_yue_2, "field 'tv_zengsong_yue_2'");
        // These layout fields are declared as View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.layout_fw_fh, "field 'layout_fw_fh'");
        target.layout_fw_fh = view;
        view = finder.findRequiredView(source, R.id.layout_yueshuoming2_detail, "field 'layout_yueshuoming2_detail'");
        target.layout_yueshuoming2_detail = view;
        view = finder.findRequiredView(source, R.id.layout_yueshuoming1_detail, "field 'layout_yueshuoming1_detail'");
        target.layout_yueshuoming1_detail = view;
        view = finder.findRequiredView(source, R.id.layout_gw_fh, "field 'layout_gw_fh'");
        target.layout_gw_fh = view;
        view = finder.findRequiredView(source, R.id.layout_ShoppingCard, "field 'layout_ShoppingCard'");
        target.layout_ShoppingCard = view;
        view = finder.findRequiredView(source, R.id.ll_ServiceCard, "field 'll_ServiceCard'");
        target.ll_ServiceCard = view;
        // tv_cz1 is both a bound field and a click source, which is why the description names the
        // field and the method.
        view = finder.findRequiredView(source, R.id.tv_cz1, "field 'tv_cz1' and method 'onClick'");
        target.tv_cz1 = view;
        // ButterKnife's debouncing listener drops a click that comes while an earlier debounced
        // click is still pending. Fast double taps therefore reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cz2, "field 'tv_cz2' and method 'onClick'");
        target.tv_cz2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_yue_1, "field 'iv_yue_1'");
        target.iv_yue_1 = (ImageView) finder.castView(view, R.id.iv_yue_1, "field 'iv_yue_1'");
        view = finder.findRequiredView(source, R.id.iv_yue_2, "field 'iv_yue_2'");
        target.iv_yue_2 = (ImageView) finder.castView(view, R.id.iv_yue_2, "field 'iv_yue_2'");
        // ll_stored is not kept in any field; it only gets a listener. onClick_stored takes no
        // view, so the clicked view is not passed on.
        view = finder.findRequiredView(source, R.id.ll_stored, "method 'onClick_stored'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_stored();
            }
        });
        // Both explanation headers share onClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.layout_yueshuoming1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_yueshuoming2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls all 19 fields that bind assigned. Click listeners remain on the views, so they still
     * call into the target if those views outlive it.
     */
    @Override
    public void unbind(T target) {
        target.tvYue = null;
        target.tvShoppingCard = null;
        target.tvServiceCard = null;
        target.tv_fw_fh = null;
        target.tv_gw_fh = null;
        target.tv_zengsong_yue_1 = null;
        target.tv_chongzhi_yue_1 = null;
        target.tv_chongzhi_yue_2 = null;
        target.tv_zengsong_yue_2 = null;
        target.layout_fw_fh = null;
        target.layout_yueshuoming2_detail = null;
        target.layout_yueshuoming1_detail = null;
        target.layout_gw_fh = null;
        target.layout_ShoppingCard = null;
        target.ll_ServiceCard = null;
        target.tv_cz1 = null;
        target.tv_cz2 = null;
        target.iv_yue_1 = null;
        target.iv_yue_2 = null;
    }
}
