/*
 * Shows a fixed list of Labels as a flow of tags. newInstance turns the list into JSON with Gson
 * and stores it in the arguments under "list". setView hides the title bar, builds the flow
 * adapter over the list field, and then calls update. update parses the JSON back into that same
 * list and tells the adapter to redraw. The listener's select and click callbacks are empty, so
 * only viewHolder does work, writing each label's content into tv_name.
 */
package com.talvonia.tryshopping.ui.manage.common;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.x_ui.base.XBaseFragment;

import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1FlowListView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Listener_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1ViewHolder_X1FlowView_Base;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择所有标签
 */
public class LabelsSelectFragment extends XBaseFragment {

    public static LabelsSelectFragment newInstance(List<Labels> list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        LabelsSelectFragment fragment = new LabelsSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private List<Labels> list = new ArrayList<>();
    public Set<String> select = new HashSet<>();

    @Override
    public int getContentView() {
        return R.layout.b_fragment_tag;
    }

    @Override
    public void setView(View view) {
        setXTitleBar_Hide();
        // initTagList must run before update, because update calls notifyDataSetChanged on the
        // adapter that initTagList creates.
        initTagList();
        update();
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // An empty array: no view ids are listed for click handling.
        return new int[0];
    }


    private void update() {
        // The list is cleared and refilled in place, never replaced, so it stays the same object
        // that was handed to the adapter. Without arguments it stays empty.
        list.clear();
        if (getArguments() != null) {
            String json = getArguments().getString("list");
            // The TypeToken keeps the element type, so Gson builds Labels objects rather than
            // generic maps.
            List<Labels> temp = new Gson().fromJson(json, new TypeToken<List<Labels>>() {
            }.getType());
            list.addAll(temp);
        }
        adapter.notifyDataSetChanged();
    }


    X1Adapter_X1FlowView adapter;

    private void initTagList() {
        X1FlowListView taglistview = (X1FlowListView) getItemView(R.id.taglistview);
        taglistview.setAdapter(adapter = new X1Adapter_X1FlowView(R.layout.d_listview_item_tag2, null, list, 0, new X1Listener_X1FlowView() {
            @Override
            public void onItemSelect(X1Adapter_X1FlowView_Base adapter, SparseBooleanArray selectStatus, int singleSelectedPosition) {
            }

            @Override
            public void viewHolder(X1ViewHolder_X1FlowView_Base holder, X1Adapter_X1FlowView_Base adapter, int position, int selectStatus, boolean isSingleSelectedPosition) {
                Labels item = list.get(position);
                holder.setTextView(R.id.tv_name, item.content);
            }

            @Override
            public void onItemClick(X1ViewHolder_X1FlowView_Base holder, X1Adapter_X1FlowView_Base adapter, int position) {
            }
        }));
    }


}
