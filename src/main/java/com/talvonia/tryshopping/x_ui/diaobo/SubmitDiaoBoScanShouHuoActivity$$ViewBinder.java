/*
 * Butter Knife binder that assigns SubmitDiaoBoScanShouHuoActivity's view fields from layout ids
 * and routes the submit button's click to OnClick_Submit. bind must run, through ButterKnife.bind,
 * before any code reads those fields. unbind clears them again afterwards.
 */
package com.talvonia.tryshopping.x_ui.diaobo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class SubmitDiaoBoScanShouHuoActivity$$ViewBinder<T extends SubmitDiaoBoScanShouHuoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field description if the id is
        // missing from the layout, so a layout change that drops one of these ids fails at bind
        // time.
        view = finder.findRequiredView(source, R.id.tv_guideName, "field 'userName'");
        // castView casts the found view to the field's declared type, so each id must point to a
        // view of a matching class.
        target.userName = finder.castView(view, R.id.tv_guideName, "field 'userName'");
        view = finder.findRequiredView(source, R.id.tv_upDown, "field 'upDown'");
        target.upDown = finder.castView(view, R.id.tv_upDown, "field 'upDown'");
        view = finder.findRequiredView(source, R.id.tv_toWarehouse, "field 'wareHouse'");
        target.wareHouse = finder.castView(view, R.id.tv_toWarehouse, "field 'wareHouse'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
        view = finder.findRequiredView(source, R.id.tv_number1, "field 'tv_number1'");
        target.tv_number1 = finder.castView(view, R.id.tv_number1, "field 'tv_number1'");
        view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'tv_moneyCount'");
        target.tv_moneyCount = finder.castView(view, R.id.tv_moneyCount, "field 'tv_moneyCount'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.ll_allotType, "field 'llAllotType'");
        target.llAllotType = finder.castView(view, R.id.ll_allotType, "field 'llAllotType'");
        view = finder.findRequiredView(source, R.id.ll_selectType, "field 'llSelectType'");
        target.llSelectType = finder.castView(view, R.id.ll_selectType, "field 'llSelectType'");
        view = finder.findRequiredView(source, R.id.ll_stockList, "field 'llStockList'");
        target.llStockList = finder.castView(view, R.id.ll_stockList, "field 'llStockList'");
        // The description says method rather than field because this view is not stored on the
        // activity; it only receives the click listener.
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
        // DebouncingOnClickListener ignores a second click that arrives before the first one's
        // frame has passed, so a quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.OnClick_Submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.userName = null;
        target.upDown = null;
        target.wareHouse = null;
        target.remark = null;
        target.tv_number1 = null;
        target.tv_moneyCount = null;
        target.scrollView = null;
        target.llAllotType = null;
        target.llSelectType = null;
        target.llStockList = null;
    }
}
