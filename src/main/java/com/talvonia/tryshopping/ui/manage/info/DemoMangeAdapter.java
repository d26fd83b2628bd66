/*
 * Binds one DemoItemBean to a demo_activity_item cell, showing its first image at a fixed size and
 * its title.
 */
package com.talvonia.tryshopping.ui.manage.info;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.DemoItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class DemoMangeAdapter extends SingleTypeAdapter<DemoItemBean> {

    public DemoMangeAdapter(Activity activity) {
        super(activity, R.layout.demo_activity_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // The array order sets the indexes used in update: 0 is the image view and 1 is the name
        // text.
        return new int[]{
                R.id.iv_headImg,
                R.id.tv_name
        };
    }

    @Override
    protected void update(int position, DemoItemBean item) {

        ImageView iv_headImg = imageView(0);

        // The size is set again on every bind, so a recycled cell always ends up with the same
        // width and height.
        iv_headImg.setLayoutParams( new LinearLayout.LayoutParams( DisplayUtil.getGoodsWidth(25) , DisplayUtil.getGoodsWidth() ) );

        // Shows the first image only; an empty or missing list passes "" and clears the image of a
        // recycled view.
        ImageLoaderUtils.loaderAvatar(CollectionUtil.isNotEmpty(item.getImageList()) ? item.getImageList().get(0).getImageUrlFull() : "", iv_headImg);
        if (!CollectionUtil.isNotEmpty(item.getImageList())) iv_headImg.setImageDrawable(null);

        // Concatenating with "" turns a null title into the text "null" instead of passing null.
        setText(1, "" + item.getTitle());
    }
}
