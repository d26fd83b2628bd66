/*
 * Shows the member's coupons in a list so the user can pick which ones apply to the shopping cart,
 * then sends that choice to the server. setView reads the coupon already applied to the cart and
 * adds a confirm button. update loads the coupons into the shared list and marks the ones matching
 * that coupon. The adapter draws each row, and its tap handler changes the isUserSelect flags and
 * preCoupons under stacking rules. Pressing confirm sends every selected row's couponId and
 * couponSku, broadcasts the change and closes the screen.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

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
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_CartCoupon;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan.Bean_Coupons;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan.Response_gwc_youhuiquan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectShopCartMemberYHQActivity_old extends XBaseRecyclerViewActivity {
    /**
     * Coupon already applied to the cart, as passed in by the caller; it is only used by update to
     * pre-select rows and may be null.
     */
    Bean_CartCoupon cartCoupon;
    /**
     * Most recently chosen coupon; the single-use branch checks it to warn when a previous
     * stackable choice is being replaced.
     */
    Bean_Coupons preCoupons;

    @Override
    public void setView() {
        // Read from intent extra "0"; a missing extra leaves this null, so nothing is
        // pre-selected.
        cartCoupon = (Bean_CartCoupon) getIntent().getSerializableExtra("0");
        setXTitleBar_CenterText("选择优惠券");

        // The bottom bar's button is wired to this activity's onClick by hand, which is why
        // getOnClickListenerViewIds returns nothing.
        View bottombar = api.getView(activity, R.layout.c_button_ok);
        bottombar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottombar);
        recyclerview.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Shared by the adapter, update and onClick; update clears and refills this same instance, so
     * the adapter keeps seeing current data.
     */
    List<Bean_Coupons> list = new ArrayList<>();

    @Override
    public void update() {
        apii.getMemberYouhuiquan(activity, 0, new XResponseListener2<Response_gwc_youhuiquan>() {
            @Override
            public void succeed(Response_gwc_youhuiquan result, Map<String, String> headerMap) {
                setSwipeRefreshLayoutIsRefreshing(false);

                // Cleared before refilling so a repeated refresh does not duplicate rows; when
                // data is null the list stays empty.
                list.clear();
                if (result.data != null) {
                    List<Bean_Coupons> coupons = result.data.coupons;
                    // A row is pre-selected when its couponId equals the cart coupon's and either
                    // the cart coupon has no skus or the row's couponSku is one of them, e.g. skus
                    // ["A","B"] with rows "A" and "C" selects only "A".
                    for (Bean_Coupons iitem : coupons) {
                        //如果之前就是选中状态
                        if (cartCoupon != null && iitem.couponId != null && iitem.couponId.equals(cartCoupon.couponId)) {
                            List<String> couponSkus = cartCoupon.couponSkus;
                            if (couponSkus == null || couponSkus.size() == 0) {
                                iitem.isUserSelect = true;
                                preCoupons = iitem;
                            } else {
                                for (String sku : couponSkus) {
                                    if (iitem.couponSku.equals(sku)) {//如果sku也一样，则为选中项
                                        iitem.isUserSelect = true;
                                        preCoupons = iitem;
                                        break;
                                    }
                                }
                            }
                        }

                        list.add(iitem);
                    }
                }
                // The whole list was replaced, so every row is redrawn.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String error_code, String error_info) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(error_info);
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
        // layout_xiangqing is passed as a clickable child id; onItemClick tells a tap on it apart
        // from a tap elsewhere on the row by the view id.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_member_coupon_item, new int[]{R.id.layout_xiangqing}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_Coupons item = list.get(position);
                L.sdk("--item.isUserSelect=" + item.isUserSelect);

                // The checkbox image mirrors isUserSelect, which onItemClick toggles.
                if (item.isUserSelect) {
                    viewHolder.setImageView(R.id.iv_shape, R.mipmap.xuanzekuang_02);
                } else {
                    viewHolder.setImageView(R.id.iv_shape, R.mipmap.xuanzekuang_01);
                }
                // The detail text shows only while the row is expanded through layout_xiangqing.
                if (item.isShowDetail) {
                    viewHolder.setVisibility(R.id.tv_orderMoney, View.VISIBLE);
                } else {
                    viewHolder.setVisibility(R.id.tv_orderMoney, View.GONE);
                }

                // The minimum-spend text; exchange coupons (type 2) blank it again below.
                viewHolder.setTextView(R.id.tv_limit, String.format("满%s可用", XNumberUtils.formatDoubleX2(item.useLimitAmt)));
                viewHolder.setTextView(R.id.tv_orderMoney, TextUtils.isEmpty(item.detail) ? "无" : item.detail);
                viewHolder.setTextView(R.id.tv_date, String.format("有效期 %s ~ %s", item.beginDate, item.endDate));
                String xTag = "";
                // Type 0 shows the cash price, 1 a discount, 2 the word for exchange; any other
                // type sets no amount and leaves the tag empty.
                if (item.couponType == 0) {
                    xTag = "现金券";
                    viewHolder.setTextView(R.id.tv_money, XNumberUtils.formatDoubleX(item.price));
                } else if (item.couponType == 1) {
                    xTag = "折扣券";
                    // With formatted text "8.5", the string "8.5折" gets 30dp for the number and
                    // 18dp for the final character, because each span's second argument marks the
                    // size as dip.
                    SpannableString ss = new SpannableString(XNumberUtils.formatDoubleX2(item.discount) + "折");
                    AbsoluteSizeSpan ass30 = new AbsoluteSizeSpan(30, true);
                    AbsoluteSizeSpan ass18 = new AbsoluteSizeSpan(18, true);
                    ss.setSpan(ass30, 0, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(ass18, ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.setTextView(R.id.tv_money, new SpannedString(ss));
                } else if (item.couponType == 2) {
                    xTag = "兑换券";
                    viewHolder.setTextView(R.id.tv_money, "兑换");
                    viewHolder.setTextView(R.id.tv_limit, "");
                }
                // One tag holding the type label, drawn before the coupon title.
                List<String> tags = new ArrayList<>();
                tags.add(xTag);
                XTagsTextView tv_tagtext = (XTagsTextView) viewHolder.getItemView(R.id.tv_tagtext);
                tv_tagtext.setTextAndTags(tags, R.layout.c_layout_tags_text, item.title);
                tv_tagtext.setTextColor(Color.parseColor("#333333"));
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                Bean_Coupons item = list.get(position);
                if (view.getId() == R.id.layout_xiangqing) {
                    // Only the expand flag changes; selection is untouched.
                    item.isShowDetail = !item.isShowDetail;
                    adapter.notifyDataSetChanged();
                } else {
                    // Tapping a selected row just unselects it, with no limit checks and
                    // preCoupons left as it was.
                    if (item.isUserSelect) {
                        item.isUserSelect = false;
                    } else {
                        // Stackable coupon: the scan below counts selected rows with the same
                        // couponId.
                        if (item.couponCanUseQty > 1) {
                            boolean isSelect = false;//选中过item
                            boolean isSame = false;//是否同一项
                            int sameCount = 0;//已经选择的相同项的数量
                            for (Bean_Coupons iitem : list) {
                                if (iitem.isUserSelect) {
                                    isSelect = true;
                                    if (iitem.couponId.equals(item.couponId)) {
                                        isSame = true;
                                        sameCount++;
                                    }
                                }
                            }

                            // Nothing selected yet, so this row is simply chosen.
                            if (!isSelect) {
                                item.isUserSelect = true;//如果未选择过
                                preCoupons = item;
                            } else {
                                if (isSame) {//如果是同一项
                                    // With couponCanUseQty 3 and two matching rows selected,
                                    // sameCount 2 allows a third; a fourth tap sees 3 >= 3, shows
                                    // a toast and returns without a redraw.
                                    if (sameCount >= item.couponCanUseQty) {//如果相同数量超过了限制
                                        toast("超出可叠加使用数量");
                                        return;
                                    } else {//如果还未超过
                                        item.isUserSelect = true;
                                    }
                                } else {
                                    // A different coupon is already selected, so all selections
                                    // are cleared and only this row is kept; stacking works only
                                    // within one couponId.
                                    toast("非同种类优惠券不可叠加使用");
                                    for (Bean_Coupons iitem : list) {
                                        iitem.isUserSelect = false;
                                    }
                                    item.isUserSelect = true;
                                }

                                preCoupons = item;
                            }
                        } else {
                            // Non-stackable coupons are always exclusive; the warning appears only
                            // when the previous choice was stackable.
                            for (Bean_Coupons iitem : list) {
                                iitem.isUserSelect = false;
                            }
                            item.isUserSelect = true;
                            if (preCoupons != null && preCoupons.couponCanUseQty > 1) {
                                toast("非同种类优惠券不可叠加使用");
                            }
                            preCoupons = item;
                        }
                    }
                    // Several rows' flags may have changed, so all rows are redrawn.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Empty because the only button is registered in setView.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_bottom_ok) {
            showLoad();
            // The selection rules keep every selected row on one couponId, so taking the last one
            // loses nothing; one sku is collected per selected row. With nothing selected, the id
            // stays null and the sku list is empty.
            String couponId = null;
            List<String> couponSkus = new ArrayList<>();
            for (Bean_Coupons iitem : list) {
                if (iitem.isUserSelect) {
                    couponId = iitem.couponId;
                    couponSkus.add(iitem.couponSku);
                }
            }
            apii.selectGWCUseryouhuiquan(activity, couponId, couponSkus, new XResponseListener2<BaseResponse_Talvonia>() {
                @Override
                public void succeed(BaseResponse_Talvonia result, Map<String, String> headerMap) {
                    hideLoad();
                    // The action name joins the app name, version code and an App constant, so
                    // only receivers registered under that exact string get the notice before the
                    // screen closes.
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                    finish();
                }

                @Override
                public void failed(String error_code, String error_info) {
                    // The screen stays open so the user can press confirm again.
                    hideLoad();
                    toast(error_info);
                }
            });
        }
    }
}
