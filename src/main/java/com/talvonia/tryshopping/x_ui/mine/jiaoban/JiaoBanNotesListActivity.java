/*
 * Pages through past 交班 notes and opens the detail screen for a tapped one. The base page-list
 * class calls updateOfPage with a page index; the page index in the response decides whether the
 * shared list is reset or appended to, and the adapter from getRecyclerViewAdapter reads that same
 * list, so this file only changes it in place. Totals are masked when the price-visibility
 * preference is off.
 */
package com.talvonia.tryshopping.x_ui.mine.jiaoban;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Bean_jiaoban_note;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_jiaoban_list;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 交班记录，已交班列表
 */
public class JiaoBanNotesListActivity extends XBasePageListActivity {

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void initializeView() {

        setXTitleBar_CenterText("交班记录");
        // Read when the view is set up; each row reads the field when it is bound.
        isShowPrice=XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForJiaoBan");

    }

    /**
     * The adapter from getRecyclerViewAdapter holds this same object, so it must be cleared and
     * filled rather than replaced.
     */
    List<Bean_jiaoban_note> list=new ArrayList<>();

    /** 是否显示商品明细价格 */
    boolean isShowPrice=true;
    @Override
    public void updateOfPage(int currentPageIndex) {// 进入首次加载，以及后续的刷新
        setSwipeRefreshLayoutIsRefreshing(true);

        apii.jiaobanNotesList(this, currentPageIndex, new XResponseListener<Response_jiaoban_list>() {
            @Override
            public void succeed(Response_jiaoban_list response) {
                setSwipeRefreshLayoutIsRefreshing(false);

                // Stored from the response rather than from currentPageIndex, so the server's page
                // numbers are what the base class keeps.
                PageIndex = response.PageIndex;
                PageCount=response.PageCount;
                List<Bean_jiaoban_note> DataLine = response.DataLine;
                // Page 1 resets the list and later pages append: 10 notes on page 1 give 10 rows,
                // 10 more on page 2 give 20, and a refresh that returns page 1 with 10 notes goes
                // back to 10.
                if (PageIndex==1) list.clear();
                for (Bean_jiaoban_note item:DataLine) list.add(item);
                adapter.notifyDataSetChanged();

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
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_jiaoban_note, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                // Hands the tapped note to the detail screen, which reads it from the intent and
                // loads its detail by fid.
                startActivityWithAnim(JiaoBanDetailActivity.class,false,list.get(i));
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder xViewHolder, int i) {

                Bean_jiaoban_note item = list.get(i);
                xViewHolder.setTextView(R.id.tv_user_name,item.cashierName);
                xViewHolder.setTextView(R.id.tv_banci_name,item.name);
                xViewHolder.setTextView(R.id.tv_starttime,item.startTimeStr);
                xViewHolder.setTextView(R.id.tv_endtime,item.endTimeStr);

                // When prices are hidden the shift total shows "***" instead of the amount
                // formatted to 2 places.
                if (isShowPrice) {
                    xViewHolder.setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, item.moneyTotal));
                }else {
                    xViewHolder.setTextView(R.id.tv_money, "***");
                }

            }

        });
    }
}
