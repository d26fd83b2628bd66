/*
 * Fills each row of the stock-check list from a CheckBean. Document number, user, date, quantities
 * and item types go to their text views, view 4 gets a fixed label, and the status view is filled
 * by StatusConstant.checkInfo.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.CheckBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class CheckListAdapter extends SingleTypeAdapter<CheckBean> {

    private Resources resources;

    public CheckListAdapter(Activity activity) {
        super(activity, R.layout.check_stock_item);
        resources = activity.getResources();
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_docNum, R.id.tv_stock, R.id.tv_member, R.id.tv_date, R.id.tv_stockName,
                R.id.tv_total, R.id.tv_docTotal, R.id.tv_alreadyCheck, R.id.tv_ItemName
        };
    }

    @Override
    protected void update(int i, CheckBean bean) {
        setText(0, bean.getCkvNo());
        setText(2, bean.getUserName());
        setText(3, bean.getCreateDate());
        ((TextView) view(4)).setText("盘点 ");
        // checkInfo receives the raw status and the tv_stock view, so slot 1's content comes from
        // that helper rather than from setText here.
        StatusConstant.checkInfo(bean.getCkvStatus(), textView(1));

        setText(5, XNumberUtils.formatDoubleX(bean.getTotalQuantity()));
        setText(7, XNumberUtils.formatDoubleX(bean.getAlreadyCheck()));

        setText(8,bean.getItemTypes());
    }
}
