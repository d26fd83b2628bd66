/*
 * Shows a pick list of price lists received as JSON in the intent extra "1". The entry whose name
 * equals extra "0" is marked with a check icon. Tapping an entry hands that entry back to the
 * calling screen as the result, and the caller reads it from the result's extra "0".
 */
package com.talvonia.tryshopping.x_ui.jiageqingdan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_Pricelists_salePriceList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectJiageqingdanActivity extends XBaseRecyclerViewActivity {

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择价格清单");
        setSwipeRefreshLayoutEnable(false);

        // A missing name becomes "", which no price name matches, so no entry gets the icon.
        oldSelect = getIntent().getStringExtra("0");
        if (oldSelect == null)
            oldSelect = "";
    }

    String oldSelect;

    @Override
    public void update() {
        // The list is parsed from the intent again on every update, so it always reflects what the
        // caller sent.
        String jsonList = getIntent().getStringExtra("1");
        List<Bean_Pricelists_salePriceList> priceList = XJsonUtils.jsonToListX(jsonList, Bean_Pricelists_salePriceList.class);

        list.clear();
        list.addAll(priceList);

        adapter.notifyDataSetChanged();
    }

    List<Bean_Pricelists_salePriceList> list = new ArrayList<>();

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#e4e4e4";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_type, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_Pricelists_salePriceList item = list.get(position);
                // The whole entry is returned, including fid and priceName, which the caller
                // copies into its own state.
                api.startActivityWithResultSerializable(activity, item);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_Pricelists_salePriceList item = list.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_name, item.priceName);
                L.sdk("oldSelect=" + oldSelect + "," + item.priceName);
                // The match is by name, not id, so entries with the same name would all show the
                // icon.
                if (item.priceName.equals(oldSelect)) {
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.VISIBLE);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect, View.GONE);
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }
}
