/*
 * Hosts the 生意经 list. initView puts a BusinessFragment into the content container and registers
 * this activity as its header provider. getHeaderViews supplies a frame that holds a
 * BusinessHeaderViewFragment above the list.
 */
package com.talvonia.tryshopping.ui.find.business;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.collect.Lists;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.base.IncludeHeaderView;
import com.talvonia.tryshopping.ui.base.ItemListFragment;

import java.util.List;

/**
 * 生意经
 */
public class BusinessActivity extends BaseActivity implements IncludeHeaderView {

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, BusinessActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("生意经");
        // 内容
        ItemListFragment fragment = BusinessFragment.newInstance();
        fragment.setHeaderView(this);
        fragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }

    @Override
    public List<View> getHeaderViews() {
        FrameLayout frameLayout = new FrameLayout(this);
        // The frame needs an id so the fragment manager can place the header fragment into it, and
        // the activity's hash code serves as that id. The commit runs later on the main thread, so
        // the list must attach the returned frame before then.
        frameLayout.setId(this.hashCode());
        fragmentManager.beginTransaction().replace(frameLayout.getId(), BusinessHeaderViewFragment.newInstance(), BusinessHeaderViewFragment.class.getSimpleName()).commitAllowingStateLoss();
        return Lists.newArrayList((View) frameLayout);
    }

}
