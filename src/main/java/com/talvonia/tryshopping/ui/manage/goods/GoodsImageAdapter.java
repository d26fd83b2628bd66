/*
 * Shows a grid of image thumbnails from Uris. For each cell, update loads the Uri into the
 * RoundImageView at index 0, then forces the view to a fixed square size.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.app.Activity;
import android.net.Uri;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.widgets.RoundImageView;

public class GoodsImageAdapter extends SingleTypeAdapter<Uri> {

    public GoodsImageAdapter(Activity activity) {
        super(activity, R.layout.image_gridview_item);
    }

    @Override
    protected void update(final int position, final Uri item) {
        RoundImageView imageView = (RoundImageView) view(0);
        ImageLoaderUtils.loaderAvatar(item, imageView);

        // Each thumbnail is sized to DisplayUtil.getHd(34) on both sides, with 1-pixel margins,
        // whatever the item layout specifies.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(DisplayUtil.getHd(34), DisplayUtil.getHd(34));
        ll.setMargins(1, 1, 1, 1);
        imageView.setLayoutParams(ll);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.iv_img
        };
    }
}
