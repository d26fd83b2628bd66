/*
 * Connects QuickCashActivity's keypad and display fields to the views of its layout, as a
 * ButterKnife view binder. bind looks up each id in source and stores the view, cast to the
 * field's type, into the matching field of target. unbind sets the same 21 fields back to null.
 * QuickCashActivity.initView and its click handling dereference these fields, so bind has to run
 * before them, and nothing may use the views after unbind.
 */
package com.talvonia.tryshopping.ui.manage.cashier;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class QuickCashActivity$$ViewBinder<T extends QuickCashActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when an id is missing from the
     * layout, so every id listed here must exist in the inflated view. castView then casts the
     * view to the declared type of the field, TextView.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_0, "field 'tv0'");
        target.tv0 = finder.castView(view, R.id.tv_0, "field 'tv0'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
        view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
        target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
        view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5'");
        target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
        view = finder.findRequiredView(source, R.id.tv_6, "field 'tv6'");
        target.tv6 = finder.castView(view, R.id.tv_6, "field 'tv6'");
        view = finder.findRequiredView(source, R.id.tv_7, "field 'tv7'");
        target.tv7 = finder.castView(view, R.id.tv_7, "field 'tv7'");
        view = finder.findRequiredView(source, R.id.tv_8, "field 'tv8'");
        target.tv8 = finder.castView(view, R.id.tv_8, "field 'tv8'");
        view = finder.findRequiredView(source, R.id.tv_9, "field 'tv9'");
        target.tv9 = finder.castView(view, R.id.tv_9, "field 'tv9'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'back'");
        target.back = finder.castView(view, R.id.tv_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.tv_equ, "field 'equ'");
        target.equ = finder.castView(view, R.id.tv_equ, "field 'equ'");
        view = finder.findRequiredView(source, R.id.tv_sub, "field 'sub'");
        target.sub = finder.castView(view, R.id.tv_sub, "field 'sub'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'add'");
        target.add = finder.castView(view, R.id.tv_add, "field 'add'");
        view = finder.findRequiredView(source, R.id.tv_point, "field 'point'");
        target.point = finder.castView(view, R.id.tv_point, "field 'point'");
        view = finder.findRequiredView(source, R.id.tv_opr, "field 'opr'");
        target.opr = finder.castView(view, R.id.tv_opr, "field 'opr'");
        // Ids and field names differ here: tv_input_second fills second, which shows the previous
        // total, and tv_input_first fills inputFirst, which shows the number being typed.
        view = finder.findRequiredView(source, R.id.tv_input_second, "field 'second'");
        target.second = finder.castView(view, R.id.tv_input_second, "field 'second'");
        view = finder.findRequiredView(source, R.id.tv_input_first, "field 'inputFirst'");
        target.inputFirst = finder.castView(view, R.id.tv_input_first, "field 'inputFirst'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'result'");
        target.result = finder.castView(view, R.id.tv_result, "field 'result'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    }

    /**
     * Each field assigned in bind needs a matching null here, or the activity keeps a reference to
     * a view after unbinding.
     */
    @Override public void unbind(T target) {
        target.tv0 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.tv9 = null;
        target.back = null;
        target.equ = null;
        target.sub = null;
        target.add = null;
        target.point = null;
        target.opr = null;
        target.second = null;
        target.inputFirst = null;
        target.result = null;
        target.tvPrice = null;
        target.tvSubmit = null;
    }
}
