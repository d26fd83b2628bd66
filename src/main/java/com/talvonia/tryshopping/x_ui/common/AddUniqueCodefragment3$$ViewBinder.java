/*
 * Binds the layout views of AddUniqueCodefragment3 to its fields and sends their events to its
 * methods, after the superclass binder has bound its own views. bind looks up each view by id and
 * stores the three labels, the query box and the add button on the target. Text changes in the
 * query box go to On_TextChanged. Clicks on the add, return and submit views all go to the one
 * onClick method, which tells them apart by view id, and unbind clears the stored fields.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class AddUniqueCodefragment3$$ViewBinder<T extends AddUniqueCodefragment3> extends ItemListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so the inherited list views exist before this class's own fields
    // are set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tv_itemName, "field 'tvItemName'");
    view = finder.findRequiredView(source, R.id.tv_specName, "field 'tvSpecName'");
    target.tvSpecName = finder.castView(view, R.id.tv_specName, "field 'tvSpecName'");
    view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
    // findRequiredView fails with this description when the id is not in the layout, so every id
    // used here must be present in the inflated view.
    view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery' and method 'On_TextChanged'");
    target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.On_TextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'onClick'");
    target.bt_add = finder.castView(view, R.id.bt_add, "field 'bt_add'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // leads to a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The return and submit views get listeners but no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled; the listeners set in bind stay on the views.
    target.tvItemName = null;
    target.tvSpecName = null;
    target.tvQuantity = null;
    target.etQuery = null;
    target.bt_add = null;
  }
}
