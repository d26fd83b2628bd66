/*
 * Connects the submit view in a SelectIdFragment layout to its onClick_submit handler after the
 * parent binder has run. It uses a debouncing listener so that quick repeated taps do not call the
 * handler over and over.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class SelectIdFragment$$ViewBinder<T extends SelectIdFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick_submit();
      }
    });
  }

  /**
   * Nothing else was bound here, so only the parent binder's unbinding runs.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
