/*
 * Shows a fixed list of strings passed in as JSON in extra "0", with no network call, and marks
 * the string equal to extra "1". setView fills the list once and update only asks the adapter to
 * redraw. A tap passes the tapped string to api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;

import hyl.xsdk.sdk.api.android.utils.XStringUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TypeList_static_String_Activity extends XBaseRecyclerViewActivity {
    String oldSelect;//上一个界面传进来的默认选中项
    /**
     * Filled once in setView and read by the adapter, which was built over this instance.
     */
    List<String> list = new ArrayList<>();

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择类型");

        setSwipeRefreshLayoutEnable(false);

        String jsonList = getIntent().getStringExtra("0");
        // When the extra is empty, the list stays empty and the screen shows no rows.
        if (!XStringUtils.isEmpty(jsonList)) {
            // Expects a JSON array of strings. For example, ["A","B"] yields two rows with texts A
            // and B.
            List<String> jlist = XJsonUtils.jsonToList(jsonList);
            list.addAll(jlist);
        }


        oldSelect = getIntent().getStringExtra("1");
        // Set to an empty string so the equals check in viewHolder has a non-null argument.
        if (oldSelect == null)
            oldSelect = "";

        setSwipeRefreshLayoutEnable(false);
    }

    @Override
    public void update() {
        // Nothing is fetched, because the data already sits in list from setView. This only
        // redraws it.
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
                String bean = list.get(position);
                // The String itself is the value handed on, since there is no wrapper bean here.
                api.startActivityWithResultSerializable(activity, bean);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                String bean = list.get(position);
                x1BaseViewHolder.setTextView(R.id.tv_name, bean);

                // The shown text and the compared value are the same string.
                if (bean.equals(oldSelect)) {
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }
        });
    }
}
