/*
 * Binds ImageSelectActivity's views: it fills the pager and tab fields from the layout and
 * attaches click handlers to the OK and return buttons. Each lookup is required, so a missing id
 * stops binding with an error that names the field or method. unbind clears the two view fields,
 * while the click listeners stay on their views.
 */
package com.talvonia.tryshopping.ui.pub;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.widgets.SlidingTabLayout;
import com.talvonia.tryshopping.widgets.ViewPager;

public class ImageSelectActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.pub.ImageSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'vp'");
    target.vp = (ViewPager) finder.castView(view, R.id.pager, "field 'vp'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'tabs'");
    target.tabs = (SlidingTabLayout) finder.castView(view, R.id.sliding_tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'OnClick_Selected'");
    // The debouncing listener ignores a second tap that follows right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick_Selected();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_Return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick_Return();
      }
    });
  }

  @Override public void unbind(T target) {
    target.vp = null;
    target.tabs = null;
  }
}
