/*
 * Sets up a screen with top and bottom bars, a TabLayout and a ViewPager subclass whose swiping
 * can be switched off through setViewPagerNoScroll, with an optional offscreen page limit.
 * initView fetches the bars and tab containers, builds the pager and adapter over the shared
 * fragments and tabs lists, and styles the TabLayout. It then calls initialiseView and updateData.
 * At runtime, updateViewPagerFragmentUI removes the old fragments from the FragmentManager,
 * rebuilds the tabs, refills the fragments, returns to page 0 and scrolls the tab strip back to
 * its start. Both lists are cleared and refilled in place, never reassigned, and the adapter was
 * built with these same list objects.
 */
package hyl.xsdk.sdk.framework.view.activity;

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

/**
 *  可以设置是否支持禁止滑动ViewPager
 */

public abstract class XActivity_ViewPager_TabLayout_SetNoScroll extends XActivity {

    /**
     * Declared as XNoScrollViewPager so that setNoScroll can be called on it in initViewPager.
     */
    public XNoScrollViewPager viewPager;
    public XAdapter_ViewPager viewPagerAdapter;

    /**
     * The same list object is given to the adapter; only updateTablayoutTabs clears and refills
     * it.
     */
    public List<Object> tabs = new ArrayList<>();// fragment对应的tab
    /**
     * Also given to the adapter; updateViewPagerFragmentUI and updateViewPagerFragments clear and
     * refill it in place.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;
    public ViewGroup tablayout_top;
    public  ViewGroup tablayout_bottom;
    public TabLayout tabLayout;
    public boolean isTabLayoutEnable;//是否有TabLayout

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_viewpager_noscroll;
    }

    @Override
    public void initView() {
        layout_topbar = (ViewGroup) getItemView(R.id.layout_topbar);
        layout_bottombar = (ViewGroup) getItemView(R.id.layout_bottombar);

        tablayout_top=(ViewGroup) getItemView(R.id.tabLayout_top);
        tablayout_bottom = (ViewGroup) getItemView(R.id.tabLayout_bottom);

        // The pager must exist before initTabLayout, since updateTablayoutTabs may bind the tabs
        // to it.
        initViewPager();
        initTabLayout();
        initialiseView();
        // Runs last, so a subclass loading data here can call updateViewPagerFragmentUI with the
        // pager and TabLayout ready.
        updateData();

    }


    /**
     * Starts true, is reset to true on each accepted tab update, and is cleared when any tab is an
     * Integer, a View or an unsupported type.
     */
    public boolean isTabLayoutTabsAllString = true;


