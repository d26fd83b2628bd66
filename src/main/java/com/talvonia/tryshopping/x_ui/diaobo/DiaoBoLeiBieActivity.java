/*
 * Lets the user pick one type from a list of strings passed in as a JSON array in intent extra
 * "0", and marks the previous choice passed in extra "1". update parses the JSON into the shared
 * list and refreshes the adapter. Tapping a row hands that string back to the caller.
 */
package com.talvonia.tryshopping.x_ui.diaobo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiaoBoLeiBieActivity extends XBaseRecyclerViewActivity {


    String jsonList;
    String oldSelect;

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择类型");

        jsonList = getIntent().getStringExtra("0");
        oldSelect = getIntent().getStringExtra("1");
        // A missing previous choice becomes empty, so no row is marked unless an item is itself
        // the empty string.
        if (oldSelect == null) {
            oldSelect = "";
        }

        // Pull-to-refresh is switched off because the rows come only from the intent, not from a
        // request.
        setSwipeRefreshLayoutEnable(false);
    }


    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }


    List<String> list = new ArrayList<>();

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_type, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                String item = list.get(position);
                holder.setTextView(R.id.tv_name, item);

                // Only a row whose text equals the previous selection exactly shows the tick icon.
                // Every other row hides it explicitly, so a recycled view never keeps a stale
                // mark.
                if (item.equals(oldSelect)) {
                    holder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View parent, int position) {
                String item = list.get(position);
                // Sends the tapped string back as the result through the SDK helper.
                api.startActivityWithResultSerializable(activity, item);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View parent, int position) {

            }
        });
    }

    @Override
    public void update() {
        // Parses extra "0" on every update, and the list is cleared first so repeated updates
        // don't duplicate rows.
        List<String> data = XJsonUtils.jsonToList(jsonList);
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
}
