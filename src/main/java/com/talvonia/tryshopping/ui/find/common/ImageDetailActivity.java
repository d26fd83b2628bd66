/*
 * Shows a swipeable gallery of images, with one fragment for each image URL passed in the launch
 * intent. createIntent packs the URL list and a start index into the intent. initView reads both
 * back, builds a fragment for each URL into the shared list, installs the inner adapter that
 * serves fragments from that list, and then moves to the start index. On API level 19 and above,
 * onCreate also makes the status bar translucent.
 */
package com.talvonia.tryshopping.ui.find.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.widgets.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情页
 */
public class ImageDetailActivity extends BaseActivity {
    private int current;
    private List<Fragment> listView = new ArrayList<>();
    private List<String> uri= new ArrayList<>();

    /**
     * At runtime piclist must be an ArrayList, because it is cast to one for
     * putStringArrayListExtra.
     */
    public static Intent createIntent(Context context, List<String> piclist,int current) {
        return new Intent(context,
                ImageDetailActivity.class).putStringArrayListExtra("list", (ArrayList<String>) piclist).putExtra("current",current);
    }

    ViewPager viewPager;
    @Override
    protected int getContentView() {
        return R.layout.init_image_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS only exists from API level 19, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    @Override
    protected void initView() {
        super.initView();
        uri=(List<String>)getIntent().getStringArrayListExtra("list");
        current=getIntent().getIntExtra("current",0);
        // If the list is null or empty, no fragments are built and the pager gets an adapter with
        // a count of zero. When no index was passed, current defaults to 0.
        if (CollectionUtil.isNotEmpty(uri)) {
            for (String url : uri) {
                listView.add(ImageDetailFragment.newInstance(url));
            }
        }
        viewPager.setAdapter(new MainViewPagerAdapter());
        viewPager.setCurrentItem(current);
    }

    /**
     * Returns the prebuilt fragments in the same order as the URLs, so the page count always
     * equals the number of images. It uses the activity's fragmentManager.
     */
    public class MainViewPagerAdapter extends FragmentPagerAdapter {
        public MainViewPagerAdapter() {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return listView.get(position);
        }

        @Override
        public int getCount() {
            return listView.size();

        }
    }
}
