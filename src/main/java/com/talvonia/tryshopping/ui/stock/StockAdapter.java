/*
 * Adapter that fills each stock_item row from a StockBean. getChildViewIds gives the order of the
 * child views, and update addresses them by that index: texts for number, creator, date, totals,
 * warehouse and item types, plus a status label coloured by shelf type.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.StockBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.Utils;

public class StockAdapter extends SingleTypeAdapter<StockBean> {

    private Resources resources;

    public StockAdapter(Activity activity) {
        super(activity, R.layout.stock_item);
        resources = activity.getResources();
    }

    @Override
    protected int[] getChildViewIds() {
        // The position in this array is the index used by setText and view in update, so
        // reordering ids changes which field lands where.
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
    protected void update(int position, StockBean item) {
        setText(0, item.getShelfNo());
        TextView stock = (TextView) view(1);
        setText(2, item.getCreateName());
        // The shelf date is shown in year-month-day form.
        setText(3, DateTimeUtil.getYYYYMMDD(item.getShelfDate()));
        ((TextView) view(4)).setText("陈列商品");
        // Shelf type "U" shows the on-shelf label in green; any other value shows the off-shelf
        // label in the buy_price colour. A null type throws here.
        if (item.getShelfType().equals("U")) {
            stock.setText(String.format("%s", "上架"));
            stock.setTextColor(resources.getColor(R.color.green));
        } else {
            stock.setText(String.format("%s", "下架"));
            stock.setTextColor(resources.getColor(R.color.buy_price));
        }
        // Concatenating with an empty string turns the quantity into text.
        setText(5, item.getTotalQuantity()+"");
        setText(6, Utils.MoneyFormat(item.getTotalMoney()));
        setText(7, item.getWhsName());
        setText(8, item.getItemTypes());
    }
}
