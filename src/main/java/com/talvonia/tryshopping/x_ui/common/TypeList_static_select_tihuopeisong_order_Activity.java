/*
 * Shows a fixed list of Bean_deliveryNos decoded from the JSON in extra "0", with no network call,
 * and marks the entry whose deliveryId equals extra "1". setView decodes the list once and update
 * only redraws it. A tap hands the bean to api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_deliveryNos;

import hyl.xsdk.sdk.api.android.utils.XStringUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TypeList_static_select_tihuopeisong_order_Activity extends XBaseRecyclerViewActivity {
    /**
     * Holds the deliveryId of the previous choice, not the deliveryNo shown on screen.
     */
    String oldSelect;//上一个界面传进来的默认选中项
    /**
     * Built once in setView, and the adapter reads this same instance.
     */
    List<Bean_deliveryNos> list = new ArrayList<>();

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择提货配送单");

        setSwipeRefreshLayoutEnable(false);

        String jsonList = getIntent().getStringExtra("0");
        // When the extra is empty, nothing is decoded and the list stays empty.
        if (!XStringUtils.isEmpty(jsonList)) {
            // jsonToListX is given Bean_deliveryNos.class, so each array element is decoded into
            // that type.
            List<Bean_deliveryNos> jlist = XJsonUtils.jsonToListX(jsonList, Bean_deliveryNos.class);
            list.addAll(jlist);
        }


        oldSelect = getIntent().getStringExtra("1");
        if (oldSelect == null)
            oldSelect = "";

        setSwipeRefreshLayoutEnable(false);
    }

    @Override
    public void update() {
        // Only redraws, because the rows came from the intent in setView.
        adapter.notifyDataSetChanged();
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_type, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View itemView, int position) {
                // The whole bean is handed on, so the receiver gets both deliveryNo and
                // deliveryId.
                Bean_deliveryNos bean = list.get(position);
                api.startActivityWithResultSerializable(activity, bean);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_deliveryNos bean = list.get(position);
                // The row shows deliveryNo while selection is checked on deliveryId. The caller
                // must therefore pass an id in extra "1", not the displayed number.
                x1BaseViewHolder.setTextView(R.id.tv_name, bean.deliveryNo);

                // A null deliveryId would throw here, since equals is called on it.
                if (bean.deliveryId.equals(oldSelect)) {
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    // Clears the indicator on reused rows that do not match.
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }
        });
    }
}
