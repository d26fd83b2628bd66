/*
 * Shows one sales order and offers the actions its state allows. A RecyclerView lists the order
 * lines under a large header that holds totals, delivery or meal details, payments, related orders
 * and extra info. A title-bar popup lists actions such as printing, accepting, refunding,
 * delivering or collecting payment. Every onResume calls isUseCheck, which stores two settings and
 * then calls orderDetail. On success that runs handlerOrderDetailResponse, handleItemBottomInfo,
 * handleMenuPop and handlePrint in that order, because each later step reads fields set by the
 * earlier ones. Popup taps are dispatched by their label text, so the labels added in
 * handleMenuPop must match the ones tested in initPop exactly.
 */
package com.talvonia.tryshopping.x_ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.PaymentBean;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.util.PrintMessageOfPayment;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_OrderSupInfo_AnnexVos;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_OrderSupInfo_Values;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_orderDetail_sourceOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.framework.view.subview.XFitGridView;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Color;
import android.text.TextUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.common.ShowTextOverMaxlinesActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemPiciListActivity;
import com.talvonia.tryshopping.x_ui.shopcart.EditItemAttrActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.ui.exchange.ExchangeDetailVer2Activity;
import com.talvonia.tryshopping.ui.member.MemberDetailActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaiGouShouHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaiGouTuiHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaigouOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.diaobo.AllotOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.TuiHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order_take.DeliveryDetailActivity;
import com.talvonia.tryshopping.x_ui.picker.PickDetailActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RukuChukuDetailActivity;
import com.talvonia.tryshopping.x_ui.shopcart.DeliveryTimeTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_delivery_time;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_mealinfo;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.Map;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import com.talvonia.tryshopping.ui.order.OrderOperateActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.order_take.ConfirmDeliveryActivity;
import com.talvonia.tryshopping.x_ui.shopcart.ShopCart2Activity;
import com.talvonia.tryshopping.x_ui.tuikuan.ExchangeConfrimVer2Activity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_reOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_PrintSet_printinfo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_printInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_daixiaofahuo;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_orderTuiHuo;
import hyl.xsdk.sdk.api.android.bluetooth.XScanBluetoothDevicesListActivity_BluetoothSocket;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import com.talvonia.tryshopping.entity.model.place.Bean_LabelData;
import com.talvonia.tryshopping.entity.model.place.Bean_Lable;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_Data_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_OfflinePayParameter_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_ScanPayResult_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Response_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_isUseCheckCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_shelves;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import com.talvonia.tryshopping.entity.model.DeliveryBean;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;
import com.talvonia.tryshopping.entity.model.CompanyBaseInfoBean;
import com.talvonia.tryshopping.entity.model.PayTypeItemBean;
import com.talvonia.tryshopping.entity.model.PrintMessage_orders_Bean;
import android.app.Activity;
import com.talvonia.tryshopping.entity.request.ToResiduePayRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.OrderCancelRequest;
import com.talvonia.tryshopping.entity.response.ToResiduePayResponse;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryDetailResponse;
import com.talvonia.tryshopping.entity.response.place.OrdercancalResponse;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.order_return.ROrderListActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_Member;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_changeOrderState;

public class OrderDetailActivity extends XBaseRecyclerViewActivity {


    /**
     * Member of the loaded order, set on each load. When it is null or has no phone, the header
     * shows the retail label (零售会员). The member row click reads it, and PayInfoTask copies it into
     * a Bean_Member before it starts the payment screen.
     */
    private MemberItemBean memberBean;
    /**
     * True when the loaded order has no line items. handlerOrderDetailResponse sets it from
     * getOrderItem(). It is then read by handleMenuPop, which offers only whole-order refund for
     * such orders in status YF, and by the 整单退款 menu entry when it picks a dialog.
     */
    private boolean isQuickOrder;

    TextView tv_orderName;
    TextView tv_payStatus;
    TextView tv_orderStatus;
    TextView tv_creater;
    TextView tv_createTime;
    TextView tv_type;
    TextView tv_orderType;
    TextView tv_seller;
    TextView tv_member;
    TextView tv_remark;
    View ll_takeExpiryDate;
    TextView tv_takeExpiryDate;
    TextView tv_totalIntegral;
    TextView tv_xwIntegral;
    TextView tv_totalMoney;
    View ll_totalPackingCharge;
    TextView tv_totalPackingCharge;
    TextView tv_preferentialMoney;//优惠金额
    View ll_tickmoney;
    TextView tv_tickmoney;
    TextView tv_yunfei_2;
    View ll_moling;
    TextView tv_moling;//抹零
    View ll_couponMoney;//优惠券抵扣
    TextView tv_couponMoney;//优惠券抵扣
    View ll_preferentialMoney;
    TextView tv_realMoney;
    TextView tv_deductPrice;
    TextView tv_refundPrice;
    View ll_deposit;
    View ll_totalNum;
    View layout_xcth;
    TextView tv_thStore;
    TextView tv_thTime;
    ImageView iv_edit_time;
    View layout_shsm;
    TextView tv_storeaddress;
    TextView tv_identify;
    TextView tv_number;
    TextView tv_psType;
    View ll_expressFee;
    TextView tv_psyunfei;
    TextView tv_yuPeiSongTime;
    TextView tv_shPerson;
    TextView tv_shAddress;
    TextView tv_rlRemark, tv_jjRemark, tv_qxRemark;
    View layout_slRemark, layout_jjRemark, layout_qxRemark;
    View layout_guanlian;
    XFixHeightListView listview_guanlian;//关联
    /**
     * Document type of the loaded order, compared below against Booking, Retail, CreditSale,
     * Integral and Wx. handlerOrderDetailResponse sets it before the lines are rebuilt. A Booking
     * value turns off the unique-code and batch links on line quantities and changes which refund
     * actions appear.
     */
    private String docType;
    TextView tv_sheqi;
    TextView tv_no_payType;
    View ll_shezhang;
    View layout_paylist;
    XFixHeightListView listview_paytype;//支付方式

    View layout_jifen;
    ImageView iv_member;

    View layout_orderSupInfo;
    XFixHeightListView listview_orderSupInfo;
    XFitGridView gridview_orderSupInfo;
    TextView tv_annexVos;

    TextView tv_tuikuan_yuanyin;
    TextView tv_tuikuan_Remark;
    View layout_tuikuan;

    View layout_peisong_info;
    View layout_diancan_info;
    View layout_diancan_ziqu;
    View layout_diancan_waisong;
    TextView tv_zuohao;
    TextView tv_qucan_type1;
    TextView tv_yongcan_type;
    TextView tv_qucan_time;
    TextView tv_qucan_mendian;
    TextView tv_mendian_address;
    TextView tv_qucan_type2;
    TextView tv_qianshou_time;
    TextView tv_songhuoren;
    TextView tv_songhuo_address;
    /**
     * Address-edit buttons for express delivery (change_address) and meal delivery
     * (change_address2). Both start EditAddressActivity with request code 256, and
     * handlerOrderDetailResponse shows or hides each one from the order status and the phone on
     * record.
     */
    View change_address;
    View change_address2;

    /**
     * ListView adapters for the header's related orders, attachment images, extra-info values and
     * payment rows. Each wraps one of the list fields below, so a reload refills that list in
     * place and calls notifyDataSetChanged on the matching adapter.
     */
    X1Adapter_ListView adapter_guanlian;
    X1Adapter_ListView adapter_orderSupInfo_AnnexVos;
    X1Adapter_ListView adapter_orderSupInfo_Values;
    X1Adapter_ListView adapter_payTypes;

    /**
     * Confirmation dialogs. initAlertDialog builds all but collectionCodeDialog once, and
     * showCollectionCodeDialog rebuilds collectionCodeDialog each time the payment-code action
     * runs.
     */
    AlertDialog cancelOrderDialog;
    AlertDialog collectionCodeDialog;
    AlertDialog orderTuiHuoAcceptDialog;
    AlertDialog orderTuiKuanAcceptDialog;
    AlertDialog tuiKuanAcceptDialog;
    AlertDialog tuiKuanDialog;

    /**
     * pop_BigPhoto is recreated for each attachment viewed and qrCodePop for each payment code
     * generated. topPopWindow is built once in initPop and holds the action menu list.
     */
    PopupWindow pop_BigPhoto;
    PopupWindow qrCodePop;
    PopupWindow topPopWindow;
    RecyclerView listview_pop;
    /**
     * Payment channel group inside the current collection-code dialog. createCollectionCode reads
     * its checked id, so showCollectionCodeDialog must have assigned it first.
     */
    RadioGroup rg_payType;
    /**
     * Wraps listview_pop with the menu adapter. handleMenuPop notifies helper.adapter after it
     * rebuilds list_pop.
     */
    XRecyclerViewHelper helper;

    /**
     * Warehouse settings read from shared preferences in setView. The two flags gate
     * apii.isWeiyima and apii.isPici and the underline styling of quantities, so a line is treated
     * as unique-code or batch only when the matching setting is on.
     */
    String whsId;
    boolean isCangkuEnableUniqueCode;//仓库设置->启用唯一码
    boolean isCangkuEnablePici;//仓库设置->启用批次管理
    /**
     * True when any loaded line has refundQuantity above 0. handleItemBottomInfo recomputes it on
     * each load, and handleMenuPop reads it to hide 整单退款 (whole-order refund) for orders whose
     * source is 微商城.
     */
    boolean isHasTuihuoItem;

    /**
     * Amounts kept between calls. needMoney is the unpaid amount that PayInfoTask stores, and the
     * collection-code dialog uses it both as the default and as the upper limit. realMoney comes
     * from the order and is forwarded to the payment screen. maling mirrors the order's maling
     * value.
     */
    double maling;
    double needMoney;
    double realMoney;

    /**
     * isUseCheckCode holds the isOpen flag from isUseCheck. allowPartialDelivery equal to 1 lets
     * Booking orders with payStatus BP or NP offer pickup and picking actions in handleMenuPop.
     */
    int isUseCheckCode;
    int allowPartialDelivery;//是否允许部分出货
    /**
     * Order-level flags from the response. maySupplyingOrder equal to 0 removes the 确认代发 action,
     * and supplyingOrder equal to 1 lets lines with a supplied quantity block cancelling.
     * printTimes is the copy count from the last delivery print settings and is broadcast with the
     * slip.
     */
    int maySupplyingOrder;
    int supplyingOrder;
    int printTimes;

    /**
     * orderId comes from intent extra "0" and comefrom from extra "1". comefrom decides where back
     * navigation goes and which update broadcast is sent.
     */
    String orderId;
    String comefrom;
    /**
     * Holds the order's source (getSource) and is compared against 微商城 to choose between refund
     * flows. handleMenuPop sets it, so 整单退款 reads a value from the last load.
     */
    String daogou;
    /**
     * Status codes and display names from the last response. The codes drive the menu and the
     * popup actions. The names are broadcast back to the order list when the screen is left or the
     * order is cancelled.
     */
    String payStatus;
    String payStatusName;
    String orderStatus;
    String orderStatusName;
    String orderDate;

    /**
     * Last loaded response. Popup actions, click handlers and handleMenuPop read it, so they only
     * work after the first successful load.
     */
    OrderDetailResponse orderDetailResponse;
    /**
     * Print helper created in setView. The receipt action passes it printMessageBean.
     */
    private PrintMessageOfPayment printMessageOfPayment;
    /**
     * Origin tag passed to child screens (unique-code list, batch list, attribute edit, exchange,
     * payment) and to apii.isWeiyima and apii.isPici. It identifies this screen as the caller.
     */
    String tag = "TAG_Detail_Order_xiaoshou";
    /**
     * One receipt bean reused across reloads. handlePrint overwrites its fields and clears its
     * lists on each load, and the 打印小票 (print receipt) action prints whatever it holds at that
     * moment.
     */
    private PrintMessageBean printMessageBean = new PrintMessageBean();
    /**
     * Order lines shown in the RecyclerView. handleItemBottomInfo replaces the contents of this
     * same list object, so the adapter keeps its reference.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    /**
     * Whether the header's extra section (layout_more) is expanded. The layout_moreBar click
     * toggles it, along with the arrow icon and the expand or collapse text.
     */
    boolean isShow = false;


    /**
     * Request codes for started screens. onActivityResult acts on DELIVERY, EXCHANGE,
     * CODE_CHOOSE_DELIVERY_TIME and the literal codes 7100 and 256. ORDEROPERATE and
     * ORDEROPERATE_R1 are used when OrderOperateActivity is started.
     */
    private final int DELIVERY = 1000;
    private final int PAY = 1002;
    private final int ORDEROPERATE = 1003;//订单操作
    private final int ORDEROPERATE_R1 = 2003;//订单操作
    private final int EXCHANGE = 1004;
    private static final int CODE_CHOOSE_DELIVERY_TIME = 10010;

    /**
     * Backing lists for the header adapters and the action menu. They are cleared and refilled in
     * place so each adapter keeps pointing at the same list object.
     */
    List<Bean_orderDetail_sourceOrder> list_guanlian = new ArrayList<>();
    List<PaymentBean> list_payment = new ArrayList<>();
    List<Bean_OrderSupInfo_Values> list_orderSupInfo_Values = new ArrayList<>();
    List<Bean_OrderSupInfo_AnnexVos> list_orderSupInfo_AnnexVos = new ArrayList<>();
    /**
     * Labels of the action popup in display order. Each label is both the text shown and the key
     * that initPop's click handler compares against.
     */
    List<String> list_pop = new ArrayList<>();


