/*
 * Draws one TrunGiftItemBean row: image, name, spec, price with a yen sign, quantity, and a choose
 * icon. The icon's state comes from a position-keyed map shared with the owning fragment.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.TrunGiftItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.util.Map;

public class TrunGiftIndexAdapter extends SingleTypeAdapter<TrunGiftItemBean> {

    private Map<Integer, Boolean> isChoose;

    public TrunGiftIndexAdapter(Activity activity, Map<Integer, Boolean> isChoose) {
        super(activity, R.layout.trun_gift_item);
        // Kept by reference, so the fragment's toggles show after notifyDataSetChanged.
        this.isChoose = isChoose;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.iv_headImg,
                R.id.tv_name,
                R.id.tv_spec,
                R.id.tv_price,
                R.id.tv_quantity,
                R.id.iv_choose,
        };
    }


    @Override
    protected void update(int position, TrunGiftItemBean item) {

        if (StringUtil.isNotEmpty(item.getHeadImageFull())) {
            ImageLoaderUtils.loaderAvatar(item.getHeadImageFull(), ((ImageView) view(0)));
        } else {
            ImageLoaderUtils.clear((ImageView) view(0));
        }
        setText(1, item.getItemName());
        setText(2, item.getSpecName());
        // The price is joined without formatting: 12.5 shows as ¥12.5.
        setText(3, "¥" + item.getDealPrice());
        setText(4, XNumberUtils.formatDoubleX(item.getQuantity()));
        // The map must hold an entry for every position. TrunGiftIndexFragment fills all of them
        // with false before setData.
        if (isChoose.get(position)) {
            imageView(5).setImageResource(R.mipmap.d_xuanzhong);
        } else {
            imageView(5).setImageResource(R.mipmap.select_weixuanzhong);
        }
    }
}
