/*
 * Renders each ExchangeIndexBean as a row of the order_other_item layout. getChildViewIds lists
 * the row's views, and update fills them by their index in that list, using the number and date,
 * member, source, item types, quantity, money and a fixed type label.
 */
package com.talvonia.tryshopping.ui.exchange;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.exchange.ExchangeIndexBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.Utils;

public class ExchangeIndexAdapter extends SingleTypeAdapter<ExchangeIndexBean> {

    private Activity activity;

    public ExchangeIndexAdapter(Activity activity) {
        super(activity, R.layout.order_other_item);
        this.activity = activity;
    }

    @Override
    protected int[] getChildViewIds() {
        // Order is significant: update's setText(i, ...) refers to position i here. For example,
        // tv_docNum is 0, tv_guidName is 3 and tv_type is 15.
        return new int[]{
                R.id.tv_docNum, R.id.tv_date, R.id.tv_member, R.id.tv_guidName, R.id.tv_ItemName, R.id.tv_total, R.id.tv_docTotal,
                R.id.ll_more, R.id.ll_opr, R.id.hide, R.id.tv_buy, R.id.tv_confirmService, R.id.tv_orderStatus, R.id.tv_deliveryStatus, R.id.tv_installStatus, R.id.tv_type, R.id.tv_docType
        };
    }

    @Override
    protected void update(int position, ExchangeIndexBean item) {
        setText(0, item.getRefundNo());
        setText(1, Utils.getDateForString2(item.getCreateDate()));
        setText(2, item.getMemberName());
        // Index 3 is tv_guidName, but it receives the record's source.
        setText(3, item.getSource());
        setText(4, item.getItemTypes());
        // The quantity is turned into text by concatenating it with an empty string.
        setText(5, item.getTotalQuantity() + "");
        setText(6, Utils.MoneyFormat(item.getTotalMoney()));
        // Every row gets the same fixed label in tv_type, whatever the item holds.
        setText(15, "退货");

    }
}
