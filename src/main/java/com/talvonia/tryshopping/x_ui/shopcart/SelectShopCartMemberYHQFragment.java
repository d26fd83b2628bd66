/*
 * Lists a member's coupons of one kind and lets the user pick which ones to apply. The bundle read
 * in setView sets the kind through its tag ("兑换", "现金" or "运费"). update() loads that kind into the
 * shared list and marks rows already chosen, then the adapter redraws. A row click sets
 * currantItem and goes through selectCoupon. Exchange coupons are applied or cancelled on the
 * server and then reloaded, while cash and freight choices only flip isUserSelect flags in the
 * list under stacking rules. preCoupons carries the last local pick between clicks, so switching
 * away from a stackable coupon can be warned about.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewFragment;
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

public class SelectShopCartMemberYHQFragment extends XBaseRecyclerViewFragment {

    /**
     * Coupon kind for this page, read from bundle key "0"; "兑换", "现金" and "运费" each have their own
     * loader and selection path, and any other value loads nothing.
     */
    String tag;
    /**
     * Coupon already chosen for the cart, from bundle key "1"; only the cash loader reads it, to
     * pre-mark matching rows, and it may be null.
     */
    Bean_CartCoupon cartCoupon;
    /**
     * Read from bundle key "2" and passed to every coupon query made by the loaders.
     */
    private String shopCartKey;
    /**
     * Row most recently clicked; selectCoupon, each selection helper and the exchange server calls
     * all read this item.
     */
    Bean_Coupons currantItem;
    /**
     * Last coupon picked locally on the cash or freight tab. It is set on each accepted pick and
     * by the cash preload, and left as is on deselect, so it may point at a row that is no longer
     * selected.
     */
    Bean_Coupons preCoupons;

    @Override
    public void setView(View view) {
        setXTitleBar_Hide();
        // Bundle keys are the positional strings "0", "1" and "2", so callers must put tag, cart
        // coupon and key under exactly these.
        tag = getBundleOfFragment().getString("0");
        cartCoupon = (Bean_CartCoupon) getBundleOfFragment().getSerializable("1");
        shopCartKey = getBundleOfFragment().getString("2");
        // Cash and freight lists cannot be pulled to refresh; only the exchange tab keeps the
        // gesture.
        if ("现金".equals(tag) || "运费".equals(tag)) {
            setSwipeRefreshLayoutEnable(false);
        }
        recyclerview.setPadding(0, api.dp2px(5.0f), 0, 0);


        // Empty-state view is inflated once, given the no-coupon image and text, and made to fill
        // the base class's layout_noData container.
        View noDataView = api.getView(getActivity(), R.layout.c_list_no_data);
        ImageView iv_nodata_message = (ImageView) noDataView.findViewById(R.id.iv_nodata_message);
        iv_nodata_message.setImageResource(R.mipmap.meiyoukeshiyongyouhuiquan);
        TextView tv_nodata_message = (TextView) noDataView.findViewById(R.id.tv_nodata_message);
        tv_nodata_message.setText("没有可以使用的优惠券哦~");
        noDataView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(noDataView);
        // Starts visible so the empty message shows until a load finishes; each loader hides it
        // again when coupons arrive.
        layout_noData.setVisibility(View.VISIBLE);

    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // Zero height means no divider is drawn between coupon cards, so no divider color is
        // supplied below either.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Binds each Bean_Coupons in list to the coupon item layout; layout_xiangqing is
        // registered as its own clickable view, so its click toggles details while other clicks
        // reaching this listener select the coupon.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_member_coupon_item, new int[]{R.id.layout_xiangqing}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view1, int position) {
                // currantItem is set before branching so selectCoupon and the later server
                // callbacks act on the clicked row.
                currantItem = list.get(position);
                switch (view1.getId()) {
                    case R.id.layout_xiangqing:
                        currantItem.isShowDetail = !currantItem.isShowDetail;
                        // A whole-list redraw is used; the toggle only changes tv_orderMoney
                        // visibility in viewHolder.
                        adapter.notifyDataSetChanged();
                        break;
                    default:// 选择
                        selectCoupon();
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_Coupons item = list.get(position);

                L.sdk("--item.isUserSelect=" + item.isUserSelect);
                // Checkbox image follows isUserSelect, set fresh on each bind because rows are
                // recycled.
                if (item.isUserSelect) {// 用户选择
                    viewHolder.setImageView(R.id.iv_shape, R.mipmap.xuanzekuang_02);
                } else {
                    viewHolder.setImageView(R.id.iv_shape, R.mipmap.xuanzekuang_01);
                }

                // 不可选
                viewHolder.setVisibility(R.id.tv_tip, View.GONE);
                // The disabled image replaces the checkbox even when isUserSelect is true, so an
                // unavailable row never looks selected.
                if (!item.available) {
                    viewHolder.setImageView(R.id.iv_shape, R.mipmap.bunengxuan_01);// 不可选
                    // The tip is hidden above and only made visible here, so a recycled row does
                    // not keep it.
                    if (item.memberPriceAvailable) {// 仅会员可用
                        viewHolder.setVisibility(R.id.tv_tip, View.VISIBLE);
                    }
                }

                // 是否展开详情
                if (item.isShowDetail) {
                    viewHolder.setVisibility(R.id.tv_orderMoney, View.VISIBLE);
                } else {
                    viewHolder.setVisibility(R.id.tv_orderMoney, View.GONE);
                }

                // Minimum-spend line, formatted with formatDoubleX2; types 2 and 3 blank it again
                // below.
                viewHolder.setTextView(R.id.tv_limit, String.format("满%s元可用", XNumberUtils.formatDoubleX2(item.useLimitAmt)));
                // Detail text falls back to "无" when it is null or empty.
                viewHolder.setTextView(R.id.tv_orderMoney, TextUtils.isEmpty(item.detail) ? "无" : item.detail);

                viewHolder.setTextView(R.id.tv_date, String.format("有效期 %s ~ %s", item.beginDate, item.endDate));

                String tagTitle = "";

                // couponType sets the label and amount: 0 cash, 1 discount, 2 exchange, 3 freight;
                // any other value leaves tagTitle empty.
                if (item.couponType == 0) {
                    tagTitle = "现金券";
                    // Cash and freight show the currency tip beside the amount; discount and
                    // exchange hide it.
                    viewHolder.setVisibility(R.id.tv_moneyTip, View.VISIBLE);
                    viewHolder.setTextView(R.id.tv_money, XNumberUtils.formatDoubleX(item.price));
                } else if (item.couponType == 1) {
                    tagTitle = "折扣券";
                    viewHolder.setVisibility(R.id.tv_moneyTip, View.GONE);
                    // Discount text is the formatted value plus a trailing 折; for a text of length
                    // n the number gets 30dp over [0, n-1) and the 折 gets 18dp over [n-1, n), e.g.
                    // a five-character string has 30dp on chars 0–3 and 18dp on char 4.
                    SpannableString ss = new SpannableString(XNumberUtils.formatDoubleX2(item.discount) + "折");
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(30, true);
                    AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(18, true);
                    ss.setSpan(ass, 0, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(ass1, ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    viewHolder.setTextView(R.id.tv_money, new SpannedString(ss));
                } else if (item.couponType == 2) {
                    tagTitle = "兑换券";
                    viewHolder.setVisibility(R.id.tv_moneyTip, View.GONE);
                    viewHolder.setTextView(R.id.tv_money, "兑换");
                    viewHolder.setTextView(R.id.tv_limit, "");
                } else if (item.couponType == 3) {
                    tagTitle = "运费券";
                    viewHolder.setTextView(R.id.tv_limit, "");
                    viewHolder.setVisibility(R.id.tv_moneyTip, View.VISIBLE);
                    viewHolder.setTextView(R.id.tv_money, XNumberUtils.formatDoubleX(item.price));
                }

                // The type label is the single tag drawn in front of the coupon title.
                List<String> tagList = new ArrayList<>();
                tagList.add(tagTitle);
                XTagsTextView tv_tagtext = (XTagsTextView) viewHolder.getItemView(R.id.tv_tagtext);
                tv_tagtext.setTextAndTags(tagList, R.layout.c_layout_tags_text, item.title);
                tv_tagtext.setTextColor(Color.parseColor("#333333"));
            }
        });
    }

    // 选择优惠券
    private void selectCoupon() {
        // Exchange coupons go to the server whether or not available is set; the list only changes
        // after the reload that update() triggers on success.
        if ("兑换".equals(tag)) {// 兑换券
            if (currantItem.isUserSelect) {// 取消选择
                cancelSelectDuiHuanQuan();
            } else {
                selectDuiHuanQuan();
            }
        } else {
            // Cash and freight rows marked unavailable ignore clicks entirely.
            if (!currantItem.available) {// 不可选
                return;
            }

            // Deselecting clears only this row and leaves preCoupons unchanged.
            if (currantItem.isUserSelect) {// 已选
                currantItem.isUserSelect = false;
            } else {// 未选

                if ("现金".equals(tag)) {// 现金券
                    selectXianJinQuan();
                } else if ("运费".equals(tag)) {// 运费券
                    selectYunFeiQuan();
                }

            }

            // Redraw after any local change, and also after a pick that selectXianJinQuan refused.
            adapter.notifyDataSetChanged();
        }
    }

    // 选择运费券
    private void selectYunFeiQuan() {

        // useLimit 1 marks a stackable freight coupon: rows sharing a couponId can be selected
        // together with no count limit. Example: rows A1 and A2 have couponId X and B has Y; with
        // A1 selected, clicking A2 adds it, while clicking B clears A1 and A2 with a toast and
        // leaves B alone.
        if (currantItem.useLimit == 1) {// 可叠加
            boolean isSelect = false, isSame = false;
            // isSelect records whether any row is selected and isSame whether a selected row has
            // the clicked couponId; the loop stops at the first match.
            for (Bean_Coupons iitem : list) {
                if (iitem.isUserSelect) {// 已选

                    isSelect = true;
                    if (iitem.couponId.equals(currantItem.couponId)) {
                        isSame = true;
                        break;
                    }
                }
            }

            if (!isSelect) {// 无选中
                currantItem.isUserSelect = true;
                preCoupons = currantItem;
            } else {// 有选中
                if (isSame) {
                    currantItem.isUserSelect = true;
                } else {// 不同种
                    toast("非同种类优惠券不可叠加使用");

                    for (Bean_Coupons iitem : list) {
                        iitem.isUserSelect = false;
                    }

                    currantItem.isUserSelect = true;

                }
                // preCoupons moves to the clicked row on every accepted stackable pick.
                preCoupons = currantItem;
            }
        } else {// 不可叠加
            // Non-stackable: the clicked row becomes the only selection, and the toast fires only
            // when the previous pick was stackable.
            for (Bean_Coupons iitem : list) {
                iitem.isUserSelect = false;
            }

            currantItem.isUserSelect = true;
            if (preCoupons != null) {
                if (preCoupons.useLimit == 1) {
                    toast("非同种类优惠券不可叠加使用");
                }
            }

            preCoupons = currantItem;
        }
    }

    // 选择现金券
    private void selectXianJinQuan() {
        // couponCanUseQty above 1 lets a cash coupon stack up to that many selected rows with the
        // same couponId; 1 or less means it is used alone.
        if (currantItem.couponCanUseQty > 1) { // 可叠加

            boolean isSelect = false, isSame = false;
            int insameCount = 0;
            // Unlike the freight loop this one does not break, so insameCount ends as the number
            // of selected rows sharing the clicked couponId.
            for (Bean_Coupons iitem : list) {
                if (iitem.isUserSelect) {// 已选
                    isSelect = true;

                    if (iitem.couponId.equals(currantItem.couponId)) {
                        isSame = true;
                        insameCount++;
                    }
                }
            }

            if (!isSelect) {// 无选中
                currantItem.isUserSelect = true;
                preCoupons = currantItem;
            } else {// 有选中
                if (isSame) {
                    // Example: couponCanUseQty 2 with two X rows selected gives insameCount 2, so
                    // a third X is refused and nothing changes, preCoupons included.
                    if (insameCount >= currantItem.couponCanUseQty) {
                        toast("超出可叠加使用数量");
                        return;
                    } else {
                        currantItem.isUserSelect = true;
                    }
                } else {// 不同种
                    // Reached only when no selected row shares the couponId, so the old selection
                    // is dropped in favour of this row.
                    toast("非同种类优惠券不可叠加使用");

                    for (Bean_Coupons iitem : list) {
                        iitem.isUserSelect = false;
                    }

                    currantItem.isUserSelect = true;

                }
                preCoupons = currantItem;
            }
        } else {
            for (Bean_Coupons iitem : list) {
                iitem.isUserSelect = false;
            }

            currantItem.isUserSelect = true;
            if (preCoupons != null) {
                if (preCoupons.couponCanUseQty > 1) {
                    toast("非同种类优惠券不可叠加使用");
                }
            }

            preCoupons = currantItem;
        }
    }

    /**
     * Backing data shared with the adapter; loaders clear and refill it in place and the selection
     * helpers mutate its items.
     */
    public List<Bean_Coupons> list = new ArrayList<Bean_Coupons>();

    @Override
    public void update() {
        // The indicator shown here is hidden in each loader's callbacks; the int sent with each
        // query picks the kind: 1 cash, 2 exchange, 3 freight.
        showLoad();
        if ("兑换".equals(tag)) {
            getMemberDuiHuanQuan();
        } else if ("现金".equals(tag)) {
            getMemberXianJinQuan();
        } else if ("运费".equals(tag)) {
            getMemberYunFeiQuan();
        }
    }

    /**
     * 获取会员现金券
     */
    private void getMemberXianJinQuan() {
        apii.getMemberYouhuiquan_buyNow(getActivity(), 1, shopCartKey, new XResponseListener2<Response_gwc_youhuiquan>() {
            @Override
            public void succeed(Response_gwc_youhuiquan ret, Map<String, String> header) {
                hideLoad();
                // The list is replaced rather than merged, so local picks made before a reload are
                // dropped and rebuilt from cartCoupon.
                list.clear();
                if (ret.data != null) {
                    if (ret.data.coupons != null) {
                        list.addAll(ret.data.coupons);
                    }
                }

                // Empty state follows the result size, including when data or coupons is null.
                layout_noData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

                // Pre-marks rows matching cartCoupon: with couponSkus, only rows whose couponSku
                // is in it; with a null or empty list, every row with the same couponId. Example:
                // cartCoupon X with couponSkus [s2] and rows X/s1, X/s2 marks only X/s2.
                // preCoupons ends on the last row marked.
                for (Bean_Coupons iitem : list) {
                    if (cartCoupon != null) {
                        if (iitem.couponId != null && iitem.couponId.equals(cartCoupon.couponId)) {
                            List<String> cartCoupon_couponSkus = cartCoupon.couponSkus;
                            if (cartCoupon_couponSkus != null && cartCoupon_couponSkus.size() != 0) {
                                for (String sku : cartCoupon_couponSkus) {
                                    if (iitem.couponSku.equals(sku)) {
                                        iitem.isUserSelect = true;// 已选中
                                        preCoupons = iitem;
                                        break;
                                    }
                                }

                            } else {
                                iitem.isUserSelect = true;// 已选中
                                preCoupons = iitem;
                            }

                        }
                    }
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String statuCode, String statuMessage) {
                // On failure the previous list stays on screen unchanged.
                hideLoad();
                toast(statuMessage);
            }

        });
    }

    /**
     * 获取会员兑换券
     */
    private void getMemberDuiHuanQuan() {
        apii.getMemberYouhuiquan_buyNow(getActivity(), 2, shopCartKey, new XResponseListener2<Response_gwc_youhuiquan>() {
            @Override
            public void succeed(Response_gwc_youhuiquan ret, Map<String, String> header) {
                hideLoad();
                // Exchange is the tab that keeps pull-to-refresh, so its spinner is stopped on
                // both outcomes.
                setSwipeRefreshLayoutIsRefreshing(false);
                list.clear();
                if (ret.data != null) {
                    if (ret.data.coupons != null) {
                        list.addAll(ret.data.coupons);
                    }
                }

                layout_noData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

                for (Bean_Coupons iitem : list) {
                    // Selection on this tab comes from the server: a row with an itemKey is
                    // already applied, and that key is what cancelSelectDuiHuanQuan sends back.
                    if (!TextUtils.isEmpty(iitem.itemKey)) {
                        iitem.isUserSelect = true;
                    }
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String statuCode, String statuMessage) {
                hideLoad();
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(statuMessage);
            }

        });
    }

    /**
     * 获取会员运费券
     */
    private void getMemberYunFeiQuan() {
        apii.getMemberYouhuiquan_buyNow(getActivity(), 3, shopCartKey, new XResponseListener2<Response_gwc_youhuiquan>() {
            @Override
            public void succeed(Response_gwc_youhuiquan ret, Map<String, String> header) {
                hideLoad();
                setSwipeRefreshLayoutIsRefreshing(false);
                list.clear();
                if (ret.data != null) {
                    if (ret.data.coupons != null) {
                        list.addAll(ret.data.coupons);
                    }
                }

                layout_noData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

                for (Bean_Coupons iitem : list) {
                    // selectedStatus 1 from the server marks a freight coupon already applied;
                    // local picks made before the reload are lost.
                    if (iitem.selectedStatus == 1) {
                        iitem.isUserSelect = true;
                    }
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String statuCode, String statuMessage) {
                hideLoad();
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(statuMessage);
            }

        });
    }

    private void selectDuiHuanQuan() {
        showLoad();
        // Applies the clicked coupon by couponId and couponSku; success reloads through update(),
        // so the new itemKey then marks the row selected.
        apii.useDuihuanQuan(getActivity(), currantItem.couponId, currantItem.couponSku, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia ret, Map<String, String> header) {
                hideLoad();
                update();
            }

            @Override
            public void failed(String statuCode, String statuMessage) {
                hideLoad();
                toast(statuMessage);
            }

        });
    }

    private void cancelSelectDuiHuanQuan() {
        showLoad();
        // Cancels by the itemKey the last load gave this row; success reloads the list the same
        // way.
        apii.cancelDuihuanQuan(getActivity(), currantItem.itemKey, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia ret, Map<String, String> header) {
                hideLoad();
                update();
            }

            @Override
            public void failed(String statuCode, String statuMessage) {
                hideLoad();
                toast(statuMessage);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No fragment-level views take clicks; row clicks go through the adapter listener, which
        // is why onClick is empty.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
    }
}
