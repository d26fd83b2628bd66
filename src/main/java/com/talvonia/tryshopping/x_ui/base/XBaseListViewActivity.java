/*
 * Base for list-view activities. initView binds views first, then lets the parent build its list
 * setup, then applies the shared title bar height, left image and bottom line color. The left icon
 * closes the screen, and ButterKnife bindings are released on destroy.
 */
package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.activity.XActivity_ListView;

public abstract class XBaseListViewActivity extends XActivity_ListView {
    public TryShopping_API apii = App.apii;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Title bar styling follows the parent's initView, so these settings are applied after
        // whatever that setup does.
        super.initView();
        setXTitleBarHeight(56);
        setXTitleBar_LeftImage(R.mipmap.fanhui);
        setBottomLineColor(R.color.titlebar_bottomline_color);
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
}
