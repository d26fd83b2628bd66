package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.fragment.XFragment_ListView;

/**
 * List fragment base: binds against the inflated view and styles the title bar before the parent
 * builds the list (which then calls setView and update).
 */
public abstract class XBaseListFragment extends XFragment_ListView {
    public TryShopping_API apii = App.apii;

    @Override
    public void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        setXTitleBarHeight(56);
        setXTitleBar_LeftImage(R.mipmap.fanhui);
        setBottomLineColor(R.color.titlebar_bottomline_color);
        super.initView(rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // The back icon finishes the host activity.
        if (v.getId() == R.id.x_titlebar_left_iv) {
            getActivity().finish();
        }
    }

    @Override
    public void toast(String string) {
        api.toastxAlignCenter(string);
    }
}
