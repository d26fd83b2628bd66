/*
 * Binds the repair form's views by resource id and wires two debounced click handlers: tapping the
 * type label calls OnClick_SelectType and tapping the submit view calls OnClick_Submit. Each
 * lookup goes through findRequiredView, so every id must exist in the inflated layout before bind
 * runs. unbind clears the five view fields again but leaves the listeners on the views.
 */
package com.talvonia.tryshopping.ui.service.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AddRepairActivity$$ViewBinder<T extends AddRepairActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_titleName, "field 'titleName'");
        target.titleName = (TextView) finder.castView(view, R.id.tv_titleName, "field 'titleName'");
        // One lookup serves both the type field and its click handler, so the view is fetched once
        // and reused for the listener below.
        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'type' and method 'OnClick_SelectType'");
        target.type = (TextView) finder.castView(view, R.id.tv_type, "field 'type'");
        // The debouncing listener collapses rapid repeat taps, so a double tap does not open the
        // type picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // The submit view gets only a handler and no field, which is why unbind has nothing of it
        // to clear.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleName = null;
        target.type = null;
        target.remark = null;
        target.name = null;
        target.phone = null;
    }
}
