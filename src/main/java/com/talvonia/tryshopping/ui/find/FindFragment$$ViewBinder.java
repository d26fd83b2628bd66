/*
 * Connects FindFragment's layout to the fragment. It looks up the round photo view and the
 * status-height layout and stores them in the fragment's fields. It then wires five entry
 * containers so that a tap calls the matching OnClick_ method on the fragment. bind must run after
 * the view exists; unbind clears the two fields but leaves the click listeners on the views.
 */
package com.talvonia.tryshopping.ui.find;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.widgets.RoundImageView;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so removing a view from the
    // layout also needs the matching line removed here.
    view = finder.findRequiredView(source, R.id.riv_photo, "field 'newPhoto'");
    target.newPhoto = finder.castView(view, R.id.riv_photo, "field 'newPhoto'");
    view = finder.findRequiredView(source, R.id._ll_statusFind, "field 'layoutStatusHeight'");
    target.layoutStatusHeight = finder.castView(view, R.id._ll_statusFind, "field 'layoutStatusHeight'");
    view = finder.findRequiredView(source, R.id.ll_shanhuquan, "method 'OnClick_ShanHuQuan'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_ShanHuQuan();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Information, "method 'OnClick_Information'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Information();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Classics, "method 'OnClick_Syj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Syj();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Train, "method 'OnClick_Train'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Train();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Market, "method 'OnClick_Market'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Market();
      }
    });
  }

  @Override public void unbind(T target) {
    target.newPhoto = null;
    target.layoutStatusHeight = null;
  }
}
