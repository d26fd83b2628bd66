/*
 * Binds the add-unique-code screen's views into the fragment's fields and connects their events to
 * its methods. bind runs the parent binder first, then looks up each view by id and assigns or
 * wires it. Text edits in et_query call On_TextChanged. Clicks on bt_add, iv_light, iv_return and
 * tv_submit all go to the one onClick, which branches on the view id. unbind clears the fields
 * bind assigned.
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

public class AddUniqueCodefragment5$$ViewBinder<T extends AddUniqueCodefragment5> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so whatever it binds is in place before these fields are
        // set.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws when the id is missing from the layout; the string only
        // describes the field in that error.
        view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tvItemName'");
        target.tvItemName = finder.castView(view, R.id.tv_itemName, "field 'tvItemName'");
        view = finder.findRequiredView(source, R.id.tv_specName, "field 'tvSpecName'");
        target.tvSpecName = finder.castView(view, R.id.tv_specName, "field 'tvSpecName'");
        view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
        target.tvQuantity = finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
        view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery' and method 'On_TextChanged'");
        target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.On_TextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view = finder.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'onClick'");
        target.bt_add = finder.castView(view, R.id.bt_add, "field 'bt_add'");
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap on add does not start two searches.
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
        // Return and submit are only wired to onClick; the fragment keeps no field for them, so
        // unbind has nothing to clear for them.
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
        // Only the fields are cleared; the listeners stay on the views.
        super.unbind(target);
        target.tvItemName = null;
        target.tvSpecName = null;
        target.tvQuantity = null;
        target.etQuery = null;
        target.bt_add = null;
        target.layout_camera = null;
        target.iv_light = null;
    }
}
