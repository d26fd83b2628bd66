/*
 * Binds the views of AddMemberActivity's layout to its fields and routes their clicks to its
 * handlers through ButterKnife's Finder. bind looks up each id under source and casts it into the
 * matching field of target. For clickable ids it also attaches a DebouncingOnClickListener that
 * forwards to target.onClick(view), or to OnClick_SendMessage() for the send button. unbind clears
 * the fields again. The activity triggers this with ButterKnife.bind(this) after super.onCreate,
 * and every field stays null until then.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * T is bounded by AddMemberActivity, so subclasses of the activity can be bound too. The binder
 * writes the activity's fields directly, which is why those fields are package-private rather than
 * private.
 */
public class AddMemberActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.member.AddMemberActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object views are searched under, here the activity. findRequiredView throws
     * with the given description when an id is absent from the layout. castView throws the same
     * way when the view cannot be cast to the field's type. A layout change that drops or retypes
     * any of these ids therefore fails here at startup, not at first use.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_guideName, "field 'tv_guideName'");
        target.tv_guideName = finder.castView(view, R.id.tv_guideName, "field 'tv_guideName'");
        view = finder.findRequiredView(source, R.id.tv_WeChatNikeName, "field 'nikeName'");
        target.nikeName = finder.castView(view, R.id.tv_WeChatNikeName, "field 'nikeName'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
        target.name = finder.castView(view, R.id.tv_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.tv_phone, "field 'phone'");
        // iv_sex is both stored and clickable, so one view gets a field and a listener; the
        // description names both uses for the error text.
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'sex' and method 'onClick'");
        target.sex = finder.castView(view, R.id.iv_sex, "field 'sex'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled. A quick double tap therefore cannot open two pickers or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // The clicked view is passed on because onClick picks its branch by the view's id.
                target.onClick(p0);
            }
        });
        // Plain fields such as these only receive a reference; the activity fills, enables or
        // hides them itself.
        view = finder.findRequiredView(source, R.id.tv_city, "field 'city'");
        target.city = finder.castView(view, R.id.tv_city, "field 'city'");
        view = finder.findRequiredView(source, R.id.tv_Address, "field 'address'");
        target.address = finder.castView(view, R.id.tv_Address, "field 'address'");
        view = finder.findRequiredView(source, R.id.ll_city, "field 'cityLayout'");
        target.cityLayout = finder.castView(view, R.id.ll_city, "field 'cityLayout'");
        view = finder.findRequiredView(source, R.id.ll_addr, "field 'addrLayout'");
        target.addrLayout = finder.castView(view, R.id.ll_addr, "field 'addrLayout'");
        view = finder.findRequiredView(source, R.id.ll_wc, "field 'wcLayout'");
        target.wcLayout = finder.castView(view, R.id.ll_wc, "field 'wcLayout'");
        // The binder wires scanCode in every mode; onClick is what ignores the tap when a member
        // id is set.
        view = finder.findRequiredView(source, R.id.iv_scanCode, "field 'scanCode' and method 'onClick'");
        target.scanCode = finder.castView(view, R.id.iv_scanCode, "field 'scanCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_selectCount, "field 'selectedCount'");
        target.selectedCount = finder.castView(view, R.id.tv_selectCount, "field 'selectedCount'");
        view = finder.findRequiredView(source, R.id.ll_label, "field 'linearLabels'");
        target.linearLabels = finder.castView(view, R.id.ll_label, "field 'linearLabels'");
        view = finder.findRequiredView(source, R.id.ll_babyInfos, "field 'llBabyInfos'");
        target.llBabyInfos = finder.castView(view, R.id.ll_babyInfos, "field 'llBabyInfos'");
        view = finder.findRequiredView(source, R.id.ll_expectday, "field 'll_expectday' and method 'onClick'");
        target.ll_expectday = finder.castView(view, R.id.ll_expectday, "field 'll_expectday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_checkcode, "field 'layout_checkcode'");
        target.layout_checkcode = finder.castView(view, R.id.layout_checkcode, "field 'layout_checkcode'");
        // tv_send is the only view routed to OnClick_SendMessage, which takes no view argument.
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'OnClick_SendMessage'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.OnClick_SendMessage();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
        view = finder.findRequiredView(source, R.id.tv_expectday, "field 'tvExpectday'");
        target.tvExpectday = finder.castView(view, R.id.tv_expectday, "field 'tvExpectday'");
        view = finder.findRequiredView(source, R.id.tv_bbinfo, "field 'tvBbinfo'");
        target.tvBbinfo = finder.castView(view, R.id.tv_bbinfo, "field 'tvBbinfo'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
        view = finder.findRequiredView(source, R.id.hint_expectday, "field 'hintExpectday'");
        target.hintExpectday = finder.castView(view, R.id.hint_expectday, "field 'hintExpectday'");
        view = finder.findRequiredView(source, R.id.hint_remark, "field 'hintRemark'");
        target.hintRemark = finder.castView(view, R.id.hint_remark, "field 'hintRemark'");
        view = finder.findRequiredView(source, R.id.hint_selectCount, "field 'hint_selectCount'");
        target.hint_selectCount = finder.castView(view, R.id.hint_selectCount, "field 'hint_selectCount'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
        target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
        view = finder.findRequiredView(source, R.id.ll_moreinfo, "field 'llMoreinfo'");
        target.llMoreinfo = finder.castView(view, R.id.ll_moreinfo, "field 'llMoreinfo'");
        // From here on the ids are click targets only. No field is assigned, so the activity holds
        // no reference to these views.
        view = finder.findRequiredView(source, R.id.ll_bbinfo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // A tap on tv_submit leads to the phone and code checks in onClick, and then to the save
        // request.
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_Address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_selectLabel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_editRemark, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_selectUser, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned. The listeners attached in bind are not removed, so the
     * views keep their reference to target until the views themselves are released.
     */
    @Override public void unbind(T target) {
        target.title = null;
        target.tv_guideName = null;
        target.nikeName = null;
        target.name = null;
        target.phone = null;
        target.sex = null;
        target.city = null;
        target.address = null;
        target.cityLayout = null;
        target.addrLayout = null;
        target.wcLayout = null;
        target.scanCode = null;
        target.selectedCount = null;
        target.linearLabels = null;
        target.llBabyInfos = null;
        target.ll_expectday = null;
        target.layout_checkcode = null;
        target.tvSend = null;
        target.tvCode = null;
        target.tvExpectday = null;
        target.tvBbinfo = null;
        target.remark = null;
        target.hintExpectday = null;
        target.hintRemark = null;
        target.hint_selectCount = null;
        target.tvBirthday = null;
        target.llMoreinfo = null;
    }
}
