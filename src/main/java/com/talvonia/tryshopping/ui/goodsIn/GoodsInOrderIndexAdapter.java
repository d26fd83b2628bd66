/*
 * Binds each GoodsInOrderItemBean to a row of goodsin_order_index_item, covering its order number,
 * status, creator, supplier, date, item types, quantity and money.
 */
package com.talvonia.tryshopping.ui.goodsIn;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goodsin.GoodsInOrderItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.Utils;

public class GoodsInOrderIndexAdapter extends SingleTypeAdapter<GoodsInOrderItemBean> {

    public GoodsInOrderIndexAdapter(Activity activity) {
        super(activity, R.layout.goodsin_order_index_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // The position of each id in this array is the index used by setText and textView in
        // update. Reordering this array changes which field appears in which view.
        return new int[]{
                R.id.tv_orderNo, R.id.tv_status, R.id.tv_createName, R.id.tv_supplierName, R.id.tv_createDate, R.id.tv_itemTypes, R.id.tv_totalQuantity, R.id.tv_totalMoney
        };
    }

    @Override
    protected void update(int position, GoodsInOrderItemBean item) {
        setText(0, item.getOrderNo());
        // Status goes through StatusConstant.caigouInfo instead of setText, the same way the
        // detail screen shows it.
        StatusConstant.caigouInfo(item.getStatus(), textView(1));
        setText(2, item.getCreateName());
        setText(3, item.getSupplierName());
        setText(4, item.getCreateDate());
        setText(5, item.getItemTypes());
        // The empty-string concatenation turns the quantity into text before it is set.
        setText(6, item.getTotalQuantity() + "");
        setText(7, Utils.MoneyFormat(item.getTotalMoney()));
    }
}
