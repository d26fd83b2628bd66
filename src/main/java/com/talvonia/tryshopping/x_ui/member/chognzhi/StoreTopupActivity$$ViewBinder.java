/*
 * Binds the submit TextView of StoreTopupActivity into its submit field and routes its clicks to
 * onClick_submit.
 */
package com.talvonia.tryshopping.x_ui.member.chognzhi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class StoreTopupActivity$$ViewBinder<T extends StoreTopupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'submit' and method 'onClick_submit'");
        target.submit = (TextView) finder.castView(view, R.id.tv_submit, "field 'submit'");
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // is processed, so one tap sends a single order request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick_submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the view reference so the target no longer holds it after unbinding.
        target.submit = null;
    }
}
