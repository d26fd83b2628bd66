/*
 * Maps each NeedBean onto one need_list_item row: document number, status, creator, date, item
 * types, total quantity and total money, with the two numbers formatted before display.
 */
package com.talvonia.tryshopping.ui.need;

import android.app.Activity;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.need.NeedBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class NeedAdapter extends SingleTypeAdapter<NeedBean> {

    public NeedAdapter(Activity activity) {
        super(activity, R.layout.need_list_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // The order of these ids matches the indexes used in update: index 0 is tv_docNum, index 1
        // the status view, and so on up to index 6, tv_docTotal.
        return new int[]{R.id.tv_docNum, R.id.tv_deliveryStatus, R.id.tv_member,R.id.tv_date,R.id.tv_buyType,R.id.tv_total,R.id.tv_docTotal};
    }

    @Override
    protected void update(int position, NeedBean item) {
        setText(0, item.getNeedNo());

        TextView tv = textView(1);
        // The status gets the TextView itself rather than a string, so StatusConstant.needInfo
        // decides how the status value is rendered.
        StatusConstant.needInfo(item.getNeedStatus(), tv);

        setText(2, item.getCreateName());
        setText(3, item.getCreateDate());
        setText(4, item.getItemTypes());
        setText(5, XNumberUtils.formatDoubleX(item.getTotalQuantity()));
        setText(6, Utils.MoneyFormat(item.getTotalMoney()));


    }

}
