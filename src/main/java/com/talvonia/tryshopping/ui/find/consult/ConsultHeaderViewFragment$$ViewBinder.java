/*
 * Binds the header layout rl_h, the image iv_head and the title tv_title into
 * ConsultHeaderViewFragment, and routes clicks on iv_head to OnClick_Details; unbind nulls the
 * three fields.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ConsultHeaderViewFragment$$ViewBinder<T extends ConsultHeaderViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_h, "field 'layout'");
    target.layout = finder.castView(view, R.id.rl_h, "field 'layout'");
    view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'head' and method 'OnClick_Details'");
    target.head = finder.castView(view, R.id.iv_head, "field 'head'");
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled, so
    // a quick double tap does not start two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Details();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.head = null;
    target.title = null;
  }
}
