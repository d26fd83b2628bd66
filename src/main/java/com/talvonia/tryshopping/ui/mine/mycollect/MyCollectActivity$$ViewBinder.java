/*
 * Binds the pager and tab indicator from the activity's layout to its fields, and nulls both on
 * unbind. initView dereferences both fields, so bind must have run first.
 */
package com.talvonia.tryshopping.ui.mine.mycollect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.viewpagerindicator.TabPageIndicator;

public class MyCollectActivity$$ViewBinder<T extends MyCollectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout has no
        // R.id.pager, so binding stops here instead of leaving viewPager null.
        view = (View) finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.pager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = (TabPageIndicator) finder.castView(view, R.id.indicator, "field 'indicator'");
    }

    @Override public void unbind(T target) {
        target.viewPager = null;
        target.indicator = null;
    }
}
