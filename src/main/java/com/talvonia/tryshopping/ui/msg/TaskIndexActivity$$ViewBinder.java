/*
 * Binds five views of TaskIndexActivity to its fields through ButterKnife: the tab host under the
 * platform id, the view pager and three count labels. It has no parent binder, so it binds and
 * clears every field itself.
 */
package com.talvonia.tryshopping.ui.msg;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class TaskIndexActivity$$ViewBinder<T extends TaskIndexActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The tab host is looked up by the platform id android.R.id.tabhost rather than an app id,
		// so the layout must declare it with @android:id/tabhost.
		view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabhost'");
		target.tabhost = finder.castView(view, android.R.id.tabhost, "field 'tabhost'");
		view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
		target.pager = finder.castView(view, R.id.pager, "field 'pager'");
		view = finder.findRequiredView(source, R.id.tv_num_delivery, "field 'tv_num_delivery'");
		target.tv_num_delivery = finder.castView(view, R.id.tv_num_delivery, "field 'tv_num_delivery'");
		view = finder.findRequiredView(source, R.id.tv_num_finish, "field 'tv_num_finish'");
		target.tv_num_finish = finder.castView(view, R.id.tv_num_finish, "field 'tv_num_finish'");
		view = finder.findRequiredView(source, R.id.tv_num_install, "field 'tv_num_install'");
		target.tv_num_install = finder.castView(view, R.id.tv_num_install, "field 'tv_num_install'");
	}

	@Override
	public void unbind(T target) {
		// Nulling each field on unbind drops this activity's references to the bound views.
		target.tabhost = null;
		target.pager = null;
		target.tv_num_delivery = null;
		target.tv_num_finish = null;
		target.tv_num_install = null;
	}
}
