/*
 * Fills each stock_item row with the fields of a warehouse inbound document from StorageBean.
 * getChildViewIds sets the view order, and update writes to those views by index.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.StorageBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

/**
 * 仓库出入库单--adapter
 */

public class StorageAdapter extends SingleTypeAdapter<StorageBean> {

    private Resources resources;

    public StorageAdapter(Activity activity) {
        super(activity, R.layout.stock_item);
        resources = activity.getResources();
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_docNum,
                R.id.tv_stock,
                R.id.tv_member,
                R.id.tv_date,
                R.id.tv_stockName,
                R.id.tv_total,
                R.id.tv_docTotal,
                R.id.tv_store,
                R.id.tv_ItemName
        };
    }

    @Override
    protected void update(int position, StorageBean item) {
        setText(0, item.getWhsInNo());

        TextView stock = (TextView) view(1);
        stock.setText(item.getWhsInTypeName());

        setText(2, item.getCreateName());
        setText(3, item.getWhsInDate());

        TextView stockName = (TextView) view(4);
        // This label is the same fixed text for every document.
        stockName.setText("入库商品");

        // The total quantity is formatted with XNumberUtils.formatDoubleX, and the document amount
        // with Utils.MoneyFormat.
        setText(5, XNumberUtils.formatDoubleX( item.getTotalQuantity()));//总量
        setText(6, Utils.MoneyFormat(item.getTotalMoney()));//单据金额
        setText(7, item.getWhsName());
        setText(8, item.getItemTypes());
    }
}
