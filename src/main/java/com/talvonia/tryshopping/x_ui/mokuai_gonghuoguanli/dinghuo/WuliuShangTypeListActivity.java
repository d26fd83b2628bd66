/*
 * Shows logistics providers parsed from a JSON intent extra under a caller-given title. It marks
 * every provider whose name equals the previously chosen name. A tap passes the tapped provider,
 * as a JSON string, to api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_wuliushang;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流商列表
 */
public class WuliuShangTypeListActivity extends XBaseRecyclerViewActivity {

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void setView() {
        setSwipeRefreshLayoutEnable(false);
        // The title comes from extra "0", so the caller names the list.
        String title = activity.getIntent().getStringExtra("0");
        setXTitleBar_CenterText(title);
        oldSelect = activity.getIntent().getStringExtra("1");
        // A null previous selection becomes empty, so the equals call in the row bind has a
        // non-null receiver; no provider is marked unless its name is empty.
        if (oldSelect == null) {
            oldSelect = "";
        }
        json = activity.getIntent().getStringExtra("2");
    }

    List<Bean_wuliushang> list = new ArrayList<>();
    String oldSelect;
    String json;

    @Override
    public void update() {
        list.clear();
        // Empty or missing JSON leaves the list empty, and a null parse result is ignored as well.
        if (!TextUtils.isEmpty(json)) {
            List<Bean_wuliushang> list1 = XJsonUtils.jsonToListX(json, Bean_wuliushang.class);
            if (list1 != null) {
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.common_type_item, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_wuliushang item = list.get(position);
                holder.setTextView(R.id.tv_name, item.logisticsProviderName);
                // The match is by provider name, so two providers that share a name both show the
                // mark.
                if (oldSelect.equals(item.logisticsProviderName)) {
                    holder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }

            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_wuliushang item = list.get(position);

                // The whole tapped bean is serialized, not just its name.
                api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(item));

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }


        });
    }
}
