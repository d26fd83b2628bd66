/*
 * Binds each BuyNeedItemBean to one row of the buy-need list: the poster's avatar, name, location
 * and post time, a rich-text line with type and amount, a pair of status labels and a grid of
 * attached images. Child views are looked up by their position in getChildViewIds, so every
 * view(n) and setText(n) in update depends on that array's order. Only rows whose status is "N"
 * get the shared click listener on the action label, with the item stored as the label's tag so
 * the listener can read it back.
 */
package com.talvonia.tryshopping.ui.manage.buyneed;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.BuyNeedItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.TimeFormat;

public class BuyNeedAdapter extends SingleTypeAdapter<BuyNeedItemBean> {

	private FragmentManager fm;
	private Activity activity;
	private View.OnClickListener listener;

	public BuyNeedAdapter(Activity activity, FragmentManager fm, View.OnClickListener listener) {
		super(activity, R.layout.common_buy_need_item);
		this.fm = fm;
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	protected int[] getChildViewIds() {
		// Position in this array is the index used by view(n) and setText(n): 0 is the avatar, 5
		// and 6 the two status labels, 8 the image grid.
		return new int[]{R.id.cover_user_photo, R.id.tv_name, R.id.tv_address, R.id.tv_time, R.id.tv_detail, R.id.tv_yiBaojia, R.id.tv_quBaojia, R.id.root_view, R.id.gl_gridLayout};
	}

	@Override
	protected void update(int position, BuyNeedItemBean item) {
		ImageView imageView = (ImageView) view(0);
		ImageLoaderUtils.loader(item.getMemberInfo().getHeadImageUrlFull(), imageView);
		setText(1, item.getMemberInfo().getUserName());
		// Removes every occurrence of one fixed character from the province name and another from
		// the city name, then joins the two with no separator.
		setText(2, item.getMemberInfo().getProvinceName().replace("省", "") + item.getMemberInfo().getCityName().replace("市", ""));
		setText(3, TimeFormat.FORMAT_1.apply(DateTimeUtil.string2Long(item.getTime())));
		setText(4, Html.fromHtml("求购类别&nbsp;&nbsp;" + item.getType() + "&nbsp;&nbsp;" + "<font color='#029499'>￥" + item.getAmt() + "</font>" + "左右"));
		TextView textView = (TextView) view(6);
		TextView isFinish = (TextView) view(5);
		// getStatus must not be null here, because equals is called on it; a status outside these
		// five values leaves both labels unchanged.
		if (item.getStatus().equals("N")) {
			StatusConstant.getBuyNeedStatus(textView, isFinish, "N");
			// The tag lets the fragment's listener recover the item behind the tapped label.
			textView.setTag(item);
			textView.setOnClickListener(listener);
		} else if (item.getStatus().equals("Y")) {
			StatusConstant.getBuyNeedStatus(textView, isFinish, "Y");
		} else if (item.getStatus().equals("C")) {
			StatusConstant.getBuyNeedStatus(textView, isFinish, "C");
		} else if (item.getStatus().equals("A")) {
			StatusConstant.getBuyNeedStatus(textView, isFinish, "A");
		} else if (item.getStatus().equals("E")) {
			StatusConstant.getBuyNeedStatus(textView, isFinish, "E");
		}
		GridLayout gridLayout = (GridLayout) view(8);
		ImageUtil.setData2Grid(gridLayout, ImageUtil.getImageFullBean2(item.getImageList()), activity);
	}

}
