/*
 * Shows the shipping and receiving records of one order, whose id comes from intent extra "0". It
 * loads them 20 per page through fashouHuoList_forGongHuoGuanLi and accumulates them in list,
 * which backs the adapter. A no-data view covers the screen until a response leaves the list
 * non-empty. Tapping a record opens RukuChukuDetailActivity with its whsId, in outbound or inbound
 * mode depending on the record's docType.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RukuChukuDetailActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_DataLine_fashouhuolist;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_fashouhuoList;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FaShouHuoListActivity extends XBasePageListActivity {

    List<Bean_DataLine_fashouhuolist> list = new ArrayList<>();
    String orderId;

    @Override
    public void initializeView() {
        orderId = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("发货/收货记录");
        View v1 = api.getView(activity, R.layout.c_list_no_data);
        // The no-data view is sized to fill its container and is visible from the start. The first
        // non-empty result hides it.
        v1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_noData.addView(v1);
        layout_noData.setVisibility(View.VISIBLE);
        recyclerview.setPadding(api.dp2px(10), 0, api.dp2px(10), 0);
    }

    @Override
    public void updateOfPage(int pageIndex) {
        // The page size is fixed at 20 and passed on every request along with the order id.
        int pageSize = 20;
        apii.fashouHuoList_forGongHuoGuanLi(activity, pageIndex, pageSize, orderId, new XResponseListener<Response_fashouhuoList>() {
            @Override
            public void succeed(Response_fashouhuoList response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                List<Bean_DataLine_fashouhuolist> DataLine = response.DataLine;
                // Page 1 clears the earlier rows so a refresh replaces them, and later pages
                // append.
                if (PageIndex == 1) list.clear();

                if (DataLine != null)
                    list.addAll(DataLine);
                // Visibility depends on the accumulated list, not the current page, so an empty
                // later page keeps the earlier rows on screen.
                if (list.size() == 0) {
                    layout_noData.setVisibility(View.VISIBLE);
                } else {
                    layout_noData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int error_code, String error_msg) {
                // A failure stops the refresh spinner and shows the server message, and it leaves
                // the loaded rows and the no-data state as they were.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(error_msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // No child view ids are registered here, unlike the gift list's click ids.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_fashouhuolist_item, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                Bean_DataLine_fashouhuolist item = list.get(position);
                // The docType is compared ignoring case. "WhsOut" opens the detail screen in
                // "outStorage" mode and any other value opens it in "storage" mode, both with the
                // same whsId.
                if (item.docType.equalsIgnoreCase("WhsOut")) {
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "outStorage", item.whsId);
                } else {
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "storage", item.whsId);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder vh, int position) {
                Bean_DataLine_fashouhuolist item = list.get(position);
                vh.setTextView(R.id.tv_orderNo, item.whsNo);
                vh.setTextView(R.id.tv_orderStatus, item.whsStatusName);
                vh.setTextView(R.id.tv_payStatus, item.whsTypeName);
                // Type names that contain 出 are colored #ff3300 and all others #5a821a. The color
                // is set on every bind, so recycled rows never keep a stale color.
                if (item.whsTypeName.contains("出")) {
                    vh.getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor("#ff3300"));
                } else {
                    vh.getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor("#5a821a"));
                }
                vh.setTextView(R.id.tv_man, item.createName);
                vh.setTextView(R.id.tv_date, item.whsDate);
                vh.setTextView(R.id.tv_ItemName, item.itemTypes);
                // The total quantity is formatted with formatDoubleX before it is shown.
                vh.setTextView(R.id.tv_totalQuantity, XNumberUtils.formatDoubleX(item.totalQuantity));
            }
        });
    }
}
