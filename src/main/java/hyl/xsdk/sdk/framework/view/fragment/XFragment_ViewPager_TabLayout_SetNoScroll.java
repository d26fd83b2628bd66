/*
 * A base fragment with top and bottom bars, a ViewPager whose swiping can be turned off, and a
 * Material TabLayout whose tabs may be text, icon resource ids or custom views. initView builds
 * the pager and adapter over the shared tabs and fragments lists, styles the TabLayout and divider
 * from hook values, builds the tabs, and then calls initialiseView and updateData.
 * updateTablayoutTabs checks that tabs and fragments have the same count, rebuilds the tab strip,
 * and links it to the pager only when every tab is a String. updateViewPagerFragmentUI removes the
 * old child fragments before installing new tabs and pages, in that order.
 */
package hyl.xsdk.sdk.framework.view.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.view.subview.XNoScrollViewPager;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class XFragment_ViewPager_TabLayout_SetNoScroll extends XFragment {

    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;
    public boolean isTabLayoutEnable;
    public List<Object> tabs = new ArrayList<>();
    /**
     * Recomputed on each successful tab rebuild. It stays false once any Integer, View or
     * unsupported tab has been seen in that rebuild.
     */
    public boolean isTabLayoutTabsAllString = true;
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public XAdapter_ViewPager viewPagerAdapter;
    public XNoScrollViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_viewpager_noscroll;
    }

    @Override
    public void initView(View rootView) {

        layout_topbar = rootView.findViewById(R.id.layout_topbar);
        layout_bottombar = rootView.findViewById(R.id.layout_bottombar);
        initViewPager(rootView);
        initTabLayout(rootView);
        initialiseView(rootView);
        updateData();
    }

    public void initViewPager(View rootView) {
        viewPager = (XNoScrollViewPager) rootView.findViewById(R.id.viewPager);
        viewPager.setNoScroll(setViewPagerNoScroll());
        // setTabLayoutTabsIsAllStringType is evaluated once here as a plain boolean. The
        // isTabLayoutTabsAllString field computed later is a separate value.
        viewPagerAdapter = new XAdapter_ViewPager(getChildFragmentManager(), fragments, tabs, setTabLayoutTabsIsAllStringType());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setViewPager_onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                setViewPager_onPageScrolled(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                setViewPager_onPageScrollStateChanged(state);
            }
        });
    }

    public void initTabLayout(View rootView) {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);


        String background = setTabLayout_BackgroundColor();
        if (background != null) {
            tabLayout.setBackgroundColor(Color.parseColor(background));
        } else {
            tabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }


        String lineColor = setTabLayout_DividerColor();//设置TabLayout分割线颜色

        // A null divider colour hides the tabLayout_line image entirely. Any other value shows it
        // and must be parseable by Color.parseColor.
        if (lineColor != null) {
            getImageView(R.id.tabLayout_line).setVisibility(View.VISIBLE);
            getImageView(R.id.tabLayout_line).setBackgroundColor(Color.parseColor(lineColor));
        } else {
            getImageView(R.id.tabLayout_line).setVisibility(View.GONE);
        }


        String selectedTabIndicatorColor = setTabLayout_SelectedTabIndicatorColor();//设置选中TabLayout Tab指示器颜色

        // With no indicator colour the indicator is black. The height is only set when it is above
        // zero.
        if (selectedTabIndicatorColor != null) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(selectedTabIndicatorColor));
        } else {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#000000"));
        }


        int indicatorHeight = setTabLayout_SelectedTabIndicatorHeight();//设置选中TabLayout Tab指示器高度
        if (indicatorHeight > 0) {
            tabLayout.setSelectedTabIndicatorHeight(indicatorHeight);
        }


        // The hook's int goes straight to setTabMode, so it should be one of TabLayout's mode
        // constants.
        tabLayout.setTabMode(setTabLayout_setTabMode());//设置TabLayout模式


        String normalColor = setTabLayout_TabTextNormalColor();//设置TabLayout未选中文字颜色
        String selectedColor = setTabLayout_TabTextSelectedColor();//设置TabLayout选中文字颜色
        // Both text colours must be given together. If either is null, the pair falls back to gray
        // for normal and black for selected.
        if (normalColor != null && selectedColor != null) {
            tabLayout.setTabTextColors(Color.parseColor(normalColor), Color.parseColor(selectedColor));
        } else {
            tabLayout.setTabTextColors(Color.parseColor("#888888"), Color.parseColor("#000000"));
        }


        // Must be set before the next line, because updateTablayoutTabs hides the layout when this
        // flag is false.
        isTabLayoutEnable = setTabLayout_IsEnable();
        // A copy is passed because updateTablayoutTabs clears this.tabs before copying from its
        // argument. Passing this.tabs itself would empty it and add nothing. With empty lists at
        // start-up, the layout is hidden.
        updateTablayoutTabs(new ArrayList<>(tabs), fragments);
    }


    /**
     * 部分布局改变,注意部分逻辑与请求数据有关，请自行操作
     *
     * @param newTabs
     * @param newFragments
     */
    public void updateViewPagerFragmentUI(List<Object> newTabs, List<Fragment> newFragments) {

        //remove
        FragmentManager mFragmentManager = getChildFragmentManager();
        FragmentTransaction mCurTransaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            mCurTransaction.remove(fragments.get(i));
        }
        // Runs synchronously and tolerates saved state, so the old fragments are gone before
        // fragments is cleared and the adapter is notified.
        mCurTransaction.commitNowAllowingStateLoss();
        fragments.clear();
        viewPagerAdapter.notifyDataSetChanged();

        //add
        updateTablayoutTabs(newTabs, newFragments);
        updateViewPagerFragments(newFragments);

    }

    /**
     * 添加tabs
     *
     * @param tabs
     */
    private void updateTablayoutTabs(List<Object> tabs, List<Fragment> fragments) {
        if (isTabLayoutEnable) {
            // On a count mismatch the strip is hidden and its old tabs are left in place. For
            // example, 3 tabs with 2 fragments, or any tabs with a null fragment list, fails here.
            if (tabs == null || tabs.size() == 0 || fragments == null || tabs.size() != fragments.size()) {
                L.sdk("newTabs is null or newTabs.size !=newFragments.size");
                tabLayout.setVisibility(View.GONE);
            } else {
                // Existing tabs in the TabLayout are removed here before the new tabs are added.
                tabLayout.removeAllTabs();
                this.tabs.clear();
                this.isTabLayoutTabsAllString = true;
                this.tabLayout.setVisibility(View.VISIBLE);
                // this.tabs is filled completely before any tab is built. An early return below
                // therefore leaves it holding the whole new list.
                for (Object tab : tabs) {
                    this.tabs.add(tab);
                }
                for (Object tab : this.tabs) {
                    if (tab instanceof String) {
                        tabLayout.addTab(tabLayout.newTab().setText((String) tab));
                    } else if (tab instanceof Integer) {
                        L.sdk("tabs is not all String type....");
                        isTabLayoutTabsAllString = false;
                        // An Integer is used as a drawable resource id for the tab icon.
                        tabLayout.addTab(tabLayout.newTab().setIcon((Integer) tab));
                    } else if (tab instanceof View) {
                        L.sdk("tabs is not all String type....");
                        isTabLayoutTabsAllString = false;
                        tabLayout.addTab(tabLayout.newTab().setCustomView((View) tab));
                    } else {
                        L.sdk("tabs item has not support type....");
                        isTabLayoutTabsAllString = false;
                        tabLayout.setVisibility(View.GONE);
                        return;
                    }
                }
                // Only all-String tab sets are linked with setupWithViewPager. That links
                // selection both ways and rebuilds the tabs from the adapter's page titles. Icon
                // or view tabs are not linked to the pager here.
                if (isTabLayoutTabsAllString) {
                    //更新数据后联动ViewPage
                    tabLayout.setupWithViewPager(viewPager);
                }

            }
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 添加fragment
     *
     * @param fragments
     */
    private void updateViewPagerFragments(List<Fragment> fragments) {
        // A null or empty list leaves the pager with no pages after the caller's removal step.
        // Otherwise the pager is refilled and reset to page 0.
        if (fragments != null && fragments.size() != 0) {
            this.fragments.clear();
            for (Fragment item : fragments) {
                this.fragments.add(item);
            }
            viewPagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
        }
    }


    /**
     * 初始化控件.(子类复写)
     *
     * @param rootView
     */
    public abstract void initialiseView(View rootView);

    /**
     * 在viewpager初始化之后回调(子类复写)
     */
    public abstract void updateData();

    public abstract boolean setViewPagerNoScroll();

    public abstract void setViewPager_onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    public abstract void setViewPager_onPageScrolled(int position);

    public abstract void setViewPager_onPageScrollStateChanged(int state);

    /**
     * Null means a black indicator.
     */
    public abstract String setTabLayout_SelectedTabIndicatorColor();

    /**
     * Values of zero or less keep the default indicator height.
     */
    public abstract int setTabLayout_SelectedTabIndicatorHeight();

    public abstract String setTabLayout_TabTextNormalColor();

    public abstract String setTabLayout_TabTextSelectedColor();

    public abstract String setTabLayout_BackgroundColor();

    /**
     * Null hides the divider line under the tabs.
     */
    public abstract String setTabLayout_DividerColor();

    public abstract boolean setTabLayoutTabsIsAllStringType();

    public abstract boolean setTabLayout_IsEnable();

    public abstract int setTabLayout_setTabMode();


}
