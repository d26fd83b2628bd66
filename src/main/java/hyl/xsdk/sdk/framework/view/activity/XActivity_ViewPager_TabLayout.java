/*
 * Builds a screen whose layout holds a top bar, a bottom bar, an optional TabLayout and a
 * ViewPager of fragments, with every style value, tab and fragment supplied by subclass hooks.
 * initView reads the tabs first. initTabLayout then styles the TabLayout and adds one tab per
 * entry, and initViewPager builds the adapter from the fragments and that same tabs list. Only
 * after both views exist are they linked, and pager events are forwarded to the abstract page
 * callbacks before initialiseView runs. The flag isTabLayoutTabsAllString, set while the tabs are
 * created, decides how the two views are linked.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ViewPager;

import java.util.List;

/**
 * 包含TabLayout,ViewPager  或 只包含ViewPager
 */

public abstract class XActivity_ViewPager_TabLayout extends XActivity {
    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Filled once from setViewPager_Fragments in initViewPager and handed to the adapter together
     * with tabs.
     */
    public List<Fragment> fragments;
    /**
     * Each entry is a String title, an Integer icon resource or a View, and initTabLayout reads
     * it, so it must be set before that call.
     */
    public List<Object> tabs;
    public boolean isTabLayoutEnable;//是否有TabLayout

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_viewpager;
    }

    @Override
    public void initView() {
        layout_topbar=(ViewGroup)findViewById(R.id.layout_topbar);
        layout_bottombar=(ViewGroup)findViewById(R.id.layout_bottombar);
        // Tabs must be read before initTabLayout, which iterates them, and before initViewPager,
        // which passes them to the adapter.
        tabs=setTabLayout_Tabs();
        initTabLayout();
        // The ViewPager is created after the tabs are added, so the two can only be linked below,
        // once both views exist.
        initViewPager();
        // setupWithViewPager only runs when every tab was a String; with icon or custom-view tabs
        // the tabs added by hand stay, and listeners link tab clicks and pages both ways.
        if(isTabLayoutEnable && isTabLayoutTabsAllString){
            // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing the
            // String tabs added in initTabLayout.
            tabLayout.setupWithViewPager(viewPager);
        }else if(isTabLayoutEnable){
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setViewPager_onPageScrolled(position,positionOffset,positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Page selection is routed to the one-argument setViewPager_onPageScrolled
                // overload, while scrolling uses the three-argument one.
                setViewPager_onPageScrolled(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                setViewPager_onPageScrollStateChanged(state);
            }
        });

        initialiseView();
    }

    /**
     * Starts true and is cleared by initTabLayout when any tab is an Integer, a View or an
     * unsupported type; for example, tabs "A" and an icon id leave it false.
     */
    public boolean isTabLayoutTabsAllString =true;
    /**
     * 初始化
     */
    public void initViewPager(){
        fragments = setViewPager_Fragments();
        viewPager = (ViewPager) getItemView(R.id.viewPager);
        // The adapter's string flag comes from the subclass hook setTabLayoutTabsIsAllStringType,
        // not from isTabLayoutTabsAllString, which is computed from the tabs.
        XAdapter_ViewPager viewPagerAdapter = new XAdapter_ViewPager(getSupportFragmentManager(), fragments, tabs,setTabLayoutTabsIsAllStringType());
        viewPager.setAdapter(viewPagerAdapter);
    }
    /**
     * 初始化 TabLayout
     */
    public void initTabLayout(){
        tabLayout =(TabLayout) getItemView(R.id.tabLayout);

         // When this is false, none of the styling below runs and the TabLayout is hidden, and
         // isTabLayoutEnable stays false so initView skips linking.
         if(setTabLayout_IsEnable()){
             isTabLayoutEnable =true;
             tabLayout.setVisibility(View.VISIBLE);
             String bg=setTabLayout_BackgroundColor();
             // A non-null value must be a string Color.parseColor accepts, such as "#ff0000", or
             // parseColor throws IllegalArgumentException; null falls back to white.
             if(bg!= null){
                 tabLayout.setBackgroundColor(Color.parseColor(bg));
             }else{
                 tabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
             }

             String line_color=setTabLayout_DividerColor();
             // The divider under the tabs is shown only when a color is given; null hides it.
             if(line_color != null){
                 getImageView(R.id.tabLayout_line).setVisibility(View.VISIBLE);
                 getImageView(R.id.tabLayout_line).setBackgroundColor(Color.parseColor(line_color));
             }else{
                 getImageView(R.id.tabLayout_line).setVisibility(View.GONE);
             }

             // A null tabs list adds no tabs, but the TabLayout stays visible and still gets the
             // styling below.
             if(tabs != null){
                 for(Object tab : tabs){
                     if(tab instanceof String){
                         tabLayout.addTab(tabLayout.newTab().setText((String)tab));
                     }else if( tab instanceof Integer ){
                         L.sdk("tabs is not all String type....");
                         isTabLayoutTabsAllString=false;
                         tabLayout.addTab(tabLayout.newTab().setIcon((Integer)tab));
                     }else if( tab instanceof View){
                         L.sdk("tabs is not all String type....");
                         isTabLayoutTabsAllString=false;
                         tabLayout.addTab(tabLayout.newTab().setCustomView((View)tab));
                     }else {
                         L.sdk("tabs item has not support type....");
                         isTabLayoutTabsAllString=false;
                         tabLayout.setVisibility(View.GONE);
                         return;
                     }
                 }
             }

             /**
              * 滑动的条 的颜色（属性）
              */
             String strSelectedtabindicatorcolor =setTabLayout_SelectedTabIndicatorColor();
             if(strSelectedtabindicatorcolor != null){
                 tabLayout.setSelectedTabIndicatorColor(Color.parseColor(strSelectedtabindicatorcolor));
             }else{
                 tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#000000"));
             }

             /**
              * 滑动的条 的 高度（属性）
              */
             int selectedtabindicatorheight=setTabLayout_SelectedTabIndicatorHeight();
             // Zero or a negative height keeps the indicator height from the XML layout.
             if(selectedtabindicatorheight >0){
                 tabLayout.setSelectedTabIndicatorHeight(selectedtabindicatorheight);
             }

             tabLayout.setTabMode(setTabLayout_setTabMode());

             String  normalcolor=setTabLayout_TabTextNormalColor();
             String selectedcolor=setTabLayout_TabTextSelectedColor();
             // Both colors must be non-null to be used; if only one is given, both fall back to
             // gray #888888 for normal and black for selected.
             if(normalcolor != null && selectedcolor != null){
                 tabLayout.setTabTextColors(Color.parseColor(normalcolor), Color.parseColor(selectedcolor));
             }else{
                 tabLayout.setTabTextColors(Color.parseColor("#888888"), Color.parseColor("#000000"));
             }

         }else{
             isTabLayoutEnable =false;
             tabLayout.setVisibility(View.GONE);
         }




    }

    /**
     * TabLayout的tab支持图片/布局
     * @return  true String/false 图片/布局
     */
    public abstract boolean setTabLayoutTabsIsAllStringType();

    /**
     * Decides whether the TabLayout is set up at all; false hides it and no tab linking takes
     * place.
     */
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
     * @return  TabLayout 的tab
     */
    public abstract List<Object> setTabLayout_Tabs();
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
     * @return viewPager fragments
     */
    public abstract List<Fragment> setViewPager_Fragments();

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

}
