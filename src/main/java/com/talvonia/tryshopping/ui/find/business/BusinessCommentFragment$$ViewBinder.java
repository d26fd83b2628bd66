/*
 * Binds the comment count text and the comment input field of BusinessCommentFragment on top of
 * the list views bound by the parent binder. bind calls super first so the base fields are set
 * before these two. unbind clears these two fields and then lets the parent clear its own.
 */
package com.talvonia.tryshopping.ui.find.business;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class BusinessCommentFragment$$ViewBinder<T extends BusinessCommentFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'count'");
    target.count = finder.castView(view, R.id.tv_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.et_context, "field 'context'");
    target.context = finder.castView(view, R.id.et_context, "field 'context'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.count = null;
    target.context = null;
  }
}
