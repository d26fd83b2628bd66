/*
 * Shows one return order's details and lets the user print its receipt or go on to a refund.
 * setView reads warehouse flags and the intent extras, then builds the header view, the popup menu
 * and the pay-type list. update later fetches the order and fills the header fields, the payment
 * rows, the shared print data, the menu entries and the item rows. handleItemBottomInfo caps each
 * item's info lines at five before the row adapter binds them, and the row click handlers toggle
 * between the capped and full lists. update relies on the views and adapters that setView creates,
 * so setView has to run first.
 */
package com.talvonia.tryshopping.ui.exchange;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.PayTypeItemBean;
import com.talvonia.tryshopping.entity.model.PaymentTypeBean;
import com.talvonia.tryshopping.entity.model.PrintMessage_orders_Bean;
import com.talvonia.tryshopping.entity.model.place.Bean_LabelData;
import com.talvonia.tryshopping.entity.model.place.Bean_Lable;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeDetailVer2Response;
import com.talvonia.tryshopping.ui.member.MemberDetailActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PrintMessageOfPayment;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.ShowTextOverMaxlinesActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailItemUUIDAttr_xdsyActivity;
import com.talvonia.tryshopping.x_ui.order_return.ROrderListActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemPiciListActivity;
import com.talvonia.tryshopping.x_ui.shopcart.EditItemAttrActivity;
import com.talvonia.tryshopping.x_ui.tuikuan.TuiKuanPayTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_PrintSet_printinfo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_printInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_shelves;

import hyl.xsdk.sdk.api.android.bluetooth.XScanBluetoothDevicesListActivity_BluetoothSocket;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each list row is one returned item, and the order summary is a header view added to the same
 * adapter. Fields that update fills from the server are later read by the menu actions, so
 * printing and refund use the most recently loaded order.
 */
public class ExchangeDetailVer2Activity extends XBaseRecyclerViewActivity {

    /**
     * Wraps the popup menu's RecyclerView. handleMenuPop notifies helper.adapter, so initPop must
     * have created it before the first load completes.
     */
    XRecyclerViewHelper helper;
    /**
     * One bean is reused across reloads. handlePrint overwrites its fields, and the print action
     * adds receiptTemplate just before it sends the bean to the printer.
     */
    private PrintMessageBean printMessageBean = new PrintMessageBean();
    /**
     * Passed to apii.isWeiyima and apii.isPici to pick the tracking rules, and sent as the first
     * extra to the batch and unique-code screens opened from a row.
     */
    private String tag = "TAG_Detail_Order_tuihuo_xiaoshou";
    private String orderId;
    /**
     * refundId and rgtype come from the refund in update. The refund menu action and the row
     * quantity click forward them, so those actions use whatever the last successful load stored.
     */
    String refundId;
    String rgtype;
    /**
     * Copied from the refund on each successful load and passed unchanged, in this order, to the
     * refund screen.
     */
    private double totalMoney, yMoney, wMoney, rIntegral;
    private int isBuyBack, isGiveBack;
    View layout_tuikuan_info;
    /**
     * Source tag from intent extra "1". When it equals "TAG_Detail_Order_tuihuoshenqing", back
     * only finishes; any other value, including null, returns to the return order list.
     */
    private String comefrom;
    private MemberItemBean member;
    TextView tv_identify, tv_no_payType;
    View ll_totalNum,ll_totalPackingCharge;
    XFixHeightListView listview_paytype;
    TextView tv_orderName, tv_orderStatus, tv_createTime, tv_member, tv_seller, tv_totalIntegral, tv_number, tv_creater, tv_type,tv_docType, tv_remark,tv_totalPackingCharge;
    ImageView iv_member;

    /**
     * Menu shown under the title bar's right icon. It is created in initPop and shown from
     * onClick.
     */
    PopupWindow topPopWindow;
    String staffId;
    X1Adapter_ListView adapter_payTypes;
    RecyclerView listview_pop;
    /**
     * Menu labels. handleMenuPop rebuilds them on every load, and the menu's click handler
     * compares the tapped label text to choose the action.
     */
    List<String> list_pop = new ArrayList<String>();
    /**
     * Read from preferences in setView. Together with each item, these flags decide whether a
     * row's quantity is underlined, clickable, and which tracking screen it opens.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;

    /**
     * Sends printMessageBean to the Bluetooth printer once a receipt template id has been set on
     * it.
     */
    private PrintMessageOfPayment printMessageOfPayment;
    String whsId;

    @Override
    public void setView() {
        // The preference flags are read before any view is built, because row binding and row
        // clicks consult them on every bind.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        printMessageOfPayment = new PrintMessageOfPayment(activity);
        // Extras are keyed by position: "0" is the order id passed to tuihuoOrderDetail, and "1"
        // is the source tag used by the back handling.
        orderId = getIntent().getStringExtra("0");
        comefrom = getIntent().getStringExtra("1");
        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_CenterText("退货详情");
        // initTopBar must run before initPayTypeList, because it looks up listview_paytype, which
        // initPayTypeList then configures.
        initTopBar();
        initPop();
        initPayTypeList();
    }

