/*
 * Shows a tabbed pager of discovery content. setView builds a custom top bar with back and search
 * buttons, and the tab and pager overrides fix its colours and behaviour. updateData fetches the
 * "InfoType" select list, and setDate turns each returned entry into one tab title and one
 * DiscoverFragment_zhixun that carries that entry. It hands both lists to
 * updateViewPagerFragmentUI, then broadcasts the item-fragment update action so the child pages
 * reload from their first page. A failed request clears the loading indicator and shows the server
 * message as a toast.
 */
package com.talvonia.tryshopping.x_ui.mine.faxian;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseViewPageActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_SelectList;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.List;

public class DiscoverActivity extends XBaseViewPageActivity {

    @Override
    public void setView() {
        // The stock title bar is hidden and replaced by the c_topbar_faxian layout, which is added
        // to layout_topbar below.
        setXTitleBar_Hide();

        View titleView = api.getView(activity, R.layout.c_topbar_faxian);
        titleView.findViewById(R.id.iv_search).setOnClickListener(this);
        titleView.findViewById(R.id.iv_back).setOnClickListener(this);
        // The back button is made visible here; DiscoverFragment_old inflates the same layout
        // without this step and wires no back click.
        titleView.findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        layout_topbar.addView(titleView);
    }

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_fff;
    }

    @Override
    //初始化 TabLayout SelectedTabIndicatorColor 颜色
    public String setTabLayout_SelectedTabIndicatorColor() {
        return "#0880c6";
    }

    @Override
    //初始化 TabLayout selectedTabTextColor 颜色
    public String setTabLayout_TabTextSelectedColor() {
        return "#0880c6";
    }

    @Override
    public String setTabLayout_TabTextNormalColor() {
        return "#999999";
    }

    @Override
    //初始化 TabLayout tabMode——MODE_FIXED / MODE_SCROLLABLE
    public int setTabLayout_setTabMode() {
        return 0;
    }

    @Override
    //若返回为true：显示 Tab布局
    public boolean setTabLayout_IsEnable() {
        return true;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    //If return : True   => setTabSelections_CustomView
    //            false => setTabSelections_setText
    public boolean setTabLayoutTabsIsAllStringType() {
        return true;
    }

    @Override
    //初始化   TabLayout背景色
    public String setTabLayout_BackgroundColor() {
        return "#ffffff";
    }

    @Override
    //If return not "" => show line between Tabs with this color
    public String setTabLayout_DividerColor() {
        return "#e4e4e4";
    }

    @Override
    //初始化 SelectedTabIndicatorHeight px
    public int setTabLayout_SelectedTabIndicatorHeight() {
        return 5;
    }

    @Override
    //初始化 View Pager OffscreenPageLimit
    public int setViewPagerOffscreenPageLimit() {
        return 0;
    }

    @Override
    //初始化 设置 ViewPager是否 禁止左右滑动
    public boolean setViewPagerNoScroll() {
        return false;
    }

    @Override
    //Operation View Pager OnPageScrolled
    public void setViewPager_onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    //Operation View Pager OnPageScrolled
    public void setViewPager_onPageScrolled(int position) {

    }

    @Override
    //Operation View Pager OnPageScrollStateChanged
    public void setViewPager_onPageScrollStateChanged(int state) {

    }

    @Override
    public void updateData() {
        showLoad();
        apii.selectList(activity, "InfoType", new XResponseListener<Response_SelectList>() {
            @Override
            public void succeed(Response_SelectList response) {
                // hideLoad runs before the empty check, so the loading indicator is cleared even
                // when no tabs are built.
                hideLoad();
                List<Bean_DataLine_SelectList> DataLine = response.DataLine;
                // A null or empty DataLine leaves the current tabs and pages as they are.
                if (DataLine == null || DataLine.size() == 0) return;
                setDate(DataLine);
            }

            @Override
            public void failed(int id, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Titles and fragments are added in the same loop pass, so index i of each list belongs to the
     * same entry; three entries give three tabs in server order.
     */
    private void setDate(List<Bean_DataLine_SelectList> list) {
        List<Object> tabTitles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (Bean_DataLine_SelectList item : list) {
            tabTitles.add(item.content);
            DiscoverFragment_zhixun fragment = new DiscoverFragment_zhixun();
            // DiscoverFragment_zhixun reads this entry back from its bundle under key "0" in
            // initializeView and uses its code when requesting pages.
            api.setDataToFragment(fragment, item);
            fragments.add(fragment);
        }

        // Pages are installed first, then the broadcast below asks each DiscoverFragment_zhixun
        // with a registered receiver to restart at its first page.
        updateViewPagerFragmentUI(
                tabTitles,
                fragments
        );

        //更新子fragment
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_faxian_ItemFragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                api.startActivitySerializable(activity, DiscoverSearchActivity.class, false);
                break;
            default:
                break;
        }

    }


}
