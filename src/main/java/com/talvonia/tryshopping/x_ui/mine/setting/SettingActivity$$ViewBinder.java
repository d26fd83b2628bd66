/*
 * ButterKnife binder for SettingActivity. bind copies the tv_red and tv_language views into the
 * target's fields and wires ll_shopsGuide and ll_logoLout to OnClick_ShopsGuide and OnClick_Out.
 * DebouncingOnClickListener drops rapid repeat clicks. unbind clears only the two fields and
 * leaves the click listeners on the views.
 */
package com.talvonia.tryshopping.x_ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind( ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, and the quoted description
        // names the field in that error. All four ids must therefore exist in
        // a_activity_setting_index.
        view = finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'");
        target.tvRed = finder.castView(view, R.id.tv_red, "field 'tvRed'");
        view = finder.findRequiredView(source, R.id.tv_language, "field 'tv_language'");
        target.tv_language = finder.castView(view, R.id.tv_language, "field 'tv_language'");
        view = finder.findRequiredView(source, R.id.ll_shopsGuide, "method 'OnClick_ShopsGuide'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.OnClick_ShopsGuide();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_logoLout, "method 'OnClick_Out'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.OnClick_Out();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the activity holding view references after unbind.
        target.tvRed = null;
        target.tv_language = null;
    }
}
