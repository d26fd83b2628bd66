/*
 * Binds the member profile layout to MemberBaseActivity by finding each required view by id,
 * storing it in the matching field of the target and hooking tap handlers that call the activity's
 * click methods. bind must run after the layout is set and before any of those fields are read,
 * since the activity's initView and its tasks write to them directly. unbind clears every stored
 * view field so the activity no longer references the layout's views; the click listeners set here
 * stay on the views themselves.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class MemberBaseActivity$$ViewBinder<T extends MemberBaseActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each step overwrites it before it is cast or given
        // a listener, so the order of pairs does not matter.
        View view;
        // findRequiredView fails with the quoted description in its error message when the layout
        // lacks the id, so a renamed or removed view stops binding at once instead of leaving a
        // null field.
        view = (View) finder.findRequiredView(source, R.id.tv_cardNo, "field 'tvCardNo'");
        target.tvCardNo = finder.castView(view, R.id.tv_cardNo, "field 'tvCardNo'");
        view = (View) finder.findRequiredView(source, R.id.tv_mName, "field 'tvmName'");
        target.tvmName = finder.castView(view, R.id.tv_mName, "field 'tvmName'");
        view = (View) finder.findRequiredView(source, R.id.tv_WeChatNikeName, "field 'tvNikeName'");
        target.tvNikeName = finder.castView(view, R.id.tv_WeChatNikeName, "field 'tvNikeName'");
        view = (View) finder.findRequiredView(source, R.id.tv_mPhone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_mPhone, "field 'tvPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_mAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_mAddress, "field 'tvAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_staffName, "field 'tvStaffName'");
        target.tvStaffName = finder.castView(view, R.id.tv_staffName, "field 'tvStaffName'");
        view = (View) finder.findRequiredView(source, R.id.tv_renzhen, "field 'tv_renzhen'");
        target.tv_renzhen = finder.castView(view, R.id.tv_renzhen, "field 'tv_renzhen'");
        view = (View) finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
        target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
        // This view is both stored and clickable, so the same lookup feeds the field and the
        // listener.
        view = (View) finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick_phone'");
        target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
        // DebouncingOnClickListener drops further taps until the current one has been handled, so
        // a quick double tap opens the phone screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick_phone();
            }
        });
        // Tapping the sex icon calls OnClick_EditSex, which flips the selection and sends an edit
        // request, so debouncing also keeps one tap from sending two requests.
        view = (View) finder.findRequiredView(source, R.id.iv_userSex, "field 'sex' and method 'OnClick_EditSex'");
        target.sex = finder.castView(view, R.id.iv_userSex, "field 'sex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick_EditSex();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_leve, "field 'iv_leve'");
        target.iv_leve = finder.castView(view, R.id.iv_leve, "field 'iv_leve'");
        view = (View) finder.findRequiredView(source, R.id.ll_member_lev, "field 'll_member_lev' and method 'onClick_member_lev'");
        // The field is declared as a plain View, so it is assigned without castView.
        target.ll_member_lev = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick_member_lev();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_member_lev, "field 'tv_member_lev'");
        target.tv_member_lev = finder.castView(view, R.id.tv_member_lev, "field 'tv_member_lev'");


        // These three rows only need click handlers; no field holds them, which is why unbind has
        // nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.ll_mName, "method 'OnClick_Name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick_Name();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_addManage, "method 'OnClick_AddManage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick_AddManage();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_birthday, "method 'OnClick_birthday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick_birthday();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing runs in the same order the fields were filled, covering exactly the fields bind
        // assigns.
        target.tvCardNo = null;
        target.tvmName = null;
        target.tvNikeName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvStaffName = null;
        target.tv_renzhen = null;
        target.tvBirthday = null;
        target.llPhone = null;
        target.sex = null;
        target.iv_leve = null;
        target.ll_member_lev = null;
        target.tv_member_lev = null;
    }
}
