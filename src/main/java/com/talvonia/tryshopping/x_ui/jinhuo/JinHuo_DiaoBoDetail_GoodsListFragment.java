/*
 * Shows the goods lines of a purchase-receipt or transfer order as a paged, searchable list.
 * initializeView reads five bundle strings and builds a top bar with total quantity, total money,
 * a search box and query and clear buttons. updateOfPage picks a request by placeType, writes the
 * order totals and page counters, and fills the shared list that the adapter renders. Each row
 * switches between a gift/exchange layout and a normal-goods layout, and shows or hides count,
 * price and delivery sections from detailTag, orderDocType and allotStatue. Tapping a count can
 * open a unique-code screen with orderId and the item's detailId.
 */
package com.talvonia.tryshopping.x_ui.jinhuo;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderDetailResponse;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderDetailResponse;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListFragment;
import com.talvonia.tryshopping.x_ui.common.OrderDetailItemUUIDActivity;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.widget.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.widget.X1BaseListener;
import hyl.xsdk.sdk.widget.X1BaseViewHolder;

import hyl.xsdk.sdk.api.android.utils.XJsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 【进货 / 调拨单 详情 商品列表Fragment】
 */
public class JinHuo_DiaoBoDetail_GoodsListFragment extends XBasePageListFragment {

    /**
     * Set from every successful page response and handed to the unique-code screen on click, so
     * before the first response arrives it is still null.
     */
    String orderId;
    /**
     * Only "jinhuo" and "diaobo" send a request in updateOfPage; any other value loads nothing.
     */
    String placeType;
    String id;
    /**
     * Compared with received, partially received and shipped states when row sections are shown or
     * hidden.
     */
    String allotStatue;
    /**
     * Decides which rows show a clickable count and which sections appear; "isAllot", "isGoodsIn",
     * "isPend" and "isDelivery" are the values the code tests.
     */
    String detailTag;
    /**
     * "Integral" turns on the points section and "Booking" the delivered/pending counts; any
     * non-empty value enables the list-price and member-price rules.
     */
    String orderDocType;
    TextView tv_number,tv_money;
    EditText et_Search;
    ImageView iv_clear;

    @Override
    public void initializeView() {
        setXTitleBar_Hide();

        // Bundle keys are the strings "0" to "4" in a fixed order, so the caller must put its
        // values in that same order; a missing key leaves the field null.
        placeType = api.getBundleOfFragment(this).getString("0");//"jinhuo"  "diaobo"
        id = api.getBundleOfFragment(this).getString("1");
        allotStatue = api.getBundleOfFragment(this).getString("2");
        detailTag=api.getBundleOfFragment(this).getString("3");
        orderDocType=api.getBundleOfFragment(this).getString("4");
        View topbar = api.getView(getActivity(), R.layout.c_topbar_orderdetail_goodslist);
        tv_number = (TextView) topbar.findViewById(R.id.tv_number);
        tv_money =(TextView)topbar.findViewById(R.id.tv_money);
        topbar.findViewById(R.id.iv_query).setOnClickListener(this);
        iv_clear=(ImageView) topbar.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);
        et_Search =(EditText)topbar.findViewById(R.id.et_Search);
        // The bar goes into the inherited layout_topbar container above the list.
        layout_topbar.addView(topbar);