    /**
     * Inflates the order summary layout, keeps references to its fields for update to fill, and
     * attaches it as the list header so it scrolls with the items.
     */
    private void initTopBar() {
        View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_xiaoshou_tuihuo);
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_orderName = (TextView) orderInfoView.findViewById(R.id.tv_orderName);
        tv_orderStatus = (TextView) orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_creater = (TextView) orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = (TextView) orderInfoView.findViewById(R.id.tv_createTime);
        tv_type = (TextView) orderInfoView.findViewById(R.id.tv_type);
        tv_docType = (TextView) orderInfoView.findViewById(R.id.tv_type1);
        tv_seller = (TextView) orderInfoView.findViewById(R.id.tv_seller);
        tv_member = (TextView) orderInfoView.findViewById(R.id.tv_member);
        tv_remark = (TextView) orderInfoView.findViewById(R.id.tv_remark);
        tv_totalIntegral = (TextView) orderInfoView.findViewById(R.id.tv_totalIntegral);
        tv_number = (TextView) orderInfoView.findViewById(R.id.tv_number);
        tv_identify = (TextView) orderInfoView.findViewById(R.id.tv_identify);
        tv_no_payType = (TextView) orderInfoView.findViewById(R.id.tv_no_payType);
        ll_totalNum = orderInfoView.findViewById(R.id.ll_totalNum);
        tv_totalPackingCharge = (TextView) orderInfoView.findViewById(R.id.tv_totalPackingCharge);
        ll_totalPackingCharge = orderInfoView.findViewById(R.id.ll_totalPackingCharge);
        layout_tuikuan_info = orderInfoView.findViewById(R.id.layout_tuikuan_info);
        iv_member = (ImageView) orderInfoView.findViewById(R.id.iv_member);
        // A tap on the member area goes to onClick's layout_member case.
        orderInfoView.findViewById(R.id.layout_member).setOnClickListener(this);
        listview_paytype = (XFixHeightListView) orderInfoView.findViewById(R.id.listview_paytype);

