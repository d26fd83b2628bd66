/*
 * Fills one arrival list row per ArrivalBean from the arrival_item layout. The order of ids in
 * getChildViewIds sets the indices that update writes to. Counts and money are turned into strings
 * first, and the date is cut to its year-month-day form.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.ArrivalBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.Utils;

/**
 * 到货单列表 数据存储
 */
public class ArrivalAdapter extends SingleTypeAdapter<ArrivalBean> {

    public ArrivalAdapter(Activity activity) {
        super(activity, R.layout.arrival_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // The index of each id in this array is the index update passes to setText, so reordering
        // the array changes which field shows where.
        return new int[]{
                R.id.tv_docNum, R.id.tv_stock, R.id.tv_member, R.id.tv_date, R.id.tv_total, R.id.tv_docTotal, R.id.tv_store, R.id.tv_ItemName,
        };
    }

    @Override
    protected void update(int position, ArrivalBean item) {
        setText(0, item.getPurchaseNo());
        // The status name fills the view with id tv_stock, and the warehouse name goes to tv_store
        // at index 6.
        setText(1, item.getPurchaseStatusName());
        setText(2, item.getCreateName());
        setText(3, DateTimeUtil.getYYYYMMDD(item.getCreateDate()));
        setText(4, String.valueOf(item.getTotalQuantity()));
        // MoneyFormat already yields the display text, and wrapping it in String.valueOf leaves
        // that text as it is.
        setText(5, String.valueOf(Utils.MoneyFormat(item.getTotalMoney())));
        setText(6, item.getWhsName());
        setText(7, item.getItemTypes());
    }

}
