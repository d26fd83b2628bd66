/*
 * Base fragment for this app's screens. The final onCreateView inflates getContentView, gets the
 * SDK helper, binds ButterKnife views, wires the optional back button in custom_bar and then calls
 * the xInitView hook. onAttach stores the host activity and the child fragment manager, and the
 * back button and loading helpers both use them. Loading calls are forwarded to the host when it
 * implements IProgressDialog, as BaseActivity does.
 */
package com.talvonia.tryshopping.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;
import hyl.xsdk.sdk.api.android.utils.L;

public abstract class BaseFragment extends Fragment {
    public TryShopping_API apii =App.apii;
    public  Bluetooth_Socket_API bluetooth_Socket_api=App.bluetooth_Socket_api;

    protected Activity activity;
    public Android_API api;
    protected FragmentManager fragmentManager;
    public ImageView iv_return;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        String simpleName = getClass().getSimpleName();
        L.sdk("-------------------------" + simpleName + "------------------------");
        // There is no zero check here, unlike BaseActivity, so getContentView must return a real
        // layout id. Passing false lets the fragment manager attach the view to the container
        // itself.
        View view = inflater.inflate(getContentView(), container, false);

        api=Android_API.getInstance(getActivity());//创建xsdk对象，使用sdk工具类

        ButterKnife.bind(this, view);

        final LinearLayout custom_bar = view.findViewById(R.id.custom_bar);
        if(custom_bar != null) {
            iv_return = view.findViewById(R.id.iv_return);
            // Finishes the whole host activity, not just this fragment.
            iv_return.setOnClickListener(v -> activity.finish());
        }
        xInitView(view);
        return view;
    }

    @LayoutRes
    protected abstract int getContentView();

    /**
     * Receives the inflated root after views are bound and the back button is wired.
     */
    public void xInitView(View view){}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The child manager, so fragments added through this field are nested inside this
        // fragment.
        fragmentManager = getChildFragmentManager();
    }

    public final void showLoading(){
        showLoading(getString(R.string.loading_info));
    }
    public final void showLoading(String msg){
        // If the host does not implement IProgressDialog, nothing happens.
        if(activity instanceof IProgressDialog){
            ((IProgressDialog) activity).showLoading(msg);
        }
    }
    public final void dismissLoading(){
        if(activity instanceof IProgressDialog){
            ((IProgressDialog) activity).dismissLoading();
        }
    }

    /**
     * Returns true whenever the fragment is not attached to an activity. It does not check whether
     * the host is finishing.
     */
    public final boolean isFinishing(){
        Activity act = getActivity();
        return act == null;
    }

    public void toast(String msg){
        api.toastxAlignCenter(msg);
    }
}
