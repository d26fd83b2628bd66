/*
 * Fills one row of the member_trades layout from a TradesBean, with StatusConstant helpers styling
 * the two status views and an order-type switch choosing the badge text and color. Empty member or
 * cashier names fall back to fixed labels.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.TradesBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;

public class TradesAdapter extends SingleTypeAdapter<TradesBean> {


    public TradesAdapter(Activity activity) {
        super(activity, R.layout.member_trades);
    }

    @Override
    protected int[] getChildViewIds() {
        // The number given to textView, view and setText in update is a position in this array,
        // for example 11 is tv_orderType and 14 is tv_payStatus, so reordering it shifts every
        // index used below.
        return new int[]{
                R.id.tv_docNum,
                R.id.tv_orderStatus,
                R.id.tv_deliveryStatus,
                R.id.tv_installStatus,
                R.id.tv_guidName,
                R.id.tv_date,
                R.id.tv_payTypes,
                R.id.tv_total,
                R.id.tv_docTotal,
                R.id.tv_buyType,
                R.id.tv_dj,
                R.id.tv_orderType,
                R.id.tv_member,
                R.id.tv_cashierName,
                R.id.tv_payStatus
        };
    }

    @Override
    protected void update(int position, TradesBean item) {
        TextView orderTv = textView(1);
        TextView orderTy = textView(14);

        StatusConstant.tyOrderInfo(item.getPayStatus(),orderTv);
        StatusConstant.payOrderInfo(item.getOrderStatus(),orderTy);

        setText(0, item.getOrderNo());

        TextView orderType = ((TextView) view(11));
        TextView tv_dj = ((TextView) view(10));
        TextView tv_total = ((TextView) view(7));
        // The count is wrapped in a font tag so Html.fromHtml draws it in gray between the two
        // fixed words, for example 3 gives 共3件 with only the 3 colored #666666.
        tv_total.setText(Html.fromHtml("共<font color='#666666'>" + item.getTotalQuantity() + "</font>件"));
        tv_total.setVisibility(View.VISIBLE);

        // A null type is handled as unknown; an unknown type keeps the view's previous text and
        // color.
        switch (item.getOrderType() == null ? "" : item.getOrderType()) {
            case "order":
                orderType.setText("订单");
                orderType.setBackgroundColor(Color.rgb(8, 128, 198));
                break;
            case "refund":
                orderType.setText("退货");
                orderType.setBackgroundColor(Color.rgb(255, 51, 0));
                break;
            case "delivery":
                orderType.setText("提货");
                orderType.setBackgroundColor(Color.rgb(90, 130, 26));
                break;
            case "booking":
                orderType.setText("预售");
                orderType.setBackgroundColor(Color.parseColor("#FF6600"));
                break;
        }

        setText(4, item.getSource());

        setText(5, DateTimeUtil.getHourMinter(item.getOrderDate()));
        setText(8, Utils.MoneyFormat(item.getRealMoney()));
        setText(9, item.getItemTypes());

        // When StringUtil.isNotEmpty rejects the member name the row shows the fixed label
        // instead, and the cashier name below falls back the same way to 无.
        String name = StringUtil.isNotEmpty(item.getMemberName())?item.getMemberName():"零售会员";
        setText(12, name);

        String cashierName = StringUtil.isNotEmpty(item.cashierName)?item.cashierName:"无";
        setText(13, cashierName);
    }
}
