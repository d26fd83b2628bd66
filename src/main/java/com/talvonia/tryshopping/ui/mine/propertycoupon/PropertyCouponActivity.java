/*
 * Shows coupons in three tabs, one PropertyCouponFragment per coupon state, and takes each tab
 * title from title by position. initView fills the fragment list, sets the adapter and then
 * attaches the indicator, which reads its tabs from the adapter.
 */
package com.talvonia.tryshopping.ui.mine.propertycoupon;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class PropertyCouponActivity extends BaseActivity {

    ViewPager viewPager;
    TabPageIndicator indicator;

    /**
     * The order must match listView: index 0 titles the "unused" page, 1 the "used" page and 2 the
     * "expired" page.
     */
    private final String[] title = {"未使用", "已使用", "已过期"};

    private List<Fragment> listView = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, PropertyCouponActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.property_coupon;
    }


    @Override
    protected void initView() {
        setTitle("物业优惠券");
        listView.add(PropertyCouponFragment.newInstance("unused"));
        listView.add(PropertyCouponFragment.newInstance("used"));
        listView.add(PropertyCouponFragment.newInstance("expired"));
        // The adapter serves the three coupon fragments and their titles to the indicator.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance for each position. The list is filled before the
                // adapter is set.
                return listView.get(position);
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
            @Override
            public int getCount() {
                return listView.size();
            }
        });
        // A limit of 3 keeps every page's view alive, so swiping between tabs does not rebuild a
        // page and rerun its initial load.
        viewPager.setOffscreenPageLimit(listView.size());
        // Bind the tabs to the ViewPager
        indicator.setViewPager(viewPager);
    }

}
