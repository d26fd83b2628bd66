/*
 * Binds the three view fields of GoodsHeaderViewFragment from its inflated layout and routes a
 * debounced click on the header image to the fragment's OnClick_Details. unbind clears the same
 * three fields.
 */
package com.talvonia.tryshopping.ui.find.source_of_goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class GoodsHeaderViewFragment$$ViewBinder<T extends com.talvonia.tryshopping.ui.find.source_of_goods.GoodsHeaderViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given description if the id is missing, so a
    // layout without any of these ids cannot bind silently.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'head' and method 'OnClick_Details'");
    target.head = finder.castView(view, R.id.iv_head, "field 'head'");
    // The listener goes on the same view just stored as head, so only the image opens details. The
    // debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick_Details();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_h, "field 'layout'");
    target.layout = finder.castView(view, R.id.rl_h, "field 'layout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old views when its view is torn
    // down.
    target.head = null;
    target.title = null;
    target.layout = null;
  }
}
