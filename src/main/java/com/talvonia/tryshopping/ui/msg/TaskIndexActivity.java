/*
 * A screen whose whole content is one TaskIndexFragment, placed into the R.id.content container
 * during initView. Its tab host, pager and count label fields are filled by
 * TaskIndexActivity$$ViewBinder.
 */
package com.talvonia.tryshopping.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 待办中心
 */
public class TaskIndexActivity extends BaseActivity {

    TabHost tabhost;
    ViewPager pager;
    TextView tv_num_delivery;
    TextView tv_num_finish;
    TextView tv_num_install;

    private int numFinish, numDelivery, numInstall;
    private ViewPager.OnPageChangeListener pageChangeListener;


    public static Intent createIntent(Activity activity) {
        return new Intent(activity, TaskIndexActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_task_index;
    }

    @Override
    protected void initView() {
        // replace swaps out any fragment already in R.id.content. commitAllowingStateLoss lets the
        // commit proceed even after the activity state has been saved, but that change can then be
        // lost on restore.
        fragmentManager.beginTransaction()
                .replace(R.id.content, TaskIndexFragment.newInstance())
                .commitAllowingStateLoss();
    }


}
