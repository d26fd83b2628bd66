/*
 * Shows a timeline of processing steps passed in by the caller as JSON. update parses intent extra
 * "0" into the list shared with the adapter. The row binder picks the marker and colours by
 * position: the first row is the start point with its own colours, the last is the end point, and
 * middle rows are greyed. Taps do nothing.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_acceptInfoList;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订货单->流程进度
 */
public class DinghuoAcceptListActivity extends XBaseRecyclerViewActivity {

    @Override
    public void setView() {
        super.setXTitleBar_CenterText("受理流程");
        // Adds 10dp of space above and below the whole list, with no side padding.
        recyclerview.setPadding(0, api.dp2px(10), 0, api.dp2px(10));
        // Pull-to-refresh is off because the steps exist only in the intent.
        super.setSwipeRefreshLayoutEnable(false);
    }

    @Override
    public void update() {
        // Read on every update, so the rows always reflect extra "0" of the launching intent.
        String json = getIntent().getStringExtra("0");
        List<Bean_dinghuo_acceptInfoList> list2 = XJsonUtils.jsonToListX(json, Bean_dinghuo_acceptInfoList.class);

        // The list is replaced in place rather than appended to, so running update again gives the
        // same rows, not duplicates.
        list.clear();
        list.addAll(list2);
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
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Step records handed to the adapter, which reads them again each time a row is bound.
     */
    List<Bean_dinghuo_acceptInfoList> list = new ArrayList<>();

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {

        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_dinghuo_accept, null,
                new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        Bean_dinghuo_acceptInfoList bean = list.get(position);

                        holder.setTextView(R.id.tv_name, bean.createName);
                        holder.setTextView(R.id.tv_time, bean.createDate);
                        // An empty or null remark shows "无" instead of a blank line.
                        holder.setTextView(R.id.tv_remark, TextUtils.isEmpty(bean.remark) ? "无" : bean.remark);
                        holder.setTextView(R.id.tv_status, bean.statusName);

                        // Position decides the marker. With three steps, row 0 shows layout_iv0,
                        // row 2 shows layout_iv2 and row 1 shows layout_iv1. Each branch sets all
                        // three marker visibilities and all four text colours, because holders are
                        // reused.
                        if (position == 0) {//第一个点--》时间轴起始点
                            holder.setVisibility(R.id.layout_iv0, View.VISIBLE);
                            holder.setVisibility(R.id.layout_iv1, View.GONE);
                            holder.setVisibility(R.id.layout_iv2, View.GONE);

                            holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#000000"));
                            holder.getTextView(R.id.tv_time).setTextColor(Color.parseColor("#666666"));
                            // Only the first step gets distinct colours, with its status in
                            // #cc0000; every later step is all #999999.
                            holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#cc0000"));
                            holder.getTextView(R.id.tv_remark).setTextColor(Color.parseColor("#333333"));

                        } else if (position == list.size() - 1) {//最后一个点--》时间轴结束点
                            holder.setVisibility(R.id.layout_iv0, View.GONE);
                            holder.setVisibility(R.id.layout_iv1, View.GONE);
                            holder.setVisibility(R.id.layout_iv2, View.VISIBLE);

                            holder.getTextView(R.id.tv_time).setTextColor(Color.parseColor("#999999"));
                            holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#999999"));
                            holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#999999"));
                            holder.getTextView(R.id.tv_remark).setTextColor(Color.parseColor("#999999"));
                        } else {
                            holder.setVisibility(R.id.layout_iv0, View.GONE);
                            holder.setVisibility(R.id.layout_iv1, View.VISIBLE);
                            holder.setVisibility(R.id.layout_iv2, View.GONE);

                            holder.getTextView(R.id.tv_time).setTextColor(Color.parseColor("#999999"));
                            holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#999999"));
                            holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#999999"));
                            holder.getTextView(R.id.tv_remark).setTextColor(Color.parseColor("#999999"));
                        }
                    }
                });
    }
}
