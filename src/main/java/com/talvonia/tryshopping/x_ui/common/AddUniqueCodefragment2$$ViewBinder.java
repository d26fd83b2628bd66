/*
 * Attaches the fragment's layout views to its fields and wires their listeners, after the base
 * list binder has done its own binding. Each text change in the query box calls On_TextChanged.
 * Clicks on the add button, the return icon and the submit text all go to the same onClick, which
 * tells them apart by view id. unbind reverses the field assignments, but only for the five views
 * stored in fields.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class AddUniqueCodefragment2$$ViewBinder<T extends AddUniqueCodefragment2> extends ItemListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Calling super first lets the base list-fragment binder set up its own views before this
        // class adds the code-entry views.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tvItemName'");
        target.tvItemName = finder.castView(view, R.id.tv_itemName, "field 'tvItemName'");
        view = finder.findRequiredView(source, R.id.tv_specName, "field 'tvSpecName'");
        target.tvSpecName = finder.castView(view, R.id.tv_specName, "field 'tvSpecName'");
        view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
        target.tvQuantity = finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
        // findRequiredView fails if the id is absent from the layout, and the description string
        // is used in that error. So a layout without et_query, or without any of the other
        // required ids, cannot bind.
        view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery' and method 'On_TextChanged'");
        target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.On_TextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
        target.btAdd = finder.castView(view, R.id.bt_add, "field 'btAdd'");
        // DebouncingOnClickListener drops a click that follows another one too closely, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_return and tv_submit are only given click listeners and are not kept in fields, so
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
        super.unbind(target);

        // Only the field references are dropped here; the text watcher and click listeners stay on
        // the views.
        target.tvItemName = null;
        target.tvSpecName = null;
        target.tvQuantity = null;
        target.etQuery = null;
        target.btAdd = null;
    }
}
