/*
 * Connects BusinessDetailActivity to its inflated layout. bind looks up each required view by id
 * and casts it into the matching target field. For clickable views it also installs a
 * DebouncingOnClickListener that forwards the tap to the activity's handler method. unbind clears
 * only the four stored fields and leaves the listeners on the views.
 */
package com.talvonia.tryshopping.ui.find.business;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class BusinessDetailActivity$$ViewBinder<T extends BusinessDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is absent, so
    // the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.wv_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv_webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'zan' and method 'OnClick_Zan'");
    target.zan = finder.castView(view, R.id.iv_zan, "field 'zan'");
    // iv_zan is both stored and clickable, so the listener goes on the same view that was just
    // assigned to zan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Zan();
      }
    });
    view = finder.findRequiredView(source, R.id.et_context, "field 'context'");
    target.context = finder.castView(view, R.id.et_context, "field 'context'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'count'");
    target.count = finder.castView(view, R.id.tv_count, "field 'count'");
    // rl_list is needed only for its click handler, so no field receives it.
    view = finder.findRequiredView(source, R.id.rl_list, "method 'OnClick_List'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_List();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fengxiang, "method 'OnClick_Fxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Fxiang();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.zan = null;
    target.context = null;
    target.count = null;
  }
}
