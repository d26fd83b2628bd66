/*
 * Grid adapter for Uri items, built on image_gridview_item. For each cell it loads the item's
 * image into iv_img, the only child id and so index 0 of imageView.
 */
package com.talvonia.tryshopping.ui.manage;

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
        return new int[]{
                R.id.iv_img
        };
    }
}
