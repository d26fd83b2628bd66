/*
 * Connects AddMaterialActivity's layout to its code. bind looks up nine views by id and stores
 * them in the activity's fields, then attaches click handlers to four container views, and each
 * handler forwards to one OnClick_ method of the activity. unbind clears the same nine fields. The
 * binder must run after the layout is set and before any code reads these fields.
 */
package com.talvonia.tryshopping.ui.purchase.material;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * Implements ButterKnife.ViewBinder by writing the activity's package-private view fields
 * directly, so those fields can't be made private without breaking this class.
 */
public class AddMaterialActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.purchase.material.AddMaterialActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView makes binding fail when an id is missing from the layout. castView then
        // casts the view to the field's type, and the quoted text names the field in any error
        // message.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'type'");
        target.type = (TextView) finder.castView(view, R.id.tv_type, "field 'type'");
        view = (View) finder.findRequiredView(source, R.id.tv_goodsName, "field 'goodsName'");
        target.goodsName = (EditText) finder.castView(view, R.id.tv_goodsName, "field 'goodsName'");
        view = (View) finder.findRequiredView(source, R.id.et_price, "field 'price'");
        target.price = (EditText) finder.castView(view, R.id.et_price, "field 'price'");
        view = (View) finder.findRequiredView(source, R.id.tv_supplier, "field 'supplier'");
        target.supplier = (TextView) finder.castView(view, R.id.tv_supplier, "field 'supplier'");
        view = (View) finder.findRequiredView(source, R.id.tv_Memo, "field 'remark'");
        target.remark = (EditText) finder.castView(view, R.id.tv_Memo, "field 'remark'");
        // ll_default_spec becomes addSpec, the add-spec prompt that the activity hides while spec
        // rows exist and shows again when the last row is deleted.
        view = (View) finder.findRequiredView(source, R.id.ll_default_spec, "field 'addSpec'");
        target.addSpec = (LinearLayout) finder.castView(view, R.id.ll_default_spec, "field 'addSpec'");
        view = (View) finder.findRequiredView(source, R.id.ll_specList, "field 'specListView'");
        target.specListView = (LinearLayout) finder.castView(view, R.id.ll_specList, "field 'specListView'");
        view = (View) finder.findRequiredView(source, R.id.ll_label, "field 'linearLabels'");
        target.linearLabels = (LinearLayout) finder.castView(view, R.id.ll_label, "field 'linearLabels'");
        view = (View) finder.findRequiredView(source, R.id.tv_selectCount, "field 'selectedCount'");
        target.selectedCount = (TextView) finder.castView(view, R.id.tv_selectCount, "field 'selectedCount'");
        // The click handlers go through DebouncingOnClickListener, which ignores a click that
        // follows another too quickly, so a fast double tap does not open a picker or add a row
        // twice.
        view = (View) finder.findRequiredView(source, R.id.ll_addSpec, "method 'OnClick_AddSpec'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                             android.view.View p0
                    ) {
                        target.OnClick_AddSpec();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.ll_selectType, "method 'OnClick_SelectType'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                             android.view.View p0
                    ) {
                        target.OnClick_SelectType();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.ll_supplier, "method 'OnClick_Supplier'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                             android.view.View p0
                    ) {
                        target.OnClick_Supplier();
                    }
                });
        // The handler name in the description must match the activity's method exactly, because
        // the call below is compiled against it.
        view = (View) finder.findRequiredView(source, R.id.ll_selectLabel, "method 'OnClick_EditLable'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                             android.view.View p0
                    ) {
                        target.OnClick_EditLable();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.type = null;
        target.goodsName = null;
        target.price = null;
        target.supplier = null;
        target.remark = null;
        target.addSpec = null;
        target.specListView = null;
        target.linearLabels = null;
        target.selectedCount = null;
    }
}
