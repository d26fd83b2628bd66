/*
 * Sets up a screen with a top bar, a bottom bar, a TabLayout and a ViewPager whose fragments and
 * tabs start empty and are replaced at runtime. initView builds the pager and its adapter over the
 * shared fragments and tabs lists and styles the TabLayout. It then calls initialiseView and
 * updateData, where a subclass supplies its first content. updateViewPagerFragmentUI swaps that
 * content: it removes the old fragments from the FragmentManager, rebuilds the tabs, then refills
 * fragments and returns to page 0. Both lists are changed in place rather than reassigned, and
 * these same list objects were given to the adapter.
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
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现TabLayout、ViewPager绑定
 */

public abstract class XActivity_ViewPager_TabLayout_Dynamic_add_Fragment extends XActivity {
    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Kept as a field so the update methods can call notifyDataSetChanged after changing
     * fragments.
     */
    public XAdapter_ViewPager viewPagerAdapter;
    /**
     * Starts empty; only updateTablayoutTabs changes it, clearing and refilling this same list
     * object.
     */
    public List<Object> tabs = new ArrayList<>();
    public boolean isTabLayoutEnable;//是否有TabLayout

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_viewpager;
    }

    @Override
    public void initView() {
        layout_topbar = (ViewGroup) findViewById(R.id.layout_topbar);
        layout_bottombar = (ViewGroup) findViewById(R.id.layout_bottombar);
        // The ViewPager must exist before initTabLayout, because updateTablayoutTabs may call
        // setupWithViewPager with it.
        initViewPager();
        initTabLayout();
        initialiseView();
        // Runs last, so a subclass that loads data here already has the pager, the adapter and the
        // TabLayout ready for updateViewPagerFragmentUI.
        updateData();
    }


    public boolean isTabLayoutTabsAllString = true;

    /**
     * This is the list object passed to the adapter; updates clear and refill it instead of
     * assigning a new list.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * 初始化
     */
    public void initViewPager() {
        viewPager = (ViewPager) getItemView(R.id.viewPager);
        // The adapter's string flag comes from the subclass hook, not from
        // isTabLayoutTabsAllString, which changes with each set of tabs.
        viewPagerAdapter = new XAdapter_ViewPager(getSupportFragmentManager(), fragments, tabs, setTabLayoutTabsIsAllStringType());
        viewPager.setAdapter(viewPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setViewPager_onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected goes to the one-argument setViewPager_onPageScrolled overload.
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
        // A non-null value must be a color string Color.parseColor accepts, such as "#336699", or
        // it throws; null gives white.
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
        // Both text colors must be given; with only one, gray #888888 and black are used for the
        // two states.
        if (normalcolor != null && selectedcolor != null) {
            tabLayout.setTabTextColors(Color.parseColor(normalcolor), Color.parseColor(selectedcolor));
        } else {
            tabLayout.setTabTextColors(Color.parseColor("#888888"), Color.parseColor("#000000"));
        }

        // Read after all styling, so the styling is applied even when the TabLayout ends up
        // hidden.
        isTabLayoutEnable = setTabLayout_IsEnable();

        // A copy of tabs is passed because updateTablayoutTabs clears tabs before reading newTabs,
        // and passing tabs itself would empty the source. Both lists are still empty here, so an
        // enabled TabLayout is hidden until new tabs arrive.
        updateTablayoutTabs(new ArrayList<>(tabs),fragments);
    }


    /**
     * TabLayout的tab支持图片/布局
     * @return  true String/false 图片/布局
     */
    public abstract boolean setTabLayoutTabsIsAllStringType();

    public abstract boolean setTabLayout_IsEnable();
    /**
     * @return  背景
     */
    public abstract String  setTabLayout_BackgroundColor();
    /**
     * @return  下方分界线的颜色
     */
    public abstract String  setTabLayout_DividerColor();

    /**
     * 返回为null时，使用#000000
     * @return   选中指示条的颜色
     */
    public abstract String   setTabLayout_SelectedTabIndicatorColor();
    /**
     * 高度<=0时，不会改变，使用xml布局中的属性
     * @return   选中指示条的高度
     */
    public abstract int    setTabLayout_SelectedTabIndicatorHeight();




    /**
     * @return  TabLayout 的TabMode
     */
    public abstract int setTabLayout_setTabMode() ;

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
     * @param position  position
     */
    public abstract void setViewPager_onPageScrolled(int position);

    /**
     * viewpager滑动事件
     * @param position  position
     * @param positionOffset  positionOffset
     * @param positionOffsetPixels positionOffsetPixels
     */
    public abstract void setViewPager_onPageScrolled(int position,float positionOffset,int positionOffsetPixels);

    /**
     * viewpager滑动状态事件
     * @param state  state
     */
    public abstract void setViewPager_onPageScrollStateChanged(int state);

    /**
     * 初始化View
     */
    public abstract void initialiseView();
    /**
     * Called at the end of initView; this is where a subclass can supply its first tabs and
     * fragments.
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
        // One transaction removes every current fragment, and commitNowAllowingStateLoss runs it
        // right away, even after state has been saved, so the removal is done before the lists are
        // refilled.
        FragmentTransaction mCurTransaction = mFragmentManager.beginTransaction();

        for (int i = 0; i < fragments.size(); i++) {
            mCurTransaction.remove(fragments.get(i));
        }
        mCurTransaction.commitNowAllowingStateLoss();
        fragments.clear();
        // The adapter is told about the empty list before the new tabs and fragments are set.
        viewPagerAdapter.notifyDataSetChanged();


        // Tabs are rebuilt before the new fragments are added, and the size check there compares
        // newTabs with newFragments, not with the now-empty fragments field.
        updateTablayoutTabs(newTabs,newFragments);
        updateViewPagerFragments(newFragments);


    }


    /**
     * 更新TabLayout
     * @param newTabs
     * @param newFragments
     */
    private void updateTablayoutTabs(List<Object> newTabs, List<Fragment> newFragments){
        if (isTabLayoutEnable) {
            // For example, 3 tabs with 2 fragments, or an empty tabs list, hides the TabLayout and
            // leaves tabs unchanged.
            if (newTabs == null || newTabs.size() == 0 || newFragments ==null || newTabs.size() != newFragments.size() ) {
                //数据为空或数量不匹配时隐藏TabLayout
                L.sdk("newTabs is null or newTabs.size !=newFragments.size");
                tabLayout.setVisibility(View.GONE);
            } else {
                // The tabs list and the TabLayout are cleared, so tabs added by hand on an earlier
                // update do not remain in the TabLayout.
                tabs.clear();
                tabLayout.removeAllTabs();
                isTabLayoutTabsAllString = true;

                tabLayout.setVisibility(View.VISIBLE);

                for (Object tab : newTabs) {
                    tabs.add(tab);
                }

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

                // setupWithViewPager is called only when every tab is a String; icon and View tabs
                // keep the tabs added above, and this method binds nothing for them.
                if(isTabLayoutTabsAllString){
                    tabLayout.setupWithViewPager(viewPager);
                }
            }
        }else{
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     *更新ViewPager的Fragments
     * @param newFragments
     */
    private void updateViewPagerFragments(List<Fragment> newFragments){
        // Null or empty input leaves fragments empty after updateViewPagerFragmentUI cleared it,
        // so the pager shows no pages.
        if(newFragments== null || newFragments.size() == 0 ){
            return;
        }
        fragments.clear();
        for (Fragment mFragment : newFragments) {
            fragments.add(mFragment);
        }
        viewPagerAdapter.notifyDataSetChanged();
        // After each refill the pager returns to the first page.
        viewPager.setCurrentItem(0);
    }


}
