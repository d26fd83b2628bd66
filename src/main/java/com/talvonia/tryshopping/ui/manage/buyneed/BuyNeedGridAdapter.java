/*
 * Shows each ImageBean of a grid as one picture: update takes the bean's image URL and hands it,
 * together with the item's image view, to ImageLoaderUtils for loading.
 */
package com.talvonia.tryshopping.ui.manage.buyneed;

import android.content.Context;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class BuyNeedGridAdapter extends SingleTypeAdapter<ImageBean> {

    public BuyNeedGridAdapter(Context context) {
        super(context, R.layout.buy_need_grid_item);
    }


    @Override
    protected int[] getChildViewIds() {
        // The single id listed here is the view that update reaches as imageView(0).
        return new int[]{R.id.iv_pic};
    }


    @Override
    protected void update(int position, ImageBean item) {
        String iv_uri = item.getImageUrl();//绝对路径
        ImageLoaderUtils.loader(iv_uri, imageView(0));
    }

}
