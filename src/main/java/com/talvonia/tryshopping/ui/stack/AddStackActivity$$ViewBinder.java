/*
 * Binds the add/edit screen's views to AddStackActivity. bind looks up four views by id and stores
 * them in the activity's fields. It wires the save and type views to OnClick_Save and
 * OnClick_TYPE. unbind clears the four view fields.
 */
package com.talvonia.tryshopping.ui.stack;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AddStackActivity$$ViewBinder<T extends AddStackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so every
    // one of these views must exist in stack_add.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleStr'");
    target.titleStr = finder.castView(view, R.id.tv_title, "field 'titleStr'");
    view = finder.findRequiredView(source, R.id.tv_selectedType, "field 'selectedType'");
    target.selectedType = finder.castView(view, R.id.tv_selectedType, "field 'selectedType'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'title'");
    target.title = finder.castView(view, R.id.et_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.tv_save, "method 'OnClick_Save'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Save();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_type, "method 'OnClick_TYPE'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_TYPE();
      }
    });
  }

  /**
   * Only the view fields are nulled here; the click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.titleStr = null;
    target.selectedType = null;
    target.title = null;
    target.remark = null;
  }
}
