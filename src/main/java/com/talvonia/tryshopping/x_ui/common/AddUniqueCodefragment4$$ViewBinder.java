/*
 * Binds AddUniqueCodefragment4's view fields and listeners from its layout after the parent binder
 * has bound its own, and clears them again on unbind. bind looks up each required id through the
 * finder and casts it into the matching target field. It also attaches listeners that send text
 * changes to On_TextChanged and clicks on the add, light, return and submit views to the
 * fragment's single onClick, which then branches on the view id. unbind lets the parent clear its
 * fields first, then nulls each field that bind set.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class AddUniqueCodefragment4$$ViewBinder<T extends AddUniqueCodefragment4> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds first, so the base list fragment's own fields are set before these
        // views are wired.
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_itemName, "field 'tvItemName'");
        target.tvItemName = finder.castView(view, R.id.tv_itemName, "field 'tvItemName'");
        view = (View) finder.findRequiredView(source, R.id.tv_specName, "field 'tvSpecName'");
        target.tvSpecName = finder.castView(view, R.id.tv_specName, "field 'tvSpecName'");
        view = (View) finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
        target.tvQuantity = finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
        // The description names both the field and the method, so a missing view reports which
        // binding needed it.
        view = (View) finder.findRequiredView(source, R.id.et_query, "field 'etQuery' and method 'On_TextChanged'");
        target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                target.On_TextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'onClick'");
        target.bt_add = finder.castView(view, R.id.bt_add, "field 'bt_add'");
        // DebouncingOnClickListener drops clicks that come too soon after another one, and that
        // includes performClick calls from the scanner and the keyboard action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_camera, "field 'layout_camera'");
        target.layout_camera = finder.castView(view, R.id.layout_camera, "field 'layout_camera'");
        view = (View) finder.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onClick'");
        target.iv_light = finder.castView(view, R.id.iv_light, "field 'iv_light'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Return and submit are bound only for their click handling, so no field holds them and
        // unbind has nothing to null for them.
        view = (View) finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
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
        // Nulling each field drops the fragment's references to the view tree it is unbinding
        // from.
        target.tvItemName = null;
        target.tvSpecName = null;
        target.tvQuantity = null;
        target.etQuery = null;
        target.bt_add = null;
        target.layout_camera = null;
        target.iv_light = null;
    }
}
