/*
 * Wires StockScanFragment to its layout once the parent binder has run. It looks up the required
 * count and price TextViews and stores them on the fragment. It routes taps on the submit and
 * clear views to OnClick_Sub and OnClick_Clear. unbind nulls the two stored views again.
 */
package com.talvonia.tryshopping.ui.stock;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class StockScanFragment$$ViewBinder<T extends StockScanFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'count'");
    target.count = (TextView) finder.castView(view, R.id.tv_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.tv_price, "field 'price'");
    // Debouncing drops taps that arrive too fast after one another, so a double tap does not open
    // the submit menu twice.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Sub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_Sub();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'OnClick_Clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_Clear();
      }
    });
  }

  /**
   * Only the two fields are cleared here; the click listeners stay on views that go away with the
   * layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.count = null;
    target.price = null;
  }
}
