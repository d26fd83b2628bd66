/*
 * Hosts three swipeable lists of the user's collected items. initView creates one fragment per
 * tab, and a FragmentPagerAdapter serves them from listView with labels from title. The tab
 * indicator is attached to the pager last. Both lists are read by the same position, so their
 * order and lengths must match.
 */
package com.talvonia.tryshopping.ui.mine.mycollect;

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

/**
 * 我的收藏：资讯、生意经、导购培训三个分页
 */
public class MyCollectActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.collect;
    }

    /**
     * Tab labels. getCount returns this length, so it also fixes the number of pages.
     */
    private final String[] title = new String[]{"资讯","生意经","导购培训"};

    /**
     * Pages in tab order: consult, business, then training. It is filled once in initView.
     */
    private List<Fragment> listView = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, MyCollectActivity.class);
    }

    ViewPager viewPager;
    TabPageIndicator indicator;

    @Override
    protected void initView() {
        setTitle("我的收藏");
        listView.add(MyCollectConsultFragment.newInstance());
        listView.add(MyCollectBusinessFragment.newInstance());
        listView.add(MyCollectTrainFragment.newInstance());

        // getItem returns the same fragment instances on every call. If title ever held more
        // entries than listView, get would throw IndexOutOfBoundsException.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return listView.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {

                return title[position];
            }

            @Override
            public int getCount() {
                return title.length;
            }
        });
        // A limit equal to the page count (3) keeps every page attached. Swiping away therefore
        // does not recreate a page's view, which would resend its first-page request from
        // onViewCreated.
        viewPager.setOffscreenPageLimit(listView.size());
        // Must come after setAdapter, because the indicator builds its tabs from the adapter's
        // page titles.
        indicator.setViewPager(viewPager);
    }
}
