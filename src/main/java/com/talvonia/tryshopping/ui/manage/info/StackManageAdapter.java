/*
 * Binds each StackBean to a stack_item row showing a full-width picture, the title and the detail
 * text. The picture's height is 0.59 of the screen width less 20dp. Only the first entry of the
 * bean's image list is shown, loaded with loaderAvatar, and the drawable is cleared when the list
 * is empty.
 */
package com.talvonia.tryshopping.ui.manage.info;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stack.StackBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class StackManageAdapter extends SingleTypeAdapter<StackBean> {

    public StackManageAdapter(Activity activity) {
        super(activity, R.layout.stack_item);
    }

    @Override
    protected void update(int position, StackBean item) {
        ImageView view = imageView(0);
        // On a 1080px screen where 20dp is 60px, the height is (1080 - 60) × 0.59 = 601.8, which
        // the cast truncates to 601.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((double) (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(20)) * 0.59)));
        // With no images an empty URL is loaded.
        ImageLoaderUtils.loaderAvatar(CollectionUtil.isNotEmpty(item.getImageList())?item.getImageList().get(0).getImageUrlFull():"", view);
        // Clears the drawable so a row without images shows no picture.
        if (!CollectionUtil.isNotEmpty(item.getImageList())) view.setImageDrawable(null);
        setText(1, item.getTitle());
        setText(2, item.getDetail());
    }

    @Override
    protected int[] getChildViewIds() {
        // The order ties indices 0 to 2 to the imageView and setText calls in update.
        return new int[]{
                R.id.iv_img,
                R.id.tv_title,
                R.id.tv_content
        };
    }
}
