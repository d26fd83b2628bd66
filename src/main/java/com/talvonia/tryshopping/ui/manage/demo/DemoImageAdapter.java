/*
 * Adapts image Uris to grid cells built from image_gridview_item. update loads each Uri into the
 * cell's iv_img view, the only id from getChildViewIds, through ImageLoaderUtils.
 */
package com.talvonia.tryshopping.ui.manage.demo;

import android.app.Activity;
import android.net.Uri;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class DemoImageAdapter extends SingleTypeAdapter<Uri> {


    public DemoImageAdapter(Activity activity) {
        super(activity, R.layout.image_gridview_item);
    }

    @Override
    protected void update(int position, Uri item) {
        ImageLoaderUtils.loader(item, imageView(0));
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.iv_img};
    }
}
