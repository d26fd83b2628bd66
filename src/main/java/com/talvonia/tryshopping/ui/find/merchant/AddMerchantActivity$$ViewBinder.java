/*
 * Binds the add-merchant screen's views to AddMerchantActivity through ButterKnife. The remark,
 * address and type fields are looked up and cast. Taps on the type field go to OnClick_Type, and
 * taps on the submit view go to OnClick_Submit. unbind clears the three fields again.
 */
package com.talvonia.tryshopping.ui.find.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AddMerchantActivity$$ViewBinder<T extends AddMerchantActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'address'");
    target.address = finder.castView(view, R.id.tv_address, "field 'address'");
    // The type view is stored as a field and also given a click listener, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'type' and method 'OnClick_Type'");
    target.type = finder.castView(view, R.id.tv_type, "field 'type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Type();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Submit();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.remark = null;
    target.address = null;
    target.type = null;
  }
}
