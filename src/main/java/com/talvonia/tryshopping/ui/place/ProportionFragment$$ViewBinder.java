/*
 * Connects ProportionFragment to its layout. bind finds the proportion and staff name text views
 * and sends taps on the submit view to the fragment's onClick, and unbind clears the two view
 * fields after the base class unbinds.
 */
package com.talvonia.tryshopping.ui.place;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class ProportionFragment$$ViewBinder<T extends ProportionFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the layout lacks the id, so the layout must contain all three
    // views.
    view = finder.findRequiredView(source, R.id.tv_proportion, "field 'tvProportion'");
    target.tvProportion = finder.castView(view, R.id.tv_proportion, "field 'tvProportion'");
    view = finder.findRequiredView(source, R.id.tv_staffName, "field 'tvStaffName'");
    target.tvStaffName = finder.castView(view, R.id.tv_staffName, "field 'tvStaffName'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    // The debouncing listener drops taps that follow too closely on a handled one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvProportion = null;
    target.tvStaffName = null;
  }
}
