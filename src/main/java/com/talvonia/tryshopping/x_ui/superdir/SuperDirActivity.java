package com.talvonia.tryshopping.x_ui.superdir;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.x_ui.base.XBaseViewPageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级目录: finds auto parts by car model (browse brands and models), by VIN, by OE number, by goods
 * code or by FMSI number, one tab each. The search tabs are CarGoodsListFragment screens with their
 * search tag; the model tab is CarIndexFragment.
 */
public class SuperDirActivity extends XBaseViewPageActivity {

    @Override
    public boolean setTabLayout_IsEnable() {
        return true;
    }

    @Override
    public boolean setTabLayoutTabsIsAllStringType() {
        return true;  // 若tabs 全为 "文本型" 返回: true; 否则: false 即 tabs 类型 为 "数字型" 时,应该返回 false
    }

    @Override
    public void setViewPager_onPageScrolled(int position) {
    }

    @Override
    public void setViewPager_onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void setViewPager_onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean setViewPagerNoScroll() {
        return false;
    }

    @Override
    public int setViewPagerOffscreenPageLimit() {
        return 0;
    }

    @Override
    public String setTabLayout_BackgroundColor() {
        return "#ffffff";
    }

    @Override
    public String setTabLayout_DividerColor() {
        return "#e4e4e4";
    }

    @Override
    public String setTabLayout_SelectedTabIndicatorColor() {
        return "#ffffff";
    }

    @Override
    public int setTabLayout_SelectedTabIndicatorHeight() {
        return 0;
    }

    @Override
    public int setTabLayout_setTabMode() {
        return 0;
    }
    @Override
    public String setTabLayout_TabTextNormalColor() {
        return "#666666";
    }

    @Override
    public String setTabLayout_TabTextSelectedColor() {
        return "#0880c6";
    }


    @Override
    public void setView() {
        setXTitleBar_CenterText("超级目录");
    }

    @Override
    public void updateData() {
        List<Object> tabs = new ArrayList<>();
        List<Fragment> list = new ArrayList<>();
        tabs.add("车型");
        list.add(new CarIndexFragment());
        tabs.add("VIN码");
        list.add(new CarGoodsListFragment("TAG_SuperDir_VIN"));
        tabs.add("OE号");
        list.add(new CarGoodsListFragment("TAG_SuperDir_OE"));
        tabs.add("编码");
        list.add(new CarGoodsListFragment("TAG_SuperDir_Code"));
        tabs.add("FMSI");
        list.add(new CarGoodsListFragment("TAG_SuperDir_FMSI"));
        updateViewPagerFragmentUI(tabs, list);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
}
