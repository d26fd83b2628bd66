/*
 * Wires the complaint-entry screen's views into the fields of an AddComplainActivity and routes
 * two taps to its handlers. bind finds each required view by id in the source, casts it into the
 * matching field, and attaches debounced click listeners for choosing a type and for submitting.
 * unbind sets the five view fields back to null.
 */
package com.talvonia.tryshopping.ui.service.complain;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AddComplainActivity$$ViewBinder<T extends AddComplainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_titleName, "field 'titleName'");
        target.titleName = (TextView) finder.castView(view, R.id.tv_titleName, "field 'titleName'");
        // The type view is both a bound field and a click target, so the same lookup result is
        // cast into the field and then given the listener that opens type selection.
        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'type' and method 'OnClick_SelectType'");
        target.type = (TextView) finder.castView(view, R.id.tv_type, "field 'type'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick_SelectType();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
        target.remark = (EditText) finder.castView(view, R.id.tv_remark, "field 'remark'");
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'name'");
        target.name = (EditText) finder.castView(view, R.id.et_name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'phone'");
        target.phone = (EditText) finder.castView(view, R.id.et_phone, "field 'phone'");
        // The submit view is only a click target; no field keeps it, so unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick_Submit();
                    }
                });
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.titleName = null;
        target.type = null;
        target.remark = null;
        target.name = null;
        target.phone = null;
    }
}
