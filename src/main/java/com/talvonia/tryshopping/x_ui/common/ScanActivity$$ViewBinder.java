/*
 * Binds ScanActivity's layout to its fields and sends taps on its clickable views to the
 * activity's onClick handler. bind looks up each id, casts the view into a field where one exists,
 * and attaches a debouncing listener to the 10 clickable ids. unbind nulls the same 17 fields.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * The type bound T extends ScanActivity, so this binder also serves subclasses of the activity.
 */
public class ScanActivity$$ViewBinder<T extends ScanActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * A single local view is reused for each lookup. It is cast into the field, and for clickable
     * ids it also receives the listener.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // inflated layout, so every id here must exist in the activity's layout.
        view = (View) finder.findRequiredView(source, R.id.tv_rednum, "field 'tvRednum'");
        target.tvRednum = (TextView) finder.castView(view, R.id.tv_rednum, "field 'tvRednum'");
        view = (View) finder.findRequiredView(source, R.id.tv_titleRight, "field 'tv_titleRight'");
        target.tv_titleRight = (TextView) finder.castView(view, R.id.tv_titleRight, "field 'tv_titleRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view = (View) finder.findRequiredView(source, R.id.tag_count, "field 'tag_count'");
        target.tag_count = (TextView) finder.castView(view, R.id.tag_count, "field 'tag_count'");
        view = (View) finder.findRequiredView(source, R.id.tv_itemPrice, "field 'tv_itemPrice'");
        target.tv_itemPrice = (TextView) finder.castView(view, R.id.tv_itemPrice, "field 'tv_itemPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_itemName, "field 'tv_itemName'");
        target.tv_itemName = (TextView) finder.castView(view, R.id.tv_itemName, "field 'tv_itemName'");
        view = (View) finder.findRequiredView(source, R.id.tv_specName, "field 'tv_specName'");
        target.tv_specName = (TextView) finder.castView(view, R.id.tv_specName, "field 'tv_specName'");
        view = (View) finder.findRequiredView(source, R.id.ll_itemDetail, "field 'll_itemDetail'");
        target.ll_itemDetail = (LinearLayout) finder.castView(view, R.id.ll_itemDetail, "field 'll_itemDetail'");
        view = (View) finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
        target.ll_num = (LinearLayout) finder.castView(view, R.id.ll_num, "field 'll_num'");
        // The description names both the field and the method, so an error for a missing view
        // reports both uses.
        view = (View) finder.findRequiredView(source, R.id.ll_tagGoodItem, "field 'll_tagGoodItem' and method 'onClick'");
        target.ll_tagGoodItem = (LinearLayout) finder.castView(view, R.id.ll_tagGoodItem, "field 'll_tagGoodItem'");
        // DebouncingOnClickListener drops further taps that arrive before the main thread has
        // handled the first one. A quick double tap on a button therefore produces one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same target.onClick, which picks the action by the
                // view's id.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_popAdd, "field 'ivPopAdd' and method 'onClick'");
        target.ivPopAdd = (ImageView) finder.castView(view, R.id.iv_popAdd, "field 'ivPopAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_query, "field 'etQuery'");
        target.etQuery = (EditText) finder.castView(view, R.id.et_query, "field 'etQuery'");
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.ll_spec, "field 'll_spec'");
        target.ll_spec = (LinearLayout) finder.castView(view, R.id.ll_spec, "field 'll_spec'");
        view = (View) finder.findRequiredView(source, R.id.ll_titleRight, "field 'll_titleRight' and method 'onClick'");
        target.ll_titleRight = (LinearLayout) finder.castView(view, R.id.ll_titleRight, "field 'll_titleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last six clickable ids have no field. Their views are used only to attach the
        // listener, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_toShop, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_open, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_query, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared. The click listeners stay on the views, and each one keeps its
     * reference to the target.
     */
    @Override
    public void unbind(T target) {
        target.tvRednum = null;
        target.tv_titleRight = null;
        target.tvPrice = null;
        target.tv_num = null;
        target.tag_count = null;
        target.tv_itemPrice = null;
        target.tv_itemName = null;
        target.tv_specName = null;
        target.ll_itemDetail = null;
        target.ll_num = null;
        target.ll_tagGoodItem = null;
        target.ivPopAdd = null;
        target.etQuery = null;
        target.tvSubmit = null;
        target.tvTitle = null;
        target.ll_spec = null;
        target.ll_titleRight = null;
    }
}
