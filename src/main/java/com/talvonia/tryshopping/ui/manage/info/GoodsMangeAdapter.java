/*
 * Binds each GoodsBean to a goods_manage_item cell showing its image, name, deal price and
 * inventory quantity. The image is loaded by URL and then given fixed LinearLayout params of
 * getGoodsWidth(25) wide by getGoodsWidth() tall. The price is shown by string concatenation, and
 * the quantity through XNumberUtils.formatDoubleX.
 */
package com.talvonia.tryshopping.ui.manage.info;

import android.app.Activity;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class GoodsMangeAdapter extends SingleTypeAdapter<GoodsBean> {

    public GoodsMangeAdapter(Activity activity) {
        super(activity, R.layout.goods_manage_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // The order fixes what imageView(0) and textView(1) to textView(3) refer to in update.
        return new int[]{
                R.id.iv_headImg,
                R.id.tv_goodsName,
                R.id.tv_price,
                R.id.tv_saleCount
        };
    }

    @Override
    protected void update(int position, GoodsBean item) {
        ImageLoaderUtils.loader(item.getImageUrlFull(),imageView(0));
        imageView(0).setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getGoodsWidth(25), DisplayUtil.getGoodsWidth()));
        textView(1).setText(item.getItemName());
        textView(2).setText(item.getDealPrice() + "");
        // The view with the id tv_saleCount receives the inventory quantity from getInvQty.
        textView(3).setText(XNumberUtils.formatDoubleX(item.getInvQty()));
    }
}
