/*
 * Fills each row of the exchange list from an ExchangeIndexBean. getChildViewIds lists the row's
 * views in order, and update addresses each view by its index in that array. The two must be kept
 * in step when a view is added or moved.
 */
package com.talvonia.tryshopping.ui.exchange;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.exchange.ExchangeIndexBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class ExchangeIndexVer2Adapter extends SingleTypeAdapter<ExchangeIndexBean> {

    public ExchangeIndexVer2Adapter(Activity context) {
        super(context, R.layout.exchange_index_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_refundNo, R.id.tv_rGType, R.id.tv_refundStatus, R.id.tv_memberName,
                R.id.tv_source, R.id.tv_createDate, R.id.tv_itemTypes, R.id.tv_totalQuantity,
                R.id.tv_totalMoney, R.id.tv_cashierName
        };
    }

    @Override
    protected void update(int position, ExchangeIndexBean item) {
        setText(0, item.getRefundNo());
        setText(1, item.getRgTypeName());
        // Index 2 is not set as plain text: StatusConstant.changeStatus applies the refund status
        // to that TextView.
        StatusConstant.changeStatus(item.getRefundStatus(), textView(2));
        // An empty member name shows "零售会员", and an empty creator name shows "无".
        setText(3, StringUtil.isNotEmpty(item.getMemberName()) ? item.getMemberName() : "零售会员");
        setText(4, item.getSource());
        setText(5, item.getCreateDate());
        setText(6, item.getItemTypes());
        // Quantity is formatted through XNumberUtils.formatDoubleX and money through
        // Utils.MoneyFormat.
        setText(7, XNumberUtils.formatDoubleX(item.getTotalQuantity()));
        setText(8, Utils.MoneyFormat(item.getTotalMoney()));
        // Index 9 is the tv_cashierName view, but it is filled from getCreateName.
        setText(9, StringUtil.isNotEmpty(item.getCreateName()) ? item.getCreateName() : "无");
    }
}
