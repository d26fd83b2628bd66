/*
 * Wires ScanCodeActivity's views into its package-visible fields when the activity is bound: each
 * view is looked up by id, cast to the field's type, and the query and light icons also get click
 * listeners that call the activity's handlers. unbind nulls the same six fields, so the activity
 * stops referencing the views.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ScanCodeActivity$$ViewBinder<T extends ScanCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is given a description of the field so that a missing id can be
        // reported by name; castView then converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.et_query, "field 'queryTxt'");
        target.queryTxt = finder.castView(view, R.id.et_query, "field 'queryTxt'");
        view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
        target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_query, "field 'iv_query' and method 'OnClick_Query'");
        target.iv_query = finder.castView(view, R.id.iv_query, "field 'iv_query'");
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on the
        // query icon runs OnClick_Query only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Query();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_camera, "field 'layout_camera'");
        target.layout_camera = finder.castView(view, R.id.layout_camera, "field 'layout_camera'");
        view = finder.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'OnClick_light'");
        target.iv_light = finder.castView(view, R.id.iv_light, "field 'iv_light'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_light();
            }
        });
    }

    /**
     * Clears exactly the fields that bind assigned; the click listeners stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.queryTxt = null;
        target.ivReturn = null;
        target.tvTitle = null;
        target.iv_query = null;
        target.layout_camera = null;
        target.iv_light = null;
    }
}
