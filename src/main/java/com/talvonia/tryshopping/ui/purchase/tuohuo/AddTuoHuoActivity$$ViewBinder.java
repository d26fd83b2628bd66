/*
 * Wires the add-form screen's views and click handlers. bind looks up each id in source through
 * finder, casts the view to the matching field type of the target activity and assigns it. It then
 * attaches debounced click listeners that call the activity's supplier, stock-list and submit
 * handlers. unbind clears only the view fields and leaves the listeners on the views.
 */
package com.talvonia.tryshopping.ui.purchase.tuohuo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AddTuoHuoActivity$$ViewBinder<T extends AddTuoHuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws an exception naming the quoted field or method when the id is
    // missing from the bound layout, so every id here must exist there. The quoted text only feeds
    // that message.
    View view;
    view = finder.findRequiredView(source, R.id.tv_docNum, "field 'num'");
    target.num = finder.castView(view, R.id.tv_docNum, "field 'num'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
    target.status = finder.castView(view, R.id.tv_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.tv_sname, "field 'numName'");
    target.numName = finder.castView(view, R.id.tv_sname, "field 'numName'");
    view = finder.findRequiredView(source, R.id.tv_buyDate, "field 'numDate'");
    target.numDate = finder.castView(view, R.id.tv_buyDate, "field 'numDate'");
    view = finder.findRequiredView(source, R.id.tv_supplier, "field 'supplier'");
    target.supplier = finder.castView(view, R.id.tv_supplier, "field 'supplier'");
    view = finder.findRequiredView(source, R.id.tv_stockName, "field 'stockName'");
    target.stockName = finder.castView(view, R.id.tv_stockName, "field 'stockName'");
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
    view = finder.findRequiredView(source, R.id.ll_supplier, "method 'OnClick_Supplier'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls the handler once.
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
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Sub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Sub();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the eleven fields that bind assigned. Any view field added to bind needs a
    // matching line here.
    target.num = null;
    target.status = null;
    target.numName = null;
    target.numDate = null;
    target.supplier = null;
    target.stockName = null;
    target.number = null;
    target.money = null;
    target.remark = null;
    target.count = null;
    target.moneyCount = null;
  }
}
