/*
 * Builds a tabbed pager screen whose tabs come from two chained server calls. updateData fetches a
 * company id and a group id, and getChuchuangGoodItemType then uses them to fetch the item type
 * list. setDate turns each type into a tab title and a ChuchuangGoodsItemListFragment that carries
 * the type as JSON plus both ids. After the pager is rebuilt, a broadcast tells the list fragments
 * to reload their first page. The fragment reruns the whole chain when its own update broadcast
 * arrives; it registers in initialiseView and unregisters in onDestroyView, and the two id fields
 * are shared with the search button.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseViewPagerFragment;
import com.talvonia.tryshopping.x_ui.chuchuang.ChuchuangSearchActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Bean_DataLine_chuchuangGoodItemType;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Bean_Data_getchuchuanginfo;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Response_getchuchuangGoodItemType;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Response_getchuchuanginfo;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChuchuangFragment extends XBaseViewPagerFragment {
    @Override
    public boolean setTabLayout_IsEnable() {
        return true;
    }

    @Override
    public String setTabLayout_BackgroundColor() {
        return "#F4F4F4";
    }

    @Override
    public String setTabLayout_DividerColor() {
        return "#e4e4e4";
    }

    @Override
    public String setTabLayout_SelectedTabIndicatorColor() {
        return "#0880c6";
    }

    @Override
    public int setTabLayout_SelectedTabIndicatorHeight() {
        return 5;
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
    public int setTabLayout_setTabMode() {
        return 0;
    }

    @Override
    public boolean setTabLayoutTabsIsAllStringType() {
        return true;
    }

    @Override
    public boolean setViewPagerNoScroll() {
        return false;
    }

    /**
     * The pager scroll and state callbacks are not used by this screen, so they stay empty.
     */
    @Override
    public void setViewPager_onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void setViewPager_onPageScrolled(int position) {
    }

    @Override
    public void setViewPager_onPageScrollStateChanged(int state) {
    }

    @Override
    public void initialiseView(View view) {
        setXTitleBar_Hide();
        // The receiver registered here is removed in onDestroyView, so each view creation and
        // destruction is a matched pair.
        registerBroadcastReceiver();
        // On API 21 and up, a white strip sized by the status bar height is placed in the header
        // bar ahead of the title bar, which is added next.
        if (api.getAndroidSDKVersion() >= 21) {
            ImageView topStatuebarView = new ImageView(getActivity());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.getStatusBarHeight_dp());
            topStatuebarView.setLayoutParams(params);
            topStatuebarView.setBackgroundColor(Color.parseColor("#ffffff"));
            layout_xHeaderbar.addView(topStatuebarView);
        }

        View titleView = api.getView(getActivity(), R.layout.c_topbar_faxian);
        TextView tv_centerTitle = titleView.findViewById(R.id.tv_centerTitle);
        tv_centerTitle.setText("橱窗");
        View iv_search = titleView.findViewById(R.id.iv_search);
        // getOnClickListenerViewIds returns no ids, so this explicit listener is the only route
        // into onClick for the search icon.
        iv_search.setOnClickListener(this);
        layout_topbar.addView(titleView);

        viewPager.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * These stay null until getChuchuangInfo succeeds with non-null data, so a search tap before
     * that passes null ids.
     */
    String companyId;
    String groupId;

    @Override
    public void updateData() {
        // Every path through both callbacks calls hideLoad, so the loader never outlives a
        // request.
        showLoad();
        apii.getChuchuangInfo(getActivity(), new XResponseListener2<Response_getchuchuanginfo>() {
            @Override
            public void succeed(Response_getchuchuanginfo response, Map<String, String> map) {
                hideLoad();
                Bean_Data_getchuchuanginfo data = response.data;
                // When data is null nothing more happens, and the pager keeps whatever tabs it
                // already shows.
                if (data != null) {
                    companyId = data.companyId;
                    groupId = data.groupId;
                    getChuchuangGoodItemType();
                }

            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });

    }

    private void getChuchuangGoodItemType() {
        showLoad();
        // This must run after updateData has filled companyId and groupId, because it reads those
        // fields here.
        apii.getChuchuangGoodItemType(getActivity(), "Order", companyId, groupId, new XResponseListener2<Response_getchuchuangGoodItemType>() {
            @Override
            public void succeed(Response_getchuchuangGoodItemType response_getchuchuangGoodItemType, Map<String, String> map) {
                hideLoad();
                List<Bean_DataLine_chuchuangGoodItemType> typeList = response_getchuchuangGoodItemType.DataLine;
                // On an empty or null type list the method returns without touching the pager, so
                // earlier tabs stay in place.
                if (typeList == null || typeList.size() == 0) {
                    return;
                }
                setDate(typeList, companyId, groupId);
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same name. For example, two types produce two tabs
     * and two child fragments, in the same order.
     */
    private void setDate(List<Bean_DataLine_chuchuangGoodItemType> typeList, String companyId, String groupId) {
        List<Object> tabs1 = new ArrayList<>();
        List<Fragment> list1 = new ArrayList<>();
        for (Bean_DataLine_chuchuangGoodItemType item : typeList) {
            tabs1.add(item.ParentName);

            ChuchuangGoodsItemListFragment f = new ChuchuangGoodsItemListFragment();
            // The child reads the item JSON, companyId and groupId back from its bundle keys "0",
            // "1" and "2", in that order.
            api.setDataToFragment(f, XJsonUtils.obj2String(item), companyId, groupId);
            list1.add(f);
        }
        updateViewPagerFragmentUI(tabs1, list1);

        // Child fragments already registered for this action restart at page one. Newly created
        // children load their first page on their own while setting up their view.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_chchaung_ItemFragment);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_search: {
                api.startActivitySerializable(getActivity(), ChuchuangSearchActivity.class, false, companyId, groupId);
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered before the base class tears down the view.
        unregisterReceiver();
        super.onDestroyView();
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the chuchuang update action reruns the info and type requests; other actions
            // are ignored.
            if (action.equals(App.BroadcastReceiver_Action_Update_chuchuang)) {
                L.sdk("----------App.BroadcastReceiver_Action_Update_chuchuang");
                updateData();
            }
        }

    };

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_chuchuang);
    }


    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
