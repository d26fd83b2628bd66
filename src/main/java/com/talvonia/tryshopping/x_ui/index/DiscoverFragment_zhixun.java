/*
 * One Discover tab page: a paged list of articles for the category passed in by DiscoverFragment.
 * XBasePageListFragment drives updateOfPage with a page index. Results for page 1 replace the
 * shared list, later pages are appended, and the adapter renders that same list. Tapping a row
 * opens ConsultDetailActivity with the row's fid. A broadcast of the item-refresh action, sent by
 * DiscoverFragment after it rebuilds the tabs, makes every live page restart from its first page.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.find.consult.ConsultDetailActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListFragment;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.index.Bean_DataLine_zixunList;
import com.talvonia.tryshopping.xsdkoperation.entity.index.Response_ZhiXunList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.widget.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.widget.X1BaseListener;
import hyl.xsdk.sdk.widget.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment_zhixun extends XBasePageListFragment {

    /**
     * Category entry read from the arguments in initializeView. Its code filters the article
     * request, so it must be set before the first updateOfPage.
     */
    Bean_DataLine_SelectList item;

    /**
     * The adapter holds this list by reference, so it is changed in place with clear and addAll
     * rather than reassigned.
     */
    List<Bean_DataLine_zixunList> list = new ArrayList<>();

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public void initializeView() {
        registerBroadcastReceiver();
        setXTitleBar_Hide();
        // Reads the entry that DiscoverFragment attached with api.setDataToFragment, under key
        // "0".
        item = (Bean_DataLine_SelectList) getBundleOfFragment().getSerializable("0");
        recyclerview.setPadding(0,api.dp2px(8),0,api.dp2px(50));
    }

    @Override
    public void updateOfPage(int pageIndex) {
        apii.zhiXunList(getActivity(), pageIndex, item.code, null, null, new XResponseListener<Response_ZhiXunList>() {
            @Override
            public void succeed(Response_ZhiXunList response_zhiXunList) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // PageCount and PageIndex are taken from the response rather than from the
                // requested pageIndex, so the base class's paging state follows the server.
                PageCount = response_zhiXunList.PageCount;
                PageIndex = response_zhiXunList.PageIndex;
                // Clearing on page 1 turns a refresh into a replace. With 10 rows per page,
                // loading pages 1 and 2 gives 20 rows, and a later reload of page 1 resets to 10
                // rows instead of growing to 30.
                if(PageIndex==1){
                    list.clear();
                }
                List<Bean_DataLine_zixunList> DataLine = response_zhiXunList.DataLine;
                // A null DataLine adds nothing, but the adapter is still notified, so a cleared
                // page 1 shows as empty.
                if(DataLine!=null){
                    list.addAll(DataLine);
                }
                adapter.notifyDataSetChanged();
            }
            @Override
            public void failed(int errcode, String errmsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errmsg);
            }
        });
    }



    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zhixun_list, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int pos) {
                // pos indexes the same list the adapter was built with, so a row maps directly to
                // its article.
                Bean_DataLine_zixunList item = list.get(pos);
                startActivity(ConsultDetailActivity.createIntent(getActivity(),item.fid));
            }
            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int pos) {
            }
            @Override
            public void viewHolder(X1BaseViewHolder holder, int pos) {
                Bean_DataLine_zixunList item = list.get(pos);
                holder.setTextView(R.id.tv_itemName,item.title);
                holder.setTextView(R.id.tv_company,item.author);
                holder.setTextView(R.id.tv_time,item.pubTime);
                // The default square image is used both as the placeholder while loading and when
                // loading fails.
                XGlideUtils.loadImage_fitCenter(getActivity(),item.imageUrlFull,holder.getImageView(R.id.iv_headImg),R.mipmap.defualt_square,R.mipmap.defualt_square);
            }
        });
    }


    @Override
    public void onClick(View v) {
        
    }


    @Override
    public void onDestroyView() {
        unregisterReceiver();
        super.onDestroyView();
    }

    // BroadcastReceiver
    public BroadcastReceiver myBroadcastReceiver  = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("BroadcastReceiver action="+action);
            if(action.equals(App.BroadcastReceiver_Action_Update_faxian_ItemFragment)){
                // Every page instance registered for this action reloads, so one broadcast
                // refreshes all tab pages at once.
                restartToGetFristPage();
            }
        }
    };
    /**
     * registerBroadcastReceiver
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver,App.BroadcastReceiver_Action_Update_faxian_ItemFragment);
    }
    /**
     * unregisterReceiver
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }



}
