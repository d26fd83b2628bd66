package com.talvonia.tryshopping.x_ui.order;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.ShowTextOverMaxlinesActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemPiciListActivity;
import com.talvonia.tryshopping.x_ui.shopcart.EditItemAttrActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/*
 * Order detail screen: goods list adapter with item click and view binding,
 * including nested bill-of-materials rows and bottom info rows.
 */
public class OrderDetailActivity extends XBaseRecyclerViewActivity {
    /**
     * Passed to apii checks and to every started screen as the first extra.
     */
    String tag = "TAG_Detail_Order_xiaoshou";
    OrderDetailResponse orderDetailResponse;
    String orderId;
    private String docType;
    int maySupplyingOrder;
    TextView tv_number;
    /**
     * Backs the goods adapter; positions index it directly.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    /**
     * Combined with each item's isUniqueCode to decide unique-code styling and drill-down.
     */
    boolean isCangkuEnableUniqueCode;
    /**
     * Combined with each item's isBatch to decide batch styling and drill-down.
     */
    boolean isCangkuEnablePici;

    /**
     * Builds the goods adapter; each row binds name, image, supply status, quantities, price,
     * bill-of-materials rows and bottom info.
     */
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Only the views listed here are routed to onItemClick; a view left out of this array
        // never reaches its case below.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_xiaoshou, new int[]{R.id.tv_number, R.id.ll_bmItems_show, R.id.layout_bottomInfoMoreBar_more, R.id.layout_bottomInfoMoreBar_edit, R.id.iv_img}, new X1BaseListener() {
            @Override
            public void viewHolder(final X1BaseViewHolder helper, int position) {

                final Bean_DataLine_SearchGood2 item = list.get(position);

                XTagsTextView tv_name = (XTagsTextView) helper.getItemView(R.id.tv_name);
                //如果该商品的商品类型是换货,给商品名称添加一个换字以示区分
                if (StringUtil.isNotEmpty(item.productType) && (item.productType.equals("Exchange") || item.productType.equals("Gift"))) {
                    List<String> tags = new ArrayList<>();
                    tags.add(item.productTypeName);
                    // Exchange and Gift rows take their tag text from productTypeName; the
                    // barcode, when present, follows in brackets, as "Tea [A001]".
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));

                } else if (StringUtil.isNotEmpty(item.productType) && item.productType.equals("ExchangeCoupon")) {
                    // This local list shadows the goods list field inside this branch only.
                    List<String> list = new ArrayList<>();
                    list.add("兑");
                    // Coupon-exchange rows get a fixed tag in the same tag layout.
                    tv_name.setTextAndTags(list, R.layout.c_layout_tags_text_type, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));

                } else if (StringUtil.isNotEmpty(item.productType) && (item.productType.equals("ReserveItem") || item.productType.equals("Deposit"))) {
                    List<String> list = new ArrayList<>();
                    list.add("预定");
                    // Reserve and deposit rows use the blue tag layout.
                    tv_name.setTextAndTags(list, R.layout.c_layout_tags_text_blue, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));

                } else {
                    tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                }

                XGlideUtils.loadImage(activity, item.headImageFull, helper.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);

                //显示代发状态
                helper.setVisibility(R.id.tv_daifa, View.GONE);
                if (item.orderitemExpand != null) {
                    String daifaStr = "";
                    if (item.orderitemExpand.supplyingStatus == 1) {
                        helper.setVisibility(R.id.tv_daifa, View.VISIBLE);
                        daifaStr = "代发中";
                        helper.setTextView(R.id.tv_daifa, daifaStr);
                        helper.getTextView(R.id.tv_daifa).setBackgroundColor(Color.parseColor("#66000000"));
                    } else if (item.orderitemExpand.supplyingStatus == 2) {
                        helper.setVisibility(R.id.tv_daifa, View.VISIBLE);
                        daifaStr = "已代发";
                        helper.setTextView(R.id.tv_daifa, daifaStr);
                        helper.getTextView(R.id.tv_daifa).setBackgroundColor(Color.parseColor("#66000000"));
                    } else if (item.orderitemExpand.supplyingStatus == -1 && item.maySupplyingOrder == 1) {
                        helper.setVisibility(R.id.tv_daifa, View.VISIBLE);
                        daifaStr = "代发失败!";
                        helper.setTextView(R.id.tv_daifa, daifaStr);
                        helper.getTextView(R.id.tv_daifa).setBackgroundColor(Color.parseColor("#f04040"));
                    }
                }

                helper.setTextView(R.id.tv_spec, item.specName);
                helper.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity) + item.itemUnit);
                helper.setTextView(R.id.tv_totalumber, "总数 " + XNumberUtils.formatDoubleX(item.quantity) + item.unit);
                // Total count is hidden when unit is empty or equals itemUnit ignoring case; for
                // example, itemUnit "箱" with unit "个" shows both lines.
                if (TextUtils.isEmpty(item.unit) || item.unit.equalsIgnoreCase(item.itemUnit)) {
                    helper.setVisibility(R.id.tv_totalumber, View.GONE);
                } else {
                    helper.setVisibility(R.id.tv_totalumber, View.VISIBLE);
                }
                if ((apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) || apii.isPici(tag, item, isCangkuEnablePici)) && !"Booking".equals(docType)) {
                    api.setTextUnderLine(helper.getTextView(R.id.tv_number), true);
                    helper.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                } else {
                    api.setTextUnderLine(helper.getTextView(R.id.tv_number), false);
                    helper.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                }
                // MItem rows show listPrice; all others show dealPrice, both per item.unit.
                if (!"MItem".equals(item.productType))
                    helper.setTextView(R.id.tv_price, item.dealPrice + "/" + item.unit);
                else {
                    helper.setTextView(R.id.tv_price, item.listPrice + "/" + item.unit);
                }

                //处理bm商品
                final List<Bean_DataLine_SearchGood2> bmItems = item.bmItems;
                // A null or empty bmItems hides the whole bill-of-materials section, toggle
                // included.
                if (bmItems == null || bmItems.size() == 0) {
                    helper.setVisibility(R.id.ll_bmItems, View.GONE);
                } else {
                    helper.setVisibility(R.id.ll_bmItems, View.VISIBLE);
                    //如果bmItems和button全都显示
                    if (item.userIsShowBom) {
                        //设置显示
                        helper.setVisibility(R.id.list_bmItems, View.VISIBLE);
                        helper.setTextView(R.id.tv_bmItems_show, "收起");
                        helper.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);

                        // A new adapter is built on every bind, so nested rows always reflect the
                        // current bmItems.
                        XFixHeightListView list_bmItems = (XFixHeightListView) helper.getItemView(R.id.list_bmItems);
                        list_bmItems.setDividerHeight(0);
                        // Nested click ids; only these reach the bill-of-materials onItemClick.
                        X1Adapter_ListView adapter_bmItems = new X1Adapter_ListView(R.layout.d_listview_item_bom, bmItems,
                                new int[]{R.id.layout_bottomInfoMoreBar_more, R.id.layout_bottomInfoMoreBar_edit, R.id.tv_selectCount},
                                new X1BaseListener() {
                                    @Override
                                    public void viewHolder(final X1BaseViewHolder helper, int position) {

                                        // This helper shadows the outer row's helper; views here
                                        // belong to the bill-of-materials row.
                                        final Bean_DataLine_SearchGood2 attr = bmItems.get(position);

                                        helper.setTextView(R.id.tv_name, attr.itemName);
                                        helper.setTextView(R.id.tv_spec, attr.specName);
                                        helper.setTextView(R.id.tv_selectCount, "" + XNumberUtils.formatDoubleX(attr.realQuantity) + attr.unit);

                                        XGlideUtils.loadImage(activity, attr.headImageFull, helper.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);


                                        if (apii.isWeiyima(tag, attr, isCangkuEnableUniqueCode) || apii.isPici(tag, attr, isCangkuEnablePici)) {
                                            api.setTextUnderLine(helper.getTextView(R.id.tv_selectCount), true);
                                            helper.getTextView(R.id.tv_selectCount).setTextColor(Color.parseColor("#0880c6"));
                                        } else {
                                            api.setTextUnderLine(helper.getTextView(R.id.tv_selectCount), false);
                                            helper.getTextView(R.id.tv_selectCount).setTextColor(Color.parseColor("#666666"));
                                        }

                                        // The more bar shows whenever fewer entries are displayed
                                        // than exist, with the edit button only when attrs is
                                        // non-empty.
                                        if (attr.showBottomInfos.size() < attr.allBottomInfos.size()) {
                                            helper.setVisibility(R.id.layout_bottomInfoMoreBar, View.VISIBLE);
                                            helper.setVisibility(R.id.layout_bottomInfoMoreBar_more, View.VISIBLE);
                                            //如果显示了所有的属性,则展开/收起按钮显示收起,否则显示展开
                                            if (attr.showBottomInfos.size() < attr.allBottomInfos.size()) {
                                                helper.setTextView(R.id.tv_bottomInfoMoreBaro_more, "展开更多");
                                                helper.setImageView(R.id.iv_bottomInfoMoreBar_more, R.mipmap.shouqihui_);
                                            } else {
                                                helper.setTextView(R.id.tv_bottomInfoMoreBaro_more, "收起更多");
                                                helper.setImageView(R.id.iv_bottomInfoMoreBar_more, R.mipmap.zhankaihui_);
                                            }
                                            if (attr.attrs != null && attr.attrs.size() != 0) {
                                                helper.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.VISIBLE);
                                            } else {
                                                helper.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                                            }
                                        } else {
                                            // With every entry displayed, the bar stays only if
                                            // there is an edit button to show.
                                            helper.setVisibility(R.id.layout_bottomInfoMoreBar_more, View.GONE);

                                            //只有当有编辑且显示全部属性的时候,才会显示底部按钮条,并且只有编辑按钮,展开/收起按钮隐藏
                                            if (attr.attrs != null && attr.attrs.size() != 0) {
                                                helper.setVisibility(R.id.layout_bottomInfoMoreBar, View.VISIBLE);
                                                helper.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.VISIBLE);
                                            } else {
                                                helper.setVisibility(R.id.layout_bottomInfoMoreBar, View.GONE);
                                                helper.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                                            }
                                        }

                                        // An empty showBottomInfos hides both the bottom-info
                                        // block and its list.
                                        if (attr.showBottomInfos.size() == 0) {
                                            helper.setVisibility(R.id.layout_bottomInfo, View.GONE);
                                            helper.setVisibility(R.id.listview_bottomInfo, View.GONE);
                                        } else {
                                            helper.setVisibility(R.id.layout_bottomInfo, View.VISIBLE);
                                            helper.setVisibility(R.id.listview_bottomInfo, View.VISIBLE);

                                            XFixHeightListView listview_attr = (XFixHeightListView) helper.getItemView(R.id.listview_bottomInfo);
                                            listview_attr.setDividerHeight(0);
                                            X1Adapter_ListView adapter_attr = new X1Adapter_ListView(R.layout.d_listview_item_bottom_info, attr.showBottomInfos, null,
                                                    new X1BaseListener() {
                                                        @Override
                                                        public void viewHolder(X1BaseViewHolder helper, int position) {

                                                            final Bean_gwc_attr attrItem = attr.showBottomInfos.get(position);
                                                            helper.setTextView(R.id.tv_moreInfo_key, attrItem.alias);
                                                            helper.setTextView(R.id.tv_moreInfo_value, attrItem.value);
                                                        }

                                                        @Override
                                                        public void onItemClick(X1BaseViewHolder helper, View view, int position) {

                                                            final Bean_gwc_attr attrItem = attr.showBottomInfos.get(position);
                                                            // Only values clipped past two lines open the
                                                            // full-text screen; shorter values do nothing on
                                                            // tap.
                                                            if (api.isOverTextViewMaxlines(helper.getTextView(R.id.tv_moreInfo_value), 2)) {
                                                                api.startActivitySerializableWithAnim(activity, ShowTextOverMaxlinesActivity.class, false,
                                                                        android.R.anim.fade_in, android.R.anim.fade_out, attrItem.alias, attrItem.value);
                                                            }
                                                        }

                                                        @Override
                                                        public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {

                                                        }
                                                    });
                                            listview_attr.setAdapter(adapter_attr);
                                        }
                                    }

                                    @Override
                                    public void onItemClick(X1BaseViewHolder helper, View view, final int position) {

                                        final Bean_DataLine_SearchGood2 bmItem = bmItems.get(position);
                                        switch (view.getId()) {

                                            default:

                                                break;

                                            case R.id.tv_selectCount:
                                                if (apii.isWeiyima(tag, bmItem, isCangkuEnableUniqueCode)) {
                                                    // Passes null as the last extra, where the
                                                    // bottom-info rows pass "3" or "2".
                                                    api.startActivitySerializable(activity, OrderDetailItemUUIDAttr_xdsyActivity.class, false, tag, orderDetailResponse.order.orderId, bmItem.detailId, null);
                                                } else if (apii.isPici(tag, bmItem, isCangkuEnablePici)) {
                                                    // The batch list travels as a JSON string built by
                                                    // XJsonUtils.
                                                    startActivityWithAnim(ItemPiciListActivity.class, false, tag, orderDetailResponse.order.orderId, bmItem.detailId, XJsonUtils.obj2String(bmItem.batchList));
                                                }
                                                break;

                                            case R.id.layout_bottomInfoMoreBar_more://点击更多
                                                if (bmItem.isShowBottomInfoMore) {
                                                    bmItem.isShowBottomInfoMore = false;
                                                    bmItem.showBottomInfos.clear();
                                                    // Collapsing a bill-of-materials row keeps the first
                                                    // five entries of allBottomInfos, the same count the
                                                    // goods rows use.
                                                    for (int j = 0; j < 5; j++) {
                                                        bmItem.showBottomInfos.add(bmItem.allBottomInfos.get(j));
                                                    }
                                                } else {
                                                    bmItem.isShowBottomInfoMore = true;
                                                    bmItem.showBottomInfos.clear();
                                                    bmItem.showBottomInfos.addAll(bmItem.allBottomInfos);
                                                }
                                                // The nested adapters are rebuilt from
                                                // showBottomInfos on every bind, so refreshing the
                                                // list is what makes the toggle show.
                                                adapter.notifyDataSetChanged();
                                                break;

                                            case R.id.layout_bottomInfoMoreBar_edit://点击编辑
                                                // Opens the attribute editor for the
                                                // bill-of-materials item.
                                                startActivityWithAnim(EditItemAttrActivity.class, false, tag, bmItem);
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onItemLongClick(X1BaseViewHolder helper, View view, final int position) {

                                    }
                                });
                        list_bmItems.setAdapter(adapter_bmItems);
                    } else {
                        //设置隐藏
                        helper.setVisibility(R.id.list_bmItems, View.GONE);
                        helper.setTextView(R.id.tv_bmItems_show, "展开");
                        helper.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
                    }

                }

                //设置显示
                helper.setVisibility(R.id.layout_bottomInfo, View.VISIBLE);

                // The threshold of five must match the five entries kept when collapsing in
                // onItemClick; changing one without the other breaks the toggle.
                if (item.allBottomInfos.size() > 5) {//如果底部信息多于五条
                    helper.setVisibility(R.id.layout_bottomInfoMoreBar, View.VISIBLE);
                    helper.setVisibility(R.id.layout_bottomInfoMoreBar_more, View.VISIBLE);

                    //如果显示了所有的属性,则展开/收起按钮显示收起,否则显示展开
                    if (item.showBottomInfos.size() < item.allBottomInfos.size()) {
                        helper.setTextView(R.id.tv_bottomInfoMoreBaro_more, "展开更多");
                        helper.setImageView(R.id.iv_bottomInfoMoreBar_more, R.mipmap.shouqihui_);
                    } else {
                        helper.setTextView(R.id.tv_bottomInfoMoreBaro_more, "收起更多");
                        helper.setImageView(R.id.iv_bottomInfoMoreBar_more, R.mipmap.zhankaihui_);
                    }

                    // The edit button needs non-empty attrs; a null attrs counts as empty.
                    if (item.attrs != null && item.attrs.size() != 0) {
                        helper.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.VISIBLE);
                    } else {
                        helper.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                    }
                } else {
                    helper.setVisibility(R.id.layout_bottomInfoMoreBar_more, View.GONE);

                    //只有当有编辑且显示全部属性的时候,才会显示底部按钮条,并且只有编辑按钮,展开/收起按钮隐藏
                    if (item.attrs != null && item.attrs.size() != 0) {
                        helper.setVisibility(R.id.layout_bottomInfoMoreBar, View.VISIBLE);
                        helper.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.VISIBLE);
                    } else {
                        helper.setVisibility(R.id.layout_bottomInfoMoreBar, View.GONE);
                        helper.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                    }
                }

                // An empty showBottomInfos hides the list but leaves the block set above visible.
                if (item.showBottomInfos.size() == 0) {
                    helper.setVisibility(R.id.listview_bottomInfo, View.GONE);
                } else {
                    helper.setVisibility(R.id.listview_bottomInfo, View.VISIBLE);

                    XFixHeightListView listview_attr = (XFixHeightListView) helper.getItemView(R.id.listview_bottomInfo);
                    listview_attr.setDividerHeight(0);
                    X1Adapter_ListView adapter_attr = new X1Adapter_ListView(R.layout.d_listview_item_bottom_info, item.showBottomInfos, null,
                            new X1BaseListener() {
                                @Override
                                public void viewHolder(X1BaseViewHolder helper, int position) {

                                    final Bean_gwc_attr attrItem = item.showBottomInfos.get(position);
                                    helper.setTextView(R.id.tv_moreInfo_key, attrItem.alias);
                                    if ("已提数量".equals(attrItem.alias) || "已退数量".equals(attrItem.alias)
                                            || "待提数量".equals(attrItem.alias) || "已配送数量".equals(attrItem.alias)
                                            || "待配送数量".equals(attrItem.alias) || "已拣配数量".equals(attrItem.alias)) {
                                        // Quantity rows get the goods unit appended, so a value
                                        // "3" with unit "个" shows "3个"; other rows show the raw
                                        // value.
                                        helper.setTextView(R.id.tv_moreInfo_value, attrItem.value + item.unit);
                                    } else {
                                        helper.setTextView(R.id.tv_moreInfo_value, attrItem.value);
                                    }
                                    //唯一码或批次商品且不在预定模式下,已退数量不为0时显示蓝色下划线
                                    if (item.isUniqueCode == 1 && isCangkuEnableUniqueCode && item.uniqueCodeType == 0 && !"Booking".equals(docType) || item.isBatch == 1 && isCangkuEnablePici && !"Booking".equals(docType)) {
                                        // Double.parseDouble runs only after the alias matches, so
                                        // text values on other rows are never parsed; a
                                        // returned-quantity value that is null or not numeric
                                        // would throw here.
                                        if ("已退数量".equals(attrItem.alias) && Double.parseDouble(attrItem.value) != 0) {
                                            api.setTextUnderLine(helper.getTextView(R.id.tv_moreInfo_value), true);
                                            helper.getTextView(R.id.tv_moreInfo_value).setTextColor(Color.parseColor("#0880c6"));
                                        } else {
                                            api.setTextUnderLine(helper.getTextView(R.id.tv_moreInfo_value), false);
                                            helper.getTextView(R.id.tv_moreInfo_value).setTextColor(Color.parseColor("#666666"));
                                        }

                                    }
                                    if ((item.isUniqueCode == 1 && isCangkuEnableUniqueCode) || item.isBatch == 1 && isCangkuEnablePici) {
                                        // The alias test comes before the parse on purpose;
                                        // swapping the operands would parse every row's value,
                                        // including non-numeric ones.
                                        if (("已提数量".equals(attrItem.alias) || "已配送数量".equals(attrItem.alias)) && Double.parseDouble(attrItem.value) != 0
                                        ) {
                                            api.setTextUnderLine(helper.getTextView(R.id.tv_moreInfo_value), true);
                                            helper.getTextView(R.id.tv_moreInfo_value).setTextColor(Color.parseColor("#0880c6"));
                                        } else {
                                            api.setTextUnderLine(helper.getTextView(R.id.tv_moreInfo_value), false);
                                            helper.getTextView(R.id.tv_moreInfo_value).setTextColor(Color.parseColor("#666666"));
                                        }
                                    } else {
                                        api.setTextUnderLine(helper.getTextView(R.id.tv_moreInfo_value), false);
                                        helper.getTextView(R.id.tv_moreInfo_value).setTextColor(Color.parseColor("#666666"));
                                    }

                                }

                                @Override
                                public void onItemClick(X1BaseViewHolder helper, View view, int position) {

                                    final Bean_gwc_attr attrItem = item.showBottomInfos.get(position);

                                    // Logs the values that decide which branch below runs.
                                    L.sdk("---item.isUniqueCode=" + item.isUniqueCode);
                                    L.sdk("---docType=" + docType);
                                    L.sdk("---attrItem.alias=" + attrItem.alias);
                                    L.sdk("---attrItem.value=" + attrItem.value);

                                    // The overflow check wins over every drill-down below, so a
                                    // quantity value clipped past two lines opens the full-text
                                    // screen instead of the code or batch list.
                                    if (api.isOverTextViewMaxlines(helper.getTextView(R.id.tv_moreInfo_value), 2)) {
                                        api.startActivitySerializableWithAnim(activity, ShowTextOverMaxlinesActivity.class, false, android.R.anim.fade_in, android.R.anim.fade_out, attrItem.alias, attrItem.value);
                                    } else if (item.isUniqueCode == 1 && "Booking".equals(docType) && Double.parseDouble(attrItem.value) != 0
                                            && ("已提数量".equals(attrItem.alias) || "已配送数量".equals(attrItem.alias)) && isCangkuEnableUniqueCode) {

                                        // Opens the unique-code list for this detail line in mode
                                        // "3".
                                        api.startActivitySerializable(activity, OrderDetailItemUUIDAttr_xdsyActivity.class, false, tag, orderDetailResponse.order.orderId, item.detailId, "3");
                                    } else if (item.isBatch == 1 && "Booking".equals(docType) && Double.parseDouble(attrItem.value) != 0
                                            && ("已提数量".equals(attrItem.alias) || "已配送数量".equals(attrItem.alias)) && isCangkuEnablePici) {
                                        // Opens the batch list with the item's batches as JSON.
                                        startActivityWithAnim(ItemPiciListActivity.class, false, tag, orderDetailResponse.order.orderId, item.detailId, XJsonUtils.obj2String(item.batchList)); //选择批次
                                    } else if (item.isUniqueCode == 1 && "已退数量".equals(attrItem.alias)
                                            && Double.parseDouble(attrItem.value) != 0 && !"Booking".equals(docType) && isCangkuEnableUniqueCode && item.uniqueCodeType == 0) {
                                        // Opens the unique-code list for this detail line in mode
                                        // "2".
                                        api.startActivitySerializable(activity, OrderDetailItemUUIDAttr_xdsyActivity.class, false, tag, orderDetailResponse.order.orderId, item.detailId, "2");
                                    } else if (item.isBatch == 1 && "已退数量".equals(attrItem.alias)
                                            && Double.parseDouble(attrItem.value) != 0 && !"Booking".equals(docType) && isCangkuEnablePici) {
                                        // Opens the batch list for the returned quantity.
                                        startActivityWithAnim(ItemPiciListActivity.class, false, tag, orderDetailResponse.order.orderId, item.detailId, XJsonUtils.obj2String(item.batchList));
                                    }

                                }

                                @Override
                                public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {

                                }
                            });
                    listview_attr.setAdapter(adapter_attr);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, final int position) {

                final Bean_DataLine_SearchGood2 item = list.get(position);

                switch (view.getId()) {

                    default:

                        break;

                    case R.id.tv_number:
                        // Booking documents never open the unique-code or batch list from the
                        // quantity, matching the plain styling set while binding.
                        if (!"Booking".equals(docType)) {
                            if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                                api.startActivitySerializable(activity, OrderDetailItemUUIDAttr_xdsyActivity.class, false, tag, orderDetailResponse.order.orderId, item.detailId, null);
                            } else if (apii.isPici(tag, item, isCangkuEnablePici)) {
                                startActivityWithAnim(ItemPiciListActivity.class, false, tag, orderDetailResponse.order.orderId, item.detailId, XJsonUtils.obj2String(item.batchList));
                            }
                        }
                        break;

                    case R.id.layout_bottomInfoMoreBar_more://点击更多底部的详细信息
                        if (item.isShowBottomInfoMore) {
                            item.isShowBottomInfoMore = false;
                            item.showBottomInfos.clear();
                            for (int j = 0; j < 5; j++) {
                                item.showBottomInfos.add(item.allBottomInfos.get(j));
                            }
                        } else {
                            item.isShowBottomInfoMore = true;
                            item.showBottomInfos.clear();
                            item.showBottomInfos.addAll(item.allBottomInfos);
                        }
                        // Rebinds the rows so the label, icon and nested list pick up the new
                        // showBottomInfos contents.
                        adapter.notifyDataSetChanged();
                        break;

                    case R.id.layout_bottomInfoMoreBar_edit:
                        // Opens the attribute editor with the whole item as the extra.
                        startActivityWithAnim(EditItemAttrActivity.class, false, tag, item);
                        break;

                    case R.id.ll_bmItems_show://点击bm商品展开视图
                        // Flipping the flag and refreshing lets the bind step build or drop the
                        // nested list.
                        item.userIsShowBom = !item.userIsShowBom;
                        adapter.notifyDataSetChanged();
                        break;

                    case R.id.iv_img://查看商品资料详情
                        // The image opens the goods detail by itemId.
                        startActivityWithAnim(GoodsNoteDetailActivity.class, false, item.itemId);
                        break;
                }

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {

            }
        });
    }
}
