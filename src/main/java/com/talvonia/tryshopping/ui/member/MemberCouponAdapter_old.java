/*
 * Binds each CouponBean into a coupon row and, for usable coupons, lets the user tap rows to
 * select them. List type 1 shows a check mark from the static isChecked map. List type 4 greys the
 * row and stamps it used, redeemed or expired. Each tap toggles that position's entry, updates the
 * static selectedNum and totalPrice counters and this adapter's list of serial numbers. It then
 * sends all three in a local MEMBERCOUPON_RECEIVER broadcast for the host screen to show. Child
 * views are addressed by their index in getChildViewIds.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberCouponAdapter_old extends SingleTypeAdapter<CouponBean> {
    /**
     * Keyed by list position and shared by every instance; for type 1 the entry is unboxed on each
     * bind and tap, so every visible position must already have an entry.
     */
    public static Map<Integer, Boolean> isChecked = new HashMap<Integer, Boolean>();
    //选中的商品种类
    public static int selectedNum;
    //合计金额
    public static double totalPrice;
    private View.OnClickListener shape;
    private int type;
    private Context context;
    /**
     * Serial numbers of the selected coupons in selection order; the broadcast carries this same
     * list object.
     */
    private List<String> snList = new ArrayList<>();

    /**
     * One Bundle is reused for every broadcast, so each send overwrites the same three keys.
     */
    Bundle bundle = new Bundle();

    public MemberCouponAdapter_old(Activity activity,int type,View.OnClickListener shape) {
        super(activity, R.layout.member_coupon_item);
        this.type = type;
        this.shape = shape;
        context = activity;
    }

    @Override
    protected int[] getChildViewIds() {
        // Each id's position in this array is the index that update passes to view, imageView,
        // textView and setText, as the trailing index comments show, so reordering or inserting
        // ids shifts every later index.
        return new int[]{
                R.id.iv_shape//0--形状
                , R.id.tv_money//1--面值
                , R.id.tv_limit//2--条件限制
                , R.id.tv_title//3--标题
                , R.id.tv_orderMoney//4--备注
                , R.id.tv_date//5--期限
                , R.id.rl_bg//6--背景
                , R.id.ll_coupon//7--点击
                , R.id.rl_left
                , R.id.rl_right
                , R.id.tv_tag
        };


    }

    @Override
    protected void update(int position, CouponBean item) {

        ImageView view = imageView(0);
        RelativeLayout rl_bg = (RelativeLayout) view(6);
        // The bound bean is kept on the check-mark image under tag_2.
        view.setTag(R.id.tag_2, item);
        // Only types 1 and 4 get extra styling; any other type gets just the shared texts set
        // below.
        switch (type) {
            case 1://1-可使用
                rl_bg.setBackgroundResource(R.mipmap.youhuiquan_bg);
                // Without this permission no click listener is attached, so rows cannot be
                // selected.
                if (Utils.funs("member:beUsedCoupon")) {
                    linearLayout(7).setOnClickListener(new onClick(position,item));
                }
                // Re-read on every bind so that a recycled row shows the mark for its own position
                // rather than the previous one.
                if (isChecked.get(position)) {
                    view.setVisibility(View.VISIBLE);
                    view.setImageResource(R.mipmap.gouxuan_red);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            case 4://已使用
                //背景
                view(8).setBackgroundColor(context.getResources().getColor(R.color.text_d6));
                view(9).setBackgroundColor(context.getResources().getColor(R.color.text_CCC));

                // Stamps are tried in order: isUsed 1, then isUsed 2, then expired "Y"; if none
                // matches, no stamp is set here.
                if (item.getIsUsed() == 1)//已使用
                    view.setBackgroundResource(R.mipmap.coupon_ysy);
                else if (item.getIsUsed() == 2)//已核销
                    view.setBackgroundResource(R.mipmap.coupon_yhx);
                else if (item.getIsExpire().equals("Y"))
                    view.setBackgroundResource(R.mipmap.coupon_ygq);//已过期

                break;
        }

        // Set for every coupon type; exchange coupons (type 2) blank it again further down.
        setText(2, String.format("满%s可用", XNumberUtils.formatDoubleX2(item.useLimitAmt)));
        setText(3, item.getTitle());
        setText(4, item.detail);
        setText(5, String.format("有效期 %s ~ %s", item.getBeginDate(), item.getEndDate()));

        if (item.couponType == 0) {//优惠券
            setText(10, "优惠券");
            setText(1, XNumberUtils.formatDoubleX(item.getPrice()));
            textView(1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (item.couponType == 1) {//折扣券
            setText(10, "折扣券");
            // The trailing 折 is the last character, so for a string such as "8.5折" (length 4) the
            // 30 dip span covers indexes 0 to 3 and the 18 dip span covers 3 to 4.
            SpannableString ss = new SpannableString(XNumberUtils.formatDoubleX2(item.getDiscount()) + "折");
            AbsoluteSizeSpan ass30 = new AbsoluteSizeSpan(30, true);
            AbsoluteSizeSpan ass18 = new AbsoluteSizeSpan(18, true);
            ss.setSpan(ass30, 0, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(ass18, ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(1, new SpannedString(ss));
            textView(1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (item.couponType == 2) {//兑换券
            setText(10, "兑换券");
            setText(1, "兑换");
            textView(1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            setText(2, "");
        }
    }
    /**
     * A new listener per bind captures that row's position and bean, so a tap always toggles the
     * item bound at the time.
     */
    class onClick implements View.OnClickListener{
        private int position;
        private CouponBean item;

        public onClick(int position, CouponBean item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            int id=v.getId();
            if (id == linearLayout(7).getId()){
                // Toggle example: selecting coupons priced 10 and 5 gives selectedNum 2 and
                // totalPrice 15.0; deselecting the 10 one gives 1 and 5.0, and removes the first
                // matching serial from snList.
                if (!isChecked.get(position)) {//选中
                    isChecked.put(position, true);
                    snList.add(item.getSn());
                    imageView(0).setVisibility(View.VISIBLE);//选择图片
                    selectedNum++;
                    totalPrice += item.getPrice();
                } else if (isChecked.get(position)) {//取消选中
                    isChecked.put(position, false);
                    imageView(0).setVisibility(View.GONE);//选择图片
                    snList.remove(item.getSn());//取消则移除
                    totalPrice -= item.getPrice();
                    selectedNum--;
                }
                // Rebinds all rows so the check marks follow the updated isChecked map.
                notifyDataSetChanged();
                // Counts are sent as strings; a double concatenates as, for example, "15.0", and
                // the receiver shows that text as is.
                bundle.putString("selectedNum", selectedNum + "");
                bundle.putString("totalPrice", totalPrice + "");
                bundle.putSerializable("snList", (Serializable) snList);
                Log.e("sn", "" + snList);
                // The host fragment's MemberCouponReceiver listens for this action to update its
                // bottom bar and take over snList.
                AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MEMBERCOUPON_RECEIVER).putExtras(bundle));
            }
        }
    }
}
