/*
 * Binds the views of AddUniqueCodeForShopCart_noCheckWithResult_fragment and routes their events
 * back to it. Each view is looked up by id and cast onto a target field. The query box's text
 * changes go to On_TextChanged, and the four clickable views all go to the one onClick. unbind
 * clears the same fields again, after the base binder does its part.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class AddUniqueCodeForShopCart_noCheckWithResult_fragment$$ViewBinder<T extends AddUniqueCodeForShopCart_noCheckWithResult_fragment> extends ItemListFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the list view and other fields from ItemListFragment are
        // bound before this class adds its own views.
        super.bind(finder, target, source);
        // findRequiredView fails at bind time if the layout has no view with this id, so a renamed
        // or removed id shows up at once rather than as a later null field.
        View view = (View) finder.findRequiredView(source, R.id.tv_itemName, "field 'tvItemName'");
        target.tvItemName = (TextView) finder.castView(view, R.id.tv_itemName, "field 'tvItemName'");
        view = (View) finder.findRequiredView(source, R.id.tv_specName, "field 'tvSpecName'");
        target.tvSpecName = (TextView) finder.castView(view, R.id.tv_specName, "field 'tvSpecName'");
        view = (View) finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
        target.tvQuantity = (TextView) finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
        view = (View) finder.findRequiredView(source, R.id.et_query, "field 'etQuery' and method 'On_TextChanged'");
        target.etQuery = (EditText) finder.castView(view, R.id.et_query, "field 'etQuery'");
        ((TextView)view).addTextChangedListener(new TextWatcher(){
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            //输入的字符变化
            public void onTextChanged(CharSequence s, int s1, int s2, int s3){
                target.On_TextChanged();}

            public void afterTextChanged(Editable et0){}
        });
        view = (View) finder.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'onClick'");
        target.bt_add = (Button) finder.castView(view, R.id.bt_add, "field 'bt_add'");
        // The debouncing listener drops a click that comes too soon after another, so a fast
        // double tap does not add or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_camera, "field 'layout_camera'");
        target.layout_camera = (ViewGroup) finder.castView(view, R.id.layout_camera, "field 'layout_camera'");

        view = (View) finder.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onClick'");
        target.iv_light = (ImageView) finder.castView(view, R.id.iv_light, "field 'iv_light'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        // iv_return and tv_submit only need click handling, so no field is kept for them and
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // These are the same fields that bind filled, apart from the base class's, so the fragment
        // holds no view references after its view is gone.
        target.tvItemName = null;
        target.tvSpecName = null;
        target.tvQuantity = null;
        target.etQuery = null;
        target.bt_add = null;
        target.layout_camera = null;
        target.iv_light = null;
    }
}
