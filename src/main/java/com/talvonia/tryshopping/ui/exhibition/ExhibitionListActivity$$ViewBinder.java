/*
 * Binds the WebView with id wv into ExhibitionListActivity and clears it on unbind. The layout
 * must hold that id, since findRequiredView throws otherwise.
 */
package com.talvonia.tryshopping.ui.exhibition;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class ExhibitionListActivity$$ViewBinder<T extends ExhibitionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv, "field 'web'");
    target.web = finder.castView(view, R.id.wv, "field 'web'");
  }

  @Override
  public void unbind(T target) {
    target.web = null;
  }
}