        // 搜索框输入监听
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                restartToGetFristPage();
                return true;
            }
        });
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the only place key changes: it is trimmed and no request is sent here,
                // so the search runs only from the keyboard action or the query button. Blank
                // input such as "  " becomes empty and hides the clear icon.
                key = s.toString().trim();
                if(TextUtils.isEmpty(key)){
                    iv_clear.setVisibility(View.GONE);
                }else{
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Null until the search box first changes, and passed unchanged to both requests.
     */
    String key;

    @Override
    public void updateOfPage(int toPageIndex) {
        if (placeType.equals("jinhuo")) {
            // 【采购入库单 详情 获取"单据商品列表"】
            apii.jinhuoDetail(getActivity(), toPageIndex, 20, id,key, new XResponseListener<GoodsInOrderDetailResponse>() {
                @Override
                public void succeed(GoodsInOrderDetailResponse response) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    orderId = response.orderData.orderId;
                    tv_number.setText(XNumberUtils.formatDoubleX2(response.orderData.totalQuantity));
                    tv_money.setText(Utils.MoneyFormat(response.orderData.totalMoney));
                    // Paging state comes from the server response, not from toPageIndex. Page 1
                    // clears the list and later pages append, so a 20-item page 1 followed by a
                    // 5-item page 2 leaves 25 rows.
                    PageIndex = response.PageIndex;
                    PageCount = response.PageCount;
                    if (PageIndex==1){
                        list.clear();
                    }
                    // The items go through a JSON string to become CommonGoodsInfoBean objects. A
                    // null result adds nothing, but the adapter is still notified, so a cleared
                    // first page shows an empty list.
                    List<CommonGoodsInfoBean> items = XJsonUtils.jsonToListX(XJsonUtils.obj2String(response.orderData.items), CommonGoodsInfoBean.class);
                    if (items != null)
                        list.addAll(items);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(int code, String errorMessage) {
                    // On failure only the refresh indicator stops; list, totals and page counters
                    // keep their previous values.
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(errorMessage);
                }
            });
        } else if (placeType.equals("diaobo")) {
            // 【调拨单 详情 获取"单据商品列表"】
            apii.diaoboDetail(getActivity(), toPageIndex, 20, id,key, new XResponseListener<AllotOrderDetailResponse>() {
                @Override
                public void succeed(AllotOrderDetailResponse response) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    orderId = response.orderData.orderId;
                    tv_number.setText(XNumberUtils.formatDoubleX2(response.orderData.totalQuantity));
                    tv_money.setText(Utils.MoneyFormat(response.orderData.totalMoney));
                    PageIndex = response.PageIndex;
                    PageCount = response.PageCount;
                    if (PageIndex==1){
                        list.clear();
                    }
                    List<CommonGoodsInfoBean> items = XJsonUtils.jsonToListX(XJsonUtils.obj2String(response.orderData.items), CommonGoodsInfoBean.class);
                    if (items != null)
                        list.addAll(items);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(int code, String errorMessage) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(errorMessage);
                }
            });
        }
    }

    /**
     * The adapter gets this same instance, so it must be changed in place (clear and addAll)
     * rather than reassigned, or the adapter would keep rendering the old list.
     */
    List<CommonGoodsInfoBean> list = new ArrayList<>();

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Click handling is registered only for the two count views, tv_giftcount and tv_number.
        return new X1Adapter_RecyclerView_addHeaderFooter<>(list, R.layout.common_product_item, new int[]{R.id.tv_giftcount, R.id.tv_number}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int pos) {
                CommonGoodsInfoBean item = list.get(pos);
                switch (v.getId()) {
                    case R.id.tv_giftcount:
                    case R.id.tv_number:
                        // A unique-code item opens its detail only when detailTag is none of
                        // isAllot, isGoodsIn or isPend. viewHolder uses the same test to draw the
                        // count blue and underlined, so the clickable look and the action stay in
                        // step.
                        if (item.isUniqueCode == 1 && !"isAllot".equals(detailTag) && !"isGoodsIn".equals(detailTag) && !"isPend".equals(detailTag)) {
                            api.startActivitySerializable(getActivity(), OrderDetailItemUUIDActivity.class, false, orderId, item.detailId);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int pos) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int pos) {

                CommonGoodsInfoBean item = list.get(pos);

                // Only product types "Exchange" and "Gift" use the gift layout; a null or empty
                // type falls through to the normal-goods branch.
                if (StringUtil.isNotEmpty(item.getProductType()) && (item.getProductType().equals("Exchange") || item.getProductType().equals("Gift"))){
                    //积分兑换或赠品 特殊处理
                    holder.setVisibility(R.id.ll_mItem, View.GONE);//商品
                    holder.setVisibility(R.id.ll_rebuyOrgiftItem,View.VISIBLE);//积分兑换或赠品
                    XGlideUtils.loadImage(getActivity(), item.getHeadImageFull(), holder.getImageView(R.id.iv_giftheadImg), R.mipmap.defualt_square, R.mipmap.defualt_square);

                    holder.setTextView(R.id.tv_productTypeName, item.getProductTypeName());//商品类型名称
                    // When a barcode exists it is appended in brackets, for example name "Tea"
                    // with barcode "690" shows "Tea [690]".
                    holder.setTextView(R.id.tv_giftname, item.getItemName() + (TextUtils.isEmpty(item.getSkuBarcode()) ? "" : String.format(" [%s]", item.getSkuBarcode())));
                    holder.setTextView(R.id.tv_giftspec, item.getSpecName());
                    holder.setTextView(R.id.tv_giftprice, "" + item.getDealPrice());
                    holder.setTextView(R.id.tv_giftcount, XNumberUtils.formatDoubleX2(item.getQuantity()));
                    // Styles the gift count with the same rule that decides whether a click opens
                    // the unique-code screen.
                    if (item.isUniqueCode == 1) {
                        if ("isAllot".equals(detailTag) || "isGoodsIn".equals(detailTag) || "isPend".equals(detailTag)) {
                            api.setTextUnderLine(holder.getTextView(R.id.tv_giftcount), false);
                            holder.getTextView(R.id.tv_giftcount).setTextColor(Color.parseColor("#666666"));
                        } else {
                            api.setTextUnderLine(holder.getTextView(R.id.tv_giftcount), true);
                            holder.getTextView(R.id.tv_giftcount).setTextColor(Color.parseColor("#0880c6"));
                        }
                    } else {
                        api.setTextUnderLine(holder.getTextView(R.id.tv_giftcount), false);
                        holder.getTextView(R.id.tv_giftcount).setTextColor(Color.parseColor("#666666"));
                    }
                    holder.setTextView(R.id.tv_DeliYtNum, "" + item.getDeliveryQuantity());
                    // Pending quantity is ordered minus delivered, for example 10 ordered and 4
                    // delivered shows 6.
                    holder.setTextView(R.id.tv_DeliDtNum, "" + (item.getQuantity() - item.getDeliveryQuantity()));

                }else {
                    //正常商品
                    holder.setVisibility(R.id.ll_mItem, View.VISIBLE);//商品
                    holder.setVisibility(R.id.ll_rebuyOrgiftItem, View.GONE);//积分兑换或赠品
                    XGlideUtils.loadImage(getActivity(), item.getImageUrlFull(), holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);

                    // Goods-in rows bracket the SKU code; every other detailTag brackets the
                    // barcode.
                    if("isGoodsIn".equals(detailTag))
                        holder.setTextView(R.id.tv_name, item.getItemName() + (TextUtils.isEmpty(item.getSkuCode()) ? "" : String.format(" [%s]", item.getSkuCode())));
                    else
                        holder.setTextView(R.id.tv_name, item.getItemName() + (TextUtils.isEmpty(item.getSkuBarcode()) ? "" : String.format(" [%s]", item.getSkuBarcode())));
                    holder.setTextView(R.id.tv_spec, item.getSpecName());
                    L.sdk("------detailTag=" + detailTag);

                    if ("isDelivery".equals(detailTag)) {
                        holder.setTextView(R.id.tv_number, "数量 " + item.itemQuantity);
                    } else {
                        holder.setTextView(R.id.tv_number, "数量 " +item.itemQuantity);
                    }

                    // Integral orders show points and hide the member price. Because "Integral" is
                    // non-empty, the price block below still runs and can show the member price
                    // again when BasePrice is "MemberPrice".
                    if ("Integral".equals(orderDocType)){
                        //积分兑换
                        holder.setVisibility(R.id.ll_integral, View.VISIBLE);//积分
                        holder.setVisibility(R.id.ll_memberPrice, View.GONE);//会员价
                        holder.setTextView(R.id.tv_integral,""+item.getIntegral());
                    }else {
                        holder.setVisibility(R.id.ll_integral, View.GONE);//积分
                    }

                    // 价格；BasePrice 为 MemberPrice 时显示会员价
                    if (StringUtil.isNotEmpty(orderDocType) || "isDelivery".equals(detailTag)) {
                        if (!"MItem".equals(item.getProductType())) {
                            holder.setTextView(R.id.tv_price, "" + item.getDealPrice());
                        } else {
                            holder.setTextView(R.id.tv_price, "" + item.getListPrice());//MItem 显示吊牌价
                        }
                        if ("MemberPrice".equals(item.getBasePrice())) {
                            holder.setVisibility(R.id.ll_memberPrice,View.VISIBLE);
                            holder.setTextView(R.id.tv_memberPrice, "" + item.getMemberPrice());
                        }else {
                            holder.setVisibility(R.id.ll_memberPrice,View.GONE);
                        }
                    } else {
                        holder.setTextView(R.id.tv_price, "" + item.getDealPrice());
                    }

                    //商品单位
                    String unit = item.itemUnit;
                    if (!TextUtils.isEmpty(unit)) {
                        holder.setTextView(R.id.tv_unit, "/" + unit);
                    } else {
                        holder.setTextView(R.id.tv_unit, "");
                    }
                }
                // Out and in quantities are written for both layouts, whichever branch ran above.
                holder.setTextView(R.id.tv_outNum, ""+item.unitOutQuantity);
                holder.setTextView(R.id.tv_inNum, ""+item.unitInQuantity);

                // For transfer-out details, the add/remove area shows and spec hides for both
                // received and shipped states, while the in-quantity row appears only once goods
                // are received or partially received. Any other status leaves these sections
                // unchanged.
                if ("isAllot".equals(detailTag)) {//调拨出库详情
                    if ("已收货".equals(allotStatue) || allotStatue.equals("部分收货")) {
                        holder.setVisibility(R.id.ll_add_and_del, View.VISIBLE);//添加 减少 修改
                        holder.setVisibility(R.id.ll_spec, View.GONE);//规格
                        holder.setVisibility(R.id.ll_inNum, View.VISIBLE);//入库数量
                    } else if ("已发货".equals(allotStatue)) {
                        holder.setVisibility(R.id.ll_add_and_del, View.VISIBLE);//添加 减少 修改
                        holder.setVisibility(R.id.ll_spec, View.GONE);//规格
                        holder.setVisibility(R.id.ll_inNum, View.GONE);//入库数量
                    }
                } else if ("isGoodsIn".equals(detailTag)) {//"调拨入库详情"
                    if ("已收货".equals(allotStatue) || allotStatue.equals("部分收货")) {
                        holder.setVisibility(R.id.ll_add_and_del, View.VISIBLE);//添加 减少 修改
                        holder.setVisibility(R.id.ll_spec, View.GONE);//规格
                        holder.setVisibility(R.id.ll_inNum, View.VISIBLE);//入库数量
                        holder.setVisibility(R.id.ll_outNum, View.GONE);//出库数量
                    }

                } else if ("Booking".equals(orderDocType)) {//订货单
                    holder.setVisibility(R.id.ll_add_and_del, View.GONE);//添加 减少 修改
                    holder.setVisibility(R.id.ll_spec, View.GONE);//规格
                    holder.setVisibility(R.id.ll_outNum, View.GONE);//出库数量
                    holder.setVisibility(R.id.ll_YtNum, View.VISIBLE);
                    holder.setVisibility(R.id.ll_DtNum, View.VISIBLE);
                    holder.setVisibility(R.id.ll_deliveryNum, View.VISIBLE);
                    holder.setTextView(R.id.tv_YtNum, "" + item.getDeliveryQuantity());
                    holder.setTextView(R.id.tv_DtNum, "" + (item.getQuantity() - item.getDeliveryQuantity()));
                } else {
                    // For every remaining case only the add/remove area is hidden.
                    holder.setVisibility(R.id.ll_add_and_del, View.GONE);//添加 减少 修改
                }

                // Styles the normal-goods count with the same clickability rule as the click
                // handler and the gift count.
                if (item.isUniqueCode == 1) {
                    if ("isAllot".equals(detailTag) || "isGoodsIn".equals(detailTag) || "isPend".equals(detailTag)) {
                        api.setTextUnderLine(holder.getTextView(R.id.tv_number), false);
                        holder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                    } else {
                        api.setTextUnderLine(holder.getTextView(R.id.tv_number), true);
                        holder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                    }
                } else {
                    api.setTextUnderLine(holder.getTextView(R.id.tv_number), false);
                    holder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                }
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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_clear:// 点击清除搜索输入框
                et_Search.setText("");
                break;
            case R.id.iv_query:// 点击查询
                restartToGetFristPage();
                break;
        }
    }
}
