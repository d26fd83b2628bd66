/*
 * Connects GoodsListsActivity's view fields and click handlers to its inflated layout through
 * ButterKnife's Finder. bind looks up each required id, casts it into the matching activity field,
 * and attaches click listeners that forward to the activity's handler methods. unbind clears the
 * view fields again.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class GoodsListsActivity$$ViewBinder<T extends GoodsListsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every id bound
    // here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.tv_shopCount, "field 'shopCount'");
    target.shopCount = finder.castView(view, R.id.tv_shopCount, "field 'shopCount'");
    view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'moneyCount'");
    target.moneyCount = finder.castView(view, R.id.tv_moneyCount, "field 'moneyCount'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_ConfirmOrder'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap on submit opens only one confirm screen.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick_ConfirmOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_toShop, "method 'ONClick_ToShop'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.ONClick_ToShop();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_return, "method 'ONClick_back'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.ONClick_back();
      }
    });
  }

  /**
   * Only the five view fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.pager = null;
    target.indicator = null;
    target.shopCount = null;
    target.moneyCount = null;
    target.progressBar = null;
  }
}
