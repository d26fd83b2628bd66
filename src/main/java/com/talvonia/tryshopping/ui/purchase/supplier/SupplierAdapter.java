/*
 * Fills each supplier list row with the name, creator, creation date and full address from a
 * SupplierBean.
 */
package com.talvonia.tryshopping.ui.purchase.supplier;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.SupplierBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;

public class SupplierAdapter extends SingleTypeAdapter<SupplierBean> {
    public SupplierAdapter(Activity activity) {
        super(activity, R.layout.supplier_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // Order matters: update refers to these views by index, 0 to 3.
        return new int[]{R.id.tv_name, R.id.tv_guideName,R.id.tv_date, R.id.tv_address};
    }

    @Override
    protected void update(int position, SupplierBean item) {
        setText(0, item.getSupName());
        setText(1, item.getCreateName());
        setText(2,DateTimeUtil.getYYYYMMDD(item.getCreateDate()));
        // Parts are joined with no separator, and a null part appears as the text null.
        setText(3, item.getProvinceName()+item.getCityName()+item.getRegionName()+item.getAddress());
    }
}
