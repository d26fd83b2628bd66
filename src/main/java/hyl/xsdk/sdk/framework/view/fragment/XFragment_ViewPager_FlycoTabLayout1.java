/*
 * A base fragment that shows a top bar, a bottom bar, a ViewPager whose swiping can be turned off,
 * and two Flyco tab strips, with subclasses supplying styling and page callbacks through abstract
 * hooks. initView runs in a fixed order: it finds the bars, builds the pager and its adapter over
 * the fragments and tabsName lists, styles both tab strips from the hook values, and then calls
 * initialiseView and updateData. The pager exists before either subclass callback runs. Pages are
 * swapped by updateViewPagerFragmentUI, which removes the old child fragments, refills fragments
 * and notifies the adapter.
 */
package hyl.xsdk.sdk.framework.view.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XNoScrollViewPager;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ViewPager_StringTab;

import java.util.ArrayList;
import java.util.List;

public abstract class XFragment_ViewPager_FlycoTabLayout1 extends XFragment {

    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;
    public boolean isTabLayoutEnable;
    public List<String> tabsName = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public XAdapter_ViewPager_StringTab viewPagerAdapter;
    public XNoScrollViewPager viewPager;
    public CommonTabLayout tabLayoutBottom;//flyco_tablayout下方的Tab标签
    public SlidingTabLayout tabLayoutTop;//flyco_tablayout上方的Tab标签


    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_viewpager_flyco_tablayout1;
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
        // The hook is read only once, here, so later changes to what it returns have no effect on
        // this pager.
        viewPager.setNoScroll(setViewPagerNoScroll());
        // The adapter gets the child fragment manager, so the pages are nested fragments of this
        // one, and it shares the same field lists that updateViewPagerFragments later refills.
        viewPagerAdapter = new XAdapter_ViewPager_StringTab(getChildFragmentManager(), fragments, tabsName);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setViewPager_onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Page selections go to the one-argument overload of setViewPager_onPageScrolled,
                // not to a method named after onPageSelected.
                setViewPager_onPageScrolled(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                setViewPager_onPageScrollStateChanged(state);
            }
        });
    }

    public void initTabLayout(View rootView) {

        tabLayoutTop = getItemView(R.id.tabLayoutTop);
        tabLayoutBottom = getItemView(R.id.tabLayoutBottom);

        String background_top = setTabLayout_Top_BackgroundColor();
        // Only null falls back to white. Any other value, an empty string included, goes to
        // Color.parseColor and must be a colour string it accepts, such as "#RRGGBB", or it
        // throws.
        if (background_top != null) {
            tabLayoutTop.setBackgroundColor(Color.parseColor(background_top));
        } else {
            tabLayoutTop.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        String background_bottom = setTabLayout_Bottom_BackgroundColor();
        if (background_bottom != null) {
            tabLayoutBottom.setBackgroundColor(Color.parseColor(background_bottom));
        } else {
            tabLayoutBottom.setBackgroundColor(Color.parseColor("#ffffff"));
        }


        String dividerColor_Top = setTabLayout_Top_DividerColor();//设置TabLayout分割线颜色
        String dividerColor_Bottom = setTabLayout_Bottom_DividerColor();

        // Dividers use TextUtils.isEmpty, so both null and "" leave the library's default
        // underline colour in place, unlike the background checks above.
        if (!TextUtils.isEmpty(dividerColor_Top)) {
            tabLayoutTop.setUnderlineColor(Color.parseColor(dividerColor_Top));
        }

        if (!TextUtils.isEmpty(dividerColor_Bottom)) {
            tabLayoutBottom.setUnderlineColor(Color.parseColor(dividerColor_Bottom));
        }


        int dividerHeight_Top = setTabLayout_Top_DividerHeight();//设置TabLayout分割线高度
        int dividerHeight_Bottom = setTabLayout_Bottom_DividerHeight();//设置TabLayout分割线高度

        // A height of zero or less keeps the library default. For example, returning 0 changes
        // nothing, while returning 2 sets a 2-unit underline.
        if (dividerHeight_Top > 0) {
            tabLayoutTop.setUnderlineHeight(dividerHeight_Top);
        }
        if (dividerHeight_Bottom > 0) {
            tabLayoutBottom.setUnderlineHeight(dividerHeight_Bottom);
        }


        String selectedTabIndicatorColor_Top = setTabLayout_Top_SelectedTabIndicatorColor();//设置选中TabLayout Tab指示器颜色

        // 底部指示器颜色目前只读取，不应用
        setTabLayout_Bottom_SelectedTabIndicatorColor();


        if (!TextUtils.isEmpty(selectedTabIndicatorColor_Top)) {
            tabLayoutTop.setIndicatorColor(Color.parseColor(selectedTabIndicatorColor_Top));
        }

    }

    /**
     * 部分布局改变,注意部分逻辑与请求数据有关，请自行操作
     *
     * @param newTabs
     * @param newFragments
     */
    public void updateViewPagerFragmentUI(List<String> newTabs, List<Fragment> newFragments) {

        //remove
        FragmentManager mFragmentManager = getChildFragmentManager();
        // All old pages are removed in one transaction. commitNowAllowingStateLoss runs it at
        // once, before the list is cleared, and it still works after the state has been saved.
        FragmentTransaction mCurTransaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            mCurTransaction.remove(fragments.get(i));
        }
        mCurTransaction.commitNowAllowingStateLoss();
        fragments.clear();
        // The adapter is told the page count is now zero before any new pages arrive. For example,
        // with 3 old pages and 2 new ones: remove 3, notify with 0, then copy 2, notify, and show
        // page 0.
        viewPagerAdapter.notifyDataSetChanged();

        //add
        updateTablayoutTabs(newTabs, newFragments);
        updateViewPagerFragments(newFragments);

    }

    private void updateTablayoutTabs(List<String> tabs, List<Fragment> fragments) {
    }

    /**
     * 添加fragment
     *
     * @param fragments
     */
    private void updateViewPagerFragments(List<Fragment> fragments) {
        // A null or empty list leaves the pager empty, because the old pages were already removed
        // and cleared by the caller.
        if (fragments != null && fragments.size() != 0) {
            this.fragments.clear();
            for (Fragment item : fragments) {
                this.fragments.add(item);
            }
            viewPagerAdapter.notifyDataSetChanged();
            // The pager always returns to the first page after a refill, whatever page was showing
            // before.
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

    /**
     * Passed to XNoScrollViewPager.setNoScroll once, during initViewPager.
     */
    public abstract boolean setViewPagerNoScroll();

    public abstract void setViewPager_onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Receives onPageSelected positions from the pager listener.
     */
    public abstract void setViewPager_onPageScrolled(int position);

    public abstract void setViewPager_onPageScrollStateChanged(int state);

    public abstract boolean setTabLayout_Top_IsEnable();

    public abstract boolean setTabLayout_Bottom_IsEnable();

    /**
     * Returning null gives a white bottom strip; any other value must be parseable by
     * Color.parseColor.
     */
    public abstract String setTabLayout_Bottom_BackgroundColor();

    /**
     * 设置TabLayout分割线颜色
     *
     * @return
     */
    public abstract String setTabLayout_Top_DividerColor();

    /**
     * Null or empty keeps the default underline colour of the bottom strip.
     */
    public abstract String setTabLayout_Bottom_DividerColor();

    /**
     * Returning null gives a white top strip; any other value must be parseable by
     * Color.parseColor.
     */
    public abstract String setTabLayout_Top_BackgroundColor();

    /**
     * 设置TabLayout分割线高度
     *
     * @return
     */
    public abstract int setTabLayout_Top_DividerHeight();

    /**
     * 设置TabLayout分割线高度
     *
     * @return
     */
    public abstract int setTabLayout_Bottom_DividerHeight();


    public abstract int setTabLayout_Top_SelectedTabIndicatorHeight();

    public abstract int setTabLayout_Bottom_SelectedTabIndicatorHeight();

    /**
     * 设置选中TabLayout Tab指示器颜色
     *
     * @return
     */
    public abstract String setTabLayout_Top_SelectedTabIndicatorColor();

    /**
     * 设置选中TabLayout Tab指示器颜色
     *
     * @return
     */
    public abstract String setTabLayout_Bottom_SelectedTabIndicatorColor();


    /**
     * 设置TabLayout模式
     *
     * @return
     */
    public abstract int setTabLayout_Top_setTabMode();


    /**
     * 设置TabLayout未选中文字颜色
     *
     * @return
     */
    public abstract String setTabLayout_Top_TabTextNormalColor();

    public abstract String setTabLayout_Bottom_TabTextNormalColor();

    /**
     * 设置TabLayout选中文字颜色
     *
     * @return
     */
    public abstract String setTabLayout_Top_TabTextSelectedColor();

    public abstract String setTabLayout_Bottom_TabTextSelectedColor();

}
