package com.talvonia.tryshopping.x_ui.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.PaymentBean;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.ui.exchange.ExchangeDetailVer2Activity;
import com.talvonia.tryshopping.ui.member.MemberDetailActivity;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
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
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_OrderSupInfo_AnnexVos;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_OrderSupInfo_Values;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_mealinfo;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_orderDetail_sourceOrder;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFitGridView;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import java.util.List;
import java.util.Map;

/**
 * Order detail screen. Back behaviour and the list-refresh broadcast depend on the origin tag in
 * comefrom.
 */
public class OrderDetailActivity
        extends XBaseRecyclerViewActivity
{

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[] {  };
    }

    //=========================================布局操作=================================================

    String orderId;
    String comefrom;
    OrderDetailResponse orderDetailResponse;


    String orderStatusName;
    String payStatusName;
    private MemberItemBean memberBean;
    PopupWindow topPopWindow;



    PopupWindow qrCodePop;
    X1Adapter_ListView adapter_payTypes;
    XFixHeightListView listview_paytype;
    List<PaymentBean> list_payment;
    TextView tv_thTime;
    View layout_sharePhoto;
    boolean isShow = false;

    @Override
    public void onBackPressed() {
        // The origin tag decides what happens on back. TradesActivity gets the orderList2
        // broadcast. The data-analysis origin gets the orderList broadcast. Every other origin,
        // including a null tag, gets the orderList broadcast and is sent to OrderListActivity. The
        // checks are case-insensitive.
        if ("TradesActivity".equalsIgnoreCase(comefrom)) {
            // The action name is prefixed with the app name and version code, so a receiver only
            // matches if it builds the same prefix.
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
        // Keep the title-bar back branch in step with onBackPressed. Both must broadcast the same
        // way for the same origin.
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
                // An empty member id marks a walk-in customer, so no member detail screen is
                // opened.
                if (!TextUtils.isEmpty(memberBean.getMemberId())) {//是非散客会员
                    Intent intent = MemberDetailActivity.createIntent(activity, memberBean.getMemberId());
                    startActivity(intent);
                }
                break;
            case R.id.layout_moreBar:
                // isShow holds whether layout_more is expanded. The icon and label always show the
                // action the next tap performs.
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
                // Captures layout_sharePhoto as it is currently drawn, so it must already be laid
                // out.
                Bitmap bitmap = XBitmapUtils.viewOfShow2Bitmap(layout_sharePhoto);
                api.shareImage2Weixin(activity, bitmap);
                break;
            case R.id.x_titlebar_right_iv:
                // topPopWindow must already be created before this button can be tapped.
                topPopWindow.showAsDropDown(view);
                break;
            case R.id.dlg_cancel:
                qrCodePop.dismiss();
                break;
            case R.id.change_address:
            { // 外卖地址
                String pName = "";
                String pPhone = "";
                String pAddress = "";

                // With no send info, the editor opens with empty name, phone and address instead
                // of null.
                MakeMember send = orderDetailResponse.getSend();
                if (send != null) {
                    pName = send.getConsignee();
                    pPhone = send.getPhone();
                    pAddress = send.getAddress();
                }

                // The delivery address and the meal address both use request code 256. The result
                // handler cannot tell them apart by code alone.
                api.startActivityForResultSerializable(activity, EditAddressActivity.class, 256, pName, pPhone, pAddress);
            }
            break;
            case R.id.change_address2:
            { // 送餐地址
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
                String oldSelect = tv_thTime.getText().toString();
                // Drops characters 10 to 14 so the weekday word and its spaces are removed. For
                // text made of a 10-character date, a space, a 3-character weekday word, a space
                // and then a time, the result is the date, one space and the time. The length
                // check keeps substring(15) in range.
                if (oldSelect.contains("星期") && oldSelect.length() > 15) {
                    oldSelect = oldSelect.substring(0, 10) + " " + oldSelect.substring(15);
                }
                // Request code 10010 identifies the pickup-time result. The second argument is the
                // current selection with the weekday stripped.
                api.startActivityForResultSerializable(activity, DeliveryTimeTypeListActivity.class, 10010, "选择提货日期", oldSelect);
                break;
        }
    }

    private void updateDeliveryTime(Bean_delivery_time data) {
        showLoad();
        // The loading indicator is hidden here only on failure. On success it stays up while
        // orderDetail() reloads the order.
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

    X1Adapter_ListView adapter_guanlian;
    XFixHeightListView listview_guanlian;
    List<Bean_orderDetail_sourceOrder> list_guanlian;


    private void initGuanlianList() {
        listview_guanlian.setDividerHeight(0);
        adapter_guanlian = new X1Adapter_ListView(R.layout.d_listview_item_guanlian, list_guanlian, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_orderDetail_sourceOrder bean = list_guanlian.get(position);
                // The creation date is cut to its first 10 characters when longer. For example,
                // "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". Shorter values are shown unchanged.
                holder.setTextView(R.id.tv_item, bean.orderTypeName + "(" + bean.orderNo + ")   " + (bean.createDate.length() > 10 ? bean.createDate.substring(0, 10) : bean.createDate));
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                Bean_orderDetail_sourceOrder orderSourceBean = list_guanlian.get(position);

                // Called before any navigation, even when the order type matches no branch and
                // nothing opens.
                apii.resetDefaultShouYinOrderType();
                String orderType = orderSourceBean.orderType;
                if ("Delivery".equalsIgnoreCase(orderType)) {//外卖订单
                    startActivityWithAnim(DeliveryDetailActivity.class, false, orderSourceBean.orderId);
                } else if ("Dorder".equalsIgnoreCase(orderType)) {//自提订单
                    // Passes "PickDetailActivity" as the origin, so pressing back on the nested
                    // detail screen only finishes it. It sends no list broadcast and does not
                    // reopen the order list.
                    api.startActivitySerializable(activity, OrderDetailActivity.class, false, orderSourceBean.orderId, "PickDetailActivity");
                } else if ("WhsIn".equalsIgnoreCase(orderType)) {//入库订单
                    // RukuChukuDetailActivity takes a mode string before the order id. The order
                    // is "storage" or "outStorage" first, then the id.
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
        adapter_payTypes = new X1Adapter_ListView(R.layout.d_listview_item_dinghuo_paytype, list_payment, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                PaymentBean paymentBean = list_payment.get(position);

                String entityCardNo = TextUtils.isEmpty(paymentBean.entityCardNo) ?
                        "" :
                        ("(" + paymentBean.entityCardNo + ")");
                holder.setTextView(R.id.tv_name, paymentBean.PayTypeName);

                // The other-currency amount is shown in parentheses only when it is non-zero and
                // differs from payAmount. With 100 paid and 14.5 in dollars, the text reads
                // ¥100.00($14.50). The card number appears only in the single-currency branch.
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


    X1Adapter_ListView adapter_orderSupInfo_Values;
    XFixHeightListView listview_orderSupInfo;
    List<Bean_OrderSupInfo_Values> list_orderSupInfo_Values;

    X1Adapter_ListView adapter_orderSupInfo_AnnexVos;
    XFitGridView gridview_orderSupInfo;
    List<Bean_OrderSupInfo_AnnexVos> list_orderSupInfo_AnnexVos;


    private void initOrderSupInfo() {
        listview_orderSupInfo.setDividerHeight(0);
        // Reuses the payment-row layout, so each value shows its name in tv_name and its value in
        // tv_Price.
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



        // iv_gv_pic is handed to the adapter, so a tap on the picture reaches onItemClick carrying
        // that view's id.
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

    PopupWindow pop_BigPhoto;

    private void showbigImagePop(String url) {
        // A new ImageView and popup are built on every call. The field keeps only the latest
        // popup.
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
                // The field is read when the tap happens. By then it has been set to the popup
                // created just below.
                if (pop_BigPhoto != null)
                    pop_BigPhoto.dismiss();
            }
        });


        // The popup fills the screen, and a tap anywhere on the black background or the image
        // closes it.
        pop_BigPhoto = api.createPopupWindowFullScreen(imageView, true, true);
        api.showAtLocationPopWindow(activity, pop_BigPhoto);
    }

}
