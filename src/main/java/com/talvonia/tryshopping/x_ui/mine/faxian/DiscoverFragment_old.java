/*
 * A fragment form of the tabbed discovery screen. initialiseView adds a white status-bar spacer on
 * Android 21 and later, adds a top bar wired only for search, and registers a receiver for the
 * update_faxian action. updateData fetches the "InfoType" select list, and setDate builds one tab
 * and one DiscoverFragment_zhixun per entry, then broadcasts the item-fragment update action. Each
 * time the update_faxian broadcast arrives, the whole tab list is fetched again, so other code can
 * refresh this screen without holding a reference to it. The receiver is registered when the view
 * is built and removed in onDestroyView, pairing each view's registration with its removal.
 */
package com.talvonia.tryshopping.x_ui.mine.faxian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseViewPagerFragment;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_SelectList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment_old extends XBaseViewPagerFragment {

    View view1;

    @Override
    public void initialiseView(View view_fragment) {
        view1 = view_fragment;
        setXTitleBar_Hide();

        // Registering while the view is built pairs with unregisterReceiver in onDestroyView.
        registerBroadcastReceiver();

        //顶部状态条  占位
        if (api.getAndroidSDKVersion() >= 21) {
            ImageView iv_top = new ImageView(getActivity());
            // The spacer spans the full width.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.getStatusBarHeight_dp());
            iv_top.setLayoutParams(lp);
            iv_top.setBackgroundColor(Color.parseColor("#ffffff"));
            layout_xHeaderbar.addView(iv_top);
        }

        //顶部标题title栏
        View titleView = api.getView(getActivity(), R.layout.c_topbar_faxian);
        titleView.findViewById(R.id.iv_search).setOnClickListener(this);
        // Only iv_search gets a listener, so this fragment has no back action, unlike
        // DiscoverActivity.
        layout_topbar.addView(titleView);


        // Gives the pager a white background that matches the spacer and the tab bar background.
        viewPager.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    //初始化 设置 ViewPager是否 禁止左右滑动
    public boolean setViewPagerNoScroll() {
        return false;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no ids because iv_search gets this fragment as its listener directly in
        // initialiseView.
        return new int[0];
    }

    @Override
    public void updateData() {
        showLoad();
        apii.selectList(getActivity(), "InfoType", new XResponseListener<Response_SelectList>() {
            @Override
            public void succeed(Response_SelectList response) {
                // hideLoad runs before the empty check, so the loading indicator is cleared even
                // when a null or empty DataLine leaves the tabs unchanged.
                hideLoad();
                List<Bean_DataLine_SelectList> DataLine = response.DataLine;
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

    @Override
    //若返回为true：显示 Tab布局
    public boolean setTabLayout_IsEnable() {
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
    //If return : True   => setTabSelections_CustomView
    //            false => setTabSelections_setText
    public boolean setTabLayoutTabsIsAllStringType() {
        return true;
    }

    @Override
    //初始化 SelectedTabIndicatorColor 颜色
    public String setTabLayout_SelectedTabIndicatorColor() {
        return "#0880c6";
    }

    @Override
    //初始化 SelectedTabIndicatorHeight px
    public int setTabLayout_SelectedTabIndicatorHeight() {
        return 5;
    }

    @Override
    //初始化 tabMode——MODE_FIXED / MODE_SCROLLABLE
    public int setTabLayout_setTabMode() {
        return 0;
    }

    @Override
    //初始化 selectedTabTextColor 颜色
    public String setTabLayout_TabTextSelectedColor() {
        return "#0880c6";
    }

    @Override
    //初始化 tabTextNormalColor 颜色
    public String setTabLayout_TabTextNormalColor() {
        return "#999999";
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


    /**
     * Titles and fragments are added in the same loop pass, so index i of each list belongs to the
     * same select-list entry.
     */
    private void setDate(List<Bean_DataLine_SelectList> list) {
        List<Object> tabTitles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (Bean_DataLine_SelectList item : list) {
            tabTitles.add(item.content);
            DiscoverFragment_zhixun fragment = new DiscoverFragment_zhixun();
            // DiscoverFragment_zhixun reads this entry back from its bundle under key "0" and uses
            // its code when requesting pages.
            api.setDataToFragment(fragment, item);
            fragments.add(fragment);
        }

        // Pages are installed before the broadcast below, which makes each registered
        // DiscoverFragment_zhixun restart at its first page.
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
            case R.id.iv_search:
                api.startActivitySerializable(getActivity(), DiscoverSearchActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops the receiver from triggering updateData
        // once the view is gone.
        unregisterReceiver();
        super.onDestroyView();
    }

    /**
     * A public field holds the receiver, so the same instance is passed to both register and
     * unregister; any other action delivered to it is only logged.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("BroadcastReceiver action=" + action);
            // Only update_faxian triggers a full reload of the tab list; the item-fragment action
            // this class broadcasts is handled by DiscoverFragment_zhixun.
            if (action.equals(App.BroadcastReceiver_Action_Update_faxian)) {
                updateData();
            }

        }
    };

    /**
     * 注册广播
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_faxian);
    }

    /**
     * 注销广播
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
