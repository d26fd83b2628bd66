/*
 * Binds the required wv_webView view of a TrainTestActivity into its webView field, and sets that
 * field back to null on unbind.
 */
package com.talvonia.tryshopping.ui.find.train;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class TrainTestActivity$$ViewBinder<T extends TrainTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.wv_webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.wv_webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
