/*
 * Binds a PropertyNoticeFragment's views. The parent binder first fills the list fields it
 * handles, and then the swipe refresh layout and the data count text view are looked up by id and
 * stored.
 */
package com.talvonia.tryshopping.ui.service.propertynotice;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class PropertyNoticeFragment$$ViewBinder<T extends PropertyNoticeFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_dataCount, "field 'dataCount'");
    target.dataCount = finder.castView(view, R.id.tv_dataCount, "field 'dataCount'");
  }

  @Override public void unbind(T target) {
    // The parent's fields are cleared first and then this class's own two fields, the same order
    // bind uses.
    super.unbind(target);

    target.refresh = null;
    target.dataCount = null;
  }
}
