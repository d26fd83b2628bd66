/*
 * Binds FindPwdActivity's phone input, code input and send button to its fields. It also hooks two
 * debounced click handlers: the send button calls OnClick_Send and the submit button calls
 * OnClick_submit. unbind clears the three fields but leaves the listeners attached.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.et_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'msg'");
    target.msg = finder.castView(view, R.id.et_message, "field 'msg'");
    // A single lookup of the send view serves two uses: it is stored as a field so the activity
    // can hand it to its timer, and it is the target of a click.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'OnClick_Send'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Send();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.msg = null;
    target.tvSend = null;
  }
}
