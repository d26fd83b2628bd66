/*
 * Connects NeedConfirmActivity to its layout. bind looks up each required view by id on the
 * source, casts it into the matching activity field, and attaches debounced click listeners that
 * forward to OnClick_Type and OnClck_sub. unbind clears the seven view fields again. bind has to
 * run before the activity touches any of those fields, because initView dereferences them
 * directly.
 */
package com.talvonia.tryshopping.ui.need;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class NeedConfirmActivity$$ViewBinder<T extends NeedConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source's
    // views, so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_guideName, "field 'gName'");
    target.gName = finder.castView(view, R.id.tv_guideName, "field 'gName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_daohuoTime, "field 'tv_daohuoTime'");
    target.tv_daohuoTime = finder.castView(view, R.id.tv_daohuoTime, "field 'tv_daohuoTime'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.tv_totalCount, "field 'tv_totalCount'");
    target.tv_totalCount = finder.castView(view, R.id.tv_totalCount, "field 'tv_totalCount'");
    view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'tvMoneyCount'");
    target.tvMoneyCount = finder.castView(view, R.id.tv_moneyCount, "field 'tvMoneyCount'");
    view = finder.findRequiredView(source, R.id.ll_daohuoshijian, "field 'll_daohuoshijian'");
    // ll_daohuoshijian is a plain View field, so no cast is needed, and no listener is set here;
    // the activity registers itself as that row's click listener.
    target.ll_daohuoshijian = view;
    view = finder.findRequiredView(source, R.id.ll_selectType, "method 'OnClick_Type'");
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // fast double tap on the type row opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Type();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClck_sub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClck_sub();
      }
    });
  }

  /**
   * Only the fields are nulled; the two click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.gName = null;
    target.tvType = null;
    target.tv_daohuoTime = null;
    target.tv_remark = null;
    target.tv_totalCount = null;
    target.tvMoneyCount = null;
    target.ll_daohuoshijian = null;
  }
}
