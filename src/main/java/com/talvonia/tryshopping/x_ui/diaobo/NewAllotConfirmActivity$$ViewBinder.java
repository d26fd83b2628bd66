/*
 * Connects NewAllotConfirmActivity's fields and click handling to the views of an inflated layout.
 * bind looks up each required view by id in the source, casts it to the field's type and stores it
 * on the target. It then attaches debouncing click listeners to seven views, and every one of them
 * forwards to the same target.onClick(View), which switches on the view id. unbind sets the
 * thirteen view fields back to null; it does not touch the listeners set in bind.
 */
package com.talvonia.tryshopping.x_ui.diaobo;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class NewAllotConfirmActivity$$ViewBinder<T extends com.talvonia.tryshopping.x_ui.diaobo.NewAllotConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched through the same finder and source in a fixed order. Any view id missing
   * from the layout stops the bind partway, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent. The quoted
    // description names the field in that failure, so a wrong or removed id points straight at the
    // field that needs it.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_guideName, "field 'tvGuideName'");
    target.tvGuideName = finder.castView(view, R.id.tv_guideName, "field 'tvGuideName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tvGoto'");
    target.tvGoto = finder.castView(view, R.id.tv_goto, "field 'tvGoto'");
    view = finder.findRequiredView(source, R.id.tv_number1, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number1, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_liebie, "field 'tv_liebie'");
    target.tv_liebie = finder.castView(view, R.id.tv_liebie, "field 'tv_liebie'");
    view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'tvMoneyCount'");
    target.tvMoneyCount = finder.castView(view, R.id.tv_moneyCount, "field 'tvMoneyCount'");
    view = finder.findRequiredView(source, R.id.tv_daioboyuanyin, "field 'tv_daioboyuanyin'");
    target.tv_daioboyuanyin = finder.castView(view, R.id.tv_daioboyuanyin, "field 'tv_daioboyuanyin'");
    // layout_qitayuanyin is declared as a plain View, so the found view is assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.layout_qitayuanyin, "field 'layout_qitayuanyin'");
    target.layout_qitayuanyin = view;
    view = finder.findRequiredView(source, R.id.et_diaoboyuanyin, "field 'et_diaoboyuanyin'");
    target.et_diaoboyuanyin = finder.castView(view, R.id.et_diaoboyuanyin, "field 'et_diaoboyuanyin'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.iv_diaoboyuanyin_edit, "field 'iv_diaoboyuanyin_edit'");
    target.iv_diaoboyuanyin_edit = finder.castView(view, R.id.iv_diaoboyuanyin_edit, "field 'iv_diaoboyuanyin_edit'");
    // DebouncingOnClickListener collapses rapid repeat taps into one call. That matters most for
    // tv_submit and tv_saveTemp, where each handled click starts a network request.
    view = finder.findRequiredView(source, R.id.ll_selectType, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_from, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_goto, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_saveTemp, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_doaboyuanyin, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_liebie, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared, so the activity no longer holds its views. Any code touching
   * these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.tvGuideName = null;
    target.tvType = null;
    target.tvFrom = null;
    target.tvGoto = null;
    target.tvNumber = null;
    target.tv_liebie = null;
    target.tvMoneyCount = null;
    target.tv_daioboyuanyin = null;
    target.layout_qitayuanyin = null;
    target.et_diaoboyuanyin = null;
    target.tv_remark = null;
    target.iv_diaoboyuanyin_edit = null;
  }
}
