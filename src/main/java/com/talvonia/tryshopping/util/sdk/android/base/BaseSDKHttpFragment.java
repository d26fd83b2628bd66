/*
 * Fragment base that inflates the subclass's layout without attaching it to the container, then
 * hands the root view to initView before returning it; subclasses also receive OpenAPI HTTP
 * callbacks.
 */
package com.talvonia.tryshopping.util.sdk.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvonia.tryshopping.util.sdk.OpenAPI;

public abstract class BaseSDKHttpFragment extends BaseSDKFragment implements OpenAPI.HttpListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(setFragmentLayout(), container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * Returns the layout resource id that onCreateView inflates.
     */
    public abstract int setFragmentLayout();

    /**
     * 只运行再OnCreateView中----把获取控件 放这----
     */
    public abstract void initView(View rootView);
}
