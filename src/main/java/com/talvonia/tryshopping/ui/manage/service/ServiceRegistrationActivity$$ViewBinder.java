/*
 * Connects the views of a ServiceRegistrationActivity layout to that activity's fields and
 * handlers using ButterKnife's Finder. bind looks up each required view by id and casts it into
 * the matching field. It also adds a text watcher on the price field that calls OnClick_OnChanged,
 * and debounced click listeners on four containers that call the activity's handlers. unbind later
 * clears the view fields, and the listeners keep holding the target that bind captured.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ServiceRegistrationActivity$$ViewBinder<T extends ServiceRegistrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the description
    // string names the field and method so that failure says what it was looking for.
    view = finder.findRequiredView(source, R.id.et_price, "field 'price' and method 'OnClick_OnChanged'");
    target.price = finder.castView(view, R.id.et_price, "field 'price'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
          // afterTextChanged runs after every edit, including deleting all text, so the total
          // label is recomputed on each keystroke rather than on focus loss.
          target.OnClick_OnChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'total'");
    target.total = finder.castView(view, R.id.tv_total, "field 'total'");
    // Binding is by id, not by name: LoginName receives tv_guideName, and the make* fields receive
    // the tv_my* views.
    view = finder.findRequiredView(source, R.id.tv_guideName, "field 'LoginName'");
    target.LoginName = finder.castView(view, R.id.tv_guideName, "field 'LoginName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.tv_name, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'memberPhone'");
    target.memberPhone = finder.castView(view, R.id.tv_phone, "field 'memberPhone'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'memberSex'");
    target.memberSex = finder.castView(view, R.id.iv_sex, "field 'memberSex'");
    view = finder.findRequiredView(source, R.id.tv_myName, "field 'makeMember'");
    target.makeMember = finder.castView(view, R.id.tv_myName, "field 'makeMember'");
    view = finder.findRequiredView(source, R.id.tv_myPhone, "field 'makePhone'");
    target.makePhone = finder.castView(view, R.id.tv_myPhone, "field 'makePhone'");
    view = finder.findRequiredView(source, R.id.tv_myAddress, "field 'makeAddress'");
    target.makeAddress = finder.castView(view, R.id.tv_myAddress, "field 'makeAddress'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tType'");
    target.tType = finder.castView(view, R.id.tv_type, "field 'tType'");
    // The submit view and the three containers below are only given listeners and are not stored,
    // so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick_Submit();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_memberInfo, "method 'OnClick_MemberInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick_MemberInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_make_member, "method 'OnClick_MakeMember'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick_MakeMember();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_serviceType, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven fields assigned in bind are nulled here; the watcher and click listeners
    // stay on the views.
    target.price = null;
    target.remark = null;
    target.total = null;
    target.LoginName = null;
    target.memberName = null;
    target.memberPhone = null;
    target.memberSex = null;
    target.makeMember = null;
    target.makePhone = null;
    target.makeAddress = null;
    target.tType = null;
  }
}
