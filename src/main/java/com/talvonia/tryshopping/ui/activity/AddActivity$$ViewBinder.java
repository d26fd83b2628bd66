/*
 * Connects the AddActivity layout to the activity's view fields and click handlers through
 * ButterKnife. bind looks up each view by resource id in source and casts it into the matching
 * field on target. For clickable views it installs a DebouncingOnClickListener that forwards to
 * the target's handler method. unbind clears the same twelve fields so the target no longer holds
 * the views.
 */
package com.talvonia.tryshopping.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AddActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.activity.AddActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup because each view is needed only long enough to
		// assign it and attach its listener.
		View view;
		// findRequiredView throws if the id is absent from the bound layout, so every id below
		// must exist there; the text names the field or method for that error message.
		view = finder.findRequiredView(source, R.id.tv_title, "field 'titleStr'");
		target.titleStr = finder.castView(view, R.id.tv_title, "field 'titleStr'");
		view = finder.findRequiredView(source, R.id.iv_couponImg, "field 'couponImg' and method 'OnClick_CouponImg'");
		target.couponImg = finder.castView(view, R.id.iv_couponImg, "field 'couponImg'");
		// DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
		// quick double tap calls OnClick_CouponImg once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_CouponImg();
			}
		});
		view = finder.findRequiredView(source, R.id.rl_defaultImg, "field 'defaultImg' and method 'OnClick_DefaultImge'");
		target.defaultImg = finder.castView(view, R.id.rl_defaultImg, "field 'defaultImg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_DefaultImge();
			}
		});
		view = finder.findRequiredView(source, R.id.et_title, "field 'title'");
		target.title = finder.castView(view, R.id.et_title, "field 'title'");
		view = finder.findRequiredView(source, R.id.et_Region, "field 'regionAddress'");
		target.regionAddress = finder.castView(view, R.id.et_Region, "field 'regionAddress'");
		view = finder.findRequiredView(source, R.id.tv_address, "field 'address'");
		target.address = finder.castView(view, R.id.tv_address, "field 'address'");
		view = finder.findRequiredView(source, R.id.tv_beginDate, "field 'beginDate' and method 'OnClick_BeginDate'");
		target.beginDate = finder.castView(view, R.id.tv_beginDate, "field 'beginDate'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_BeginDate();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_endDate, "field 'endDate' and method 'OnClick_EndDate'");
		target.endDate = finder.castView(view, R.id.tv_endDate, "field 'endDate'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_EndDate();
			}
		});
		view = finder.findRequiredView(source, R.id.et_url, "field 'actUrl'");
		target.actUrl = finder.castView(view, R.id.et_url, "field 'actUrl'");
		view = finder.findRequiredView(source, R.id.tv_type, "field 'type'");
		target.type = finder.castView(view, R.id.tv_type, "field 'type'");
		view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
		target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
		view = finder.findRequiredView(source, R.id.iv_isCheck, "field 'isCheck' and method 'OnClick_Checked'");
		target.isCheck = finder.castView(view, R.id.iv_isCheck, "field 'isCheck'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_Checked();
			}
		});
		// These three views are bound only for their clicks; no field keeps them, so unbind has
		// nothing to clear for them.
		view = finder.findRequiredView(source, R.id.tv_save, "method 'OnClick_Save'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_Save();
			}
		});
		view = finder.findRequiredView(source, R.id.ll_selectType, "method 'OnClick_SelectStore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_SelectStore();
			}
		});
		view = finder.findRequiredView(source, R.id.ll_Addr, "method 'OnClick_SelectCity'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_SelectCity();
			}
		});
	}

	/**
	 * Only the fields are nulled; the click listeners stay attached to the views and still
	 * reference target.
	 */
	@Override
	public void unbind(T target) {
		target.titleStr = null;
		target.couponImg = null;
		target.defaultImg = null;
		target.title = null;
		target.regionAddress = null;
		target.address = null;
		target.beginDate = null;
		target.endDate = null;
		target.actUrl = null;
		target.type = null;
		target.remark = null;
		target.isCheck = null;
	}
}
