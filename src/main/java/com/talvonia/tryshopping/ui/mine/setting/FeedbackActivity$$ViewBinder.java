/*
 * Connects FeedbackActivity to its layout. The remark input is found by id and stored in the
 * target, and the submit button gets a debounced click listener that calls OnClick_Submit; unbind
 * clears only the remark field and leaves the listener in place.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.et_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.remark = null;
  }
}
