/*
 * Binds SourceActivity's title view and routes a debounced tap on it to OnClick_More, which opens
 * the type filter popup. unbind clears the field.
 */
package com.talvonia.tryshopping.ui.find.source_of_goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class SourceActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.find.source_of_goods.SourceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing title id makes binding fail with this description.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title' and method 'OnClick_More'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick_More();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
  }
}
