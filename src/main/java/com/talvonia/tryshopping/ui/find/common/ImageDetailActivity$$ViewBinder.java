/*
 * Binds and unbinds the single view-pager field of the image detail screen for ButterKnife: bind
 * finds the required view by its id and casts it into the activity's field, and unbind sets that
 * field back to null.
 */
package com.talvonia.tryshopping.ui.find.common;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.widgets.ViewPager;

public class ImageDetailActivity$$ViewBinder<T extends ImageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
