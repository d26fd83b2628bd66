/*
 * Binds TrainComFragment's count and context fields to tv_count and et_context after the base
 * ItemListFragment binding runs, and clears both fields again on unbind.
 */
package com.talvonia.tryshopping.ui.find.train;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class TrainComFragment$$ViewBinder<T extends com.talvonia.tryshopping.ui.find.train.TrainComFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs first, so the list views it owns are set before these fields.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a missing
    // view shows up at bind time.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'count'");
    target.count = finder.castView(view, R.id.tv_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.et_context, "field 'context'");
    target.context = finder.castView(view, R.id.et_context, "field 'context'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Clears the references so the fragment holds no views after unbind.
    target.count = null;
    target.context = null;
  }
}
