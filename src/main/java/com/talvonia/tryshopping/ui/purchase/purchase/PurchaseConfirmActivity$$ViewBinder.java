/*
 * Connects PurchaseConfirmActivity to its layout. bind finds each required view by id and casts it
 * into the eight matching fields, including the EditText remark and the ScrollView. It hooks
 * debounced click handlers on the supplier, stock list, time and submit rows to the activity's
 * OnClick_ methods, and unbind nulls the fields. The activity's initView uses these fields
 * directly, so bind must complete first.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class PurchaseConfirmActivity$$ViewBinder<T extends PurchaseConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_guideName, tv_remark and tv_moneyCount are the same ids NeedConfirmActivity binds, here
    // stored in fields named userName, remark and price.
    view = finder.findRequiredView(source, R.id.tv_guideName, "field 'userName'");
    target.userName = finder.castView(view, R.id.tv_guideName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    // A missing id makes findRequiredView fail, with the quoted field or method name in its
    // message.
    view = finder.findRequiredView(source, R.id.tv_number, "field 'count'");
    target.count = finder.castView(view, R.id.tv_number, "field 'count'");
    view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'price'");
    target.price = finder.castView(view, R.id.tv_moneyCount, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv_supplier, "field 'supplier'");
    target.supplier = finder.castView(view, R.id.tv_supplier, "field 'supplier'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'stock'");
    target.stock = finder.castView(view, R.id.tv_stock, "field 'stock'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_supplier, "method 'OnClick_Supplier'");
    // Each handler is a DebouncingOnClickListener, so a second tap arriving before the main thread
    // resets it is dropped. This keeps a double tap from opening two pickers or starting two
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Supplier();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_stockList, "method 'OnClick_StockList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_StockList();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time, "method 'OnClick_Time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Time();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Submit();
      }
    });
  }

  /**
   * The four click listeners are not removed; only the view fields are cleared.
   */
  @Override public void unbind(T target) {
    target.userName = null;
    target.remark = null;
    target.count = null;
    target.price = null;
    target.supplier = null;
    target.stock = null;
    target.date = null;
    target.scrollView = null;
  }
}
