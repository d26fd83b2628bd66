/*
 * Binds a coupon row in an older layout. Type 1 sets the normal card background, type 2 sets a
 * stamp image on the shape view and the alternate card background, and any other type keeps the
 * layout defaults. The texts show the price, issued quantity, title, minimum order amount and a
 * validity range whose dates are formatted through DateTimeUtil.getYYYYMMDD.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class CouponScanAdapter_old extends SingleTypeAdapter<CouponBean> {
	private int type;

	/**
	 * 适配器 显示优惠卷扫码的适配器
	 *
	 * @param activity
	 */
	public CouponScanAdapter_old(Activity activity, int type) {
		super(activity, R.layout.member_coupon_item);
		this.type = type;
	}

	@Override
	protected int[] getChildViewIds() {
		// update reads these views by index; index 6 is the card's background layout.
		return new int[] {
				R.id.iv_shape,
				R.id.tv_money,
				R.id.tv_limit,
				R.id.tv_title,
				R.id.tv_orderMoney,
				R.id.tv_date,
				R.id.rl_bg
		};
	}

	@Override
	protected void update(int position, CouponBean item) {
		ImageView view = (ImageView) view(0);
		RelativeLayout rl_bg = (RelativeLayout) view(6);
		// The shape view is hidden before the type check and is not shown again in this method.
		view.setVisibility(View.GONE);

		if (type == 1) {
			rl_bg.setBackgroundResource(R.mipmap.youhuiquan_bg);
		} else if (type == 2) {
			view.setBackgroundResource(R.mipmap.coupon_yhx);
			rl_bg.setBackgroundResource(R.mipmap.youhuiquan_bg_null);
		}
		setText(1, XNumberUtils.formatDoubleX(item.getPrice()));
		setText(2, String.format("发放数量 %s", item.getQty()));
		setText(3, item.getTitle());
		// The raw useLimitAmt value is inserted as is, while the price goes through
		// XNumberUtils.formatDoubleX.
		setText(4, String.format("用券的最低订单金额 ￥%s", item.getUseLimitAmt()));
		setText(5, String.format("有效期 %s ~ %s", DateTimeUtil.getYYYYMMDD(item.getBeginDate()), DateTimeUtil.getYYYYMMDD(item.getEndDate())));
	}
}
