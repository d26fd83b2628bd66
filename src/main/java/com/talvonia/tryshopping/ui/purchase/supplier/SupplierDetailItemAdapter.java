/*
 * Binds one supplier document row per list item. The row's child views are found by the ids that
 * getChildViewIds returns, and update fills them by their index in that array.
 */
package com.talvonia.tryshopping.ui.purchase.supplier;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.SupplierDetailItem;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.Utils;

public class SupplierDetailItemAdapter extends SingleTypeAdapter<SupplierDetailItem> {
    /**
     * Kept from the constructor's activity so that update can turn status colour resource ids into
     * colours.
     */
    private Resources resources;

    /**
     * 供应商单据列表适配器
     *
     * @param activity
     */
    public SupplierDetailItemAdapter(Activity activity) {
        super(activity, R.layout.supplier_detail_item);
        resources = activity.getResources();
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_docNum, R.id.tv_stock, R.id.tv_member, R.id.tv_date, R.id.tv_ItemName,
                R.id.tv_total, R.id.tv_docTotal, R.id.tv_orderType
        };
    }

    @Override
    protected void update(int position, SupplierDetailItem item) {

        // 显示单据编号
        setText(0, item.getNo());

        //显示{单据状态}
        TextView statusName = (TextView) view(1);
        // Index 1 is the second id in getChildViewIds, tv_stock, which here shows the status name
        // and is then coloured by status.
        statusName.setText(item.getStatusName());
        {// 状态显示颜色
            // selectColor maps the item's status to a colour resource id, which getColor resolves
            // against the activity's resources.
            int pid = StatusConstant.selectColor(item.getStatus());
            int color = resources.getColor(pid);
            statusName.setTextColor(color);
        }

        //显示{创建人}
        setText(2, item.getCreateName());

        //显示{创建时间}
        setText(3, DateTimeUtil.getYYYYMMDD(item.getCreateDate()));

        //显示{商品种类}
        setText(4, item.getItemTypes());

        //显示数量信息
        setText(5, String.valueOf(item.getTotalQuantity()));

        //显示金额信息
        setText(6, Utils.MoneyFormat(item.getTotalMoney()));

        //显示单据类型
        setText(7, item.getNoType());


    }


}
