/*
 * Tabbed view-pager activity base. In initialiseView it styles the title bar first, then binds
 * views, then calls the subclass's setView. Styling and binding are both finished before subclass
 * content is built. The left title icon finishes the activity, and bindings are released in
 * onDestroy.
 */
package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.activity.XActivity_ViewPager_TabLayout_SetNoScroll;

public abstract class XBaseViewPageActivity extends XActivity_ViewPager_TabLayout_SetNoScroll {
    public TryShopping_API apii = App.apii;
    @Override
    public void initialiseView() {
        setXTitleBarHeight(56);
        setXTitleBar_LeftImage(R.mipmap.fanhui);
        setBottomLineColor(R.color.titlebar_bottomline_color);
        // Binding here comes after styling, unlike the list bases, but still before the subclass
        // hook.
        ButterKnife.bind(this);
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
     * Subclass content hook, reached only from initialiseView.
     */
    public abstract void setView();
}
