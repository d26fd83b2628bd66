/*
 * Renders each CouponBean as a coupon_item row showing price, issued quantity, title, minimum
 * order amount and validity range. The shape image carries the bean in its tag for whichever click
 * listener was passed in.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class CouponAdapter extends SingleTypeAdapter<CouponBean> {
    private String ing;
    private Activity activity;
    private View.OnClickListener shape;

    /**
     * With this constructor shape stays null, so each row's shape image gets a null click
     * listener.
     */
    public CouponAdapter(Activity activity, String ig) {
        super(activity, R.layout.coupon_item);
        this.ing = ig;
        this.activity = activity;
    }

    public CouponAdapter(Activity activity,String ing, View.OnClickListener shape) {
        super(activity, R.layout.coupon_item);
        this.ing = ing;
        this.shape = shape;
        this.shape = shape;
    }

    @Override
    protected int[] getChildViewIds() {
        // The order of this array sets the indexes used in update: 0 is iv_shape, 1 is tv_money,
        // and so on up to 5 for tv_date.
        return new int[]{R.id.iv_shape, R.id.tv_money, R.id.tv_limit, R.id.tv_title, R.id.tv_orderMoney, R.id.tv_date};
    }

    @Override
    protected void update(int position, CouponBean item) {
        ImageView view = view(0);
        // One listener serves every row, so the tag is how it tells which coupon was tapped.
        view.setTag(item);
        view.setOnClickListener(shape);
        setText(1, XNumberUtils.formatDoubleX(item.getPrice()));
        setText(2, String.format("发放数量 %s", item.getQty()));
        setText(3, item.getTitle());
        setText(4, String.format("用券的最低订单金额 ￥%s", item.getUseLimitAmt()));
        // Both dates go through DateTimeUtil.getYYYYMMDD, joined by " ~ " after the validity
        // label.
        setText(5, String.format("有效期 %s ~ %s", DateTimeUtil.getYYYYMMDD(item.getBeginDate()), DateTimeUtil.getYYYYMMDD(item.getEndDate())));
    }
}
