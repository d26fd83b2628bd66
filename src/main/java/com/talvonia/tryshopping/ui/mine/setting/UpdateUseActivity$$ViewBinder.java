/*
 * Binds UpdateUseActivity's title text, editable content field and delete icon, and routes three
 * events to it. Every text change in the content field calls OnChange, a tap on the delete icon
 * calls OnClick_Del, and a tap on the add view calls OnClick_Add. unbind nulls the three fields
 * but leaves the text watcher and the click listeners attached to their views.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class UpdateUseActivity$$ViewBinder<T extends UpdateUseActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleBar'");
        target.titleBar = (TextView) finder.castView(view, R.id.tv_title, "field 'titleBar'");
        view = (View) finder.findRequiredView(source, R.id.et_content, "field 'contentStr' and method 'OnChange'");
        target.contentStr = (EditText) finder.castView(view, R.id.et_content, "field 'contentStr'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void afterTextChanged(Editable p0) {
                target.OnChange();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_del, "field 'del' and method 'OnClick_Del'");
        target.del = (ImageView) finder.castView(view, R.id.iv_del, "field 'del'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick_Del();
            }
        });
        // The add view gets a listener but no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.iv_Add, "method 'OnClick_Add'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick_Add();
            }
        });
    }

    public void unbind(T target) {
        target.titleBar = null;
        target.contentStr = null;
        target.del = null;
    }
}
