/*
 * Fills the stock_item row layout from an OutStorageBean for each outbound stock record in the
 * list. getChildViewIds names nine views in order, and update refers to them by their position in
 * that array, so changing the order of the ids changes which text lands in which view.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.OutStorageBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class OutStorageAdapter extends SingleTypeAdapter<OutStorageBean> {

    private Resources resources;

    public OutStorageAdapter(Activity activity) {
        super(activity, R.layout.stock_item);
        resources = activity.getResources();
    }

    @Override
    protected int[] getChildViewIds() {
        // The index of each id here is the number passed to setText and view in update, for
        // example index 4 is tv_stockName.
        return new int[]{R.id.tv_docNum, R.id.tv_stock, R.id.tv_member, R.id.tv_date, R.id.tv_stockName, R.id.tv_total, R.id.tv_docTotal,R.id.tv_store, R.id.tv_ItemName};
    }

    @Override
    protected void update(int position, OutStorageBean item) {
        setText(0, item.getWhsOutNo());
        TextView stock = ((TextView) view(1));
        stock.setText(item.getWhsOutTypeName());
        setText(2, item.getCreateName());
        setText(3, item.getWhsOutDate());
        ((TextView) view(4)).setText("出库商品");
        // Quantity is formatted with XNumberUtils.formatDoubleX and money with Utils.MoneyFormat
        // before display.
        setText(5, XNumberUtils.formatDoubleX(item.getTotalQuantity()));
        setText(6, Utils.MoneyFormat(item.getTotalMoney()));
        setText(7, item.getWhsName());
        setText(8, item.getItemTypes());
    }

}
