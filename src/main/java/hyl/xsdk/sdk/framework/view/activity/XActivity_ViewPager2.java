/*
 * Abstract activity that shows top and bottom bars, a styled TabLayout and a ViewPager2. The pages
 * come from XAdapter_ViewPager2, which is built from the list of Fragment classes in fragments.
 * initView finds the bars and tab containers, sets up the pager and then the tab layout, and calls
 * initialiseView and then updateData. Pager scroll, state and selection callbacks are forwarded to
 * subclass hooks. Each TabLayout styling value comes from a subclass hook, with a fixed default
 * when the hook returns null or a non-positive number.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明	：最常见的布局 --> 顶部有一排导航栏(TabLayout)，然后页面下方几个分类(Fragment) --> ViewPager2[多个Fragment]
 */
public abstract class XActivity_ViewPager2 extends XActivity {

    public ViewPager2 viewPager2;
    public XAdapter_ViewPager2 viewPager2Adapter;
    public TabLayout tabLayout;

    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;

    public ViewGroup tablayout_top;
    public ViewGroup tablayout_bottom;

    public boolean isTabLayoutEnable;
    public List<Object> tabs = new ArrayList<>();
    public boolean isTabLayoutTabsAllString = true;


    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_viewpager2;
    }

    @Override
    public void initView() {
        layout_topbar = (ViewGroup) getItemView(R.id.layout_topbar);
        layout_bottombar = (ViewGroup) getItemView(R.id.layout_bottombar);

        tablayout_top = (ViewGroup) getItemView(R.id.tabLayout_top);
        tablayout_bottom = (ViewGroup) getItemView(R.id.tabLayout_bottom);

        initViewPager();
        initTabLayout();

        initialiseView();
        updateData();
    }

    public void initViewPager() {
        viewPager2 = (ViewPager2) getItemView(R.id.viewPager2);
        // fragments is set up by a field initializer, so it already exists, possibly empty, when
        // the adapter is created here.
        viewPager2Adapter = new XAdapter_ViewPager2(this, fragments);
        viewPager2.setAdapter(viewPager2Adapter);
        // ViewPager2 rejects a limit below 1 unless it is its own default constant. A limit of 0
        // or less therefore leaves the default in place.
        int limit = setViewPagerOffscreenPageLimit();
        if (limit > 0) {
            viewPager2.setOffscreenPageLimit(limit);
        }
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                setViewPager_onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                setViewPager_onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A page selection is sent to the single-argument overload, so
                // setViewPager_onPageScrolled(int) acts as the "page selected" hook.
                setViewPager_onPageScrolled(position);
            }
        });
    }

    public void initTabLayout() {
        tabLayout = (TabLayout) getItemView(R.id.tabLayout);

        // Null falls back to white. Any non-null value must parse with Color.parseColor, e.g.
        // "#f5f5f5", or an IllegalArgumentException is thrown.
        String bg = setTabLayout_BackgroundColor();
        if (bg != null) {
            tabLayout.setBackgroundColor(Color.parseColor(bg));
        } else {
            tabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The thin line under the tabs is shown only when a colour is supplied, and null hides it
        // completely.
        String line = setTabLayout_DividerColor();
        if (line != null) {
            getImageView(R.id.tabLayout_line).setVisibility(View.VISIBLE);
            getImageView(R.id.tabLayout_line).setBackgroundColor(Color.parseColor(line));
        } else {
            getImageView(R.id.tabLayout_line).setVisibility(View.GONE);
        }

        String selectedTabIndicatorColor = setTabLayout_SelectedTabIndicatorColor();
        if (selectedTabIndicatorColor != null) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(selectedTabIndicatorColor));
        } else {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#000000"));
        }

        // A height of 0 or less keeps the TabLayout's own default indicator height.
        int h = setTabLayout_SelectedTabIndicatorHeight();
        if (h > 0) {
            tabLayout.setSelectedTabIndicatorHeight(h);
        }

        // The value is passed unchanged, so it should be a TabLayout mode constant such as
        // MODE_FIXED or MODE_SCROLLABLE.
        tabLayout.setTabMode(setTabLayout_setTabMode());

        String textNormalColor = setTabLayout_TabTextNormalColor();
        String textSelectedColor = setTabLayout_TabTextSelectedColor();
        // Both colours must be supplied together. If either is null, both defaults apply. For
        // example, normal "#333333" with a null selected colour gives #888888 and #000000.
        if (textNormalColor != null && textSelectedColor != null) {
            tabLayout.setTabTextColors(Color.parseColor(textNormalColor), Color.parseColor(textSelectedColor));
        } else {
            tabLayout.setTabTextColors(Color.parseColor("#888888"), Color.parseColor("#000000"));
        }

        // A disabled TabLayout is hidden.
        isTabLayoutEnable = setTabLayout_IsEnable();
        tabLayout.setVisibility(isTabLayoutEnable ? View.VISIBLE : View.GONE);
    }


//--------------------强制子类实现---------------------//

    /**
     * 设置ViewPager2可缓存的Fragment数量
     */
    public abstract int setViewPagerOffscreenPageLimit();

    public abstract boolean setViewPagerNoScroll();

    public abstract boolean setTabLayout_IsEnable();

    public abstract void setViewPager_onPageScrolled(int position);

    public abstract void setViewPager_onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    public abstract void setViewPager_onPageScrollStateChanged(int state);


//--------------------TabLayout---------------------//

    public abstract String setTabLayout_SelectedTabIndicatorColor();

    public abstract String setTabLayout_BackgroundColor();

    /**
     * 底部Tabs分隔线颜色
     */
    public abstract String setTabLayout_DividerColor();

    /**
     * TabLayout选中后指示线高度
     */
    public abstract int setTabLayout_SelectedTabIndicatorHeight();

    /**
     * 用于指定此TabLayout的显示模式。
     */
    public abstract int setTabLayout_setTabMode();

    public abstract String setTabLayout_TabTextNormalColor();

    public abstract String setTabLayout_TabTextSelectedColor();

    /**
     * TabLayout中的tabs显示内容是否全是字符形式
     */
    public abstract boolean setTabLayoutTabsIsAllStringType();

    public abstract void initialiseView();

    public abstract void updateData();


//--------------------TabLayout Tabs---------------------//

    public List<Class> fragments = new ArrayList<>();

    /**
     * Tabs are processed before fragments, and both lists are passed in the same order.
     */
    public void updateViewPagerFragmentUI(List<Object> tabList, List<Fragment> fragmentList) {
        updateTablayoutTabs(tabList, fragmentList);
        updateViewPagerFragments(fragmentList);
    }

    private void updateViewPagerFragments(List<Fragment> fragments) {
    }

    private void updateTablayoutTabs(List<Object> tabs, List<Fragment> fragments) {
    }
}
