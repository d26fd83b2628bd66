/*
 * Shows one transfer order as a header card above a paged item list, and offers the next actions
 * for that order from a title-bar popup menu. initializeView reads the warehouse flags and the
 * order id, then builds the header, the dialogs and the popup. updateOfPage loads one page through
 * apii.diaoboDetail, and its success callback fills the print bean, caches the order fields,
 * redraws the header, rebuilds the menu and merges the items into the list. Menu choices open
 * other screens, show confirm dialogs, or fetch every item line to fill the "allotTemp" stock
 * display before opening DisplayActivity. onActivityResult then either finishes the screen or
 * reloads it from page one. The menu actions read status, allotType, orderData and totalCount, so
 * they depend on at least one page having loaded.
 */
package com.talvonia.tryshopping.x_ui.diaobo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.PrintMessage_orders_Bean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderDetailResponse;
import com.talvonia.tryshopping.ui.allot.AllotOrderDetailOptActivity;
import com.talvonia.tryshopping.util.PrintMessageOfPayment;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.DisplayActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.common.ScanDiaoBoCaigouShouHuoActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailItemUUIDAttrActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemPiciListActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Bean_DiaoBoDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_dbSetting;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.bluetooth.XScanBluetoothDevicesListActivity_BluetoothSocket;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Extends the paging list base class: it supplies the adapter and the page loader, and uses the
 * base fields PageIndex, PageCount, adapter, api and apii.
 */
public class AllotOrderDetailActivity extends XBasePageListActivity {

    /**
     * Header views. initTopBar binds them from the inflated header layout, and uiTopView fills
     * them after each page load.
     */
    TextView tv_isTransport;
    TextView tv_orderName, tv_outOrderNo, tv_orderStatus, tv_creater, tv_createTime, tv_type, tv_class, tv_fromk, tv_to, tv_remark, tv_number, tv_money;
    TextView tv_fh_man, tv_sh_man, tv_fh_date, tv_sh_date, tv_fh_remark, tv_sh_remark;
    View layout_shouhuo, layout_fahuo, layout_isTransport;
    TextView tv_jujueremark, tv_cancelremark, tv_shouliremark;
    TextView tv_diaoboremark, tv_arrivedDate;
    View layout_caseCode;
    View layout_shouli, layout_jujue, layout_cancel;

    /**
     * Starts as the intent extra under key "0". Each successful page load replaces it with
     * orderData.orderId from the response, and every later request and screen launch uses that
     * value.
     */
    String orderId;
    /**
     * Copied from orderData on each load. It decides whether the transport row is shown and
     * whether "仓库转运" is offered in the menu.
     */
    private boolean isTransport;

    /**
     * Backs the item adapter. Loading page 1 empties it, and each later page appends its items.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    /**
     * Set from orderData on every successful load. handleMenu, uiTopView and addAllotGoodBean call
     * equals on allotType and status, so those two must be non-null once a page has loaded.
     */
    String allotType, status, notAllowModifyReceiptQty;

    /**
     * isMore comes from the allot setting response. An empty value and "1" are both passed on to
     * the next screens as true, and anything else as false.
     */
    String whsId, isMore;
    /**
     * Warehouse flags read from shared preferences. They decide which shipped or received values
     * act as links, and which lines get a default quantity in addAllotGoodBean.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    /**
     * TotalCount from the last page response. It is used as the page size when the whole order
     * must be fetched in one request, for editing, shipping and receiving.
     */
    int totalCount;

    /**
     * Cached from orderData. allotStatue goes into the list-update broadcast on exit, and the two
     * warehouse names go to the shipping, receiving and scan screens.
     */
    private String allotStatue, inWhsName, outWhsName;
    /**
     * The most recent orderData. uiTopView and handleMenu read its delivery, receiving and
     * isOutFinish fields.
     */
    Bean_DiaoBoDetail orderData;

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public void initializeView() {
        // Setup order matters here. The flags and the order id are read first, and initTopBar
        // casts the adapter field and adds the header to it, so it relies on the adapter from
        // getRecyclerViewAdapter already being set.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        orderId = getIntent().getStringExtra("0");
        printMessageOfPayment = new PrintMessageOfPayment(activity);
        // Drops anything left under the "allotTemp" display key, so an earlier shipping or
        // receiving session does not carry over into this screen.
        StockUtil.clearDisplay("allotTemp");
        setXTitleBar_CenterText("调拨详情");
        initTopBar();
        initDialog();
        initPop();
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Row adapter with a header. The three view ids in the array are the ones whose taps reach
        // onItemClick: the two shipped/received blocks and the image.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item,
                new int[]{R.id.layout_moreInfo1, R.id.layout_moreInfo2,
                        R.id.iv_img
                }, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1VH, int position) {
                // Positions index straight into list, which is the same list the adapter holds.
                Bean_DataLine_SearchGood2 bean = list.get(position);
                XTagsTextView tv_name = (XTagsTextView) x1VH.getItemView(R.id.tv_name);
                String itemUnit = bean.itemUnit;

                // gift
                if ("Gift".equalsIgnoreCase(bean.productType)) {
                    List<String> tags = new ArrayList<>();
                    tags.add(bean.productTypeName);
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type,
                            bean.itemName + (TextUtils.isEmpty(bean.skuBarcode) ? "" : String.format(" [%s]", bean.skuBarcode)));
                } else {
                    tv_name.setText(bean.itemName + (TextUtils.isEmpty(bean.skuBarcode) ? "" : String.format(" [%s]", bean.skuBarcode)));
                }

                XGlideUtils.loadImage(activity, bean.imageUrlFull, x1VH.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                x1VH.setTextView(R.id.tv_spec, bean.specName);
                // The quantity is shown in the line's own unit. The total below converts it to the
                // base unit: 3 in a unit with unitRate 12 shows "总数 36".
                x1VH.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(bean.itemQuantity) + (TextUtils.isEmpty(itemUnit) ? "" : itemUnit));
                x1VH.setTextView(R.id.tv_totalumber, "总数 " + XNumberUtils.formatDoubleX(bean.itemQuantity * bean.unitRate) + (TextUtils.isEmpty(bean.unit) ? "" : bean.unit));
                // The converted total is hidden when there is no base unit, or when it is the same
                // as the line unit, since it would only repeat the quantity.
                if (TextUtils.isEmpty(bean.unit) || bean.unit.equalsIgnoreCase(itemUnit)) {
                    x1VH.setVisibility(R.id.tv_totalumber, View.GONE);
                } else {
                    x1VH.setVisibility(R.id.tv_totalumber, View.VISIBLE);
                }
                // The price is given per base unit, for example "5.0/pcs".
                x1VH.setTextView(R.id.tv_price, bean.salePrice + (TextUtils.isEmpty(bean.unit) ? "" : "/" + bean.unit));

