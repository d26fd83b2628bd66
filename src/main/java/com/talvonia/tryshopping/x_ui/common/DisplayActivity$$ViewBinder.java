/*
 * ButterKnife binder for DisplayActivity. bind looks up each view by resource id in the source,
 * casts it to the type of the matching package-visible field on the target and stores it there. It
 * then wires the submit button to the activity's submit handler. unbind clears the same view
 * fields so the activity stops holding them, and it is meant to follow bind. The activity starts
 * binding from onCreate through ButterKnife.bind(this).
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class DisplayActivity$$ViewBinder<T extends DisplayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from the layout, and the quoted description
   * names the field in the message, so a missing view fails here instead of as a later null
   * pointer. Several ids differ from the field names: tv_guideName fills userName, tv_number1
   * fills count and tv_moneyCount fills price.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_guideName, "field 'userName'");
    // castView casts to the field's declared type, so tv_remark must be an EditText and scrollView
    // a ScrollView; a view of another class makes it throw with the same description.
    target.userName = finder.castView(view, R.id.tv_guideName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_upDown, "field 'upDown'");
    target.upDown = finder.castView(view, R.id.tv_upDown, "field 'upDown'");
    view = finder.findRequiredView(source, R.id.tv_toWarehouse, "field 'wareHouse'");
    target.wareHouse = finder.castView(view, R.id.tv_toWarehouse, "field 'wareHouse'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.tv_number1, "field 'count'");
    target.count = finder.castView(view, R.id.tv_number1, "field 'count'");
    view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'price'");
    target.price = finder.castView(view, R.id.tv_moneyCount, "field 'price'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_allotType, "field 'llAllotType'");
    target.llAllotType = finder.castView(view, R.id.ll_allotType, "field 'llAllotType'");
    view = finder.findRequiredView(source, R.id.ll_selectType, "field 'llSelectType'");
    target.llSelectType = finder.castView(view, R.id.ll_selectType, "field 'llSelectType'");
    view = finder.findRequiredView(source, R.id.ll_stockList, "field 'llStockList'");
    target.llStockList = finder.castView(view, R.id.ll_stockList, "field 'llStockList'");
    view = finder.findRequiredView(source, R.id.ll_upload, "field 'll_upload'");
    target.ll_upload = finder.castView(view, R.id.ll_upload, "field 'll_upload'");
    view = finder.findRequiredView(source, R.id.layout_upload1, "field 'layout_upload1'");
    target.layout_upload1 = finder.castView(view, R.id.layout_upload1, "field 'layout_upload1'");
    view = finder.findRequiredView(source, R.id.layout_upload2, "field 'layout_upload2'");
    target.layout_upload2 = finder.castView(view, R.id.layout_upload2, "field 'layout_upload2'");
    view = finder.findRequiredView(source, R.id.layout_upload3, "field 'layout_upload3'");
    target.layout_upload3 = finder.castView(view, R.id.layout_upload3, "field 'layout_upload3'");
    view = finder.findRequiredView(source, R.id.iv_upload1, "field 'iv_upload1'");
    target.iv_upload1 = finder.castView(view, R.id.iv_upload1, "field 'iv_upload1'");
    view = finder.findRequiredView(source, R.id.iv_upload2, "field 'iv_upload2'");
    target.iv_upload2 = finder.castView(view, R.id.iv_upload2, "field 'iv_upload2'");
    view = finder.findRequiredView(source, R.id.iv_upload3, "field 'iv_upload3'");
    target.iv_upload3 = finder.castView(view, R.id.iv_upload3, "field 'iv_upload3'");
    view = finder.findRequiredView(source, R.id.iv_del1, "field 'iv_del1'");
    target.iv_del1 = finder.castView(view, R.id.iv_del1, "field 'iv_del1'");
    view = finder.findRequiredView(source, R.id.iv_del2, "field 'iv_del2'");
    target.iv_del2 = finder.castView(view, R.id.iv_del2, "field 'iv_del2'");
    view = finder.findRequiredView(source, R.id.iv_del3, "field 'iv_del3'");
    target.iv_del3 = finder.castView(view, R.id.iv_del3, "field 'iv_del3'");
    // The submit view is looked up only to attach its listener and is kept in no field.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
    // DebouncingOnClickListener ignores further clicks until the current one is handled and its
    // reset has run on the main thread, so a quick double tap calls OnClick_Submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Submit();
      }
    });
  }

  /**
   * Nulls exactly the twenty fields bind assigned; the click listener set on tv_submit stays on
   * that view.
   */
  @Override public void unbind(T target) {
    target.userName = null;
    target.upDown = null;
    target.wareHouse = null;
    target.tv_remark = null;
    target.count = null;
    target.price = null;
    target.scrollView = null;
    target.llAllotType = null;
    target.llSelectType = null;
    target.llStockList = null;
    target.ll_upload = null;
    target.layout_upload1 = null;
    target.layout_upload2 = null;
    target.layout_upload3 = null;
    target.iv_upload1 = null;
    target.iv_upload2 = null;
    target.iv_upload3 = null;
    target.iv_del1 = null;
    target.iv_del2 = null;
    target.iv_del3 = null;
  }
}
