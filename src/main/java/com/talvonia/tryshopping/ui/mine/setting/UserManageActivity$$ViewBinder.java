/*
 * Wires the account screen's view fields and click handlers to views found in its layout, and
 * clears those fields again on unbind. bind looks up each required view by id, casts it into the
 * matching field on the target, and for tappable rows attaches a listener that calls the target's
 * handler method. The text passed with each lookup names the field or method, so a view missing
 * from the layout fails with a message that says which binding broke. Views with a field and a
 * handler (sex, changePhone) get both from one lookup.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.widgets.RoundImageView;

public class UserManageActivity$$ViewBinder<T extends UserManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The single local is reused for every lookup; each listener is attached to whatever view
        // it holds at that moment, so a lookup must stay directly before its setOnClickListener
        // call.
        View view;
        view = finder.findRequiredView(source, R.id.iv_myPhoto, "field 'photo'");
        target.photo = finder.castView(view, R.id.iv_myPhoto, "field 'photo'");
        view = finder.findRequiredView(source, R.id.tv_userName, "field 'userName'");
        target.userName = finder.castView(view, R.id.tv_userName, "field 'userName'");
        view = finder.findRequiredView(source, R.id.iv_userSex, "field 'sex' and method 'OnClick_Sex'");
        target.sex = finder.castView(view, R.id.iv_userSex, "field 'sex'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap toggles the sex only once and sends one update.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_Sex();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.tv_phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.tv_storeName, "field 'storeName'");
        target.storeName = finder.castView(view, R.id.tv_storeName, "field 'storeName'");
        view = finder.findRequiredView(source, R.id.tv_accredit, "field 'accredit'");
        target.accredit = finder.castView(view, R.id.tv_accredit, "field 'accredit'");
        view = finder.findRequiredView(source, R.id.ll_changePhone, "field 'changePhone' and method 'OnClick_changePhone'");
        target.changePhone = finder.castView(view, R.id.ll_changePhone, "field 'changePhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_changePhone();
            }
        });
        // The remaining three rows only get a click handler and no field, which is why unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_updatePwd, "method 'OnClick_UpdatePwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_UpdatePwd();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_user, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_user_phone, "method 'OnClick_Phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_Phone();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled; the listeners stay on the views and still hold the
        // target until those views are dropped.
        target.photo = null;
        target.userName = null;
        target.sex = null;
        target.phone = null;
        target.storeName = null;
        target.accredit = null;
        target.changePhone = null;
    }
}
