package com.talvonia.tryshopping.x_ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.framework.view.fragment.XFragment;

/**
 * Base fragment: subclasses put their screen setup in setView(View), which runs after views are
 * bound and the title bar is styled.
 */
public abstract class XBaseFragment extends XFragment {
    public TryShopping_API apii = App.apii;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        setXTitleBarHeight(56);
        setXTitleBar_LeftImage(R.mipmap.fanhui);
        setBottomLineColor(R.color.titlebar_bottomline_color);
        setView(view);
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

    public abstract void setView(View view);
}
