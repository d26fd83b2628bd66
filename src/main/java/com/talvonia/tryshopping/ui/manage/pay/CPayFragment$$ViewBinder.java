/*
 * Copies the tv_money text view of a CPayFragment's layout into its field and routes clicks on
 * tv_submit to OnClick_Submit, failing when either id is absent. unbind clears only the field; the
 * click listener stays on the view.
 */
package com.talvonia.tryshopping.ui.manage.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class CPayFragment$$ViewBinder<T extends CPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'TVmoney'");
    target.TVmoney = finder.castView(view, R.id.tv_money, "field 'TVmoney'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread runs
    // its next queued message, which drops double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.TVmoney = null;
  }
}
