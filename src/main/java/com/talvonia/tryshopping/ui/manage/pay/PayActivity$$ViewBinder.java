/*
 * Binds PayActivity's pager, its four payment-method labels and its click handlers to views in the
 * inflated layout. bind looks up each id through the Finder and casts each field view to its
 * declared type. Six clickable views get a DebouncingOnClickListener, which ignores rapid repeat
 * clicks and calls the matching public method on the target. unbind clears only the field
 * references and leaves the listeners on the views.
 */
package com.talvonia.tryshopping.ui.manage.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.widgets.NoScrollViewPager;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it before it is used.
    View view;
    // findRequiredView fails if the id is missing from the layout, so the layout must contain
    // every id used in this method.
    view = finder.findRequiredView(source, R.id.vPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_c, "field 'xianjing'");
    target.xianjing = finder.castView(view, R.id.tv_c, "field 'xianjing'");
    view = finder.findRequiredView(source, R.id.tv_u, "field 'unicode'");
    target.unicode = finder.castView(view, R.id.tv_u, "field 'unicode'");
    view = finder.findRequiredView(source, R.id.tv_ali, "field 'ali'");
    target.ali = finder.castView(view, R.id.tv_ali, "field 'ali'");
    view = finder.findRequiredView(source, R.id.tv_weChat, "field 'weChat'");
    target.weChat = finder.castView(view, R.id.tv_weChat, "field 'weChat'");
    // The click handlers sit on the ll_ container views, while the fields above hold the tv_
    // labels inside them. Tapping anywhere on a row therefore reaches the handler.
    view = finder.findRequiredView(source, R.id.ll_xianjing, "method 'OnClick_XianJing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_XianJing();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_UniCode, "method 'OnClick_UniCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_UniCode();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_aLi, "method 'OnClick_Ali'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Ali();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weChat, "method 'OnClick_WeChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_WeChat();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_finish, "method 'OnClick_Finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Finish();
      }
    });
    // Two separate views, ll_finish and iv_closeG, each get their own handler, and both handlers
    // close the activity.
    view = finder.findRequiredView(source, R.id.iv_closeG, "method 'OnClick_FinishG'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_FinishG();
      }
    });
  }

  /**
   * Only the fields are nulled here. The click listeners stay attached, and each one still holds
   * its final target reference.
   */
  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.xianjing = null;
    target.unicode = null;
    target.ali = null;
    target.weChat = null;
  }
}
