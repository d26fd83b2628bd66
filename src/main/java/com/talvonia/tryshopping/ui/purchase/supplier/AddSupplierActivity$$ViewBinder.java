/*
 * Connects the supplier form's layout views to the fields of an AddSupplierActivity and routes
 * four click targets to its handler methods. bind looks up each view by id in the given source,
 * casts it into the matching field, and attaches debouncing listeners. unbind later clears the
 * same eleven fields. bind must run before the activity reads any of these fields, because they
 * stay null until then.
 */
package com.talvonia.tryshopping.ui.purchase.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AddSupplierActivity$$ViewBinder<T extends AddSupplierActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id, so a renamed id shows up as an error naming the field rather than a later null
        // access.
        view = finder.findRequiredView(source, R.id.tv_guideName, "field 'LoginName'");
        // castView casts to the field's declared type; a view of an incompatible class fails in
        // this call with the same description.
        target.LoginName = finder.castView(view, R.id.tv_guideName, "field 'LoginName'");

        view = finder.findRequiredView(source, R.id.tv_nikeName, "field 'nikeName'");
        target.nikeName = finder.castView(view, R.id.tv_nikeName, "field 'nikeName'");

        view = finder.findRequiredView(source, R.id.tv_name, "field 'uniName'");
        target.uniName = finder.castView(view, R.id.tv_name, "field 'uniName'");

        // The sex icon is both stored in a field and made clickable, so its description names
        // both, and this one lookup serves the cast and the listener.
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'sex' and method 'OnClick_SELECT_SEX'");
        target.sex = finder.castView(view, R.id.iv_sex, "field 'sex'");
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap toggles the sex only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_SELECT_SEX();
            }

        });

        view = finder.findRequiredView(source, R.id.tv_phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.tv_phone, "field 'phone'");

        view = finder.findRequiredView(source, R.id.tv_city, "field 'city'");
        target.city = finder.castView(view, R.id.tv_city, "field 'city'");

        view = finder.findRequiredView(source, R.id.tv_Address, "field 'address'");
        target.address = finder.castView(view, R.id.tv_Address, "field 'address'");

        view = finder.findRequiredView(source, R.id.et_remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.et_remark, "field 'remark'");

        view = finder.findRequiredView(source, R.id.tv_status_txt, "field 'statusTxt'");
        target.statusTxt = finder.castView(view, R.id.tv_status_txt, "field 'statusTxt'");

        view = finder.findRequiredView(source, R.id.tv_selectCount, "field 'selectedCount'");
        target.selectedCount = finder.castView(view, R.id.tv_selectCount, "field 'selectedCount'");
        view = finder.findRequiredView(source, R.id.ll_label, "field 'linearLabels'");
        target.linearLabels = finder.castView(view, R.id.ll_label, "field 'linearLabels'");

        // The city, status and label row containers have no field; only a listener is attached,
        // and the shared view variable is simply overwritten.
        view = finder.findRequiredView(source, R.id.ll_city, "method 'OnClick_SelectCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_SelectCity();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_status, "method 'OnClick_Status'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Status();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_selectLabel, "method 'OnClick_EditLable'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_EditLable();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners attached in bind stay on the views and still
        // refer to the target.
        target.LoginName = null;
        target.nikeName = null;
        target.uniName = null;
        target.sex = null;
        target.phone = null;
        target.city = null;
        target.address = null;
        target.remark = null;
        target.statusTxt = null;
        target.selectedCount = null;
        target.linearLabels = null;
    }
}
