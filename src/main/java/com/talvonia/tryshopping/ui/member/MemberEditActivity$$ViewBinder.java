/*
 * Looks up the five views of the member edit screen by id in the given source and assigns each to
 * the matching field of the target activity. unbind sets those same fields back to null. Every
 * lookup is required, so a layout missing any of these ids makes bind fail.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class MemberEditActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.member.MemberEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_other, "field 'llOther'");
    target.llOther = finder.castView(view, R.id.ll_other, "field 'llOther'");
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.rb_man, "field 'rbMan'");
    target.rbMan = finder.castView(view, R.id.rb_man, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.rb_woman, "field 'rbWoman'");
    target.rbWoman = finder.castView(view, R.id.rb_woman, "field 'rbWoman'");
  }

  /**
   * Clears exactly the five fields that bind set, so the activity no longer refers to the views
   * afterwards.
   */
  @Override
  public void unbind(T target) {
    target.llOther = null;
    target.llSex = null;
    target.etInput = null;
    target.rbMan = null;
    target.rbWoman = null;
  }
}
