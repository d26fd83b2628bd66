/*
 * Connects a DisplayCheckActivity's views to its fields and click handlers, and clears those
 * fields again. bind looks up each view by id through the finder, which treats every lookup as
 * required, casts it to the field's type, and assigns it straight to the target. The shelf row and
 * the submit button get debouncing click listeners that call OnClick_huojia and OnClick_Submit on
 * the target. unbind sets back to null each field that bind assigned.
 */
package com.talvonia.tryshopping.ui.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class DisplayCheckActivity$$ViewBinder<T extends DisplayCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and is used in the finder's messages when a required view is
    // absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.tv_guideName, "field 'userName'");
    target.userName = finder.castView(view, R.id.tv_guideName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_upDown, "field 'upDown'");
    target.upDown = finder.castView(view, R.id.tv_upDown, "field 'upDown'");
    view = finder.findRequiredView(source, R.id.tv_toWarehouse, "field 'wareHouse'");
    target.wareHouse = finder.castView(view, R.id.tv_toWarehouse, "field 'wareHouse'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.tv_totalCount, "field 'tv_totalCount'");
    target.tv_totalCount = finder.castView(view, R.id.tv_totalCount, "field 'tv_totalCount'");
    view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'price'");
    target.price = finder.castView(view, R.id.tv_moneyCount, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv_checkId, "field 'checkNo'");
    target.checkNo = finder.castView(view, R.id.tv_checkId, "field 'checkNo'");
    view = finder.findRequiredView(source, R.id.tv_huojia, "field 'tv_huojia'");
    target.tv_huojia = finder.castView(view, R.id.tv_huojia, "field 'tv_huojia'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // ll_huojia is declared as a plain View, so it is assigned without a cast; its description
    // names both the field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.ll_huojia, "field 'll_huojia' and method 'OnClick_huojia'");
    target.ll_huojia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_huojia();
      }
    });
    // The submit button is not kept in any field, only given a listener, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Submit();
      }
    });
  }

  /**
   * Only fields are reset here; the listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.userName = null;
    target.upDown = null;
    target.wareHouse = null;
    target.remark = null;
    target.tv_totalCount = null;
    target.price = null;
    target.checkNo = null;
    target.tv_huojia = null;
    target.scrollView = null;
    target.ll_huojia = null;
  }
}
