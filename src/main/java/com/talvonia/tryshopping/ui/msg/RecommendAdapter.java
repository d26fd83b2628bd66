/*
 * Binds RecommendBean rows to recommend_item_layout: an image loaded from its URL, the title and
 * the creation date formatted with FORMAT_1.
 */
package com.talvonia.tryshopping.ui.msg;

import android.content.Context;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.RecommendBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.TimeFormat;
import com.talvonia.tryshopping.widgets.ScaleImageView;

public class RecommendAdapter extends SingleTypeAdapter<RecommendBean> {
    public RecommendAdapter(Context ctx) {
        super(ctx, R.layout.recommend_item_layout);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.iv_img,
                R.id.tv_title,
                R.id.tv_date
        };
    }

    @Override
    protected View initialize(View view) {
        View v = super.initialize(view);
        ((ScaleImageView) view(0)).setScale(0.46f);
        return v;
    }

    @Override
    protected void update(int position, RecommendBean item) {
        // Recycled rows reload their image on every bind, so a row never keeps the previous item's
        // picture.
        ImageLoaderUtils.loader(item.getImageUrl(), imageView(0));
        setText(1, item.getInfoTitle());
        setText(2, TimeFormat.fixTime(item.getCreateDate(), TimeFormat.FORMAT_1));
    }
}
