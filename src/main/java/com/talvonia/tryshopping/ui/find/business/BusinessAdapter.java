/*
 * Fills each business list row with the item's image, title, author and formatted publish time,
 * using the mine_collect_item row layout.
 */
package com.talvonia.tryshopping.ui.find.business;

import android.app.Activity;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.BusinessBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.Utils;

public class BusinessAdapter extends SingleTypeAdapter<BusinessBean> {

    public BusinessAdapter(Activity activity) {
        super(activity, R.layout.mine_collect_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // Order matters: update reaches these views by index, so position 0 is the image and
        // positions 1 to 3 are the three text views.
        return new int[]{
                R.id.iv_headImg,
                R.id.tv_itemName,
                R.id.tv_company,
                R.id.tv_time,
        };
    }

    @Override
    protected void update(int position, BusinessBean bean) {
        ImageLoaderUtils.loader(bean.getImageUrlFull(), (ImageView) view(0));

        setText(1, bean.getTitle());
        setText(2, bean.getAuthor());
        // The publish time passes through Utils.getDateForString2, which decides the shown format.
        setText(3, Utils.getDateForString2(bean.getPubTime()));
    }

}
