/*
 * Connects SendMessageActivity to its layout. bind finds the count label and the message box by id
 * and stores them in the activity's fields, then routes taps on the submit view to onClick_submit.
 * unbind clears only those two fields. Each lookup is required, so the layout must be inflated
 * before bind runs.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class SendMessageActivity$$ViewBinder<T extends SendMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_selectedNum, "field 'tvSelectedNum'");
        target.tvSelectedNum = (TextView) finder.castView(view, R.id.tv_selectedNum, "field 'tvSelectedNum'");
        view = (View) finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
        target.etMessage = (EditText) finder.castView(view, R.id.et_message, "field 'etMessage'");
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'onClick_submit'");
        // Debouncing listener, so a quick second tap on submit is dropped rather than starting a
        // second send.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick_submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvSelectedNum = null;
        target.etMessage = null;
    }
}
