/*
 * Connects the activity's eight view fields and three click handlers to the views of its layout.
 * bind looks up each id through the finder, casts the view into the matching field and wraps the
 * three click targets in debouncing listeners that call back into the activity. unbind clears only
 * the eight fields and leaves the listeners attached.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class MemberIntegraGoodMoreSpecSelectActivity$$ViewBinder<T extends MemberIntegraGoodMoreSpecSelectActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_headImg, "field 'headImg'");
		target.headImg = finder.castView(view, R.id.iv_headImg, "field 'headImg'");
		view = finder.findRequiredView(source, R.id.tv_gName, "field 'gName'");
		target.gName = finder.castView(view, R.id.tv_gName, "field 'gName'");
		view = finder.findRequiredView(source, R.id.tv_price_s, "field 'gPrice'");
		target.gPrice = finder.castView(view, R.id.tv_price_s, "field 'gPrice'");
		view = finder.findRequiredView(source, R.id.tv_price_c, "field 'costPrice'");
		target.costPrice = finder.castView(view, R.id.tv_price_c, "field 'costPrice'");
		view = finder.findRequiredView(source, R.id.tv_saleQ, "field 'saleCount'");
		target.saleCount = finder.castView(view, R.id.tv_saleQ, "field 'saleCount'");
		view = finder.findRequiredView(source, R.id.ll_size, "field 'lSize'");
		target.lSize = finder.castView(view, R.id.ll_size, "field 'lSize'");
		view = finder.findRequiredView(source, R.id.ll_cs, "field 'csLinear'");
		target.csLinear = finder.castView(view, R.id.ll_cs, "field 'csLinear'");
		view = finder.findRequiredView(source, R.id.tv_tcount, "field 'gCount'");
		target.gCount = finder.castView(view, R.id.tv_tcount, "field 'gCount'");
		// Both this view and iv_closeG end up calling finish() in the activity, so either one
		// closes the page.
		view = finder.findRequiredView(source, R.id.finish, "method 'OnClick_Finish'");
		// The debouncing base class drops rapid repeat taps, so a double tap on submit does not
		// start two redemptions at once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_Finish();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_closeG, "method 'OnClick_Hide'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_Hide();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_ok'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_ok();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.headImg = null;
		target.gName = null;
		target.gPrice = null;
		target.costPrice = null;
		target.saleCount = null;
		target.lSize = null;
		target.csLinear = null;
		target.gCount = null;
	}
}
