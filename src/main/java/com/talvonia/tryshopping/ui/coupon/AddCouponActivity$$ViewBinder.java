/*
 * Binds the views of AddCouponActivity's layout to its fields and sends their clicks to its
 * handler methods. bind looks up each id with findRequiredView, casts it to the field's type and,
 * for clickable views, attaches a DebouncingOnClickListener that calls the matching OnClick_
 * method. unbind clears the same fields afterwards. bind has to run after the layout is set and
 * before the activity reads any of these fields, which are null until then.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * Writes the activity's package-private fields directly, so those fields must stay non-private and
 * this class must stay in the same package as the activity.
 */
public class AddCouponActivity$$ViewBinder<T extends AddCouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches. Each description string names the field or method,
   * so a missing id fails with a readable message; findRequiredView throws rather than returning
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleStr'");
    target.titleStr = finder.castView(view, R.id.tv_title, "field 'titleStr'");
    view = finder.findRequiredView(source, R.id.iv_couponImg, "field 'couponImg' and method 'OnClick_CouponImg'");
    target.couponImg = finder.castView(view, R.id.iv_couponImg, "field 'couponImg'");
    // The debouncing listener drops clicks that come in before the first one has been handled, so
    // a quick double tap does not open the picker dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_CouponImg();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_defaultImg, "field 'defaultImg' and method 'OnClick_DefaultImge'");
    target.defaultImg = finder.castView(view, R.id.rl_defaultImg, "field 'defaultImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_DefaultImge();
      }
    });
    view = finder.findRequiredView(source, R.id.et_title, "field 'title'");
    target.title = finder.castView(view, R.id.et_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'money'");
    target.money = finder.castView(view, R.id.et_money, "field 'money'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'number'");
    target.number = finder.castView(view, R.id.et_number, "field 'number'");
    view = finder.findRequiredView(source, R.id.et_minPrice, "field 'minPrice'");
    target.minPrice = finder.castView(view, R.id.et_minPrice, "field 'minPrice'");
    view = finder.findRequiredView(source, R.id.tv_beginDate, "field 'beginDate' and method 'OnClick_BeginDate'");
    target.beginDate = finder.castView(view, R.id.tv_beginDate, "field 'beginDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_BeginDate();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endDate, "field 'endDate' and method 'OnClick_EndDate'");
    target.endDate = finder.castView(view, R.id.tv_endDate, "field 'endDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_EndDate();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.iv_isCheck, "field 'isCheck' and method 'OnClick_IsCheck'");
    target.isCheck = finder.castView(view, R.id.iv_isCheck, "field 'isCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_IsCheck();
      }
    });
    // tv_save is bound only for its click, so the activity has no field for it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'OnClick_Save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Save();
      }
    });
  }

  /**
   * Nulls each of the eleven fields that bind assigned, dropping the activity's references to the
   * views. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleStr = null;
    target.couponImg = null;
    target.defaultImg = null;
    target.title = null;
    target.money = null;
    target.number = null;
    target.minPrice = null;
    target.beginDate = null;
    target.endDate = null;
    target.remark = null;
    target.isCheck = null;
  }
}
