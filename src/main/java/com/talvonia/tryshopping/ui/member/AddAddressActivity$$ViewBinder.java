/*
 * Connects AddAddressActivity's bound view fields and click handlers to the views found in the
 * source. bind looks up each required view by id, casts it into the matching field, and wraps the
 * three tappable rows in debouncing listeners that call the activity's handlers. unbind clears
 * only the five view fields.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails with the quoted description when the id is missing, so
    // every listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.tv_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'city'");
    target.city = finder.castView(view, R.id.tv_city, "field 'city'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'address'");
    target.address = finder.castView(view, R.id.tv_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.iv_checked, "field 'checked'");
    target.checked = finder.castView(view, R.id.iv_checked, "field 'checked'");
    // The whole ll_Address row opens the area picker, not just the tv_city text inside it.
    view = finder.findRequiredView(source, R.id.ll_Address, "method 'OnClick_SelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_SelectCity();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_checked, "method 'OnClick_Checked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Checked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_submit, "method 'OnClick_Sub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Sub();
      }
    });
  }

  /**
   * Only fields are nulled here; the click listeners installed in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.city = null;
    target.address = null;
    target.checked = null;
  }
}
