/*
 * Connects AddGoodsActivity's layout to its fields and click handlers through Butter Knife. bind
 * looks up each view by id, casts it to the field's declared type and stores it on the target. For
 * clickable views it also attaches a DebouncingOnClickListener that forwards to the matching
 * OnClick_ method on the activity. unbind later clears the view fields. bind has to run after the
 * layout is set, since every lookup here is required.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AddGoodsActivity$$ViewBinder<T extends AddGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the bound layout. castView then checks the view against the field's type.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'type'");
        target.type = finder.castView(view, R.id.tv_type, "field 'type'");
        view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.tv_goodsName, "field 'goodsName'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'price'");
        target.price = finder.castView(view, R.id.et_price, "field 'price'");
        view = finder.findRequiredView(source, R.id.tv_Memo, "field 'remark'");
        target.remark = finder.castView(view, R.id.tv_Memo, "field 'remark'");
        // This view is both a field and a click target, so one lookup is cast into the field and
        // then given the listener that toggles the open switch.
        view = finder.findRequiredView(source, R.id.iv_isCheck, "field 'isCheck' and method 'OnClick_IsCheck'");
        target.isCheck = finder.castView(view, R.id.iv_isCheck, "field 'isCheck'");
        // The debouncing listener drops a click that comes too soon after the previous one, so a
        // rapid double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {

                target.OnClick_IsCheck();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_default_spec, "field 'addSpec'");
        target.addSpec = finder.castView(view, R.id.ll_default_spec, "field 'addSpec'");
        view = finder.findRequiredView(source, R.id.ll_specList, "field 'specListView'");
        target.specListView = finder.castView(view, R.id.ll_specList, "field 'specListView'");
        view = finder.findRequiredView(source, R.id.ll_label, "field 'linearLabels'");
        target.linearLabels = finder.castView(view, R.id.ll_label, "field 'linearLabels'");
        view = finder.findRequiredView(source, R.id.tv_selectCount, "field 'selectedCount'");
        target.selectedCount = finder.castView(view, R.id.tv_selectCount, "field 'selectedCount'");
        ((View) finder.findRequiredView(source, R.id.tv_addBtn, "method 'OnClick_AddGoods'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {

                target.OnClick_AddGoods();
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_addSpec, "method 'OnClick_AddSpec'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {

                target.OnClick_AddSpec();
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_selectType, "method 'OnClick_SelectType'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {

                target.OnClick_SelectType();
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_selectLabel, "method 'OnClick_EditLable'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {

                target.OnClick_EditLable();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled; the listeners set in bind stay on their views.
        target.title = null;
        target.type = null;
        target.goodsName = null;
        target.price = null;
        target.remark = null;
        target.isCheck = null;
        target.addSpec = null;
        target.specListView = null;
        target.linearLabels = null;
        target.selectedCount = null;
    }
}
