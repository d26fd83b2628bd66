/*
 * Fills demo_activity_item rows from DemoItemBean items. The child ids are declared once, and
 * update sizes the image, loads the first image into it and shows the title.
 */
package com.talvonia.tryshopping.ui.manage.demo;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.DemoItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class DemoAdapter extends SingleTypeAdapter<DemoItemBean> {
    public DemoAdapter(Activity activity) {
        super(activity, R.layout.demo_activity_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // This order sets the indices used in update: 0 is the image and 1 is the name text.
        return new int[]{R.id.iv_headImg, R.id.tv_name};
    }

    @Override
    protected void update(int position, DemoItemBean item) {

        ImageView imageView = imageView(0);
        // Fresh layout params are set on every update, with both sides computed by
        // DisplayUtil.getGoodsWidth from 38 and 30.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getGoodsWidth(38), DisplayUtil.getGoodsWidth(30)));
        // Only the first image is shown. With an empty list the image and its cached url are
        // cleared.
        if (CollectionUtil.isNotEmpty(item.getImageList()))
            ImageLoaderUtils.loaderAvatar(item.getImageList().get(0).getImageUrlFull(), imageView);
        else {
            ImageLoaderUtils.clear(imageView);
        }
        // Concatenating with "" turns the title into a String, so a null title displays as "null".
        setText(1, item.getTitle() + "");
    }
}
