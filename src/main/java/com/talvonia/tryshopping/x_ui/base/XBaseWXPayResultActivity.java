/*
 * Base for screens built on the library's XWXPayEntryActivity. initialize styles the title bar,
 * binds views, then calls setView so subclass content can use injected fields. The left title icon
 * finishes the activity, bindings are dropped in onDestroy, and toasts are centered through the
 * api helper.
 */
package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.activity.XWXPayEntryActivity;

public abstract class XBaseWXPayResultActivity extends XWXPayEntryActivity {
    public TryShopping_API apii = App.apii;

    @Override
    public void initialize() {
        setXTitleBarHeight(56);
        setXTitleBar_LeftImage(R.mipmap.fanhui);
        setBottomLineColor(R.color.titlebar_bottomline_color);
        ButterKnife.bind(this);
        // Subclass hook runs last, after styling and binding.
        setView();
    }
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

    public abstract void setView();
}
