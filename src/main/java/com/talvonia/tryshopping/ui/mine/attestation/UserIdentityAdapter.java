/*
 * Draws each identity row: the icon image, the type name, and a check icon picked from
 * SelectIdFragment.isChecked at the row's position. The rows therefore follow the selection state
 * kept by the fragment.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.UserIdentityBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;

public class UserIdentityAdapter extends SingleTypeAdapter<UserIdentityBean> {
    public UserIdentityAdapter(Activity activity) {
        super(activity, R.layout.useridentity_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.iv_img, R.id.tv_userTypeName, R.id.iv_slc};
    }


    @Override
    protected void update(int position, UserIdentityBean item) {
        // An empty URL is passed when there is none, and the drawable is then cleared so a reused
        // row does not keep an earlier item's icon.
        ImageLoaderUtils.loader(StringUtil.isNotEmpty(item.getImageUrl()) ? item.getImageUrl() : "", imageView(0));
        if (!StringUtil.isNotEmpty(item.getImageUrl())) imageView(0).setImageDrawable(null);
        textView(1).setText(item.getUserTypeName());
        // Requires an entry for every position; the fragment sets them all to false when the list
        // loads.
        if (SelectIdFragment.isChecked.get(position)) {
            imageView(2).setImageResource(R.mipmap.d_xuanzhong);
        } else {
            imageView(2).setImageResource(R.mipmap.select_weixuanzhong);
        }
    }

}
