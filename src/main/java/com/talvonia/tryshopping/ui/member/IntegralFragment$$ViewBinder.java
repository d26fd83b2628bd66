/*
 * Binds the points fragment's views after the base list binder has run. It puts the required
 * sr_refresh view into refresh and tv_integralTotal into integralTotal. unbind runs the base
 * unbind, then nulls both fields.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class IntegralFragment$$ViewBinder<T extends IntegralFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout, and the field name passed
    // here appears in the message.
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_integralTotal, "field 'integralTotal'");
    target.integralTotal = finder.castView(view, R.id.tv_integralTotal, "field 'integralTotal'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.refresh = null;
    target.integralTotal = null;
  }
}
