/*
 * Binds MaterialToolbarFragment's search box to its field and routes taps on the query view to
 * OnClick_Query through a debouncing listener. unbind clears only search, because the query view
 * is never stored. The class implements ViewBinder directly, so no parent binding runs.
 */
package com.talvonia.tryshopping.ui.purchase.material;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class MaterialToolbarFragment$$ViewBinder<T extends MaterialToolbarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.query, "method 'OnClick_Query'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Query();
      }
    });
  }

  @Override public void unbind(T target) {

    target.search = null;
  }
}
