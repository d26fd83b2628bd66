/*
 * Tabbed view-pager fragment base. initView binds against the root view, sets the title bar height
 * and bottom line color, and then runs the parent's initView. No left image or click handling is
 * set here. Bindings are released after the parent's onDestroyView.
 */
package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.fragment.XFragment_ViewPager_TabLayout_SetNoScroll;

public abstract class XBaseViewPagerFragment extends XFragment_ViewPager_TabLayout_SetNoScroll{
    public TryShopping_API apii = App.apii;
    @Override
    public void initView(View view) {
        ButterKnife.bind(this,view);
        setXTitleBarHeight(56);
        setBottomLineColor(R.color.titlebar_bottomline_color);
        // Runs last, so the parent's setup sees injected fields and the styled title bar.
        super.initView(view);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void toast(String string) {
        api.toastxAlignCenter(string);
    }
}
