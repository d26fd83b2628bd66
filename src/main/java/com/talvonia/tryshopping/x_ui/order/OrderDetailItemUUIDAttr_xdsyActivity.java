/*
 * Shows the unique codes of one order line item, each with its barcode and a list of attribute
 * key/value rows, and lets the user expand long attribute lists or open an edit screen. setView
 * reads the launch extras and registers a broadcast receiver, then update fetches the codes and
 * rebuilds the shared list that the recycler adapter reads. Each item carries two attribute lists:
 * allBottomInfos holds every attribute and showBottomInfos holds the rows actually drawn, at most
 * five while collapsed. A matching broadcast re-runs update, so changes made on the edit screen
 * can appear here, and onDestroy unregisters the receiver.
 */
package com.talvonia.tryshopping.x_ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.ShowTextOverMaxlinesActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Data_orderDetailUniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_orderDetail_uniqueCodeAttr_xdsy;

import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 界面功能： 订单详情 项的唯一码的属性
 */

public class OrderDetailItemUUIDAttr_xdsyActivity extends XBaseRecyclerViewActivity {


    /**
     * Backing list for the recycler adapter; update clears and refills it in place, so the adapter
     * built once in getRecyclerViewAdapter keeps seeing current data.
     */
    List<Bean_Items_detail_uniqueCode> list = new ArrayList<>();
    /**
     * Caller context string; viewHolder hides the edit button when it equals any of three
     * read-only values.
     */
    String tag;
    String orderId;
    String orderItemId;
    String isYT;

    /**
     * Registers the receiver first so an update broadcast is caught for the whole life of the
     * screen; the intent extras are keyed by position strings "0" to "3".
     */
    @Override
    public void setView() {
        registerBroadcastReceiver();
        setSwipeRefreshLayoutEnable(false);
        tag = getIntent().getStringExtra("0");
        orderId = getIntent().getStringExtra("1");
        // orderItemId selects which item's codes update fetches and is also passed to the edit
        // screen.
        orderItemId = getIntent().getStringExtra("2");
        isYT = getIntent().getStringExtra("3");


        setXTitleBar_CenterText("唯一码");
    }

