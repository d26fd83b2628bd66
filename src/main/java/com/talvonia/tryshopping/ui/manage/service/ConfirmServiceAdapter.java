/*
 * Fills one read-only product row for the confirmation list. The indexes passed to imageView and
 * setText follow the order of getChildViewIds, and the count shows thisQty rather than the
 * purchased quantity.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class ConfirmServiceAdapter extends SingleTypeAdapter<CommonGoodsInfoBean> {

    public ConfirmServiceAdapter(Activity activity) {
        super(activity, R.layout.common_product_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.iv_img,R.id.tv_name,R.id.tv_spec,R.id.tv_number,R.id.tv_price};
    }

    @Override
    protected void update(int i, CommonGoodsInfoBean item) {
        ImageLoaderUtils.loader(item.getHeadImageFull(),imageView(0));
        setText(1,item.getItemCode()+item.getItemName());
        setText(2,item.getSpecName());
        // This shows the quantity chosen for this registration, not the original order quantity.
        setText(3,String.valueOf(item.getThisQty()));
        setText(4,item.getDealPrice()+"");
    }

}
