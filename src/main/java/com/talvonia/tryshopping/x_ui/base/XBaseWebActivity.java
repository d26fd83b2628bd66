/*
 * WebView activity base. It overrides the parent's setView to bind views and apply the shared
 * title bar style, then calls initializeView for subclass-specific setup. The left title icon
 * finishes the activity, bindings are released before parent destruction, and the status bar color
 * is white.
 */
package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.activity.XActivity_WebView;

public abstract class XBaseWebActivity extends XActivity_WebView {
    public TryShopping_API apii = App.apii;

    @Override
    public void setView() {
        ButterKnife.bind(this);
        setXTitleBarHeight(56);
        setXTitleBar_LeftImage(R.mipmap.fanhui);
        setBottomLineColor(R.color.titlebar_bottomline_color);
        // Subclass setup follows binding and styling, so injected fields are ready.
        initializeView();
    }

    /**
     * Subclass hook, reached only from setView.
     */
    public abstract void initializeView();

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.x_titlebar_left_iv){finish();}
    }
    @Override
    public void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
    @Override
    public String setStatusBarBackgroundColor() {
        return "#ffffff";
    }

    @Override
    public void toast(String string) {
        api.toastxAlignCenter(string);
    }
}
