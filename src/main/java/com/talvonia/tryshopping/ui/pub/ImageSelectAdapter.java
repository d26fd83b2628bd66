/*
 * Shows image Uris as a grid of square thumbnails, each with a check box; whether a box is checked
 * comes from the ImageSelect callback, so the adapter holds no selection state itself.
 */
package com.talvonia.tryshopping.ui.pub;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class ImageSelectAdapter extends SingleTypeAdapter<Uri> {

    private ImageSelect imageSelect;
    private int ivW;

    public ImageSelectAdapter(Activity activity, ImageSelect imageSelect) {
        super(activity, R.layout.image_select_item_layout);
        // ivW is the screen width less 20dp, split four ways; on a 1080px screen where 20dp is
        // 60px, that gives (1080 - 60) / 4 = 255px.
        this.imageSelect = imageSelect;
        // four square thumbnails per row
        ivW = (int) ((DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(20)) / 4.0f);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.iv_img, R.id.cb_};
    }

    @Override
    protected View initialize(View view) {
        view = super.initialize(view);
        ImageView iv = imageView(0);
        // A fixed height of ivW with full width gives a square cell when the column is ivW wide.
        iv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ivW));
        iv.setMaxWidth(ivW);
        iv.setMaxHeight(ivW);
        return view;
    }

    @Override
    protected void update(int position, Uri item) {
        ImageLoaderUtils.loader(item, imageView(0));
        CompoundButton cb = (CompoundButton) view(1);
        cb.setChecked(imageSelect.isSelect(item));
        // The Uri is the tag, so the fragment can find this check box with findViewWithTag after a
        // tap.
        cb.setTag(item);
    }
}
