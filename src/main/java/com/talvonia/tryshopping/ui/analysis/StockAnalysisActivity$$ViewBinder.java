/*
 * Binds the WebView with id wv_webView to the activity's webView field, failing at bind time if
 * the layout lacks that view, and clears the field to null on unbind.
 */
package com.talvonia.tryshopping.ui.analysis;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class StockAnalysisActivity$$ViewBinder<T extends StockAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.wv_webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
