/*
 * Binds the receiving scan screen's views to fields of ScanDiaoBoCaigouShouHuoActivity and routes
 * its clicks, as a ButterKnife.ViewBinder. bind looks up each required view by id in source, casts
 * it where the field is typed, and assigns it to the target. For tv_submit, tv_num, iv_query,
 * iv_light, rl_toShop, iv_return, iv_del and iv_add it attaches a DebouncingOnClickListener that
 * forwards to target.onClick, so the activity tells the clicks apart by view id. unbind nulls the
 * fields that bind assigned and leaves the click listeners on the views.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ScanDiaoBoCaigouShouHuoActivity$$ViewBinder<T extends ScanDiaoBoCaigouShouHuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the field for the failure findRequiredView reports when the id is absent from
    // the layout, so a layout without tv_rednum fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_rednum, "field 'tvRednum'");
    target.tvRednum = finder.castView(view, R.id.tv_rednum, "field 'tvRednum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery'");
    target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_itemDetail, "field 'll_itemDetail'");
    target.ll_itemDetail = finder.castView(view, R.id.ll_itemDetail, "field 'll_itemDetail'");
    view = finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
    // ll_num is declared as a plain View in the activity, so it is assigned without a cast.
    target.ll_num = view;
    view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tv_itemName'");
    target.tv_itemName = finder.castView(view, R.id.tv_itemName, "field 'tv_itemName'");
    view = finder.findRequiredView(source, R.id.ll_spec, "field 'll_spec'");
    target.ll_spec = finder.castView(view, R.id.ll_spec, "field 'll_spec'");
    view = finder.findRequiredView(source, R.id.tv_specName, "field 'tv_specName'");
    target.tv_specName = finder.castView(view, R.id.tv_specName, "field 'tv_specName'");
    view = finder.findRequiredView(source, R.id.tv_itemPrice, "field 'tv_itemPrice'");
    target.tv_itemPrice = finder.castView(view, R.id.tv_itemPrice, "field 'tv_itemPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onClick'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_itemUnit, "field 'tv_itemUnit'");
    target.tv_itemUnit = finder.castView(view, R.id.tv_itemUnit, "field 'tv_itemUnit'");
    view = finder.findRequiredView(source, R.id.iv_query, "field 'iv_query' and method 'onClick'");
    // iv_query is kept as a plain View because the activity only calls performClick on it to start
    // a search.
    target.iv_query = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_camera, "field 'layout_camera'");
    target.layout_camera = finder.castView(view, R.id.layout_camera, "field 'layout_camera'");
    view = finder.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onClick'");
    target.iv_light = finder.castView(view, R.id.iv_light, "field 'iv_light'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_toShop, iv_return, iv_del and iv_add get only a click binding and no field, which is why
    // unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.rl_toShop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // onClick has no case for iv_return, so these clicks pass through its switch without an
    // effect.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared. A click that arrives after unbind still reaches target.onClick.
    target.tvRednum = null;
    target.tvPrice = null;
    target.etQuery = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.ll_itemDetail = null;
    target.ll_num = null;
    target.tv_itemName = null;
    target.ll_spec = null;
    target.tv_specName = null;
    target.tv_itemPrice = null;
    target.tv_num = null;
    target.tv_itemUnit = null;
    target.iv_query = null;
    target.layout_camera = null;
    target.iv_light = null;
  }
}
