/*
 * Binds ScanX2Activity's view fields to views in its layout and attaches click handling to three
 * of them, then clears the same fields on unbind. Each field is found with findRequiredView, which
 * fails with an exception naming the field if the layout lacks the id, then cast to the field's
 * declared type with castView. ll_titleRight, iv_query and iv_light get debounced listeners that
 * all call target.onClick; no other view gets a listener here. unbind sets every one of the 26
 * fields bound in bind back to null.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ScanX2Activity$$ViewBinder<T extends ScanX2Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup, because each view is stored in its field before the
        // next lookup.
        View view;
        // The quoted text is used only in error messages; field names do not always match the ids,
        // for example tv_rednum goes to tvRednum.
        view = finder.findRequiredView(source, R.id.tv_bomTag, "field 'tv_bomTag'");
        target.tv_bomTag = finder.castView(view, R.id.tv_bomTag, "field 'tv_bomTag'");
        view = finder.findRequiredView(source, R.id.tv_rednum, "field 'tvRednum'");
        target.tvRednum = finder.castView(view, R.id.tv_rednum, "field 'tvRednum'");
        view = finder.findRequiredView(source, R.id.tv_titleRight, "field 'tv_titleRight'");
        target.tv_titleRight = finder.castView(view, R.id.tv_titleRight, "field 'tv_titleRight'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view = finder.findRequiredView(source, R.id.tag_count, "field 'tag_count'");
        target.tag_count = finder.castView(view, R.id.tag_count, "field 'tag_count'");
        view = finder.findRequiredView(source, R.id.tv_itemPrice, "field 'tv_itemPrice'");
        target.tv_itemPrice = finder.castView(view, R.id.tv_itemPrice, "field 'tv_itemPrice'");
        view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tv_itemName'");
        target.tv_itemName = finder.castView(view, R.id.tv_itemName, "field 'tv_itemName'");
        view = finder.findRequiredView(source, R.id.tv_specName, "field 'tv_specName'");
        target.tv_specName = finder.castView(view, R.id.tv_specName, "field 'tv_specName'");
        view = finder.findRequiredView(source, R.id.ll_itemDetail, "field 'll_itemDetail'");
        target.ll_itemDetail = finder.castView(view, R.id.ll_itemDetail, "field 'll_itemDetail'");
        view = finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
        target.ll_num = finder.castView(view, R.id.ll_num, "field 'll_num'");
        view = finder.findRequiredView(source, R.id.ll_tagGoodItem, "field 'll_tagGoodItem'");
        target.ll_tagGoodItem = finder.castView(view, R.id.ll_tagGoodItem, "field 'll_tagGoodItem'");
        // The description names both the field and the onClick method because this view is also a
        // click source.
        view = finder.findRequiredView(source, R.id.ll_titleRight, "field 'll_titleRight' and method 'onClick'");
        target.ll_titleRight = finder.castView(view, R.id.ll_titleRight, "field 'll_titleRight'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(
                    View p0

            ) {
                // The clicked view is passed through so onClick can tell the sources apart by id.
                target.onClick(p0);
            }

        });
        // The scan callback writes results into this field's view, so it must be bound before any
        // scan result arrives.
        view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery'");
        target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // iv_query is the search trigger; the scan callback and the editor action both call
        // performClick on it, and those taps arrive through this listener.
        view = finder.findRequiredView(source, R.id.iv_query, "field 'iv_query' and method 'onClick'");
        target.iv_query = finder.castView(view, R.id.iv_query, "field 'iv_query'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(
                    View p0

            ) {
                target.onClick(p0);
            }

        });
        // iv_del, iv_add and iv_open are bound without listeners, so taps on them do not reach
        // onClick through this binder.
        view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
        target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add'");
        target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
        view = finder.findRequiredView(source, R.id.iv_open, "field 'iv_open'");
        target.iv_open = finder.castView(view, R.id.iv_open, "field 'iv_open'");
        view = finder.findRequiredView(source, R.id.ll_spec, "field 'll_spec'");
        target.ll_spec = finder.castView(view, R.id.ll_spec, "field 'll_spec'");
        // layout_bottombar is declared as a plain View, so the found view is assigned directly
        // with no cast.
        target.layout_bottombar = finder.findRequiredView(source, R.id.layout_bottombar, "field 'layout_bottombar'");
        // Cast to ViewGroup because ScanX2Activity adds the camera preview into this container; it
        // must be bound before initHuaweiScan runs.
        view = finder.findRequiredView(source, R.id.layout_camera, "field 'layout_camera'");
        target.layout_camera = finder.castView(view, R.id.layout_camera, "field 'layout_camera'");
        // The torch button also routes through onClick, which toggles the light and redraws the
        // icon.
        view = finder.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onClick'");
        target.iv_light = finder.castView(view, R.id.iv_light, "field 'iv_light'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(
                    View p0

            ) {
                // Debouncing means a quick second tap may be ignored, so a double tap on the torch
                // does not switch it twice.
                target.onClick(p0);
            }

        });
        // The last two bindings are plain text views with no click handling.
        view = finder.findRequiredView(source, R.id.tv_select_unit, "field 'tv_select_unit'");
        target.tv_select_unit = finder.castView(view, R.id.tv_select_unit, "field 'tv_select_unit'");
        view = finder.findRequiredView(source, R.id.tv_itemUnit, "field 'tv_itemUnit'");
        target.tv_itemUnit = finder.castView(view, R.id.tv_itemUnit, "field 'tv_itemUnit'");
    }

    /**
     * Clearing the fields lets the activity's views be released; any use of these fields after
     * this call sees null.
     */
    @Override
    public void unbind(T target) {
        target.tv_bomTag = null;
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
        target.ll_titleRight = null;
        target.etQuery = null;
        target.tvSubmit = null;
        target.tvTitle = null;
        target.iv_query = null;
        target.iv_del = null;
        target.iv_add = null;
        target.iv_open = null;
        target.ll_spec = null;
        // The container holding the camera preview is cleared like the rest; the RemoteView itself
        // is released separately in ScanX2Activity.onDestroy.
        target.layout_bottombar = null;
        target.layout_camera = null;
        target.iv_light = null;
        target.tv_select_unit = null;
        target.tv_itemUnit = null;
    }
}
