/*
 * Binds TradesFragment's views once the base list binder has run. Each of the five fields is
 * looked up by resource id as a required view and cast to the field's type, and the common_filter
 * view gets a click listener that calls OnClick_Filter. unbind clears the same five fields after
 * the base unbind. The fields are assigned directly, so TradesFragment must keep them non-private
 * in this package.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class TradesFragment$$ViewBinder<T extends TradesFragment> extends ItemListFragment$$ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Runs the base binder first so the list views it owns are bound before these fields are
		// set.
		super.bind(finder, target, source);

		View view;
		// If the layout has no view with the id, the lookup fails and its message includes the
		// quoted field description.
		view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
		target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
		view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
		target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
		view = finder.findRequiredView(source, R.id.tv_noData, "field 'tv_noData'");
		target.tv_noData = finder.castView(view, R.id.tv_noData, "field 'tv_noData'");
		view = finder. findRequiredView(source, R.id.filter_img, "field 'filterImg'");
		target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
		view = finder. findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
		target. filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
		view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
		// DebouncingOnClickListener ignores repeat clicks that come too quickly, so a double tap
		// starts the filter screen only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick_Filter();
			}
		});
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.tvCount = null;
		target.tvTotal = null;
		target.tv_noData = null;
		target.filterImg = null;
		target.filterTxt = null;
	}

}
