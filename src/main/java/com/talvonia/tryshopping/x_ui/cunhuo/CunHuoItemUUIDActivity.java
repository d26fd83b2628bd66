/*
 * Lists the unique codes of one stock item, fetched in a single unpaged request. setView reads the
 * item from the intent and fills the top bar. update then shows a loader, requests the codes by
 * the item's whsId and specId, and replaces the list with the result. The cost price row depends
 * on isShowCBPrice: update resets it to true before each request and sets it false when the
 * response header holds "costPrice", and the adapter reads it for every row.
 */
package com.talvonia.tryshopping.x_ui.cunhuo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuolist_CompanyStocks;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuoItemUUID;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CunHuoItemUUIDActivity
        extends XBaseRecyclerViewActivity {

    Bean_cunhuolist_CompanyStocks item;

    TextView tv_topbar_mendian, tv_topbar_kucun;
    List<Bean_Items_detail_uniqueCode> list = new ArrayList<>();

    /**
     * This is shared between the response callback and the row binder, so its value at bind time
     * decides whether the cost line is shown.
     */
    boolean isShowCBPrice = true;//有些不显示成本价

    @Override
    public void setView() {
        setXTitleBar_CenterText("唯一码");
        setSwipeRefreshLayoutEnable(false);

        // The caller must put a Bean_cunhuolist_CompanyStocks under key "0", or the top bar code
        // below fails on a null item.
        item = (Bean_cunhuolist_CompanyStocks) getIntent().getSerializableExtra("0");

        View topbarView = api.getView(activity, R.layout.c_topbar_cunhuo_pici);
        tv_topbar_mendian = (TextView) topbarView.findViewById(R.id.tv_topbar_mendian);
        tv_topbar_kucun = (TextView) topbarView.findViewById(R.id.tv_topbar_kucun);
        layout_topbar.addView(topbarView);
        tv_topbar_mendian.setText(item.companyName);
        tv_topbar_kucun.setText(XNumberUtils.formatDoubleX(item.specInv));

    }

    @Override
    public void update() {
        showLoad();
        // The flag is reset before every request, so a hide from an earlier response only persists
        // if the new response has the header key again.
        isShowCBPrice = true;
        apii.getStoreCunhuoUUIDs(activity, item.whsId, item.specId, new XResponseListener2<Response_cunhuoItemUUID>() {
            @Override
            public void succeed(Response_cunhuoItemUUID response, Map<String, String> headerMap) {
                hideLoad();
                // When the key is present the cost line is hidden for every row, whatever
                // costPrice each code carries.
                boolean isHasKey = apii.isHasKeyFromResponseHeader(headerMap, "costPrice");
                if (isHasKey)
                    isShowCBPrice = false;

                // Clear-then-add replaces the whole list on each update, since there is no paging
                // here. A null barcodeList leaves the list empty.
                list.clear();
                List<Bean_Items_detail_uniqueCode> barcodes = response.barcodeList;
                if (barcodes != null)
                    list.addAll(barcodes);
                // The notify comes after the flag is set, so the rows rebind with the new
                // visibility.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String statusCode, String message) {
                // On failure the old rows stay in the list, and the flag stays true from the reset
                // above.
                hideLoad();
                toast(message);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list,
                null, new X1BaseListener() {

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                holder.setTextView(R.id.tv_titleName, list.get(position).barcode);
                holder.setTextView(R.id.tv_line_key1, "附加码");
                holder.setTextView(R.id.tv_line_key2, "成本价");
                holder.setTextView(R.id.tv_line_value1, list.get(position).attachBarcode);
                // The string concatenation turns costPrice into text for the label.
                holder.setTextView(R.id.tv_line_value2, "" + list.get(position).costPrice);

                // Both branches set visibility, so a recycled row never keeps the state of an
                // earlier code. An empty or null attachBarcode hides the first line.
                if (TextUtils.isEmpty(list.get(position).attachBarcode))
                    holder.setVisibility(R.id.layout_line1, View.GONE);
                else
                    holder.setVisibility(R.id.layout_line1, View.VISIBLE);

                if (isShowCBPrice)
                    holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                else
                    holder.setVisibility(R.id.layout_line2, View.GONE);

            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
}
