/*
 * Shows a read-only list of selected goods received as a JSON string in the intent extra "0", with
 * a bottom bar showing their total price. setView stores that JSON and attaches the bottom bar.
 * update parses the JSON into list, refreshes the adapter and writes the summed total into the
 * bar's tv_price. The adapter's row binder reads the same list, so update relies on setView having
 * already stored jsonList and tv_price.
 */
package com.talvonia.tryshopping.x_ui.baojia;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaojiaSubmitItemListActivity extends XBaseRecyclerViewActivity {


    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Rows use list, the same instance that update clears and refills, so notifyDataSetChanged
        // there is enough to redraw.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_tuihuo_googitem, null, new X1BaseListener() {
            @Override
            public void viewHolder(final X1BaseViewHolder holder, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);
                XGlideUtils.loadImage(activity, item.imageUrl, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // The barcode is appended in brackets only when present, so an item "Tea" with
                // barcode "123" shows "Tea [123]" and one without shows just "Tea".
                holder.setTextView(R.id.tv_name, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                holder.setTextView(R.id.tv_spec, item.specName);
                holder.setTextView(R.id.tv_price, "" + item.dealPrice);
                holder.setTextView(R.id.tv_unit, item.unit);
                // The row layout's uuid-code field is hidden for this list.
                holder.setVisibility(R.id.tv_uuidCode, View.GONE);
                holder.setTextView(R.id.tv_number, XNumberUtils.formatDoubleX2(item.userSelectQuantity));
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#e4e4e4";
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    int maxLinit = 999999;
    String jsonList;

    @Override
    public void setView() {
        setXTitleBar_CenterText("已选商品清单");

        // The raw JSON is kept and only parsed in update.
        jsonList = getIntent().getStringExtra("0");

        // The bottom bar's price view is kept in tv_price so update can write the total into it.
        View bottombar = api.getView(activity, R.layout.b_submit_dinghuo_goodlist_bottombar_ghgl);
        tv_price = (TextView) bottombar.findViewById(R.id.tv_price);
        layout_bottombar.addView(bottombar);

    }

    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();

    TextView tv_price;

    @Override
    public void update() {
        // Clearing first means a repeated update replaces the rows instead of adding duplicates.
        list.clear();
        list.addAll(XJsonUtils.jsonToListX(jsonList, Bean_DataLine_SearchGood2.class));
        adapter.notifyDataSetChanged();
        double totalMoney = 0;
        for (Bean_DataLine_SearchGood2 iitem : list) {
            // Line money is quantity × unit rate × deal price. For example, quantity 2 at unit
            // rate 12 is 24 base units, and 24 at price 1.5 gives 36.
            double count = XNumberUtils.mul(iitem.userSelectQuantity, iitem.userSelectUnitRate);
            double money = XNumberUtils.mul(count, Double.valueOf(iitem.dealPrice));
            totalMoney += money;
        }
        // The summed total is shown with two decimal places.
        tv_price.setText(XNumberUtils.formatDouble(2, totalMoney));
    }
}
