/*
 * Shows the batches recorded for one document line, one row per batch with its code, production
 * date, shelf life, quantity and number of unique codes. setView reads the tag, order id and line
 * id from intent extras "0" to "2", and derives the document type, in/out flag and warehouse from
 * the tag through apii. update relies on the fields setView fills. For the two sales-order tags
 * the batches arrive as JSON in extra "3"; for any other tag they are fetched with
 * apii.getItemPiciList. The list field is the adapter's backing data, so each load clears and
 * refills it and then notifies the adapter.
 */
package com.talvonia.tryshopping.x_ui.pici;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Bean_cangku_pici_uniquecode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Bean_Data_itemPici;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Response_itemPiciList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 批次明细
 */
public class ItemPiciListActivity extends XBaseRecyclerViewActivity {

    /**********************    Data    **********************/
    String tag;
    String orderId;
    String docItemId;//（商品）明细id
    String docType;//单据类型
    /**
     * Set to 0 in setView and passed to the batch query as the draft flag.
     */
    int isDraft;
    /**
     * 1 when apii.isRu(tag) is true, otherwise 2; sent as the direction argument of the batch
     * query.
     */
    int inOrOut;
    boolean isAllowOverstep;
    Bean_cangku_pici_uniquecode currentWarehouse;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * reassigned, so the adapter keeps reading the same object.
     */
    List<BeanPdaPici> list = new ArrayList<>();

    /*********************    开始    *********************/
    @Override
    public void setView() {
        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_CenterText("批次明细");
        tag = getIntent().getStringExtra("0");
        orderId = getIntent().getStringExtra("1");
        docItemId = getIntent().getStringExtra("2");
        L.sdk("---tag=" + tag);
        // The tag alone decides the document type, the in/out direction and the warehouse, so it
        // must be read from the intent before these calls.
        docType = apii.getSearchFilterType(tag);
        isDraft = 0;
        inOrOut = apii.isRu(tag) ? 1 : 2;
        currentWarehouse = apii.getCangkuInfo(tag);
    }

    @Override
    public void update() {
        // Literal tag comparison: only these two sales-order tags take their batches from the
        // intent, and any other tag, including null, goes to the server query.
        if ("TAG_Detail_Order_tuihuo_xiaoshou".equals(tag) || "TAG_Detail_Order_xiaoshou".equals(tag)) {
            //销售订单：批次列表由上一界面以json传入
            String list_json = getIntent().getStringExtra("3");
            List<BeanPdaPici> items = XJsonUtils.jsonToListX(list_json, BeanPdaPici.class);
            // Clearing before adding makes a repeated update replace the rows instead of appending
            // duplicates.
            list.clear();
            list.addAll(items);
            adapter.notifyDataSetChanged();
        } else {

            showLoad();
            apii.getItemPiciList(activity, docItemId, docType, isDraft, inOrOut, new XResponseListener2<Response_itemPiciList>() {
                @Override
                public void succeed(Response_itemPiciList response_itemPiciList, Map<String, String> map) {
                    // The loading indicator is hidden on both the success and the failure path, so
                    // it does not stay up after the request returns.
                    hideLoad();
                    //----list
                    list.clear();
                    // A missing data object or item list leaves the cleared list empty, and the
                    // notify below still runs so stale rows disappear.
                    Bean_Data_itemPici data = response_itemPiciList.data;
                    if (data != null) {
                        List<BeanPdaPici> items = data.items;
                        if (items != null) {
                            list.addAll(items);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(String code, String message) {
                    hideLoad();
                    toast(message);
                }
            });
        }
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // No divider height and no divider colour are set for this list.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Rows use d_listview_item_pici; the two ids passed here are the views that onItemClick
        // switches on.
        return new X1Adapter_RecyclerView_addHeaderFooter(
                list, R.layout.d_listview_item_pici,
                new int[]{
                        R.id.tv_addBarcode,
                        R.id.tv_uniq_qty
                },
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        BeanPdaPici item = list.get(position);
                        String productionDate = item.productionDate;
                        // Dates longer than 10 characters are cut to their first 11 characters;
                        // null or shorter values are shown unchanged.
                        if (productionDate != null) {
                            if (productionDate.length() > 10) {
                                productionDate = productionDate.substring(0, 11);
                            }
                        }
                        holder.setTextView(R.id.tv_name, item.batchCode);
                        holder.setTextView(R.id.tv_riqi, productionDate);
                        holder.setTextView(R.id.tv_bzq, item.validDays + "天");
                        holder.setTextView(R.id.tv_qty, XNumberUtils.formatDoubleX(item.quantity));
                        // Shows how many unique codes the batch holds, or 0 when barcodeList is
                        // null.
                        holder.setTextView(R.id.tv_uniq_qty, (item.barcodeList != null ? item.barcodeList.size() : 0) + "");
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                        BeanPdaPici item = list.get(position);
                        switch (view.getId()) {
                            case R.id.tv_addBarcode:
                                //添加商品唯一码：可添加数量 = 批次数量 - 已有唯一码数量（结果当前未使用）
                                double maxCount = item.quantity;
                                if (item.barcodeList != null) maxCount = XNumberUtils.sub(maxCount, item.barcodeList.size());
                                break;
                            case R.id.tv_uniq_qty:
                                //唯一码数量（结果当前未使用）
                                int count = item.barcodeList != null ? item.barcodeList.size() : 0;
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View view, int viewtype) {

                    }

                }
        );
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 302 with RESULT_OK reloads the rows through update; every other
            // result is ignored.
            if (requestCode == 302) {
                update();
            }
        }
    }
}
