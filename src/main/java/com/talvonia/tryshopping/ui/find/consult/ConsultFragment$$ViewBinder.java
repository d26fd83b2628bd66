/*
 * Binds the swipe refresh layout with id sr_refresh into ConsultFragment.refresh after the parent
 * binder has bound the inherited list views, and clears it again on unbind.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class ConsultFragment$$ViewBinder<T extends ConsultFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // A required lookup is used, so the content layout must contain sr_refresh or binding fails.
    view = (View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.refresh = null;
  }
}
