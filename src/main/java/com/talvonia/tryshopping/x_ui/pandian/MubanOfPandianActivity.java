/*
 * Lists stock-count templates one page at a time and shows which one was picked before. Each call
 * to updateOfPage asks apii.pandianMuban for the page index it is given. The reply's page numbers
 * and items are merged into the shared list that the adapter draws from. Pull-to-refresh is turned
 * off, and the previous choice arrives as the intent extra "0". Tapping a row passes that template
 * bean to api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.pandian;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Bean_DateJson_pandianMuban;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Bean_Items_pandianMuban;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_muban;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘点模板
 */
public class MubanOfPandianActivity extends XBasePageListActivity {
    /**
     * The adapter is built over this same list object, so any change here shows up only after
     * adapter.notifyDataSetChanged().
     */
    List<Bean_Items_pandianMuban> list=new ArrayList<>();
    String        oldSelect;//用来标记上次选的

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("选择模板");
        setSwipeRefreshLayoutEnable(false);

        // Row binding compares each template's name with this value to place the current-selection
        // marker.
        oldSelect= getIntent().getStringExtra("0");
    }

    @Override
    public void updateOfPage(int pageIndex) {
        apii.pandianMuban(activity, pageIndex, new XResponseListener<Response_pandian_muban>() {
            @Override
            public void succeed(Response_pandian_muban response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                Bean_DateJson_pandianMuban DateJson = response.DateJson;
                // When the reply has no DateJson, the list and the page counters keep their
                // previous values.
                if (DateJson != null) {
                    // The server's page number and page count replace the inherited paging state,
                    // which drives the next request.
                    PageIndex = DateJson.curPageNum;
                    PageCount = DateJson.totalPage;
                    // A reply for page 0 or page 1 counts as a fresh first page and replaces the
                    // rows. For example, curPageNum 2 appends, so rows are not duplicated when
                    // page 1 is loaded again.
                    if (PageIndex == 0 || PageIndex == 1)
                        list.clear();
                    List<Bean_Items_pandianMuban> items = DateJson.items;
                    if (items != null)
                        list.addAll(items);
                    // The adapter is refreshed even when items was null. In that case a first-page
                    // reply leaves the list empty.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(int code, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
            }
        });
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
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_pandian_muban_item, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int pos) {
                Bean_Items_pandianMuban item = list.get(pos);
                api.startActivityWithResultSerializable(activity, item);

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int pos) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int pos) {

                Bean_Items_pandianMuban    item = list.get(pos);
                holder.setTextView(R.id.tv_name, item.name);
                // The item count is joined straight onto the label "商品种类数", with no separator.
                holder.setTextView(R.id.tv_name2, "商品种类数"+item.itemCount);

                // The match is on the name text. If several templates share the previous name,
                // each of them shows the marker.
                if (oldSelect.equals(item.name)){
                    holder.setVisibility(R.id.iv_currentSelect,View.VISIBLE);
                }else {
                    holder.setVisibility(R.id.iv_currentSelect,View.GONE);
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra view ids are registered for click handling.
        return new int[0];
    }

}
