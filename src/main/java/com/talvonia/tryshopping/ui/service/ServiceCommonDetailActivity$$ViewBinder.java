/*
 * Connects the detail screen's fields to the views in its layout and sends four click targets to
 * the screen's handlers. bind looks up each view by id in the given source, casts it to the
 * field's type and stores it; unbind clears those same nine fields. bind must run before the
 * screen touches any bound field.
 */
package com.talvonia.tryshopping.ui.service;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ServiceCommonDetailActivity$$ViewBinder<T extends ServiceCommonDetailActivity> implements ButterKnife.ViewBinder<T> {

  public ServiceCommonDetailActivity$$ViewBinder() {
  }

  /**
   * Each findRequiredView call takes a description such as "field 'headImg'", which names the
   * field or method in the error raised when the id is missing from the layout. castView then
   * converts the found view to the type of the field it is assigned to.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_headImg, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.iv_headImg, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.piv_logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.piv_logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.tv_intro, "field 'intro'");
    view = finder.findRequiredView(source, R.id.tv_linkName, "field 'linkName'");
    target.linkName = finder.castView(view, R.id.tv_linkName, "field 'linkName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.tv_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'address'");
    target.address = finder.castView(view, R.id.tv_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'zan'");
    target.zan = finder.castView(view, R.id.iv_zan, "field 'zan'");
    view = finder.findRequiredView(source, R.id.wv_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv_webView, "field 'webView'");
    // The follow area, share icon, call area and location area each get a
    // DebouncingOnClickListener, which guards against repeated rapid taps triggering a handler
    // twice. Each listener ignores the clicked view and calls a method with no arguments on the
    // target.
    view = finder.findRequiredView(source, R.id.ll_attention, "method 'OnClick_attention'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick_attention();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_fengxiang, "method 'OnClick_FengXiang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick_FengXiang();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_callPhone, "method 'OnClick_Phone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick_Phone();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_toWhere, "method 'OnClick_toWhere'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick_toWhere();
        }
      });
  }

  /**
   * Nulls every bound field so the screen no longer holds its views. The click listeners set in
   * bind are left in place on their views.
   */
  @Override
  public void unbind(T target) {
    target.headImg = null;
    target.logo = null;
    target.title = null;
    target.intro = null;
    target.linkName = null;
    target.phone = null;
    target.address = null;
    target.zan = null;
    target.webView = null;
  }
}