                x1VH.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
                x1VH.setVisibility(R.id.layout_moreInfo1, View.VISIBLE);
                x1VH.setVisibility(R.id.layout_moreInfo2, View.VISIBLE);
                // Shipped and received amounts are shown in the base unit, with bean.unit added
                // straight after the number.
                x1VH.setTextView(R.id.tv_moreInfo_key1, "已发货");
                x1VH.setTextView(R.id.tv_moreInfo_value1, XNumberUtils.formatDoubleX(bean.outQuantity) + bean.unit);
                x1VH.setTextView(R.id.tv_moreInfo_key2, "已收货");
                x1VH.setTextView(R.id.tv_moreInfo_value2, XNumberUtils.formatDoubleX(bean.inQuantity) + bean.unit);

                // A value is drawn as a link, underlined and blue, only when the line uses unique
                // codes (type 0) with unique codes on, or batches with batches on, and its unit
                // count is above zero. These are the same conditions onItemClick uses to open the
                // detail screens.
                if ((bean.isUniqueCode == 1 && isCangkuEnableUniqueCode && bean.uniqueCodeType == 0)
                        || (bean.isBatch == 1 && isCangkuEnablePici)) {
                    if (bean.unitOutQuantity > 0) {
                        api.setTextUnderLine(x1VH.getTextView(R.id.tv_moreInfo_value1), true);
                        x1VH.getTextView(R.id.tv_moreInfo_value1).setTextColor(Color.parseColor("#0880c6"));
                    } else {
                        api.setTextUnderLine(x1VH.getTextView(R.id.tv_moreInfo_value1), false);
                        x1VH.getTextView(R.id.tv_moreInfo_value1).setTextColor(Color.parseColor("#666666"));
                    }
                    if (bean.unitInQuantity > 0) {
                        api.setTextUnderLine(x1VH.getTextView(R.id.tv_moreInfo_value2), true);
                        x1VH.getTextView(R.id.tv_moreInfo_value2).setTextColor(Color.parseColor("#0880c6"));
                    } else {
                        api.setTextUnderLine(x1VH.getTextView(R.id.tv_moreInfo_value2), false);
                        x1VH.getTextView(R.id.tv_moreInfo_value2).setTextColor(Color.parseColor("#666666"));
                    }
                } else {
                    api.setTextUnderLine(x1VH.getTextView(R.id.tv_moreInfo_value1), false);
                    x1VH.getTextView(R.id.tv_moreInfo_value1).setTextColor(Color.parseColor("#666666"));
                    api.setTextUnderLine(x1VH.getTextView(R.id.tv_moreInfo_value2), false);
                    x1VH.getTextView(R.id.tv_moreInfo_value2).setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1VH, View convertView, int position) {
                Bean_DataLine_SearchGood2 bean = list.get(position);
                switch (convertView.getId()) {
                    // Tapping the image opens the goods note detail for this item id.
                    case R.id.iv_img:
                        startActivityWithAnim(GoodsNoteDetailActivity.class, false, bean.itemId);
                        break;
                    // Opens the detail for shipped units. The unique-code branch comes before the
                    // batch branch when both apply, and a count of zero opens nothing. The
                    // unique-code screen gets "5" here and "6" for received units.
                    case R.id.layout_moreInfo1:
                        // 单件码发货, uniqueCodeType==0 兼容单件码原有的逻辑
                        if (bean.isUniqueCode == 1 && bean.unitOutQuantity > 0 && isCangkuEnableUniqueCode
                                && bean.uniqueCodeType == 0) {
                            api.startActivitySerializable(activity, OrderDetailItemUUIDAttrActivity.class, false,
                                    "TAG_Detail_Order_diaobo_fahuo", orderId, bean.orderItemId, "5");
                        } else if (bean.isBatch == 1 && bean.unitOutQuantity > 0 && isCangkuEnablePici) {
                            startActivityWithAnim(ItemPiciListActivity.class, false, "TAG_Detail_Order_diaobo_fahuo", orderId, bean.orderItemId);
                        }
                        break;
                    // Same rules as the shipped block, but for received units, checked against
                    // unitInQuantity.
                    case R.id.layout_moreInfo2:
                        if (bean.isUniqueCode == 1 && bean.unitInQuantity > 0 && isCangkuEnableUniqueCode
                                && bean.uniqueCodeType == 0) {
                            api.startActivitySerializable(activity, OrderDetailItemUUIDAttrActivity.class, false,
                                    "TAG_Detail_Order_diaobo_shouhuo", orderId, bean.orderItemId, "6");
                        } else if (bean.isBatch == 1 && bean.unitInQuantity > 0 && isCangkuEnablePici) {
                            startActivityWithAnim(ItemPiciListActivity.class, false, "TAG_Detail_Order_diaobo_shouhuo", orderId, bean.orderItemId);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1VH, View convertView, int position) {

            }
        }
        );
    }

    /**
     * 动态加载头部调拨信息布局
     */
    private void initTopBar() {
        // The order card is inflated once and added as a list header, so it scrolls with the
        // items.
        View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_diaobo);
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_isTransport = (TextView) orderInfoView.findViewById(R.id.tv_isTransport);
        layout_isTransport = orderInfoView.findViewById(R.id.layout_isTransport);
        layout_fahuo = orderInfoView.findViewById(R.id.layout_fahuo);
        layout_shouhuo = orderInfoView.findViewById(R.id.layout_shouhuo);

        tv_fh_man = (TextView) orderInfoView.findViewById(R.id.tv_fh_man);
        tv_sh_man = (TextView) orderInfoView.findViewById(R.id.tv_sh_man);
        tv_fh_date = (TextView) orderInfoView.findViewById(R.id.tv_fh_date);
        tv_sh_date = (TextView) orderInfoView.findViewById(R.id.tv_sh_date);
        tv_fh_remark = (TextView) orderInfoView.findViewById(R.id.tv_fh_remark);
        tv_sh_remark = (TextView) orderInfoView.findViewById(R.id.tv_sh_remark);

        layout_caseCode = orderInfoView.findViewById(R.id.layout_caseCode);

        // Taps on the case-code row, the query icon and the clear icon are sent to onClick,
        // because they are registered with this activity as the listener.
        layout_caseCode.setOnClickListener(this);

        tv_orderName = (TextView) orderInfoView.findViewById(R.id.tv_orderName);
        tv_outOrderNo = (TextView) orderInfoView.findViewById(R.id.tv_outOrderNo);
        tv_orderStatus = (TextView) orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_creater = (TextView) orderInfoView.findViewById(R.id.tv_creater);

        tv_createTime = (TextView) orderInfoView.findViewById(R.id.tv_createTime);
        tv_type = (TextView) orderInfoView.findViewById(R.id.tv_type);
        tv_class = (TextView) orderInfoView.findViewById(R.id.tv_class);
        tv_fromk = (TextView) orderInfoView.findViewById(R.id.tv_fromk);
        tv_to = (TextView) orderInfoView.findViewById(R.id.tv_to);
        tv_remark = (TextView) orderInfoView.findViewById(R.id.tv_remark);
        tv_diaoboremark = (TextView) orderInfoView.findViewById(R.id.tv_diaoboremark);
        tv_arrivedDate = (TextView) orderInfoView.findViewById(R.id.tv_arrivedDate);

        layout_shouli = orderInfoView.findViewById(R.id.layout_shouli);
        layout_jujue = orderInfoView.findViewById(R.id.layout_jujue);
        layout_cancel = orderInfoView.findViewById(R.id.layout_cancel);
        tv_jujueremark = (TextView) orderInfoView.findViewById(R.id.tv_jujueremark);
        tv_cancelremark = (TextView) orderInfoView.findViewById(R.id.tv_cancelremark);
        tv_shouliremark = (TextView) orderInfoView.findViewById(R.id.tv_shouliremark);

        tv_number = (TextView) orderInfoView.findViewById(R.id.tv_number);
        tv_money = (TextView) orderInfoView.findViewById(R.id.tv_money);
        orderInfoView.findViewById(R.id.iv_query).setOnClickListener(this);
        iv_clear = (ImageView) orderInfoView.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);
        et_Search = (EditText) orderInfoView.findViewById(R.id.et_Search);
        // Any editor action or key from the search box reloads from the first page using the
        // current keyword. It returns true so the event is consumed.
        et_Search.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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

            // Every edit updates the trimmed keyword and shows the clear icon only while there is
            // text. The list reloads only on an editor action or the query icon.
            @Override
            public void afterTextChanged(Editable s) {
                keywork = s.toString().trim();
                if (TextUtils.isEmpty(keywork)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
    }

    /**
     * 调拨单据详情信息
     *
     * @param pageIndex
     */
    @Override
    public void updateOfPage(int pageIndex) {
        // Loads one page of 20 item lines, filtered by keywork, which is null until the user
        // types.
        apii.diaoboDetail(activity, pageIndex, 20, orderId, keywork, new XResponseListener<AllotOrderDetailResponse>() {
            @Override
            public void succeed(AllotOrderDetailResponse response) {
                setSwipeRefreshLayoutIsRefreshing(false);

                //打印相关
                handlePrint(response);

                orderData = response.orderData;
                orderId = response.orderData.orderId;
                totalCount = response.TotalCount;
                // These cached fields must be set before uiTopView and handleMenu run, because
                // both read them instead of the response.
                allotStatue = response.getOrderData().getStatusName();
                //调入仓库
                inWhsName = response.getOrderData().getInWhsName();
                //调出仓库
                outWhsName = response.getOrderData().getOutWhsName();
                notAllowModifyReceiptQty = response.getOrderData().notAllowModifyReceiptQty;

                allotType = response.getOrderData().getAllotType();
                status = response.getOrderData().getStatus();

                isTransport = response.getOrderData().isTransport;

                uiTopView(response);
                // The menu is rebuilt on every page load, so it always follows the latest status,
                // flags and permissions.
                handleMenu(response.getOrderData().getIsCurrent(), response.getOrderData().source);
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Page 1 replaces the list and later pages append to it. For example, page 2 with
                // 20 items grows a 20-row list to 40 rows.
                if (PageIndex == 1) list.clear();
                List<Bean_DataLine_SearchGood2> items = response.orderData.items;
                // A null items list leaves the rows as they are, but the header still refreshes
                // through the notify call.
                if (items != null) list.addAll(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errCode, String errMsg) {
                // On failure the refresh spinner stops and the server message is shown. Cached
                // fields keep their previous values.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errMsg);
            }
        });
    }

    //打印相关
    private void handlePrint(AllotOrderDetailResponse response) {
        // Header fields of the receipt are overwritten on every page load. Item lines build up
        // across pages, so the receipt holds the lines of the pages loaded so far.
        printMessageBean.printType = "AllotOrder";
        printMessageBean.orderNo = response.orderData.orderNo;
        //订单类型
        printMessageBean.orderType = response.orderData.typeName;
        //单据日期 到店日期
        printMessageBean.orderDate = response.orderData.arrivedDate + "";
        //订单状态
        printMessageBean.orderStatus = response.orderData.statusName;
        //从仓库
        printMessageBean.fromCangku = response.orderData.outWhsName;
        //至仓库
        printMessageBean.toCangku = response.orderData.inWhsName;
        //调拨原因
        printMessageBean.allotReason = response.orderData.reason;

        //制单人
        printMessageBean.createName = response.orderData.createName;
        //制单日期
        printMessageBean.createDate = response.orderData.createDate;
        //备注
        printMessageBean.remark = response.orderData.remark;
        //打印时间
        printMessageBean.printDate = XDateUtils.getStringOfCurrent("yyyy-MM-dd HH:mm");
        // Page 1 starts the print lines over, matching how the item list resets.
        if (response.PageIndex == 1) printMessageBean.lists.clear();
        // The null check is in the loop condition, so a page without items adds no print lines.
        for (int i = 0; response.orderData.items != null && i < response.orderData.items.size(); i++) {
            PrintMessage_orders_Bean temp = new PrintMessage_orders_Bean();
            Bean_DataLine_SearchGood2 good = response.orderData.items.get(i);
            temp.name = good.itemName;
            temp.skuBarcode = good.skuBarcode;
            temp.price = good.salePrice + "";
            temp.quantity = XNumberUtils.formatDoubleX2(good.itemQuantity);
            temp.ytNum = XNumberUtils.formatDoubleX2(good.inQuantity);
            temp.dtNum = XNumberUtils.formatDoubleX2(good.outQuantity);
            // The line amount is sale price times quantity. For example, 2.5 × 4 is formatted
            // through formatDoubleX2 into realPrice.
            temp.realPrice = XNumberUtils.formatDoubleX2(good.salePrice * good.itemQuantity);
            printMessageBean.lists.add(temp);
        }

        // Totals come from the order itself, not from the print lines, so they cover the whole
        // order even when only some pages are loaded.
        printMessageBean.totalQuanlity = response.orderData.totalQuantity;
        printMessageBean.total_price = response.orderData.totalMoney;
    }

    private void uiTopView(AllotOrderDetailResponse response) {
        // The transport row appears only for transported orders, and its text is fixed. Otherwise
        // the row is hidden.
        if (isTransport) {
            layout_isTransport.setVisibility(View.VISIBLE);
            tv_isTransport.setText("是");
        } else {
            layout_isTransport.setVisibility(View.GONE);
        }
        // The delivery block is hidden only when man, date and remark are all empty. If any one of
        // them is set, all three are written and the block is shown.
        if (TextUtils.isEmpty(orderData.deliveryMan)
                && TextUtils.isEmpty(orderData.deliveryDate)
                && TextUtils.isEmpty(orderData.deliveryRemark)) {
            layout_fahuo.setVisibility(View.GONE);
        } else {
            tv_fh_man.setText(orderData.deliveryMan);
            if (orderData.deliveryDate != null) {
                // Dates longer than 10 characters are cut to their first 10, such as the date part
                // of a date-time string. Shorter values are shown as they are, and a null date
                // leaves the old text in place.
                tv_fh_date.setText(orderData.deliveryDate.length() > 10 ? orderData.deliveryDate.substring(0, 10) : orderData.deliveryDate);
            }
            tv_fh_remark.setText(orderData.deliveryRemark);
            layout_fahuo.setVisibility(View.VISIBLE);
        }
        // The receiving block follows the same rule as the delivery block, using the receiving
        // fields.
        if (TextUtils.isEmpty(orderData.receivingMan)
                && TextUtils.isEmpty(orderData.receivingDate)
                && TextUtils.isEmpty(orderData.receivingRemark)) {
            layout_shouhuo.setVisibility(View.GONE);
        } else {
            tv_sh_man.setText(orderData.receivingMan);
            if (orderData.receivingDate != null) {
                tv_sh_date.setText(orderData.receivingDate.length() > 10 ? orderData.receivingDate.substring(0, 10) : orderData.receivingDate);
            }
            tv_sh_remark.setText(orderData.receivingRemark);
            layout_shouhuo.setVisibility(View.VISIBLE);
        }

        //单据编号
        tv_orderName.setText(response.getOrderData().getOrderNo());
        tv_outOrderNo.setText(response.getOrderData().outOrderNo);

        //单据状态
        tv_orderStatus.setText(response.getOrderData().statusName);
        tv_orderStatus.setVisibility(View.VISIBLE);
        // The status text color comes from apii.getStatusColor. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse, so that call must return a valid
        // color string.
        tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(response.getOrderData().statusName)));
        //制单人
        tv_creater.setText(response.getOrderData().getCreateName());
        //制单时间
        tv_createTime.setText(response.getOrderData().getCreateDate());
        //类型
        tv_type.setText(response.getOrderData().getTypeName());
        //类别
        tv_class.setText(response.getOrderData().getAllotType());
        //从
        tv_fromk.setText(response.getOrderData().getOutWhsName());
        //至
        tv_to.setText(response.getOrderData().getInWhsName());
        //备注
        tv_remark.setText(response.getOrderData().getRemark());
        // Copies the order remark into App.caigou_diaobo_order_scan_remark on every page load.
        App.caigou_diaobo_order_scan_remark = response.getOrderData().getRemark();
        //调拨原因
        tv_diaoboremark.setText(response.getOrderData().getReason());
        //到店日期
        tv_arrivedDate.setText(TextUtils.isEmpty(response.orderData.arrivedDate) ? "无" : response.orderData.arrivedDate);

        //数量
        tv_number.setText(XNumberUtils.formatDoubleX(response.orderData.totalQuantity));
        //金额
        tv_money.setText(Utils.MoneyFormat(response.orderData.totalMoney));

        // Only statuses "YR", "YC" and "YA" pick one of the three remark blocks. Any other status
        // leaves those blocks as the layout or a previous load set them.
        if (status.equals("YR")) {
            layout_shouli.setVisibility(View.GONE);
            layout_jujue.setVisibility(View.VISIBLE);
            layout_cancel.setVisibility(View.GONE);
            tv_jujueremark.setText(response.getOrderData().getRefuseRemark());
        } else if (status.equals("YC")) {
            layout_shouli.setVisibility(View.GONE);
            layout_jujue.setVisibility(View.GONE);
            layout_cancel.setVisibility(View.VISIBLE);
            tv_cancelremark.setText(response.getOrderData().getCancelRemark());
        } else if (status.equals("YA")) {
            layout_shouli.setVisibility(View.VISIBLE);
            layout_jujue.setVisibility(View.GONE);
            layout_cancel.setVisibility(View.GONE);
            tv_shouliremark.setText(response.getOrderData().getAcceptRemark());
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no ids to the base class. The clickable views are wired in by hand in
        // initTopBar.
        return new int[0];
    }

    AlertDialog delOrderDialog;
    AlertDialog finishOrderDialog;

    /**
     * Both confirm dialogs are built once and reused. Any button other than the positive one only
     * dismisses the dialog.
     */
    private void initDialog() {
        delOrderDialog = api.createAlertDialog(activity, "是否确认删除当前草稿单?",
                "确认", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        if (which != DialogInterface.BUTTON_POSITIVE) {
                            delOrderDialog.dismiss();
                            return;
                        }
                        delOrderDialog.dismiss();
                        showLoad();
                        // After a successful delete, the list-update broadcast is sent without
                        // extras and the screen closes. A failure only shows the message.
                        apii.delDiaoBoOrder(activity, orderId, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response, Map<String, String> response_sc) {
                                hideLoad();
                                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_diaoboOrder_list);
                                finish();
                            }

                            @Override
                            public void failed(String errCode, String errMsg) {
                                hideLoad();
                                toast(errMsg);
                            }
                        });
                    }
                });
        finishOrderDialog = api.createAlertDialog(activity, "是否确认操作收货完成?",
                "确认", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        if (which != DialogInterface.BUTTON_POSITIVE) {
                            finishOrderDialog.dismiss();
                            return;
                        }
                        finishOrderDialog.dismiss();
                        showLoad();
                        // A successful "receipt finished" call reloads page 1, so the status,
                        // header and menu show the new state.
                        apii.finishDiaoboShouhuoOrder(activity, orderId, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response, Map<String, String> response_sc) {
                                hideLoad();
                                restartToGetFristPage();
                            }

                            @Override
                            public void failed(String errCode, String errMsg) {
                                hideLoad();
                                toast(errMsg);
                            }
                        });

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back and the title-bar back icon both send the list-update broadcast with orderId and
        // the last status name, then close the screen.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_diaoboOrder_list, orderId, allotStatue);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_diaoboOrder_list, orderId, allotStatue);
                finish();
                break;
            case R.id.layout_caseCode:
                // The case-code row opens the case code list for this order id.
                api.startActivitySerializable(activity, CaseCodeListActivity.class, false, orderId);
                break;
            case R.id.x_titlebar_right_iv:
                // The action menu drops down under the title-bar right icon. handleMenu fills it
                // on each load.
                topPopWindow.showAsDropDown(v);
                break;
            case R.id.iv_query:
                restartToGetFristPage();
                break;
            case R.id.iv_clear:
                // Clearing the text goes through afterTextChanged, which blanks keywork and hides
                // the icon. It does not reload the list.
                et_Search.setText("");
                break;
            default:
                break;
        }
    }

    PopupWindow topPopWindow;
    List<String> list_pop = new ArrayList<>();
    RecyclerView listview_pop;
    XRecyclerViewHelper helper;
    EditText et_Search;
    ImageView iv_clear;
    /**
     * Search text from the header box, trimmed. It stays null until the first edit.
     */
    String keywork;

    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
        // The popup has a fully transparent background and a width from
        // App.menu_pop_listview_width converted to pixels.
        topPopWindow = api.createPopupWindow(view_menu_list,
                api.dp2px(App.menu_pop_listview_width), LinearLayout.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), false, true);
        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop,
                null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView x1VH, int position) {
                x1VH.setTextView(R.id.tv_name, list_pop.get(position));
                // The divider under the last menu row is hidden.
                if (position == list_pop.size() - 1) {
                    x1VH.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    x1VH.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView x1VH, View convertView, int position) {
                // Actions are chosen by label text, so each label here must match the text
                // handleMenu adds exactly. The popup is dismissed before any action starts.
                String vaule = list_pop.get(position);
                topPopWindow.dismiss();
                if (vaule.equals("取消")) {
                    // Cancel, refuse, accept and close all open AllotOrderDetailOptActivity with
                    // modes "3", "2", "1" and "4", under request 1000. An OK result from it
                    // broadcasts and closes this screen.
                    startActivityForResult(AllotOrderDetailOptActivity.createIntent(activity, orderId, "3"), 1000);
                } else if (vaule.equals("拒绝受理")) {
                    startActivityForResult(AllotOrderDetailOptActivity.createIntent(activity, orderId, "2"), 1000);
                } else if (vaule.equals("确认受理")) {
                    startActivityForResult(AllotOrderDetailOptActivity.createIntent(activity, orderId, "1"), 1000);
                } else if (vaule.equals("调拨发货")) {
                    // Shipping builds its tag from the status: "YA" gives "YA转出" and "YF" gives
                    // "YF转出". Any other status does nothing.
                    if (status.equals("YA")) {
                        getTotalGoodItems("YA转出");
                    } else if (status.equals("YF")) {
                        getTotalGoodItems("YF转出");
                    }
                } else if (vaule.equals("发货完成")) {
                    showFaHuoOkDialog();
                } else if (vaule.equals("调拨收货")) {
                    // Receiving maps "YO", "YB" and "YF" to their "转入" tags for getTotalGoodItems.
                    // Other statuses do nothing.
                    if (status.equals("YO")) {
                        getTotalGoodItems("YO转入");
                    } else if (status.equals("YB")) {
                        getTotalGoodItems("YB转入");
                    } else if (status.equals("YF")) {
                        getTotalGoodItems("YF转入");
                    }
                } else if (vaule.equals("扫码收货")) {
                    // Scan receiving goes through getTotalGoodItems as well, but only to read the
                    // setting before opening the scan screen.
                    getTotalGoodItems("YO扫描收货");
                } else if (vaule.equals("关闭")) {
                    startActivityForResult(AllotOrderDetailOptActivity.createIntent(activity, orderId, "4"), 1000);
                } else if (vaule.equals("编辑")) {
                    getTotalCountForEdit();
                } else if (vaule.equals("删除")) {
                    delOrderDialog.show();
                } else if ("收货完成".equalsIgnoreCase(vaule)) {
                    finishOrderDialog.show();
                } else if ("扫描箱码".equalsIgnoreCase(vaule)) {
                    // The case-code scan is not started for a result, so this screen does not
                    // reload when it returns.
                    startActivity(ScanActivity_SingTask.createIntent(activity, "caseCode", orderId, null, null, null, null));
                } else if ("录入发货信息".equalsIgnoreCase(vaule)) {
                    // Delivery and receiving info use requests 1004 and 1005, and an OK result
                    // from either reloads page 1.
                    api.startActivityForResultSerializable(activity, InputGoodsInfoActivity.class, 1004, "delivery", orderId);
                } else if ("录入收货信息".equalsIgnoreCase(vaule)) {
                    api.startActivityForResultSerializable(activity, InputGoodsInfoActivity.class, 1005, "receiving", orderId);
                } else if ("仓库转运".equalsIgnoreCase(vaule)) {
                    // The transport confirm dialog is built fresh each time. Only the positive
                    // button calls the server.
                    api.createAlertDialog(activity, "是否确认操作仓库转运？", "确认", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        doWarehouseTransshipment();
                                    }
                                }
                            }
                    ).show();
                } else if ("打印小票".equalsIgnoreCase(vaule)) {
                    // Prints the bean that the last page load filled.
                    printReceipt();
                }
            }
        }
        ));
        helper.setLinearToRecyclerView(LinearLayoutManager.VERTICAL, 0, null);
    }

    /**
     * On confirm this calls finishDiaoboFahuoOrder and reloads page 1 on success. Otherwise it
     * only dismisses.
     */
    private void showFaHuoOkDialog() {
        api.createAlertDialog(activity, "是否确认已发货完成?", "确认", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    showLoad();
                    apii.finishDiaoboFahuoOrder(activity, orderId, new XResponseListener2<BaseResponse_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Talvonia response, Map<String, String> response_sc) {
                            hideLoad();
                            restartToGetFristPage();
                        }

                        @Override
                        public void failed(String errCode, String errMsg) {
                            hideLoad();
                            toast(errMsg);
                        }
                    });
                } else {
                    dialog.dismiss();
                }
            }
        }).show();
    }

    //打印小票
    private PrintMessageOfPayment printMessageOfPayment;
    /**
     * Filled by handlePrint on every page load and sent to the printer as it is.
     */
    private PrintMessageBean printMessageBean = new PrintMessageBean();

    /**
     * 打印小票
     */
    private void printReceipt() {
        // With no connected socket, it shows a toast and either connects to the saved device
        // address or opens the device picker when none is saved. It then returns without printing,
        // so the user has to tap print again once connected.
        if (App.bluetooth_Socket_api.socket == null || !App.bluetooth_Socket_api.socket.isConnected()) {
            toast("正在连接蓝牙打印机...");
            // Reads the saved printer address from shared preferences key
            // "xsdk_bluetooth_socket_device_0".
            String address = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
            if (TextUtils.isEmpty(address)) {
                api.startActivitySerializable(activity, XScanBluetoothDevicesListActivity_BluetoothSocket.class, false);
            } else {
                App.bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(address);
            }
            return;
        } else {
            L.sdk("开始打印....");
            printMessageOfPayment.printByXPrintApi(printMessageBean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results count. A cancelled sub-screen leaves this one as it was.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // Request 1000 is an opt action, which broadcasts a list update and closes this
            // screen.
            case 1000:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_diaoboOrder_list);
                finish();
                break;
            // Shipping (1001) and receiving (1002) also clear the "allotTemp" display before
            // closing, so the next session starts empty.
            case 1001:
            case 1002:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_diaoboOrder_list);
                StockUtil.clearDisplay("allotTemp");
                finish();
                break;
            // After delivery or receiving info is entered, the screen reloads page 1 so the new
            // header block and menu appear.
            case 1004:
            case 1005:
                restartToGetFristPage();
                break;
        }
    }

    /**
     * 菜单选项
     */
    private void handleMenu(String isCurrent, String resource) {
        L.sdk("!!!status=" + status);
        list_pop.clear();
        // Case-code scanning is offered for "YO", "YB", "YI" and "YF" when the scanCaseCode
        // permission is granted.
        if (status.equals("YO") || status.equals("YB") || status.equals("YI") || status.equals("YF")) {
            if (Utils.funs("inventory:allot:scanCaseCode"))
                list_pop.add("扫描箱码");
        }
        if (status.equals("NA")) {
            // For "NA", isCurrent "Y" offers only cancel. Any other value offers accept and
            // refuse, both under the accept permission.
            if (isCurrent.equals("Y")) {
                if (Utils.funs("inventory:allot:cancel") && !list_pop.contains("取消"))
                    list_pop.add("取消");
            } else {
                if (Utils.funs("inventory:allot:accept")) {
                    if (!list_pop.contains("确认受理"))
                        list_pop.add("确认受理");
                    if (!list_pop.contains("拒绝受理"))
                        list_pop.add("拒绝受理");
                }
            }
        } else if (status.equals("ND")) {
            // "ND" offers delete and edit without any permission check.
            if (!list_pop.contains("删除"))
                list_pop.add("删除");
            if (!list_pop.contains("编辑"))
                list_pop.add("编辑");
        } else if (status.equals("YA")) {
            // For "YA", only a "转出" order can ship, and it also gets transport when permitted and
            // not yet transported. Cancel is added on top when isCurrent is "Y".
            if (allotType.equals("转出")) {
                if (!list_pop.contains("调拨发货"))
                    list_pop.add("调拨发货");
                if (Utils.funs("whs:allot:transport") && !isTransport) {
                    if (!list_pop.contains("仓库转运"))
                        list_pop.add("仓库转运");
                }
            }
            if (isCurrent.equals("Y")) {
                if (Utils.funs("inventory:allot:cancel") && !list_pop.contains("取消"))
                    list_pop.add("取消");
            }
        } else if (status.equals("YO")) {
            if (allotType.equals("转入")) {
                if (!list_pop.contains("扫码收货"))
                    list_pop.add("扫码收货"); //扫码收货，启动扫码界面
                if (!list_pop.contains("调拨收货"))
                    list_pop.add("调拨收货");
            } else {
                // && binds tighter than ||, so close is allowed when isCurrent is "Y" or the
                // source is "PC" (case-insensitive), and also needs the close permission.
                if ((isCurrent.equals("Y") || resource != null && resource.equalsIgnoreCase("PC"))
                        && Utils.funs("allot:product:clossOrder")
                        && !list_pop.contains("关闭"))
                    list_pop.add("关闭");
            }
            if (Utils.funs("allot:delivery:info")) {
                // Delivery info entry is offered only while no delivery man, date or remark has
                // been recorded.
                if (TextUtils.isEmpty(orderData.deliveryMan) && TextUtils.isEmpty(orderData.deliveryDate) && TextUtils.isEmpty(orderData.deliveryRemark)) {
                    list_pop.add("录入发货信息");
                }
            }
            if (Utils.funs("whs:allot:transport") && !isTransport && !list_pop.contains("仓库转运")) {
                list_pop.add("仓库转运");
            }
        } else if (status.equals("YF")) {
            if (allotType.equals("转入")) {
                if (!list_pop.contains("扫码收货"))
                    list_pop.add("扫码收货"); //扫码收货，启动扫码界面
                if (!list_pop.contains("调拨收货"))
                    list_pop.add("调拨收货");
            } else {
                // For a "转出" order in "YF", shipping more and finishing shipment are offered only
                // while isOutFinish is 0.
                if (orderData.isOutFinish == 0) {
                    if (!list_pop.contains("调拨发货")) list_pop.add("调拨发货");
                    if (!list_pop.contains("发货完成")) list_pop.add("发货完成");
                }
            }
            if (Utils.funs("allot:delivery:info")) {
                if (TextUtils.isEmpty(orderData.deliveryMan) && TextUtils.isEmpty(orderData.deliveryDate) && TextUtils.isEmpty(orderData.deliveryRemark)) {
                    list_pop.add("录入发货信息");
                }
            }
            if (Utils.funs("whs:allot:transport") && !isTransport && !list_pop.contains("仓库转运")) {
                list_pop.add("仓库转运");
            }
        } else if (status.equals("YB")) {
            if (allotType.equals("转入")) {
                if (!list_pop.contains("扫码收货"))
                    list_pop.add("扫码收货");
                if (!list_pop.contains("调拨收货"))
                    list_pop.add("调拨收货");
                // "收货完成" appears only when isOutFinish is 1 and the receiving-finish permission is
                // granted.
                if (orderData.isOutFinish == 1 && Utils.funs("product:Inventory:receiving:finish") && !list_pop.contains("收货完成"))
                    list_pop.add("收货完成");
            }
        }
        // Receiving info entry is offered for "YB" and "YI" while no receiving details are
        // recorded.
        if ((status.equals("YB") || status.equals("YI")) && Utils.funs("allot:receiving:info")) {
            if (TextUtils.isEmpty(orderData.receivingMan) && TextUtils.isEmpty(orderData.receivingDate) && TextUtils.isEmpty(orderData.receivingRemark)) {
                list_pop.add("录入收货信息");
            }
        }


        // Print is added after all status options, so it is always the last row.
        list_pop.add("打印小票");
        if (list_pop.size() == 0) {
            setXTitleBar_HideRight();
        } else {
            setXTitleBar_RightImage(R.mipmap.more);
        }

        // The popup adapter is refreshed to show the rebuilt labels.
        helper.adapter.notifyDataSetChanged();
    }

    private void getTotalCountForEdit() {
        showLoad(false);
        // Fetches the whole order in one page, using totalCount as the size and no keyword, so the
        // draft editor gets every line and not only the loaded pages.
        apii.diaoboDetail(activity, 1, totalCount, orderId, null, new XResponseListener<AllotOrderDetailResponse>() {
            @Override
            public void succeed(final AllotOrderDetailResponse response) {
                // On a worker thread, this clears the saved draft selection for the tag and writes
                // orderData as JSON into App.diaoboDetailJson. It then opens
                // NewDiaoboOrderActivity with the same tag on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        apii.delAllUserSelectGHGL_forRecordList("TAG_Detail_Order_diaobo_Caogao");
                        App.diaoboDetailJson = XJsonUtils.obj2String(response.orderData);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoad();
                                api.startActivitySerializable(activity, NewDiaoboOrderActivity.class, false, "TAG_Detail_Order_diaobo_Caogao");
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void failed(int errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }

    /**
     * Reads the allot setting first to get isMore. The tag then decides between the scan screen
     * and one of the full-fetch flows, and a tag no branch matches does nothing after the fetch.
     */
    private void getTotalGoodItems(final String isFaHuoOrShouHuo) {
        showLoad();
        apii.getDiaoBoSetting(activity, new XResponseListener<Response_diaobo_dbSetting>() {
            @Override
            public void succeed(Response_diaobo_dbSetting response) {
                hideLoad();
                isMore = response.isMore;
                if (isFaHuoOrShouHuo.equals("YO扫描收货")) {
                    // Scan receiving opens the scan screen for the inbound warehouse directly,
                    // with no item fetch.
                    startActivity(ScanDiaoBoCaigouShouHuoActivity.createIntent(activity, "TAG_diaobo_ruku_scan", orderId, inWhsName, "调拨入库", (TextUtils.isEmpty(isMore) || isMore.equals("1"))));
                } else {
                    showLoad(false);
                    // Fetches every line in one request, with totalCount as the page size and no
                    // keyword.
                    apii.diaoboDetail(activity, 1, totalCount, orderId, null, new XResponseListener<AllotOrderDetailResponse>() {
                        @Override
                        public void succeed(AllotOrderDetailResponse response) {
                            final List<Bean_DataLine_SearchGood2> list = response.orderData.items;
                            if (isFaHuoOrShouHuo.equals("YA转出") || isFaHuoOrShouHuo.equals("YF转出")) {
                                // The "allotTemp" display is filled on a worker thread.
                                // DisplayActivity is started on the UI thread only after that, so
                                // it sees every line.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addAllotGoodBean(list, response.orderData.isBatchItemReceivingAutoBringOut, isFaHuoOrShouHuo);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoad();
                                                // Shipping opens the outbound warehouse under
                                                // request 1001. Only "YF转出" passes the "部分调拨出库"
                                                // extra, and the header remark text goes along.
                                                startActivityForResult(DisplayActivity.createIntent(activity, "allotTemp", "调拨出库", outWhsName, orderId,
                                                        isFaHuoOrShouHuo.equals("YF转出") ? "部分调拨出库" : null,
                                                        notAllowModifyReceiptQty, (TextUtils.isEmpty(isMore) || isMore.equals("1")),
                                                        tv_remark.getText().toString().trim(),
                                                        response.orderData.isBatchItemReceivingAutoBringOut),
                                                        1001);
                                            }
                                        });
                                    }
                                }).start();
                            } else if (isFaHuoOrShouHuo.equals("YO转入") || isFaHuoOrShouHuo.equals("YF转入")) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addAllotGoodBean(list, response.orderData.isBatchItemReceivingAutoBringOut, isFaHuoOrShouHuo);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoad();
                                                // Receiving for "YO" and "YF" opens the inbound
                                                // warehouse under request 1002, with no extra label.
                                                startActivityForResult(DisplayActivity.createIntent(activity, "allotTemp", "调拨入库", inWhsName, orderId,
                                                        null,
                                                        notAllowModifyReceiptQty, (TextUtils.isEmpty(isMore) || isMore.equals("1")),
                                                        tv_remark.getText().toString().trim(),
                                                        response.orderData.isBatchItemReceivingAutoBringOut),
                                                        1002);
                                            }
                                        });
                                    }
                                }).start();
                            } else if (isFaHuoOrShouHuo.equals("YB转入")) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 去掉已全部收货的商品
                                        Iterator<Bean_DataLine_SearchGood2> it = list.iterator();
                                        while (it.hasNext()) {
                                            Bean_DataLine_SearchGood2 x = it.next();
                                            if (x.inQuantity >= x.outQuantity) {
                                                it.remove();
                                            }
                                        }
                                        addAllotGoodBean(list, response.orderData.isBatchItemReceivingAutoBringOut, isFaHuoOrShouHuo);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoad();
                                                startActivityForResult(DisplayActivity.createIntent(activity, "allotTemp", "调拨入库", inWhsName, orderId, null,
                                                        notAllowModifyReceiptQty, (TextUtils.isEmpty(isMore) || isMore.equals("1")),
                                                        tv_remark.getText().toString().trim(),
                                                        response.orderData.isBatchItemReceivingAutoBringOut),
                                                        1002);
                                            }
                                        });
                                    }
                                }).start();
                            }
                        }

                        @Override
                        public void failed(int errCode, String errMsg) {
                            hideLoad();
                            toast(errMsg);
                        }
                    });
                }
            }

            @Override
            public void failed(int errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }

    private void doWarehouseTransshipment() {
        showLoad();
        // On success the page reloads from page 1, which hides "仓库转运" once isTransport comes back
        // true.
        apii.doWarehouseTransshipment(activity, orderId, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> response_sc) {
                hideLoad();
                restartToGetFristPage();
            }

            @Override
            public void failed(String errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }

    /**
     * Replaces the "allotTemp" display with one GoodsBean per order line. A null list only clears
     * it. Called from worker threads in getTotalGoodItems.
     */
    private void addAllotGoodBean(List<Bean_DataLine_SearchGood2> list, String isBatchItemReceivingAutoBringOut, String tag) {
        if (list == null) list = new ArrayList<>();
        StockUtil.clearDisplay("allotTemp");
        for (int i = 0, len = list.size(); i < len; i++) {
            GoodsBean goodsBean = new GoodsBean();
            goodsBean.setCurrentPrice(list.get(i).salePrice);
            goodsBean.setCurrentGName(list.get(i).itemName);
            goodsBean.setSkuBarcode(list.get(i).skuBarcode);
            goodsBean.setItemId(list.get(i).itemId);
            goodsBean.setItemName(list.get(i).itemName);
            goodsBean.setSpecId(list.get(i).specId);
            goodsBean.setItemCode(list.get(i).itemCode);
            goodsBean.setSpecName(list.get(i).specName);
            goodsBean.setIsUniqueCode(list.get(i).isUniqueCode);

            goodsBean.uniqueCodeType = list.get(i).uniqueCodeType;

            goodsBean.setOrderItemId(list.get(i).orderItemId);
            goodsBean.setDealPrice(list.get(i).dealPrice);
            goodsBean.setQuantity(list.get(i).quantity);
            goodsBean.itemQuantity = list.get(i).itemQuantity;
            goodsBean.itemUnit = list.get(i).itemUnit;
            goodsBean.unit = list.get(i).unit;
            goodsBean.unitRate = list.get(i).unitRate;
            goodsBean.unitOutQuantity = list.get(i).unitOutQuantity;
            goodsBean.unitInQuantity = list.get(i).unitInQuantity;
            goodsBean.inQuantity = list.get(i).inQuantity;
            goodsBean.outQuantity = list.get(i).outQuantity;
            goodsBean.isBatch = list.get(i).isBatch;
            //支持组合套装
            goodsBean.bomId = list.get(i).bomId;
            goodsBean.bomType = list.get(i).bomType;


            // A missing image URL becomes an empty string.
            goodsBean.setImageUrlFull(StringUtil.isNotEmpty(list.get(i).imageUrlFull) ? list.get(i).imageUrlFull : "");

            goodsBean.unitList = list.get(i).unitList;
            // When the flag is "1", every tag except "YA转出" copies the line's batches and
            // preselects each batch's full quantity, setting currentTotal to the line quantity.
            // The check below may then replace currentTotal.
            if (isBatchItemReceivingAutoBringOut.equals("1") && !tag.equals("YA转出")) {//需要自带供货方批次信息
                goodsBean.batchList = list.get(i).batchList;
                goodsBean.currentTotal = list.get(i).quantity;
                for (BeanPdaPici pici : goodsBean.batchList) {
                    pici.userSelectQuantity = pici.quantity;
                }
            }
            // A default quantity is set only for lines that are not tracked by unique code or
            // batch in this warehouse: plain lines, or lines whose tracking is switched off.
            // Tracked lines are counted on the next screen.
            if ((list.get(i).isUniqueCode == 0 && list.get(i).isBatch == 0)
                    || (list.get(i).isUniqueCode == 1 && !isCangkuEnableUniqueCode)
                    || (list.get(i).isBatch == 1 && !isCangkuEnablePici)) {
                if (allotType.equals("转入")) {
                    // Receiving defaults to what is still in transit, in item units. For example,
                    // out 24, in 8 and unitRate 4 gives 4.
                    goodsBean.setCurrentTotal((list.get(i).outQuantity - list.get(i).inQuantity) / list.get(i).unitRate);
                } else if (allotType.equals("转出")) {
                    //部分发货调拨单时，后续发货，可发送数量只能是【调拨数量】-【已发货数量】，不能多发。
                    if (tag.equals("YF转出")) {
                        // Partial shipment: only the rest of the ordered quantity may be sent, with
                        // the shipped base quantity divided by unitRate into item units. For
                        // example, itemQuantity 10, outQuantity 24 and unitRate 4 give 4.
                        goodsBean.setCurrentTotal(list.get(i).itemQuantity - list.get(i).outQuantity / list.get(i).unitRate);
                    } else {
                        // A first shipment defaults to the full ordered item quantity.
                        goodsBean.setCurrentTotal(list.get(i).itemQuantity);
                    }
                }
            }
            // The selected unit starts as the line's own unit and rate.
            goodsBean.userSelectUnitName = list.get(i).itemUnit;
            goodsBean.userSelectUnitRate = list.get(i).unitRate;
            // Adds the bean under "allotTemp", the same key DisplayActivity is given, so it shows
            // these lines.
            StockUtil.add("allotTemp", goodsBean);
        }
    }

}
