/*
 * Looks up five views by id in a StoredActivity's layout source, casts each to the type of its
 * target field and assigns it, then clears those same fields on unbind. bind has to run before the
 * activity reads any of these fields, and the quoted field text is the description passed along to
 * the finder for its error message.
 */
package com.talvonia.tryshopping.x_ui.member.chognzhi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class StoredActivity$$ViewBinder<T extends com.talvonia.tryshopping.x_ui.member.chognzhi.StoredActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view for the id, then castView
   * converts it to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.tv_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.iv_sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mGrad'");
    target.mGrad = finder.castView(view, R.id.tv_rank, "field 'mGrad'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.tv_submit, "field 'submit'");
  }

  /**
   * Nulls exactly the five fields bind assigned, so the activity stops holding its views after
   * teardown.
   */
  @Override public void unbind(T target) {
    target.mName = null;
    target.mPhone = null;
    target.mSex = null;
    target.mGrad = null;
    target.submit = null;
  }
}
