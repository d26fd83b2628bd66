/*
 * Hooks two clicks in an AddServiceActivity: the member-list row calls OnClick_MemberList and the
 * scan icon calls OnClick_scanCode, each through a DebouncingOnClickListener that drops repeat
 * clicks arriving in quick succession.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AddServiceActivity$$ViewBinder<T extends AddServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_memberList, "method 'OnClick_MemberList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_MemberList();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scanCode, "method 'OnClick_scanCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_scanCode();
      }
    });
  }

  /**
   * No fields are held, so there is nothing to clear.
   */
  @Override public void unbind(T target) {
  }
}
