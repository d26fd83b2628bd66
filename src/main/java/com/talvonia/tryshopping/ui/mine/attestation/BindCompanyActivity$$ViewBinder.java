/*
 * Binds BindCompanyActivity's name and phone inputs, submit button and sex icon, and hooks the
 * submit and sex views to their handlers. Two of the lookups each serve both a field and a
 * listener. unbind nulls all four stored views.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class BindCompanyActivity$$ViewBinder<T extends BindCompanyActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_userName, "field 'etUserName'");
        target.etUserName = (EditText) finder.castView(view, R.id.et_userName, "field 'etUserName'");
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
        // A single lookup both fills tvSubmit and receives the listener; the description mentions
        // both so a missing id reports both uses.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // Same pattern for the sex icon: stored as ivsex and made clickable to toggle the sex
        // value.
        view = (View) finder.findRequiredView(source, R.id.iv_userSex, "field 'ivsex' and method 'OnClick_Sex'");
        target.ivsex = (ImageView) finder.castView(view, R.id.iv_userSex, "field 'ivsex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Sex();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field bind assigned; listeners are left on the views.
        target.etUserName = null;
        target.etPhone = null;
        target.tvSubmit = null;
        target.ivsex = null;
    }
}
