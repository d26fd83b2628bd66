/*
 * Connects a CouponDetailActivity to the views in its layout. bind looks up each required view by
 * id and casts it into the matching activity field. It also attaches click listeners that forward
 * to the activity's four OnClick methods, and unbind later clears the fields. All lookup and
 * casting goes through the ButterKnife Finder passed in, so the same code works with whatever
 * source object the finder searches. bind must run after the layout exists and before the activity
 * reads any of these fields.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.widgets.RoundImageView;

public class CouponDetailActivity$$ViewBinder<T extends CouponDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming 'headImg' if the id is absent, and castView
        // does the same if the view is not of the field's type. A layout change therefore fails at
        // bind time instead of leaving a null field to fail later.
        view = (View) finder.findRequiredView(source, R.id.iv_headImg, "field 'headImg'");
        target.headImg = (ImageView) finder.castView(view, R.id.iv_headImg, "field 'headImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'price'");
        target.price = (TextView) finder.castView(view, R.id.tv_price, "field 'price'");
        view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'number'");
        target.number = (TextView) finder.castView(view, R.id.tv_number, "field 'number'");
        view = (View) finder.findRequiredView(source, R.id.tv_itemName, "field 'itemName'");
        target.itemName = (TextView) finder.castView(view, R.id.tv_itemName, "field 'itemName'");
        view = (View) finder.findRequiredView(source, R.id.tv_beginDate, "field 'beginDate'");
        target.beginDate = (TextView) finder.castView(view, R.id.tv_beginDate, "field 'beginDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_endDate, "field 'endDate'");
        target.endDate = (TextView) finder.castView(view, R.id.tv_endDate, "field 'endDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
        target.remark = (TextView) finder.castView(view, R.id.tv_remark, "field 'remark'");
        view = (View) finder.findRequiredView(source, R.id.tv_minPrice, "field 'minPrice'");
        target.minPrice = (TextView) finder.castView(view, R.id.tv_minPrice, "field 'minPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_sendCount, "field 'sendCount'");
        target.sendCount = (TextView) finder.castView(view, R.id.tv_sendCount, "field 'sendCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_companyName, "field 'companyName'");
        target.companyName = (TextView) finder.castView(view, R.id.tv_companyName, "field 'companyName'");
        view = (View) finder.findRequiredView(source, R.id.iv_companyImg, "field 'companyImg'");
        // companyImg is cast to RoundImageView, so the view with this id must be that widget or a
        // subclass, not a plain ImageView.
        target.companyImg = (RoundImageView) finder.castView(view, R.id.iv_companyImg, "field 'companyImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_manage_type, "field 'manageType'");
        target.manageType = (TextView) finder.castView(view, R.id.tv_manage_type, "field 'manageType'");
        // Here the description names the handler method, so a missing view is reported against
        // OnClick_Phone instead of a field. The looked-up view is not stored anywhere.
        view = (View) finder.findRequiredView(source, R.id.ll_callPhone, "method 'OnClick_Phone'");
        // DebouncingOnClickListener ignores further clicks that arrive before the main thread has
        // run its re-enable post, so a quick double tap calls the handler once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Phone();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_toWhere, "method 'OnClick_toWhere'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_toWhere();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_edit, "method 'OnClick_Edit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Edit();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_fengxiang, "method 'OnClick_Fxiang'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Fxiang();
            }
        });
    }

    /**
     * Only the twelve view fields are reset; the click listeners set in bind stay on their views
     * and still reference the target.
     */
    @Override
    public void unbind(T target) {
        target.headImg = null;
        target.price = null;
        target.number = null;
        target.itemName = null;
        target.beginDate = null;
        target.endDate = null;
        target.remark = null;
        target.minPrice = null;
        target.sendCount = null;
        target.companyName = null;
        target.companyImg = null;
        target.manageType = null;
    }
}
