/*
 * Row adapter for the goods source list. Each row shows an image, title, intro, a grid of label
 * chips built from the item's tag list, and the publish time formatted as a date. Rows are
 * recycled, so update rebuilds the label grid from scratch every time instead of appending to it.
 */
package com.talvonia.tryshopping.ui.find.source_of_goods;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.SourceProductBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class SourceAdapter extends SingleTypeAdapter<SourceProductBean> {
    private Activity activity;
    private FragmentManager fragmentManager;

    public SourceAdapter(Activity activity, FragmentManager fragmentManager) {
        super(activity, R.layout.service_common_item_2);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected int[] getChildViewIds() {
        // The order of these ids fixes the indexes used in update: 0 image, 1 title, 2 intro, 3
        // label grid, 5 time. Index 4 is listed but not set here.
        return new int[]{R.id.iv_headImg, R.id.tv_itemName, R.id.tv_intro, R.id.gl_gridLayout, R.id.content, R.id.tv_time};
    }

    @Override
    protected void update(int position, SourceProductBean item) {
        ImageLoaderUtils.loader(item.getImageUrl(), imageView(0));
        setText(1, item.getTitle());
        setText(2, item.getIntro());
        GridLayout layout = (GridLayout) view(3);
        // Clearing first matters because a recycled row still holds the labels of the item it
        // showed before.
        layout.removeAllViews();

        LinearLayout linearLayout;
        // One label view is inflated per tag, added in list order.
        for (Labels labels : item.getTagList()) {
            // Inflating with a null parent drops the root's XML layout params; the GridLayout
            // gives the added view its own defaults.
            linearLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.service_label_item, null);
            TextView textView = (TextView) linearLayout.findViewById(R.id.tv_labelname);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The 8 dp right margin is the gap between labels. The text gets 4 dp horizontal and 2
            // dp vertical padding, all converted to pixels.
            layoutParams.setMargins(0, 0, DisplayUtil.dip2px(8), 0);
            textView.setPadding(DisplayUtil.dip2px(4), DisplayUtil.dip2px(2), DisplayUtil.dip2px(4), DisplayUtil.dip2px(2));
            textView.setLayoutParams(layoutParams);
            textView.setText(labels.getContent());
            layout.addView(linearLayout);
        }

        // The publish time is shown as a date only, as formatted by DateTimeUtil.getYYYYMMDD.
        setText(5, DateTimeUtil.getYYYYMMDD(item.getPubTime()));
    }
}
