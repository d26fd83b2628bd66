/*
 * Renders each GoodsBean as a goods list row. The parent adapter inflates goods_index_item and
 * locates the views named by getChildViewIds. update then fills those views by index for each row.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.app.Activity;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class GoodsAdapter extends SingleTypeAdapter<GoodsBean> {

    public GoodsAdapter(Activity activity) {
        super(activity, R.layout.goods_index_item);
    }

    /**
     * Order matters: the index of each id here is the index update passes to imageView(0),
     * textView(1), view(2) and textView(3).
     */
    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.iv_headImg,
                R.id.tv_goodsName,
                R.id.tv_price,
                R.id.tv_saleCount
        };
    }

    @Override
    protected void update(final int position, final GoodsBean item) {
        ImageLoaderUtils.loader(item.getImageUrlFull(), imageView(0));
        // Code and name are joined with no separator.
        textView(1).setText(item.getItemCode() + item.getItemName());
        TextView tv = (TextView) view(2);
        String hasSpec = item.getHasSpec();
        // Items with a spec flag that is present and not "N" (any case) show a price range; all
        // other items show the single deal price.
        if (StringUtil.isNotEmpty(hasSpec) && !hasSpec.toUpperCase().equals("N")) {
            double minPrice = item.getMinPrice();
            double maxPrice = item.getMaxPrice();
            if (minPrice == maxPrice) {
                tv.setText(item.getMinPrice() + "");
            } else {
                // For example, min 10.0 and max 25.5 shows "10.0~25.5", while equal bounds show
                // only "10.0".
                tv.setText(item.getMinPrice() + "~" + item.getMaxPrice());
            }
        } else {
            tv.setText(item.getDealPrice() + "");
        }
        textView(3).setText(XNumberUtils.formatDoubleX(item.getInvQty()));
    }
}
