/*
 * Binds the member header views of a CommonAddDetailFragment (name, phone, sex icon, address and
 * count), each looked up by id and cast to the field's type; findRequiredView fails if any id is
 * missing from the layout.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class CommonAddDetailFragment$$ViewBinder<T extends CommonAddDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.tv_name, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'memberPhone'");
    target.memberPhone = finder.castView(view, R.id.tv_phone, "field 'memberPhone'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'memberSex'");
    target.memberSex = finder.castView(view, R.id.iv_sex, "field 'memberSex'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'memberAddress'");
    target.memberAddress = finder.castView(view, R.id.tv_address, "field 'memberAddress'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'count'");
    target.count = finder.castView(view, R.id.tv_count, "field 'count'");
  }

  /**
   * Clears all five references so the fragment holds no views after unbind.
   */
  @Override public void unbind(T target) {
    target.memberName = null;
    target.memberPhone = null;
    target.memberSex = null;
    target.memberAddress = null;
    target.count = null;
  }
}
