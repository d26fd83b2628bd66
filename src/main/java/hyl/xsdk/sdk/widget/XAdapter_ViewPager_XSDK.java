/*
 * Base pager adapter that the other pager adapters here extend: it packs page data into fragment
 * arguments and makes every data refresh rebuild the pages.
 */
package hyl.xsdk.sdk.widget;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.io.Serializable;

/**
 * viewpager适配器,基类
 */
public abstract class XAdapter_ViewPager_XSDK extends FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;

    public XAdapter_ViewPager_XSDK(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }

    public void setDataToFragment(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
    }

    /**
     * Keys are the indexes as strings, so two values land under "0" and "1", and a call with no
     * values sets an empty bundle.
     */
    public void setDataToFragment(Fragment fragment, Serializable... data) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i++) {
            bundle.putSerializable(i + "", data[i]);
        }

        fragment.setArguments(bundle);
    }

    @Override
    public int getItemPosition(Object object) {
        //若返回值为POSITION_NONE
        //notifyDataSetChanged()刷新后被销毁，再次滑动到该页面时重新调用getItem()方法，重绘界面。
        if (object instanceof Fragment) {
            // Removing the fragment at once means FragmentPagerAdapter finds no cached fragment
            // for that slot and must ask getItem for a new one.
            mFragmentManager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
        }
        return PagerAdapter.POSITION_NONE;
    }
}
