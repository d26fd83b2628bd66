/*
 * Connects MyStoreActivity's annotated view fields and click handlers to the inflated layout,
 * using ButterKnife's generated-binder contract. bind looks up each view by id, casts it to the
 * field's declared type and assigns it to the activity, then attaches click listeners that forward
 * to the activity's OnClick_ methods. unbind later clears only the field references. The two
 * methods are meant to be paired: bind after the layout exists, unbind when the views are
 * released.
 */
package com.talvonia.tryshopping.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * T is bounded by MyStoreActivity so every assignment reaches the activity's package-private
 * fields directly, which works only because both classes share a package.
 */
public class MyStoreActivity$$ViewBinder<T extends MyStoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its quoted description if the id is absent from source,
   * so a layout change that drops or renames one of these ids breaks binding for the whole screen
   * rather than leaving a single null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_headImg, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.iv_headImg, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.iv_companyImg, "field 'companyImg'");
    target.companyImg = finder.castView(view, R.id.iv_companyImg, "field 'companyImg'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.tv_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'addr'");
    target.addr = finder.castView(view, R.id.tv_addr, "field 'addr'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.auditStatus, "field 'auditStatus'");
    target.auditStatus = finder.castView(view, R.id.auditStatus, "field 'auditStatus'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl_bottom, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleCompanyName'");
    target.titleCompanyName = finder.castView(view, R.id.tv_title, "field 'titleCompanyName'");
    view = finder.findRequiredView(source, R.id.ll_couponInfo, "field 'couponInfo'");
    target.couponInfo = finder.castView(view, R.id.ll_couponInfo, "field 'couponInfo'");
    view = finder.findRequiredView(source, R.id.ll_activityInfo, "field 'activityInfo'");
    target.activityInfo = finder.castView(view, R.id.ll_activityInfo, "field 'activityInfo'");
    view = finder.findRequiredView(source, R.id.ll_goodsInfo, "field 'goodsInfo'");
    target.goodsInfo = finder.castView(view, R.id.ll_goodsInfo, "field 'goodsInfo'");
    view = finder.findRequiredView(source, R.id.ll_demosInfo, "field 'demoInfo'");
    target.demoInfo = finder.castView(view, R.id.ll_demosInfo, "field 'demoInfo'");
    view = finder.findRequiredView(source, R.id.tv_manage_type, "field 'manage_type'");
    target.manage_type = finder.castView(view, R.id.tv_manage_type, "field 'manage_type'");
    // This id is both stored in showDesc and given a click handler, so its description names both
    // uses for the error message.
    view = finder.findRequiredView(source, R.id.ll_showDesc, "field 'showDesc' and method 'OnClick_ShowDesc'");
    target.showDesc = finder.castView(view, R.id.ll_showDesc, "field 'showDesc'");
    // The debouncing listener swallows a rapid repeat click, so a double tap does not run
    // OnClick_ShowDesc twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_ShowDesc();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.ll_desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // From here on, views are only looked up to attach a click handler and are never stored on the
    // activity, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_callPhone, "method 'OnClick_Phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Phone();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_allcoupon, "method 'OnClick_AllCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_AllCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_allActivity, "method 'OnClick_AllActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_AllActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_allGoods, "method 'OnClick_AllGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_AllGoods();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_allDemo, "method 'OnClick_AllDemo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_AllDemo();
      }
    });
    // Tapping this view opens the share-channel dialog through OnClick_Fxiang, which then fires a
    // ShareTask for the chosen channel.
    view = finder.findRequiredView(source, R.id.iv_fengxiang, "method 'OnClick_Fxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Fxiang();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_toWhere, "method 'OnClick_toWhere'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_toWhere();
      }
    });
  }

  /**
   * Nulls all 16 fields set in bind but leaves the eight click listeners attached to their views,
   * so the views stay referenced through the captured target until they themselves are discarded.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.companyImg = null;
    target.phone = null;
    target.addr = null;
    target.time = null;
    target.auditStatus = null;
    target.relativeLayout = null;
    target.titleCompanyName = null;
    target.couponInfo = null;
    target.activityInfo = null;
    target.goodsInfo = null;
    target.demoInfo = null;
    target.manage_type = null;
    target.showDesc = null;
    target.desc = null;
    target.scrollView = null;
  }
}
