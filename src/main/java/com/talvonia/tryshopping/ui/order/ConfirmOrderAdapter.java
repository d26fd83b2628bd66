/*
 * Binds each ConfirmOrderItemBean to a common_product_item row showing its image, code with name,
 * spec, quantity and deal price. update addresses child views by their position in
 * getChildViewIds, so index 0 is iv_img and index 4 is tv_price.
 */
package com.talvonia.tryshopping.ui.order;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ConfirmOrderItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

/**
 * 确认下单商品清单适配器
 */
public class ConfirmOrderAdapter extends SingleTypeAdapter<ConfirmOrderItemBean> {

	public ConfirmOrderAdapter(Activity activity) {
		super(activity, R.layout.common_product_item);
	}

	@Override
	protected int[] getChildViewIds() {
		return new int[] { R.id.iv_img, R.id.tv_name, R.id.tv_spec, R.id.tv_number, R.id.tv_price };
	}

	@Override
	protected void update(int position, ConfirmOrderItemBean item) {
		ImageLoaderUtils.loader(item.getHeadImageFull(), imageView(0));
		// Code and name are joined with no separator, so "A01" and "Chair" show as "A01Chair".
		setText(1, item.getItemCode() +  item.getItemName());
		setText(2, item.getSpecName());
		setText(3, "" + item.getQuantity());
		setText(4, "" + item.getDealPrice());
	}
}
