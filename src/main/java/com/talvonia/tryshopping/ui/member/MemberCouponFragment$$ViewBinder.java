/*
 * Wires MemberCouponFragment's view fields and three click handlers to views in its layout, after
 * the parent binder has bound the list fields. unbind clears those fields again. Each lookup uses
 * ButterKnife's findRequiredView, which throws if the layout lacks the id. The click handlers use
 * DebouncingOnClickListener, which drops clicks arriving in quick succession.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class MemberCouponFragment$$ViewBinder<T extends MemberCouponFragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base list binder must run first so the inherited list fields exist before this class
        // adds its own.
        super.bind(finder, target, source);
        View view;
        //field
        view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
        target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tv_noData, "field 'tv_noData'");
        target.tv_noData = (TextView) finder.castView(view, R.id.tv_noData, "field 'tv_noData'");
        view = finder.findRequiredView(source, R.id.iv_noData, "field 'iv_noData'");
        target.iv_noData = (ImageView) finder.castView(view, R.id.iv_noData, "field 'iv_noData'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.ll_checkout, "field 'llCheckout'");
        target.llCheckout = (LinearLayout) finder.castView(view, R.id.ll_checkout, "field 'llCheckout'");//底部结算
        view = finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
        target.rlBar = (RelativeLayout) finder.castView(view, R.id.rl_bar, "field 'rlBar'");
        view = finder.findRequiredView(source, R.id.sw_isHexiao, "field 'sw_isHexiao'");
        target.sw_isHexiao = (Switch) finder.castView(view, R.id.sw_isHexiao, "field 'sw_isHexiao'");
        // Bound as a plain View with no cast, so the layout may use any view type for this id.
        view = finder.findRequiredView(source, R.id.layout_hexiao, "field 'layout_hexiao'");
        target.layout_hexiao = view;
        //method
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick_submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_submit();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_couponUsed, "method 'OnClick_couponUsed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_couponUsed();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_return'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_return();
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the click listeners stay attached to the views. The fragment
        // triggers this through ButterKnife.unbind in onDestroyView.
        super.unbind(target);
        target.refresh = null;
        target.tvNum = null;
        target.tv_noData = null;
        target.iv_noData = null;
        target.tvPrice = null;
        target.llCheckout = null;
        target.rlBar = null;
        target.sw_isHexiao = null;
        target.layout_hexiao = null;
    }
}
