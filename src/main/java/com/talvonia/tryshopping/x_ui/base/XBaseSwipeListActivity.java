/*
 * Swipe-menu list activity base. init binds views, runs the parent's init, then applies the shared
 * title bar height, left image and bottom line color. The left title icon finishes the activity,
 * bindings are released before super.onDestroy, and the status bar is set to white.
 */
package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.activity.XActivity_SwipeMenuListView;

public abstract class XBaseSwipeListActivity extends XActivity_SwipeMenuListView {
    public TryShopping_API apii = App.apii;
    @Override
    public void init() {
        ButterKnife.bind(this);
        // Injection comes before this call, and title bar styling comes after it.
        super.init();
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
