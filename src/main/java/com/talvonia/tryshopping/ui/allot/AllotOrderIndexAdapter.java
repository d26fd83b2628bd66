/*
 * Fills one list row per allot order: number, direction, status, creator, warehouse, date, item
 * types, quantity and money. getChildViewIds registers ten view ids, and update reaches them by
 * index, so the two must keep the same order. For "转出" (transfer out), the row shows the
 * destination warehouse; for any other direction it shows the source warehouse.
 */
package com.talvonia.tryshopping.ui.allot;

import android.app.Activity;
import android.content.Context;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.allot.AllotOrderItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class AllotOrderIndexAdapter extends SingleTypeAdapter<AllotOrderItemBean> {

    private Context context;

    public AllotOrderIndexAdapter(Activity activity) {
        super(activity, R.layout.allot_order_index_item);
        this.context = activity;
    }

    @Override
    protected int[] getChildViewIds() {
        // Array position becomes the textView index in update: 0 is the order number, 4 is the
        // warehouse name, and 9 is the to/from label.
        return new int[]{
                R.id.tv_orderNo,
                R.id.tv_allotType,
                R.id.tv_status,
                R.id.tv_createName,
                R.id.tv_whsName,
                R.id.tv_createDate,
                R.id.tv_itemTypes,
                R.id.tv_totalQuantity,
                R.id.tv_totalMoney,
                R.id.tv_formOrgo
        };
    }

    @Override
    protected void update(int position, AllotOrderItemBean item) {
        textView(0).setText(item.getOrderNo());
        textView(1).setText(item.getAllotType());
        // Any value other than "转出" takes the incoming branch, which shows the out-warehouse name
        // labelled "从仓库" (from warehouse). A null allotType throws here.
        if (item.getAllotType().equals("转出")) {
            textView(1).setBackgroundColor(context.getResources().getColor(R.color.product_FF6600));
            textView(4).setText(item.getInWhsName());
            textView(9).setText("到仓库");
        } else {
            textView(1).setBackgroundColor(context.getResources().getColor(R.color.primary_color));
            textView(4).setText(item.getOutWhsName());
            textView(9).setText("从仓库");
        }
        // StatusConstant.allotInfo receives the view itself and decides the status display.
        StatusConstant.allotInfo(item.getStatus(), textView(2));
        textView(3).setText(item.getCreateName());
        textView(5).setText(item.getCreateDate());
        textView(6).setText(item.getItemTypes());
        // Quantity and money each go through their own formatter before display.
        textView(7).setText(XNumberUtils.formatDoubleX(item.getTotalQuantity()));
        textView(8).setText(Utils.MoneyFormat(item.getTotalMoney()));

    }
}
