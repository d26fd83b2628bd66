/*
 * Discover tab: a ViewPager with a string-titled, scrollable TabLayout whose tabs come from the
 * server's InfoType select list. updateData fetches that list, and setDate builds one
 * DiscoverFragment_zhixun per entry and passes the entry to it. setDate then broadcasts an
 * item-refresh action that each child page listens for. The fragment itself listens for the faxian
 * update action and refetches the tabs when it arrives. The receiver is registered in
 * initialiseView and unregistered in onDestroyView, so the two must stay paired across view
 * re-creation.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseViewPagerFragment;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_SelectList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends XBaseViewPagerFragment {

    View view1;

    @Override
    public boolean setTabLayout_IsEnable() {
        return true;
    }
    @Override
    public boolean setViewPagerNoScroll() {
        return false;
    }
    @Override
    public boolean setTabLayoutTabsIsAllStringType() {
        return true;
    }
    @Override
    public String setTabLayout_BackgroundColor() {
        return "#ffffff";
    }
    @Override
    public int setTabLayout_setTabMode() {
        return 0;// TabLayout.MODE_SCROLLABLE
    }
    @Override
    public String setTabLayout_TabTextNormalColor() {
        return "#999999";
    }
    @Override
    public String setTabLayout_TabTextSelectedColor() {
        return "#0880c6";
    }
    @Override
    public String setTabLayout_DividerColor() {
        return "#e4e4e4";
    }
    @Override
    public int setTabLayout_SelectedTabIndicatorHeight() {
        return 5;
    }
    @Override
    public String setTabLayout_SelectedTabIndicatorColor() {
        return "#0880c6";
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
    public void initialiseView(View view1) {
        this.view1 = view1;
        setXTitleBar_Hide();
        registerBroadcastReceiver();
        // On API 21 and above, a black strip as tall as the status bar is added to the header
        // before the title view, so the custom top bar sits below a status-bar-high band.
        if(api.getAndroidSDKVersion()>=21){
            ImageView topStatuebarView = new ImageView(getActivity());
            topStatuebarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.getStatusBarHeight()));
            topStatuebarView.setBackgroundColor(Color.parseColor("#000000"));
            layout_xHeaderbar.addView(topStatuebarView);
        }
        View titleView = api.getView(getActivity(),R.layout.c_topbar_faxian);
        // The search icon's listener is set here directly, since getOnClickListenerViewIds returns
        // no ids.
        titleView.findViewById(R.id.iv_search).setOnClickListener(this);
        layout_topbar.addView(titleView);
        viewPager.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void updateData() {
        showLoad();
        apii.selectList(getActivity(), "InfoType", new XResponseListener<Response_SelectList>() {
            @Override
            public void succeed(Response_SelectList response_selectList) {
                hideLoad();
                List<Bean_DataLine_SelectList> DataLine = response_selectList.DataLine;
                // A null or empty list leaves the current tabs in place rather than clearing the
                // pager.
                if(DataLine!=null&&DataLine.size()!=0){
                    setDate(DataLine);
                }
            }
            @Override
            public void failed(int errcode, String errmsg) {
                hideLoad();
                toast(errmsg);
            }
        });

    }

    /**
     * Tab titles and fragments are built in the same loop, so index i of tabs labels index i of
     * list. For three entries the pager gets three tabs and three pages.
     */
    private void setDate(List<Bean_DataLine_SelectList> typeList) {
        List<Object> tabs = new ArrayList();
        List<Fragment> list = new ArrayList<>();
        for(Bean_DataLine_SelectList item:typeList){
            tabs.add(item.content);
            DiscoverFragment_zhixun fragment = new DiscoverFragment_zhixun();
            // The entry is handed over through the fragment's arguments. DiscoverFragment_zhixun
            // reads it back under key "0" and uses its code in its requests.
            api.setDataToFragment(fragment,item);
            list.add(fragment);
        }
        updateViewPagerFragmentUI(tabs,list);
        // Sent after the pager update, so child pages registered for the item-refresh action
        // restart from their first page.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_faxian_ItemFragment);
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_search:
                api.startActivitySerializable(getActivity(), DiscoverSearchActivity.class,false);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Unregistering here stops a destroyed view from running updateData when a broadcast
        // arrives.
        unregisterReceiver();
        super.onDestroyView();
    }




    // BroadcastReceiver
    public BroadcastReceiver myBroadcastReceiver  = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("BroadcastReceiver action="+action);
            // Any other action is ignored, and each matching broadcast triggers a full refetch of
            // the tab list.
            if(action.equals(App.BroadcastReceiver_Action_Update_faxian)){
                updateData();
            }
        }
    };
    /**
     * registerBroadcastReceiver
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver,App.BroadcastReceiver_Action_Update_faxian);
    }
    /**
     * unregisterReceiver
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }


}
