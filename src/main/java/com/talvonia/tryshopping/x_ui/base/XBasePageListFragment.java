/*
 * Paged-list fragment base. setView binds against the fragment's root view, styles the title bar,
 * then runs the parent's setView. onDestroyView unbinds after the parent's teardown, and the left
 * title icon finishes the host activity instead of the fragment.
 */
package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.fragment.XFragment_PageList;

public abstract class XBasePageListFragment extends XFragment_PageList {
    public TryShopping_API apii = App.apii;

    @Override
    public void setView(View view) {
        // Fragments bind to the passed root view, not to the fragment itself.
        ButterKnife.bind(this, view);
        setXTitleBarHeight(56);
        setXTitleBar_LeftImage(R.mipmap.fanhui);
        setBottomLineColor(R.color.titlebar_bottomline_color);
        super.setView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @Override
    public void onClick(View v) {
        // Closes the whole hosting activity, not just this fragment.
        if(v.getId()==R.id.x_titlebar_left_iv){getActivity().finish();}
    }

    @Override
    public void toast(String string) {
        api.toastxAlignCenter(string);
    }
}
