/*
 * Binds consult entries to rows of the collection-item layout. The four child ids are referred to
 * by position in update, which loads the image and fills in the title, author and formatted
 * publish time.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.app.Activity;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ConsultBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;

public class ConsultAdapter extends SingleTypeAdapter<ConsultBean> {
    public ConsultAdapter(Activity activity) {
        super(activity, R.layout.mine_collect_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.iv_headImg, R.id.tv_itemName, R.id.tv_company, R.id.tv_time
        };
    }

    @Override
    protected void update(int position, ConsultBean item) {
        // When the full image URL is empty, the loader gets an empty string and the next line sets
        // the drawable to null, so the row shows no picture.
        ImageLoaderUtils.loader(StringUtil.isNotEmpty(item.getImageUrlFull()) ? item.getImageUrlFull() : "", (ImageView) view(0));
        if (!StringUtil.isNotEmpty(item.getImageUrlFull())) ((ImageView) view(0)).setImageDrawable(null);
        setText(1, item.getTitle());
        setText(2, item.getAuthor());
        setText(3, Utils.getDateForString2(item.getPubTime()));
    }

}
