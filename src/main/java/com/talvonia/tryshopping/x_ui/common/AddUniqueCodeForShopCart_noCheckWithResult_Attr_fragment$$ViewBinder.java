/*
 * Binds the fragment's views and listeners through ButterKnife's Finder. bind first runs the
 * superclass binding, then looks up each required view in the source, casts it and stores it on
 * the target. Text changes in the query field go to the target's On_TextChanged, and clicks on
 * four views go to its onClick. unbind clears the same seven fields after the superclass unbind,
 * so the fragment may touch these fields only between bind and unbind.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class AddUniqueCodeForShopCart_noCheckWithResult_Attr_fragment$$ViewBinder<T extends AddUniqueCodeForShopCart_noCheckWithResult_Attr_fragment> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with this description if the id is absent, so every id bound here
        // must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tvItemName'");
        target.tvItemName = finder.castView(view, R.id.tv_itemName, "field 'tvItemName'");
        view = finder.findRequiredView(source, R.id.tv_specName, "field 'tvSpecName'");
        target.tvSpecName = finder.castView(view, R.id.tv_specName, "field 'tvSpecName'");
        view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
        target.tvQuantity = finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
        // The description names both a field and a method because this view is stored on the
        // target and also gets a listener.
        view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery' and method 'On_TextChanged'");
        target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Fires for every text change, including the fragment's own setText calls after an add
            // or a scan, so bt_add's state follows the text.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.On_TextChanged();
            }

            public void afterTextChanged(Editable s) {}
        });
        view = finder.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'onClick'");
        target.bt_add = finder.castView(view, R.id.bt_add, "field 'bt_add'");
        // DebouncingOnClickListener drops clicks that come right after another one before passing
        // them to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_camera, "field 'layout_camera'");
        target.layout_camera = finder.castView(view, R.id.layout_camera, "field 'layout_camera'");
        view = finder.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onClick'");
        target.iv_light = finder.castView(view, R.id.iv_light, "field 'iv_light'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_return and tv_submit get click handling only, so no field holds them and unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling the fields drops the fragment's references to the views; the listeners set in
        // bind stay on the views.
        target.tvItemName = null;
        target.tvSpecName = null;
        target.tvQuantity = null;
        target.etQuery = null;
        target.bt_add = null;
        target.layout_camera = null;
        target.iv_light = null;
    }
}
