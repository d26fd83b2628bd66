/*
 * Fills each row of the purchase return list, using the arrival_item layout, from one TuoHuoBean.
 * getChildViewIds names the row's views, and update writes text into them by their position in
 * that array.
 */
package com.talvonia.tryshopping.ui.purchase.tuohuo;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.TuoHuoBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.Utils;

public class TuohuoAdapter extends SingleTypeAdapter<TuoHuoBean> {

    public TuohuoAdapter(Activity activity) {
        super(activity, R.layout.arrival_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // The order of these ids matters because update refers to each view by its index here. For
        // example, index 0 is tv_docNum and index 8 is tv_tDesc.
        return new int[]{R.id.tv_docNum, R.id.tv_stock, R.id.tv_member, R.id.tv_date, R.id.tv_total, R.id.tv_docTotal, R.id.tv_store, R.id.tv_ItemName, R.id.tv_tDesc};
    }

    @Override
    protected void update(int position, TuoHuoBean item) {
        setText(0, item.getPurchaseReturnNo());
        setText(1, item.getPurchaseReturnStatusName());
        setText(2, item.getCreateName());
        setText(3, DateTimeUtil.getYYYYMMDD(item.getCreateDate()));
        // The quantity and money values are turned into strings here, while the other fields are
        // passed through as they come from the bean.
        setText(4, String.valueOf(item.getTotalQuantity()));
        setText(5, String.valueOf(Utils.MoneyFormat(item.getTotalMoney())));
        setText(6, item.getWhsName());
        setText(7, item.getItemTypes());
        // Every row gets the same fixed label in tv_tDesc.
        setText(8, "退货");
    }
}
