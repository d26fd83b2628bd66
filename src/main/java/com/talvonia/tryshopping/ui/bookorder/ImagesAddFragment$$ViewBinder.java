package com.talvonia.tryshopping.ui.bookorder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class ImagesAddFragment$$ViewBinder<T extends ImagesAddFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fl_imgs, "field 'flImgs'");
    target.flImgs = finder.castView(view, R.id.fl_imgs, "field 'flImgs'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.flImgs = null;
  }
}
