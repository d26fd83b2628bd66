/*
 * Base for the fragment pager adapters: it adds helpers that store page data as fragment arguments
 * and reports every page as gone, so a data change makes the pager rebuild its pages.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.io.Serializable;

/*
1,该adapter会在调用notifydatachange的时候立即刷新view，通过getitempositon方法的设置来实现的
2，重写该方法后，如果调用了该方法的notifydatachange，会重新调用getItemPosition和getitem
 */
public abstract class XAdapter_ViewPager_XSDK extends FragmentPagerAdapter {
    public XAdapter_ViewPager_XSDK(FragmentManager fm) {
        super(fm);
    }

    public void setDataToFragment(Fragment fragment, Bundle data){
        fragment.setArguments(data);
    }

    /**
     * Each value is stored under its index as a string, so two values land under "0" and "1"; any
     * arguments the fragment had before are replaced.
     */
    public void setDataToFragment(Fragment fragment, Serializable... data){
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i++) {
            bundle.putSerializable(i+"", data[i]);
        }
        fragment.setArguments(bundle);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//强制刷新fragment
    }

}
