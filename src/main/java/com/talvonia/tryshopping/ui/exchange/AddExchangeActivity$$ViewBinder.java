/*
 * Connects two views of an AddExchangeActivity to its click handlers. bind looks up each required
 * view in the source and attaches a debounced listener that calls the target's matching method.
 * unbind clears nothing because no view fields are kept.
 */
package com.talvonia.tryshopping.ui.exchange;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AddExchangeActivity$$ViewBinder<T extends AddExchangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If this id is absent, findRequiredView fails the bind; the quoted text names the handler
        // in that error.
        view = finder.findRequiredView(source, R.id.ll_memberList, "method 'OnClick_MemberList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_MemberList();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_scanCode, "method 'OnClick_scanCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_scanCode();
            }
        });
    }

    @Override public void unbind(T target) {
    }
}
