/*
 * Connects the login layout to LoginActivity's fields and handlers. bind looks up each view by id
 * in source, casts it into the matching field on target, and for some views attaches a text
 * watcher or a click listener that calls back into the activity. unbind sets the same ten fields
 * back to null. The activity's fields are usable only between these two calls.
 */
package com.talvonia.tryshopping.x_ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * Generic over T so any LoginActivity subclass can be bound by the same code.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each listener must be attached right after its
    // own lookup, before view is reassigned.
    View view;
    // findRequiredView fails if the id is absent from the layout; the description text names the
    // field and method for that failure message.
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mobile' and method 'OnTextChanged_ShowDel'");
    // castView converts the view to the field's declared type, so a layout view of another class
    // fails here rather than later.
    target.mobile = finder.castView(view, R.id.et_mobile, "field 'mobile'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        // Only afterTextChanged forwards, so the delete-icon check runs once per edit, including
        // the setText calls made in initView and OnClick_Del.
        target.OnTextChanged_ShowDel();
      }
    });
    view = finder.findRequiredView(source, R.id.et_loginWord, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.et_loginWord, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.iv_showPwd, "field 'showPwd' and method 'OnClick_ClearPwd'");
    target.showPwd = finder.castView(view, R.id.iv_showPwd, "field 'showPwd'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run a handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_ClearPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "field 'del' and method 'OnClick_Del'");
    target.del = finder.castView(view, R.id.iv_del, "field 'del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Del();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'layout' and method 'OnClick_Submit'");
    target.layout = finder.castView(view, R.id.ll_submit, "field 'layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Submit();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subTxt, "field 'subTxt'");
    target.subTxt = finder.castView(view, R.id.tv_subTxt, "field 'subTxt'");
    view = finder.findRequiredView(source, R.id.ll_register, "field 'register' and method 'OnClick_Register'");
    target.register = finder.castView(view, R.id.ll_register, "field 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Register();
      }
    });
    // Bound as a field only; no handler is attached to this view.
    view = finder.findRequiredView(source, R.id.ll_demo_submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.ll_demo_submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.tv_restPwd, "field 'restPwd' and method 'OnClick_Rest'");
    target.restPwd = finder.castView(view, R.id.tv_restPwd, "field 'restPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Rest();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_remeberpsw, "field 'ivRemeberpsw' and method 'onClick_RemeberPsw'");
    target.ivRemeberpsw = finder.castView(view, R.id.iv_remeberpsw, "field 'ivRemeberpsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_RemeberPsw();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind filled, so the activity no longer holds these views after
    // unbind.
    target.mobile = null;
    target.pwd = null;
    target.showPwd = null;
    target.del = null;
    target.layout = null;
    target.subTxt = null;
    target.register = null;
    target.submit = null;
    target.restPwd = null;
    target.ivRemeberpsw = null;
  }
}
