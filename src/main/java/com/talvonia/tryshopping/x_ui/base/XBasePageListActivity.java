/*
 * Generic paged-list activity base, where T is the row type passed straight to the library parent.
 * init binds views before the parent's init and styles the title bar afterwards. The left title
 * icon finishes the activity, and toasts go through the inherited api helper.
 */
package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.activity.XActivity_PageList;

public abstract class XBasePageListActivity<T> extends XActivity_PageList<T> {
    public TryShopping_API apii = App.apii;

    @Override
    public void init() {
        ButterKnife.bind(this);
        // Subclass fields are injected before this call, and title bar styling follows it.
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
