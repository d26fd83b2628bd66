/*
 * Base for plain screens on the library activity. In initView it binds views, styles the title
 * bar, and only then calls the subclass's setView. Subclasses therefore build content after
 * injection and styling are done. The left title icon finishes the activity, and bindings are
 * dropped before the parent's teardown.
 */
package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.activity.XActivity;

public abstract class XBaseActivity extends XActivity {
    public TryShopping_API apii= App.apii;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        setXTitleBarHeight(56);
        setXTitleBar_LeftImage(R.mipmap.fanhui);
        setBottomLineColor(R.color.titlebar_bottomline_color);
        // Called last so subclass setup sees bound fields and the finished title bar.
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

    /**
     * Subclass content hook, reached only through initView.
     */
    public abstract void setView();
}
