/*
 * Shows a paged, pull-to-refresh list of media promotion tasks and opens a task's detail screen on
 * tap. initializeView builds the title bar and a fixed header. updateOfPage fetches one page and
 * merges it into the shared list field. The adapter from getRecyclerViewAdapter renders that same
 * list, so every successful load ends with notifyDataSetChanged. The add icon in the title bar
 * leads to the custom content index screen.
 */
package com.talvonia.tryshopping.x_ui.media_promotion;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.custom_content.Activity_CustomContent_Index;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Bean_DataLine_mediaPromotionListItem;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Response_mediaPromotionList;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 新媒体推广
 */
public class MediaPromotionListActivity extends XBasePageListActivity {

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("新媒体推广");

        // The add icon is set only when Utils.funs returns true for this key; onClick opens the
        // custom content index when that icon is tapped.
        if (Utils.funs("info:addCustJobs:guide"))
            setXTitleBar_RightImage(R.mipmap.tianjia);

        // The header is inflated, its price description is hidden, and it is fixed at 48dp tall
        // before being added to the top bar above the list.
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        topview.findViewById(R.id.tv_desc_price).setVisibility(View.GONE);
        topview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, api.dp2px(48)));
        layout_topbar.addView(topview);
    }

    @Override
    public void updateOfPage(final int pageNo) {
        apii.mediaPromotionList(activity, pageNo, new XResponseListener<Response_mediaPromotionList>() {
            @Override
            public void succeed(Response_mediaPromotionList response) {
                // The refresh spinner is stopped first on both success and failure, so a failed
                // request never leaves it spinning.
                setSwipeRefreshLayoutIsRefreshing(false);
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Paging follows the index the server returns, not the requested pageNo. Page 1
                // replaces the rows and any later page appends, so loading pages 1 then 2 leaves
                // both pages' rows in order.
                if (PageIndex == 1) list.clear();
                List<Bean_DataLine_mediaPromotionListItem> dataLine = response.DataLine;
                // A null DataLine adds nothing but still refreshes the adapter, which on page 1
                // shows an empty list.
                if (dataLine != null) {
                    list.addAll(dataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
            }
        });
    }

    /**
     * The adapter keeps this same list instance, so it must be changed in place with clear and
     * addAll rather than replaced.
     */
    List<Bean_DataLine_mediaPromotionListItem> list = new ArrayList<>();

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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_mediaPromotionListItem item = list.get(position);
                holder.setTextView(R.id.tv_titleName, item.taskNumber);
                // Visibility is set on every bind so each row, including a recycled one, shows the
                // status and all four key/value lines.
                holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                holder.setTextView(R.id.tv_orderStatus, item.statusName);
                String orderStatusColor = apii.getStatusColor(item.statusName);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so getStatusColor must return a form such as "#RRGGBB" for every status name.
                holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));

                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);

                holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                holder.setVisibility(R.id.layout_line4, View.VISIBLE);

                holder.setTextView(R.id.tv_line_key1, "单据类型");
                holder.setTextView(R.id.tv_line_key2, "任务标题");
                holder.setTextView(R.id.tv_line_key3, "创建人");
                holder.setTextView(R.id.tv_line_key4, "创建时间");

                holder.setTextView(R.id.tv_line_value1, item.typeName);
                holder.setTextView(R.id.tv_line_value2, item.title);
                holder.setTextView(R.id.tv_line_value3, item.userName);
                holder.setTextView(R.id.tv_line_value4, item.createDate);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_DataLine_mediaPromotionListItem item = list.get(position);
                // The detail screen gets the task's srId and userId as positional extras, srId
                // first.
                startActivityWithAnim(MediaPromotionDetailActivity.class, false,
                        item.srId,
                        item.userId
                );
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.x_titlebar_right_iv) {//右1，加号
            api.startActivitySerializable(activity, Activity_CustomContent_Index.class, false);
        }
    }

}
