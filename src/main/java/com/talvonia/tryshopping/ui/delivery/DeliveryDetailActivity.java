/*
 * Shows one delivery record, fetched by the id passed in the launching Intent, and lets the user
 * print it on a Bluetooth receipt printer. initView reads the id, starts DetailTask and builds the
 * overflow popup. When the request returns normally, handlerResponse fills the views and copies
 * the same response into printMessageBean, which the popup's print action hands to
 * printMessageOfPayment. printMessageBean is filled only by handlerResponse, and the guide's QR
 * code arrives later through an asynchronous download.
 */
package com.talvonia.tryshopping.ui.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garravio.util.ToastUtil;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.PrintMessage_orders_Bean;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.delivery.DeliveryDetailRequest;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PrintMessageOfPayment;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.bean.order_peisong.Bean_peisongOrderDetail;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.printer.demo_bt58s.Demo_Activity_ScanBluetoothDeviceLists_for_Printer_BT58S_PRO_by_BluetoothSocket;
import hyl.xsdk.sdk.api.android.utils.L;

import java.util.ArrayList;

public class DeliveryDetailActivity extends BaseActivity {

    /**
     * The views below are assigned by DeliveryDetailActivity$$ViewBinder during binding, so they
     * must stay non-private.
     */
    @Bind(R.id.tv_docNum)
    TextView tvDocNum;
    @Bind(R.id.tv_orderStatus)
    TextView tvOrderStatus;
    @Bind(R.id.tv_sname)
    TextView tvSource;
    @Bind(R.id.tv_buyDate)
    TextView tvDate;

