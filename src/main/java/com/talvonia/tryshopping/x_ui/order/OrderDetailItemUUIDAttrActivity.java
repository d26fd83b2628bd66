/*
 * Shows the unique codes of one order item, each with its extra info rows, and opens the attribute
 * editor for a code. update fetches the codes for the order, item and isYT values taken from the
 * intent. It rebuilds each code's info list from its attach barcode and fills list for the
 * adapter. Each row shows up to five info lines, with a bar that switches between five and all
 * lines and an edit entry that starts EditItemOrderDetailUnqueCodeAttrActivity. A broadcast
 * receiver, registered in setView and unregistered in onDestroy, reruns update when that editor
 * saves.
 */
package com.talvonia.tryshopping.x_ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.ShowTextOverMaxlinesActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_orderDetail_uniqueCodeAttr_other;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDetailItemUUIDAttrActivity extends XBaseRecyclerViewActivity {

    /**
     * Filled only in the succeed callback, so a failed request keeps whatever was shown before.
     */
    List<Bean_Items_detail_uniqueCode> list = new ArrayList<>();
    String orderId;
    String tag;
    String orderItemId;
    /**
     * Passed unchanged from intent extra "3" into the request.
     */
    String isYT;

    @Override
    public void setView() {
        // Registered before anything else and released in onDestroy. Its action string must match
        // the one the editor broadcasts after a save.
        registerBroadcastReceiver();

        setSwipeRefreshLayoutEnable(false);
        tag = getIntent().getStringExtra("0");
        L.sdk("---tag=" + tag);
        orderId = getIntent().getStringExtra("1");
        orderItemId = getIntent().getStringExtra("2");
        isYT = getIntent().getStringExtra("3");
        setXTitleBar_CenterText("唯一码");
    }

    @Override
    public void update() {
        // The loading indicator is hidden in both the succeed and failed callbacks.
        showLoad();
        apii.orderDetailUniqueCodeAttr(activity, orderId, orderItemId, isYT, new XResponseListener2<Response_orderDetail_uniqueCodeAttr_other>() {
            @Override
            public void succeed(Response_orderDetail_uniqueCodeAttr_other response, Map<String, String> map) {
                hideLoad();

                List<Bean_Items_detail_uniqueCode> barcodeList = response.barcodeList;
                // Cleared only after a successful reply, so a failed reload keeps the previous
                // rows.
                list.clear();
                if (barcodeList != null) {
                    for (Bean_Items_detail_uniqueCode iitem : barcodeList) {
                        // Both lists are emptied before rebuilding, so the info rows are never
                        // appended to old entries.
                        iitem.allBottomInfos.clear();
                        iitem.showBottomInfos.clear();

                        String attachBarcode = iitem.attachBarcode;
                        // The attach barcode becomes an info row labelled with the extra-code
                        // alias. A null or empty value leaves the code with no info rows.
                        if (!TextUtils.isEmpty(attachBarcode))
                            iitem.allBottomInfos.add(new Bean_gwc_attr("附加码", attachBarcode));

                        // showBottomInfos holds at most five entries: with 7 infos the first 5 are
                        // copied, and with 3 all 3 are.
                        if (iitem.allBottomInfos.size() > 5) {
                            for (int i = 0; i < 5; i++) {
                                iitem.showBottomInfos.add(iitem.allBottomInfos.get(i));
                            }
                        } else {
                            iitem.showBottomInfos.addAll(iitem.allBottomInfos);
                        }

                        list.add(iitem);
                    }
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String errorCode, String message) {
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
        // Only the more and edit bars are registered as click targets, and onItemClick tells them
        // apart by view id.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_good_item_uuids1, new int[]{
                R.id.layout_bottomInfoMoreBar_more,
                R.id.layout_bottomInfoMoreBar_edit
        }, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                Bean_Items_detail_uniqueCode item = list.get(position);
                switch (view.getId()) {
                    case R.id.layout_bottomInfoMoreBar_more:
                        // isShowBottomInfoMore true means expanded, so a tap collapses back to the
                        // first five. That loop needs at least five infos, which holds because the
                        // more bar appears only with more than five.
                        if (item.isShowBottomInfoMore) {
                            item.isShowBottomInfoMore = false;

                            item.showBottomInfos.clear();
                            for (int i = 0; i < 5; i++) {
                                item.showBottomInfos.add(item.allBottomInfos.get(i));
                            }
                        } else {
                            item.isShowBottomInfoMore = true;

                            item.showBottomInfos.clear();
                            item.showBottomInfos.addAll(item.allBottomInfos);
                        }

                        adapter.notifyDataSetChanged();
                        break;

                    case R.id.layout_bottomInfoMoreBar_edit:
                        // The tag selects the editor's server-save branch. The code item carries
                        // the attrs the editor filters and the barcode it sends as uniqueCode.
                        startActivityWithAnim(EditItemOrderDetailUnqueCodeAttrActivity.class,
                                false,
                                "TAG_Detail_Order_xiaoshou", orderItemId, item);
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {

                Bean_Items_detail_uniqueCode item = list.get(position);
                viewHolder.setTextView(R.id.tv_name, item.barcode);

                // The more bar appears only with more than five infos. Its label and icon follow
                // whether showBottomInfos is shorter than allBottomInfos.
                if (item.allBottomInfos.size() > 5) {
                    viewHolder.setVisibility(R.id.layout_bottomInfoMoreBar, View.VISIBLE);
                    viewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_more, View.VISIBLE);
                    if (item.showBottomInfos.size() < item.allBottomInfos.size()) {
                        viewHolder.setTextView(R.id.tv_bottomInfoMoreBaro_more, "展开更多");
                        viewHolder.setImageView(R.id.iv_bottomInfoMoreBar_more, R.mipmap.shouqihui_);
                    } else {
                        viewHolder.setTextView(R.id.tv_bottomInfoMoreBaro_more, "收起更多");
                        viewHolder.setImageView(R.id.iv_bottomInfoMoreBar_more, R.mipmap.zhankaihui_);
                    }

                    // The edit entry is shown only when the code has at least one attribute.
                    if (item.attrs == null || item.attrs.size() == 0) {
                        viewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                    } else {
                        viewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.VISIBLE);
                    }
                } else {
                    viewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_more, View.GONE);

                    // With five or fewer infos, the whole bar shows only when there are attributes
                    // to edit.
                    if (item.attrs == null || item.attrs.size() == 0) {
                        viewHolder.setVisibility(R.id.layout_bottomInfoMoreBar, View.GONE);
                        viewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                    } else {
                        viewHolder.setVisibility(R.id.layout_bottomInfoMoreBar, View.VISIBLE);
                        viewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.VISIBLE);
                    }
                }


                /*底部信息列表*/
                if (item.showBottomInfos.size() == 0) {
                    viewHolder.setVisibility(R.id.listview_bottomInfo, View.GONE);
                } else {
                    viewHolder.setVisibility(R.id.listview_bottomInfo, View.VISIBLE);
                    XFixHeightListView listview_attr = (XFixHeightListView) viewHolder.getItemView(R.id.listview_bottomInfo);
                    listview_attr.setDividerHeight(0);

                    // A new adapter is built on every bind over item.showBottomInfos. Changing
                    // that list and notifying the outer adapter therefore redraws the inner rows.
                    X1Adapter_ListView adapter_attr = new X1Adapter_ListView(R.layout.d_listview_item_bottom_info, item.showBottomInfos, null, new X1BaseListener() {
                        @Override
                        public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View e, int position) {
                            Bean_gwc_attr iitem = item.showBottomInfos.get(position);

                            TextView tv_moreInfo_value = x1BaseViewHolder.getTextView(R.id.tv_moreInfo_value);
                            // Only values that overflow two lines open the full-text screen with
                            // the alias as key; taps on shorter values do nothing.
                            int maxlines = 2;
                            if (api.isOverTextViewMaxlines(tv_moreInfo_value, maxlines)) {
                                String key = iitem.alias;
                                String value = iitem.value;
                                api.startActivitySerializableWithAnim(activity,
                                        ShowTextOverMaxlinesActivity.class, false, android.R.anim.fade_in, android.R.anim.fade_out,
                                        key, value);
                            }
                        }

                        @Override
                        public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                        }

                        @Override
                        public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                            Bean_gwc_attr iitem = item.showBottomInfos.get(position);

                            viewHolder.setTextView(R.id.tv_moreInfo_key, iitem.alias);
                            viewHolder.setTextView(R.id.tv_moreInfo_value, iitem.value);
                        }
                    });
                    listview_attr.setAdapter(adapter_attr);
                }



                viewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
            }
        });
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }


    /**
     * A matching action refetches the whole code list from the server, picking up attributes saved
     * in the editor.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            String action = arg1.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionCode() +
                    App.BroadcastReceiver_Action_update_orderDetailUniqueCodeAttr)) {
                update();
            }
        }
    };


    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no later broadcast can start update on a
        // destroyed screen.
        unregisterReceiver();
        super.onDestroy();
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver,
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderDetailUniqueCodeAttr);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
