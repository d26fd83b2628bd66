/*
 * Binds each consult comment to a list row. The child view ids are declared once, and update
 * refers to them by position in that order to load the avatar and fill in the name, formatted time
 * and content.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.app.Activity;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ConsultCommentBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.TimeFormat;

public class CommentAdapter extends SingleTypeAdapter<ConsultCommentBean> {
    public CommentAdapter(Activity activity) {
        super(activity, R.layout.consult_comment_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // Order matters here: update uses indexes 0 to 3 to mean these positions, so any
        // reordering must be repeated there.
        return new int[]{
                R.id.iv_headImg,
                R.id.tv_itemName,
                R.id.tv_time,
                R.id.tv_content,
        };
    }

    @Override
    protected void update(int position, ConsultCommentBean item) {
        ImageLoaderUtils.loader(item.getHeadImage(), (ImageView) view(0));
        setText(1, item.getCreatorName());
        // DateTimeUtil turns the creation-time string into a long, which is boxed and then
        // rendered by TimeFormat.FORMAT_1.
        setText(2, TimeFormat.FORMAT_1.apply(Long.valueOf(DateTimeUtil.string2Long(item.getCreateTime()))));
        setText(3, item.getContent());
    }
}
