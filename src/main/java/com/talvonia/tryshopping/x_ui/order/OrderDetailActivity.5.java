package com.talvonia.tryshopping.x_ui.order;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.place.Bean_LabelData;
import com.talvonia.tryshopping.entity.model.place.Bean_Lable;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_Data_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_OfflinePayParameter_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_ScanPayResult_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Response_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_isUseCheckCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_shelves;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_daixiaofahuo;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends XBaseRecyclerViewActivity {

    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    OrderDetailResponse orderDetailResponse;
    String orderId;
    PopupWindow qrCodePop;
    AlertDialog collectionCodeDialog;
    TextView tv_needMoney;
    RadioGroup rg_payType;
    double needMoney;
    View layout_sharePhoto;
    int isUseCheckCode;
    int allowPartialDelivery;
    private String docType;
    boolean isHasTuihuoItem;

    /**
     * Builds the collection dialog. Both amount fields start at the outstanding amount, and
     * tv_needMoney stays editable so the cashier can collect part of it.
     */
    private void showCollectionCodeDialog() {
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
        // The dialog has to exist before createCollectionCode runs, because that method reads
        // rg_payType and dismisses collectionCodeDialog on success.
        v.findViewById(R.id.dlg_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Text that will not parse lands in the catch below and shows the input hint;
                    // nothing is sent.
                    double money = XNumberUtils.string2Double(tv_needMoney.getText().toString());
                    // Overpaying is rejected, but any amount up to the outstanding one passes. For
                    // example, 30 of 100 is accepted and 120 is not.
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
        collectionCodeDialog = api.createAlertDialog(activity, v);
        collectionCodeDialog.show();

    }

    /**
     * 创建收款码
     */
    private void createCollectionCode(double needMoney) {
        // Stays empty if no radio button is checked, and is sent as it is.
        String payChannelCode = "";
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
        // The anonymous listener needs an effectively final copy of the channel code.
        String finalPayChannelCode = payChannelCode;
        showLoad();
        apii.zsPay(activity, "order", orderId, needMoney, offlinePayParameter, null, 1.0, new XResponseListener2<Response_pay>() {
            @Override
            public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                hideLoad();
                StockUtil.clearDisplay(null);
                Bean_Data_pay data = response_pay.data;
                // A response without data or scan result returns silently; the collection dialog
                // stays open.
                if (data == null) return;
                Bean_ScanPayResult_pay scanPayResult = data.scanPayResult;
                if (scanPayResult == null) return;
                if (StringUtil.isNotEmpty(scanPayResult.qrCodeBase64)) {
                    final View view = api.getView(activity, R.layout.c_dlg_qrcode_layout);
                    view.findViewById(R.id.layout_shareWX).setOnClickListener(OrderDetailActivity.this);
                    view.findViewById(R.id.dlg_cancel).setOnClickListener(OrderDetailActivity.this);
                    ImageView dlg_iv = view.findViewById(R.id.dlg_iv);
                    ImageView iv_payType = view.findViewById(R.id.iv_payType);
                    ImageView wxCode = view.findViewById(R.id.wx_code);
                    layout_sharePhoto = view.findViewById(R.id.layout_sharePhoto);
                    if (scanPayResult.qrCodeBase64 != null) {
                        // Keeps only the text after the last comma, so a header such as a data URI
                        // prefix is dropped before decoding.
                        String scanPayResultStr = StringUtil.substringAfterLast(scanPayResult.qrCodeBase64, ",");
                        Bitmap bitmap = ImageUtil.String2Bitmap(scanPayResultStr);
                        wxCode.setImageBitmap(bitmap);
                    }
                    TextView dlg_tv_danhao = view.findViewById(R.id.dlg_tv_danhao);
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
                    // The time shown is the device's current time when the QR is rendered.
                    dlg_tv_time.setText(XDateUtils.getStringOfCurrent("yyyy-MM-dd HH:mm"));
                    qrCodePop = api.createPopupWindowFullScreen(view);
                    XGlideUtils.loadImage(activity, XSharePreferencesUtils.getString("XBrandLogo"), dlg_iv,
                            R.mipmap.companylogo_default, R.mipmap.companylogo_default);
                    api.showAtLocationPopWindow(activity, qrCodePop);
                    // The collection dialog closes only once a QR code is shown. On failure it
                    // stays open so the cashier can retry.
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
     * Loads the check-code switch and the partial-delivery flag first, then the order. The loading
     * indicator stays up across both calls and is hidden in orderDetail or in this failure branch.
     */
    private void isUseCheck() {
        showLoad();
        apii.isUseCheckCode(this, new XResponseListener<Response_isUseCheckCode>() {
            @Override
            public void succeed(Response_isUseCheckCode response_isUseCheckCode) {
                isUseCheckCode = response_isUseCheckCode.isOpen;
                allowPartialDelivery =response_isUseCheckCode.allowPartialDelivery;
                // Chained here so both flags are stored before the order response is handled.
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
        apii.orderDetail(activity, orderId, new XResponseListener<OrderDetailResponse>() {
            @Override
            public void succeed(OrderDetailResponse orderDetailResponse) {
                hideLoad();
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
        // Reset on every rebuild so a refreshed order without returns clears the flag; any item
        // with a refunded quantity sets it again.
        isHasTuihuoItem = false;
        List<Bean_DataLine_SearchGood2> orderItem = orderDetailResponse.orderItem;
        if (orderItem == null) return;
        for (Bean_DataLine_SearchGood2 item : orderItem) {
            // Both lists are cleared first, so rebuilding after a refresh does not duplicate rows.
            item.allBottomInfos.clear();
            item.showBottomInfos.clear();
            if (item.labels != null && item.labels.size() != 0) {
                //拼接标签名称
                StringBuffer sb = new StringBuffer();
                for (int k = 0; k < item.labels.size(); k++) {
                    Bean_Lable groupPojos = item.labels.get(k);//标签组信息
                    if (groupPojos.labelData != null) {
                        for (Bean_LabelData itemPojos : groupPojos.labelData) {//组信息中 包含的标签
                            // A price is appended only when isLabelPrice is non-zero; otherwise
                            // just the name and a space.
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
                item.allBottomInfos.add(new Bean_gwc_attr("标签", sb.toString()));
            }
            // Row order matters: only the first five rows appear in the collapsed view.
            item.allBottomInfos.add(new Bean_gwc_attr("实收价", item.realPrice + "/" + item.unit));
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
            if ("Booking".equals(docType) || "Wx".equals(docType) || "CreditSale".equals(docType)) {
                if ("xcth".equals(orderDetailResponse.getOrder().getDeliveryType()))//提货单显示已提数量/待提数量
                {
                    item.allBottomInfos.add(new Bean_gwc_attr("已提数量", XNumberUtils.formatDoubleX(item.deliveryQuantity)));
                    // Pending equals ordered minus delivered minus refunded. For example 10 - 3 -
                    // 2 = 5.
                    item.allBottomInfos.add(new Bean_gwc_attr("待提数量", XNumberUtils.formatDoubleX(item.quantity - item.deliveryQuantity - item.refundQuantity)));
                } else if ("shsm".equals(orderDetailResponse.getOrder().getDeliveryType()))//配送单显示已配送数量/待配送数量
                {
                    item.allBottomInfos.add(new Bean_gwc_attr("已配送数量", XNumberUtils.formatDoubleX(item.deliveryQuantity)));
                    item.allBottomInfos.add(new Bean_gwc_attr("待配送数量", XNumberUtils.formatDoubleX(item.quantity - item.deliveryQuantity - item.refundQuantity)));
                }
            }
            if (item.refundQuantity > 0) {
                item.allBottomInfos.add(new Bean_gwc_attr("已退数量", XNumberUtils.formatDoubleX(item.refundQuantity)));
            }
            if (item.pickQuantity > 0) {
                item.allBottomInfos.add(new Bean_gwc_attr("已拣配数量", XNumberUtils.formatDouble(2, item.pickQuantity)));
            }

            if (item.refundAmount > 0) {
                item.allBottomInfos.add(new Bean_gwc_attr("退款金额", "¥" + XNumberUtils.formatDouble(2, item.refundAmount)));
            }

            if (item.refundQuantity > 0) {
                isHasTuihuoItem = true;
            }
            item.allBottomInfos.add(new Bean_gwc_attr("服务导购", item.staffName));
            item.allBottomInfos.add(new Bean_gwc_attr("行备注", item.remark));

            List<Bean_gwc_attr> attrs = item.attrs;
            if (attrs != null) item.allBottomInfos.addAll(attrs);

            Bean_daixiaofahuo orderitemExpand = item.orderitemExpand;
            // A drop-ship failure row is shown only when supplyingProduct is 1 and supplyingStatus
            // is -1.
            if (orderitemExpand != null && orderitemExpand.supplyingProduct == 1 && orderitemExpand.supplyingStatus == -1) {
                Bean_gwc_attr e = new Bean_gwc_attr("代发失败", orderitemExpand.supplyingError);
                item.allBottomInfos.add(e);
            }

            // The collapsed view shows at most the first five rows; allBottomInfos keeps the full
            // set for expansion.
            if (item.allBottomInfos.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    item.showBottomInfos.add(item.allBottomInfos.get(i));
                }
            } else {
                item.showBottomInfos.addAll(item.allBottomInfos);
            }


            // Bundle sub-items get only their own attrs, with the same five-row limit.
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
        // The adapter list is replaced wholesale with the rebuilt items.
        list.clear();
        list.addAll(orderItem);
        adapter.notifyDataSetChanged();
    }
}
