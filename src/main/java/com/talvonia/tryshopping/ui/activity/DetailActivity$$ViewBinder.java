/*
 * Connects a DetailActivity to its layout. bind looks up eleven views by id and stores them in the
 * activity's package-visible fields. It then puts click listeners on four more views, and each
 * listener calls one of the activity's OnClick_ methods. unbind clears only the view fields, so it
 * belongs after bind, once the views are no longer needed.
 */
package com.talvonia.tryshopping.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.widgets.RoundImageView;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // source, so every id here must exist in the inflated layout. castView fails the same way
        // if the view is not the field's type.
        View headImgView = (View) finder.findRequiredView(source, R.id.iv_headImg, "field 'headImg'");
        target.headImg = (ImageView) finder.castView(headImgView, R.id.iv_headImg, "field 'headImg'");

        View itemNameView = (View) finder.findRequiredView(source, R.id.tv_itemName, "field 'itemName'");
        target.itemName = (TextView) finder.castView(itemNameView, R.id.tv_itemName, "field 'itemName'");

        View numberView = (View) finder.findRequiredView(source, R.id.tv_number, "field 'number'");
        target.number = (TextView) finder.castView(numberView, R.id.tv_number, "field 'number'");

        View addressView = (View) finder.findRequiredView(source, R.id.tv_address, "field 'address'");
        target.address = (TextView) finder.castView(addressView, R.id.tv_address, "field 'address'");

        View remarkView = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
        target.remark = (TextView) finder.castView(remarkView, R.id.tv_remark, "field 'remark'");

        // The view with id iv_companyImg must be a RoundImageView, not just an ImageView, or
        // castView rejects it.
        View roundImageViewView = (View) finder.findRequiredView(source, R.id.iv_companyImg, "field 'roundImageView'");
        target.roundImageView = (RoundImageView) finder.castView(roundImageViewView, R.id.iv_companyImg, "field 'roundImageView'");

        View companyNameView = (View) finder.findRequiredView(source, R.id.tv_companyName, "field 'companyName'");
        target.companyName = (TextView) finder.castView(companyNameView, R.id.tv_companyName, "field 'companyName'");

        View timeView = (View) finder.findRequiredView(source, R.id.tv_time, "field 'time'");
        target.time = (TextView) finder.castView(timeView, R.id.tv_time, "field 'time'");

        View actTypeView = (View) finder.findRequiredView(source, R.id.tv_act_type, "field 'actType'");
        target.actType = (TextView) finder.castView(actTypeView, R.id.tv_act_type, "field 'actType'");

        // The id tv_baoMing feeds the field baoMind. The names differ, so renaming either one
        // means editing the id and the quoted description here.
        View baoMindView = (View) finder.findRequiredView(source, R.id.tv_baoMing, "field 'baoMind'");
        target.baoMind = (TextView) finder.castView(baoMindView, R.id.tv_baoMing, "field 'baoMind'");

        View manageTypeView = (View) finder.findRequiredView(source, R.id.tv_manage_type, "field 'manageType'");
        target.manageType = (TextView) finder.castView(manageTypeView, R.id.tv_manage_type, "field 'manageType'");

        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_callPhone, "method 'OnClick_Phone'");
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // fast double tap runs the handler once, e.g. one dial screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_Phone();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.iv_edit, "method 'OnClick_Edit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_Edit();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.ll_toWhere, "method 'OnClick_toWhere'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_toWhere();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.iv_fengxiang, "method 'OnClick_Fxiang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_Fxiang();
            }
        });

    }

    /**
     * Only the eleven fields are cleared. The click listeners set in bind keep their reference to
     * target until their views are released.
     */
    @Override
    public void unbind(T target) {
        target.headImg = null;
        target.itemName = null;
        target.number = null;
        target.address = null;
        target.remark = null;
        target.roundImageView = null;
        target.companyName = null;
        target.time = null;
        target.actType = null;
        target.baoMind = null;
        target.manageType = null;
    }
}
