/*
 * ButterKnife binder for AddArrivalActivity, run when its views are bound. bind looks up eleven
 * views by id and stores each one in the matching activity field, cast to that field's type. It
 * then wires four clickable views to the activity's click methods. unbind clears those eleven
 * fields again, while the click listeners stay on their views. Because the target's fields are
 * written directly, they must not be private in the activity.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * The type parameter lets the same binder serve AddArrivalActivity or any subclass of it.
 */
public class AddArrivalActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.purchase.arrival.AddArrivalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error, so a renamed layout id fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_docNum, "field 'num'");
    target.num = finder.castView(view, R.id.tv_docNum, "field 'num'");
    view = finder.findRequiredView(source, R.id.tv_sname, "field 'numName'");
    target.numName = finder.castView(view, R.id.tv_sname, "field 'numName'");
    view = finder.findRequiredView(source, R.id.tv_buyDate, "field 'numDate'");
    target.numDate = finder.castView(view, R.id.tv_buyDate, "field 'numDate'");
    view = finder.findRequiredView(source, R.id.tv_supplier, "field 'supplier'");
    target.supplier = finder.castView(view, R.id.tv_supplier, "field 'supplier'");
    view = finder.findRequiredView(source, R.id.tv_stockName, "field 'stockName'");
    target.stockName = finder.castView(view, R.id.tv_stockName, "field 'stockName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'arrivalDate'");
    target.arrivalDate = finder.castView(view, R.id.tv_date, "field 'arrivalDate'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'number'");
    target.number = finder.castView(view, R.id.tv_number, "field 'number'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'money'");
    target.money = finder.castView(view, R.id.tv_money, "field 'money'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.et_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.tv_totalCount, "field 'count'");
    target.count = finder.castView(view, R.id.tv_totalCount, "field 'count'");
    view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'moneyCount'");
    target.moneyCount = finder.castView(view, R.id.tv_moneyCount, "field 'moneyCount'");
    // The click handlers are required views too; DebouncingOnClickListener drops a second click
    // that arrives before the first one has been handled, which keeps double taps from opening a
    // picker twice.
    view = finder.findRequiredView(source, R.id.ll_supplier, "method 'OnClick_Supplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick_Supplier();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_stockList, "method 'OnClick_StockList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick_StockList();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time, "method 'OnClick_Time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick_Time();
      }
    });
    // The submit view goes through the same debouncing, so a fast double tap does not send two add
    // requests.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Sub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick_Sub();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; listeners set in bind keep pointing at the target
    // until their views are gone.
    target.num = null;
    target.numName = null;
    target.numDate = null;
    target.supplier = null;
    target.stockName = null;
    target.arrivalDate = null;
    target.number = null;
    target.money = null;
    target.remark = null;
    target.count = null;
    target.moneyCount = null;
  }
}
