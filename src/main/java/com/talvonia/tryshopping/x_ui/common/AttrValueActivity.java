/*
 * Shows a single-choice list of strings and returns the tapped one to the caller. setView reads
 * the title, the previous choice and a JSON array of choices from intent extras "0", "1" and "2".
 * update parses that array into list, and the adapter built in getRecyclerViewAdapter renders it,
 * marking the row equal to the previous choice. Tapping a row passes its string back through
 * api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.text.TextUtils;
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

public class AttrValueActivity extends XBaseRecyclerViewActivity{


    List<String> list=new ArrayList<>();
    String json;
    String oldSelect;

    @Override
    public void setView()  {

        setSwipeRefreshLayoutEnable(false);
        String title=getIntent().getStringExtra("0");
        setXTitleBar_CenterText(title);
        oldSelect=getIntent().getStringExtra("1");
        // A missing previous choice becomes empty so that the equals call in viewHolder never runs
        // on null; no row is then marked unless one of the values is itself empty.
        if(oldSelect==null){
            oldSelect="";
        }
        json=getIntent().getStringExtra("2");



    }



    @Override
    public void update() {
        // Clearing first keeps repeated calls from duplicating rows. An empty or missing JSON
        // string, or a parse that yields null, leaves the list empty.
        list.clear();
        if(!TextUtils.isEmpty(json)) {
            List<String> list1 = XJsonUtils.jsonToList(json);
            if(list1!=null) {
                list.addAll(list1);
            }
        }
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
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter<String>(list,
                R.layout.common_type_item, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                String item=list.get(position);
                api.startActivityWithResultSerializable(activity,item);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                String item=list.get(position);
                holder.setTextView(R.id.tv_name,item);
                // Only the row whose text equals the previous choice shows the current-selection
                // icon; the GONE branch matters because recycled holders may still show it from an
                // earlier row.
                if(oldSelect.equals(item)){
                    holder.setVisibility(R.id.iv_currentSelect,View.VISIBLE);
                }else{
                    holder.setVisibility(R.id.iv_currentSelect,View.GONE);
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

}
