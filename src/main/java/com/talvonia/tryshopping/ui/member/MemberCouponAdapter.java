/*
 * Binds CouponBean rows for a coupon list whose look depends on the fixed type: type 1 is the
 * active list where rows can be selected, type 4 is a greyed list showing used, verified or
 * expired stamps. Selection happens only while isHexiao is true and manualVerification is not "N";
 * each toggle updates isChecked, snList, selectedNum and totalPrice, then sends all of them in a
 * local broadcast to ReceiverConstant.MEMBERCOUPON_RECEIVER. selectedNum, totalPrice and
 * manualVerification are static, so they are shared by every adapter instance and keep their
 * values after an adapter is discarded. Detail expansion is stored on each CouponBean, so it
 * survives rebinding.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.common.SearchGoodsResultNewApiActivity;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberCouponAdapter extends SingleTypeAdapter<CouponBean> {
    private int type;
    private View.OnClickListener btnClick;
    private Activity context;
    public boolean isHexiao;
    /**
     * Selection per list position; case 1 of update unboxes the value, so every bound position
     * needs an entry before the list is shown.
     */
    public Map<Integer, Boolean> isChecked = new HashMap<>();
    public static int selectedNum;//选中的数量
    //----------------------------------------选择收银优惠券--------------------------------------
    public static String manualVerification;//是否手术核销
    public static double totalPrice;//订单可使用的总金额
    /**
     * Serial numbers of the selected coupons, sent with each broadcast.
     */
    private List<String> snList = new ArrayList<>();
    /**
     * One bundle is reused for every broadcast; each send overwrites the same three keys.
     */
    Bundle bundle = new Bundle();//传递数据

    public MemberCouponAdapter(Activity context, int type, View.OnClickListener btnClick) {
        super(context, R.layout.d_listview_member_coupon_item);
        this.type = type;
        this.btnClick = btnClick;
        this.context = context;
    }

    @Override
    protected int[] getChildViewIds() {
        // view(n) and textView(n) index into this array, so the order is fixed: 0 checkbox, 6 row,
        // 8 status stamp, 9 detail toggle, 10 card, 15 tag text, 16 use button, 17 currency sign.
        return new int[]{R.id.iv_shape, R.id.tv_money, R.id.tv_limit, R.id.tv_title, R.id.tv_orderMoney, R.id.tv_date,
                R.id.ll_coupon, R.id.tv_tag, R.id.iv_shape1, R.id.layout_xiangqing, R.id.layout_top, R.id.iv_line, R.id.tv_xiangxi,
                R.id.iv_fenge, R.id.iv_fx,R.id.tv_tagtext,R.id.tv_use,R.id.tv_moneyTip};
    }

    @Override
    protected void update(int position, CouponBean item) {
        ImageView view = (ImageView) view(0);
        ImageView view_rt = (ImageView) view(8);
        ImageView iv_line = (ImageView) view(11);
        CardView cardView = (CardView) view(10);

        //--------------------------是否手术核销-------------------------------

        if(manualVerification!=null&&manualVerification.equalsIgnoreCase("N")){
            view.setVisibility(View.GONE);

        }else{
            view.setVisibility(View.VISIBLE);
        }
        //---------------------------选择面板隐藏和显示(可使用--------------------------------------------------------------------------------
        if (isHexiao) {
            if(manualVerification==null||!manualVerification.equalsIgnoreCase("N")){
                view.setVisibility(View.VISIBLE);
            }
            view(16).setVisibility(View.GONE);
        } else {
            view.setVisibility(View.GONE);
            view(16).setVisibility(View.VISIBLE);
        }
        //--------------------------适用商品--------------------------------------
        view(16).setOnClickListener(new onClick(position,item));
        switch (type) {
            case 1:
                // Without the "member:beUsedCoupon" permission the row gets no click listener, so
                // it can never be selected.
                if(Utils.funs("member:beUsedCoupon"))
                    view(6).setOnClickListener(new onClick(position,item));
                if (isChecked.get(position)) {
                    view.setImageResource(R.mipmap.xuanzekuang_02);
                }else {
                    view.setImageResource(R.mipmap.xuanzekuang_01);
                }
                break;
            // The type is fixed at construction, so a type 4 adapter greys every row and never
            // needs to restore type 1 colours.
            case 4:
                cardView.setCardBackgroundColor(Color.parseColor("#EEEEEE"));// 背景颜色
                view.setVisibility(View.GONE);
                view(16).setVisibility(View.GONE);
                iv_line.setBackgroundResource(R.mipmap.youhuiquan_xuxianhui);
                textView(1).setTextColor(Color.parseColor("#cccccc"));// 价格
                textView(2).setTextColor(Color.parseColor("#cccccc"));// 使用范围
                textView(3).setTextColor(Color.parseColor("#cccccc"));// 标题
                textView(4).setTextColor(Color.parseColor("#cccccc"));// 详情
                textView(5).setTextColor(Color.parseColor("#cccccc"));// 有效期
                textView(7).setBackgroundColor(Color.parseColor("#cccccc"));// 优惠券类型
                textView(12).setTextColor(Color.parseColor("#cccccc"));// 详情文字
                view(13).setBackgroundColor(Color.parseColor("#cccccc"));// 短线
                imageView(14).setImageResource(R.mipmap.shouqihui_);// 详情箭头
                textView(17).setTextColor(Color.parseColor("#cccccc"));// 美元符号

                // Used is checked before verified, and expiry only when neither applies, so a used
                // coupon that has also expired shows the used stamp.
                if (item.getIsUsed() == 1) {    //已使用
                    view_rt.setBackgroundResource(R.mipmap.coupon_ysy);
                } else if (item.getIsUsed() == 2) { //已核销
                    view_rt.setBackgroundResource(R.mipmap.coupon_yhx);
                } else if (item.getIsExpire().equals("Y")) {    //已过期
                    view_rt.setBackgroundResource(R.mipmap.coupon_ygq);
                }

                break;
        }
        view(9).setOnClickListener(new onClick(position,item));
        // Reads the flag stored on the bean by the detail toggle, so a row keeps its expanded
        // state when it scrolls back into view.
        if (item.isShowDetail) {
            view(4).setVisibility(View.VISIBLE);
        } else {
            view(4).setVisibility(View.GONE);
        }
        // Coupon types 2 and 3 clear this limit text again further down.
        setText(2, String.format("满%s元可用", XNumberUtils.formatDoubleX2(item.useLimitAmt)));
        setText(3, item.getTitle());
        setText(4, TextUtils.isEmpty(item.detail) ? "无" : item.detail);
        setText(5, String.format("有效期 %s ~ %s", item.getBeginDate(), item.getEndDate()));
        XTagsTextView xTagsTextView = (XTagsTextView) view(15);

        String xTag="";
        if (item.couponType == 0) {
            xTag = "现金券";
            view(17).setVisibility(View.VISIBLE);
            setText(7, "现金券");
            setText(1, XNumberUtils.formatDoubleX(item.getPrice()));
        } else if(item.couponType == 1){
            xTag = "折扣券";
            view(17).setVisibility(View.GONE);
            setText(7, "折扣券");
            // The span covers the number at 30dp and only the trailing "折" at 18dp: for text of
            // length n, characters 0 to n-2 are large and character n-1 is small.
            SpannableString ss = new SpannableString(XNumberUtils.formatDoubleX2(item.getDiscount())+"折");
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(30, true);//改变文字大小
            AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(18, true);
            ss.setSpan(ass, 0, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(ass1, ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // SpannedString copies the spans into text that can no longer be changed before it is
            // shown.
            setText(1, new SpannedString(ss));
        } else if(item.couponType == 2){
            view(17).setVisibility(View.GONE);
            xTag = "兑换券";
            setText(7, "兑换券");
            setText(1, "兑换");
            setText(2, "");
        } else if(item.couponType == 3){//运费券
            xTag = "运费券";
            setText(7, "运费券");
            setText(2, "");
            view(17).setVisibility(View.VISIBLE);
            setText(1, XNumberUtils.formatDoubleX(item.getPrice()));//现金券和运费券的图标样式一样
        }
        // The single-tag list holds the type label, which is empty for a couponType outside 0 to
        // 3.
        List<String> tags = new ArrayList<>();
        tags.add(xTag);
        switch (type) {
            case 1:
                xTagsTextView.setTextAndTags(tags, R.layout.c_layout_tags_text, item.getTitle());
                xTagsTextView.setTextColor(Color.parseColor("#333333"));
                break;
            case 4:
                xTagsTextView.setTextAndTags(tags, R.layout.c_layout_tags_text_ccc, item.getTitle());
                xTagsTextView.setTextColor(Color.parseColor("#cccccc"));
                break;
        }
    }

    /**
     * One listener per row serves all three clickable views and tells them apart by id; view ids
     * are the same in every row, so comparing against the current row's views works.
     */
    class onClick implements View.OnClickListener{
        private int position;
        private CouponBean item;

        public onClick(int position,CouponBean item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            int vid=v.getId();
            if(vid==view(6).getId()){
                // Taps on the row count only in verification mode with manual verification
                // allowed; otherwise they change nothing and send no broadcast.
                if (!isHexiao) {
                    return;
                }
                L.sdk("---manualVerification="+manualVerification);
                if(manualVerification!=null&&manualVerification.equalsIgnoreCase("N")){
                    return;
                }
                // Selecting adds the coupon's serial and price, deselecting removes them: picking
                // coupons priced 10 and 5 gives selectedNum 2 and totalPrice 15, then dropping the
                // 5 gives 1 and 10.
                if (!isChecked.get(position)) { //不选中状态
                    isChecked.put(position, true);
                    snList.add(item.getSn());
                    selectedNum++;
                    totalPrice +=item.getPrice();
                }else if(isChecked.get(position)){ //选中状态
                    isChecked.put(position, false);
                    snList.remove(item.getSn());
                    totalPrice -=item.getPrice();
                    selectedNum--;
                }
                // The list is redrawn so the checkbox image follows the new isChecked value before
                // listeners receive the totals.
                notifyDataSetChanged();
                bundle.putString("selectedNum", String.valueOf(selectedNum));
                bundle.putString("totalPrice", totalPrice+"");
                bundle.putSerializable("snList", (Serializable) snList);
                Log.e("sn",""+String.valueOf(snList));
                // The broadcast carries the count and total as strings and the serial list as a
                // Serializable.
                AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MEMBERCOUPON_RECEIVER).putExtras(bundle));
            }else if(vid==view(9).getId()){
                if (item.isShowDetail) {
                    item.isShowDetail = false;
                } else {
                    item.isShowDetail = true;
                }
                notifyDataSetChanged();

            }else if(vid==view(16).getId()){
                // The coupon itself is passed to the goods search screen so it can list the goods
                // this coupon applies to.
                Android_API.getInstance(context).startActivitySerializable(context, SearchGoodsResultNewApiActivity.class,false,"TAG_Member_youhuiquan_goods",null,item);
            }
        }

    }
}
