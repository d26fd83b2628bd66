/*
 * Connects a PlaceOrderToolbarFragment to its toolbar layout. The search field gets a text watcher
 * that calls On_TextChanged after every edit, the clear icon is stored and calls
 * OnClick_ClearInput, and the query view calls OnClick_Query. unbind nulls the two stored fields.
 */
package com.talvonia.tryshopping.ui.place;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class PlaceOrderToolbarFragment$$ViewBinder<T extends PlaceOrderToolbarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.search, "field 'search' and method 'On_TextChanged'");
        target.search = (EditText) finder.castView(view, R.id.search, "field 'search'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.On_TextChanged();
            }
        });
        // The clear icon is both kept in clearImg, for On_TextChanged to toggle, and given a click
        // listener.
        view = (View) finder.findRequiredView(source, R.id.clear, "field 'clearImg' and method 'OnClick_ClearInput'");
        target.clearImg = (ImageView) finder.castView(view, R.id.clear, "field 'clearImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_ClearInput();
            }
        });
        // The query view is not kept in a field; only its click listener is set.
        view = (View) finder.findRequiredView(source, R.id.query, "method 'OnClick_Query'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Query();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared; the text watcher and click listeners stay attached.
        target.search = null;
        target.clearImg = null;
    }
}