    /**
     * Fetches the codes for orderItemId and isYT, then rebuilds list and both attribute lists of
     * every item before redrawing.
     */
    @Override
    public void update() {
        showLoad();
        apii.orderDetailUniqueCodeAttr_xdsy(activity, orderItemId, isYT, new XResponseListener2<Response_orderDetail_uniqueCodeAttr_xdsy>() {
            @Override
            public void succeed(Response_orderDetail_uniqueCodeAttr_xdsy response, Map<String, String> headers) {
                hideLoad();
                Bean_Data_orderDetailUniqueCode data = response.data;
                List<Bean_Items_detail_uniqueCode> items = data.items;

                // The list is cleared before refilling, so a repeat call from the broadcast
                // replaces rather than appends rows.
                list.clear();
                if (items != null) {
                    for (Bean_Items_detail_uniqueCode iitem : items) {
                        // Both per-item lists are emptied before filling, so processing the same
                        // item again never duplicates attribute rows.
                        iitem.allBottomInfos.clear();
                        iitem.showBottomInfos.clear();

                        List<Bean_gwc_attr> attrs = iitem.attrs;
                        if (attrs != null)
                            iitem.allBottomInfos.addAll(attrs);

                        // Collapsed state keeps the first five: with 8 attributes showBottomInfos
                        // gets indexes 0 to 4 and the rest wait for expansion; with 3 all are
                        // shown and no more bar appears.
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
            public void failed(String requestUrl, String errorInfo) {
                hideLoad();
                toast(errorInfo);
            }
        });
    }

    /**
     * Zero height and a null color leave rows without a divider.
     */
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
        // The int array lists the child views whose clicks reach onItemClick, the more bar and the
        // edit button.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_good_item_uuids1, new int[]{R.id.layout_bottomInfoMoreBar_more, R.id.layout_bottomInfoMoreBar_edit}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                final Bean_Items_detail_uniqueCode item = list.get(i);
                switch (view.getId()) {
                    case R.id.layout_bottomInfoMoreBar_edit:
                        // Opens the edit screen with a fixed tag string, the item id and the
                        // clicked code object; edits come back through the broadcast that re-runs
                        // update.
                        startActivityWithAnim(EditItemOrderDetailUnqueCodeAttrActivity.class, false,
                                "TAG_Detail_Order_xiaoshou", orderItemId, item);
                        break;
                    case R.id.layout_bottomInfoMoreBar_more:
                        // Toggles between collapsed and expanded; collapsing re-copies indexes 0
                        // to 4, which relies on this bar only being visible when more than five
                        // attributes exist.
                        if (item.isShowBottomInfoMore) {
                            item.isShowBottomInfoMore = false;
                            item.showBottomInfos.clear();
                            for (int i_ = 0; i_ < 5; i_++) {
                                item.showBottomInfos.add(item.allBottomInfos.get(i_));
                            }
                        } else {
                            item.isShowBottomInfoMore = true;
                            item.showBottomInfos.clear();
                            item.showBottomInfos.addAll(item.allBottomInfos);
                        }
                        // A full redraw is needed because viewHolder picks the bar label from the
                        // two list sizes.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            // Binds one code row: barcode text, the more/edit bar state and a nested attribute
            // list.
            @Override
            public void viewHolder(X1BaseViewHolder vh, int i) {
                Bean_Items_detail_uniqueCode item = list.get(i);
                vh.setTextView(R.id.tv_name, item.barcode);
                if (item.allBottomInfos.size() > 5) {
                    vh.setVisibility(R.id.layout_bottomInfoMoreBar, View.VISIBLE);
                    vh.setVisibility(R.id.layout_bottomInfoMoreBar_more, View.VISIBLE);

                    // Fewer shown than total means collapsed, so the label offers expansion; equal
                    // sizes mean expanded.
                    if (item.showBottomInfos.size() < item.allBottomInfos.size()) {
                        vh.setTextView(R.id.tv_bottomInfoMoreBaro_more, "展开更多");
                        vh.setImageView(R.id.iv_bottomInfoMoreBar_more, R.mipmap.shouqihui_);
                    } else {
                        vh.setTextView(R.id.tv_bottomInfoMoreBaro_more, "收起更多");
                        vh.setImageView(R.id.iv_bottomInfoMoreBar_more, R.mipmap.zhankaihui_);
                    }

                    // Edit is offered only when the item has attributes and the tag is not one of
                    // the three read-only values.
                    if (item.attrs == null || item.attrs.size() == 0) {
                        vh.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                    } else {
                        if ("TAG_Delivery_Detail_Order_tihuo".equals(tag) ||
                                "TAG_Detail_Order_tuihuo_xiaoshou".equals(tag) || "TAG_Detail_Order_yushou".equals(tag)) {
                            vh.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                        } else {
                            vh.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.VISIBLE);
                        }
                    }
                } else {
                    // With five or fewer attributes the more toggle is always hidden; the bar
                    // itself reappears below only to hold the edit button.
                    vh.setVisibility(R.id.layout_bottomInfoMoreBar, View.GONE);
                    vh.setVisibility(R.id.layout_bottomInfoMoreBar_more, View.GONE);
                    if (item.attrs == null || item.attrs.size() == 0) {
                        vh.setVisibility(R.id.layout_bottomInfoMoreBar, View.GONE);
                        vh.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                    } else {
                        if ("TAG_Delivery_Detail_Order_tihuo".equals(tag) ||
                                "TAG_Detail_Order_tuihuo_xiaoshou".equals(tag) || "TAG_Detail_Order_yushou".equals(tag)) {
                            vh.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                        } else {
                            vh.setVisibility(R.id.layout_bottomInfoMoreBar, View.VISIBLE);
                            vh.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.VISIBLE);
                        }
                    }
                }

                // No shown attributes hides the nested list entirely instead of leaving an empty
                // fixed-height list.
                if (item.showBottomInfos.size() == 0) {
                    vh.setVisibility(R.id.listview_bottomInfo, View.GONE);
                } else {
                    vh.setVisibility(R.id.listview_bottomInfo, View.VISIBLE);

                    XFixHeightListView listview_attr = (XFixHeightListView) vh.getItemView(R.id.listview_bottomInfo);
                    listview_attr.setDividerHeight(0);

                    // A new adapter is built on every bind because recycled views can belong to a
                    // different item's attributes.
                    X1Adapter_ListView adapter_attr = new X1Adapter_ListView(R.layout.d_listview_item_bottom_info
                            , item.showBottomInfos, null, new X1BaseListener() {
                        @Override
                        public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                            Bean_gwc_attr attrItem = item.showBottomInfos.get(i);
                            // The full text screen opens only when the value text runs past two
                            // lines; shorter values already fit in the row.
                            boolean isOverMaxlines = api.isOverTextViewMaxlines(x1BaseViewHolder.getTextView(R.id.tv_moreInfo_value), 2);
                            if (isOverMaxlines) {
                                api.startActivitySerializableWithAnim(activity, ShowTextOverMaxlinesActivity.class, false, android.R.anim.fade_in, android.R.anim.fade_out, attrItem.alias, attrItem.value);
                            }
                        }

                        @Override
                        public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                        }

                        @Override
                        public void viewHolder(X1BaseViewHolder x1BaseViewHolder1, int i1) {
                            Bean_gwc_attr attrItem = item.showBottomInfos.get(i1);
                            x1BaseViewHolder1.setTextView(R.id.tv_moreInfo_key, attrItem.alias);
                            x1BaseViewHolder1.setTextView(R.id.tv_moreInfo_value, attrItem.value);
                        }
                    });
                    listview_attr.setAdapter(adapter_attr);
                }
            }
        });
    }

    /**
     * An empty array means no view on the screen itself gets a click listener through the base
     * class.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Unregisters before the base teardown so the receiver cannot call update on a destroyed
     * screen.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver();
        super.onDestroy();
    }


    /**
     * Reacts only to an action built from app name, version code and the update constant, so
     * broadcasts from other builds of the app do not trigger a reload.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderDetailUniqueCodeAttr)) {
                update();
            }
        }
    };

    /**
     * The action string must be built exactly as in onReceive, otherwise registration and matching
     * would disagree.
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver,
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderDetailUniqueCodeAttr);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
