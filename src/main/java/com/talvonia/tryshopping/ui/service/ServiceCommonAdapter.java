/*
 * Shows one row per service entry in a list, filling the head image, title, intro, a grid of tag
 * labels and, for some business types, a distance line. The business type is fixed when the
 * adapter is built and decides whether the location text is written or cleared. Each update
 * rebuilds the label grid from the item's tag list.
 */
package com.talvonia.tryshopping.ui.service;

import android.app.Activity;
import android.text.Html;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.ServiceCommonBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;

/**
 * Row adapter whose row layout is service_common_item; the type passed in selects how the location
 * text is handled.
 */
public class ServiceCommonAdapter extends SingleTypeAdapter<ServiceCommonBean> {

	/**
	 * 经营类型：finance-金融服务  logistics-物流配送 food-美食外卖 handy-便民服务
	 */
	private String type;
	private Activity activity;
	private FragmentManager fragmentManager;

	public ServiceCommonAdapter(Activity activity, FragmentManager fragmentManager, String type) {
		super(activity, R.layout.service_common_item);
		this.activity = activity;
		this.fragmentManager = fragmentManager;
		this.type = type;
	}

	@Override
	protected int[] getChildViewIds() {
		// update reaches views by their position in this array: 0 is the head image, 3 the label
		// grid and 5 the location text, so reordering the ids changes which view each index hits.
		return new int[]{
				R.id.iv_headImg,
				R.id.tv_itemName,
				R.id.tv_intro,
				R.id.gl_gridLayout,
				R.id.content,
				R.id.tv_location
		};
	}

	@Override
	protected void update(int position, ServiceCommonBean item) {
		ImageLoaderUtils.loader(item.getImageUrl(), (ImageView) view(0));
		setText(1, item.getTitle());
		setText(2, item.getIntro());

		//标签，gridLayout
		GridLayout gl = ((GridLayout) view(3));
		// Clears labels left from an earlier update of the same row; without it a second update
		// would add its labels after the old ones.
		gl.removeAllViews();
		for (Labels labels : item.getTagList()) {
			// Inflated with no parent, so the layout params are set by hand below.
			LinearLayout labelItemView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.service_label_item, null);
			TextView label = (TextView) labelItemView.findViewById(R.id.tv_labelname);


			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			// An 8dp right margin spaces the labels apart; the label also gets 4dp padding on each
			// side and 2dp above and below.
			lp.setMargins(0, 0, DisplayUtil.dip2px(8f), 0);

			label.setPadding(DisplayUtil.dip2px(4f), DisplayUtil.dip2px(2f), DisplayUtil.dip2px(4f), DisplayUtil.dip2px(2f));
			label.setLayoutParams(lp);

			label.setText(labels.getContent());
			gl.addView(labelItemView);
		}

		// The distance is shown only for "food" or "handy", compared case-sensitively; for
		// example, a distance of 1.2 becomes "距您1.2km", with the number in grey. An empty type
		// clears the text.
		if (StringUtil.isNotEmpty(type)) {
			if (type.equals("food") || type.equals("handy")) {
				setText(5, Html.fromHtml("距您<font color='#666666'>" + item.getDistance() + "</font>km"));
			}
		} else {
			setText(5, "");
		}

	}

}
