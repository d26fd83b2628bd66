/*
 * Fills one goods_manage_item cell per GoodsBean. Each cell shows a square image loaded from the
 * full image URL, a title joining the item code and name with no separator, the deal price, and
 * the inventory quantity.
 */
package com.talvonia.tryshopping.ui.manage.demo;

import android.app.Activity;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.Utils;

public class UniGoodsMangeAdapter extends SingleTypeAdapter<GoodsBean> {

    public UniGoodsMangeAdapter(Activity activity) {
        super(activity, R.layout.goods_manage_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // Order matters: index 0 is the image, and indexes 1 to 3 are the text views that update
        // addresses by position.
        return new int[]{R.id.iv_headImg,
                R.id.tv_goodsName,
                R.id.tv_price,
                R.id.tv_saleCount};
    }

    @Override
    protected void update(int position, GoodsBean item) {
        ImageLoaderUtils.loader(item.getImageUrlFull(), imageView(0));
        // The image is square: both width and height come from DisplayUtil.getGoodsWidth(30).
        imageView(0).setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getGoodsWidth(30), DisplayUtil.getGoodsWidth(30)));

        textView(1).setText(item.getItemCode() + item.getItemName());
        // An empty price string is shown as "0"; any other value is shown as it is.
        textView(2).setText("".equals(item.getDealPrice()) ? "0" : (item.getDealPrice() + ""));
        textView(3).setText("".equals(Double.valueOf(item.getInvQty())) ? "0" : (Utils.getInteger(item.getInvQty()) + ""));
    }
}
