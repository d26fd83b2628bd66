package com.talvonia.tryshopping.ui.bookorder;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

//详情
public class BookOrderDetailImagesAdapter extends SingleTypeAdapter<ImageFullBean> {


    public BookOrderDetailImagesAdapter(Activity activity) {
        super(activity, R.layout.image_add_item);
    }


    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.iv_img};
    }

    @Override
    protected void update(int position, ImageFullBean item) {
        ImageLoaderUtils.loader(item.getImageUrlFull(),imageView(0));
    }
}
