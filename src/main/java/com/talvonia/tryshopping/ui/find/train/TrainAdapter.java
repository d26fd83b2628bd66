/*
 * Binds each TrainBean to one row of the mine_collect_item layout, filling that layout's image and
 * three text views.
 */
package com.talvonia.tryshopping.ui.find.train;

import android.app.Activity;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.TrainBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.Utils;

public class TrainAdapter extends SingleTypeAdapter<TrainBean> {
	public TrainAdapter(Activity activity) {
		super(activity, R.layout.mine_collect_item);
	}

	@Override
	protected int[] getChildViewIds() {
		// This order sets the indices used in update: 0 is the image, 1 the title, 2 the author
		// and 3 the formatted publish time.
		return new int[]{R.id.iv_headImg, R.id.tv_itemName, R.id.tv_company, R.id.tv_time};
	}

	@Override
	protected void update(int position, TrainBean item) {
		// view(0) is the ImageView listed first in getChildViewIds, so this cast holds only while
		// that order is kept.
		ImageLoaderUtils.loader(item.getImageUrlFull(), (ImageView) view(0));
		setText(1, item.getTitle());
		setText(2, item.getAuthor());
		setText(3, Utils.getDateForString2(item.getPubTime()));
	}
}
