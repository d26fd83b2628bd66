/*
 * Binds the required tv_total view from the source to the target fragment's total field. unbind
 * sets that field back to null.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class MemberOrderHeadFragment$$ViewBinder<T extends com.talvonia.tryshopping.ui.member.MemberOrderHeadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'total'");
    target.total = finder.castView(view, R.id.tv_total, "field 'total'");
  }

  @Override
  public void unbind(T target) {
    target.total = null;
  }
}
