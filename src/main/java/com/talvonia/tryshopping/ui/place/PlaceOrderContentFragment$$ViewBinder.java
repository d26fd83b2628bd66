/*
 * Binds the fragment's content TextView from the view with id content, after the parent
 * list-fragment binder's own bindings. On unbind, the parent unbinds first and then the content
 * field is cleared.
 */
package com.talvonia.tryshopping.ui.place;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class PlaceOrderContentFragment$$ViewBinder<T extends PlaceOrderContentFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.content = null;
  }
}