    @Bind(R.id.tv_myName)
    TextView tvName;
    @Bind(R.id.tv_myPhone)
    TextView tvPhone;
    @Bind(R.id.tv_myAddress)
    TextView tvAddress;
    @Bind(R.id.tv_deliveryName)
    TextView tvDeliveryName;
    @Bind(R.id.tv_deliveryNo)
    TextView tvDeliveryNo;
    @Bind(R.id.tv_deliveryMan)
    TextView tvDeliveryMan;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_deliveryStatus)
    TextView tvDeliveryStatus;
    @Bind(R.id.tv_docType)
    TextView tvDocType;
    @Bind(R.id.tv_yunfei_1)
    TextView tvYunfei1;
    @Bind(R.id.tv_orderNo)
    TextView tvOrderNo;
    @Bind(R.id.tv_ordername)
    TextView tvOrdername;
    @Bind(R.id.tv_orderDate)
    TextView tvOrderDate;
    @Bind(R.id.tv_identify)
    TextView tvIdentify;

    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.tv_deliType)
    TextView tvDeliType;
    //物流
    @Bind(R.id.ll_shsm)
    LinearLayout llShsm;

    //到店自提
    @Bind(R.id.tv_thmendian)
    TextView tvThmendian;
    @Bind(R.id.ll_xcth)
    LinearLayout llXcth;


    @Bind(R.id.ll_deliveryInfo)
    LinearLayout llDeliveryInfo;//物流信息区域
    @Bind(R.id.tv_change3)
    TextView tvChange3;
    @Bind(R.id.tv_date)
    TextView tvDeliverydate;
    /**
     * Delivery id from the "id" extra, read in initView and sent by DetailTask; it is null if the
     * activity was started without that extra.
     */
    private String id;
    @Bind(R.id.iv_more)
    ImageView more;
    /**
     * Created in initPop, which initView calls, so OnClick_More relies on initView having run.
     */
    private PopupWindow pop;

    @Bind(R.id.ll_totalNum)
    LinearLayout ll_totalNum;
    @Bind(R.id.tv_number)
    TextView tv_number;
    /**
     * Shared between handlerResponse, which fills it, and the print handler in initPop, which
     * reads it. A print before the response arrives sends whatever the bean held when it was
     * constructed.
     */
    private PrintMessageBean printMessageBean = new PrintMessageBean();
    private PrintMessageOfPayment printMessageOfPayment;

    /**
     * The extra key "id" must match the one read in initView.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, DeliveryDetailActivity.class).putExtra("id", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.delivery_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        this.id = getIntent().getStringExtra("id");
        printMessageOfPayment = new PrintMessageOfPayment(activity);
        new DetailTask().send();
        initPop();
        // DetailTask.onStart also calls showLoading, and onFinish dismisses the indicator.
        showLoading();
    }

    /**
     * Request for the delivery record. onStart and onFinish bracket it with the loading indicator,
     * and only a normal response reaches handlerResponse; other outcomes are left to
     * AsyncHttpTask.
     */
    private class DetailTask extends AsyncHttpTask<DeliveryDetailResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(DeliveryDetailResponse res) {
            handlerResponse(res);
        }

        @Override
        protected BaseRequest getRequest() {
            // Reads id when the request is built, so it uses the value set in initView.
            return new DeliveryDetailRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private void handlerResponse(DeliveryDetailResponse res) {
        // With no order items, tvIdentify is shown and the item content and total-count row are
        // hidden; otherwise the total row is shown. The item list below is initialised in both
        // cases.
        if (!CollectionUtil.isNotEmpty(res.getOrderItem())) {
            tvIdentify.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            ll_totalNum.setVisibility(View.GONE);
        } else {
            ll_totalNum.setVisibility(View.VISIBLE);
        }
        apii.initGoodItemListView(activity, res.order.orderId, res.orderItem, "", "isDelivery", "");
        Bean_peisongOrderDetail delivery = res.getDelivery();
        tvDeliveryName.setText(delivery.getExpressCompany());//快递公司
        tvDeliveryNo.setText(String.valueOf(delivery.getExpressNumber()));//快递单号
        tvDeliveryMan.setText(String.valueOf(delivery.getCourier()));//配送员
        // A remark that is null or the literal text "null" is shown as empty.
        tvRemark.setText((delivery.getRemark() != null && !delivery.getRemark().equals("null")) ? delivery.getRemark() : "");//备注


        MakeMember send = res.getSend();
        tvName.setText(send.getConsignee());
        tvPhone.setText(send.getPhone());
        // tvAddress holds the consignee address here; for orders whose type is not shsm, it is
        // overwritten below with the store address.
        tvAddress.setText(send.getAddress());


        // Concatenating with "" makes a String, so setText shows the number as text, e.g. a total
        // of 12 shows "12".
        tv_number.setText("" + delivery.getTotalQuantity());

        //快递,到店自提
        if (delivery.getDeliveryType().equals("xcth")) {
            tvDocType.setText("自提");
            tvDocType.setBackgroundColor(getResources().getColor(R.color.product_FF6600));
        } else if (delivery.getDeliveryType().equals("shsm")) {
            tvDocType.setText("配送");
            tvDocType.setBackgroundColor(getResources().getColor(R.color.primary_color));
        }
        tvDocNum.setText(String.valueOf(delivery.getDeliveryNo()));//配送单号

        tvDeliveryStatus.setVisibility(View.VISIBLE);
        // Passes the status code together with the view to StatusConstant.deliveryInfo to render.
        StatusConstant.deliveryInfo(delivery.getDeliveryStatus(), tvDeliveryStatus);
        tvSource.setText(delivery.getSource());
        tvDate.setText(delivery.getDeliveryDate());

        // Freight is converted to double, formatted by Utils.MoneyFormat and prefixed with ￥.
        tvYunfei1.setText(String.format("￥%s", Utils.MoneyFormat(res.getOrder().getExpressFee().doubleValue())));
        tvOrderNo.setText(res.getOrder().getOrderNo());//订单号
        tvOrderDate.setText(res.getOrder().getOrderDate());//订单日期
        tvOrdername.setText(res.getOrder().getSource());//订单门店昵称
        // The delivery-method label uses the order's type, unlike tvDocType above, which uses the
        // delivery's type.
        tvDeliType.setText(res.getOrder().getDeliveryType().equals("xcth") ? "到店自提" : "快递配送");//配送方式

        // Only shsm shows the logistics block and the delivery info. Every other order type, xcth
        // included, takes the pickup branch.
        if (res.getOrder().getDeliveryType().equals("shsm")) {
            llXcth.setVisibility(View.GONE);
            llShsm.setVisibility(View.VISIBLE);
            llDeliveryInfo.setVisibility(View.VISIBLE);
        } else {
            tvDeliverydate.setText(res.getDelivery().getDeliveryDate());//取货时间
            tvThmendian.setText(res.getDelivery().getCompanyName());//取货门店
            tvAddress.setText(res.getDelivery().getCompanyAddress());//取货地址
            llShsm.setVisibility(View.GONE);
            llXcth.setVisibility(View.VISIBLE);
            // Renames the address caption, since tvAddress now holds the store address.
            tvChange3.setText("门店地址");

            llDeliveryInfo.setVisibility(View.GONE);
        }

        //打印需要的数据--------------------------------------------------------------
        printMessageBean.printType = "delivery";
        printMessageBean.receiptTemplate = res.getReceiptTemplate();
        printMessageBean.groudName = LoginManager.getGroupName();
        printMessageBean.remark = res.getReceiptRemark();
        printMessageBean.service_tel = (delivery != null)?delivery.getCompanyPhone():"-----";
        printMessageBean.store_name = delivery.getCompanyName();
        printMessageBean.printDate = res.getPrintDate();
        //订单(配送单)号
        printMessageBean.orderNo = res.getDelivery().getDeliveryNo();
        printMessageBean.orderDate = res.getDelivery().getDeliveryDate();

        //导购信息
        if(res.getGuideInfo()!=null){
            printMessageBean.cashier = (StringUtil.isNotEmpty(res.getGuideInfo().getStaffName()))?res.getGuideInfo().getStaffName():"-----";
            printMessageBean.dedicated_service = (StringUtil.isNotEmpty(res.getGuideInfo().getUserName()))?res.getGuideInfo().getUserName():"-----";
            // The QR code downloads asynchronously and is stored only in the success callback, so
            // a print started before the download finishes goes out without qrCodeBitmap set.
            XGlideUtils.downLoadSingleImageToFile(activity, res.getGuideInfo().getQrCodeUrl(), new XGlideUtils.ImageDownLoadListener() {
                @Override
                public void onDownLoadSuccess(Bitmap bitmap) {
                    printMessageBean.qrCodeBitmap = bitmap;
                }
            });
        }
        //会员信息
        if(res.getMember()!=null){
            // A member with no name prints as the retail-member text, and a missing card number as
            // "-----".
            printMessageBean.member = (StringUtil.isNotEmpty(res.getMember().getMemberName()))?res.getMember().getMemberName():"零售会员";
            printMessageBean.member_card = (StringUtil.isNotEmpty(res.getMember().getCardNo()))?res.getMember().getCardNo():"-----";
            printMessageBean.remainIntegral = res.getMember().getIntegral();
        }

        //订单信息
        if(res.getOrder() != null){
            printMessageBean.sale_time = res.getOrder().getOrderDate();
            printMessageBean.mode_of_payment = res.getOrder().getPayTypeName();
            printMessageBean.total_price = res.getOrder().getTotalMoney();
            printMessageBean.member_discount = res.getOrder().getMdiscountMoney();
            printMessageBean.not_count = res.getOrder().getDiscountMoney();
            printMessageBean.order_discount = res.getOrder().getPreferentialMoney();
            printMessageBean.coupon = res.getOrder().getCouponMoney();
            printMessageBean.deductMoney = res.getOrder().getDeductMoney();
            printMessageBean.payment = res.getOrder().getRealMoney();
            printMessageBean.thisIntegral = res.getOrder().getMemberIntegral();
            printMessageBean.totalQuanlity = res.getOrder().getTotalQuantity();
        }

        //打印商品
        printMessageBean.lists = new ArrayList<>();
        for (int i = 0; res.getOrderItem() != null && i < res.getOrderItem().size(); i++) {
            PrintMessage_orders_Bean PrintMessage_orders_bean = new PrintMessage_orders_Bean();
            PrintMessage_orders_bean.name = res.getOrderItem().get(i).getItemName();
            PrintMessage_orders_bean.price = res.getOrderItem().get(i).getListPrice()+"";
            PrintMessage_orders_bean.memberPrice = res.getOrderItem().get(i).getMemberPrice()+"";
            PrintMessage_orders_bean.quantity = res.getOrderItem().get(i).getQuantity()+"";
            PrintMessage_orders_bean.deliveryQuantity = res.getOrderItem().get(i).getThisQty()+"";
            // The pick-up quantity is ordered minus delivered; for example, quantity 5 and
            // deliveryQuantity 2 give 3, which is then turned into text.
            PrintMessage_orders_bean.pickUpQuantity = (res.getOrderItem().get(i).getQuantity()-res.getOrderItem().get(i).getDeliveryQuantity())+"";
            PrintMessage_orders_bean.skuBarcode = res.getOrderItem().get(i).getSkuBarcode();
            PrintMessage_orders_bean.basePrice = res.getOrderItem().get(i).getBasePrice();
            // barcode_length is the character count of the SKU barcode, e.g. 13 for a 13-digit
            // code.
            PrintMessage_orders_bean.barcode_length = res.getOrderItem().get(i).getSkuBarcode().length();
            PrintMessage_orders_bean.sum = res.getOrderItem().get(i).getTotalMoney()+"";
            printMessageBean.lists.add(PrintMessage_orders_bean);
        }

    }

    @OnClick(R.id.iv_more)
    public void OnClick_More() {
        // Opens the popup below the more icon, shifted 100 px left and 5 px down from the icon's
        // bottom-left corner.
        pop.showAsDropDown(more, -100, 5);

    }

    @OnClick(R.id.iv_return)
    public void OnClick_return() {
        finish();
    }

    /**
     * Builds the overflow popup once, with a hide row that dismisses it and a print row that is
     * forced visible and enabled.
     */
    private void initPop() {
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.order_detail_pop, null);

        contentView.findViewById(R.id.hide).setOnClickListener(v -> pop.dismiss());
        TextView tv_print = (TextView) contentView.findViewById(R.id.tv_print);
        tv_print.setVisibility(View.VISIBLE);
        Utils.setEnable(true, tv_print);
        tv_print.setOnClickListener(v -> {
            pop.dismiss();
            // Prints only when the socket is connected. Otherwise this tap only starts connecting
            // to the address saved under talvonia_printer_linked, or opens the device scan screen
            // when none is saved; printMessageBean is not passed on in that branch.
            if(bluetooth_Socket_api.socket!=null && bluetooth_Socket_api.socket.isConnected()){
                L.sdk("开始打印....");
                printMessageOfPayment.printByXPrintApi(printMessageBean);
            }else{
                ToastUtil.showMessage("正在连接蓝牙打印机...");
                String deviceAddress = api.getStringBySharedPreferences("talvonia_printer_linked", 1);
                if(TextUtils.isEmpty(deviceAddress)){
                    api.startActivitySerializable(activity, Demo_Activity_ScanBluetoothDeviceLists_for_Printer_BT58S_PRO_by_BluetoothSocket.class, false);
                }else{
                    bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(deviceAddress);
                }
            }
        });

        pop = new PopupWindow();
        pop = new PopupWindow(contentView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, false);
        // A background drawable together with the outside-touchable and focusable settings lets a
        // touch outside the popup, or the back key, dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }
}
