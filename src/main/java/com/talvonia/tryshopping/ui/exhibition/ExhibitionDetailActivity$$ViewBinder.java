/*
 * Binds the WebView and share icon of ExhibitionDetailActivity by id and routes share icon clicks,
 * debounced against quick repeats, to OnClick_Fxiang. unbind drops both references. Both ids must
 * be in the inflated layout, since findRequiredView throws when one is missing.
 */
package com.talvonia.tryshopping.ui.exhibition;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ExhibitionDetailActivity$$ViewBinder<T extends ExhibitionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv, "field 'web'");
    target.web = finder.castView(view, R.id.wv, "field 'web'");
    view = finder.findRequiredView(source, R.id.iv_fengxiang, "field 'ivFengxiang' and method 'OnClick_Fxiang'");
    target.ivFengxiang = finder.castView(view, R.id.iv_fengxiang, "field 'ivFengxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Fxiang();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.web = null;
    target.ivFengxiang = null;
  }
}
