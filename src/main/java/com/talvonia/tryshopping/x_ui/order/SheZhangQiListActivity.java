/*
 * Shows the bill-term entries from a ShopCartConfirmResponse passed in the intent under key "0",
 * one row per BeanSheZhangQi with its cvalue as the row text. A tapped entry is handed back
 * through api. setView stores the response and update copies its bill list into list, which the
 * adapter from getRecyclerViewAdapter reads by position. update does nothing until setView has
 * stored a response.
 */
package com.talvonia.tryshopping.x_ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartConfirmResponse;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.order.BeanSheZhangQi;

import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 赊账期列表
 */
public class SheZhangQiListActivity extends XBaseRecyclerViewActivity {
    ShopCartConfirmResponse shopCartConfirmResponse;

    @Override
    public void setView() {
        shopCartConfirmResponse = (ShopCartConfirmResponse) getIntent().getSerializableExtra("0");
    }

    /**
     * Backing list shared with the adapter; update refills this same instance in place because the
     * adapter was built around it.
     */
    List<BeanSheZhangQi> list = new ArrayList<>();

    @Override
    public void update() {
        if (shopCartConfirmResponse != null) {
            List<BeanSheZhangQi> billList = shopCartConfirmResponse.getBillList();
            // Clearing first keeps a repeated update from showing each entry twice.
            list.clear();
            for (BeanSheZhangQi item : billList) {
                list.add(item);
            }
            adapter.notifyDataSetChanged();
        }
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

        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_shezhangqi, null, new X1BaseListener() {

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                BeanSheZhangQi item = list.get(position);
                viewHolder.setTextView(R.id.tv_name, item.cvalue);
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View v, int position) {
                BeanSheZhangQi item = list.get(position);
                // The tapped entry itself is the payload handed to api along with this activity.
                api.startActivityWithResultSerializable(activity, item);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View v, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
}
