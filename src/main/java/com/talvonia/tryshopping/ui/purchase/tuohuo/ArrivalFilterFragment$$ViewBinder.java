/*
 * Extends the base list binder with the refresh layout, the filter icon and text, the count view
 * and the filter click handler. bind calls super first so the base list views are set before
 * these. unbind clears the base fields and then these four.
 */
package com.talvonia.tryshopping.ui.purchase.tuohuo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class ArrivalFilterFragment$$ViewBinder<T extends ArrivalFilterFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
    target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
    view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
    target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
    view = finder.findRequiredView(source, R.id.tv_Count, "field 'count'");
    target.count = finder.castView(view, R.id.tv_Count, "field 'count'");
    view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
    // The debounced listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap opens the filter screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Filter();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.refresh = null;
    target.filterImg = null;
    target.filterTxt = null;
    target.count = null;
  }
}
