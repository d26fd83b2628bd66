/*
 * Attaches the views of CommonRecordActivity's layout to its view fields and connects three click
 * areas to its handler methods. bind looks up each required view by id, casts it to the field's
 * type and assigns it. The views for tv_next, ll_allSelect and ll_memberInfo also get debounced
 * listeners that call OnClick_Next, OnClick_SelectAll and OnClick_MemberInfo. unbind sets the
 * fields back to null, so the activity's view fields hold views only between these two calls.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * The type parameter accepts CommonRecordActivity or any subclass, so the same binder fills the
 * inherited fields of a subclass too.
 */
public class CommonRecordActivity$$ViewBinder<T extends CommonRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // field or method in that error. Every field bound here is therefore non-null after bind
    // returns.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.tv_name, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'memberPhone'");
    target.memberPhone = finder.castView(view, R.id.tv_phone, "field 'memberPhone'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'memberSex'");
    target.memberSex = finder.castView(view, R.id.iv_sex, "field 'memberSex'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'memberAddress'");
    target.memberAddress = finder.castView(view, R.id.tv_address, "field 'memberAddress'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'integrals'");
    target.integrals = finder.castView(view, R.id.tv_integral, "field 'integrals'");
    view = finder.findRequiredView(source, R.id.tv_integralTitle, "field 'integralTitle'");
    target.integralTitle = finder.castView(view, R.id.tv_integralTitle, "field 'integralTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'count'");
    target.count = finder.castView(view, R.id.tv_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.tv_selectGoods, "field 'selectGoods'");
    target.selectGoods = finder.castView(view, R.id.tv_selectGoods, "field 'selectGoods'");
    view = finder.findRequiredView(source, R.id.iv_selectAll, "field 'selectAll'");
    target.selectAll = finder.castView(view, R.id.iv_selectAll, "field 'selectAll'");
    view = finder.findRequiredView(source, R.id.ll_goods, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_goods, "field 'linearLayout'");
    // The tv_next view is both stored as showText and used as the Next click target, so a single
    // lookup serves both, and its message names the two uses.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'showText' and method 'OnClick_Next'");
    target.showText = finder.castView(view, R.id.tv_next, "field 'showText'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a fast double tap does not start the registration screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Next();
      }
    });
    // ll_allSelect and ll_memberInfo are looked up only to receive listeners and are not stored in
    // any field.
    view = finder.findRequiredView(source, R.id.ll_allSelect, "method 'OnClick_SelectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_SelectAll();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_memberInfo, "method 'OnClick_MemberInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_MemberInfo();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.memberName = null;
    target.memberPhone = null;
    target.memberSex = null;
    target.memberAddress = null;
    target.integrals = null;
    target.integralTitle = null;
    target.count = null;
    target.selectGoods = null;
    target.selectAll = null;
    target.linearLayout = null;
    target.showText = null;
  }
}
