/*
 * Binds each delivery list entry to a row of delivery_list_item. The base class looks up the child
 * views listed in getChildViewIds, and update fills them by their position in that array. The
 * quantity is shown as plain text, the money goes through Utils.MoneyFormat, and the delivery
 * status is styled by StatusConstant.
 */
package com.talvonia.tryshopping.ui.delivery;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.delivery.DeliveryListItem;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.Utils;

/**
 * 配送单列表-适配器
 */
public class DeliveryListAdapter extends SingleTypeAdapter<DeliveryListItem> {
    /**
     * Used only to read colour resources when tinting the sale-type label in update.
     */
    private Context context;

    public DeliveryListAdapter(Activity activity) {
        super(activity, R.layout.delivery_list_item);
        this.context = activity;
    }

    @Override
    protected int[] getChildViewIds() {
        // The position of each id in this array is the index that setText and textView use in
        // update, so reordering the ids moves fields into different views; here index 8 is the
        // sale type and 9 the order status.
        return new int[]{
                R.id.tv_docNum,/*单号*/
                R.id.tv_deliveryStatus,/*配送状态*/
                R.id.tv_member,/*会员*/
                R.id.tv_sourceName,/*来源*/
                R.id.tv_date,/*日期*/
                R.id.tv_buyType,/*商品*/
                R.id.tv_total,/*总数*/
                R.id.tv_docTotal,/*总金额*/
                R.id.tv_saleType,/*类型（自提、配送）*/
                R.id.tv_orderStatus,/*订单状态*/

        };
    }

    @Override
    protected void update(int position, DeliveryListItem item) {
        setText(0, item.getDeliveryNo());
        TextView tv_delivery = textView(1);
        StatusConstant.deliveryInfo(item.getDeliveryStatus(), tv_delivery);
        setText(2, item.getMemberName());
        setText(3, item.getSource());
        setText(4, item.getDeliveryDate());
        setText(5, item.getItemTypes());
        setText(6, String.valueOf(item.getTotalQuantity()));//只显示数量
        setText(7, Utils.MoneyFormat(item.getTotalMoney()));
        // The delivery-type code picks the label and the tint: "xcth" shows 自提 on product_FF6600,
        // and "shsm" shows 配送 on primary_color.
        if (item.getDeliveryType().equals("xcth")) {
            textView(8).setText("自提");
            textView(8).setBackgroundColor(context.getResources().getColor(R.color.product_FF6600));
        } else if (item.getDeliveryType().equals("shsm")) {
            textView(8).setText("配送");
            textView(8).setBackgroundColor(context.getResources().getColor(R.color.primary_color));
        }
        // This layout is shared with DeliveryOrderAdapter, but delivery rows hide the order-status
        // view.
        textView(9).setVisibility(View.GONE);
    }


}
