/*
 * Wires AboutActivity's layout into the activity. bind finds the logo container, version label and
 * text body by id, stores them in the target's fields, and puts a click handler on the share icon
 * that calls OnClick_Fxiang; unbind clears the three fields again.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_logo, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_logo, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'versionCode'");
    target.versionCode = finder.castView(view, R.id.tv_version, "field 'versionCode'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    // The share icon is looked up only to receive the listener, and no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_fengxiang, "method 'OnClick_Fxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Fxiang();
      }
    });
  }

  @Override public void unbind(T target) {
    target.linearLayout = null;
    target.versionCode = null;
    target.content = null;
  }
}
