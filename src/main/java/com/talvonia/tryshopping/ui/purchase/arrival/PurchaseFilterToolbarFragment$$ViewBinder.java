/*
 * Wires PurchaseFilterToolbarFragment's search box and clear button to its fields and handlers.
 * Every text change calls On_TextChanged, a click on clear calls OnClick_ClearInput and a click on
 * query calls OnClick_Query, the clicks going through debouncing listeners that drop quick
 * repeats. An id absent from the layout fails at bind with the quoted description. unbind sets the
 * two fields to null.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class PurchaseFilterToolbarFragment$$ViewBinder<T extends PurchaseFilterToolbarFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'On_TextChanged'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.On_TextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        });
        view = finder.findRequiredView(source, R.id.clear, "field 'clearImg' and method 'OnClick_ClearInput'");
        target.clearImg = finder.castView(view, R.id.clear, "field 'clearImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_ClearInput();
            }
        });
        // query is bound only for its click; the fragment keeps no field for it.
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
        target.search = null;
        target.clearImg = null;
    }
}
