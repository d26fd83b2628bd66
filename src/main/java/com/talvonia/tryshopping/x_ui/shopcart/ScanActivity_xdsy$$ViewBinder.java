/*
 * Connects the scan screen's layout to a ScanActivity_xdsy target. bind finds each view by id in
 * source, casts it to the field's type and stores it on the target. For the clickable views it
 * also installs a debouncing listener that forwards to the target's single onClick(View). unbind
 * later clears the same fields. bind must finish before the target reads any of these fields.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * The binder is generic over T, so it also serves subclasses of ScanActivity_xdsy. It writes the
 * target's fields directly, so those fields must stay accessible from this package.
 */
public class ScanActivity_xdsy$$ViewBinder<T extends ScanActivity_xdsy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must stay right after the
    // findRequiredView of its own id. Moving a block would attach the listener to a different
    // view.
    View view;
    // findRequiredView throws, naming the description string, when the id is not found under
    // source. A layout missing any of these ids therefore stops binding at that point, and the
    // later fields stay unset.
    view = finder.findRequiredView(source, R.id.tv_rednum, "field 'tvRednum'");
    target.tvRednum = (TextView) finder.castView(view, R.id.tv_rednum, "field 'tvRednum'");
    view = finder.findRequiredView(source, R.id.tv_titleRight, "field 'tv_titleRight'");
    target.tv_titleRight = (TextView) finder.castView(view, R.id.tv_titleRight, "field 'tv_titleRight'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    // castView checks the found view against the field's type. This id must be an EditText, or a
    // subclass of it, in the layout, or binding fails with the description in the message.
    target.tv_num = (EditText) finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tag_count, "field 'tag_count'");
    target.tag_count = (TextView) finder.castView(view, R.id.tag_count, "field 'tag_count'");
    view = finder.findRequiredView(source, R.id.tv_itemPrice, "field 'tv_itemPrice'");
    target.tv_itemPrice = (TextView) finder.castView(view, R.id.tv_itemPrice, "field 'tv_itemPrice'");
    view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tv_itemName'");
    target.tv_itemName = (TextView) finder.castView(view, R.id.tv_itemName, "field 'tv_itemName'");
    view = finder.findRequiredView(source, R.id.tv_itemUnit, "field 'tv_itemUnit'");
    target.tv_itemUnit = (TextView) finder.castView(view, R.id.tv_itemUnit, "field 'tv_itemUnit'");
    view = finder.findRequiredView(source, R.id.tv_select_unit, "field 'tv_select_unit' and method 'onClick'");
    target.tv_select_unit = (TextView) finder.castView(view, R.id.tv_select_unit, "field 'tv_select_unit'");
    // Every clickable view here calls the same target.onClick, so the activity has to tell them
    // apart by the id of the view passed in. The debouncing wrapper drops a repeat click that
    // arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_specName, "field 'tv_specName'");
    target.tv_specName = (TextView) finder.castView(view, R.id.tv_specName, "field 'tv_specName'");
    view = finder.findRequiredView(source, R.id.ll_itemDetail, "field 'll_itemDetail'");
    target.ll_itemDetail = (LinearLayout) finder.castView(view, R.id.ll_itemDetail, "field 'll_itemDetail'");
    view = finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
    // ll_num is cast to RelativeLayout, so changing that container's type in the layout requires
    // changing the field's type too.
    target.ll_num = (RelativeLayout) finder.castView(view, R.id.ll_num, "field 'll_num'");
    view = finder.findRequiredView(source, R.id.ll_tagGoodItem, "field 'll_tagGoodItem' and method 'onClick'");
    target.ll_tagGoodItem = (LinearLayout) finder.castView(view, R.id.ll_tagGoodItem, "field 'll_tagGoodItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_popAdd, "field 'ivPopAdd' and method 'onClick'");
    target.ivPopAdd = (ImageView) finder.castView(view, R.id.iv_popAdd, "field 'ivPopAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery'");
    target.etQuery = (EditText) finder.castView(view, R.id.et_query, "field 'etQuery'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_query, "field 'iv_query' and method 'onClick'");
    target.iv_query = (ImageView) finder.castView(view, R.id.iv_query, "field 'iv_query'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
    target.iv_del = (ImageView) finder.castView(view, R.id.iv_del, "field 'iv_del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = (ImageView) finder.castView(view, R.id.iv_add, "field 'iv_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_spec, "field 'll_spec'");
    target.ll_spec = (LinearLayout) finder.castView(view, R.id.ll_spec, "field 'll_spec'");
    view = finder.findRequiredView(source, R.id.layout_camera, "field 'layout_camera'");
    // layout_camera is held only as a ViewGroup, so any container type declared for this id passes
    // the cast.
    target.layout_camera = (ViewGroup) finder.castView(view, R.id.layout_camera, "field 'layout_camera'");
    view = finder.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onClick'");
    target.iv_light = (ImageView) finder.castView(view, R.id.iv_light, "field 'iv_light'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_toShop and iv_open get a click listener but no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.rl_toShop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_open, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the 23 fields assigned in bind, in the same order. The listeners set in bind are
   * not removed here. Any field added to bind needs a matching line in this method.
   */
  @Override
  public void unbind(T target) {
    target.tvRednum = null;
    target.tv_titleRight = null;
    target.tvPrice = null;
    target.tv_num = null;
    target.tag_count = null;
    target.tv_itemPrice = null;
    target.tv_itemName = null;
    target.tv_itemUnit = null;
    target.tv_select_unit = null;
    target.tv_specName = null;
    target.ll_itemDetail = null;
    target.ll_num = null;
    target.ll_tagGoodItem = null;
    target.ivPopAdd = null;
    target.etQuery = null;
    target.tvSubmit = null;
    target.tvTitle = null;
    target.iv_query = null;
    target.iv_del = null;
    target.iv_add = null;
    target.ll_spec = null;
    target.layout_camera = null;
    target.iv_light = null;
  }
}
