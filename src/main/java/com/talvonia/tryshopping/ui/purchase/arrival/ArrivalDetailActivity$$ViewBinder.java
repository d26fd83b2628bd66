/*
 * Binds the views of the arrival detail screen to the matching text fields of
 * ArrivalDetailActivity and clears them again. bind looks up each required view by its layout id,
 * casts it to the field's type and stores it on the target; unbind sets the same ten fields back
 * to null, so they must be bound before the activity reads them.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class ArrivalDetailActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.purchase.arrival.ArrivalDetailActivity
        > implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
                                      final T target, Object source
    ) {
        // One holder is reused for every lookup because each view is stored on the target straight
        // after it is found.
        View view;
        // Ids and fields do not share names: tv_docNum fills title, tv_buyDate fills noDate and
        // tv_date fills dete. The quoted text is the description the finder reports when a view is
        // missing.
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
        view = finder.findRequiredView(source, R.id.tv_date, "field 'dete'");
        target.dete = finder.castView(view, R.id.tv_date, "field 'dete'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'number'");
        target.number = finder.castView(view, R.id.tv_number, "field 'number'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'money'");
        target.money = finder.castView(view, R.id.tv_money, "field 'money'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
        target.status = finder.castView(view, R.id.tv_status, "field 'status'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references means the activity no longer holds these views after unbinding.
        target.title = null;
        target.name = null;
        target.noDate = null;
        target.supplier = null;
        target.stockName = null;
        target.dete = null;
        target.number = null;
        target.money = null;
        target.status = null;
        target.remark = null;
    }
}
