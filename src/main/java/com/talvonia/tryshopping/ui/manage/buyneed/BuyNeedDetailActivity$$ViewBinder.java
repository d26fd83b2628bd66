/*
 * Connects BuyNeedDetailActivity's view fields to its inflated layout. bind looks up each required
 * view by resource id, casts it into the matching field and attaches the submit click handler;
 * unbind clears those same fields. ButterKnife calls bind after the content view is set and before
 * any field is read, and calls unbind as the reverse step. The field list here must stay in step
 * with unbind and with the activity's @Bind annotations.
 */
package com.talvonia.tryshopping.ui.manage.buyneed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * The type parameter lets the same binder serve BuyNeedDetailActivity or any subclass of it, since
 * it only touches fields declared there.
 */
public class BuyNeedDetailActivity$$ViewBinder<T extends BuyNeedDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view or activity the Finder searches. Each findRequiredView throws, quoting its
   * description string, when the id is absent. A layout missing any of these ids therefore stops
   * binding at that point, with only the earlier fields assigned.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cover_user_photo, "field 'picture'");
    target.picture = finder.castView(view, R.id.cover_user_photo, "field 'picture'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'address'");
    target.address = finder.castView(view, R.id.tv_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.gl_gridLayout, "field 'gridLayout'");
    target.gridLayout = finder.castView(view, R.id.gl_gridLayout, "field 'gridLayout'");
    view = finder.findRequiredView(source, R.id.tv_demandCount, "field 'demandCount'");
    target.demandCount = finder.castView(view, R.id.tv_demandCount, "field 'demandCount'");
    view = finder.findRequiredView(source, R.id.tv_DealCount, "field 'dealCount'");
    target.dealCount = finder.castView(view, R.id.tv_DealCount, "field 'dealCount'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'percent'");
    target.percent = finder.castView(view, R.id.tv_percent, "field 'percent'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.tv_detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.tv_remarkQ, "field 'remarkQ'");
    target.remarkQ = finder.castView(view, R.id.tv_remarkQ, "field 'remarkQ'");
    view = finder.findRequiredView(source, R.id.tv_subName, "field 'subName'");
    target.subName = finder.castView(view, R.id.tv_subName, "field 'subName'");
    view = finder.findRequiredView(source, R.id.ll_status, "field 'statusLinearLayout'");
    target.statusLinearLayout = finder.castView(view, R.id.ll_status, "field 'statusLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'result'");
    target.result = finder.castView(view, R.id.tv_result, "field 'result'");
    view = finder.findRequiredView(source, R.id.gl_buygridLayout, "field 'buygridLayout'");
    target.buygridLayout = finder.castView(view, R.id.gl_buygridLayout, "field 'buygridLayout'");
    view = finder.findRequiredView(source, R.id.tv_buyPrice, "field 'buyPrice'");
    target.buyPrice = finder.castView(view, R.id.tv_buyPrice, "field 'buyPrice'");
    view = finder.findRequiredView(source, R.id.tv_buyTime, "field 'buyTime'");
    target.buyTime = finder.castView(view, R.id.tv_buyTime, "field 'buyTime'");
    view = finder.findRequiredView(source, R.id.tv_buyCode, "field 'buyCode'");
    target.buyCode = finder.castView(view, R.id.tv_buyCode, "field 'buyCode'");
    // The description names both the field and the click method, so an error for a missing
    // ll_submit points to both users of that view.
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'linearLayoutSubMit' and method 'OnClick_Submit'");
    target.linearLayoutSubMit = finder.castView(view, R.id.ll_submit, "field 'linearLayoutSubMit'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches OnClick_Submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Submit();
      }
    });
  }

  /**
   * Nulls the same fields bind assigned, so the activity stops referencing the views. The click
   * listener stays attached to the submit view.
   */
  @Override public void unbind(T target) {
    target.picture = null;
    target.name = null;
    target.address = null;
    target.time = null;
    target.gridLayout = null;
    target.demandCount = null;
    target.dealCount = null;
    target.percent = null;
    target.remark = null;
    target.detail = null;
    target.remarkQ = null;
    target.subName = null;
    target.statusLinearLayout = null;
    target.result = null;
    target.buygridLayout = null;
    target.buyPrice = null;
    target.buyTime = null;
    target.buyCode = null;
    target.linearLayoutSubMit = null;
  }
}