    /**
     * 初始化
     */
    public void initViewPager() {

        viewPager = (XNoScrollViewPager) getItemView(R.id.viewPager);
        // The subclass's answer is applied before the adapter is set.
        viewPager.setNoScroll(setViewPagerNoScroll());
        viewPagerAdapter = new XAdapter_ViewPager(getSupportFragmentManager(), fragments, tabs, setTabLayoutTabsIsAllStringType());
        viewPager.setAdapter(viewPagerAdapter);
        int offscreenLimit=setViewPagerOffscreenPageLimit();
        // Only values above 1 are applied, so 1 keeps the ViewPager's default offscreen limit.
        if(offscreenLimit>1){
            // For example, a value of 3 keeps three pages on each side of the current one.
            viewPager.setOffscreenPageLimit(offscreenLimit);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setViewPager_onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Page selection goes to the one-argument setViewPager_onPageScrolled overload.
                setViewPager_onPageScrolled(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                setViewPager_onPageScrollStateChanged(state);
            }
        });

    }




    /**
     * 初始化 TabLayout
     */
    public void initTabLayout() {
        tabLayout = (TabLayout) getItemView(R.id.tabLayout);

        String bg = setTabLayout_BackgroundColor();
        // A non-null value must be a color string Color.parseColor accepts, or it throws; null
        // gives white.
        if (bg != null) {
            tabLayout.setBackgroundColor(Color.parseColor(bg));
        } else {
            tabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        String line_color = setTabLayout_DividerColor();
        if (line_color != null) {
            getImageView(R.id.tabLayout_line).setVisibility(View.VISIBLE);
            getImageView(R.id.tabLayout_line).setBackgroundColor(Color.parseColor(line_color));
        } else {
            getImageView(R.id.tabLayout_line).setVisibility(View.GONE);
        }

        /**
         * 滑动的条 的颜色（属性）
         */
        String strSelectedtabindicatorcolor = setTabLayout_SelectedTabIndicatorColor();
        if (strSelectedtabindicatorcolor != null) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(strSelectedtabindicatorcolor));
        } else {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#000000"));
        }

        /**
         * 滑动的条 的 高度（属性）
         */
        int selectedtabindicatorheight = setTabLayout_SelectedTabIndicatorHeight();
        if (selectedtabindicatorheight > 0) {
            tabLayout.setSelectedTabIndicatorHeight(selectedtabindicatorheight);
        }

        tabLayout.setTabMode(setTabLayout_setTabMode());


        String normalcolor = setTabLayout_TabTextNormalColor();
        String selectedcolor = setTabLayout_TabTextSelectedColor();
        // Both text colors must be non-null; with only one, gray #888888 and black are used.
        if (normalcolor != null && selectedcolor != null) {
            tabLayout.setTabTextColors(Color.parseColor(normalcolor), Color.parseColor(selectedcolor));
        } else {
            tabLayout.setTabTextColors(Color.parseColor("#888888"), Color.parseColor("#000000"));
        }


        // Read after the styling, so the styling applies even when the TabLayout is then hidden.
        isTabLayoutEnable = setTabLayout_IsEnable();

        // A copy is passed because updateTablayoutTabs clears tabs before reading newTabs. Both
        // lists are empty at this point, so an enabled TabLayout starts hidden.
        updateTablayoutTabs(new ArrayList<>(tabs), fragments);
    }

    /**
     * TabLayout的tab支持图片/布局
     *
     * @return true String/false 图片/布局
     */
    public abstract boolean setTabLayoutTabsIsAllStringType();

    /**
     * Read in initTabLayout; false hides the TabLayout on every later update as well.
     */
    public abstract boolean setTabLayout_IsEnable();

    /**
     * @return 背景
     */
    public abstract String setTabLayout_BackgroundColor();

    /**
     * @return 下方分界线的颜色
     */
    public abstract String setTabLayout_DividerColor();

    /**
     * 返回为null时，使用#000000
     *
     * @return 选中指示条的颜色
     */
    public abstract String setTabLayout_SelectedTabIndicatorColor();

    /**
     * 高度<=0时，不会改变，使用xml布局中的属性
     *
     * @return 选中指示条的高度
     */
    public abstract int setTabLayout_SelectedTabIndicatorHeight();


    /**
     * @return TabLayout 的TabMode
     */
    public abstract int setTabLayout_setTabMode();

    /**
     * @return TabLayout 的tab的文字正常颜色
     */
    public abstract String setTabLayout_TabTextNormalColor();

    /**
     * @return TabLayout 的tab的文字选择颜色
     */
    public abstract String setTabLayout_TabTextSelectedColor();


    /**
     * viewpager页面选中事件
     *
     * @param position position
     */
    public abstract void setViewPager_onPageScrolled(int position);

    /**
     * viewpager滑动事件
     *
     * @param position             position
     * @param positionOffset       positionOffset
     * @param positionOffsetPixels positionOffsetPixels
     */
    public abstract void setViewPager_onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * viewpager滑动状态事件
     *
     * @param state state
     */
    public abstract void setViewPager_onPageScrollStateChanged(int state);

    /**
     * 初始化View
     */
    public abstract void initialiseView();
    /**
     * Called at the end of initView, after initialiseView.
     */
    public abstract void updateData();

    /**
     * 更新Fragment和TabLayout
     *
     * @param newTabs
     * @param newFragments
     */
    public void updateViewPagerFragmentUI(List<Object> newTabs, List<Fragment> newFragments) {


        FragmentManager mFragmentManager = getSupportFragmentManager();
        // All current fragments are removed in one transaction, and commitNowAllowingStateLoss
        // runs it at once, even after state has been saved, so it completes before the lists are
        // refilled.
        FragmentTransaction mCurTransaction = mFragmentManager.beginTransaction();

        for (int i = 0; i < fragments.size(); i++) {
            mCurTransaction.remove(fragments.get(i));
        }
        mCurTransaction.commitNowAllowingStateLoss();
        fragments.clear();
        // The adapter sees the empty list before the new content is added.
        viewPagerAdapter.notifyDataSetChanged();

        // Tabs come first, then fragments, and the size check in updateTablayoutTabs compares
        // newTabs with newFragments.
        updateTablayoutTabs(newTabs, newFragments);
        updateViewPagerFragments(newFragments);
        // TabLayout is a HorizontalScrollView, so scrolling to 0,0 brings the first tabs back into
        // view; this matters when a scrollable strip was left scrolled to the right.
        tabLayout.scrollTo(0, 0);

    }


    /**
     * 更新TabLayout
     *
     * @param newTabs
     * @param newFragments
     */
    private void updateTablayoutTabs(List<Object> newTabs, List<Fragment> newFragments) {
        if (isTabLayoutEnable) {
            // Both inner branches hide the TabLayout; only a count mismatch or null newFragments
            // writes a log. For example, 4 tabs and 3 fragments hides it and leaves tabs
            // unchanged.
            if (newTabs == null || newTabs.size() == 0 || newFragments == null || newTabs.size() != newFragments.size()) {

                if (newTabs == null || newTabs.size() == 0){
                    tabLayout.setVisibility(View.GONE);
                }else{
                    L.sdk("newTabs.size != newFragments.size");
                    tabLayout.setVisibility(View.GONE);
                }

            } else {

                // The tabs list and the TabLayout tabs are both cleared before the new tabs are
                // added.
                tabs.clear();
                tabLayout.removeAllTabs();
                isTabLayoutTabsAllString = true;
                tabLayout.setVisibility(View.VISIBLE);
                // Copies the new entries into the existing list object rather than keeping
                // newTabs.
                tabs.addAll(newTabs);

                for (Object tab : tabs) {
                    if (tab instanceof String) {
                        tabLayout.addTab(tabLayout.newTab().setText((String) tab));
                    } else if (tab instanceof Integer) {
                        L.sdk("tabs is not all String type....");
                        isTabLayoutTabsAllString = false;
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

                // setupWithViewPager is called only for all-String tabs; icon and View tabs keep
                // the tabs added above.
                if (isTabLayoutTabsAllString) {
                    tabLayout.setupWithViewPager(viewPager);
                }

            }
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新ViewPager的Fragments
     *
     * @param newFragments
     */
    private void updateViewPagerFragments(List<Fragment> newFragments) {
        // Null or empty input leaves fragments empty after updateViewPagerFragmentUI cleared it.
        if (newFragments == null || newFragments.size() == 0) {
            return;
        }
        fragments.clear();
        fragments.addAll(newFragments);

        viewPagerAdapter.notifyDataSetChanged();
        // Each refill returns the pager to the first page.
        viewPager.setCurrentItem(0);


    }

    /**
     * 是否禁止滑动
     * @return *
     */
    public abstract boolean setViewPagerNoScroll();
    /**
     * 缓存加载的Fragment最大数量
     * @return *
     */
    public abstract int setViewPagerOffscreenPageLimit();


}
