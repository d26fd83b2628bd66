/*
 * Binds RestPwdActivity's two password inputs to pwd and loginPwd, and gives the submit button a
 * debounced listener that calls OnClick_Sub; unbind nulls both input fields. The submit button is
 * looked up only for its listener and is not stored.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class RestPwdActivity$$ViewBinder<T extends RestPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.et_pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.et_loginPwd, "field 'loginPwd'");
    target.loginPwd = finder.castView(view, R.id.et_loginPwd, "field 'loginPwd'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Sub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Sub();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pwd = null;
    target.loginPwd = null;
  }
}
