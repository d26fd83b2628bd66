/*
 * Base for recycler-view activities. It overrides the parent's setView to bind views and style the
 * title bar, then defers to initView2 for subclass content. The left title icon finishes the
 * activity, bindings are released in onDestroy, and toasts go through the inherited api helper.
 */
package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.activity.XActivity_RecyclerView_X;

public abstract class XBaseGridViewActivity extends XActivity_RecyclerView_X {
    public TryShopping_API apii = App.apii;

    @Override
    public void setView() {
        ButterKnife.bind(this);
        setXTitleBarHeight(56);
        setXTitleBar_LeftImage(R.mipmap.fanhui);
        setBottomLineColor(R.color.titlebar_bottomline_color);
        // Subclass setup runs only after binding and styling, so it can use injected fields
        // directly.
        initView2();
    }
    public abstract void initView2();
    @Override
    public void onClick(View v) {
        // Any id other than the left title image is ignored.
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
