/*
 * Wires UpdatePwdActivity's three text fields and its submit button to views in the inflated
 * layout. bind looks up each view by id and casts it into the matching field. It also attaches a
 * click listener on the submit view that forwards to OnClick_Pwd. unbind clears only the three
 * fields, so the listener on the submit view stays set.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class UpdatePwdActivity$$ViewBinder<T extends UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so every
        // id used here must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.et_mobile, "field 'mobile'");
        target.mobile = (EditText) finder.castView(view, R.id.et_mobile, "field 'mobile'");
        view = (View) finder.findRequiredView(source, R.id.et_loginWord, "field 'loginWord'");
        target.loginWord = (EditText) finder.castView(view, R.id.et_loginWord, "field 'loginWord'");
        view = (View) finder.findRequiredView(source, R.id.et_loginWordConfirm, "field 'loginWordConfirm'");
        target.loginWordConfirm = (EditText) finder.castView(view, R.id.et_loginWordConfirm, "field 'loginWordConfirm'");
        view = (View) finder.findRequiredView(source, R.id.ll_submit, "method 'OnClick_Pwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick_Pwd();
            }
        });
    }

    public void unbind(T target) {
        target.mobile = null;
        target.loginWord = null;
        target.loginWordConfirm = null;
    }
}
