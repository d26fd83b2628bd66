/*
 * ButterKnife binder that finds the toolbar's search field, clear icon and query button, stores
 * the first two on the fragment, and routes their events to the fragment's handler methods. unbind
 * drops the two stored references.
 */
package com.talvonia.tryshopping.ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class CToolbarFragment$$ViewBinder<T extends com.talvonia.tryshopping.ui.common.CToolbarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if R.id.search is missing from the layout, and the description
        // string names the field and method in that error.
        view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'On_TextChanged'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            // Every text change, including programmatic setText calls, reaches On_TextChanged,
            // which shows or hides the clear icon.
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.On_TextChanged();
            }
        });
        view = finder.findRequiredView(source, R.id.clear, "field 'clearImg' and method 'OnClick_ClearInput'");
        target.clearImg = finder.castView(view, R.id.clear, "field 'clearImg'");
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // debounced, so a quick double tap clears the input once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_ClearInput();
            }
        });
        // The query button only gets a click handler and is not stored on the fragment.
        view = finder.findRequiredView(source, R.id.query, "method 'OnClick_Query'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Query();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the stored fields are released; the listeners stay attached to the views.
        target.search = null;
        target.clearImg = null;
    }
}
