/*
 * Connects ten TextView fields of PurchaseDetailActivity to views in the activity's layout when
 * bind runs, and sets each of them back to null in unbind. The field names do not always match
 * their ids: title reads tv_docNum, name reads tv_sname, noDate reads tv_buyDate and dete reads
 * tv_date. Renaming a field or an id therefore has to change both this binder and the activity's
 * own uses. Every lookup goes through findRequiredView, so a layout missing any one of these ids
 * fails at bind time rather than leaving a null field.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class PurchaseDetailActivity$$ViewBinder<T extends PurchaseDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // title doubles as the anchor for the activity's action popup, so it must be bound before
        // the menu is used.
        view = finder.findRequiredView(source, R.id.tv_docNum, "field 'title'");
        target.title = finder.castView(view, R.id.tv_docNum, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_sname, "field 'name'");
        target.name = finder.castView(view, R.id.tv_sname, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
        target.status = finder.castView(view, R.id.tv_status, "field 'status'");
        // noDate receives the creation date even though it is bound to tv_buyDate.
        view = finder.findRequiredView(source, R.id.tv_buyDate, "field 'noDate'");
        target.noDate = finder.castView(view, R.id.tv_buyDate, "field 'noDate'");
        view = finder.findRequiredView(source, R.id.tv_supplier, "field 'supplier'");
        target.supplier = finder.castView(view, R.id.tv_supplier, "field 'supplier'");
        view = finder.findRequiredView(source, R.id.tv_stockName, "field 'stockName'");
        target.stockName = finder.castView(view, R.id.tv_stockName, "field 'stockName'");
        // dete is bound to tv_date and shows the delivery date.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'dete'");
        target.dete = finder.castView(view, R.id.tv_date, "field 'dete'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'number'");
        target.number = finder.castView(view, R.id.tv_number, "field 'number'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'money'");
        target.money = finder.castView(view, R.id.tv_money, "field 'money'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    }

    /**
     * Nulls exactly the ten fields assigned in bind, so adding a binding above needs a matching
     * line here.
     */
    @Override public void unbind(T target) {
        target.title = null;
        target.name = null;
        target.status = null;
        target.noDate = null;
        target.supplier = null;
        target.stockName = null;
        target.dete = null;
        target.number = null;
        target.money = null;
        target.remark = null;
    }
}
