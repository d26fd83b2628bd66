/*
 * Fills each row of the member activity list with the activity's image, its name and a formatted
 * join time. The image is sized from the screen width in every update.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ActivityItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

/**
 * 会员参与活动摘取的适配器
 */
public class SalesAdapter extends SingleTypeAdapter<ActivityItemBean> {

    public SalesAdapter(Activity activity) {
        super(activity, R.layout.member_act_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // The order of these ids sets the indexes used in update: 0 is the image, 1 is the name
        // and 2 is the time.
        return new int[]{
                R.id.iv_img,
                R.id.tv_itemName,
                R.id.tv_jxs
        };
    }

    @Override
    protected void update(int position, ActivityItemBean item) {
        ImageView iv_img = (ImageView) view(0);
        ImageLoaderUtils.loader(item.getImageUrlFull(), iv_img);

        // image height is 0.43 of the screen width
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(), (int) (DisplayUtil.getScreenWidth() * 0.43));
        // Replaces the image's layout params on every row update. For example, a 1080-pixel-wide
        // screen gives a height of (int)(1080 × 0.43) = 464.
        iv_img.setLayoutParams(params);

        setText(1, item.getActName());
        // The join time is turned into an hour-and-minute text by getHourMinter.
        setText(2, DateTimeUtil.getHourMinter(item.getJoinTime()));
    }
}
