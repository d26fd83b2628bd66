/*
 * Binds TrunGiftIndexFragment. The parent binder binds the list views first, then a tap on the
 * R.id.tv_submit view calls target.onClick through a DebouncingOnClickListener, which drops a
 * click that arrives right after another.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class TrunGiftIndexFragment$$ViewBinder<T extends TrunGiftIndexFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      }
    );
  }

  @Override
  public void unbind(T target) {
    // Only the parent's bindings are released; the submit listener stays on its view.
    super.unbind(target);

  }
}
