/*
 * Lists the coupons returned by couponListForDinghuo and lets the user select or unselect them on
 * the server. update fetches coupons into the shared list that the adapter draws. Each row tap
 * calls selectCouponForDinghuo or unSelectCouponForDinghuo and, on success, calls update again, so
 * the checkbox state shown always comes from the server's reply. Leaving by the back key or the OK
 * button sends a broadcast before the activity finishes.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Bean_Data_coupon_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_couponList_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan.Bean_Coupons;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectDinghuoYHQActivity extends XBaseRecyclerViewActivity{
    /**
     * Backing list shared by the adapter and the network callback; update replaces its contents in
     * place, so the adapter built in getRecyclerViewAdapter keeps pointing at the same object.
     */
    List<Bean_Data_coupon_dinghuo> list=new ArrayList();
    Bean_Coupons preCoupons;

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择优惠券");

        // The OK button gets this activity as its listener directly, since
        // getOnClickListenerViewIds registers no ids.
        View bottombar= api.getView(activity, R.layout.c_button_ok);
        bottombar.setPadding(0, api.dp2px(10),0,0);
        bottombar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottombar);

        recyclerview.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void update() {
        setSwipeRefreshLayoutIsRefreshing(true);
        // The request takes only the activity, so both the coupon set and each row's isSel value
        // come from the server.
        apii.couponListForDinghuo(activity, new XResponseListener2<Response_couponList_dinghuo>() {
            @Override
            public void succeed(Response_couponList_dinghuo response_couponList_dinghuo, Map<String, String> map) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Clearing before the null check means a reply with null data leaves the list
                // empty instead of showing the previous coupons.
                list.clear();
                List<Bean_Data_coupon_dinghuo> beans=response_couponList_dinghuo.data;
                if(beans!=null){
                    list.addAll(beans);
                }
                // Rebinds every row from the new contents.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void failed(String s, String s1) {
                // The failure path clears the refresh flag set above, like the select and
                // unselect failures.
                hideLoad();
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(s1);
            }
        });

    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // layout_xiangqing is the one child id passed to the adapter; in onItemClick a click on it
        // toggles the details, and any other clicked view falls to the selection branch.
        X1Adapter_RecyclerView_addHeaderFooter adapter=new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_member_coupon_item, new int[]{R.id.layout_xiangqing},
                new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                        final Bean_Data_coupon_dinghuo item = list.get(position);
                        if(view.getId()==R.id.layout_xiangqing){
                            // Detail visibility is local view state only; no request is sent for
                            // it.
                            item.isShowDetail=!item.isShowDetail;
                            SelectDinghuoYHQActivity.this.adapter.notifyDataSetChanged();
                        }else{

                            // An isSel of 0 means unselected, so the tap selects; any other value
                            // unselects. isSel is not changed locally; the reload after success
                            // redraws the icon.
                            if(item.isSel==0){
                                // The indicator stays on until update's reply clears it, because
                                // succeed calls update without turning it off first.
                                setSwipeRefreshLayoutIsRefreshing(true);
                                apii.selectCouponForDinghuo(activity, item.couponGetID, new XResponseListener2<BaseResponse_Talvonia>() {
                                    @Override
                                    public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                                        update();
                                    }

                                    @Override
                                    public void failed(String s, String s1) {
                                        // No reload happens on failure, so the row keeps its
                                        // previous selection icon.
                                        setSwipeRefreshLayoutIsRefreshing(false);
                                        toast(s1);
                                    }
                                });
                            }else{
                                setSwipeRefreshLayoutIsRefreshing(true);
                                apii.unSelectCouponForDinghuo(activity, item.couponGetID, new XResponseListener2<BaseResponse_Talvonia>() {
                                    @Override
                                    public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                                        update();
                                    }

                                    @Override
                                    public void failed(String s, String s1) {
                                        setSwipeRefreshLayoutIsRefreshing(false);
                                        toast(s1);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                        Bean_Data_coupon_dinghuo item = list.get(position);
                        if(item.isSel==0){
                            viewHolder.setImageView(R.id.iv_shape, R.mipmap.xuanzekuang_01);
                        }else{
                            viewHolder.setImageView(R.id.iv_shape, R.mipmap.xuanzekuang_02);
                        }
                        if(item.isShowDetail){
                            viewHolder.setVisibility(R.id.tv_orderMoney, View.VISIBLE);
                        }else{
                            viewHolder.setVisibility(R.id.tv_orderMoney, View.GONE);
                        }
                        // Shows the minimum order amount formatted by formatDoubleX2; exchange
                        // coupons blank this text again further down.
                        viewHolder.setTextView(R.id.tv_limit, String.format("满%s可用", XNumberUtils.formatDoubleX2(item.useLimitAmt)));
                        viewHolder.setTextView(R.id.tv_orderMoney, TextUtils.isEmpty(item.detail)?"无":item.detail);

                        // Keeps at most the first 10 characters, so a 19-character date-time
                        // string is cut to its first 10. The result is written back into the item,
                        // so later rebinds find it already short and leave it unchanged.
                        item.beginDate = item.beginDate.length()>10?item.beginDate.substring(0, 10):item.beginDate;
                        item.endDate = item.endDate.length()>10?item.endDate.substring(0, 10):item.endDate;
                        viewHolder.setTextView(R.id.tv_date, String.format("有效期 %s ~ %s", item.beginDate, item.endDate));

                        String tagText = "";
                        // Types 0, 1 and 2 each set both the tag text and tv_money; for any other
                        // value the tag stays empty and tv_money is not set here.
                        if(item.couponType == 0){
                            tagText = "现金券";
                            viewHolder.setTextView(R.id.tv_money, XNumberUtils.formatDoubleX(item.price));
                        }else if(item.couponType==1){
                            tagText = "折扣券";
                            // For a formatted discount of "8.5" the string is "8.5折", of length 4.
                            // The number at indices 0 to 3 gets 30dp and the final 折 at 3 to 4
                            // gets 18dp; the true flag makes both sizes dip.
                            SpannableString sp=new SpannableString(XNumberUtils.formatDoubleX2(item.discount)+"折");
                            AbsoluteSizeSpan bigSize=new AbsoluteSizeSpan(30, true);
                            AbsoluteSizeSpan smallSize=new AbsoluteSizeSpan(18, true);
                            sp.setSpan(bigSize, 0,sp.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sp.setSpan(smallSize, sp.length()-1, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            viewHolder.setTextView(R.id.tv_money, new SpannedString(sp));
                        }else if(item.couponType==2){
                            tagText = "兑换券";
                            viewHolder.setTextView(R.id.tv_money, "兑换");
                            // Exchange coupons show no spending limit, so the limit text set above
                            // is cleared.
                            viewHolder.setTextView(R.id.tv_limit, "");
                        }
                        // XTagsTextView takes a list, so the single tag is wrapped in one; it
                        // holds empty text when couponType is not 0, 1 or 2.
                        List<String> tags = new ArrayList<>();
                        tags.add(tagText);
                        XTagsTextView tv_tagtext= (XTagsTextView) viewHolder.getItemView(R.id.tv_tagtext);
                        tv_tagtext.setTextAndTags(tags, R.layout.c_layout_tags_text, item.title);
                        tv_tagtext.setTextColor(Color.parseColor("#333333"));
                    }

                });
        return adapter;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra ids are registered here; the bottom button's listener is attached in setView.
        return new int[0];
    }

    // 监听返回
    @Override
    public void onBackPressed() {
        // Routed through goback so the system back key also sends the update broadcast.
        goback();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.x_titlebar_left_iv://返回
            // The title-bar back icon and the OK button exit the same way, with no confirmation
            // step, because each tap's request has already saved the selection on the server.
            case R.id.bt_bottom_ok:
                goback();
                break;
        }
    }

    private void goback(){
        // The broadcast is sent before finish, so a listener for
        // BroadcastReceiver_Action_update_dinghuo_submit_2 is told on every exit path from this
        // screen.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_dinghuo_submit_2);
        finish();
    }
}
