/*
 * Generic recycler-view fragment base. initView binds against the supplied root view and styles
 * the title bar before delegating to the parent's initView. Bindings are released after the
 * parent's onDestroyView. The left title icon finishes the host activity, and toasts are centered
 * through the api helper.
 */
package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.fragment.XFragment_RecyclerView;

public abstract class XBaseRecyclerViewFragment<T> extends XFragment_RecyclerView<T> {
    public TryShopping_API apii = App.apii;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this,view);
        setXTitleBarHeight(56);
        setXTitleBar_LeftImage(R.mipmap.fanhui);
        setBottomLineColor(R.color.titlebar_bottomline_color);
        // The parent's setup runs last, after fields are injected and the title bar is styled.
        super.initView(view);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.x_titlebar_left_iv){getActivity().finish();}
    }

    @Override
    public void toast(String string) {
        api.toastxAlignCenter(string);
    }
}
