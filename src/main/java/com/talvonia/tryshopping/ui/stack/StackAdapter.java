package com.talvonia.tryshopping.ui.stack;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stack.StackBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class StackAdapter extends SingleTypeAdapter<StackBean> {

    public StackAdapter(Activity activity) {
        super(activity, R.layout.stack_item);
    }

    @Override
    protected void update(int i, StackBean item) {
        ImageView imageView = ((ImageView) view(0));
        // Banner height is 59% of the screen width minus 20dp of margin; for example, a width of
        // 1080 px at 3x density gives (1080-60)*0.59 = 601 px.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (((double)DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(20)) * 0.59)));
        // Only the first image is shown; items with no images show an empty image view.
        if(CollectionUtil.isNotEmpty(item.getImageList()))ImageLoaderUtils.loaderAvatar(item.getImageList().get(0).getImageUrlFull(), imageView);
        else {
            // The loader's cache tag is cleared too, so the image loads again when this view is
            // bound to an item with the same url.
            ImageLoaderUtils.clear(imageView);
        }

        setText(1, item.getTitle());
        setText(2, item.getDetail());
    }

    @Override
    protected int[] getChildViewIds() {
        // Array positions match the view(n)/setText(n) indices used in update.
        return new int[]{
                R.id.iv_img,//0
                R.id.tv_title,//1
                R.id.tv_content//2
        };
    }
}
