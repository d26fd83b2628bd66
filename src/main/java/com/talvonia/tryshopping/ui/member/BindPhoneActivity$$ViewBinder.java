/*
 * Wires the bind-phone screen's views into BindPhoneActivity's fields and routes clicks to its
 * onClick. bind looks up each view by id in the source, casts it to the field's type and assigns
 * it. It also attaches debounced click listeners to the send, submit and birthday views. unbind
 * clears every field that bind set, so the two methods must be edited together whenever a binding
 * is added or removed.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class BindPhoneActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.member.BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. Each listener is attached to the view found just
		// before it, before view is reassigned.
		View view;
		view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
		target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
		view = finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
		target.etMessage = finder.castView(view, R.id.et_message, "field 'etMessage'");
		// The description names both the field and the handler, so a missing tv_send view fails
		// with a message that mentions both.
		view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
		target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
		// DebouncingOnClickListener drops a click that arrives right after another, so a double
		// tap sends one request. All three listeners call the same onClick, which branches on the
		// view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_memberName, "field 'llMemberName'");
		target.llMemberName = finder.castView(view, R.id.ll_memberName, "field 'llMemberName'");
		view = finder.findRequiredView(source, R.id.layout_checkcode, "field 'layout_checkcode'");
		target.layout_checkcode = finder.castView(view, R.id.layout_checkcode, "field 'layout_checkcode'");
		view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
		target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
		view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
		target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
		target.tv_birthday = finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
		view = finder.findRequiredView(source, R.id.et_memberName, "field 'etMemberName'");
		target.etMemberName = finder.castView(view, R.id.et_memberName, "field 'etMemberName'");
		view = finder.findRequiredView(source, R.id.layout_birthday, "field 'layout_birthday' and method 'onClick'");
		// Stored without castView because the field is a plain View, so any view type in the
		// layout satisfies it.
		target.layout_birthday = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}
	
	@Override
	public void unbind(T target) {
		target.etPhone = null;
		target.etMessage = null;
		target.tvSend = null;
		target.llMemberName = null;
		target.layout_checkcode = null;
		target.ivLine = null;
		target.tvSubmit = null;
		target.tv_birthday = null;
		target.etMemberName = null;
		target.layout_birthday = null;
	}
}
