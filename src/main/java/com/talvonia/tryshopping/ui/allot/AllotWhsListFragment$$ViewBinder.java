/*
 * Binds the warehouse list fragment's views onto its fields after the parent binder has bound the
 * inherited ones, and clears them again on unbind. The query and return image views both send
 * their clicks to the fragment's single onClick through a debouncing listener.
 */
package com.talvonia.tryshopping.ui.allot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class AllotWhsListFragment$$ViewBinder<T extends AllotWhsListFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the inherited list views are set before these fields are.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a renamed
    // id shows up at bind time.
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'layout'");
    target.layout = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'layout'");
    view = finder.findRequiredView(source, R.id.iv_query, "field 'iv_query' and method 'onClick'");
    target.iv_query = (ImageView) finder.castView(view, R.id.iv_query, "field 'iv_query'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_return, "field 'iv_return' and method 'onClick'");
    target.iv_return = (ImageView) finder.castView(view, R.id.iv_return, "field 'iv_return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_Search, "field 'et_Search'");
    target.et_Search = (EditText) finder.castView(view, R.id.et_Search, "field 'et_Search'");
  }

  @Override
  public void unbind(T target) {
    // The parent unbind clears the inherited fields as well as these four.
    super.unbind(target);
    target.layout = null;
    target.iv_query = null;
    target.iv_return = null;
    target.et_Search = null;
  }
}
