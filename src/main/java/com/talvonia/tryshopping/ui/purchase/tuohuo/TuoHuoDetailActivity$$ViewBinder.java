/*
 * Binds the eight text fields of a TuoHuoDetailActivity to views in its layout and clears them
 * again. bind looks up each id through the finder, which reports the quoted field description if
 * the view is missing, then casts the view to the field's type. unbind nulls the same fields so
 * the activity no longer holds any views.
 */
package com.talvonia.tryshopping.ui.purchase.tuohuo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class TuoHuoDetailActivity$$ViewBinder<T extends TuoHuoDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field named title is bound to tv_docNum, so the field names here do not all match
        // their ids. The last argument is used only to describe the field in the error for a
        // missing view.
        view = finder.findRequiredView(source, R.id.tv_docNum, "field 'title'");
        target.title = finder.castView(view, R.id.tv_docNum, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_sname, "field 'name'");
        target.name = finder.castView(view, R.id.tv_sname, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_buyDate, "field 'noDate'");
        target.noDate = finder.castView(view, R.id.tv_buyDate, "field 'noDate'");
        view = finder.findRequiredView(source, R.id.tv_supplier, "field 'supplier'");
        target.supplier = finder.castView(view, R.id.tv_supplier, "field 'supplier'");
        view = finder.findRequiredView(source, R.id.tv_stockName, "field 'stockName'");
        target.stockName = finder.castView(view, R.id.tv_stockName, "field 'stockName'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'number'");
        target.number = finder.castView(view, R.id.tv_number, "field 'number'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'money'");
        target.money = finder.castView(view, R.id.tv_money, "field 'money'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is reset here, so any new binding added above needs a
        // matching null here.
        target.title = null;
        target.name = null;
        target.noDate = null;
        target.supplier = null;
        target.stockName = null;
        target.number = null;
        target.money = null;
        target.remark = null;
    }
}
