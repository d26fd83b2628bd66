/*
 * Wires a PropertyNoticeDetailActivity to its layout: bind looks up the web view and the text view
 * by id and stores them in the target's fields, and hooks the return icon to OnClick_Return;
 * unbind clears the two view fields.
 */
package com.talvonia.tryshopping.ui.service.propertynotice;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class PropertyNoticeDetailActivity$$ViewBinder<T extends PropertyNoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv_webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_Return'");
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // one gesture does not call OnClick_Return twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Return();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.content = null;
  }
}
