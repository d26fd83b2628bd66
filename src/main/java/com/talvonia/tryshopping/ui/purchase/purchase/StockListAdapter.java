/*
 * Fills each warehouse row with its name, edit and delete buttons, a default badge and a
 * current-selection mark. The buttons carry the row's item as their tag, so the two listeners
 * shared by all rows can tell which item was tapped. The badge shows when isDefault is "Y", and
 * the mark shows when the name equals oldSelect. The indices passed to setText and view follow the
 * order of getChildViewIds.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseStockBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

public class StockListAdapter extends SingleTypeAdapter<PurchaseStockBean> {
    private View.OnClickListener edit;
    private View.OnClickListener del;
    String oldSelect;

    public StockListAdapter(Activity activity, View.OnClickListener edit, View.OnClickListener del, String oldSelect) {
        super(activity, R.layout.stock_select_item);
        this.edit = edit;
        this.del = del;
        this.oldSelect = oldSelect;
    }

    @Override
    protected void update(int position, PurchaseStockBean item) {
        setText(0,item.getWhsName());
        TextView tv1 = view(1);
        // The tag is rebound on every update, so a recycled row always points at its current item.
        tv1.setTag(item);
        tv1.setOnClickListener(edit);

        TextView tv2 = view(2);
        tv2.setVisibility(item.getIsDefault().equals("Y")?View.VISIBLE:View.GONE);

        TextView tv3 = view(3);
        tv3.setTag(item);
        tv3.setOnClickListener(del);

        View view = view(4);
        // The match is by warehouse name, not id. With oldSelect set to "", only a row whose name
        // is empty gets the mark.
        if (item.getWhsName().equals(oldSelect)){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected int[] getChildViewIds() {
        // The array order defines the indices used in update: 0 name, 1 edit, 2 default badge, 3
        // delete, 4 selection mark.
        return new int[]{
                R.id.tv_name,
                R.id.tv_edit,
                R.id.tv_isDefault,
                R.id.tv_del,
                R.id.iv_currentSelect
        };
    }
}