    /**
     * Returns a divider height of 0 and a null color for the line list.
     */
    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }


    /**
     * Share area of the current payment-code popup. createCollectionCode sets it, and the
     * layout_shareWX click renders it to a bitmap, so sharing only works while a code popup
     * exists.
     */
    View layout_sharePhoto;

    /**
     * Inflates the header layout, binds its views and adds it to the line adapter as a header, so
     * it scrolls with the lines. It must run before the list initialisers in setView, which attach
     * adapters to list views found here.
     */
    private void initTopBar() {
        // The header is inflated separately from the activity layout, so its views are found on
        // headerView rather than on the activity.
        View headerView = api.getView(activity, R.layout.a_activity_common_detail_xiaoshou_dingdan);
        // The header spans the full width and is only as tall as its content.
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll_deposit = headerView.findViewById(R.id.layout_deposit);
        tv_deductPrice = (TextView) headerView.findViewById(R.id.tv_deductPrice);
        tv_refundPrice = (TextView) headerView.findViewById(R.id.tv_refundPrice);

        tv_orderName = (TextView) headerView.findViewById(R.id.tv_orderName);
        tv_payStatus = (TextView) headerView.findViewById(R.id.tv_payStatus);
        tv_orderStatus = (TextView) headerView.findViewById(R.id.tv_orderStatus);
        tv_creater = (TextView) headerView.findViewById(R.id.tv_creater);
        tv_createTime = (TextView) headerView.findViewById(R.id.tv_createTime);
        tv_type = (TextView) headerView.findViewById(R.id.tv_type);
        tv_orderType = (TextView) headerView.findViewById(R.id.tv_orderType);
        tv_seller = (TextView) headerView.findViewById(R.id.tv_seller);
        tv_member = (TextView) headerView.findViewById(R.id.tv_member);
        tv_remark = (TextView) headerView.findViewById(R.id.tv_remark);
        tv_totalIntegral = (TextView) headerView.findViewById(R.id.tv_totalIntegral);
        tv_xwIntegral = (TextView) headerView.findViewById(R.id.tv_xwIntegral);
        tv_totalMoney = (TextView) headerView.findViewById(R.id.tv_totalMoney);
        ll_totalPackingCharge = headerView.findViewById(R.id.ll_totalPackingCharge);
        tv_totalPackingCharge = (TextView) headerView.findViewById(R.id.tv_totalPackingCharge);
        tv_preferentialMoney = (TextView) headerView.findViewById(R.id.tv_preferentialMoney);
        tv_tickmoney = (TextView) headerView.findViewById(R.id.tv_tickmoney);

        tv_moling = (TextView) headerView.findViewById(R.id.tv_moling);
        tv_yunfei_2 = (TextView) headerView.findViewById(R.id.tv_yunfei_2);
        tv_couponMoney = (TextView) headerView.findViewById(R.id.tv_couponMoney);
        tv_realMoney = (TextView) headerView.findViewById(R.id.tv_realMoney);

        tv_psType = (TextView) headerView.findViewById(R.id.tv_psType);
        tv_thStore = (TextView) headerView.findViewById(R.id.tv_thStore);
        tv_thTime = (TextView) headerView.findViewById(R.id.tv_thTime);
        iv_edit_time = (ImageView) headerView.findViewById(R.id.iv_edit_time);
        tv_takeExpiryDate = (TextView) headerView.findViewById(R.id.tv_takeExpiryDate);
        tv_storeaddress = (TextView) headerView.findViewById(R.id.tv_storeaddress);
        tv_psyunfei = (TextView) headerView.findViewById(R.id.tv_psyunfei);
        tv_yuPeiSongTime = (TextView) headerView.findViewById(R.id.tv_yuPeiSongTime);
        tv_shPerson = (TextView) headerView.findViewById(R.id.tv_shPerson);
        tv_shAddress = (TextView) headerView.findViewById(R.id.tv_shAddress);
        tv_rlRemark = (TextView) headerView.findViewById(R.id.tv_rlRemark);
        tv_jjRemark = (TextView) headerView.findViewById(R.id.tv_jjRemark);
        tv_qxRemark = (TextView) headerView.findViewById(R.id.tv_qxRemark);
        tv_identify = (TextView) headerView.findViewById(R.id.tv_identify);
        tv_number = (TextView) headerView.findViewById(R.id.tv_number);
        tv_sheqi = (TextView) headerView.findViewById(R.id.tv_sheqi);
        tv_no_payType = (TextView) headerView.findViewById(R.id.tv_no_payType);
        ll_tickmoney = headerView.findViewById(R.id.ll_tickmoney);
        ll_moling = headerView.findViewById(R.id.ll_moling);

        ll_couponMoney = headerView.findViewById(R.id.ll_couponMoney);
        ll_expressFee = headerView.findViewById(R.id.ll_expressFee);
        ll_preferentialMoney = headerView.findViewById(R.id.ll_preferentialMoney);
        layout_xcth = headerView.findViewById(R.id.layout_xcth);
        layout_shsm = headerView.findViewById(R.id.layout_shsm);
        ll_takeExpiryDate = headerView.findViewById(R.id.ll_takeExpiryDate);
        layout_guanlian = headerView.findViewById(R.id.layout_guanlian);
        layout_slRemark = headerView.findViewById(R.id.layout_slRemark);
        layout_jjRemark = headerView.findViewById(R.id.layout_jjRemark);
        layout_qxRemark = headerView.findViewById(R.id.layout_qxRemark);
        ll_totalNum = headerView.findViewById(R.id.ll_totalNum);
        ll_shezhang = headerView.findViewById(R.id.ll_shezhang);
        layout_paylist = headerView.findViewById(R.id.layout_paylist);

        listview_paytype = (XFixHeightListView) headerView.findViewById(R.id.listview_paytype);
        listview_guanlian = (XFixHeightListView) headerView.findViewById(R.id.listview_guanlian);

        layout_jifen = headerView.findViewById(R.id.layout_jifen);
        iv_member = (ImageView) headerView.findViewById(R.id.iv_member);

        layout_orderSupInfo = headerView.findViewById(R.id.layout_orderSupInfo);
        listview_orderSupInfo = (XFixHeightListView) headerView.findViewById(R.id.listview_orderSupInfo);
        gridview_orderSupInfo = (XFitGridView) headerView.findViewById(R.id.gridview_orderSupInfo);
        tv_annexVos = (TextView) headerView.findViewById(R.id.tv_annexVos);

        tv_tuikuan_yuanyin = (TextView) headerView.findViewById(R.id.tv_tuikuan_yuanyin);
        tv_tuikuan_Remark = (TextView) headerView.findViewById(R.id.tv_tuikuan_Remark);
        layout_tuikuan = headerView.findViewById(R.id.layout_tuikuan);


        layout_peisong_info = headerView.findViewById(R.id.layout_peisong_info);
        layout_diancan_info = headerView.findViewById(R.id.layout_diancan_info);
        layout_diancan_ziqu = headerView.findViewById(R.id.layout_diancan_ziqu);
        layout_diancan_waisong = headerView.findViewById(R.id.layout_diancan_waisong);
        tv_zuohao = (TextView) headerView.findViewById(R.id.tv_zuohao);
        tv_qucan_type1 = (TextView) headerView.findViewById(R.id.tv_qucan_type1);
        tv_yongcan_type = (TextView) headerView.findViewById(R.id.tv_yongcan_type);
        tv_qucan_time = (TextView) headerView.findViewById(R.id.tv_qucan_time);
        tv_qucan_mendian = (TextView) headerView.findViewById(R.id.tv_qucan_mendian);
        tv_mendian_address = (TextView) headerView.findViewById(R.id.tv_mendian_address);
        tv_qucan_type2 = (TextView) headerView.findViewById(R.id.tv_qucan_type2);
        tv_qianshou_time = (TextView) headerView.findViewById(R.id.tv_qianshou_time);
        tv_songhuoren = (TextView) headerView.findViewById(R.id.tv_songhuoren);
        tv_songhuo_address = (TextView) headerView.findViewById(R.id.tv_songhuo_address);
        // Header views are outside the activity layout, so their click listeners are set here.
        // getOnClickListenerViewIds registers none.
        headerView.findViewById(R.id.layout_moreBar).setOnClickListener(this);
        headerView.findViewById(R.id.layout_member).setOnClickListener(this);
        change_address = headerView.findViewById(R.id.change_address);
        change_address.setOnClickListener(this);
        change_address2 = headerView.findViewById(R.id.change_address2);
        change_address2.setOnClickListener(this);
        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(headerView);
    }

    /**
     * 关闭下拉刷新，读取仓库设置与传入的订单参数，初始化各视图
     */
    @Override
    public void setView() {
        // Warehouse settings are read once in setView. A change made elsewhere only takes effect
        // when this screen is created again.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // Pull-to-refresh is disabled. Reloading happens in onResume instead.
        setSwipeRefreshLayoutEnable(false);
        // Extra "0" is the order id and extra "1" names the caller. onBackPressed and the
        // title-bar back button route on the caller.
        orderId = getIntent().getStringExtra("0");
        comefrom = getIntent().getStringExtra("1");
        printMessageOfPayment = new PrintMessageOfPayment(activity);
        setXTitleBar_CenterText("订单详情");
        // initTopBar must come before initPayTypeList, initGuanlianList and initOrderSupInfo,
        // because those set adapters on list views that only exist once the header is inflated.
        initTopBar();
        initAlertDialog();
        initPop();
        initPayTypeList();
        initGuanlianList();
        initOrderSupInfo();
    }

    @Override
    public void update() {
    }

    /**
     * Reloads on every resume, so the page refreshes after returning from any child screen.
     * isUseCheck shows the loading indicator that orderDetail later hides.
     */
    @Override
    public void onResume() {
        super.onResume();
        isUseCheck();
    }


    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Builds the line adapter over the list field. The id array names the row views whose taps
        // reach onItemClick, and onItemClick switches on exactly those ids.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_xiaoshou, new int[]{R.id.tv_number, R.id.ll_bmItems_show, R.id.layout_bottomInfoMoreBar_more, R.id.layout_bottomInfoMoreBar_edit, R.id.iv_img}, new X1BaseListener() {
            @Override
            public void viewHolder(final X1BaseViewHolder helper, int position) {

                // Each bind reads the bean at this position. The bean's allBottomInfos and
                // showBottomInfos were prepared by handleItemBottomInfo.
                final Bean_DataLine_SearchGood2 item = list.get(position);

                XTagsTextView tv_name = (XTagsTextView) helper.getItemView(R.id.tv_name);
                //如果该商品的商品类型是换货,给商品名称添加一个换字以示区分
                if (StringUtil.isNotEmpty(item.productType) && (item.productType.equals("Exchange") || item.productType.equals("Gift"))) {
                    // Exchange and Gift lines use the server's productTypeName as the tag.
                    // ExchangeCoupon gets the fixed tag 兑. ReserveItem and Deposit get 预定 in the
                    // blue tag layout. Any other type shows the plain name.
                    List<String> tags = new ArrayList<>();
                    tags.add(item.productTypeName);
                    // The name gets a space and the barcode in brackets only when skuBarcode is
                    // non-empty. For example, itemName Tea with skuBarcode 123 displays as "Tea
                    // [123]", and an empty barcode leaves just "Tea".
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));

                } else if (StringUtil.isNotEmpty(item.productType) && item.productType.equals("ExchangeCoupon")) {
                    List<String> list = new ArrayList<>();
                    list.add("兑");
                    tv_name.setTextAndTags(list, R.layout.c_layout_tags_text_type, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));

                } else if (StringUtil.isNotEmpty(item.productType) && (item.productType.equals("ReserveItem") || item.productType.equals("Deposit"))) {
                    List<String> list = new ArrayList<>();
                    list.add("预定");
                    tv_name.setTextAndTags(list, R.layout.c_layout_tags_text_blue, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));

                } else {
                    tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                }

                // Loads the line image with the square default as both placeholder and error
                // image. Tapping the image opens the product detail through the iv_img click.
                XGlideUtils.loadImage(activity, item.headImageFull, helper.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);

                //显示代发状态
                helper.setVisibility(R.id.tv_daifa, View.GONE);
                // The badge was hidden first because rows are recycled. It is shown again for
                // supplyingStatus 1 or 2 with a dark translucent background, or for -1 on a line
                // whose maySupplyingOrder is 1 with a red background. Any other status leaves it
                // hidden.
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
                // tv_number shows the line's own quantity and itemUnit. The total row is hidden
                // when unit is empty or equals itemUnit ignoring case, so it only appears when the
                // two units differ.
                helper.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity) + item.itemUnit);
                helper.setTextView(R.id.tv_totalumber, "总数 " + XNumberUtils.formatDoubleX(item.quantity) + item.unit);
                if (TextUtils.isEmpty(item.unit) || item.unit.equalsIgnoreCase(item.itemUnit)) {
                    helper.setVisibility(R.id.tv_totalumber, View.GONE);
                } else {
                    helper.setVisibility(R.id.tv_totalumber, View.VISIBLE);
                }
                // Unique-code or batch lines outside Booking orders show the quantity as a blue
                // underlined link. The same conditions decide whether tapping tv_number opens the
                // code or batch list.
                if ((apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) || apii.isPici(tag, item, isCangkuEnablePici)) && !"Booking".equals(docType)) {
                    api.setTextUnderLine(helper.getTextView(R.id.tv_number), true);
                    helper.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                } else {
                    api.setTextUnderLine(helper.getTextView(R.id.tv_number), false);
                    helper.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                }
                // MItem lines show listPrice and every other type shows dealPrice, each followed
                // by "/" and the unit. handlePrint chooses the receipt price the same way.
                if (!"MItem".equals(item.productType))
                    helper.setTextView(R.id.tv_price, item.dealPrice + "/" + item.unit);
                else {
                    helper.setTextView(R.id.tv_price, item.listPrice + "/" + item.unit);
                }

                //处理bm商品
                final List<Bean_DataLine_SearchGood2> bmItems = item.bmItems;
                // Bundle sub-items. The section hides when there are none. Otherwise
                // userIsShowBom, flipped by the ll_bmItems_show tap, decides whether the nested
                // list is built or only the expand text and icon are shown.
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

                        // A new nested adapter is created on every parent bind. Its own id array
                        // routes sub-item taps on the more bar, edit bar and count to the inner
                        // onItemClick.
                        XFixHeightListView list_bmItems = (XFixHeightListView) helper.getItemView(R.id.list_bmItems);
                        list_bmItems.setDividerHeight(0);
                        X1Adapter_ListView adapter_bmItems = new X1Adapter_ListView(R.layout.d_listview_item_bom, bmItems,
                                new int[]{R.id.layout_bottomInfoMoreBar_more, R.id.layout_bottomInfoMoreBar_edit, R.id.tv_selectCount},
                                new X1BaseListener() {
                                    @Override
                                    public void viewHolder(final X1BaseViewHolder helper, int position) {

                                        // Sub-item rows show name, spec and realQuantity with
                                        // unit. Their key/value rows come only from their own
                                        // attrs, as filled in handleItemBottomInfo.
                                        final Bean_DataLine_SearchGood2 attr = bmItems.get(position);

                                        helper.setTextView(R.id.tv_name, attr.itemName);
                                        helper.setTextView(R.id.tv_spec, attr.specName);
                                        helper.setTextView(R.id.tv_selectCount, "" + XNumberUtils.formatDoubleX(attr.realQuantity) + attr.unit);

                                        XGlideUtils.loadImage(activity, attr.headImageFull, helper.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);


                                        // The same unique-code or batch test as the parent row,
                                        // but with no Booking check. A sub-item's count is styled
                                        // as a link whenever the setting and the item allow it.
                                        if (apii.isWeiyima(tag, attr, isCangkuEnableUniqueCode) || apii.isPici(tag, attr, isCangkuEnablePici)) {
                                            api.setTextUnderLine(helper.getTextView(R.id.tv_selectCount), true);
                                            helper.getTextView(R.id.tv_selectCount).setTextColor(Color.parseColor("#0880c6"));
                                        } else {
                                            api.setTextUnderLine(helper.getTextView(R.id.tv_selectCount), false);
                                            helper.getTextView(R.id.tv_selectCount).setTextColor(Color.parseColor("#666666"));
                                        }

                                        // The more bar shows whenever there are more than five
                                        // entries, with the edit button only when attrs is
                                        // non-empty.
                                        if (attr.allBottomInfos.size() > 5) {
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
                                            // With more than five entries, the edit button still
                                            // depends on attrs being non-empty. A sub-item with
                                            // only fixed rows shows just the expand toggle.
                                            if (attr.attrs != null && attr.attrs.size() != 0) {
                                                helper.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.VISIBLE);
                                            } else {
                                                helper.setVisibility(R.id.layout_bottomInfoMoreBar_edit, View.GONE);
                                            }
                                        } else {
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

                                        // A sub-item with nothing to show hides both the info
                                        // block and its list. The parent row, below, keeps its
                                        // block visible.
                                        if (attr.showBottomInfos.size() == 0) {
                                            helper.setVisibility(R.id.layout_bottomInfo, View.GONE);
                                            helper.setVisibility(R.id.listview_bottomInfo, View.GONE);
                                        } else {
                                            helper.setVisibility(R.id.layout_bottomInfo, View.VISIBLE);
                                            helper.setVisibility(R.id.listview_bottomInfo, View.VISIBLE);

                                            // Nested key/value list for one sub-item. The adapter
                                            // reads attr.showBottomInfos, so the collapse toggle
                                            // changes what it shows after the next re-bind.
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
                                                            // Tapping a value only acts when its text would need
                                                            // more than 2 lines. It then opens
                                                            // ShowTextOverMaxlinesActivity with the alias and
                                                            // value and fade animations.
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

                                        // Sub-item taps are identified by view id. Unlisted ids
                                        // fall to the empty default case.
                                        final Bean_DataLine_SearchGood2 bmItem = bmItems.get(position);
                                        switch (view.getId()) {

                                            default:

                                                break;

                                            case R.id.tv_selectCount:
                                                // Unique-code handling wins when both tests pass.
                                                // The code list opens with mode null, and the batch
                                                // list receives the sub-item's batchList as JSON.
                                                if (apii.isWeiyima(tag, bmItem, isCangkuEnableUniqueCode)) {
                                                    api.startActivitySerializable(activity, OrderDetailItemUUIDAttr_xdsyActivity.class, false, tag, orderDetailResponse.order.orderId, bmItem.detailId, null);
                                                } else if (apii.isPici(tag, bmItem, isCangkuEnablePici)) {
                                                    startActivityWithAnim(ItemPiciListActivity.class, false, tag, orderDetailResponse.order.orderId, bmItem.detailId, XJsonUtils.obj2String(bmItem.batchList));
                                                }
                                                break;

                                            case R.id.layout_bottomInfoMoreBar_more://点击更多
                                                // Collapsing keeps the first five entries. The
                                                // toggle is only visible when allBottomInfos has
                                                // more than five, so get(j) for j below 5 stays in
                                                // range.
                                                if (bmItem.isShowBottomInfoMore) {
                                                    bmItem.isShowBottomInfoMore = false;
                                                    bmItem.showBottomInfos.clear();
                                                    for (int j = 0; j < 5; j++) {
                                                        bmItem.showBottomInfos.add(bmItem.allBottomInfos.get(j));
                                                    }
                                                } else {
                                                    bmItem.isShowBottomInfoMore = true;
                                                    bmItem.showBottomInfos.clear();
                                                    bmItem.showBottomInfos.addAll(bmItem.allBottomInfos);
                                                }
                                                // Notifies the outer line adapter. That re-binds the
                                                // parent row, which rebuilds this nested list with
                                                // the changed showBottomInfos.
                                                adapter.notifyDataSetChanged();
                                                break;

                                            case R.id.layout_bottomInfoMoreBar_edit://点击编辑
                                                // Opens attribute editing for this sub-item and
                                                // passes the bean itself along with the tag.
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
                        // Collapsed state: the nested list is hidden and not rebuilt, and the
                        // toggle shows 展开 with the more icon.
                        helper.setTextView(R.id.tv_bmItems_show, "展开");
                        helper.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
                    }

                }

                //设置显示
                helper.setVisibility(R.id.layout_bottomInfo, View.VISIBLE);

                // Same more and edit bar rules as for sub-items. With more than five entries, the
                // toggle text reflects whether showBottomInfos is shorter than allBottomInfos, and
                // edit depends on attrs being non-empty.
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

                // Unlike sub-items, the outer info block stays visible and only the list hides
                // when nothing is shown.
                if (item.showBottomInfos.size() == 0) {
                    helper.setVisibility(R.id.listview_bottomInfo, View.GONE);
                } else {
                    helper.setVisibility(R.id.listview_bottomInfo, View.VISIBLE);

                    // The attribute list adapter is rebuilt on each bind over
                    // item.showBottomInfos. Its click handler reads the same list by position.
                    XFixHeightListView listview_attr = (XFixHeightListView) helper.getItemView(R.id.listview_bottomInfo);
                    listview_attr.setDividerHeight(0);
                    X1Adapter_ListView adapter_attr = new X1Adapter_ListView(R.layout.d_listview_item_bottom_info, item.showBottomInfos, null,
                            new X1BaseListener() {
                                @Override
                                public void viewHolder(X1BaseViewHolder helper, int position) {

                                    final Bean_gwc_attr attrItem = item.showBottomInfos.get(position);
                                    helper.setTextView(R.id.tv_moreInfo_key, attrItem.alias);
                                    // Quantity aliases get the line's unit appended directly. For
                                    // example, value 3 with unit kg displays "3kg". Other rows
                                    // show the value as is.
                                    if ("已提数量".equals(attrItem.alias) || "已退数量".equals(attrItem.alias)
                                            || "待提数量".equals(attrItem.alias) || "已配送数量".equals(attrItem.alias)
                                            || "待配送数量".equals(attrItem.alias) || "已拣配数量".equals(attrItem.alias)) {
                                        helper.setTextView(R.id.tv_moreInfo_value, attrItem.value + item.unit);
                                    } else {
                                        helper.setTextView(R.id.tv_moreInfo_value, attrItem.value);
                                    }
                                    //唯一码或批次商品且不在预定模式下,已退数量不为0时显示蓝色下划线
                                    if (item.isUniqueCode == 1 && isCangkuEnableUniqueCode && item.uniqueCodeType == 0 && !"Booking".equals(docType) || item.isBatch == 1 && isCangkuEnablePici && !"Booking".equals(docType)) {
                                        // Double.parseDouble runs on the value text, so these
                                        // aliases rely on handleItemBottomInfo having written
                                        // plain numbers for them.
                                        if ("已退数量".equals(attrItem.alias) && Double.parseDouble(attrItem.value) != 0) {
                                            api.setTextUnderLine(helper.getTextView(R.id.tv_moreInfo_value), true);
                                            helper.getTextView(R.id.tv_moreInfo_value).setTextColor(Color.parseColor("#0880c6"));
                                        } else {
                                            api.setTextUnderLine(helper.getTextView(R.id.tv_moreInfo_value), false);
                                            helper.getTextView(R.id.tv_moreInfo_value).setTextColor(Color.parseColor("#666666"));
                                        }

                                    }
                                    // Both branches of this check set the style, so its outcome is
                                    // what the row finally shows. For unique-code or batch lines,
                                    // delivered quantities (已提数量, 已配送数量) with a non-zero value
                                    // appear as links.
                                    if ((item.isUniqueCode == 1 && isCangkuEnableUniqueCode) || item.isBatch == 1 && isCangkuEnablePici) {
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

                                    L.sdk("---item.isUniqueCode=" + item.isUniqueCode);
                                    L.sdk("---docType=" + docType);
                                    L.sdk("---attrItem.alias=" + attrItem.alias);
                                    L.sdk("---attrItem.value=" + attrItem.value);

                                    // Branches are tried in order, so text overflowing 2 lines
                                    // opens the full-text view first. Booking orders link non-zero
                                    // delivered quantities: unique codes open with mode "3",
                                    // otherwise the batch list opens. Other orders link non-zero
                                    // refunded quantities: unique codes open with mode "2" only
                                    // when uniqueCodeType is 0, otherwise the batch list opens.
                                    if (api.isOverTextViewMaxlines(helper.getTextView(R.id.tv_moreInfo_value), 2)) {
                                        api.startActivitySerializableWithAnim(activity, ShowTextOverMaxlinesActivity.class, false, android.R.anim.fade_in, android.R.anim.fade_out, attrItem.alias, attrItem.value);
                                    } else if (item.isUniqueCode == 1 && "Booking".equals(docType) && ("已提数量".equals(attrItem.alias) || "已配送数量".equals(attrItem.alias))
                                            && Double.parseDouble(attrItem.value) != 0 && isCangkuEnableUniqueCode) {

                                        api.startActivitySerializable(activity, OrderDetailItemUUIDAttr_xdsyActivity.class, false, tag, orderDetailResponse.order.orderId, item.detailId, "3");
                                    } else if (item.isBatch == 1 && "Booking".equals(docType) && ("已提数量".equals(attrItem.alias) || "已配送数量".equals(attrItem.alias))
                                            && Double.parseDouble(attrItem.value) != 0 && isCangkuEnablePici) {
                                        startActivityWithAnim(ItemPiciListActivity.class, false, tag, orderDetailResponse.order.orderId, item.detailId, XJsonUtils.obj2String(item.batchList)); //选择批次
                                    } else if (item.isUniqueCode == 1 && "已退数量".equals(attrItem.alias)
                                            && Double.parseDouble(attrItem.value) != 0 && !"Booking".equals(docType) && isCangkuEnableUniqueCode && item.uniqueCodeType == 0) {
                                        api.startActivitySerializable(activity, OrderDetailItemUUIDAttr_xdsyActivity.class, false, tag, orderDetailResponse.order.orderId, item.detailId, "2");
                                    } else if (item.isBatch == 1 && "已退数量".equals(attrItem.alias)
                                            && Double.parseDouble(attrItem.value) != 0 && !"Booking".equals(docType) && isCangkuEnablePici) {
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

                // Row taps resolve the bean by position in the list field and then branch on the
                // tapped child's id.
                final Bean_DataLine_SearchGood2 item = list.get(position);

                switch (view.getId()) {

                    default:

                        break;

                    // Opens the line's unique-code list (mode null) or batch list, checking unique
                    // code first. Nothing happens on Booking orders, matching the absence of the
                    // link style there.
                    case R.id.tv_number:
                        if (!"Booking".equals(docType)) {
                            if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                                api.startActivitySerializable(activity, OrderDetailItemUUIDAttr_xdsyActivity.class, false, tag, orderDetailResponse.order.orderId, item.detailId, null);
                            } else if (apii.isPici(tag, item, isCangkuEnablePici)) {
                                startActivityWithAnim(ItemPiciListActivity.class, false, tag, orderDetailResponse.order.orderId, item.detailId, XJsonUtils.obj2String(item.batchList));
                            }
                        }
                        break;

                    case R.id.layout_bottomInfoMoreBar_more://点击更多底部的详细信息
                        // Same toggle as for sub-items. Collapsing copies the first five entries,
                        // which only happens when the bar is visible, meaning more than five
                        // entries exist.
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
                        adapter.notifyDataSetChanged();
                        break;

                    case R.id.layout_bottomInfoMoreBar_edit:
                        startActivityWithAnim(EditItemAttrActivity.class, false, tag, item);
                        break;

                    case R.id.ll_bmItems_show://点击bm商品展开视图
                        // Flips the flag stored on the bean, so the choice survives re-binds until
                        // a reload replaces the line beans.
                        item.userIsShowBom = !item.userIsShowBom;
                        adapter.notifyDataSetChanged();
                        break;

                    case R.id.iv_img://查看商品资料详情
                        // Opens the product detail screen for this line's itemId.
                        startActivityWithAnim(GoodsNoteDetailActivity.class, false, item.itemId);
                        break;
                }

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {

            }
        });
    }

    /**
     * No activity-layout views are registered here. The header gets listeners in initTopBar, and
     * the payment-code popup gets them in createCollectionCode.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[] {  };
    }

    @Override
    public void onBackPressed() {
        // Routes by caller. From TradesActivity it sends the update_orderList2 broadcast and
        // finishes. From RenWuFragment, TAG_Detail_Order_tuihuoshenqing or PickDetailActivity it
        // only finishes. From 数据分析订单明细 it sends update_orderList and finishes. Any other caller
        // gets update_orderList and OrderListActivity is started.
        if ("TradesActivity".equalsIgnoreCase(comefrom)) {
            // The action name is the app name, then the version code, then the constant, so
            // receivers must build the same string. The extras are orderId, orderStatusName and
            // payStatusName in that order.
            api.sendBroadcastSerializable(api.getAppName()+api.getAppVersionCode()+ App.BroadcastReceiver_Action_update_orderList2, orderId, orderStatusName, payStatusName);
            finish();
        }
        else if ("RenWuFragment".equalsIgnoreCase(comefrom)
                || "TAG_Detail_Order_tuihuoshenqing".equalsIgnoreCase(comefrom)
                || "PickDetailActivity".equalsIgnoreCase(comefrom)
                || "TAG_Detail_Order_tuihuoshenqing".equalsIgnoreCase(comefrom)) {
            finish();
        }
        else if ("数据分析订单明细".equalsIgnoreCase(comefrom)) {
            api.sendBroadcastSerializable(api.getAppName()+api.getAppVersionCode()+ App.BroadcastReceiver_Action_update_orderList, orderId, orderStatusName, payStatusName);
            finish();
        }
        else {
            api.sendBroadcastSerializable(api.getAppName()+api.getAppVersionCode()+ App.BroadcastReceiver_Action_update_orderList, orderId, orderStatusName, payStatusName);
            startActivityWithAnim(OrderListActivity.class, true);
        }
    }


    @Override
    public void onClick(View view) {
        // Handles header, title-bar and popup clicks. The back-arrow case repeats the caller
        // routing of onBackPressed.
        switch (view.getId()) {
            case R.id.x_titlebar_left_iv:
                if ("TradesActivity".equalsIgnoreCase(comefrom)) {
                    api.sendBroadcastSerializable(api.getAppName()+api.getAppVersionCode()+ App.BroadcastReceiver_Action_update_orderList2, orderId, orderStatusName, payStatusName);
                    finish();
                }
                else if ("RenWuFragment".equalsIgnoreCase(comefrom)
                        || "TAG_Detail_Order_tuihuoshenqing".equalsIgnoreCase(comefrom)
                        || "PickDetailActivity".equalsIgnoreCase(comefrom)) {
                    finish();
                }
                else if ("数据分析订单明细".equalsIgnoreCase(comefrom)) {
                    api.sendBroadcastSerializable(api.getAppName()+api.getAppVersionCode()+ App.BroadcastReceiver_Action_update_orderList, orderId, orderStatusName, payStatusName);
                    finish();
                }
                else {
                    api.sendBroadcastSerializable(api.getAppName()+api.getAppVersionCode()+ App.BroadcastReceiver_Action_update_orderList, orderId, orderStatusName, payStatusName);
                    startActivityWithAnim(OrderListActivity.class, true);
                }
                break;
            case R.id.layout_member:
                if (memberBean != null && !TextUtils.isEmpty(memberBean.getMemberId())) {//是非散客会员
                    Intent intent = MemberDetailActivity.createIntent(activity, memberBean.getMemberId());
                    startActivity(intent);
                }
                break;
            case R.id.layout_moreBar:
                // Toggles the header's extra section and swaps the arrow icon and the expand or
                // collapse text together.
                if (isShow) {
                    isShow = false;
                    setImageView(R.id.iv_moreBar, R.mipmap.shouqihui_);
                    setTextView(R.id.tv_moreBar, "展开更多");
                    setVisibility(R.id.layout_more, View.GONE);
                } else {
                    isShow = true;
                    setImageView(R.id.iv_moreBar, R.mipmap.zhankaihui_);
                    setTextView(R.id.tv_moreBar, "收起更多");
                    setVisibility(R.id.layout_more, View.VISIBLE);
                }
                break;
            case R.id.layout_shareWX:
                // Renders the share area of the current payment-code popup to a bitmap and shares
                // it through api.shareImage2Weixin.
                Bitmap bitmap = XBitmapUtils.viewOfShow2Bitmap(layout_sharePhoto);
                api.shareImage2Weixin(activity, bitmap);
                break;
            case R.id.x_titlebar_right_iv:
                // Shows the action menu below the tapped title-bar button. Its entries come from
                // the last handleMenuPop run.
                topPopWindow.showAsDropDown(view);
                break;
            case R.id.dlg_cancel:
                // dlg_cancel reaching this handler is the close button of the payment-code popup.
                // The collection-code dialog's own cancel button has a separate listener.
                qrCodePop.dismiss();
                break;
            case R.id.change_address:
            { // 外卖地址
                // Empty strings are passed when the order has no send info, so the edit screen
                // starts blank. The result returns under request code 256, which calls
                // apii.changeAddress.
                String pName = "";
                String pPhone = "";
                String pAddress = "";

                MakeMember send = orderDetailResponse.getSend();
                if (send != null) {
                    pName = send.getConsignee();
                    pPhone = send.getPhone();
                    pAddress = send.getAddress();
                }

                api.startActivityForResultSerializable(activity, EditAddressActivity.class, 256, pName, pPhone, pAddress);
            }
            break;
            case R.id.change_address2:
            { // 送餐地址
                // Meal delivery uses the same request code 256 as express delivery, so both edits
                // end in the same changeAddress call with the returned name, phone and address.
                Bean_mealinfo mealInfo = orderDetailResponse.mealInfo;//送餐信息
                String mealName = "";
                String mealPhone = "";
                String mealAddress = "";

                if (mealInfo != null) {
                    mealName = mealInfo.mealConsignee;
                    mealPhone = mealInfo.phone;
                    mealAddress = mealInfo.mealAddress;
                }
                api.startActivityForResultSerializable(activity, EditAddressActivity.class, 256, mealName, mealPhone, mealAddress);
            }
            break;
            case R.id.iv_edit_time:
                // Strips the weekday before passing the current value back. A value made of a
                // 10-character date, a space, a 3-character weekday, a space and a time has length
                // over 15, and keeping characters 0 to 9 plus " " plus everything from index 15
                // leaves date, space, time.
                String oldSelect = tv_thTime.getText().toString();
                if (oldSelect.contains("星期") && oldSelect.length() > 15) {
                    oldSelect = oldSelect.substring(0, 10) + " " + oldSelect.substring(15);
                }
                // The second argument is the current selection with the weekday stripped.
                api.startActivityForResultSerializable(activity, DeliveryTimeTypeListActivity.class, CODE_CHOOSE_DELIVERY_TIME, "选择提货日期", oldSelect);
                break;
        }
    }

    /**
     * Saves the chosen pickup date and time slots for this order, then reloads. orderDetail hides
     * the loading indicator shown here, so the success path does not hide it directly.
     */
    private void updateDeliveryTime(Bean_delivery_time data) {
        showLoad();
        apii.updateDeliveryTime(activity, data.takeDate, data.takeTimeQuantums, orderId, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> testObj) {
                orderDetail();
            }

            @Override
            public void failed(String code, String error_desc) {
                hideLoad();
                toast(error_desc);
            }
        });
    }


    private void initGuanlianList() {
        listview_guanlian.setDividerHeight(0);
        // Binds related source orders in the header. Each row shows the type name, the order
        // number in parentheses and the first part of createDate, and a tap opens the matching
        // detail screen.
        adapter_guanlian = new X1Adapter_ListView(R.layout.d_listview_item_guanlian, list_guanlian, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_orderDetail_sourceOrder bean = list_guanlian.get(position);
                // createDate longer than 10 characters is cut to its first 10. A shorter value is
                // shown whole.
                holder.setTextView(R.id.tv_item, bean.orderTypeName + "(" + bean.orderNo + ")   " + (bean.createDate.length() > 10 ? bean.createDate.substring(0, 10) : bean.createDate));
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                Bean_orderDetail_sourceOrder orderSourceBean = list_guanlian.get(position);

                // Resets the stored cashier order type before leaving, since
                // handlerOrderDetailResponse set it from this order's docType.
                apii.resetDefaultShouYinOrderType();
                String orderType = orderSourceBean.orderType;
                // orderType is matched ignoring case. A type not listed in this chain does nothing
                // on tap.
                if ("Delivery".equalsIgnoreCase(orderType)) {//外卖订单
                    startActivityWithAnim(DeliveryDetailActivity.class, false, orderSourceBean.orderId);
                } else if ("Dorder".equalsIgnoreCase(orderType)) {//自提订单
                    // Dorder opens another instance of this screen with caller PickDetailActivity,
                    // so its back navigation only finishes and returns here.
                    api.startActivitySerializable(activity, OrderDetailActivity.class, false, orderSourceBean.orderId, "PickDetailActivity");
                } else if ("WhsIn".equalsIgnoreCase(orderType)) {//入库订单
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "storage", orderSourceBean.orderId);
                } else if ("WhsOut".equalsIgnoreCase(orderType)) {//出库订单
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "outStorage", orderSourceBean.orderId);
                } else if ("WhsOutPicking".equalsIgnoreCase(orderType)) {//拣货单
                    startActivityWithAnim(PickDetailActivity.class, false, orderSourceBean.orderId);
                } else if ("Dallotorder".equalsIgnoreCase(orderType)) {//调拨
                    startActivityWithAnim(AllotOrderDetailActivity.class, false, orderSourceBean.orderId);
                } else if ("B2bOrder".equalsIgnoreCase(orderType)) {//订货订单
                    startActivityWithAnim(DingHuoOrderDetailActivity.class, false, orderSourceBean.orderId);
                } else if ("B2bRefund".equalsIgnoreCase(orderType)) {//退货订单
                    startActivityWithAnim(TuiHuoOrderDetailActivity.class, false, orderSourceBean.orderId);
                } else if ("GoodsinOrder".equalsIgnoreCase(orderType)) {//采购留货订单
                    startActivityWithAnim(CaigouOrderDetailActivity.class, false, orderSourceBean.orderId);
                } else if ("PurchaseReturn".equalsIgnoreCase(orderType)) {//采购退货订单
                    startActivityWithAnim(CaiGouTuiHuoOrderDetailActivity.class, false, orderSourceBean.orderId);
                } else if ("Purchase".equalsIgnoreCase(orderType)) {//采购单
                    startActivityWithAnim(CaiGouShouHuoOrderDetailActivity.class, false, orderSourceBean.orderId);
                } else if ("Drefund".equalsIgnoreCase(orderType)) {//换货订单对应的退货订单
                    startActivityWithAnim(ExchangeDetailVer2Activity.class, false, orderSourceBean.orderId);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }
        });
        listview_guanlian.setAdapter(adapter_guanlian);
    }

    private void initPayTypeList() {
        listview_paytype.setDividerHeight(0);
        // Binds the payment rows shown in the header's payment block. The rows are display only,
        // and both click callbacks are empty.
        adapter_payTypes = new X1Adapter_ListView(R.layout.d_listview_item_dinghuo_paytype, list_payment, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                PaymentBean paymentBean = list_payment.get(position);

                // A non-empty entity card number is shown in parentheses after the amount. It is
                // used only in the single-currency branch.
                String entityCardNo = TextUtils.isEmpty(paymentBean.entityCardNo) ?
                        "" :
                        ("(" + paymentBean.entityCardNo + ")");
                holder.setTextView(R.id.tv_name, paymentBean.PayTypeName);

                // When payAmountOtherCurrency is non-zero and differs from payAmount, both amounts
                // are shown. For example, 100 with 14.5 and symbol $ displays the yuan amount
                // followed by ($…) after XNumberUtils formatting. The comparison is an exact
                // double inequality.
                if (paymentBean.payAmount != paymentBean.payAmountOtherCurrency && paymentBean.payAmountOtherCurrency != 0.0) {
                    holder.setTextView(R.id.tv_Price, "¥" + XNumberUtils.formatDouble(2, paymentBean.payAmount) + "(" + paymentBean.currencySymbol + XNumberUtils.formatDouble(2, paymentBean.payAmountOtherCurrency) + ")");
                } else {
                    holder.setTextView(R.id.tv_Price, "¥" + XNumberUtils.formatDouble(2, paymentBean.payAmount) + entityCardNo);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }
        });
        listview_paytype.setAdapter(adapter_payTypes);
    }


    private void initOrderSupInfo() {
        listview_orderSupInfo.setDividerHeight(0);
        // The extra-info values reuse the payment row layout as name and value pairs. Attachments
        // are shown separately in the grid below.
        adapter_orderSupInfo_Values = new X1Adapter_ListView(R.layout.d_listview_item_dinghuo_paytype, list_orderSupInfo_Values, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_OrderSupInfo_Values bean = list_orderSupInfo_Values.get(position);

                holder.setTextView(R.id.tv_name, bean.valueName);
                holder.setTextView(R.id.tv_Price, bean.value);
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }
        });
        listview_orderSupInfo.setAdapter(adapter_orderSupInfo_Values);



        // Attachment grid. Tapping the image view opens the file URL full screen through
        // showbigImagePop.
        adapter_orderSupInfo_AnnexVos = new X1Adapter_ListView(R.layout.d_gridview_item_pic, list_orderSupInfo_AnnexVos,
                new int[]{R.id.iv_gv_pic}, new int[]{R.id.iv_gv_pic}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_OrderSupInfo_AnnexVos bean = list_orderSupInfo_AnnexVos.get(position);

                XGlideUtils.loadImage(activity, bean.fileUrlFull, holder.getImageView(R.id.iv_gv_pic), R.mipmap.defualt_square, R.mipmap.defualt_square);
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                if (view.getId() == R.id.iv_gv_pic) {
                    Bean_OrderSupInfo_AnnexVos bean = list_orderSupInfo_AnnexVos.get(position);
                    showbigImagePop(bean.fileUrlFull);
                }


            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }
        });
        gridview_orderSupInfo.setAdapter(adapter_orderSupInfo_AnnexVos);
    }

    private void showbigImagePop(String url) {
        // Each call builds a new black-backed image view and a new full-screen popup. The image
        // loads with fit-center scaling, and tapping it dismisses the most recently created popup.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundColor(Color.parseColor("#000000"));
        XGlideUtils.loadImage_fitCenter(activity, url, imageView, R.mipmap.defualt_square, R.mipmap.defualt_square);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pop_BigPhoto != null)
                    pop_BigPhoto.dismiss();
            }
        });


        // The popup field is replaced on every call, so only the latest popup can be dismissed
        // through the image's click.
        pop_BigPhoto = api.createPopupWindowFullScreen(imageView, true, true);
        api.showAtLocationPopWindow(activity, pop_BigPhoto);
    }
    
    
    
    private void initAlertDialog() {
        // Builds the confirmation dialogs once. Each positive button dismisses its dialog before
        // starting the request, and each negative button only dismisses.
        cancelOrderDialog = api.createAlertDialog(activity, "是否确认取消当前订单?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        cancelOrderDialog.dismiss();
                        // Cancels through orderCancalTask. On success it broadcasts the status
                        // names and opens the order list.
                        new orderCancalTask(orderId).send();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        cancelOrderDialog.dismiss();
                        break;
                }
            }
        });
    
        tuiKuanDialog = api.createAlertDialog(activity, "是否确认退款?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        tuiKuanDialog.dismiss();
                        // The refund confirmation used for non-quick 微商城 orders sends optType "4"
                        // with an empty remark. On success changeOrderState finishes this screen
                        // rather than reloading.
                        changeOrderState("4","");
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        tuiKuanDialog.dismiss();
                        break;
                }
            }
        });
    
        tuiKuanAcceptDialog = api.createAlertDialog(activity, "是否确认退款?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        tuiKuanAcceptDialog.dismiss();
                        // Accepting a refund request sends optType "R1". Refusing goes through
                        // RemarkActivity and request code 7100 and sends "R2" with the remark
                        // entered there.
                        changeOrderState("R1","");
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        tuiKuanAcceptDialog.dismiss();
                        break;
                }
            }
        });
    
        /** 整单退货 */
        orderTuiHuoAcceptDialog = api.createAlertDialog(activity, "是否确认整单退货?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        orderTuiHuoAcceptDialog.dismiss();
                        // Whole-order return confirmation. The whole-order refund dialog below
                        // calls the same ordertuiHuo request.
                        ordertuiHuo();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        orderTuiHuoAcceptDialog.dismiss();
                        break;
                }
            }
        });
    
    
        /** 整单退款 */
        orderTuiKuanAcceptDialog = api.createAlertDialog(activity, "是否确认整单退款?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        orderTuiKuanAcceptDialog.dismiss();
                        // Same request as whole-order return. Only the question in the dialog
                        // differs.
                        ordertuiHuo();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        orderTuiKuanAcceptDialog.dismiss();
                        break;
                }
            }
        });
    
    
    
    }
    private void ordertuiHuo() {
        showLoad();
        // Sends the order number and pay type for a whole-order return. Success reloads through
        // orderDetail, which also hides the loading indicator.
        apii.ordertuiHuo(activity, orderDetailResponse.order.orderNo, orderDetailResponse.order.payType, new XResponseListener<Response_orderTuiHuo>() {
            @Override
            public void succeed(Response_orderTuiHuo response_orderTuiHuo) {
                orderDetail();
            }
        
            @Override
            public void failed(int errorNo, String strMsg) {
                hideLoad();
                toast(strMsg);
            }
        });
    }
    private void initPop() {
        // Builds the action popup once. handleMenuPop later fills list_pop and notifies this
        // adapter, so the popup always reflects the last load.
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = view_menu_list.findViewById(R.id.listView_menu_pop);
        // The width is App.menu_pop_listview_width converted with api.dp2px, the height wraps the
        // entries, and the background is a fully transparent ColorDrawable.
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), false, true);
        
    
        helper = new XRecyclerViewHelper(activity, listview_pop,
                new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null,
                        new XAdapterListener_RecyclerView_ListView() {
                            @Override
                            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View v, int position) {
                                // The label text is the dispatch key. The popup closes before any
                                // action starts, so a dialog or screen opened below is not covered
                                // by it.
                                String vaule = list_pop.get(position);
                                topPopWindow.dismiss();
                                if (vaule.equals("打印小票")) {
                                    // Without a connected socket the tap only starts connecting
                                    // and returns. A saved device address is reused, otherwise the
                                    // device list opens, and the user must tap print again once
                                    // connected.
                                    if (App.bluetooth_Socket_api.socket == null || !App.bluetooth_Socket_api.socket.isConnected()) {
                                        toast("正在连接蓝牙打印机...");
                                        // The printer address is saved under
                                        // xsdk_bluetooth_socket_device_0. An empty value means no
                                        // device has been chosen yet.
                                        String deviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
                                        if (TextUtils.isEmpty(deviceAddress)) {
                                            api.startActivitySerializable(activity, XScanBluetoothDevicesListActivity_BluetoothSocket.class, false);
                                        } else {
                                            App.bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(deviceAddress);
                                        }
                                        return;
                                    }
                                    L.sdk("开始打印....");
                                    showLoad();
                                    // Fetches the SalesOrder print settings for the current
                                    // company. The printed data is printMessageBean as filled by
                                    // handlePrint on the last load, so no order request is made
                                    // here.
                                    apii.getPrintInfo(activity, "SalesOrder", LoginManager.getCompanyId(), new XResponseListener<Response_printInfo>() {
                                        @Override
                                        public void succeed(Response_printInfo response_printInfo) {
                                            hideLoad();
                                            Bean_PrintSet_printinfo printSet = response_printInfo.printSet;
                                            if(printSet != null){
                                                // Without a template id nothing is printed. When one
                                                // exists, it is stored into the bean as
                                                // receiptTemplate before either print path runs.
                                                if(TextUtils.isEmpty(printSet.templateId)){
                                                    toast("系统没有配置打印模板.");
                                                    return;
                                                }
                                    
                                                printMessageBean.receiptTemplate=printSet.templateId;
                                    
                                                String printImg = null;
                                                if(printSet != null){
                                                    printImg = printSet.imageUrlFull;
                                                }
                                                // Prints at once when isPrintImage is 0 or no image
                                                // URL is set. Otherwise the image is downloaded,
                                                // compressed with XBitmapUtils.compressBitmap to 240
                                                // by 240 in RGB_565, attached as printImg, and then
                                                // printed.
                                                if((printSet.isPrintImage == 0 || TextUtils.isEmpty(printImg))){
                                                    printMessageOfPayment.printByXPrintApi(printMessageBean);
                                                    return;
                                                }else{
                                                    XGlideUtils.downLoadSingleImageToFile(activity, printImg, new XGlideUtils.ImageDownLoadListener() {
                                                        @Override
                                                        public void onDownLoadSuccess(Bitmap bitmap) {
                                                            Bitmap nBitmap = XBitmapUtils.compressBitmap(bitmap,240,240, Bitmap.Config.RGB_565);
                                                            printMessageBean.printImg = nBitmap;
                                                            printMessageOfPayment.printByXPrintApi(printMessageBean);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                
                                        @Override
                                        public void failed(int errorNo, String strMsg) {
                                            hideLoad();
                                            toast(strMsg);
                                        }
                                    });
                                } else if (vaule.equals("拒绝受理")) {
                                    // Refusal on a YP order in status R1 opens
                                    // OrderOperateActivity with "H2" under ORDEROPERATE_R1. An NA
                                    // order uses "2" under ORDEROPERATE. Other states do nothing.
                                    if ("YP".equals(payStatus)&&"R1".equals(orderStatus)) {
                                        startActivityForResult(OrderOperateActivity.createIntent(activity, "H2", orderDetailResponse.order.getOrderId()), ORDEROPERATE_R1);
                                    } else if (orderStatus.equals("NA")) {
                                        startActivityForResult(OrderOperateActivity.createIntent(activity, "2", orderDetailResponse.order.getOrderId()), ORDEROPERATE);
                                    }
                                } else if (vaule.equals("确认受理")) {
                                    // Acceptance mirrors refusal: "H1" for YP and R1 orders, "1"
                                    // for NA orders.
                                    if ("YP".equals(payStatus)&&"R1".equals(orderStatus)) {
                                        startActivityForResult(OrderOperateActivity.createIntent(activity, "H1", orderDetailResponse.order.getOrderId()), ORDEROPERATE_R1);
                                    } else if (orderStatus.equals("NA")) {
                                        startActivityForResult(OrderOperateActivity.createIntent(activity, "1", orderDetailResponse.order.getOrderId()), ORDEROPERATE);
                                    }
                                } else if (vaule.equals("退货")||vaule.equals("部分退货")) {
                                    // Return and partial return both open the exchange
                                    // confirmation with this screen's tag, the order id and
                                    // docType. An OK result under EXCHANGE opens the return-order
                                    // list.
                                    startActivityForResult(ExchangeConfrimVer2Activity.createIntent(activity, "TAG_Detail_Order_xiaoshou", orderId, docType), EXCHANGE);
                                } else if(vaule.equals("退款")) {
                                    // The plain refund entry only acts on CreditSale or Booking
                                    // orders, and it uses the same exchange screen as returns.
                                    if(orderDetailResponse.order.getDocType().equals("CreditSale")||orderDetailResponse.order.getDocType().equals("Booking")){
                                        startActivityForResult(ExchangeConfrimVer2Activity.createIntent(activity, "TAG_Detail_Order_xiaoshou", orderId, docType), EXCHANGE);
                                    }
                                }else if(vaule.equals("整单退款")) {
                                    // Non-quick orders from 微商城 use the dialog that calls
                                    // changeOrderState("4"). Quick orders and other sources use
                                    // the dialog that calls ordertuiHuo.
                                    if(!isQuickOrder&&daogou.equals("微商城")){
                                        tuiKuanDialog.show();
                                    }else {
                                        orderTuiKuanAcceptDialog.show();
                                    }
                                }else if(vaule.equals("整单退货")) {
                                    orderTuiHuoAcceptDialog.show();
                                }else if(vaule.equals("确认退款")){
                                    tuiKuanAcceptDialog.show();
                                } else if (vaule.equals("拒绝退款")) {
                                    // Refusing a refund first collects a remark. RemarkActivity is
                                    // started with request code 7100 and tag TAG_JJTK.
                                    api.startActivityForResultSerializable(activity, RemarkActivity.class, 7100, "TAG_JJTK");
                                } else if (vaule.equals("补收银")) {
                                    // Collecting the remaining payment uses PayInfoTask with no
                                    // type, which ends by opening PayTypeListActivity.
                                    PayInfoTask task = new PayInfoTask(orderDetailResponse.order.getOrderId());
                                    task.send();
                                } else if (vaule.equals("确认代发")) {
                                    // A line qualifies when its orderitemExpand has
                                    // supplyingProduct 1 and supplyingStatus 0 or -1. One such
                                    // line is enough to open the supply screen with the whole
                                    // response, and with none a toast is shown instead.
                                    boolean isHasDXItem = false;
                                    List<Bean_DataLine_SearchGood2> orderItem = orderDetailResponse.orderItem;
                                    if (orderItem != null) {
                                        for (Bean_DataLine_SearchGood2 item : orderItem) {
                                            Bean_daixiaofahuo orderitemExpand = item.orderitemExpand;
                                            if (orderitemExpand != null
                                                    && orderitemExpand.supplyingProduct == 1
                                                    && (orderitemExpand.supplyingStatus == 0 || orderitemExpand.supplyingStatus == -1)) {
                                                isHasDXItem = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (isHasDXItem) {
                                        startActivityWithAnim(DaxiaoFahuoActivity.class, false, orderDetailResponse);
                                    } else {
                                        toast("没有代销发货的商品");
                                    }
                                } else if (vaule.equals("确认配送")) {
                                    // Delivery and pickup both open ConfirmDeliveryActivity in
                                    // mode XTiHuoPeiSong under DELIVERY. An OK result carries a
                                    // delivery id that onActivityResult prints.
                                    activity.startActivityForResult(ConfirmDeliveryActivity.createIntent(activity, orderDetailResponse.order.getOrderId(), "XTiHuoPeiSong"), DELIVERY);
                                } else if (vaule.equals("提货")) {
                                    activity.startActivityForResult(ConfirmDeliveryActivity.createIntent(activity, orderDetailResponse.order.getOrderId(), "XTiHuoPeiSong"), DELIVERY);
                                } else if (vaule.equals("拣配出库")) {
                                    // Picking uses the same screen in mode XPickChuku and also
                                    // passes the whole response as JSON.
                                    activity.startActivityForResult(ConfirmDeliveryActivity.createIntent(activity, orderDetailResponse.order.getOrderId(), "XPickChuku", XJsonUtils.obj2String(orderDetailResponse)), DELIVERY);
                                } else if (vaule.equals("取消订单")) {
                                    cancelOrderDialog.show();
                                } else if (vaule.equals("刷新支付状态")) {
                                    showLoad();
                                    // Asks the server to refresh this order's payment state, then
                                    // reloads so the menu and statuses follow.
                                    apii.payRefresh(activity, orderId, "order", new XResponseListener2<BaseResponse_Talvonia>() {
                                        @Override
                                        public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headers) {
                                            orderDetail();
                                        }
    
                                        @Override
                                        public void failed(String errorCode, String strMsg) {
                                            hideLoad();
                                            toast(strMsg);
                                        }
                                    });
                                } else if (vaule.equals("重新下单")) {
                                    showLoad();
                                    // Rebuilds a cart from this order and, on success, opens the
                                    // cart screen.
                                    apii.reOrder_xdsy(activity, orderId, new XResponseListener2<Response_reOrder>() {
                                        @Override
                                        public void succeed(Response_reOrder response_reOrder, Map<String, String> headers) {
                                            hideLoad();
                                            api.startActivitySerializable(activity, ShopCart2Activity.class,false);
                                        }
    
                                        @Override
                                        public void failed(String errorCode, String strMsg) {
                                            hideLoad();
                                            toast(strMsg);
                                        }
                                    });
                                }else if (vaule.equals("生成收款码")) {
                                    // The typed PayInfoTask fetches the unpaid amount into
                                    // needMoney and then opens the collection-code dialog.
                                    new PayInfoTask("生成收款码", orderDetailResponse.order.getOrderId()).send();
                                } 
                            }
        
                            @Override
                            public void viewHolder(XViewHolder_RecyclerView_ListView h, int position) {
                                h.setTextView(com.talvonia.tryshopping.R.id.tv_name, list_pop.get(position));//按钮名称
                                // Each row shows its label, and the divider is hidden under the
                                // last row only.
                                if (position == list_pop.size() - 1) {//最后一个不显示分隔线
                                    h.getItemView(com.talvonia.tryshopping.R.id.iv_line).setVisibility(View.GONE);
                                } else {
                                    h.getItemView(com.talvonia.tryshopping.R.id.iv_line).setVisibility(View.VISIBLE);
                                }
                            }
                        }));
        helper.setLinearToRecyclerView(1, 0, null);
    }
    /**
     * Amount field of the current collection-code dialog, reassigned each time the dialog is
     * built. Its text is parsed on submit.
     */
    TextView tv_needMoney;

    private void showCollectionCodeDialog() {
        // Builds a new dialog each time, with needMoney prefilled in both the display and the
        // amount field.
        View v = api.getView(activity, R.layout.c_dlg_new_collection_code);

        TextView tv_money = v.findViewById(R.id.tv_money);
        tv_money.setText(XNumberUtils.formatDouble(2, needMoney));
        tv_needMoney = v.findViewById(R.id.tv_needMoney);
        rg_payType = v.findViewById(R.id.rg_payType);
        tv_needMoney.setText(XNumberUtils.formatDouble(2, needMoney));
        v.findViewById(R.id.dlg_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectionCodeDialog.dismiss();
            }
        });
        v.findViewById(R.id.dlg_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The entered amount must not exceed needMoney. With 80 unpaid, entering 100
                    // is rejected and 50 requests a code for 50. Text that fails to parse lands in
                    // the catch and shows an input error.
                    double money = XNumberUtils.string2Double(tv_needMoney.getText().toString());
                    if (money > needMoney) {
                        toast("本次付款金额不应大于未付款金额.");
                        return;
                    }
                    createCollectionCode(money);
                } catch (Exception e) {
                    L.sdk(e);
                    toast("请正确输入金额.");
                }
            }
        });
        // The dialog is created after both buttons are wired. Their listeners reach it through the
        // collectionCodeDialog field.
        collectionCodeDialog = api.createAlertDialog(activity, v);
        collectionCodeDialog.show();

    }

    /**
     * 创建收款码
     */
    private void createCollectionCode(double needMoney) {
        String payChannelCode = "";
        // Maps the checked radio button to a channel code. With none checked, the code stays empty
        // and is still sent.
        switch (rg_payType.getCheckedRadioButtonId()) {
            case R.id.rb_payType_wx:
                payChannelCode = "WXP";
                break;
            case R.id.rb_payType_zfb:
                payChannelCode = "ALP";
                break;
            case R.id.rb_payType_ysf:
                payChannelCode = "YLP";
                break;
        }
        Bean_OfflinePayParameter_pay offlinePayParameter = new Bean_OfflinePayParameter_pay();
        offlinePayParameter.payChannelCode = payChannelCode;
        // An effectively final copy so the callback can choose the channel label and icon.
        String finalPayChannelCode = payChannelCode;
        showLoad();
        // Requests a payment code of type "order" for this order and the entered amount. On
        // success the code is shown in a full-screen popup.
        apii.zsPay(activity, "order", orderId, needMoney, offlinePayParameter, null, 1.0, new XResponseListener2<Response_pay>() {
            @Override
            public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                hideLoad();
                StockUtil.clearDisplay(null);
                Bean_Data_pay data = response_pay.data;
                // A missing data or scanPayResult ends the callback silently after hiding the
                // loading indicator, and the dialog stays open.
                if (data == null) return;
                Bean_ScanPayResult_pay scanPayResult = data.scanPayResult;
                if (scanPayResult == null) return;
                // Only a non-empty qrCodeBase64 produces the popup. Otherwise a retry message is
                // shown and the collection-code dialog stays open.
                if (StringUtil.isNotEmpty(scanPayResult.qrCodeBase64)) {
                    final View view = api.getView(activity, R.layout.c_dlg_qrcode_layout);
                    // The popup's share and close buttons route to this activity's onClick, which
                    // uses the layout_sharePhoto and qrCodePop fields set here.
                    view.findViewById(R.id.layout_shareWX).setOnClickListener(OrderDetailActivity.this);
                    view.findViewById(R.id.dlg_cancel).setOnClickListener(OrderDetailActivity.this);
                    ImageView dlg_iv = view.findViewById(R.id.dlg_iv);
                    ImageView iv_payType = view.findViewById(R.id.iv_payType);
                    ImageView wxCode = view.findViewById(R.id.wx_code);
                    layout_sharePhoto = view.findViewById(R.id.layout_sharePhoto);
                    if (scanPayResult.qrCodeBase64 != null) {
                        // Only the text after the last comma is decoded into the bitmap.
                        String scanPayResultStr = StringUtil.substringAfterLast(scanPayResult.qrCodeBase64, ",");
                        Bitmap bitmap = ImageUtil.String2Bitmap(scanPayResultStr);
                        wxCode.setImageBitmap(bitmap);
                    }
                    TextView dlg_tv_danhao = view.findViewById(R.id.dlg_tv_danhao);
                    // Shows the gathering id returned for this code next to the amount and the
                    // channel.
                    dlg_tv_danhao.setText(data.gatheringId);
                    TextView tv_money = view.findViewById(R.id.tv_money);
                    tv_money.setText(XNumberUtils.formatDoubleXX(needMoney));
                    String payType = "";
                    if (finalPayChannelCode.equals("WXP")) {
                        payType = "微信支付";
                        iv_payType.setImageResource(R.mipmap.weixinzhifu);
                    } else if (finalPayChannelCode.equals("ALP")) {
                        payType = "支付宝支付";
                        iv_payType.setImageResource(R.mipmap.zhifubaozhifu);
                    } else if (finalPayChannelCode.equals("YLP")) {
                        payType = "云闪付";
                        iv_payType.setImageResource(R.mipmap.yunshanfu);
                    }
                    TextView tv_payType = view.findViewById(R.id.tv_payType);
                    tv_payType.setText(payType);
                    TextView dlg_tv_time = view.findViewById(R.id.dlg_tv_time);
                    // The popup is stamped with the current device time, not a server time.
                    dlg_tv_time.setText(XDateUtils.getStringOfCurrent("yyyy-MM-dd HH:mm"));
                    qrCodePop = api.createPopupWindowFullScreen(view);
                    // The brand logo URL is read from shared preferences under XBrandLogo, with
                    // the company default image as fallback.
                    XGlideUtils.loadImage(activity, XSharePreferencesUtils.getString("XBrandLogo"), dlg_iv,
                            R.mipmap.companylogo_default, R.mipmap.companylogo_default);
                    api.showAtLocationPopWindow(activity, qrCodePop);
                    // The collection-code dialog closes only after the popup is showing.
                    collectionCodeDialog.dismiss();
                } else {
                    toast("生成失败，请稍后重新生成.");
                }
            }


            @Override
            public void failed(String s, String s1) {
                hideLoad();
                toast(s1);
            }
        });
    }


    /**
     * First step of every load. It stores isOpen and allowPartialDelivery and then requests the
     * order, because handleMenuPop reads allowPartialDelivery.
     */
    private void isUseCheck() {
        showLoad();
        apii.isUseCheckCode(this, new XResponseListener<Response_isUseCheckCode>() {
            @Override
            public void succeed(Response_isUseCheckCode response_isUseCheckCode) {
                isUseCheckCode = response_isUseCheckCode.isOpen;
                allowPartialDelivery =response_isUseCheckCode.allowPartialDelivery;
                orderDetail();
            }

            @Override
            public void failed(int httpStatusCode, String toastMessage) {
                hideLoad();
                toast(toastMessage);
            }
        });
    }

    private void orderDetail() {
        // Loads the order and runs the four handlers. This method never shows the loading
        // indicator itself, so callers call showLoad first and rely on it to hide it.
        apii.orderDetail(activity, orderId, new XResponseListener<OrderDetailResponse>() {
            @Override
            public void succeed(OrderDetailResponse orderDetailResponse) {
                hideLoad();
                // The order matters. handlerOrderDetailResponse sets docType, the status codes and
                // isQuickOrder. handleItemBottomInfo uses docType and sets isHasTuihuoItem and the
                // line list. handleMenuPop needs all of these, and handlePrint reads payStatus.
                handlerOrderDetailResponse(orderDetailResponse);
                handleItemBottomInfo(orderDetailResponse);
                handleMenuPop(orderDetailResponse);
                handlePrint(orderDetailResponse);

            }

            @Override
            public void failed(int httpStatusCode, String toastMessage) {
                hideLoad();
                toast(toastMessage);
            }
        });
    }

    private void handleItemBottomInfo(OrderDetailResponse orderDetailResponse) {
        // Builds each line's key/value rows (allBottomInfos) and the visible subset
        // (showBottomInfos, at most five), sets isHasTuihuoItem, and then replaces the shown list.
        // docType must already be set.
        isHasTuihuoItem = false;
        List<Bean_DataLine_SearchGood2> orderItem = orderDetailResponse.orderItem;
        // A response without lines returns early, leaving the shown list and isHasTuihuoItem false
        // as set above.
        if (orderItem == null) return;
        for (Bean_DataLine_SearchGood2 item : orderItem) {
            // Both lists are cleared before refilling so repeated handling does not duplicate rows
            // on the outer lines.
            item.allBottomInfos.clear();
            item.showBottomInfos.clear();
            if (item.labels != null && item.labels.size() != 0) {
                //拼接标签名称
                StringBuffer sb = new StringBuffer();
                // Each label group becomes its label names, each followed by the price in
                // parentheses when isLabelPrice is non-zero, then " ×" and the group quantity.
                // Every group except the last ends with a newline.
                for (int k = 0; k < item.labels.size(); k++) {
                    Bean_Lable groupPojos = item.labels.get(k);//标签组信息
                    if (groupPojos.labelData != null) {
                        for (Bean_LabelData itemPojos : groupPojos.labelData) {//组信息中 包含的标签
                            sb.append(itemPojos.labelName + (itemPojos.isLabelPrice == 0 ? " " : "(¥" + XNumberUtils.formatDoubleX2(itemPojos.labelPrice) + ") "));//标签拼接
                        }
                    }

                    //标签显示标签个数
                    if (k == item.labels.size() - 1) {//最后一个标签组 不换行
                        sb.append(" ×" + XNumberUtils.formatDoubleX(groupPojos.quantity));
                    } else {//不同标签组 换行显示
                        sb.append(" ×" + XNumberUtils.formatDoubleX(groupPojos.quantity) + "\n");
                    }
                }
                // The joined label text becomes the first row, so it stays visible in the
                // collapsed five.
                item.allBottomInfos.add(new Bean_gwc_attr("标签", sb.toString()));
            }
            // The real price row is always added, as realPrice followed by "/" and the unit.
            item.allBottomInfos.add(new Bean_gwc_attr("实收价", item.realPrice + "/" + item.unit));
            // Shelf names are joined with semicolons and the trailing one is removed. For example,
            // shelves A and B give "A;B".
            if (item.shelves != null && item.shelves.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (Bean_shelves bean : item.shelves) {
                    sb.append(bean.productShelfName);
                    sb.append(";");
                }
                //去掉末尾的分隔符
                sb.delete(sb.length() - 1, sb.length());
                item.allBottomInfos.add(new Bean_gwc_attr("货架", sb.toString()));
            }
            if ("Integral".equals(docType)) {
                item.allBottomInfos.add(new Bean_gwc_attr("兑换积分", XNumberUtils.formatDoubleX(item.integral)));
            }
            // Booking, Wx and CreditSale orders add delivered and pending rows: pickup wording for
            // xcth and delivery wording for shsm. Other delivery types add neither.
            if ("Booking".equals(docType) || "Wx".equals(docType) || "CreditSale".equals(docType)) {
                if ("xcth".equals(orderDetailResponse.getOrder().getDeliveryType()))//提货单显示已提数量/待提数量
                {
                    item.allBottomInfos.add(new Bean_gwc_attr("已提数量", XNumberUtils.formatDoubleX(item.deliveryQuantity)));
                    // Pending is quantity minus delivered minus refunded. For example, 10 ordered,
                    // 3 delivered and 2 refunded gives 5.
                    item.allBottomInfos.add(new Bean_gwc_attr("待提数量", XNumberUtils.formatDoubleX(item.quantity - item.deliveryQuantity - item.refundQuantity)));
                } else if ("shsm".equals(orderDetailResponse.getOrder().getDeliveryType()))//配送单显示已配送数量/待配送数量
                {
                    item.allBottomInfos.add(new Bean_gwc_attr("已配送数量", XNumberUtils.formatDoubleX(item.deliveryQuantity)));
                    item.allBottomInfos.add(new Bean_gwc_attr("待配送数量", XNumberUtils.formatDoubleX(item.quantity - item.deliveryQuantity - item.refundQuantity)));
                }
            }
            // Refunded quantity, picked quantity and refund amount each get a row only when above
            // 0.
            if (item.refundQuantity > 0) {
                item.allBottomInfos.add(new Bean_gwc_attr("已退数量", XNumberUtils.formatDoubleX(item.refundQuantity)));
            }
            if (item.pickQuantity > 0) {
                // The picked quantity is formatted with formatDouble(2, ...), while the other
                // quantities use formatDoubleX.
                item.allBottomInfos.add(new Bean_gwc_attr("已拣配数量", XNumberUtils.formatDouble(2, item.pickQuantity)));
            }

            if (item.refundAmount > 0) {
                item.allBottomInfos.add(new Bean_gwc_attr("退款金额", "¥" + XNumberUtils.formatDouble(2, item.refundAmount)));
            }

            // Any line with a refunded quantity marks the order, which later hides whole-order
            // refund for 微商城 orders in handleMenuPop.
            if (item.refundQuantity > 0) {
                isHasTuihuoItem = true;
            }
            // Staff and line remark rows are added even when empty, so every line has at least
            // these two plus the real price.
            item.allBottomInfos.add(new Bean_gwc_attr("服务导购", item.staffName));
            item.allBottomInfos.add(new Bean_gwc_attr("行备注", item.remark));

            List<Bean_gwc_attr> attrs = item.attrs;
            // Line attributes come after the fixed rows, so with more than five rows they are the
            // first to be hidden when collapsed.
            if (attrs != null) item.allBottomInfos.addAll(attrs);

            Bean_daixiaofahuo orderitemExpand = item.orderitemExpand;
            // A failed supply on a supplied product adds its error text as the last row.
            if (orderitemExpand != null && orderitemExpand.supplyingProduct == 1 && orderitemExpand.supplyingStatus == -1) {
                Bean_gwc_attr e = new Bean_gwc_attr("代发失败", orderitemExpand.supplyingError);
                item.allBottomInfos.add(e);
            }

            // Lists longer than five are cut to their first five. For example, seven rows show
            // five until the more bar is tapped.
            if (item.allBottomInfos.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    item.showBottomInfos.add(item.allBottomInfos.get(i));
                }
            } else {
                item.showBottomInfos.addAll(item.allBottomInfos);
            }


            // Bundle sub-items only get their attrs as rows, with the same five-row cut.
            List<Bean_DataLine_SearchGood2> bmItems = item.bmItems;
            if (bmItems != null) {
                for (Bean_DataLine_SearchGood2 bItem : bmItems) {

                    List<Bean_gwc_attr> attrs1 = bItem.attrs;
                    if (attrs1 != null) bItem.allBottomInfos.addAll(attrs1);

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
        // Refills the same list object the adapter holds, then notifies it so the rows rebind with
        // the new beans.
        list.clear();
        list.addAll(orderItem);
        adapter.notifyDataSetChanged();
    }//快递配送


        //到店取货
    // endregion
    private void handlerOrderDetailResponse(OrderDetailResponse res) {
        // A response that arrives while the screen is finishing is ignored.
        if (this.isFinishing()) {
            return;
        }
        // The fields set from here on are read by the later handlers, the popup actions and
        // PayInfoTask.
        this.orderDetailResponse = res;

        maySupplyingOrder = orderDetailResponse.order.maySupplyingOrder;
        supplyingOrder = orderDetailResponse.order.supplyingOrder;

        payStatusName = res.order.payStatusName;
        orderStatusName = res.order.orderStatusName;
        payStatus = res.order.getPayStatus();
        orderStatus = res.order.getOrderStatus();
        realMoney = res.order.getRealMoney();
        orderDate = res.order.getOrderDate();
        docType = res.order.getDocType();
        L.sdk("---docType=" + docType);
        // Stores docType as the current cashier order type. Opening a related order resets it
        // first.
        apii.setCurrentShouYinOrderType(docType);
        memberBean = res.getMember();//会员信息
        maling = res.order.maling;

        // The deposit row shows only when the deduction is above 0, with both the deducted and the
        // refunded amount.
        if (res.depositDeductionInfo.deductionMoney > 0) {
            ll_deposit.setVisibility(View.VISIBLE);
            tv_deductPrice.setText(XNumberUtils.formatDouble(2, res.depositDeductionInfo.deductionMoney));
            tv_refundPrice.setText(XNumberUtils.formatDouble(2, res.depositDeductionInfo.refundedMoney));
        } else {
            ll_deposit.setVisibility(View.GONE);
        }
        tv_orderName.setText(res.order.orderNo);//订单编号
        tv_payStatus.setText(res.order.payStatusName);//付款状态
        tv_payStatus.setVisibility(View.VISIBLE);
        // Status colors come from apii.getStatusColor keyed by the display name and are parsed
        // with Color.parseColor.
        tv_payStatus.setTextColor(Color.parseColor(apii.getStatusColor(res.order.payStatusName)));
        tv_orderStatus.setText(res.order.orderStatusName);//订单状态
        tv_orderStatus.setVisibility(View.VISIBLE);
        tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(res.order.orderStatusName)));

        tv_creater.setText(res.order.createName);//创建人
        tv_createTime.setText(res.order.orderDate);//创建时间
        tv_type.setText(res.order.getDocTypeName());//订单来源
        tv_orderType.setText(res.order.orderDocTypeName);//业务主体
        // An empty guide staff name shows 无.
        tv_seller.setText(TextUtils.isEmpty(res.getGuideInfo().getStaffName()) ? "无" : res.getGuideInfo().getStaffName());//推荐人或导购员
        // The member's phone, or an empty string, is written into the app-wide App.memberPhone on
        // every load.
        App.memberPhone = memberBean != null ? memberBean.getPhone() : "";
        // A member with a phone shows name(phone) and the points block. Otherwise the retail label
        // shows and the points block and member icon are hidden.
        if (memberBean != null && StringUtil.isNotEmpty(memberBean.getPhone())) {
            //非零售会员
            tv_member.setText(memberBean.getMemberName() + "(" + memberBean.getPhone() + ")");
            layout_jifen.setVisibility(View.VISIBLE);
            iv_member.setVisibility(View.VISIBLE);
        } else {
            //零售会员
            tv_member.setText("零售会员");
            layout_jifen.setVisibility(View.GONE);
            iv_member.setVisibility(View.GONE);
        }
        tv_remark.setText(TextUtils.isEmpty(res.order.remark) ? "无" : res.order.remark);//单据备注
        tv_totalIntegral.setText(XNumberUtils.formatDoubleX(res.order.orderIntegral));//订单赠送积分 orderIntegral
        // Member-earned points are memberIntegral minus orderIntegral. For example, 120 and 20
        // show 100.
        tv_xwIntegral.setText(XNumberUtils.formatDoubleX(XNumberUtils.sub(res.order.memberIntegral, res.order.orderIntegral)));//会员消费获得积分 = memberIntegral - orderIntegral
        //订单支付详情
        tv_totalMoney.setText(String.format("￥%s", Utils.MoneyFormat(res.order.getTotalMoney())));//商品总额totalMoney
        tv_totalPackingCharge.setText(String.format("￥%s", Utils.MoneyFormat(res.order.totalPackingCharge)));//包装费
        // The packing row hides when the charge is exactly 0.
        if (res.order.totalPackingCharge == 0) {
            ll_totalPackingCharge.setVisibility(View.GONE);
        } else {
            ll_totalPackingCharge.setVisibility(View.VISIBLE);
        }
        double preferentialMoney = res.order.preferentialMoney;// 优惠金额
        // This local realMoney is only for display. The field of the same name was set just above
        // from getRealMoney.
        double realMoney = res.order.realMoney; //订单实收金额realMoney

        tv_preferentialMoney.setText(String.format("-￥%s", XNumberUtils.formatDouble(2, preferentialMoney)));
        tv_realMoney.setText("￥" + XNumberUtils.formatDouble(2, realMoney));


        tv_tickmoney.setText(String.format("-￥%s", Utils.MoneyFormat(res.order.getDiscountMoney())));//行优惠合计discountMoney
        tv_moling.setText(XNumberUtils.formatDouble(2, res.order.maling));//抹零金额maling

        tv_yunfei_2.setText(String.format("￥%s", Utils.MoneyFormat(res.order.getExpressFee().doubleValue())));//物流费用expressFee
        tv_couponMoney.setText(String.format("-￥%s", Utils.MoneyFormat(res.order.getCouponMoney())));//优惠券金额couponMoney
        // Each amount row hides when its value is exactly 0, so only non-zero line discounts,
        // rounding, coupons, freight and preferential totals appear.
        if (res.order.getDiscountMoney() == 0) {
            ll_tickmoney.setVisibility(View.GONE);//行优惠
        } else {
            ll_tickmoney.setVisibility(View.VISIBLE);
        }
        if (res.order.maling == 0) {
            ll_moling.setVisibility(View.GONE);//抹零金额
        } else {
            ll_moling.setVisibility(View.VISIBLE);
        }
        if (res.order.getCouponMoney() == 0) {
            ll_couponMoney.setVisibility(View.GONE);//优惠券
        } else {
            ll_couponMoney.setVisibility(View.VISIBLE);
        }
        if (res.order.getExpressFee().doubleValue() == 0) {
            ll_expressFee.setVisibility(View.GONE);//配送费用
        } else {
            ll_expressFee.setVisibility(View.VISIBLE);
        }
        if (res.order.getPreferentialMoney() == 0) {
            ll_preferentialMoney.setVisibility(View.GONE);//优惠金额preferentialMoney
        } else {
            ll_preferentialMoney.setVisibility(View.VISIBLE);
        }

        // 配送方式 deliveryType shsm快递配送 xcth到店自提


        L.sdk("---res.getOrder().getDeliveryType()=" + res.getOrder().getDeliveryType());
        // Meal orders show the meal block instead of the delivery block. The pickup or delivery
        // choice also sets the stored ZT or PS type used elsewhere.
        if ("meal".equals(res.getOrder().businessType)) {
            //选菜就餐
            layout_diancan_info.setVisibility(View.VISIBLE);//就餐信息
            layout_peisong_info.setVisibility(View.GONE);//配送方式
            Bean_mealinfo mealInfo = res.mealInfo;
            if (mealInfo != null) {
                String mealWayName = mealInfo.mealWayName;
                // Only the exact name 自取 counts as self pickup. Any other meal way name is treated
                // as delivery.
                if ("自取".equals(mealWayName)) {
                    apii.setCurrentZTPSType(TryShopping_API.ZT_type);
                    //取餐方式为自取
                    layout_diancan_ziqu.setVisibility(View.VISIBLE);
                    layout_diancan_waisong.setVisibility(View.GONE);
                    tv_zuohao.setText(mealInfo.takeCardNo);//座号
                    tv_qucan_type1.setText(mealInfo.mealWayName);//取餐方式
                    tv_yongcan_type.setText(mealInfo.takeTypeAlias);//用餐类型
                    tv_qucan_time.setText(mealInfo.mealDate);//取餐时间
                    tv_qucan_mendian.setText(mealInfo.companyName);//取餐门店
                    tv_mendian_address.setText(mealInfo.companyAddress);//门店地址
                } else {
                    // 取餐方式为外送
                    apii.setCurrentZTPSType(TryShopping_API.PS_type);
                    layout_diancan_ziqu.setVisibility(View.GONE);
                    layout_diancan_waisong.setVisibility(View.VISIBLE);

                    tv_qucan_type2.setText(mealInfo.mealWayName);//取餐类型
                    tv_qianshou_time.setText(mealInfo.mealReceipt);//要求签收时间
                    tv_songhuoren.setText(mealInfo.mealConsignee + (TextUtils.isEmpty(mealInfo.phone) ? "" : "(" + mealInfo.phone + ")"));//送货人
                    tv_songhuo_address.setText(mealInfo.mealAddress);//地址

                    // Editing stays possible when orderStatus is ND or the meal has no phone.
                    // Otherwise the button hides.
                    if (!orderStatus.equals("ND") && !TextUtils.isEmpty(mealInfo.phone)) {
                        change_address2.setVisibility(View.GONE);
                    } else {
                        change_address2.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            //配送信息
            layout_diancan_info.setVisibility(View.GONE);//就餐信息
            layout_peisong_info.setVisibility(View.VISIBLE);//配送方式
            // The pickup (xcth) and express (shsm) types each fill their own block. Another type
            // fills neither, but the delivery block stays visible.
            if (res.getOrder().getDeliveryType().equals("xcth")) {
                apii.setCurrentZTPSType(TryShopping_API.ZT_type);

                //到店自提
                tv_psType.setText("到店自提");//配送方式
                layout_xcth.setVisibility(View.VISIBLE);//到店自提
                layout_shsm.setVisibility(View.GONE);
                tv_thTime.setText(res.getDelivery().getTakeDate());//取货时间
                // The pickup time can be edited only in status NT with the sales:delivery:takeDate
                // permission. Its listener is set here because initTopBar does not set one.
                if (orderStatus.equals("NT") && Utils.funs("sales:delivery:takeDate")){
                    iv_edit_time.setVisibility(View.VISIBLE);
                    iv_edit_time.setOnClickListener(this);
                }else {
                    iv_edit_time.setVisibility(View.GONE);

                }


                tv_takeExpiryDate.setText(res.order.getTakeExpiryDate());//保留时间
                tv_thStore.setText(res.getDelivery().getCompanyName());//取货门店
                tv_storeaddress.setText(res.getDelivery().getAddress());

            } else if (res.getOrder().getDeliveryType().equals("shsm")) {
                // Express delivery. The freight and expected delivery date come from the order,
                // and the consignee from getSend.
                apii.setCurrentZTPSType(TryShopping_API.PS_type);
                //快递配送
                tv_psType.setText("快递配送");//配送方式
                layout_xcth.setVisibility(View.GONE);//到店门店
                layout_shsm.setVisibility(View.VISIBLE);
                tv_psyunfei.setText((String.format("￥%s", Utils.MoneyFormat(res.getOrder().getExpressFee().doubleValue()))));//配送费用
                DeliveryBean delivery = res.delivery;
                if (delivery != null) {
                    tv_yuPeiSongTime.setText(delivery.deliveryDate);//预配送时间
                }

                MakeMember send = res.getSend();
                if (send != null) {
                    tv_shPerson.setText(send.getConsignee() + (TextUtils.isEmpty(send.getPhone()) ? "" : "(" + send.getPhone() + ")"));//收货人联系方式
                    tv_shAddress.setText(send.getAddress());
                }

                // Same rule as for meals. The address button shows for status ND, or when send is
                // missing or has no phone.
                if (!orderStatus.equals("ND") && send != null && !TextUtils.isEmpty(send.getPhone())) {
                    change_address.setVisibility(View.GONE);
                } else {
                    change_address.setVisibility(View.VISIBLE);
                }
            }
            // The take-expiry row shows only for Booking orders. It is set inside the non-meal
            // branch only.
            if (docType.equals("Booking")) {
                ll_takeExpiryDate.setVisibility(View.VISIBLE);
            } else {
                ll_takeExpiryDate.setVisibility(View.GONE);
            }
        }

        // 退款原因refundApplyReason, 退款备注refundApplyRemark
        if (TextUtils.isEmpty(res.order.refundApplyReason)&&TextUtils.isEmpty(res.order.refundApplyRemark)) {
            // The refund block shows when either the reason or the remark is present.
            layout_tuikuan.setVisibility(View.GONE);//退款信息
        }else {
            layout_tuikuan.setVisibility(View.VISIBLE);//退款信息
            tv_tuikuan_yuanyin.setText(res.order.refundApplyReason);
            tv_tuikuan_Remark.setText(res.order.refundApplyRemark);
        }

        //关联订单
        List<Bean_orderDetail_sourceOrder> sourceOrder = res.sourceOrder;
        if (sourceOrder != null && sourceOrder.size() != 0) {
            // Copies the source orders into the adapter's list. An empty or null list hides the
            // block without clearing the previous rows.
            list_guanlian.clear();
            for (Bean_orderDetail_sourceOrder itemGL : sourceOrder) {
                list_guanlian.add(itemGL);
            }
            if (list_guanlian.size() != 0) {
                layout_guanlian.setVisibility(View.VISIBLE);
            } else {
                layout_guanlian.setVisibility(View.GONE);
            }
            adapter_guanlian.notifyDataSetChanged();
        } else {
            layout_guanlian.setVisibility(View.GONE);
        }

        // These checks compare display names, not codes, so the refused and cancelled remarks
        // depend on the server's wording.
        String orderStatusName = res.order.getOrderStatusName();//订单状态名称
        // The accept remark shows whenever an acceptId is present, whatever the status.
        if (StringUtil.isNotEmpty(res.order.getAcceptId())) {
            layout_slRemark.setVisibility(View.VISIBLE);
            tv_rlRemark.setText(res.order.getAcceptRemark());
        } else {
            layout_slRemark.setVisibility(View.GONE);
        }
        if (orderStatusName.equals("已拒绝")) {
            layout_jjRemark.setVisibility(View.VISIBLE);
            tv_jjRemark.setText(res.order.getRefuseRemark());
        } else {
            layout_jjRemark.setVisibility(View.GONE);
        }
        if (orderStatusName.equals("已取消")) {
            layout_qxRemark.setVisibility(View.VISIBLE);
            tv_qxRemark.setText(res.order.getCancelRemark());
        } else {
            layout_qxRemark.setVisibility(View.GONE);
        }

        //有商品明细则显示商品总数量，否则为快速下单
        if (CollectionUtil.isNotEmpty(res.getOrderItem())) {
            // Orders with lines show the total quantity. Orders without lines are treated as quick
            // orders and show tv_identify instead.
            isQuickOrder = false;
            ll_totalNum.setVisibility(View.VISIBLE);//商品总数量
            tv_identify.setVisibility(View.GONE);
            tv_number.setText(XNumberUtils.formatDoubleX(res.order.getTotalQuantity()));
        } else {
            isQuickOrder = true;
            ll_totalNum.setVisibility(View.GONE);//商品总数量
            tv_identify.setVisibility(View.VISIBLE);
        }

        //赊账
        if (res.order.getDocType().equals("CreditSale")) {
            // Credit sales show the bill days followed by 天. For example, 30 shows "30天".
            ll_shezhang.setVisibility(View.VISIBLE);
            int billDay = res.order.getBillDay();
            tv_sheqi.setText(billDay +"天");
        } else {
            ll_shezhang.setVisibility(View.GONE);
        }

        //付款方式
        if ("NP".equals(res.order.getPayStatus())) {
            // Payment rows are hidden for NP. Otherwise the list is refilled, and tv_no_payType
            // shows when no payments came back.
            layout_paylist.setVisibility(View.GONE);//多种支付
        } else {
            layout_paylist.setVisibility(View.VISIBLE);//多种支付
            list_payment.clear();
            List<PaymentBean> payment = res.getPayment();
            if (payment != null) {
                list_payment.addAll(res.getPayment());
            }

            if (list_payment.size() == 0) {
                tv_no_payType.setVisibility(View.VISIBLE);
            } else {
                tv_no_payType.setVisibility(View.GONE);
            }
            adapter_payTypes.notifyDataSetChanged();
        }

        // Extra info is handled last and reads the response through the field set above.
        handleOrderSupInfo();
    }

    private void handleOrderSupInfo() {
        // Shows the extra-info block when the response has orderSupInfo. Attachments and values
        // each refill their adapter only when non-empty.
        if (orderDetailResponse != null && orderDetailResponse.orderSupInfo != null) {
            layout_orderSupInfo.setVisibility(View.VISIBLE);
            List<Bean_OrderSupInfo_AnnexVos> annexVos = orderDetailResponse.orderSupInfo.annexVos;
            if (annexVos != null && annexVos.size() > 0) {
                tv_annexVos.setVisibility(View.VISIBLE);
                list_orderSupInfo_AnnexVos.clear();
                list_orderSupInfo_AnnexVos.addAll(annexVos);
                adapter_orderSupInfo_AnnexVos.notifyDataSetChanged();
            } else {
                tv_annexVos.setVisibility(View.GONE);
            }

            List<Bean_OrderSupInfo_Values> values = orderDetailResponse.orderSupInfo.values;
            if (values != null && values.size() > 0) {
                list_orderSupInfo_Values.clear();
                list_orderSupInfo_Values.addAll(values);
                adapter_orderSupInfo_Values.notifyDataSetChanged();
            }
        } else {
            layout_orderSupInfo.setVisibility(View.GONE);
        }
    }
    // endregion


    private void  handlePrint(OrderDetailResponse res){
        // Prefills the shared receipt bean from this response, so the print action can run later
        // without another order request.
        printMessageBean.isRePrint=true;//重打标签
        printMessageBean.printType="order";
        printMessageBean.payStatus=payStatus;
        printMessageBean.groudName= LoginManager.getGroupName();
        printMessageBean.remark_print=res.getReceiptRemark();//小票页脚

        printMessageBean.remark=res.order.remark;//订单备注
        printMessageBean.printDate=res.getPrintDate();
        CompanyBaseInfoBean companyBaseInfo=res.getCompanyBaseInfo();
        // A missing company info prints "-----" as the service phone.
        printMessageBean.service_tel=companyBaseInfo!=null?res.getCompanyBaseInfo().getPhone():"-----";//商户电话

        // The refunded flag follows the display name 已退款, ignoring case.
        if("已退款".equalsIgnoreCase(res.order.payStatusName)){
            printMessageBean.isYTK=true;
        }else{
            printMessageBean.isYTK=false;
        }

        // Cashier and counter fall back to "-----". The guide QR image is downloaded
        // asynchronously and stored in the bean when the download succeeds.
        if(res.getGuideInfo()!=null){
            printMessageBean.cashier =StringUtil.isNotEmpty(res.getGuideInfo().getStaffName())?res.getGuideInfo().getStaffName():"-----";//收银人员
            printMessageBean.dedicated_service = StringUtil.isNotEmpty(res.getGuideInfo().getUserName())?res.getGuideInfo().getUserName():"-----";//所属专柜


            XGlideUtils.downLoadSingleImageToFile(activity, res.getGuideInfo().getQrCodeUrl(), new XGlideUtils.ImageDownLoadListener() {
                @Override
                public void onDownLoadSuccess(Bitmap bitmap) {
                    printMessageBean.qrCodeBitmap=bitmap;
                }
            });
        }


        // Member fields are filled only when a member exists, with 零售会员 and "-----" as fallbacks
        // for missing values.
        if(res.getMember()!=null){
            printMessageBean.member=StringUtil.isNotEmpty(res.getMember().getMemberName())?res.getMember().getMemberName():"零售会员";//会员
            printMessageBean.member_card=StringUtil.isNotEmpty(res.getMember().getCardNo())?res.getMember().getCardNo():"-----";//会员卡
            printMessageBean.memberPhone=StringUtil.isNotEmpty(res.getMember().phone)?res.getMember().phone:"-----";//会员手机号
            printMessageBean.remainIntegral=res.getMember().integral;//会员原有积分
        }

        // The payment list is cleared first because the bean is reused across reloads.
        printMessageBean.payItemList.clear();
        List<PaymentBean> paymentBeans = res.getPayment() != null ? res.getPayment() : new ArrayList<PaymentBean>();
        for(PaymentBean paymentBean:paymentBeans){
            PayTypeItemBean itemBean=new PayTypeItemBean();
            // Payment types whose name contains 实体 print the first 3 characters of the name plus
            // the last four card digits, for example "(1234)". The balance is added too. With a
            // card number of 4 characters or fewer, type is not set.
            if(paymentBean.getPayTypeName().contains("实体")){
                //实体卡打印后四位
                if(paymentBean.entityCardNo.length()>4){
                    itemBean.type = paymentBean.getPayTypeName().substring(0,3)+"("+paymentBean.entityCardNo.substring(paymentBean.entityCardNo.length()-4)+")";
                }
                itemBean.balance = "" + paymentBean.printBalance;// 实体卡上余额
            }else{
                itemBean.type = paymentBean.getPayTypeName();//支付方式
            }

            // The amount is converted with string concatenation, so it prints as Java's double
            // text.
            itemBean.money = "" + paymentBean.getPayAmount();
            itemBean.internalAccounting=paymentBean.internalAccounting;
            printMessageBean.payItemList.add(itemBean);
        }

        if(res.getOrder()!=null){
            printMessageBean.sale_time=res.getOrder().getOrderDate() ;//销售时间
            printMessageBean.store_name=res.getOrder().getCompanyName();//销售门店
            printMessageBean.mode_of_payment=res.getOrder().getPayTypeName();//支付方式的名称
            printMessageBean.total_price=res.getOrder().getTotalMoney();//合计：totalMoney
            printMessageBean.member_discount=res.getOrder().getMdiscountMoney();//会员折扣
            printMessageBean.not_count=res.getOrder().getDiscountMoney();//不参与折扣金额
            printMessageBean.coupon=res.getOrder().getCouponMoney();//优惠券
            printMessageBean.deductMoney=res.getOrder().getDeductMoney();//积分抵现
            printMessageBean.expressFee=res.getOrder().getExpressFee();//配送费用
            printMessageBean.orderNo=res.getOrder().getOrderNo();//订单单号
            printMessageBean.thisIntegral=res.getOrder().orderIntegral;//本单获得积分
            printMessageBean.totalQuanlity=res.getOrder().getTotalQuantity();//总件数
            printMessageBean.orderDate=res.getOrder().getOrderDate();
            printMessageBean.billDay=res.getOrder().getBillDay();

            printMessageBean.takeCardNo=res.getOrder().takeCardNo;//提货卡号

            // Internal-accounting payments are moved from paid to discount on the receipt. For
            // example, preferential 5, real 95 and an internal card payment of 30 print a discount
            // of 35 and a payment of 65.
            double preferentialMoney = res.order.preferentialMoney;
            double realMoney = res.order.realMoney;
            //有内部卡支付的，显示优惠金额，总计金额减去内部卡支付金额
            List<PaymentBean> paymentBeanList = res.getPayment();
            if(paymentBeanList!=null){
                for (PaymentBean payItem : paymentBeanList) {
                    if (payItem.internalAccounting == 1) {
                        preferentialMoney = preferentialMoney + payItem.payAmount;
                        realMoney = realMoney - payItem.payAmount;
                    }
                }
            }

            printMessageBean.order_discount = preferentialMoney;
            printMessageBean.payment = realMoney;

            // Meal orders count as delivery only when the meal way is not 自取. Express orders
            // (shsm) always do, with null consignee fields when send is missing.
            if("meal".equalsIgnoreCase(res.getOrder().businessType)){
                Bean_mealinfo mealInfo=res.mealInfo;
                if(mealInfo!=null){
                    String mealWayName=mealInfo.mealWayName;
                    if(!"自取".equals(mealWayName)){
                        //非自取，外卖才有配送。自取就是自己上门拿，没有配送的
                        printMessageBean.isPeisong=true;
                        printMessageBean.shouhuoren = mealInfo.mealConsignee;//收货人
                        printMessageBean.shouhuorenPhone = mealInfo.phone;//收货电话
                        printMessageBean.shouhuorenAddress = mealInfo.mealAddress;//送货上门地址
                    }
                }

            }else if("shsm".equalsIgnoreCase(res.getOrder().getDeliveryType())){
                MakeMember send= res.getSend();
                printMessageBean.isPeisong=true;
                printMessageBean.shouhuoren = send != null ? send.getConsignee() : null;//收货人
                printMessageBean.shouhuorenPhone = send != null ? send.getPhone() : null;//收货电话
                printMessageBean.shouhuorenAddress = send != null ? send.getAddress() : null;//送货上门地址
            }
        }

        // The line list is cleared before the loop refills it.
        printMessageBean.lists.clear();
        boolean isSameDaoGou=true;
        String day_last=null,daogou_current=null;
        // The null check sits in the loop condition, so a response without lines prints no rows
        // and leaves isSameDaoGou true.
        for(int i=0;res.getOrderItem()!=null&&i<res.getOrderItem().size();i++){
            PrintMessage_orders_Bean orderBean=new PrintMessage_orders_Bean();
            Bean_DataLine_SearchGood2 bean=res.getOrderItem().get(i);

            orderBean.name=bean.itemName;//品名
            orderBean.specName=bean.specName;//规格
            // MItem lines print listPrice and others print dealPrice, the same choice as the
            // on-screen rows.
            if(!"MItem".equals(bean.productType)){
                orderBean.price=""+bean.dealPrice;
            }else{
                orderBean.price=""+bean.listPrice;//金额
            }
            orderBean.realPrice=""+bean.realPrice;//实际金额
            orderBean.salePrice=bean.salePrice;
            orderBean.memberPrice=""+bean.memberPrice;//会员金额
            orderBean.quantity= XNumberUtils.formatDoubleX2(bean.quantity);//数量
            orderBean.skuBarcode=bean.skuBarcode;//商码
            orderBean.basePrice=""+bean.basePrice;
            // A null barcode gives length 0.
            orderBean.barcode_length=bean.skuBarcode==null?0:bean.skuBarcode.length();

            // The line sum is realPrice times quantity. For example, 12.5 and 2 give 25.0.
            orderBean.sum=""+XNumberUtils.mul(bean.realPrice,bean.quantity);//总价
            orderBean.productType=bean.productType;//Item、MItem
            orderBean.ytNum=""+bean.deliveryQuantity;//已提数量
            // The pending pickup count here is quantity minus delivered only. For example, 10 and
            // 3 give 7.
            orderBean.dtNum=""+(bean.quantity-bean.deliveryQuantity);//待提数量
            orderBean.docType=res.getOrder().getDocType();
            orderBean.promotionTag=bean.promotionTag;
            orderBean.isPromotion=bean.isPromotion;
            orderBean.promotionPrice=""+bean.promotionPrice;
            orderBean.promotionTotal=""+bean.promotionTotal;
            orderBean.labels=bean.labels;
            orderBean.bmItems=bean.bmItems;
            orderBean.daogou=bean.staffName;
            orderBean.daogouCode=bean.staffCode;

            // Any line whose realPrice exceeds salePrice sets isHideTotalPrice on the bean.
            if(bean.realPrice>bean.salePrice){
                printMessageBean.isHideTotalPrice=true;
            }
            printMessageBean.lists.add(orderBean);

            // Compares guide names along the lines. For example, with A, A, B the first sets
            // day_last to A, the middle matches A, and the last B differs, so the result is false.
            // A single line leaves it true.
            if(i==0){
                //第一条
                if(res.getOrderItem().size()>1){
                    day_last=orderBean.daogou;
                    continue;
                }
            }else if(i==res.getOrderItem().size()-1){
                //最后一个
                daogou_current=orderBean.daogou;
                if(isSameDaoGou){
                    if(day_last==null&&daogou_current!=null){
                        isSameDaoGou=false;
                    }else if(day_last!=null&&!day_last.equals(daogou_current)){
                        isSameDaoGou=false;
                    }
                }
            }else{
                //中间项
                daogou_current=orderBean.daogou;

                if(isSameDaoGou){
                    if(day_last==null){
                        continue;
                    }else if(day_last!=null&&!day_last.equals(daogou_current)){
                        isSameDaoGou=false;
                        continue;
                    }
                }
                day_last=daogou_current;

            }
        }
        // The receipt uses this flag to know whether all lines share one guide.
        printMessageBean.isSameDaoGou=isSameDaoGou;

        // The amount the guest gave and the change come straight from the response.
        printMessageBean.userPay = res.guestPayment;//实收金额
        printMessageBean.return_change = res.changePayment;//找零金额


        L.sdk("---printMessageBean="+XJsonUtils.obj2String(printMessageBean));
    }

    // Builds the list of popup menu actions for the order from its pay status, order status,
    // document type and the user's permissions, then refreshes the title bar and the adapter.
    private void handleMenuPop(OrderDetailResponse res) {
        // The order source is stored first because the refund entries below and the 整单退款 action
        // both test it against 微商城.
        daogou = res.order.getSource();
        L.sdk("---------------payStatus=" + payStatus + ",orderStatus=" + orderStatus);
        // The list is rebuilt from scratch on each load. The contains checks below only prevent
        // duplicates within this run.
        list_pop.clear();
        // 重新下单 (reorder) is always the first entry.
        list_pop.add("重新下单");
        // Unpaid or BP orders that are not YC can generate a payment code and refresh the payment
        // state.
        if (("NP".equalsIgnoreCase(payStatus) || "BP".equalsIgnoreCase(payStatus)) && !"YC".equalsIgnoreCase(orderStatus)) {
            list_pop.add("生成收款码");
            list_pop.add("刷新支付状态");
        }
        // Paid orders (YP) get actions by order status: R1 accept or refuse, R2 and R3 return (not
        // for Booking), YF refunds or returns, AR refund decisions, NT and BT pickup, ND and BD
        // delivery.
        if ("YP".equals(payStatus)) {
            if ("R1".equals(orderStatus)) {
                if(!list_pop.contains("确认受理"))list_pop.add("确认受理");
                if(!list_pop.contains("拒绝受理"))list_pop.add("拒绝受理");
            } else if (orderStatus.equals("R2") || orderStatus.equals("R3")) {
                if (!"Booking".equals(docType)) {
                    if (!list_pop.contains("退货")) list_pop.add("退货");
                }
            } else if ("YF".equals(orderStatus)) {
                // Quick orders in YF only offer whole-order refund. Otherwise, non-微商城 orders get
                // returns by docType, and CreditSale only when the delivery type is xcth.
                if (isQuickOrder) {//--快速下单的订单
                    if (!list_pop.contains("整单退款"))
                        list_pop.add("整单退款");
                } else {
                    if (!daogou.equals("微商城")) {
                        if ("Retail".equals(docType)) {//--零售
                            if (!list_pop.contains("部分退货")) list_pop.add("部分退货");
                            if (!list_pop.contains("整单退货")) list_pop.add("整单退货");
                        } else if ("CreditSale".equals(docType)) {//--授信
                            if (res.getOrder().getDeliveryType().equals("xcth")) {
                                if (!list_pop.contains("部分退货")) {
                                    list_pop.add("部分退货");
                                }
                                if (!list_pop.contains("整单退货")) {
                                    list_pop.add("整单退货");
                                }
                            }
                        } else if ("Integral".equals(docType)) {//--积分
                            if (!list_pop.contains("整单退货")) list_pop.add("整单退货");
                        }
                    }
                }
            }else if("AR".equals(orderStatus)){
                if(!list_pop.contains("确认退款")) list_pop.add("确认退款");
                if(!list_pop.contains("拒绝退款")) list_pop.add("拒绝退款");
            } else if ("NT".equals(orderStatus) || "BT".equals(orderStatus)) {
                // Pickup states offer pickup and picking. 微商城 orders also get whole-order refund
                // when no line has a refunded quantity.
                if (!list_pop.contains("提货"))
                    list_pop.add("提货");
                if (!list_pop.contains("拣配出库"))
                    list_pop.add("拣配出库");
                if (daogou.equals("微商城")) {
                    if (!isHasTuihuoItem) {//--没有在退货的商品
                        if (!list_pop.contains("整单退款"))
                            list_pop.add("整单退款");
                    }
                }
            }else if (orderStatus.equals("ND") || orderStatus.equals("BD")) {
                // Delivery states offer supply, delivery and picking. Later checks remove supply
                // and picking when they do not apply.
                if (!list_pop.contains("确认代发")) list_pop.add("确认代发");
                if (!list_pop.contains("确认配送")) list_pop.add("确认配送");
                if (!list_pop.contains("拣配出库")) list_pop.add("拣配出库");
                if (daogou.equals("微商城")) {
                    if (!isHasTuihuoItem) {//--没有在退货的商品
                        if (!list_pop.contains("整单退款"))
                            list_pop.add("整单退款");
                    }
                }
            }
        } else if ("BP".equals(payStatus)) {
            // BP orders offer remaining payment, and cancel with sales:order:cancel. CreditSale in
            // ND or BD adds delivery actions, and Booking adds pickup actions only when
            // allowPartialDelivery is 1.
            if (!list_pop.contains("补收银"))
                list_pop.add("补收银");
            if(Utils.funs("sales:order:cancel")){
                if (!list_pop.contains("取消订单"))
                    list_pop.add("取消订单");
            }
            if (!"Booking".equals(docType)) {
                if ("CreditSale".equalsIgnoreCase(docType)) {//--授信
                    if ("ND".equals(orderStatus) || "BD".equals(orderStatus)) {
                        if (!list_pop.contains("确认配送")) {
                            list_pop.add("确认配送");
                        }
                        if (!list_pop.contains("拣配出库")) {
                            list_pop.add("拣配出库");
                        }
                        if (!list_pop.contains("确认代发")) list_pop.add("确认代发");
                    }
                }
            } else {//--预售单
                if(allowPartialDelivery==1) {
                    if ("NT".equals(orderStatus)||"BT".equals(orderStatus)) {
                        if (!list_pop.contains("提货"))
                            list_pop.add("提货");
                        if (!list_pop.contains("拣配出库"))
                            list_pop.add("拣配出库");
                    }
                }
            }
        } else if ("NP".equals(payStatus)) {
            // NP orders get the same shape as BP, plus refund for CreditSale in ND or BD, and
            // cancel in NT or ND without a permission check at this point.
            if (!list_pop.contains("补收银"))
                list_pop.add("补收银");
            if (!"Booking".equals(docType)) {
                if ("CreditSale".equalsIgnoreCase(docType)) {//--授信
                    if ("ND".equals(orderStatus) || "BD".equals(orderStatus)) {
                        if (!list_pop.contains("确认配送")) {
                            list_pop.add("确认配送");
                        }
                        if (!list_pop.contains("拣配出库")) {
                            list_pop.add("拣配出库");
                        }
                        if (!list_pop.contains("确认代发")) list_pop.add("确认代发");
                        if (!list_pop.contains("退款")) list_pop.add("退款");
                    }
                }
            } else {//--预售单
                if(allowPartialDelivery==1) {
                    if ("NT".equals(orderStatus)||"BT".equals(orderStatus)) {
                        if (!list_pop.contains("提货"))
                            list_pop.add("提货");
                        if (!list_pop.contains("拣配出库"))
                            list_pop.add("拣配出库");
                    }
                }
            }
            if (orderStatus.equals("NT")) {
                if (!list_pop.contains("取消订单"))
                    list_pop.add("取消订单");
            } else if (orderStatus.equals("ND")) {
                if (!list_pop.contains("取消订单"))
                    list_pop.add("取消订单");
            }
        }
        // NA orders get accept and refuse whatever their pay status.
        if("NA".equals(orderStatus)){
            if(!list_pop.contains("确认受理"))list_pop.add("确认受理");
            if(!list_pop.contains("拒绝受理"))list_pop.add("拒绝受理");
        }
        // Unpaid Integral orders not picked up in store lose the remaining-payment entry.
        if("Integral".equals(docType)) {
            if(!"xcth".equals(res.getOrder().getDeliveryType())) {
                if ("NP".equals(payStatus)) {//--未支付
                    list_pop.remove("补收银");
                }
            }
        }
        if("Booking".equals(docType)){
            // Paid Booking orders in NT or ND get whole-order refund, refund and cancel. Any line
            // with a refunded quantity then removes whole-order refund and cancel.
            if("NT".equals(orderStatus) && "YP".equals(payStatus)
                    ||"ND".equals(orderStatus) && "YP".equals(payStatus)){
                if(!list_pop.contains("整单退款"))list_pop.add("整单退款");
                if(!list_pop.contains("退款"))list_pop.add("退款");
                if(!list_pop.contains("取消订单"))list_pop.add("取消订单");
                boolean isHasTuihuo = false;
                if(orderDetailResponse.orderItem!=null){
                    for(Bean_DataLine_SearchGood2 item:orderDetailResponse.orderItem){
                        if(item.refundQuantity>0){//--有退货数量,禁止显示"整单退款"菜单
                            isHasTuihuo = true;
                            break;
                        }
                    }
                }
                // Whole-order refund also needs the booking:refund:add permission.
                if(!Utils.funs("booking:refund:add")||isHasTuihuo){
                    list_pop.remove("整单退款");
                }
                if(isHasTuihuo){//--有已退货数量
                    list_pop.remove("取消订单");
                }
            }else if("BT".equals(orderStatus) && "YP".equals(payStatus)){
                // Booking orders in BT that are paid only get the partial refund entry.
                if(!list_pop.contains("退款"))list_pop.add("退款");
            }
            // Booking permission filters: cancel needs sale:booking:cancel, and return or refund
            // entries need booking:refund:part.
            if(!Utils.funs("sale:booking:cancel"))list_pop.remove("取消订单");
            if(!Utils.funs("booking:refund:part")) {
                list_pop.remove("退货");
                list_pop.remove("部分退货");
                list_pop.remove("退款");
                L.sdk("---没有权限,删除预售的部分退货");
            }
        }else if("CreditSale".equals(docType)){
            // CreditSale repeats the Booking rule for paid ND orders and uses the same
            // booking:refund:add key for whole-order refund.
            if("ND".equals(orderStatus)&& "YP".equals(payStatus)) {
                if(!list_pop.contains("整单退款"))list_pop.add("整单退款");
                if(!list_pop.contains("退款"))list_pop.add("退款");
                if(!list_pop.contains("取消订单"))list_pop.add("取消订单");
                boolean isHasTuihuo = false;
                if(orderDetailResponse.orderItem!=null){
                    for(Bean_DataLine_SearchGood2 item:orderDetailResponse.orderItem){
                        if(item.refundQuantity>0){//--有退货数量,禁止显示"整单退款"菜单
                            isHasTuihuo = true;
                            break;
                        }
                    }
                }
                if(!Utils.funs("booking:refund:add")||isHasTuihuo){
                    list_pop.remove("整单退款");
                }
                if(isHasTuihuo){//--有已退货数量
                    list_pop.remove("取消订单");
                }
            }
            // CreditSale filters use the sales:refund:part and sales:refund:add keys for returns,
            // but sale:booking:cancel for cancel.
            if(!Utils.funs("sale:booking:cancel"))list_pop.remove("取消订单");
            if(!Utils.funs("sales:refund:part")) {
                list_pop.remove("退货");
                list_pop.remove("部分退货");
                list_pop.remove("退款");
                L.sdk("---没有权限,删除预售的部分退货");
            }
            if(!Utils.funs("sales:refund:add"))list_pop.remove("整单退货");
        }else {
            // Every other docType filters cancel, whole-order return and partial returns with the
            // sales permission keys.
            if(!Utils.funs("sales:order:cancel"))list_pop.remove("取消订单");
            if(!Utils.funs("sales:refund:add"))list_pop.remove("整单退货");
            if(!Utils.funs("sales:refund:part")) {
                list_pop.remove("退货");
                list_pop.remove("部分退货");
                list_pop.remove("退款");
                L.sdk("---没有权限,删除零售的部分退货");
            }
        }
        //--有 supplyingProduct==1 且 supplyingStatus==2 的商品时删除"整单退货","整单退款"菜单
        boolean isHasDXItem = false;
        // Once any supplied product has supplyingStatus 2, whole-order return and refund are
        // removed.
        if (orderDetailResponse.orderItem != null) {
            for (Bean_DataLine_SearchGood2 item : orderDetailResponse.orderItem) {
                Bean_daixiaofahuo orderitemExpand = item.orderitemExpand;
                if (orderitemExpand != null) {
                    if (orderitemExpand.supplyingProduct == 1) {//--是代销商品
                        if (orderitemExpand.supplyingStatus == 2) {
                            isHasDXItem = true;
                            break;
                        }
                    }
                }
            }
        }
        if(isHasDXItem){
            list_pop.remove("整单退货");
            list_pop.remove("整单退款");
        }
        // Print is appended last, so it stays at the bottom of the menu, and it is removed without
        // sales:receipt:print.
        list_pop.add("打印小票");
        if(!Utils.funs("sales:receipt:print")) {
            list_pop.remove("打印小票");
        }
        Utils.funs("sales:cashbox:open");
        // Permission filters that apply to every docType. Each removes its entry only if it was
        // added above.
        if(!Utils.funs("sales:order:refuse"))list_pop.remove("拒绝受理");
        if(!Utils.funs("sales:order:accept"))list_pop.remove("确认受理");
        if(!Utils.funs("sales:delivery:take"))list_pop.remove("提货");
        if(!Utils.funs("sales:order:residuePay"))list_pop.remove("补收银");
        if(!Utils.funs("sales:delivery:add"))list_pop.remove("确认配送");
        // Picking stays only when some line still has quantity above pickQuantity. For example,
        // lines of 5 and 5 with 5 and 5 picked remove it. This reads the list field filled by
        // handleItemBottomInfo.
        if(Utils.funs("sales:delivery:picking")){
            boolean isHasPickcount = false;
            for(Bean_DataLine_SearchGood2 iitem:list){
                if(iitem.quantity>iitem.pickQuantity) {//--有未拣配数量
                    isHasPickcount = true;
                    break;
                }
            }
            if(!isHasPickcount)list_pop.remove("拣配出库");//--没有未拣配数量
        }else{
            list_pop.remove("拣配出库");
        }
        if(!Utils.funs("order:refund:money")){
            list_pop.remove("确认退款");
            list_pop.remove("拒绝退款");
        }
        // R4 and YC orders lose remaining payment, with YC matched ignoring case.
        if("R4".equals(orderStatus)||"YC".equalsIgnoreCase(orderStatus)){
            list_pop.remove("补收银");
        }
        // Supply needs maySupplyingOrder on the order and the retail:salesorder:supplying
        // permission.
        if(maySupplyingOrder==0||!Utils.funs("retail:salesorder:supplying")){//--不可以代销发货或没有权限
            L.sdk("---remove代销发货");
            list_pop.remove("确认代发");
        }
        // R3 orders lose return and refund entries for Booking picked up in store, and for any
        // express order.
        if("xcth".equals(orderDetailResponse.getOrder().getDeliveryType())){
            if("Booking".equals(docType)) {
                if("R3".equals(orderStatus)){
                    list_pop.remove("退货");
                    list_pop.remove("部分退货");
                    list_pop.remove("退款");
                }
            }
        }else if("shsm".equals(orderDetailResponse.getOrder().getDeliveryType())){
            if("R3".equals(orderStatus)){
                list_pop.remove("退货");
                list_pop.remove("部分退货");
                list_pop.remove("退款");
            }
        }
        // On a supply order, any supplied product with a supplyingQuantity above 0 removes cancel.
        if(supplyingOrder==1) {//--是代销发货单
            for (Bean_DataLine_SearchGood2 iitem : list) {
                Bean_daixiaofahuo orderitemExpand = iitem.orderitemExpand;
                if (orderitemExpand != null) {//--有代销属性
                    if (orderitemExpand.supplyingProduct == 1) {//--是代销商品
                        if( orderitemExpand.supplyingQuantity>0){
                            list_pop.remove("取消订单");
                            break;
                        }
                    }
                }
            }
        }
        // For express orders, checks whether any quantity is still undelivered. If nothing is, the
        // delivery, picking and refund entries are removed.
        if("shsm".equals(orderDetailResponse.getOrder().deliveryType)){
            boolean isHasNoCompleteCount = false;//--false代表数量都发货完成了
            for (Bean_DataLine_SearchGood2 iitem : list) {
                Bean_daixiaofahuo orderitemExpand = iitem.orderitemExpand;
                if (orderitemExpand != null) {//--有代销属性
                    if (orderitemExpand.supplyingProduct == 1) {//--是代销商品
                        // A supplied product that allows supply decides the result by itself and
                        // ends the loop. Unsupplied quantity, for example 5 ordered with 3
                        // supplied, keeps the entries.
                        if (iitem.maySupplyingOrder == 1) {//--允许代销发货
                            if(iitem.quantity>orderitemExpand.supplyingQuantity){//--未代发完的
                                isHasNoCompleteCount = true;
                                L.sdk("----数量还存在未代发数量");
                            }
                            break;
                        }else{//--不允许发货
                            L.sdk("----不可代发或是已代发完");
                        }
                        // For a supplied product that does not allow supply, the line counts as
                        // open only when it is also under-supplied and under-delivered. The loop
                        // continues afterwards.
                        if(orderitemExpand.supplyingQuantity<iitem.quantity){//--未代发完的
                            L.sdk("----不可代发");
                            if(iitem.quantity>(iitem.deliveryQuantity + iitem.refundQuantity)){//--未发货完成
                                isHasNoCompleteCount = true;
                            }
                        }
                    }else{//--不是代销商品
                        // Other lines count as open when quantity exceeds delivered plus refunded.
                        // For example, 4 ordered with 3 delivered and 1 refunded is complete, and
                        // 4 with 3 and 0 is open.
                        if(iitem.quantity>(iitem.deliveryQuantity + iitem.refundQuantity)){//--未发货完成
                            isHasNoCompleteCount = true;
                            break;
                        }
                    }
                } else {//--没有代销属性
                    if (iitem.quantity > (iitem.deliveryQuantity + iitem.refundQuantity)) {
                        isHasNoCompleteCount = true;
                        break;
                    }
                }
            }
            // With no open quantity, the entries that act on remaining goods or money are removed.
            if (!isHasNoCompleteCount) {//--数量都发货完成了
                list_pop.remove("确认配送");
                list_pop.remove("拣配出库");
                list_pop.remove("退款");
                list_pop.remove("整单退款");
                L.sdk("----remove: 确认配送,拣配出库,退款");
            }
        }
        // An empty menu hides the title-bar button. Otherwise the more icon shows and opens
        // topPopWindow.
        if (list_pop.size() == 0) {
            setXTitleBar_HideRight();
        } else {
            setXTitleBar_RightImage(R.mipmap.more);
        }
        helper.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so the cases below read data directly, except the
        // time picker case, which also checks for null.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 7100:
                // The refusal remark from RemarkActivity is sent with optType "R2".
                // changeOrderState then finishes this screen.
                String remark = data.getStringExtra("0");
                changeOrderState("R2", remark);//处理订单（处理客退单）
                break;
            case 256://修改地址
                // Extras "0", "1" and "2" are name, phone and address. changeAddress takes them in
                // the order name, address, phone.
                String cName = data.getStringExtra("0");
                String cPhone = data.getStringExtra("1");
                String cAddress = data.getStringExtra("2");
                showLoad();
                apii.changeAddress(activity, orderId, cName, cAddress, cPhone, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                        hideLoad();
                        orderDetail();
                    }

                    @Override
                    public void failed(String eCode, String errorMsg) {
                        hideLoad();
                        toast(errorMsg);
                    }
                });
                break;
            case DELIVERY://发货返回
                L.sdk("------配送/提货返回,DELIVERY");
                // The delivery id returned in extra "0" is used to print the delivery or pickup
                // slip.
                String deliveryId = data.getStringExtra("0");
                printPeisongTihuo(deliveryId);
                break;
            case CODE_CHOOSE_DELIVERY_TIME://修改时间
                if (data != null) {
                    // The chosen time arrives as a Serializable under "0". A null value saves
                    // nothing.
                    Bean_delivery_time item = (Bean_delivery_time) data.getSerializableExtra("0");
                    if (item != null) updateDeliveryTime(item);
                }
                break;

            case EXCHANGE:
                // After a return or refund is confirmed, the return-order list opens.
                api.startActivitySerializable(activity, ROrderListActivity.class, true);
                break;
        }
    }

    /**
     * Prints a delivery or pickup slip. It reads the GoodsDelicery print settings and, only when
     * isPrint is 1, fetches the delivery detail, optionally with the downloaded image.
     */
    private void printPeisongTihuo(final String deliveryId) {
        showLoad();
        apii.getPrintInfo(activity, "GoodsDelicery", LoginManager.getCompanyId(), new XResponseListener<Response_printInfo>() {
            @Override
            public void succeed(Response_printInfo response) {
                hideLoad();
                Bean_PrintSet_printinfo printSet = response.printSet;
                if (printSet != null) {
                    // The copy count is stored before the isPrint check and is broadcast later
                    // with the detail.
                    printTimes = printSet.quantity;

                    if (printSet.isPrint == 1) {
                        String printImg = null;
                        if (printSet != null) {
                            printImg = printSet.imageUrlFull;
                        }
                        if (printSet.isPrintImage != 0 && !TextUtils.isEmpty(printImg)) {
                            XGlideUtils.downLoadSingleImageToFile(activity, printImg, new XGlideUtils.ImageDownLoadListener() {
                                @Override
                                public void onDownLoadSuccess(Bitmap bitmap) {
                                    // The image is re-encoded as JPEG at quality 100, then
                                    // compressed to 240 by 240 in RGB_565 before the detail
                                    // request.
                                    byte[] bytes = XBitmapUtils.toByteFromBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100);
                                    Bitmap nBitmap = XBitmapUtils.compressBitmap(bytes, 240, 240, Bitmap.Config.RGB_565);
                                    getTihuopeisongDetail(deliveryId, nBitmap);
                                }
                            });
                        } else {
                            getTihuopeisongDetail(deliveryId, null);
                        }
                    }
                }
            }

            @Override
            public void failed(int eCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    private void getTihuopeisongDetail(String deliveryId, final Bitmap nBitmap) {
        showLoad();
        // Fetches the delivery detail and hands it to the print receiver by broadcast.
        apii.tihuopeisongDetail(activity, deliveryId, new XResponseListener2<DeliveryDetailResponse>() {
            @Override
            public void succeed(DeliveryDetailResponse response, Map<String, String> headers) {
                hideLoad();
                String img64 = null;
                if (nBitmap != null) img64 = XBitmapUtils.getBase64FromBitmap(nBitmap, 100);
                // The extras are the detail as JSON, the copy count and the image as base64, or
                // null when no image was loaded.
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Print_orderDetail_peisongTihuo_end, XJsonUtils.obj2String(response), printTimes, img64);
            }

            @Override
            public void failed(String eCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }


    private void changeOrderState(String optType, String remark) {//处理订单（处理客退单）
        // Sends a state change with optType and remark. Success finishes this screen instead of
        // reloading, and failure shows the server message.
        showLoad();
        apii.changeOrderState(activity, orderId, optType, remark, new XResponseListener<Response_changeOrderState>() {
            @Override
            public void succeed(Response_changeOrderState response) {
                hideLoad();
                finish();
            }

            @Override
            public void failed(int eCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }


    /**************
     * orderCancal
     **********/
    public class orderCancalTask extends AsyncHttpTask<OrdercancalResponse> {

        /**
         * Id of the order to cancel. It is passed to OrderCancelRequest with a null second
         * argument.
         */
        private String optId;

        public orderCancalTask(String optId) {
            this.optId = optId;
        }

        @Override
        public void onNormal(OrdercancalResponse response) {
            // The base class handles the response first. The broadcast then lets the order list
            // refresh before it is opened.
            super.onNormal(response);
            // The extras here are payStatusName then orderStatusName. The back-navigation
            // broadcasts send orderId, orderStatusName and payStatusName.
            api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList, payStatusName, orderStatusName);
            api.startActivitySerializable(activity, OrderListActivity.class, true);
        }

        @Override
        public void onStart() {
            // The loading indicator is shown when the request starts and hidden when it finishes,
            // whatever the outcome.
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        protected BaseRequest getRequest() {
            return new OrderCancelRequest(optId, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**************
     * payinfo
     **********/
    public class PayInfoTask extends AsyncHttpTask<ToResiduePayResponse> {
        /**
         * type is null on the remaining-payment path and 生成收款码 on the payment-code path. The
         * two-argument constructor takes type first.
         */
        private String orderId;
        private String type;

        public PayInfoTask(String orderId) {
            this.orderId = orderId;
        }

        public PayInfoTask(String type, String orderId) {
            this.type = type;
            this.orderId = orderId;
        }

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(ToResiduePayResponse response) {
            super.onNormal(response);
            // Responses that arrive while the screen is finishing are ignored.
            if (isFinishing()) return;

            if (type != null && type.equals("生成收款码")) {
                // The unpaid amount becomes needMoney, which the dialog shows and uses as the
                // upper limit.
                needMoney = response.getPayAmount();
                showCollectionCodeDialog();
            } else {
                // The total deduction is rounded with XNumberUtils.d2d to 2 places and forwarded
                // to the payment screen.
                double jifenDiKouMoney = XNumberUtils.d2d(2, response.deductInfo.getTotalDeduct());//总抵扣金额
                XNumberUtils.d2d(2, response.deductInfo.integral);//积分

                if (isUseCheckCode == 1) {

                }

                // Saves the member, which may be null, to preferences under the key member.
                PreferenceUtil.setObject("member", memberBean);

                // The payment screen receives a Bean_Member copy of the member fields, or null for
                // a retail customer.
                Bean_Member member = null;
                if (memberBean != null) {
                    member = new Bean_Member();
                    member.id = memberBean.memberId;
                    member.userName = memberBean.userName;
                    member.sex = memberBean.sex;
                    member.gradeName = memberBean.gradeName;
                    member.phone = memberBean.phone;
                    member.cardNo = memberBean.cardNo;
                    member.staffName = memberBean.staffName;
                }

                // Positional extras: tag, amount due, member, deduction, isVerification, order
                // number, order id, this order's realMoney, refundAmount. The payment screen reads
                // them in this order.
                api.startActivitySerializable(activity, PayTypeListActivity.class, false, tag, response.getPayAmount(), member, jifenDiKouMoney, response.isVerification, response.getOrderNo(), response.getOrderId(), realMoney, response.refundAmount);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            // The request carries only the order id given to the constructor.
            return new ToResiduePayRequest(orderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
