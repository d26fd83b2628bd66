/*
 * Connects TrainDetailActivity's views and click handlers to layout ids. bind looks up each
 * required view and casts it into the matching field. It also attaches a DebouncingOnClickListener
 * to iv_zan, rl_list and iv_fengxiang, which call OnClick_Zan, OnClick_List and OnClick_Fxiang in
 * turn. unbind clears the five view fields that bind set.
 */
package com.talvonia.tryshopping.ui.find.train;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class TrainDetailActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.find.train.TrainDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv_webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.et_context, "field 'context'");
    target.context = finder.castView(view, R.id.et_context, "field 'context'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'count'");
    target.count = finder.castView(view, R.id.tv_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.tv_co, "field 'ct'");
    target.ct = finder.castView(view, R.id.tv_co, "field 'ct'");
    // One lookup serves both the zan field and its click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'zan' and method 'OnClick_Zan'");
    target.zan = finder.castView(view, R.id.iv_zan, "field 'zan'");
    // DebouncingOnClickListener ignores clicks that come too close together, so a fast double tap
    // does not send two collect requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Zan();
      }
    });
    // rl_list and iv_fengxiang are click targets only and get no field.
    view = finder.findRequiredView(source, R.id.rl_list, "method 'OnClick_List'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_List();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fengxiang, "method 'OnClick_Fxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Fxiang();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each field set in bind, so the activity keeps no view references after unbind.
    target.webView = null;
    target.context = null;
    target.count = null;
    target.ct = null;
    target.zan = null;
  }
}
