/*
 * Connects the scan screen's layout to its activity. bind looks up each required view by resource
 * id and casts it into the matching field of the target. For tappable views it also installs a
 * listener that forwards the click to the target's single onClick. unbind later clears the same
 * fields. bind must run after the target's layout exists, because every lookup is required and
 * fails if its id is absent.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ScanActivity_SingTask$$ViewBinder<T extends ScanActivity_SingTask> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order written. If any id is missing, findRequiredView throws and every
   * field after it stays unassigned, so a partly bound target must not be used. The quoted
   * description strings only feed the error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bomTag, "field 'tv_bomTag'");
    // castView casts to the declared type of tv_bomTag. A layout element of a different class
    // makes it throw, with this field named in the message.
    target.tv_bomTag = finder.castView(view, R.id.tv_bomTag, "field 'tv_bomTag'");
    view = finder.findRequiredView(source, R.id.tv_rednum, "field 'tvRednum'");
    target.tvRednum = finder.castView(view, R.id.tv_rednum, "field 'tvRednum'");
    view = finder.findRequiredView(source, R.id.tv_titleRight, "field 'tv_titleRight'");
    target.tv_titleRight = finder.castView(view, R.id.tv_titleRight, "field 'tv_titleRight'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The message names both the field and onClick because this view is stored and also gets a
    // click handler, so a failure here reports both uses.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onClick'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // through a post to the view's message queue. A second tap on any of these views within that
    // window is therefore dropped. Every handler calls the same target.onClick, which has to tell
    // the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, passed straight through so onClick can dispatch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tag_count, "field 'tag_count'");
    target.tag_count = finder.castView(view, R.id.tag_count, "field 'tag_count'");
    view = finder.findRequiredView(source, R.id.tv_itemPrice, "field 'tv_itemPrice'");
    target.tv_itemPrice = finder.castView(view, R.id.tv_itemPrice, "field 'tv_itemPrice'");
    view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tv_itemName'");
    target.tv_itemName = finder.castView(view, R.id.tv_itemName, "field 'tv_itemName'");
    view = finder.findRequiredView(source, R.id.tv_specName, "field 'tv_specName'");
    target.tv_specName = finder.castView(view, R.id.tv_specName, "field 'tv_specName'");
    view = finder.findRequiredView(source, R.id.ll_itemDetail, "field 'll_itemDetail'");
    target.ll_itemDetail = finder.castView(view, R.id.ll_itemDetail, "field 'll_itemDetail'");
    view = finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
    target.ll_num = finder.castView(view, R.id.ll_num, "field 'll_num'");
    view = finder.findRequiredView(source, R.id.ll_tagGoodItem, "field 'll_tagGoodItem' and method 'onClick'");
    target.ll_tagGoodItem = finder.castView(view, R.id.ll_tagGoodItem, "field 'll_tagGoodItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_titleRight, "field 'll_titleRight' and method 'onClick'");
    target.ll_titleRight = finder.castView(view, R.id.ll_titleRight, "field 'll_titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etQuery is stored only and gets no click handler, unlike the tappable views around it.
    view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery'");
    target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_query, "field 'iv_query' and method 'onClick'");
    target.iv_query = finder.castView(view, R.id.iv_query, "field 'iv_query'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onClick'");
    target.iv_open = finder.castView(view, R.id.iv_open, "field 'iv_open'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_spec, "field 'll_spec'");
    target.ll_spec = finder.castView(view, R.id.ll_spec, "field 'll_spec'");
    view = finder.findRequiredView(source, R.id.tv_select_unit, "field 'tv_select_unit' and method 'onClick'");
    target.tv_select_unit = finder.castView(view, R.id.tv_select_unit, "field 'tv_select_unit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_itemUnit, "field 'tv_itemUnit'");
    target.tv_itemUnit = finder.castView(view, R.id.tv_itemUnit, "field 'tv_itemUnit'");
    // layout_camera is stored without a listener, so the target receives only its reference.
    view = finder.findRequiredView(source, R.id.layout_camera, "field 'layout_camera'");
    target.layout_camera = finder.castView(view, R.id.layout_camera, "field 'layout_camera'");
    // iv_light is both stored and clickable, so onClick gets it as p0 and can also reach it
    // through the field.
    view = finder.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onClick'");
    target.iv_light = finder.castView(view, R.id.iv_light, "field 'iv_light'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_toShop and, below, iv_return are bound for clicks only. No field receives them, so unbind
    // has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.rl_toShop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind only nulls the twenty-five fields assigned in bind. The click listeners stay attached
   * to their views, so target code that runs afterwards sees null references.
   */
  @Override public void unbind(T target) {
    target.tv_bomTag = null;
    target.tvRednum = null;
    target.tv_titleRight = null;
    target.tvPrice = null;
    target.tv_num = null;
    target.tag_count = null;
    target.tv_itemPrice = null;
    target.tv_itemName = null;
    target.tv_specName = null;
    target.ll_itemDetail = null;
    target.ll_num = null;
    target.ll_tagGoodItem = null;
    target.ll_titleRight = null;
    target.etQuery = null;
    target.tvSubmit = null;
    target.tvTitle = null;
    target.iv_query = null;
    target.iv_del = null;
    target.iv_add = null;
    target.iv_open = null;
    target.ll_spec = null;
    target.tv_select_unit = null;
    target.tv_itemUnit = null;
    target.layout_camera = null;
    target.iv_light = null;
  }
}
