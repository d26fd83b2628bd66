/*
 * Wires RegisterActivity's views and listeners. bind looks up each required view in the source by
 * id, casts it into the matching target field, and attaches text or click listeners that forward
 * to the target's handler methods. unbind nulls only the fields that bind assigned, so the
 * activity stops holding those views; the listeners stay attached to the views. bind has to run
 * before any handler fires or any of those fields is read.
 */
package com.talvonia.tryshopping.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * T is bounded by RegisterActivity, so the binder works for that class or a subclass; the target
 * only needs the fields and handler methods used below.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and overwritten each time, so each listener is
        // attached right after its own lookup.
        View view;
        // findRequiredView fails with this description, naming the field and method, when the id
        // is absent from the source, so every id bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'phone' and method 'OnTextChanged_ShowDel'");
        target.phone = finder.castView(view, R.id.et_phone, "field 'phone'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.OnTextChanged_ShowDel();
            }
        });

        view = finder.findRequiredView(source, R.id.et_loginPwd, "field 'pwd'");
        target.pwd = finder.castView(view, R.id.et_loginPwd, "field 'pwd'");
        view = finder.findRequiredView(source, R.id.et_message, "field 'message'");
        target.message = finder.castView(view, R.id.et_message, "field 'message'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'shoppingName'");
        target.shoppingName = finder.castView(view, R.id.tv_name, "field 'shoppingName'");
        view = finder.findRequiredView(source, R.id.iv_agree, "field 'agree'");
        target.agree = finder.castView(view, R.id.iv_agree, "field 'agree'");
        view = finder.findRequiredView(source, R.id.iv_t, "field 'aspectIco'");
        target.aspectIco = finder.castView(view, R.id.iv_t, "field 'aspectIco'");
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'OnClick_SendMessage'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive while an earlier one
        // is still being dispatched, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_SendMessage();
            }
        });

        view = finder.findRequiredView(source, R.id.iv_del, "field 'del', method 'onClick_del', and method 'OnClick_Del'");
        target.del = finder.castView(view, R.id.iv_del, "field 'del'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both handlers declared for iv_del run on each click, in this order.
                target.onClick_del();
                target.OnClick_Del();
            }
        });

        view = finder.findRequiredView(source, R.id.iv_showPwd, "field 'ivShowPwd' and method 'onClick_showPwd'");
        target.ivShowPwd = finder.castView(view, R.id.iv_showPwd, "field 'ivShowPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick_showPwd();
            }
        });

        // This view and the two below are bound only for clicks; no field receives them.
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Submit();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_shoppingName, "method 'OnClick_SelectStore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_SelectStore();
            }
        });

        view = finder.findRequiredView(source, R.id.ll_agree, "method 'OnClick_Agree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Agree();
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Clears exactly the nine fields set in bind; the click-only views were never stored, so
        // there is nothing to clear for them.
        target.phone = null;
        target.pwd = null;
        target.message = null;
        target.shoppingName = null;
        target.agree = null;
        target.aspectIco = null;
        target.tvSend = null;
        target.del = null;
        target.ivShowPwd = null;
    }
}
