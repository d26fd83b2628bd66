/*
 * Binds BusinessHeaderViewFragment's three required views by id into layout, head and title. It
 * also makes head clickable through a DebouncingOnClickListener that calls OnClick_Details. unbind
 * nulls the three fields and leaves the listener on the view.
 */
package com.talvonia.tryshopping.ui.find.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class BusinessHeaderViewFragment$$ViewBinder<T extends BusinessHeaderViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_h, "field 'layout'");
    target.layout = finder.castView(view, R.id.rl_h, "field 'layout'");
    // head is both a stored field and the tap target, so the listener is attached to the view just
    // assigned to it.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'head' and method 'OnClick_Details'");
    target.head = finder.castView(view, R.id.iv_head, "field 'head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Details();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.head = null;
    target.title = null;
  }
}
