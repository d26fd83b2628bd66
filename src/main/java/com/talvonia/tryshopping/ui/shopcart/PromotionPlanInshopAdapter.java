/*
 * Binds in-shop promotion product rows: head image, name, spec, inventory quantity, deal price and
 * quantity, each placed by its index in getChildViewIds.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.PromotisonPlanInshopItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;

public class PromotionPlanInshopAdapter extends SingleTypeAdapter<PromotisonPlanInshopItemBean>{
    public PromotionPlanInshopAdapter(Activity activity) {
        super(activity, R.layout.promotion_plan_inshop_adapter);
    }

    @Override
    protected int[] getChildViewIds() {
        // Positions in this array are the indexes update uses; index 0 is cast to ImageView, so it
        // must stay the image view.
        return new int[]{
                R.id.iv_headImg,
                R.id.tv_name,
                R.id.tv_spec,
                R.id.tv_inq,
                R.id.tv_price,
                R.id.tv_packagenum,
                R.id.tv_quantity,
        };
    }
    /**
     * 控制个对象显示
     * @param position
     * @param item
     */
    @Override
    protected void update(int position, PromotisonPlanInshopItemBean item) {
        // With no URL, no image is loaded, so the recycled row's earlier image and its cached url
        // are cleared.
        if (StringUtil.isNotEmpty(item.getHeadImageFull()))
            ImageLoaderUtils.loaderAvatar(item.getHeadImageFull(), (ImageView) view(0));
        else {
            ImageLoaderUtils.clear((ImageView) view(0));
        }
        setText(1,item.getItemName());
        setText(2,item.getSpecName());
        // The numbers are joined to "" so they are passed as text.
        setText(3,item.getInvQty()+"");
        setText(4,item.getDealPrice());
        setText(6,item.getQuantity()+"");


    }
}
