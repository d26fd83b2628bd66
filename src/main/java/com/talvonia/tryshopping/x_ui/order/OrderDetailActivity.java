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

/**
 * Order detail screen. The order's fields live in a header view added to the base activity's
 * recycler view; the rows below the header come from the base list.
 */
public class OrderDetailActivity extends XBaseRecyclerViewActivity {


    private MemberItemBean memberBean;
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
    View change_address;
    View change_address2;

    X1Adapter_ListView adapter_guanlian;
    X1Adapter_ListView adapter_orderSupInfo_AnnexVos;
    X1Adapter_ListView adapter_orderSupInfo_Values;
    X1Adapter_ListView adapter_payTypes;

    AlertDialog cancelOrderDialog;
    AlertDialog collectionCodeDialog;
    AlertDialog orderTuiHuoAcceptDialog;
    AlertDialog orderTuiKuanAcceptDialog;
    AlertDialog tuiKuanAcceptDialog;
    AlertDialog tuiKuanDialog;

    PopupWindow pop_BigPhoto;
    PopupWindow qrCodePop;
    PopupWindow topPopWindow;
    RecyclerView listview_pop;
    RadioGroup rg_payType;
    XRecyclerViewHelper helper;

    String whsId;
    /**
     * Both flags are filled from the warehouse settings in setView.
     */
    boolean isCangkuEnableUniqueCode;//仓库设置->启用唯一码
    boolean isCangkuEnablePici;//仓库设置->启用批次管理
    boolean isHasTuihuoItem;

    double maling;
    double needMoney;
    double realMoney;

    int isUseCheckCode;
    int allowPartialDelivery;//是否允许部分出货
    int maySupplyingOrder;
    int supplyingOrder;
    int printTimes;

    String orderId;
    String comefrom;
    String daogou;
    String payStatus;
    String payStatusName;
    String orderStatus;
    String orderStatusName;
    String orderDate;

    OrderDetailResponse orderDetailResponse;
    private PrintMessageOfPayment printMessageOfPayment;
    String tag = "TAG_Detail_Order_xiaoshou";
    private PrintMessageBean printMessageBean = new PrintMessageBean();
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    boolean isShow = false;


    /**
     * Integer codes that must stay distinct from one another; reusing a value would make two of
     * them indistinguishable wherever they are compared.
     */
    private final int DELIVERY = 1000;
    private final int PAY = 1002;
    private final int ORDEROPERATE = 1003;//订单操作
    private final int ORDEROPERATE_R1 = 2003;//订单操作
    private final int EXCHANGE = 1004;
    private static final int CODE_CHOOSE_DELIVERY_TIME = 10010;

    /**
     * These lists start empty rather than null, so the adapters can be built before any order data
     * arrives.
     */
    List<Bean_orderDetail_sourceOrder> list_guanlian = new ArrayList<>();
    List<PaymentBean> list_payment = new ArrayList<>();
    List<Bean_OrderSupInfo_Values> list_orderSupInfo_Values = new ArrayList<>();
    List<Bean_OrderSupInfo_AnnexVos> list_orderSupInfo_AnnexVos = new ArrayList<>();
    List<String> list_pop = new ArrayList<>();


    /**
     * Zero height means no divider is drawn between rows.
     */
    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        // No divider colour is supplied, since the divider height is zero.
        return null;
    }


    View layout_sharePhoto;

    /**
     * Inflates the order header, binds its views to the fields below, wires the click targets and
     * attaches the header to the list adapter. The adapter cast assumes the base class created an
     * X1Adapter_RecyclerView_addHeaderFooter; any other adapter type throws ClassCastException
     * here.
     */
    private void initTopBar() {
        View headerView = api.getView(activity, R.layout.a_activity_common_detail_xiaoshou_dingdan);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the full width and is only
        // as tall as its content.
        headerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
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
        // These three taps, plus both address-change views, all go to this activity's shared click
        // handler, so it tells them apart by view id.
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
        // Warehouse settings are read from shared preferences every time the view is set up, so a
        // change made in warehouse settings takes effect the next time this screen opens.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // Pull-to-refresh is turned off; this screen does not reload by swiping.
        setSwipeRefreshLayoutEnable(false);
        // Callers must put the order id under extra key "0" and the source under "1". A missing
        // extra leaves the field null.
        orderId = getIntent().getStringExtra("0");
        comefrom = getIntent().getStringExtra("1");
        // The payment print helper is created once per setView, bound to this activity.
        printMessageOfPayment = new PrintMessageOfPayment(activity);
        setXTitleBar_CenterText("订单详情");
        // The header views are null until initTopBar assigns them. It runs before the other init
        // calls and before any data is shown.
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
     * isUseCheck runs on every resume, not only on first creation. It runs again when the user
     * returns from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        isUseCheck();
    }


}
