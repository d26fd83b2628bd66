/*
 * Shows one tab's paged article list for the select-list entry stored in its arguments under key
 * "0". updateOfPage requests a page using that entry's code. The shared list field is cleared on
 * page 1 and appended to otherwise, and the adapter built over that same list is notified after
 * each success. Each row shows title, author, publish time and an image, and a tap opens
 * ConsultDetail2Activity with that row's bean. A receiver for the item-fragment update action
 * restarts the list at its first page when the parent broadcasts after building its tabs.
 */
package com.talvonia.tryshopping.x_ui.mine.faxian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.find.consult.ConsultDetail2Activity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListFragment;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.index.Bean_DataLine_zixunList;
import com.talvonia.tryshopping.xsdkoperation.entity.index.Response_ZhiXunList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment_zhixun extends XBasePageListFragment {

    @Override
    public void initializeView() {
        registerBroadcastReceiver();

        setXTitleBar_Hide();
        // item must be set before updateOfPage runs, because the request reads item.code; the
        // parent puts the entry in the bundle through api.setDataToFragment.
        item = (Bean_DataLine_SelectList) getBundleOfFragment().getSerializable("0");
    }

    Bean_DataLine_SelectList item;

    @Override
    public void updateOfPage(int pageIndex) {
        apii.zhiXunList(getActivity(), pageIndex, item.code, null, null, new XResponseListener<Response_ZhiXunList>() {
            @Override
            public void succeed(Response_ZhiXunList response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // PageCount and PageIndex take the server's values, so later paging follows the
                // page the server reports, not the one requested.
                PageCount = response.PageCount;
                PageIndex = response.PageIndex;
                // Page 1 replaces the rows and later pages append: a first page of 10 rows
                // followed by page 2 with 10 rows leaves 20 rows.
                if (PageIndex == 1)
                    list.clear();
                List<Bean_DataLine_zixunList> DataLine = response.DataLine;

                // A null DataLine adds nothing, but the adapter is still notified, so a page-1
                // clear still shows as an empty list.
                if (DataLine != null)
                    list.addAll(DataLine);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int id, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
            }
        });
    }

    /**
     * Shared by updateOfPage and the adapter; the adapter is created with this same list, so the
     * list is changed in place rather than replaced.
     */
    List<Bean_DataLine_zixunList> list = new ArrayList<>();

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zhixun_list, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                // Looks up the bean by position in the same list the rows were bound from, so a
                // tap opens the detail screen for the row shown.
                Bean_DataLine_zixunList item = list.get(position);
                api.startActivitySerializable(getActivity(), ConsultDetail2Activity.class, false, item);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_zixunList item = list.get(position);
                holder.setTextView(R.id.tv_itemName, item.title);
                holder.setTextView(R.id.tv_company, item.author);
                holder.setTextView(R.id.tv_time, item.pubTime);

                // Both drawable arguments are the same default square image.
                XGlideUtils.loadImage_fitCenter(getActivity(), item.imageUrlFull, holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView balances the registration made in
        // initializeView.
        unregisterReceiver();
        super.onDestroyView();
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("BroadcastReceiver action=" + action);
            if (action.equals(App.BroadcastReceiver_Action_Update_faxian_ItemFragment)) {
                // Restarts paging from the first page when DiscoverActivity or
                // DiscoverFragment_old broadcasts after building its tabs.
                restartToGetFristPage();
            }

        }
    };

    /**
     * 注册广播
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_faxian_ItemFragment);
    }

    /**
     * 注销广播
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
