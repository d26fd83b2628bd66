/*
 * Fills one coupon row from a PropertyCouponBean with its image, title, details, group name and
 * formatted end date.
 */
package com.talvonia.tryshopping.ui.mine.propertycoupon;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.PropertyCouponBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.Utils;

public class PropertyCouponAdapter extends SingleTypeAdapter<PropertyCouponBean> {

    public PropertyCouponAdapter(Activity context) {
        super(context, R.layout.property_coupon_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // The position in this array is the index used in update: 0 is the image and 1 to 4 are
        // the texts in order. Reordering the ids shifts every setText.
        return new int[]{
                R.id.iv_headImg
                , R.id.tv_ItemName
                , R.id.tv_detail
                , R.id.tv_groupName
                , R.id.tv_time
        };
    }

    @Override
    protected void update(int position, PropertyCouponBean item) {
        ImageLoaderUtils.loader(item.getImageUrlFull(), imageView(0));
        setText(1, item.getTitle());
        setText(2, item.getDetails());
        setText(3, item.getGroupName());
        setText(4, Utils.getDateForString2(item.getEndDate()));
    }

}
