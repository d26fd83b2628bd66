/*
 * Binds a SuitProductItems to one row of the suit-product list: the image, item name, spec name
 * and formatted deal price. Each view is looked up by its index in getChildViewIds.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.SuitProductItems;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;

public class PromotionPlanSecondAdapter extends SingleTypeAdapter<SuitProductItems> {

    public PromotionPlanSecondAdapter(Activity activity) {
        super(activity, R.layout.promotion_plan_second_adapter);
    }

    @Override
    protected int[] getChildViewIds() {
        // Order matters: update refers to these views by index, so view(0) is the image and
        // indices 1 to 3 are name, spec and price.
        return new int[]{
                R.id.iv_headImg,
                R.id.tv_name,
                R.id.tv_spec,
                R.id.tv_price,
                R.id.tv_quantity,
        };
    }

    @Override
    protected void update(int position, SuitProductItems item) {
        // The image is loaded only when a URL is present; otherwise the image view and its cached
        // url are cleared.
        if (StringUtil.isNotEmpty(item.getImageUrl())) {
            ImageLoaderUtils.loaderAvatar(item.getImageUrl(), ((ImageView) view(0)));
        } else {
            ImageLoaderUtils.clear((ImageView) view(0));
        }
        setText(1, item.getItemName());
        setText(2, item.getSpecName());
        // The price goes through Utils.MoneyFormat with no currency sign added here.
        setText(3, Utils.MoneyFormat(item.getDealPrice()));
    }

}
