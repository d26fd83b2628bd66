/*
 * Base screen for picking one item from a list. A subclass parses the JSON in extra "0" into items
 * and supplies each item's label. It also decides which item matches the previous choice from
 * extra "1", and that item gets a check mark. setView stores the parsed list and the old choice,
 * and update() pushes the list into the adapter. Tapping an item returns that item to the caller
 * as a serializable result. Pull-to-refresh is turned off.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;

import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.List;

/**
 * 选择类型列表
 */
public abstract class CommonTypeListActivity<T> extends XBaseRecyclerViewActivity<T> {

    /**
     * Stays null when extra "0" is missing or empty.
     */
    protected List list;
    protected  String oldSelect;

    @Override
    public void setView() {
        setXTitleBar_CenterText(getTitleText());

        String jsonStr = getIntent().getStringExtra("0");
        if (!TextUtils.isEmpty(jsonStr)) {
            this.list = getDataList(jsonStr);
        }
        oldSelect = getIntent().getStringExtra("1");
        // A missing previous choice becomes "", so isOleSelect implementations never receive null.
        if (oldSelect == null)
            oldSelect = "";

        setSwipeRefreshLayoutEnable(false);
    }

    protected abstract List getDataList(String jsonStr);

    @Override
    public void update() {
        // A null or empty list leaves the list's data untouched.
        if (list != null && list.size() > 0) {
            setXListData(list);
        }
    }

    public String getTitleText() {
        return "选择类型";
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
        return new X1Adapter_RecyclerView_addHeaderFooter(listData, R.layout.common_type_item, new int[0], new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View v, int position) {
                // Returns the tapped item object itself, not its label.
                api.startActivityWithResultSerializable(activity, listData.get(position));
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View v, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder vHolder, int position) {
                String name = getItemData(listData.get(position));
                vHolder.setTextView(R.id.tv_name, name);
                // Both branches set visibility because view holders are reused across positions,
                // and a stale check mark would otherwise show on the wrong row.
                if(isOleSelect(listData.get(position), oldSelect)){
                    vHolder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                }else{
                    vHolder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }
        });
    }

    protected abstract String getItemData(T t);

    protected abstract boolean isOleSelect(T t,String oldSelect);

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Only refills the list from the already parsed data; the JSON is not parsed again.
        update();
    }

}
