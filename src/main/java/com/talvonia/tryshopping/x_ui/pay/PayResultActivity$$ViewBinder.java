/*
 * Connects the pay-result screen's layout to PayResultActivity through Butter Knife. bind looks up
 * each required view by resource id and casts it into the matching activity field. It also
 * attaches a debounced click listener to the six clickable views, and every one of those listeners
 * forwards to the activity's single onClick, which tells them apart by view id. unbind clears the
 * fourteen view fields again. bind has to run after the layout is set and before the activity
 * reads any of these fields, because initView writes to them directly.
 */
package com.talvonia.tryshopping.x_ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string goes into the exception that findRequiredView raises when the id is
   * missing from the inflated layout. So a renamed or removed id fails here at bind time, not
   * later as a null field in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_payStatus, "field 'ivPayStatus'");
    target.ivPayStatus = finder.castView(view, R.id.iv_payStatus, "field 'ivPayStatus'");
    view = finder.findRequiredView(source, R.id.tv_payStatus, "field 'tvPayStatus'");
    target.tvPayStatus = finder.castView(view, R.id.tv_payStatus, "field 'tvPayStatus'");
    view = finder.findRequiredView(source, R.id.tv_payAmount, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, R.id.tv_payAmount, "field 'tvPayAmount'");
    // A view that is both a field and a click target is looked up once. The field is set from it
    // first, and then the listener is attached to the same view object.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    // DebouncingOnClickListener ignores taps that arrive before its posted re-enable has run, so a
    // quick double tap starts one action, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_Type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_Type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.ll_addMember, "field 'llAddMember' and method 'onClick'");
    target.llAddMember = finder.castView(view, R.id.ll_addMember, "field 'llAddMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onClick'");
    target.tvPrint = finder.castView(view, R.id.tv_print, "field 'tvPrint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payAmount1, "field 'tvPayAmount1'");
    target.tvPayAmount1 = finder.castView(view, R.id.tv_payAmount1, "field 'tvPayAmount1'");
    view = finder.findRequiredView(source, R.id.tv_payAmount2, "field 'tvPayAmount2'");
    target.tvPayAmount2 = finder.castView(view, R.id.tv_payAmount2, "field 'tvPayAmount2'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.tv_zhuancun, "field 'tv_zhuancun' and method 'onClick'");
    target.tv_zhuancun = finder.castView(view, R.id.tv_zhuancun, "field 'tv_zhuancun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change, "field 'llChange'");
    target.llChange = finder.castView(view, R.id.ll_change, "field 'llChange'");
    view = finder.findRequiredView(source, R.id.ll_openCash, "field 'llOpenCash' and method 'onClick'");
    target.llOpenCash = finder.castView(view, R.id.ll_openCash, "field 'llOpenCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_orderDetail is bound for its click only. The activity keeps no field for it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_orderDetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, in the same order. The listeners attached in bind are left on
   * their views.
   */
  @Override public void unbind(T target) {
    target.ivPayStatus = null;
    target.tvPayStatus = null;
    target.tvPayAmount = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvType = null;
    target.llAddMember = null;
    target.tvPrint = null;
    target.tvPayAmount1 = null;
    target.tvPayAmount2 = null;
    target.tvChange = null;
    target.tv_zhuancun = null;
    target.llChange = null;
    target.llOpenCash = null;
  }
}
