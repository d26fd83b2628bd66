/*
 * Fills the delivery_list_item row layout with an OrderItemBean. update writes the order number,
 * member, source, date, item types, quantity and formatted total by index. It lets StatusConstant
 * style the two status views, and it labels the document type with a tint that depends on whether
 * the document is a booking.
 */
package com.talvonia.tryshopping.ui.delivery;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.OrderItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.Utils;

/**
 * 预售单
 */
public class DeliveryOrderAdapter extends SingleTypeAdapter<OrderItemBean> {

    private Context context;

    public DeliveryOrderAdapter(Activity activity) {
        super(activity, R.layout.delivery_list_item);
        this.context = activity;
    }

    @Override
    protected int[] getChildViewIds() {
        // Unlike in DeliveryListAdapter, index 8 here is the order-status view and 9 the sale-type
        // view, and update relies on this order.
        return new int[]{
                R.id.tv_docNum,/*单号*/
                R.id.tv_deliveryStatus,/*配送状态*/
                R.id.tv_member,/*会员*/
                R.id.tv_sourceName,/*来源*/
                R.id.tv_date,/*日期*/
                R.id.tv_buyType,/*商品*/
                R.id.tv_total,/*总数*/
                R.id.tv_docTotal,/*总金额*/
                R.id.tv_orderStatus,/*订单状态*/
                R.id.tv_saleType,/*类型（自提、配送）*/

        };
    }

    @Override
    protected void update(int position, OrderItemBean item) {
        setText(0, item.getOrderNo());
        // StatusConstant.tyOrderInfo writes the pay status into the view at index 8, and
        // payOrderInfo writes the order status into the view at index 1.
        TextView deliveryStatus = view(1);
        TextView orderStatus = view(8);
        StatusConstant.tyOrderInfo(item.getPayStatus(),orderStatus);//支付状态
        StatusConstant.payOrderInfo(item.getOrderStatus(),deliveryStatus);
        setText(2, item.getMemberName());
        setText(3, item.getSource());
        setText(4, item.getOrderDate());
        setText(5, item.getItemTypes());
        setText(6, String.valueOf(item.getTotalQuantity()));//只显示数量
        setText(7, Utils.MoneyFormat(item.getTotalMoney()));
        textView(9).setText(item.getDocTypeName());
        // "Booking" documents get the product_FF6600 tint and every other document type gets
        // primary_color; in both cases the text comes from getDocTypeName.
        if(item.getDocType().equals("Booking")){
            textView(9).setBackgroundColor(context.getResources().getColor(R.color.product_FF6600));
        }else{
            textView(9).setBackgroundColor(context.getResources().getColor(R.color.primary_color));
        }

    }


    /**
     * Maps a delivery code to its label: Y gives 已配送, N gives 未配送, B gives 部分配送, and any other
     * code keeps the default 无需配送.
     */
    private String getDelivery(String seq) {
        String str = "无需配送";
        switch (seq) {
            case "Y":
                str = "已配送";
                break;
            case "N":
                str = "未配送";
                break;
            case "B":
                str = "部分配送";
                break;
        }
        return str;
    }


}
