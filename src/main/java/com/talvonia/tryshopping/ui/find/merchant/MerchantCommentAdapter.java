/*
 * Renders each CommentBean into a consult_comment_item row showing the head image, user name,
 * comment date and text. The ids in getChildViewIds are indexed 0 to 3 in that order, matching
 * view(0) and setText(1..3) in update.
 */
package com.talvonia.tryshopping.ui.find.merchant;

import android.app.Activity;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommentBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class MerchantCommentAdapter extends SingleTypeAdapter<CommentBean> {

    public MerchantCommentAdapter(Activity activity) {
        super(activity, R.layout.consult_comment_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.iv_headImg, R.id.tv_itemName, R.id.tv_time, R.id.tv_content};
    }

    @Override
    protected void update(int position, CommentBean item) {
        ImageLoaderUtils.loader(item.getHeadImage(), (ImageView) view(0));

        setText(1, item.getUserName());
        setText(2, item.getcDate());
        setText(3, item.getContent());

    }
}
