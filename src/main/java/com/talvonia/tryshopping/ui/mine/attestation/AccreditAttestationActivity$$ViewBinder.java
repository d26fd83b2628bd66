/*
 * Wires the views of AccreditAttestationActivity from its layout and routes three button clicks to
 * its handler methods. bind copies five views into the activity's fields, then attaches click
 * listeners for identity selection, code sending and submission; unbind clears those five fields
 * again.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AccreditAttestationActivity$$ViewBinder<T extends AccreditAttestationActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // names the field in that error; castView does the same when the view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.et_userName, "field 'userName'");
        target.userName = (EditText) finder.castView(view, R.id.et_userName, "field 'userName'");
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'phone'");
        target.phone = (EditText) finder.castView(view, R.id.et_phone, "field 'phone'");
        view = (View) finder.findRequiredView(source, R.id.et_message, "field 'message'");
        target.message = (EditText) finder.castView(view, R.id.et_message, "field 'message'");
        view = (View) finder.findRequiredView(source, R.id.tv_accredit, "field 'accredit'");
        target.accredit = (TextView) finder.castView(view, R.id.tv_accredit, "field 'accredit'");
        view = (View) finder.findRequiredView(source, R.id.iv_t, "field 'tvt'");
        target.tvt = (ImageView) finder.castView(view, R.id.iv_t, "field 'tvt'");
        // Click-only bindings need the view just to attach a listener, so no field is stored and
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.ll_selectIdentity, "method 'OnClick_Identity'");
        // The debouncing listener ignores a repeat click that arrives before the previous click
        // has been handled, so one fast double tap cannot send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Identity();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_send, "method 'OnClick_Send'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Send();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are nulled; the click listeners stay on the views, which are
        // discarded with the layout.
        target.userName = null;
        target.phone = null;
        target.message = null;
        target.accredit = null;
        target.tvt = null;
    }
}
