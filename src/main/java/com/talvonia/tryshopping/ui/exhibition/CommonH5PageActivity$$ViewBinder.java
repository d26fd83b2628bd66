/*
 * Wires the views of CommonH5PageActivity's layout into the activity's package-visible fields and
 * hooks the share icon to its click handler. unbind clears the same four fields.
 */
package com.talvonia.tryshopping.ui.exhibition;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class CommonH5PageActivity$$ViewBinder<T extends CommonH5PageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, so the inflated layout must contain wv,
    // iv_fengxiang, view_gone and tv_title.
    view = finder.findRequiredView(source, R.id.wv, "field 'web'");
    target.web = finder.castView(view, R.id.wv, "field 'web'");
    view = finder.findRequiredView(source, R.id.iv_fengxiang, "field 'ivFengxiang' and method 'OnClick_Fxiang'");
    target.ivFengxiang = finder.castView(view, R.id.iv_fengxiang, "field 'ivFengxiang'");
    // The debouncing listener drops a click that follows right after another, so a fast double tap
    // starts one share flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Fxiang();
      }
    });
    view = finder.findRequiredView(source, R.id.view_gone, "field 'viewGone'");
    target.viewGone = finder.castView(view, R.id.view_gone, "field 'viewGone'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.web = null;
    target.ivFengxiang = null;
    target.viewGone = null;
    target.tvTitle = null;
  }
}