        // The cast only works because getRecyclerViewAdapter returns an
        // X1Adapter_RecyclerView_addHeaderFooter. If that adapter type changes, this line throws
        // ClassCastException.
        X1Adapter_RecyclerView_addHeaderFooter xAdapterRecyclerView = (X1Adapter_RecyclerView_addHeaderFooter) adapter;
        xAdapterRecyclerView.addHeaderView(orderInfoView);
    }

    /**
     * Loads the order detail and refreshes the whole screen. A successful call rewrites every
     * header field, so calling update again replaces the earlier content instead of adding to it.
     */
    @Override
    public void update() {
        // The loading indicator is hidden on both the success path and the failure path.
        showLoad();
        apii.tuihuoOrderDetail(activity, orderId, new XResponseListener2<ExchangeDetailVer2Response>() {
            @Override
            public void succeed(ExchangeDetailVer2Response res, Map<String, String> map) {
                hideLoad();
                // Every read below goes through getRefund(), so a response without a refund object
                // would throw here before any view is updated.
                refundId = res.getRefund().getId();
                rgtype = res.getRefund().getRgtype();

                totalMoney = res.getRefund().getTotalMoney();
                yMoney = res.getRefund().getyMoney();
                wMoney = res.getRefund().getwMoney();
                rIntegral = res.getRefund().getrIntegral();
                // This member may be null. It is checked before use when the phone is shown and in
                // the member click handler, as handlePrint also does.
                member = res.getMember();

                // Called on every load: it sets the title bar's menu icon and rebuilds the menu
                // entries from the refund status.
                handleMenuPop(res);
                // handlePrint runs on every successful load and fills the shared printMessageBean.
                // Its pay-type list is cleared before it is refilled, so a reload replaces the
                // payments.
                handlePrint(res);
                tv_orderName.setText(res.getRefund().getRefundNo());
                tv_orderStatus.setText(res.refund.refundStatusName);
                tv_orderStatus.setVisibility(View.VISIBLE);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so getStatusColor has to return a color string in a form Android accepts for any
                // status name.
                tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(res.refund.refundStatusName)));
                tv_creater.setText(res.getRefund().createName);
                tv_createTime.setText(res.getRefund().getCreateDate());
                tv_totalPackingCharge.setText("¥"+res.getRefund().totalPackingCharge);
                // A charge of 0 hides both the packing charge row and the refund info layout. Any
                // other value shows them, prefixed with "¥".
                if(res.getRefund().totalPackingCharge == 0){
                    ll_totalPackingCharge.setVisibility(View.GONE);
                    layout_tuikuan_info.setVisibility(View.GONE);
                }else{
                    ll_totalPackingCharge.setVisibility(View.VISIBLE);
                    layout_tuikuan_info.setVisibility(View.VISIBLE);
                }

                tv_type.setText(res.getRefund().getRgtypeName());
                tv_docType.setText(res.getRefund().docTypeName);
                // The seller falls back to "(无)" when there is no guide info or its staff name is
                // empty.
                tv_seller.setText(res.getGuideInfo() == null || TextUtils.isEmpty(res.getGuideInfo().getStaffName()) ? "(无)" : res.getGuideInfo().getStaffName());
                // The member shows as "Name(phone)" with its icon only when a phone is present. A
                // member without a phone gets the retail label, just like a null member.
                if (member != null && StringUtil.isNotEmpty(member.getPhone())) {
                    tv_member.setText(member.getMemberName() + "(" + member.getPhone() + ")");
                    iv_member.setVisibility(View.VISIBLE);
                } else {
                    tv_member.setText("零售会员");
                    iv_member.setVisibility(View.GONE);
                }

                tv_totalIntegral.setText(XNumberUtils.formatDoubleX(res.getRefund().getrIntegral()));
                // An empty or null remark shows "(无)". The refund action later reads this
                // displayed text, so it forwards "(无)" in that case.
                tv_remark.setText(!TextUtils.isEmpty(res.getRefund().getRemark()) ? res.getRefund().getRemark() : "(无)");
                ll_totalNum.setVisibility(View.VISIBLE);
                tv_number.setText(XNumberUtils.formatDoubleX(res.getRefund().getTotalQuantity()));
                //合计金额
                tv_identify.setVisibility(View.VISIBLE);
                // The total uses two fixed decimals and is prefixed with ",¥".
                tv_identify.setText(",¥" + XNumberUtils.formatDouble(2, res.getRefund().getTotalMoney()));

                // The list is cleared and refilled in place rather than reassigned, because
                // adapter_payTypes holds this same list instance.
                list_payment.clear();
                List<PaymentTypeBean> payment = res.getPayment();
                if (payment != null) {
                    list_payment.addAll(payment);
                }
                // The "no pay type" label is shown exactly when the refilled list is empty.
                if (list_payment.size() == 0) {
                    tv_no_payType.setVisibility(View.VISIBLE);
                } else {
                    tv_no_payType.setVisibility(View.GONE);
                }
                adapter_payTypes.notifyDataSetChanged();

                // Item rows are rebuilt last, after the header and payments are filled.
                handleItemBottomInfo(res);
            }

            @Override
            public void failed(String method, String failure) {
                hideLoad();
                toast(failure);
            }
        });
    }

    /**
     * Builds each item's info lines: refund unit price, shelves if any, service guide, then the
     * item's attributes. Only the first five are kept for display. For example, one shelf plus
     * four attributes gives 1+1+1+4=7 lines, so five are shown and the row's expand bar appears. A
     * null item list leaves the rows and adapter untouched.
     */
    private void handleItemBottomInfo(ExchangeDetailVer2Response res) {
        List<Bean_DataLine_SearchGood2> items = res.getItems();
        if (items != null) {
            for (Bean_DataLine_SearchGood2 item : items) {
                // Both lists are cleared first so that a reload does not append a second copy of
                // the lines.
                item.allBottomInfos.clear();
                item.showBottomInfos.clear();

                //1、退货单价
                item.allBottomInfos.add(new Bean_gwc_attr("退货单价", "￥"+XNumberUtils.formatDoubleX(item.refundMoney)));
                //2、若有货架,则显示货架
                if(item.shelves != null && item.shelves.size() > 0){
                    // Shelf names are joined with ";" and the trailing separator is removed. For
                    // example, shelves "A" and "B" give "A;B;", which becomes "A;B". The list is
                    // non-empty here, so there is always one character to delete.
                    StringBuilder shelve = new StringBuilder();
                    for(Bean_shelves bean : item.shelves){
                        shelve.append(bean.productShelfName);
                        shelve.append(";");
                    }
                    //去掉末尾的分隔符
                    shelve.delete(shelve.length() - 1, shelve.length());
                    item.allBottomInfos.add(new Bean_gwc_attr("货架", shelve.toString()));
                }
                //3、服务导购
                item.allBottomInfos.add(new Bean_gwc_attr("服务导购", item.staffName));
                //4、若有商品属性,则显示商品属性
                List<Bean_gwc_attr> attrs = item.attrs;
                if (attrs != null) {
                    item.allBottomInfos.addAll(attrs);
                }
                //5、只显示前5个
                if (item.allBottomInfos.size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        item.showBottomInfos.add(item.allBottomInfos.get(i));
                    }
                } else {
                    item.showBottomInfos.addAll(item.allBottomInfos);
                }

                // BOM sub-items get only their own attributes as info lines, with no price, shelf
                // or guide lines, and the same five-line cap.
                List<Bean_DataLine_SearchGood2> bmItems = item.bmItems;
                if (bmItems != null) {
                    for (Bean_DataLine_SearchGood2 bItem : bmItems) {
                        List<Bean_gwc_attr> attrs_b = bItem.attrs;
                        if (attrs_b != null) {
                            bItem.allBottomInfos.addAll(attrs_b);
                        }
                        if (bItem.allBottomInfos.size() > 5) {
                            for (int i = 0; i < 5; i++) {
                                bItem.showBottomInfos.add(bItem.allBottomInfos.get(i));
                            }
                        } else {
                            bItem.showBottomInfos.addAll(bItem.allBottomInfos);
                        }
                    }
                }
            }

            // The rows list is refilled in place because the RecyclerView adapter and its click
            // handlers index into this same list by position.
            list.clear();
            list.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    /**
     * Backing data for the item rows. handleItemBottomInfo fills it, and viewHolder and
     * onItemClick both read it with list.get(position).
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<Bean_DataLine_SearchGood2>();
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_xiaoshou,
                new int[]{R.id.tv_number, R.id.ll_bmItems_show, R.id.layout_bottomInfoMoreBar_more, R.id.layout_bottomInfoMoreBar_edit, R.id.iv_img}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                final Bean_DataLine_SearchGood2 item = list.get(position);
                XTagsTextView tv_name = (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);

                //商品名称可以打标签[赠]
                if (StringUtil.isNotEmpty(item.productType) && (item.productType.equals("Exchange") || item.productType.equals("Gift"))) {
                    //商品名称显示标签
                    List<String> tags = new ArrayList<String>();
                    tags.add(item.productTypeName);
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type, item.itemName + (!TextUtils.isEmpty(item.skuBarcode) ? String.format(" [%s]", item.skuBarcode) : ""));
                }else if (StringUtil.isNotEmpty(item.productType) && (item.productType.equals("ReserveItem") || item.productType.equals("Deposit"))) {
                    //预定商品则标识出来
                    //商品名称显示标签
                    List<String> tags = new ArrayList<String>();
                    tags.add("预定");
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_blue, item.itemName + (!TextUtils.isEmpty(item.skuBarcode) ? String.format(" [%s]", item.skuBarcode) : ""));
                }else {
                    tv_name.setText(item.itemName + (!TextUtils.isEmpty(item.skuBarcode) ? String.format(" [%s]", item.skuBarcode) : ""));
                }

                // The same default image is used while loading and when loading fails.
                XGlideUtils.loadImage(activity, item.imageUrlFull, x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);

                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                x1BaseViewHolder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.quantity) + item.unit);
                // The quantity is styled as a blue underlined link only when batch or unique-code
                // tracking applies, which matches the cases onItemClick handles for tv_number.
                // Both branches set the style explicitly because row views are reused.
                if (apii.isWeiyima(tag, item,isCangkuEnableUniqueCode) || apii.isPici(tag, item,isCangkuEnablePici)) {
                    api.setTextUnderLine(x1BaseViewHolder.getTextView(R.id.tv_number), true);
                    x1BaseViewHolder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                } else {
                    api.setTextUnderLine(x1BaseViewHolder.getTextView(R.id.tv_number), false);
                    x1BaseViewHolder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                }
                x1BaseViewHolder.setTextView(R.id.tv_price, item.salePrice + "/" + item.unit);
                final List<Bean_DataLine_SearchGood2> bmItems = item.bmItems;
                if (bmItems == null || bmItems.size() == 0) {
                    //不显示BOM组件的View
                    x1BaseViewHolder.setVisibility(R.id.ll_bmItems, View.GONE);
                } else {
                    //显示BOM组件的View
                    x1BaseViewHolder.setVisibility(R.id.ll_bmItems, View.VISIBLE);
                    // userIsShowBom is flipped by the ll_bmItems_show tap. When it is true, a new
                    // nested adapter over bmItems is built on every bind.
                    if (item.userIsShowBom) {
                        //显示BOM,同时显示收起
                        x1BaseViewHolder.setVisibility(R.id.list_bmItems, View.VISIBLE);
                        x1BaseViewHolder.setTextView(R.id.tv_bmItems_show, "收起");
                        x1BaseViewHolder.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);
                        XFixHeightListView list_bmItems = (XFixHeightListView) x1BaseViewHolder.getItemView(R.id.list_bmItems);
                        list_bmItems.setDividerHeight(0);
                        // Nested rows for the BOM components. Taps on their more and edit bars go
                        // to the nested onItemClick below.
                        X1Adapter_ListView adapter_bmItems = new X1Adapter_ListView(R.layout.d_listview_item_bom, bmItems,
                                new int[]{R.id.layout_bottomInfoMoreBar_more, R.id.layout_bottomInfoMoreBar_edit}, new X1BaseListener() {
                            @Override
                            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                                final Bean_DataLine_SearchGood2 bmItems1 = bmItems.get(position);
                                x1BaseViewHolder.setTextView(R.id.tv_name, bmItems1.itemName);
                                x1BaseViewHolder.setTextView(R.id.tv_spec, bmItems1.specName);
                                x1BaseViewHolder.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX(bmItems1.quantity) + bmItems1.unit);
                                x1BaseViewHolder.setTextView(R.id.tv_price, bmItems1.dealPrice + "/" + bmItems1.unit);
                                XGlideUtils.loadImage(activity, bmItems1.headImageFull, x1BaseViewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                                //底部属性数据
                                if (bmItems1.showBottomInfos.size() < bmItems1.allBottomInfos.size()) {
                                    x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar, View.VISIBLE);
                                    x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_more, View.VISIBLE);
                                    if (bmItems1.attrs == null || bmItems1.attrs.size() == 0) {
                                        x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                                    } else {
                                        x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.VISIBLE);
                                    }
                                } else {
                                    x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_more, View.GONE);
                                    if (bmItems1.attrs == null || bmItems1.attrs.size() == 0) {
                                        x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar, View.GONE);
                                        x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                                    } else {
                                        x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar, View.VISIBLE);
                                        x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.VISIBLE);
                                    }
                                }
                                // When there are no lines to show, both the info block and its
                                // list are hidden.
                                if (bmItems1.showBottomInfos.size() == 0) {
                                    x1BaseViewHolder.setVisibility(R.id.layout_bottomInfo, View.GONE);
                                    x1BaseViewHolder.setVisibility(R.id.listview_bottomInfo, View.GONE);
                                } else {
                                    x1BaseViewHolder.setVisibility(R.id.layout_bottomInfo, View.VISIBLE);
                                    x1BaseViewHolder.setVisibility(R.id.listview_bottomInfo, View.VISIBLE);
                                    XFixHeightListView listview_attr = (XFixHeightListView) x1BaseViewHolder.getItemView(R.id.listview_bottomInfo);
                                    listview_attr.setDividerHeight(0);
                                    // A fresh adapter over showBottomInfos is created on each
                                    // bind, so it always shows the current capped or full list.
                                    X1Adapter_ListView adapter_attr = new X1Adapter_ListView(R.layout.d_listview_item_bottom_info, bmItems1.showBottomInfos, null, new X1BaseListener() {
                                        @Override
                                        public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                                            final Bean_gwc_attr attrItem = bmItems1.showBottomInfos.get(position);
                                            x1BaseViewHolder.setTextView(R.id.tv_moreInfo_key, attrItem.alias);
                                            x1BaseViewHolder.setTextView(R.id.tv_moreInfo_value, attrItem.value);
                                        }

                                        @Override
                                        public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                                            final Bean_gwc_attr attrItem = bmItems1.showBottomInfos.get(position);
                                            // The full-text screen opens only when the value runs
                                            // past two lines; shorter values ignore the tap.
                                            boolean overTextViewMaxlines = api.isOverTextViewMaxlines(x1BaseViewHolder.getTextView(R.id.tv_moreInfo_value), 2);
                                            if (overTextViewMaxlines) {
                                                api.startActivitySerializableWithAnim(activity, ShowTextOverMaxlinesActivity.class, false, android.R.anim.fade_in, android.R.anim.fade_out, attrItem.alias, attrItem.value);
                                            }
                                        }

                                        @Override
                                        public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                                        }
                                    });
                                    listview_attr.setAdapter(adapter_attr);
                                }
                            }

                            @Override
                            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                                // Expanding copies every line into showBottomInfos. Collapsing
                                // refills it with the first five, which assumes allBottomInfos has
                                // at least five entries.
                                final Bean_DataLine_SearchGood2 bmItems1 = bmItems.get(position);
                                switch (view.getId()) {
                                    case R.id.layout_bottomInfoMoreBar_more:
                                        //点击了更多/收起， 数据重新组装
                                        if (bmItems1.isShowBottomInfoMore) {
                                            //true 点击是收起
                                            bmItems1.isShowBottomInfoMore = false;
                                            bmItems1.showBottomInfos.clear();
                                            for (int i = 0; i < 5; i++) {
                                                bmItems1.showBottomInfos.add(bmItems1.allBottomInfos.get(i));
                                            }
                                        } else {
                                            bmItems1.isShowBottomInfoMore = true;
                                            bmItems1.showBottomInfos.clear();
                                            bmItems1.showBottomInfos.addAll(bmItems1.allBottomInfos);
                                        }
                                        // The outer adapter is notified because the nested list is
                                        // rebuilt from scratch when its parent row binds again.
                                        adapter.notifyDataSetChanged();
                                        break;
                                    case R.id.layout_bottomInfoMoreBar_edit:
                                        //编辑--（或备注）编辑里面的数据
                                        startActivityWithAnim(EditItemAttrActivity.class, false, "TAG_Detail_Order_xiaoshou", bmItems1);
                                        break;
                                }
                            }

                            @Override
                            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                            }
                        });
                        list_bmItems.setAdapter(adapter_bmItems);
                    } else {
                        //不显示BOM,同时显示展开
                        x1BaseViewHolder.setVisibility(R.id.list_bmItems, View.GONE);
                        x1BaseViewHolder.setTextView(R.id.tv_bmItems_show, "展开");
                        x1BaseViewHolder.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
                    }
                }
                x1BaseViewHolder.setVisibility(R.id.layout_bottomInfo, View.VISIBLE);

                //底部：商品标签数据
                if (item.labels == null || item.labels.size() == 0) {
                    x1BaseViewHolder.setVisibility(R.id.layout_bottomInfo_tag, View.GONE);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.layout_bottomInfo_tag, View.VISIBLE);
                    XFixHeightListView listview_tag = (XFixHeightListView) x1BaseViewHolder.getItemView(R.id.listview_tag);
                    listview_tag.setPadding(api.dp2px(5), 0, api.dp2px(5), 0);
                    listview_tag.setDividerHeight(0);
                    X1Adapter_ListView adapter_tag = new X1Adapter_ListView(R.layout.d_listview_order_detail_goods_item_tag, item.labels, null, new X1BaseListener() {
                        @Override
                        public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                            Bean_Lable lableItem = item.labels.get(position);
                            StringBuffer sb = new StringBuffer();
                            if (lableItem.labelData != null) {
                                for (Bean_LabelData labelData : lableItem.labelData) {
                                    // Each label adds its name plus two spaces, or "(¥price)  "
                                    // after the name when isLabelPrice is non-zero. The line then
                                    // ends with " ×" and the label quantity, giving for example
                                    // "Ice(¥…)   ×2".
                                    String lab = labelData.labelName + ((labelData.isLabelPrice == 0) ? "  " : ("(¥" + XNumberUtils.formatDoubleX2(labelData.labelPrice) + ")  "));
                                    sb.append(lab);
                                }
                            }
                            x1BaseViewHolder.setTextView(R.id.tv_tagName, sb.toString() + " ×" + XNumberUtils.formatDoubleX(lableItem.quantity));
                        }

                        @Override
                        public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                        }

                        @Override
                        public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                        }
                    });
                    listview_tag.setAdapter(adapter_tag);
                }
                //底部：属性数据
                if (item.allBottomInfos.size() > 5) {
                    x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar, View.VISIBLE);
                    x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_more, View.VISIBLE);
                    if (item.showBottomInfos.size() < item.allBottomInfos.size()) {
                        x1BaseViewHolder.setTextView(R.id.tv_bottomInfoMoreBaro_more, "展开更多");
                        x1BaseViewHolder.setImageView(R.id.iv_bottomInfoMoreBar_more, R.mipmap.shouqihui_);
                    } else {
                        x1BaseViewHolder.setTextView(R.id.tv_bottomInfoMoreBaro_more, "收起更多");
                        x1BaseViewHolder.setImageView(R.id.iv_bottomInfoMoreBar_more, R.mipmap.zhankaihui_);
                    }
                    x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar, View.GONE);
                    x1BaseViewHolder.setVisibility(R.id.layout_bottomInfoMoreBar_more, View.GONE);
                }
                // The info list is hidden when there is nothing to show; otherwise a new adapter
                // is bound to the current showBottomInfos.
                if (item.showBottomInfos.size() == 0) {
                    x1BaseViewHolder.setVisibility(R.id.listview_bottomInfo, View.GONE);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.listview_bottomInfo, View.VISIBLE);
                    XFixHeightListView listview_attr = (XFixHeightListView) x1BaseViewHolder.getItemView(R.id.listview_bottomInfo);
                    listview_attr.setDividerHeight(0);
                    X1Adapter_ListView adapter_attr = new X1Adapter_ListView(R.layout.d_listview_item_bottom_info, item.showBottomInfos, null, new X1BaseListener() {
                        @Override
                        public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                            final Bean_gwc_attr attrItem = item.showBottomInfos.get(position);
                            x1BaseViewHolder.setTextView(R.id.tv_moreInfo_key, attrItem.alias);
                            x1BaseViewHolder.setTextView(R.id.tv_moreInfo_value, attrItem.value);
                        }

                        @Override
                        public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                            // Same rule as the BOM rows: the full-text screen opens only when the
                            // value overflows two lines.
                            final Bean_gwc_attr attrItem = item.showBottomInfos.get(position);
                            boolean overTextViewMaxlines = api.isOverTextViewMaxlines(x1BaseViewHolder.getTextView(R.id.tv_moreInfo_value), 2);
                            if (overTextViewMaxlines) {
                                api.startActivitySerializableWithAnim(activity, ShowTextOverMaxlinesActivity.class, false, android.R.anim.fade_in, android.R.anim.fade_out, attrItem.alias, attrItem.value);
                            }
                        }

                        @Override
                        public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                        }
                    });
                    listview_attr.setAdapter(adapter_attr);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                final Bean_DataLine_SearchGood2 item = list.get(position);
                switch (view.getId()) {
                    case R.id.tv_number:
                        // The batch check comes first, so an item that qualifies for both kinds of
                        // tracking opens the batch list. That list receives the order, the detail
                        // line and the item's batchList serialized as JSON.
                        if (apii.isPici(tag, item, isCangkuEnablePici)){
                            startActivityWithAnim(ItemPiciListActivity.class,false,tag,
                                    refundId,
                                    item.detailId,
                                    XJsonUtils.obj2String(item.batchList)
                            );
                        }
                        else if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                            api.startActivitySerializable(activity, OrderDetailItemUUIDAttr_xdsyActivity.class, false, tag,
                                    refundId,
                                    item.detailId);
                        }
                        break;
                    case R.id.iv_img:
                        // Tapping the image opens the goods note detail for this item's itemId.
                        startActivityWithAnim(GoodsNoteDetailActivity.class,false,item.itemId);
                        break;
                    case R.id.ll_bmItems_show:
                        //收起展开BOM组件
                        item.userIsShowBom = !item.userIsShowBom;
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.layout_bottomInfoMoreBar_more:
                        //点击了更多/收起， 数据重新组装
                        if (item.isShowBottomInfoMore) {
                            //true 点击是收起
                            item.isShowBottomInfoMore = false;
                            item.showBottomInfos.clear();
                            for (int i = 0; i < 5; i++) {
                                item.showBottomInfos.add(item.allBottomInfos.get(i));
                            }
                        } else {
                            item.isShowBottomInfoMore = true;
                            item.showBottomInfos.clear();
                            item.showBottomInfos.addAll(item.allBottomInfos);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra view ids are registered here.
        return new int[0];
    }

    /**
     * Backing list for the pay-type ListView. update refills it in place and notifies
     * adapter_payTypes.
     */
    List<PaymentTypeBean> list_payment = new ArrayList<PaymentTypeBean>();
    /**
     * Depends on listview_paytype, which initTopBar found. The adapter is kept in adapter_payTypes
     * so that update can refresh it.
     */
    private void initPayTypeList() {
        listview_paytype.setDividerHeight(0);
        X1Adapter_ListView adapter2 = adapter_payTypes = new X1Adapter_ListView(R.layout.d_listview_item_dinghuo_paytype, list_payment, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                PaymentTypeBean item = list_payment.get(position);
                x1BaseViewHolder.setTextView(R.id.tv_name, item.getPayTypeName());
                // Each payment row shows its name and its amount with two fixed decimals, prefixed
                // with "¥".
                x1BaseViewHolder.setTextView(R.id.tv_Price, "¥" + XNumberUtils.formatDouble(2, item.getPayAmount()));
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

        });
        listview_paytype.setAdapter(adapter2);
    }

    @Override
    public void onBackPressed() {
        if ("TAG_Detail_Order_tuihuoshenqing".equals(comefrom)) {
            finish();
        } else {
            api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList_tuihuo);
            startActivityWithAnim(ROrderListActivity.class, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title bar's back icon repeats the onBackPressed logic, so both places need to
            // change together.
            case R.id.x_titlebar_left_iv:
                if ("TAG_Detail_Order_tuihuoshenqing".equals(comefrom)) {
                    finish();
                } else {
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList_tuihuo);
                    startActivityWithAnim(ROrderListActivity.class, true);
                }
                break;
            case R.id.x_titlebar_right_iv:
                // topPopWindow exists from initPop onward, but its entries appear only after
                // handleMenuPop has run.
                topPopWindow.showAsDropDown(v);
                break;
            case R.id.layout_member:
                // This opens member detail only when there is a member id, so retail walk-in
                // members without an id do nothing. It also does nothing while no member is
                // loaded.
                if (member != null && !TextUtils.isEmpty(member.getMemberId()))
                    startActivity(MemberDetailActivity.createIntent(activity, member.getMemberId()));
                break;
        }
    }

    /**
     * Copies the order into the shared print bean, with "-----" as the placeholder for missing
     * phone, staff, user and card values. remainIntegral is first taken from res.member, or 0
     * without one, then set again from getMember() when a member exists.
     */
    private void handlePrint(ExchangeDetailVer2Response res) {
        printMessageBean.printType = "exchange";
        printMessageBean.groudName = LoginManager.getGroupName();
        printMessageBean.remark = res.getReceiptRemark();
        printMessageBean.service_tel = res.getCompanyPhone() != null ? res.getCompanyPhone() : "-----";
        printMessageBean.store_name = res.getCompanyName();
        printMessageBean.orderDate = res.getRefund().getCreateDate();
        printMessageBean.printDate = res.getPrintDate();
        printMessageBean.orderNo = res.getRefund().getRefundNo();
        printMessageBean.thisIntegral = res.getRefund().rIntegral;
        printMessageBean.remainIntegral = res.member != null ? res.member.integral : 0;
        printMessageBean.totalQuanlity = res.getRefund().getTotalQuantity();
        printMessageBean.total_price = res.getRefund().getTotalMoney();
        if (res.getGuideInfo() != null) {
            printMessageBean.cashier = StringUtil.isNotEmpty(res.getGuideInfo().getStaffName()) ? res.getGuideInfo().getStaffName() : "-----";
            printMessageBean.dedicated_service = StringUtil.isNotEmpty(res.getGuideInfo().getUserName()) ? res.getGuideInfo().getUserName() : "-----";
            // The QR code downloads asynchronously. qrCodeBitmap is set only when the success
            // callback runs, so until then it keeps its earlier value, which is null on a first
            // load.
            XGlideUtils.downLoadSingleImageToFile(activity, res.getGuideInfo().getQrCodeUrl(), new XGlideUtils.ImageDownLoadListener() {
                @Override
                public void onDownLoadSuccess(Bitmap bitmap) {
                    printMessageBean.qrCodeBitmap = bitmap;
                }
            });
        }
        if (res.getMember() != null) {
            printMessageBean.member = StringUtil.isNotEmpty(res.getMember().getMemberName()) ? res.getMember().getMemberName() : "零售会员";
            printMessageBean.member_card = StringUtil.isNotEmpty(res.getMember().getCardNo()) ? res.getMember().getCardNo() : "-----";
            printMessageBean.remainIntegral = res.getMember().getIntegral();
        }
        // A new list is assigned on each call, so the print lines always match the latest load.
        printMessageBean.lists = new ArrayList<PrintMessage_orders_Bean>();
        // One print line is built per returned item, in server order. A null item list gives no
        // lines, as in handleItemBottomInfo.
        for (int i = 0; res.getItems() != null && i < res.getItems().size(); i++) {
            PrintMessage_orders_Bean item = new PrintMessage_orders_Bean();
            item.name = res.getItems().get(i).itemName;
            item.price = Utils.MoneyFormat(res.getItems().get(i).refundMoney);
            // The quantity is the raw double as text, so a quantity of 2 prints as "2.0".
            item.quantity = "" + res.getItems().get(i).quantity;
            item.skuBarcode = res.getItems().get(i).skuBarcode;
            // The full quantity, fraction included, is multiplied by the refund price.
            item.refundMoney = Utils.MoneyFormat(res.getItems().get(i).quantity * res.getItems().get(i).refundMoney);
            // An item without a barcode gets a barcode length of 0.
            item.barcode_length = res.getItems().get(i).skuBarcode == null ? 0 : res.getItems().get(i).skuBarcode.length();
            item.bmItems = res.getItems().get(i).bmItems;
            item.labels = res.getItems().get(i).labels;
            item.daogou = res.getItems().get(i).staffName;
            item.daogouCode = res.getItems().get(i).staffCode;
            printMessageBean.lists.add(item);
        }
        printMessageBean.payItemList.clear();
        List<PaymentTypeBean> payment = res.getPayment();
        if (payment != null) {
            for (PaymentTypeBean pItem : payment) {
                // Each payment becomes a print line with its name, the amount formatted to two
                // decimals, and its internalAccounting value.
                printMessageBean.payItemList.add(new PayTypeItemBean(pItem.PayTypeName, XNumberUtils.formatDouble(2, pItem.payAmount), pItem.internalAccounting));
            }
        }
    }

    /**
     * Builds the title bar menu: a transparent-background popup holding a RecyclerView over
     * list_pop. Taps dismiss the popup and then run the print or refund action, matched by label
     * text.
     */
    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), LinearLayout.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), false, true);
        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView xViewHolder, int position) {
                xViewHolder.setTextView(R.id.tv_name, list_pop.get(position));
                // The divider under the last menu entry is hidden.
                if (position == list_pop.size() - 1) {
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView xViewHolder_recyclerView_listView, View view, int position) {
                String vaule = list_pop.get(position);
                topPopWindow.dismiss();
                if (vaule.equals("打印小票")) {
                    // With a connected socket, the receipt template for "SalesReturn" is fetched
                    // first. A null printSet does nothing, an empty templateId shows a toast, and
                    // otherwise the template id is stored on the bean and the bean is printed.
                    if (App.bluetooth_Socket_api.socket != null && App.bluetooth_Socket_api.socket.isConnected()) {
                        L.sdk("开始打印....");
                        showLoad();
                        apii.getPrintInfo(activity, "SalesReturn", LoginManager.getCompanyId(), new XResponseListener<Response_printInfo>() {
                            @Override
                            public void succeed(Response_printInfo res) {
                                hideLoad();
                                Bean_PrintSet_printinfo printSet = res.printSet;
                                if (printSet != null) {
                                    if (TextUtils.isEmpty(printSet.templateId)) {
                                        toast("系统没有配置打印模板.");
                                    } else {
                                        printMessageBean.receiptTemplate = printSet.templateId;
                                        printMessageOfPayment.printByXPrintApi(printMessageBean);
                                    }
                                }
                            }

                            @Override
                            public void failed(int failureTag, String failure) {
                                hideLoad();
                                toast(failure);
                            }
                        });
                    } else {
                        // Without a connection, this branch starts no print request itself. It
                        // opens the device scan screen when no address is saved, or tries to
                        // connect to the saved device.
                        toast("正在连接蓝牙打印机...");
                        String deviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
                        if (TextUtils.isEmpty(deviceAddress)) {
                            api.startActivitySerializable(activity, XScanBluetoothDevicesListActivity_BluetoothSocket.class, false);
                        } else {
                            App.bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(deviceAddress);
                        }
                    }
                } else if (vaule.equals("退款")) {
                    // The refund screen gets the member, the "exchange" type, the order and refund
                    // ids, rgtype, the displayed remark text, staffId, the two flags, and the four
                    // amounts from the last load, in this fixed order.
                    api.startActivitySerializable(activity, TuiKuanPayTypeListActivity.class, true, "", member,
                            "exchange",
                            orderId,
                            refundId,
                            rgtype,
                            getStringByTextView(R.id.tv_remark),
                            staffId,
                            isBuyBack,
                            isGiveBack,
                            totalMoney,
                            yMoney,
                            wMoney,
                            rIntegral,
                            false, null
                    );
                }
            }
        }));
        helper.setLinearToRecyclerView(1, 0, null);
    }

    /**
     * Rebuilds the menu from the refund status. Status "YB" gives [退款, 打印小票]; any other status,
     * including null, gives only [打印小票].
     */
    private void handleMenuPop(ExchangeDetailVer2Response res) {
        // The right icon is set only here, so the menu can be opened only after a successful load.
        setXTitleBar_RightImage(R.mipmap.more);
        /*退货单状态*/
        String refundStatus = res.getRefund().getRefundStatus();
        L.sdk("---------------refundStatus=" + refundStatus);
        list_pop.clear();

        if ("YB".equals(refundStatus)) {
            if (!list_pop.contains("退款")) {
                list_pop.add("退款");
            }
        }

        list_pop.add("打印小票");
        // The adapter is notified here because list_pop was changed in place.
        helper.adapter.notifyDataSetChanged();
    }
}
