/*
 * Binds the complaint fragment's views by id once the parent binder has run. The refresh layout
 * and the title label are stored in fragment fields. The add button gets a debounced click handler
 * that calls OnClick_Add. Unbinding nulls only those two fields.
 */
package com.talvonia.tryshopping.ui.service.complain;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ComplainFragment$$ViewBinder<T extends com.talvonia.tryshopping.ui.service.complain.ComplainFragment> extends com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.tv_titleName, "field 'titleName'");
    // The button is looked up only to attach the listener and is never stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_addBtn, "method 'OnClick_Add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick_Add();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.refresh = null;
    target.titleName = null;
  }
}
