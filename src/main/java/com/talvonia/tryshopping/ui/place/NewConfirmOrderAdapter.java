/*
 * Binds each GoodsBean to a product row showing image, code plus name, spec, current total and
 * current price.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;

public class NewConfirmOrderAdapter extends SingleTypeAdapter<GoodsBean> {
    public NewConfirmOrderAdapter(Activity activity) {
        super(activity, R.layout.common_product_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.iv_img, R.id.tv_name, R.id.tv_spec, R.id.tv_number, R.id.tv_price};
    }

    @Override
    protected void update(int position, final GoodsBean item) {
        ImageLoaderUtils.loader(StringUtil.isNotEmpty(item.getImageUrlFull()) ? item.getImageUrlFull() : "", imageView(0));
        // Without an image URL the image is cleared, so the view does not keep an earlier picture.
        if (!StringUtil.isNotEmpty(item.getImageUrlFull())) imageView(0).setImageDrawable(null);
        // Code and name are joined with no separator, so "A01" and "Shirt" show as "A01Shirt".
        setText(1, item.getItemCode() + item.getItemName());
        setText(2, item.getSpecName());
        // String concatenation turns the numbers into text as Java prints them.
        setText(3, "" + item.getCurrentTotal());
        setText(4, "" + item.getCurrentPrice());
    }
}
