/*
 * Wires SupplierDetailActivity's views and click handlers from its layout. bind looks up each
 * required view by id, casts it into the matching activity field, and attaches debounced click
 * listeners that call the activity's handler methods. unbind clears the view fields again. bind
 * must run after the layout is inflated, because every lookup here is required and fails when an
 * id is missing from the layout.
 */
package com.talvonia.tryshopping.ui.purchase.supplier;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class SupplierDetailActivity$$ViewBinder<T extends SupplierDetailActivity> implements
		ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_name, "field 'title'");
		target.title = finder.castView(view, R.id.tv_name, "field 'title'");
		view = finder.findRequiredView(source, R.id.tv_isEnable, "field 'isEnable'");
		target.isEnable = finder.castView(view, R.id.tv_isEnable, "field 'isEnable'");
		view = finder.findRequiredView(source, R.id.tv_guideName, "field 'createName'");
		target.createName = finder.castView(view, R.id.tv_guideName, "field 'createName'");
		view = finder.findRequiredView(source, R.id.tv_registerDate, "field 'registerDate'");
		target.registerDate = finder.castView(view, R.id.tv_registerDate, "field 'registerDate'");
		view = finder.findRequiredView(source, R.id.tv_uniName, "field 'uniName'");
		target.uniName = finder.castView(view, R.id.tv_uniName, "field 'uniName'");
		view = finder.findRequiredView(source, R.id.tv_uniPhone, "field 'uniPhone'");
		target.uniPhone = finder.castView(view, R.id.tv_uniPhone, "field 'uniPhone'");
		view = finder.findRequiredView(source, R.id.tv_Address, "field 'address'");
		target.address = finder.castView(view, R.id.tv_Address, "field 'address'");
		view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
		target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
		// ll_showDesc is both a field and a click target, so the same view reference is cast into
		// showDesc and then given the listener that reopens the side content.
		view = finder.findRequiredView(source, R.id.ll_showDesc, "field 'showDesc' and method 'OnClick_ShowDesc'");
		target.showDesc = finder.castView(view, R.id.ll_showDesc, "field 'showDesc'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_ShowDesc();
			}
		});
		view = finder.findRequiredView(source, R.id.ll_desc, "field 'desc'");
		target.desc = finder.castView(view, R.id.ll_desc, "field 'desc'");
		// ll_phone and ll_toWhere are looked up only to attach listeners; no field keeps them,
		// which is why unbind does not touch them.
		view = finder.findRequiredView(source, R.id.ll_phone, "method 'OnClick_Call'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_Call();
			}
		});
		view = finder.findRequiredView(source, R.id.ll_toWhere, "method 'OnClick_Where'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_Where();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.title = null;
		target.isEnable = null;
		target.createName = null;
		target.registerDate = null;
		target.uniName = null;
		target.uniPhone = null;
		target.address = null;
		target.remark = null;
		target.showDesc = null;
		target.desc = null;
	}
}
