/*
 * Fills one row of the purchase-record list. view(i) refers to the i-th id in getChildViewIds, so
 * the two lists must stay in the same order. The select icon follows isSelect, fully refunded
 * items are forced off with check_dis, and the count shows the quantity still left after refunds.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.widgets.RoundImageView;

public class CommonRecordAdapter extends SingleTypeAdapter<CommonGoodsInfoBean> {
    public CommonRecordAdapter(Activity activity) {
        super(activity, R.layout.common_shopcart_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.iv_select, R.id.iv_img, R.id.tv_name, R.id.tv_spec, R.id.tv_number, R.id.tv_price};
    }

    @Override
    protected void update(int position, CommonGoodsInfoBean item) {
        ImageView selectImage = (ImageView) view(0);
        // Only "Y" counts as selected, and the same check is used in the fragment's counters.
        selectImage.setSelected(item.getIsSelect().equals("Y"));
        if (item.getQuantity() == item.getRefundQuantity()) {
            selectImage.setSelected(false);
            selectImage.setImageResource(R.mipmap.check_dis);
        }
        RoundImageView head = (RoundImageView) view(1);
        ImageLoaderUtils.loader(item.getHeadImageFull(), head);
        TextView itemName = (TextView) view(2);
        itemName.setText(item.getItemCode() + item.getItemName());
        TextView spec = (TextView) view(3);
        spec.setText(item.getSpecName());
        TextView count = (TextView) view(4);
        // The count shows the remaining quantity; for example, a quantity of 5 with 2 refunded
        // shows "3".
        count.setText(String.valueOf(item.getQuantity() - item.getRefundQuantity()));
        TextView price = (TextView) view(5);
        price.setText(item.getDealPrice() + "");
    }
}
