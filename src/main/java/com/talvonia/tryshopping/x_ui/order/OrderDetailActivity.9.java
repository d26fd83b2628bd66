package com.talvonia.tryshopping.x_ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.request.ToResiduePayRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.OrderCancelRequest;
import com.talvonia.tryshopping.entity.response.ToResiduePayResponse;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryDetailResponse;
import com.talvonia.tryshopping.entity.response.place.OrdercancalResponse;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.order_return.ROrderListActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_delivery_time;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_Member;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_PrintSet_printinfo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_printInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_changeOrderState;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.Map;

/**
 * 订单详情页面
 */

public class OrderDetailActivity extends XBaseRecyclerViewActivity {

    String tag = "TAG_Detail_Order_xiaoshou";


    private MemberItemBean memberBean;
    String orderId;
    String payStatusName;
    String orderStatusName;
    int printTimes;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below reads extras from data, so results that are not RESULT_OK, such as a
        // cancelled child screen, are dropped here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 7100:
                String remark = data.getStringExtra("0");
                changeOrderState("R2", remark);//处理订单（处理客退单）
                break;
            case 256://修改地址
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
            case 1000://发货返回
                L.sdk("------配送/提货返回,DELIVERY");
                String deliveryId = data.getStringExtra("0");
                printPeisongTihuo(deliveryId);
                break;
            case 10010://修改时间
                if (data != null) {
                    Bean_delivery_time item = (Bean_delivery_time) data.getSerializableExtra("0");
                    if (item != null) updateDeliveryTime(item);
                }
                break;

            case 1004:
                api.startActivitySerializable(activity, ROrderListActivity.class, true);
                break;
        }
    }

    /**
     * Printing runs in two stages: load the print settings, then load the delivery detail. Nothing
     * prints when printSet is null or isPrint is not 1, and the loading indicator is still hidden
     * in those cases.
     */
    private void printPeisongTihuo(final String deliveryId) {
        showLoad();
        apii.getPrintInfo(activity, "GoodsDelicery", LoginManager.getCompanyId(), new XResponseListener<Response_printInfo>() {
            @Override
            public void succeed(Response_printInfo response) {
                hideLoad();
                Bean_PrintSet_printinfo printSet = response.printSet;
                if (printSet != null) {
                    // Set before the isPrint check so getTihuopeisongDetail can read the copy
                    // count later. The value is kept in a field, so another print started in the
                    // meantime would replace it.
                    printTimes = printSet.quantity;

                    if (printSet.isPrint == 1) {
                        String printImg = null;
                        if (printSet != null) {
                            printImg = printSet.imageUrlFull;
                        }
                        // The image is used only when isPrintImage is non-zero and the URL is
                        // non-empty. Otherwise the detail is printed without an image.
                        if (printSet.isPrintImage != 0 && !TextUtils.isEmpty(printImg)) {
                            XGlideUtils.downLoadSingleImageToFile(activity, printImg, new XGlideUtils.ImageDownLoadListener() {
                                @Override
                                public void onDownLoadSuccess(Bitmap bitmap) {
                                    // The bitmap is re-encoded as JPEG at quality 100 and then
                                    // reduced to 240x240 in RGB_565, which keeps the image passed
                                    // to printing small.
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
        apii.tihuopeisongDetail(activity, deliveryId, new XResponseListener2<DeliveryDetailResponse>() {
            @Override
            public void succeed(DeliveryDetailResponse response, Map<String, String> headers) {
                hideLoad();
                String img64 = null;
                if (nBitmap != null) img64 = XBitmapUtils.getBase64FromBitmap(nBitmap, 100);
                // The action name starts with the app name and version code, so only a receiver
                // built with the same prefix gets it. The extras are the detail as JSON, the copy
                // count and the image as Base64, or null when there is no image.
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Print_orderDetail_peisongTihuo_end, XJsonUtils.obj2String(response), printTimes, img64);
            }

            @Override
            public void failed(String eCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }


    /**
     * optType comes from the caller, for example "R2" after screen 7100 returns. The screen closes
     * once the state change succeeds.
     */
    private void changeOrderState(String optType, String remark) {//处理订单（处理客退单）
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

        private String optId;

        public orderCancalTask(String optId) {
            this.optId = optId;
        }

        @Override
        public void onNormal(OrdercancalResponse response) {
            super.onNormal(response);
            // The list screen is told to refresh using this order's pay and order status names
            // before it is opened.
            api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList, payStatusName, orderStatusName);
            api.startActivitySerializable(activity, OrderListActivity.class, true);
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
        protected BaseRequest getRequest() {
            return new OrderCancelRequest(optId, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }



    /**
     * needMoney is set only on the collection-code path. realMoney is forwarded to
     * PayTypeListActivity as it stands.
     */
    double needMoney;
    double realMoney;

    /**************
     * payinfo
     **********/
    public class PayInfoTask extends AsyncHttpTask<ToResiduePayResponse> {
        private String orderId;
        private String type;

        public PayInfoTask(String orderId) {
            this.orderId = orderId;
        }

        /**
         * type selects the result path. Only the exact string "生成收款码" shows the collection-code
         * dialog; any other value, or null, opens payment type selection.
         */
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
            // The response can arrive after the user has left, so showing a dialog or starting an
            // activity is skipped once the activity is finishing.
            if (isFinishing()) return;

            if (type != null && type.equals("生成收款码")) {
                needMoney = response.getPayAmount();
                showCollectionCodeDialog();
            } else {
                double jifenDiKouMoney = XNumberUtils.d2d(2, response.deductInfo.getTotalDeduct());//总抵扣金额
                XNumberUtils.d2d(2, response.deductInfo.integral);//积分

                if (isUseCheckCode == 1) {

                }

                // The member is stored under "member" before the payment screen opens. A null
                // memberBean is stored as well.
                PreferenceUtil.setObject("member", memberBean);

                Bean_Member member = null;
                // Only these fields are copied into Bean_Member. With no member, null is passed
                // on.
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

                // tag tells PayTypeListActivity which screen started it. The argument order must
                // match what that activity reads.
                api.startActivitySerializable(activity, PayTypeListActivity.class, false, tag, response.getPayAmount(), member, jifenDiKouMoney, response.isVerification, response.getOrderNo(), response.getOrderId(), realMoney, response.refundAmount);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new ToResiduePayRequest(orderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    int isUseCheckCode;

}
