/*
 * Fills each purchase_item row from a PurchaseBean. update writes the order number, status,
 * creator, creation date, total quantity, money total, warehouse and item types into the child
 * views listed by getChildViewIds, addressing each view by its index in that array. The status
 * text is also coloured according to the order's status code.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.Utils;

/**
 * 采购单-列表adapter
 *
 */
public class PurchaseAdapter extends SingleTypeAdapter<PurchaseBean> {

    /**
     * Cached so update can resolve status colours without looking up resources for every row.
     */
    private Resources resources;

    public PurchaseAdapter(Activity context) {
        super(context, R.layout.purchase_item);
                resources=context.getResources();

    }

    @Override
    protected int[] getChildViewIds() {
        // The array order fixes the indices used in update. Index 1 is tv_stock but receives the
        // status text, and index 6 is tv_store but receives the warehouse name.
        return new int[]{
                R.id.tv_docNum,
                R.id.tv_stock,
                R.id.tv_member,
                R.id.tv_date,
                R.id.tv_total,
                R.id.tv_docTotal,
                R.id.tv_store,
                R.id.tv_ItemName};

    }

    @Override
    protected void update(int position, PurchaseBean item) {
        setText(0, item.getPorderNo());
        TextView status = (TextView) view(1);
        status.setText(item.getPorderStatusName());
        // StatusConstant.selectColor maps the status code to a colour resource id, which is then
        // resolved through the cached Resources.
        status.setTextColor(resources.getColor(StatusConstant.selectColor(item.getPorderStatus())));
        setText(2, item.getCreateName());
        setText(3, DateTimeUtil.getYYYYMMDD(item.getCreateDate()));
        setText(4, String.valueOf(item.getTotalQuantity()));
        setText(5, Utils.MoneyFormat(item.getTotalMoney()));
        setText(6, item.getWhsName());
        setText(7,item.getItemTypes());

    }
}
