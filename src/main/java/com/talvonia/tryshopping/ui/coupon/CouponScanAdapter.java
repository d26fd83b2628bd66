/*
 * Fills each row of the coupon scan list from a CouponBean, and a type given at construction
 * switches the look. Type 4 greys out the texts, card and icons and shows a status stamp, while
 * type 1 keeps the tagged title in dark text. The value line, the tag and the limit line depend on
 * couponType: cash, discount or exchange. Tapping the detail area flips the bean's isShowDetail
 * flag and redraws the list, so the expanded state lives in the data items and not in the reused
 * views.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;

import java.util.ArrayList;
import java.util.List;

public class CouponScanAdapter extends SingleTypeAdapter<CouponBean> {
	/**
	 * Only 1 and 4 change the look in update; with any other value the tagged title view gets no
	 * text set here.
	 */
	private int type;

	/**
	 * 适配器 显示优惠卷扫码的适配器
	 * 
	 * @param activity
	 */
	public CouponScanAdapter(Activity activity, int type) {
		super(activity, R.layout.d_listview_member_coupon_item);
		this.type = type;
	}

	@Override
	protected int[] getChildViewIds() {
		// The order matters, because update reads these views by index: for example, 8 is the
		// corner stamp image, 9 the detail tap area and 15 the tagged title view.
		return new int[] {
				R.id.iv_shape,
				R.id.tv_money,
				R.id.tv_limit,
				R.id.tv_title,
				R.id.tv_orderMoney,
				R.id.tv_date,
				R.id.ll_coupon,
				R.id.tv_tag,
				R.id.iv_shape1,
				R.id.layout_xiangqing,
				R.id.layout_top,
				R.id.iv_line,
				R.id.tv_xiangxi,
				R.id.iv_fenge,
				R.id.iv_fx,
				R.id.tv_tagtext
		};
	}

	@Override
	protected void update(int position, CouponBean item) {
		ImageView view = (ImageView) view(0);
		ImageView view_rt = (ImageView) view(8);
		ImageView iv_line = (ImageView) view(11);
		CardView cardView=(CardView)view(10);
		view.setVisibility(View.GONE);

		if (type == 4) {
			cardView.setCardBackgroundColor(Color.parseColor("#EEEEEE"));
			view.setVisibility(View.GONE);
			iv_line.setBackgroundResource(R.mipmap.youhuiquan_xuxianhui);
			textView(1).setTextColor(Color.parseColor("#cccccc"));
			textView(2).setTextColor(Color.parseColor("#cccccc"));
			textView(3).setTextColor(Color.parseColor("#cccccc"));
			textView(4).setTextColor(Color.parseColor("#cccccc"));
			textView(5).setTextColor(Color.parseColor("#cccccc"));
			textView(7).setBackgroundColor(Color.parseColor("#cccccc"));
			textView(12).setTextColor(Color.parseColor("#cccccc"));
			view(13).setBackgroundColor(Color.parseColor("#cccccc"));
			imageView(14).setImageResource(R.mipmap.shouqihui_);
			// The stamp is cleared first because rows are reused; without it a reused row could
			// keep another coupon's stamp.
			view_rt.setBackgroundResource(0);
			// isUsed 1, isUsed 2 and an isExpire of "Y" each pick a different stamp, checked in
			// that order, so an item with isUsed 1 that is also expired shows only the first
			// stamp.
			if (item.getIsUsed() == 1) {
				view_rt.setBackgroundResource(R.mipmap.coupon_ysy);
			} else if (item.getIsUsed() == 2) {
				view_rt.setBackgroundResource(R.mipmap.coupon_yhx);
			}else if (item.getIsExpire().equals("Y")) {
				view_rt.setBackgroundResource(R.mipmap.coupon_ygq);
			}
		}

		// A new listener per bind captures this row's item, so the toggle acts on the coupon
		// currently shown in the row.
		view(9).setOnClickListener(new onClick(position, item));
		if (item.isShowDetail) {
			view(4).setVisibility(View.VISIBLE);
		} else {
			view(4).setVisibility(View.GONE);
		}
		// Set before the couponType branch, which clears it again for exchange coupons (type 2).
		setText(2, String.format("满%s可用", XNumberUtils.formatDoubleX2(item.useLimitAmt)));

		setText(3, item.getTitle());
		setText(4, TextUtils.isEmpty(item.detail) ? "" : item.detail);

		// A date type of FixedDays, ignoring case, shows a day count such as "有效期 30天"; any other
		// value shows the begin and end dates.
		if ("FixedDays".equalsIgnoreCase(item.dateTypeCode)) {
			setText(5, "有效期 " + item.days + "天");
		} else {
			setText(5, String.format("有效期 %s ~ %s", item.getBeginDate(), item.getEndDate()));
		}
        XTagsTextView xTagsTextView = (XTagsTextView) view(15);
        String xTag = "";
		if (item.couponType == 0) {
			xTag = "现金券";
			setText(7, "现金券");
			setText(1, "¥" + XNumberUtils.formatDoubleX(item.getPrice()));
		} else if (item.couponType == 1) {
			xTag = "折扣券";
			setText(7, "折扣券");
			// For a text of n characters, the first n-1 (the number) get 30 dp and the last
			// character gets 18 dp; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
			SpannableString ss = new SpannableString(XNumberUtils.formatDoubleX2(item.getDiscount()) + "折");
			AbsoluteSizeSpan ass30 = new AbsoluteSizeSpan(30, true);
			AbsoluteSizeSpan ass18 = new AbsoluteSizeSpan(18, true);
			ss.setSpan(ass30, 0, ss.length() - 1, 33);
			ss.setSpan(ass18, ss.length()-1, ss.length(), 33);
			setText(1, new SpannedString(ss));
		} else if (item.couponType == 2) {
			xTag = "兑换券";
			setText(7, "兑换券");
			setText(1, "兑换");
			setText(2, "");
		}
        // If couponType is none of 0, 1 or 2, the tag list holds one empty string.
        List<String> tags = new ArrayList<>();
        tags.add(xTag);
        switch (type){
			case 1:
				xTagsTextView.setTextAndTags(tags,R.layout.c_layout_tags_text,item.getTitle());
				xTagsTextView.setTextColor(Color.parseColor("#333333"));
				break;

			case 4:
				xTagsTextView.setTextAndTags(tags,R.layout.c_layout_tags_text_ccc,item.getTitle());
				xTagsTextView.setTextColor(Color.parseColor("#cccccc"));
				break;
        }
	}

	class onClick implements View.OnClickListener {
		private CouponBean item;
		private int position;

		public onClick(int pos, CouponBean item) {
			this.position = pos;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			int vid = v.getId();
			// Only clicks on the detail area toggle the flag; notifyDataSetChanged then rebinds
			// the rows, and update shows or hides the detail text from it.
			if (vid == view(9).getId()) {
				if (item.isShowDetail) {
					item.isShowDetail = false;
				} else {
					item.isShowDetail = true;
				}
				CouponScanAdapter.this.notifyDataSetChanged();
			}

		}
	}

}
