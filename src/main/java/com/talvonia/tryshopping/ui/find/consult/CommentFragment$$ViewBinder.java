/*
 * Extends the parent list-fragment binder. bind first lets the superclass bind its own views, then
 * finds the refresh layout, the comment-count text and the comment input by id and stores them in
 * the fragment. unbind calls the superclass and then nulls the same three fields.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class CommentFragment$$ViewBinder<T extends CommentFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'count'");
    target.count = finder.castView(view, R.id.tv_count, "field 'count'");
    // Each lookup uses findRequiredView, so a layout that lacks any of these ids fails during
    // bind.
    view = finder.findRequiredView(source, R.id.et_context, "field 'context'");
    target.context = finder.castView(view, R.id.et_context, "field 'context'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.refresh = null;
    target.count = null;
    target.context = null;
  }
}
