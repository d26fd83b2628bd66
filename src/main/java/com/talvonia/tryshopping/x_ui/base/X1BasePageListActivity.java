/*
 * Adapts the library's paged-list activity for app screens. Views are bound, the parent's init
 * runs, and then the shared title bar style is applied. The title bar's left image closes the
 * screen, and bindings are released on destroy. Subclasses also get the apii reference and a white
 * status bar.
 */
package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.activity.XActivity_PageList_X;

public abstract class X1BasePageListActivity extends XActivity_PageList_X {
    /**
     * Holds whatever App.apii referenced when this instance was built; later changes to the static
     * are not picked up.
     */
    public TryShopping_API apii = App.apii;

    @Override
    public void init() {
        // Binding runs before the parent's init, so injected fields exist before that setup
        // starts.
        ButterKnife.bind(this);
        super.init();
        setXTitleBarHeight(56);
        setXTitleBar_LeftImage(R.mipmap.fanhui);
        setBottomLineColor(R.color.titlebar_bottomline_color);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        // Only the left title bar image finishes the activity; other clicks fall through unhandled
        // here.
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
