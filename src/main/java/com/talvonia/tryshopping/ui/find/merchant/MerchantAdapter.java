/*
 * Fills one merchant_item row per MerchantBean with the author's details, post text, image grid,
 * counts and praise state. The praise area is tagged with the post id and given the listener
 * passed in, so the caller handles every row's praise taps with a single listener.
 */
package com.talvonia.tryshopping.ui.find.merchant;

import android.app.Activity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MerchantBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.TimeFormat;

public class MerchantAdapter extends SingleTypeAdapter<MerchantBean> {
    private Activity activity;
    private View.OnClickListener listener;

    public MerchantAdapter(Activity activity, View.OnClickListener listener) {
        super(activity, R.layout.merchant_item);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected int[] getChildViewIds() {
        // The index order here is what update uses in view(i) and setText(i, ...): 0 is the photo,
        // 5 the grid, 8 the praise area and 9 its icon.
        return new int[]{R.id.cover_user_photo, R.id.tv_name, R.id.tv_address, R.id.tv_time, R.id.tv_itemName, R.id.gl_gridLayout, R.id.tv_plCount, R.id.tv_dzCount, R.id.ll_zang, R.id.iv_zan};
    }

    @Override
    protected void update(int position, MerchantBean merchant) {
        ImageLoaderUtils.loader(merchant.getHeadImage(), ((ImageView) view(0)));
        setText(1, merchant.getCreateName());
        setText(2, merchant.getAddress());
        // createDate arrives as a string, is turned into a long and then formatted through
        // FORMAT_1.
        setText(3, TimeFormat.FORMAT_1.apply(DateTimeUtil.string2Long(merchant.getCreateDate())));
        setText(4, merchant.getMcontent());
        GridLayout images = (GridLayout) view(5);
        ImageUtil.setData2Grid(images, merchant.getImages(), activity);
        // The counts are concatenated with "" so they are passed as text.
        setText(6, merchant.getCommentCount() + "");
        setText(7, merchant.getPraiseCount() + "");
        LinearLayout zang = ((LinearLayout) view(8));
        // The tag lets the shared listener read which post's praise area was tapped.
        zang.setTag(merchant.getFid());
        zang.setOnClickListener(listener);
        ImageView zan = (ImageView) view(9);
        // Only the exact value "Y" selects the icon, while null or any other value clears it. Both
        // branches set the state, so a row never keeps an earlier item's value.
        if (merchant.getIsPraise() != null && merchant.getIsPraise().equals("Y")) {
            zan.setSelected(true);
        } else {
            zan.setSelected(false);
        }
    }

}
