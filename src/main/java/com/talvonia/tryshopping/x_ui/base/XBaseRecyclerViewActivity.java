/*
 * Generic recycler-view activity base, where T is the item type forwarded to the parent. initView
 * binds, then runs the parent's initView, then applies the shared title bar height, left image and
 * bottom line color. The left icon finishes the activity, and bindings are released before parent
 * destruction.
 */
package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.activity.XActivity_RecyclerView;

public abstract class XBaseRecyclerViewActivity<T> extends XActivity_RecyclerView<T> {
    public TryShopping_API apii = App.apii;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Runs between binding and styling, so the parent's setup already sees injected fields.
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
