/*
 * Binds each CouponBean to a coupon_manage_item cell showing its image, title, and price prefixed
 * with a yuan sign. The image is given fixed LinearLayout params of getGoodsWidth(25) wide by
 * getCouponHeight() tall. When the URL is empty, the drawable is cleared, so the cell shows no
 * leftover picture.
 */
package com.talvonia.tryshopping.ui.manage.info;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;

public class CouponManageAdapter extends SingleTypeAdapter<CouponBean> {
    public CouponManageAdapter(Activity activity) {
        super(activity, R.layout.coupon_manage_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.iv_img,
                R.id.tv_itemName,
                R.id.tv_price
        };
    }

    @Override
    protected void update(int position, CouponBean item) {
        ImageView view = imageView(0);
        ImageLoaderUtils.loader(StringUtil.isNotEmpty(item.getImageUrlFull()) ? item.getImageUrlFull() : "", view);
        // Clearing after the load call leaves an empty-URL cell with no image at all.
        if (!StringUtil.isNotEmpty(item.getImageUrlFull())) view.setImageDrawable(null);
        view.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getGoodsWidth(25),DisplayUtil.getCouponHeight()));
        setText(1, item.getTitle());
        // The price is inserted in its string form, so a price of 9.9 shows as "￥9.9".
        setText(2, String.format("￥%s", item.getPrice()));
    }
}
