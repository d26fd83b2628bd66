/*
 * Binds MerchantActivity's title view through ButterKnife and routes taps: the title goes to
 * OnClick_More, and the new-post view goes to OnClick_News. unbind clears the title, the only
 * bound field.
 */
package com.talvonia.tryshopping.ui.find.merchant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class MerchantActivity$$ViewBinder<T extends MerchantActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title carries both a field and a click binding because OnClick_More drops the popup from
    // it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title' and method 'OnClick_More'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_More();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_new, "method 'OnClick_News'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_News();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
