/*
 * Shows a read-only timeline of acceptance records that arrive as JSON in the "0" intent extra.
 * update parses that JSON and replaces the list contents, and setView turns off pull-to-refresh.
 * The adapter marks the first record with layout_iv0 and dark text, the last with layout_iv2, and
 * the ones between with layout_iv1, all in grey. Rows do nothing when clicked.
 */
package com.talvonia.tryshopping.x_ui.caigou;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_acceptRecords;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CaigouAcceptListActivity extends XBaseRecyclerViewActivity {

    List<Bean_acceptRecords> list = new ArrayList<>();

    @Override
    public void setView() {
        setXTitleBar_CenterText("受理流程");
        // Adds 10dp above and below the list.
        recyclerview.setPadding(0,api.dp2px(10),0,api.dp2px(10));
        setSwipeRefreshLayoutEnable(false);
    }

    @Override
    public void update() {
        String json=getIntent().getStringExtra("0");
        List<Bean_acceptRecords> jsonlist= XJsonUtils.jsonToListX(json,Bean_acceptRecords.class);
        // Clearing before addAll keeps a repeated update from showing the records twice.
        list.clear();
        list.addAll(jsonlist);


        adapter.notifyDataSetChanged();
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_dinghuo_accept, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int index) {
                Bean_acceptRecords item = list.get(index);
                holder.setTextView(R.id.tv_name, item.modifyName);
                holder.setTextView(R.id.tv_time, item.modifyDate);
                // An empty or null remark is shown as "无".
                holder.setTextView(R.id.tv_remark, TextUtils.isEmpty(item.remark)?"无":item.remark);
                holder.setTextView(R.id.tv_status,item.statusName);
                // First is tested before last, so a single record gets the first-row style. With 3
                // records: index 0 is first, index 2 uses layout_iv2, index 1 uses layout_iv1.
                if(index==0){
                    holder.setVisibility(R.id.layout_iv0,View.VISIBLE);
                    holder.setVisibility(R.id.layout_iv1,View.GONE);
                    holder.setVisibility(R.id.layout_iv2,View.GONE);
                    // Each branch sets all three markers and all four colours, because a recycled
                    // row must not keep another row's styling.
                    holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#000000"));
                    holder.getTextView(R.id.tv_time).setTextColor(Color.parseColor("#666666"));
                    holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#cc0000"));
                    holder.getTextView(R.id.tv_remark).setTextColor(Color.parseColor("#333333"));
                }
                else if (index == list.size()-1){
                    holder.setVisibility(R.id.layout_iv0,View.GONE);
                    holder.setVisibility(R.id.layout_iv1,View.GONE);
                    holder.setVisibility(R.id.layout_iv2,View.VISIBLE);
                    holder.getTextView(R.id.tv_time).setTextColor(Color.parseColor("#999999"));
                    holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#999999"));
                    holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#999999"));
                    holder.getTextView(R.id.tv_remark).setTextColor(Color.parseColor("#999999"));
                }else {
                    holder.setVisibility(R.id.layout_iv0,View.GONE);
                    holder.setVisibility(R.id.layout_iv1,View.VISIBLE);
                    holder.setVisibility(R.id.layout_iv2,View.GONE);
                    holder.getTextView(R.id.tv_time).setTextColor(Color.parseColor("#999999"));
                    holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#999999"));
                    holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#999999"));
                    holder.getTextView(R.id.tv_remark).setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int index) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int index) {
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No views need extra click handling.
        return new int[0];
    }
}
