/*
 * Drives an order confirmation screen built on a server-side cart: it loads the cart detail, shows
 * totals, delivery, address, invoice, promotions, gifts, trade-up items and integral deduction,
 * and lets the user change each of them before submitting. At start, setView chains automatic
 * coupon use, the coupon list and then querenShopcart. querenShopcart stores the result in
 * currentGWCData, renders it through handlerQuerenShopcart, and then calls updateAccountInfo for
 * account-level switches. Each edit (address, invoice, remark, attribute, delivery, deduction) is
 * first sent to the server, and its success callback runs querenShopcart again, so the screen
 * redraws from the returned cart. Submitting runs local checks, then a server stock check, and
 * then either opens the payment page or asks for confirmation and creates the order.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.baojia.BaojiaAddressListActivity;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.AttrValueActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.common.SelectGuideActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_DingHuoTuiHuoActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Bean_Data_coupon_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Bean_Data_dinghuo_submit_alert;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Bean_OutOfStocks_gwc_alert;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_couponList_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_getDinghuoSubmitAlertInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_newOrderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateOrderRemarkForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_Address_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_CartCompanyInfo_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_CartPromotion_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_Data_shoppingcartDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_GiveCoupons_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_SuperimposedPromotions_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_cartInvoiceHeader_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_jifen_dikou;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Response_getShoppingcartDetailForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Bean_DataLine_kaipiaoList;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_AddressInfo_GYS;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_dinghuoshang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_delivery;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_wuliushang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoshang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_wuliushang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SubmitDingHuoOrderActivity extends XBaseActivity {

    /**
     * Value of the launching intent's extra "0". It is passed on unchanged to
     * UserSelectRecordList_DingHuoActivity and PayTypeListDingHuoActivity.
     */
    String tag;
    AlertDialog jifenDialog;
    /**
     * submitDialog0 and submitDialog are built once in initAlertDialog and reused.
     * submitDialog_choudan and kucunDialog are rebuilt each time they are shown. All four are kept
     * in fields so their own click handlers and onClick can dismiss them.
     */
    AlertDialog submitDialog0,submitDialog,submitDialog_choudan,kucunDialog;
    /**
     * Read from shared preferences in setView. When false, every money and unit-price field on
     * this screen shows "***" instead of a number.
     */
    boolean isShowGoodItemPrice;
    /**
     * The latest cart detail. It is null until the first querenShopcart succeeds and is replaced
     * by each later one. Render methods, the gift click cases in onClick and the integral info
     * dialog read it.
     */
    Bean_Data_shoppingcartDetail currentGWCData;
    /**
     * Request codes for the delivery-mode, split-delivery and logistics pickers. onActivityResult
     * also handles the literal codes 200, 300, 501, 668 and 7100.
     */
    private static final int RETURN_GOOD_REASON_CODE = 10010;
    private static final int IS_SPLIT_DELIVERY_CODE = 10011;
    private static final int WULIU_SHANG_CODE = 10012;
    TextView tv_price;
    Bean_Address_dinghuo address;
    Bean_cartInvoiceHeader_dinghuo cartInvoiceHeader;
    Switch sw_integral;
    /**
     * orderYouhuiMoney is the order promotion discount. showOrderPromotion resets it to 0 and sets
     * it only in its default-plan branch, and it is subtracted from the payable total that limits
     * deduction. jifenDikouMoney is the largest deduction amount for the current cart.
     * handlerQuerenShopcart computes it, and the switch sends it when turned on.
     */
    double orderYouhuiMoney,jifenDikouMoney;
    List<Bean_gwc_attr> list_orderAttr = new ArrayList<>();
    EditText et_pop_remark;
    /**
     * Deduction rules taken from the cart. integral is the balance, integralCardinalNumber is the
     * number of integral units per step, and amountCardinalNumber is the money that one step is
     * worth.
     */
    Bean_jifen_dikou deductInfo;
    PopupWindow pop_remark,popJifen;
    /**
     * The attribute row the user tapped last. The popup OK button and results 200 and 300 write
     * its value, and updateOrderAttr sends its attrId and value. A row click must therefore set it
     * before any of those paths runs.
     */
    Bean_gwc_attr currentSelectitem;
    X1Adapter_ListView adapter_orderAttr;
    String planId;

    /**
     * Providers loaded by getLogisticsProvider. They are passed as JSON to the provider picker
     * opened from layout_logistics.
     */
    List<Bean_wuliushang> list_logistics = new ArrayList<>();
    private XFixHeightListView listview_orderAttr;

    /**
     * Delivery choices from the account info response. The delivery-mode row opens its picker only
     * when this list is non-empty.
     */
    private List<Bean_dinghuo_delivery> deliveryInfos;

    

    /**
     * Copied from the account info response in updateAccountInfo. They decide which rows
     * updateAccountInfoUI shows and which fields the tv_submit case demands before submitting.
     */
    boolean isOpenSplitDelivery;
    boolean isOpenLogistics;
    boolean isChooseDeliveryDate;
    boolean enableExpectedDays;

    /**
     * The cart's delivery settings. They are filled from deliveryTypeInfo in
     * handlerQuerenShopcart, changed by the pickers and date dialog, and sent together by
     * submitDelivery.
     */
    boolean isSplitDelivery;
    int isB2bFreight;
    String deliveryMode,expectedDate,expectDeliveryDate,invoiceHeaderId,deliveryModeName,expectLogisticsProviderName,expectLogisticsProviderCode;

    /**
     * needPay comes from cartCompanyInfo: a value of 1 sends submission to the payment page, and
     * any other value goes to a confirm dialog. advTotal comes from account info. totalPayMoney is
     * the cart's amountActuallyPaid and is both shown and passed on.
     */
    int needPay;
    double advTotal,totalPayMoney;


    @Override
    public int getContentView() {
        return R.layout.a_activity_ghgl_dinghuo_submit;
    }

    /**
     * Initialisation order matters here. initOrderAttrList and initJifenPop create
     * adapter_orderAttr and adapterJifen, and handlerQuerenShopcart later calls
     * notifyDataSetChanged on both. orderYouhuiquan therefore runs last, because it starts the
     * chain that loads the cart.
     */
    @Override
    public void setView() {
        registerBroadcastReceiver();
        tag=getIntent().getStringExtra("0");

        sw_integral = getItemView(R.id.sw_integral);
        // Turning the switch on sends jifenDikouMoney with checkPointsBalances true, and turning
        // it off sends 0 with false. The amount is the one computed by the most recent
        // handlerQuerenShopcart. The server update is followed by a cart reload.
        sw_integral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                double money=0;
                boolean checkPointsBalances=false;
                if (isChecked){//开启积分抵扣状态
                    money=jifenDikouMoney;
                    checkPointsBalances=true;
                }else {
                    money=0;
                    checkPointsBalances=false;
                }
                updateDinghuoShopCartDeductAmount(money,checkPointsBalances);
            }
        });


        // Decides for the whole screen, including gift, trade-up and BOM rows, whether prices are
        // shown or masked.
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");
        setXTitleBar_CenterText("订单确认");
        //底部工具栏
        View view = api.getView(activity, R.layout.b_fragment_record_bottombar);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_xFooterBar.addView(view);

        // Dialogs and popups are prepared before any data arrives, so later callbacks only fill or
        // show them.
        initOrderAttrList();
        initAlertDialog();
        initJifenPop();
        orderYouhuiquan();
    }

    /**
     * Builds two things. One is the full-screen popup used to type values for text-type
     * attributes. The other is the adapter bound to list_orderAttr, which handlerQuerenShopcart
     * refills from the cart's attrs.
     */
    private void initOrderAttrList() {

        View inflate = api.getView(activity, R.layout.d_pop_shopcart_item_remark);
        et_pop_remark = (EditText) inflate.findViewById(R.id.et_pop_remark);
        inflate.findViewById(R.id.tv_pop_cancel).setOnClickListener(this);
        inflate.findViewById(R.id.tv_pop_ok).setOnClickListener(this);
        pop_remark = api.createPopupWindowFullScreen(inflate);

        //订单属性列表
        listview_orderAttr = (XFixHeightListView) findViewById(R.id.listView_orderAttr);
        listview_orderAttr.setDividerHeight(0);
        adapter_orderAttr = new X1Adapter_ListView(R.layout.d_listview_item_attr1, list_orderAttr, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder viewHolderX, int position) {
                Bean_gwc_attr iitem = list_orderAttr.get(position);
                // isRequired 0 hides the tv_bixu marker with INVISIBLE, which keeps its space so
                // rows stay aligned. Any other value shows it, while the submit check treats only
                // isRequired == 1 as mandatory.
                if (iitem.isRequired==0){
                    viewHolderX.setVisibility(R.id.tv_bixu, View.INVISIBLE);
                }else {
                    viewHolderX.setVisibility(R.id.tv_bixu, View.VISIBLE);
                }
                viewHolderX.setTextView(R.id.tv_name, iitem.alias);
                viewHolderX.setTextView(R.id.tv_value, iitem.value);
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolderX, View view, int position) {
                // Dispatch by valueType. 0 opens the text popup prefilled with the current value.
                // 1 opens AttrValueActivity for request 200, passing the alias, the current value
                // and contentArr as JSON. 2 opens SelectGuideActivity for request 300, but only
                // when content equals "staff" ignoring case. Other types or contents do nothing.
                currentSelectitem = list_orderAttr.get(position);
                if (currentSelectitem.valueType == 0) {//TEXT
                    et_pop_remark.setHint("请输入属性值");
                    et_pop_remark.setText(currentSelectitem.value);
                    api.showAtLocationPopWindow(activity, pop_remark);
                } else if (currentSelectitem.valueType == 1) {//LOV
                    api.startActivityForResultSerializable(activity, AttrValueActivity.class, 200, currentSelectitem.alias, currentSelectitem.value, XJsonUtils.obj2String(currentSelectitem.contentArr));
                }else if (currentSelectitem.valueType == 2) {//PERSON

                    String content=currentSelectitem.content;
                    if ("staff".equalsIgnoreCase(content)){//员工
                        api.startActivityForResultSerializable(activity, SelectGuideActivity.class, 300, currentSelectitem.value);
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolderX, View view, int position) {
            }
        });
        listview_orderAttr.setAdapter(adapter_orderAttr);

    }

    /**
     * Builds the dropdown that lists the allowed deduction steps (listjifen) under
     * tv_hasDeductjifen. Picking an entry converts it to money and sends that amount.
     */
    private void initJifenPop() {

        ListView listView=new ListView(activity);
        listView.setDividerHeight(0);
        listView.setBackgroundResource(R.drawable.bg_ccc_2);
        adapterJifen = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit_22, listjifen, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                String jifen=listjifen.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_name,jifen);
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                popJifen.dismiss();
                // Converts the chosen integral to money. With amountCardinalNumber 1 and
                // integralCardinalNumber 100, choosing "200" gives 1 * 200 / 100 = 2.0. That
                // amount is sent with checkPointsBalances false, unlike the switch, which sends
                // true.
                double jifen=Double.parseDouble(listjifen.get(i));
                double jifenMoney=deductInfo.amountCardinalNumber*jifen/deductInfo.integralCardinalNumber;
                updateDinghuoShopCartDeductAmount(jifenMoney,false);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }
        });
        listView.setAdapter(adapterJifen);
        // A width of 90 dp and a height that wraps the content, with a transparent background. The
        // popup is shown under the tapped view from onClick.
        popJifen = api.createPopupWindow(listView, api.dp2px( 90), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true,true);
    }

    /**
     * First link of the load chain. It asks the server to auto-apply coupons, then fetches the
     * usable coupon list, then loads the cart.
     */
    private void orderYouhuiquan() {
        showLoad();
        apii.autoUsingCouponForDinghuo(activity, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse, Map<String, String> header) {
                apii.couponListForDinghuo(activity, new XResponseListener2<Response_couponList_dinghuo>() {
                    @Override
                    public void succeed(Response_couponList_dinghuo response, Map<String, String> header) {
                        // The coupon row is hidden when the list is null or empty. Otherwise it
                        // shows the count, for example "3张可用" for three coupons.
                        List<Bean_Data_coupon_dinghuo> content = response.data;
                        if (content == null || content.size() == 0) {
                            setVisibility(R.id.layout_youhuiquan, View.GONE);
                        } else {
                            setVisibility(R.id.layout_youhuiquan, View.VISIBLE);
                            setTextView(R.id.tv_yhq_count, content.size() + "张可用");
                        }
                        // The cart loads only after both coupon calls succeed. A failure in either
                        // shows a toast and leaves the screen without cart data.
                        querenShopcart();
                    }

                    @Override
                    public void failed(String errorCode, String errorMessage) {
                        hideLoad();
                        toast(errorMessage);
                    }
                });
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                hideLoad();
                toast(errorMessage);
            }
        });

    }

    /**
     * Shows a modal that lists each out-of-stock item, numbered from 1, for example
     * "1.<itemName>". The submission stops there.
     */
    private void showkucunAlertDialog(List<Bean_OutOfStocks_gwc_alert> outOfStocks) {

        List<String> list_no_kucun=new ArrayList<>();
        for (int i=0;i<outOfStocks.size();i++){
            list_no_kucun.add((i+1)+"."+outOfStocks.get(i).itemName);
        }

        View inflate = api.getView(activity, R.layout.c_pop_no_kucun_msg_text_list);
        // Both buttons go to this activity's onClick, which dismisses kucunDialog, so the dialog
        // must be stored in that field before it can be closed.
        inflate.findViewById(R.id.iv_kucun_aler_close).setOnClickListener(this);
        inflate.findViewById(R.id.bt_kucun_aler_ok).setOnClickListener(this);

        TextView tv_kucun_aler=(TextView)inflate.findViewById(R.id.tv_kucun_aler);
        tv_kucun_aler.setText("以下商品已超出库存数，暂时无法提交订单:");

        XFixHeightListView listview=(XFixHeightListView)inflate.findViewById(R.id.listview_msg);
        listview.setDividerHeight(0);
        X1Adapter_ListView adapter_listView = new X1Adapter_ListView(R.layout.d_listview_item_no_kucuni, list_no_kucun, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                x1BaseViewHolder.setTextView(R.id.tv_name,list_no_kucun.get(i));
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
            }
        });

        listview.setAdapter(adapter_listView);

        kucunDialog = api.createAlertDialog(activity,inflate);
        kucunDialog.show();
    }

    /**
     * Creates the two reusable confirm dialogs. submitDialog0 asks again when the amount to pay is
     * exactly zero, and submitDialog is used for any other amount. Both lead to newOrder on the
     * positive button.
     */
    private void initAlertDialog() {
        submitDialog = api.createAlertDialog(activity, "是否确认提交当前订单?", "确认", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // Only the positive button places the order. Any other button just closes the
                    // dialog.
                    case DialogInterface.BUTTON_POSITIVE:
                        submitDialog.dismiss();
                        newOrder();
                        break;
                    default: // 关闭提示框
                        submitDialog.dismiss();
                        break;
                }
            }
        });

        submitDialog0 = api.createAlertDialog(activity, "本次订单支付金额为0,是否确认提交当前订单?", "确认", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        submitDialog0.dismiss();
                        newOrder();
                        break;
                    default: // 关闭提示框
                        submitDialog0.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Asked when a promotion still needs more spending. The positive button, labelled "去凑单", opens
     * the goods list with the same tag string used by layout_order_quchoudan. The other button
     * continues with submitOrder, which skips this promotion check.
     */
    private void submitshowChoudanDialog(String msg) {
        submitDialog_choudan = api.createAlertDialog(activity, msg, "去凑单", "提交订单", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE: // 去凑单
                        submitDialog_choudan.dismiss();
                        startActivityWithAnim(GoodsLists_DingHuoTuiHuoActivity.class,false,"TAG_Add_New_DingHuo_Order");
                        break;
                    default: // 直接提交订单
                        submitDialog_choudan.dismiss();
                        submitOrder();
                        break;
                }
            }
        });
        submitDialog_choudan.show();
    }

    /**
     * Creates the order from the current cart. On success it clears the saved address key by
     * storing "", opens DingHuoOrderListActivity and broadcasts the order-list refresh action. On
     * failure it shows a toast and the user stays here.
     */
    private void newOrder() {
        showLoad();
        apii.newOrderForDinghuo(activity, new XResponseListener2<Response_newOrderForDinghuo>() {
            @Override
            public void succeed(Response_newOrderForDinghuo response, Map<String, String> header) {
                hideLoad();
                XSharePreferencesUtils.saveString("SP_DinghuoSelectAddressInfo","");//清空修改的地址列表信息
                startActivityWithAnim(DingHuoOrderListActivity.class,true);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_dinghuoOrder_list);
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                hideLoad();
                toast(errorMessage);
            }
        });
    }

    /**
     * Reloads the cart detail and redraws. handlerQuerenShopcart runs before updateAccountInfo
     * because updateAccountInfoUI reads deliveryModeName and isSplitDelivery, which the handler
     * sets.
     */
    private void querenShopcart() {
        showLoad();
        apii.getShoppingCartDetailForDinghuo(activity, 1,false, new XResponseListener2<Response_getShoppingcartDetailForDinghuo>() {
            @Override
            public void succeed(Response_getShoppingcartDetailForDinghuo response, Map<String, String> header) {
                hideLoad();
                // Stored before rendering because every render method reads the field instead of
                // taking a parameter.
                currentGWCData = response.data;

                handlerQuerenShopcart();
                updateAccountInfo();
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                hideLoad();
                toast(errorMessage);
            }
        });
    }

    /**
     * Redraws every cart-driven section from currentGWCData: attributes, totals, delivery, remark,
     * address, invoice, promotions, gift and trade-up lists, and the integral deduction steps.
     */
    private void handlerQuerenShopcart() {

        //订单配送方式
        expectedDate=null;
        expectDeliveryDate=null;
        deliveryMode="shsm";
        deliveryModeName="配送";
        needPay=0;
        isB2bFreight=0;
        expressFeeCalculateType=0;

        if (currentGWCData!=null){

            //订单属性
            if (currentGWCData.attrs!=null && currentGWCData.attrs.size()>0){
                // The attribute list is replaced only when the cart has at least one attribute. A
                // null or empty attrs leaves the previous rows in place.
                list_orderAttr.clear();
                list_orderAttr.addAll(currentGWCData.attrs);
                adapter_orderAttr.notifyDataSetChanged();
            }

            //是否计算运费    0不计算运费   1计算
            isB2bFreight=currentGWCData.isB2bFreight;
            expressFeeCalculateType=currentGWCData.expressFeeCalculateType;


            //公司支付信息
            Bean_CartCompanyInfo_dinghuo cartCompanyInfo = currentGWCData.cartCompanyInfo;
            if (cartCompanyInfo!=null){
                needPay=cartCompanyInfo.needPay;
            }

            // Used in three places: the footer total, the zero-amount check in submitOrder, and
            // the amount passed to the payment page.
            totalPayMoney=currentGWCData.amountActuallyPaid;

            setTextView(R.id.tv_zhong,XNumberUtils.formatDoubleX(currentGWCData.totalSelectQuantity));
            setTextView(R.id.tv_youhuiquan,"-¥ "+XNumberUtils.formatDoubleXX(currentGWCData.couponAmount));//优惠券金额

            if (isShowGoodItemPrice){
                setTextView(R.id.tv_totalMoney,XNumberUtils.formatDoubleXX(2,currentGWCData.itemsAmountActuallyPaid));//省去优惠券金额合计
                setTextView(R.id.tv_yunfei,XNumberUtils.formatDoubleXX(2,currentGWCData.expressFee));//运费
                tv_price.setText(XNumberUtils.formatDoubleXX(2,totalPayMoney));//合计
            }else {
                setTextView(R.id.tv_totalMoney,"***");//省去优惠券金额合计
                setTextView(R.id.tv_yunfei,"***");//运费
                tv_price.setText("***");//合计
            }

            // The freight row shows only when isB2bFreight is 1. Any other value hides it.
            if (isB2bFreight==1){
                setVisibility(R.id.layout_yunfei,View.VISIBLE);//运费
            }else {
                setVisibility(R.id.layout_yunfei,View.GONE);//运费
            }


            //订单配送方式
            if (currentGWCData.deliveryTypeInfo!=null){
                // Each date is cut to its first ten characters when it is longer. Null values or
                // values of ten characters or fewer are kept as they are.
                expectedDate=currentGWCData.deliveryTypeInfo.expectedDate!=null && currentGWCData.deliveryTypeInfo.expectedDate.length()>10 ? currentGWCData.deliveryTypeInfo.expectedDate.substring(0,10) :currentGWCData.deliveryTypeInfo.expectedDate;
                expectDeliveryDate=currentGWCData.deliveryTypeInfo.expectDeliveryDate!=null && currentGWCData.deliveryTypeInfo.expectDeliveryDate.length()>10 ? currentGWCData.deliveryTypeInfo.expectDeliveryDate.substring(0,10) :currentGWCData.deliveryTypeInfo.expectDeliveryDate;
                deliveryMode=currentGWCData.deliveryTypeInfo.deliveryType;
                deliveryModeName=currentGWCData.deliveryTypeInfo.deliveryTypeName;
                isSplitDelivery=currentGWCData.deliveryTypeInfo.isSplitDelivery;
                expectLogisticsProviderName=currentGWCData.deliveryTypeInfo.expectLogisticsProviderName;
                expectLogisticsProviderCode=currentGWCData.deliveryTypeInfo.expectLogisticsProviderCode;
            }

            // The date row and the delivery-mode row appear only when both deliveryModeName and
            // expectedDate are non-empty. If either is missing, both rows are hidden.
            if (TextUtils.isEmpty(deliveryModeName) || TextUtils.isEmpty(expectedDate)){
                setVisibility(R.id.layout_date,View.GONE);
                setVisibility(R.id.layout_delivery_mode,View.GONE);//配送方式
            }else {
                setVisibility(R.id.layout_date,View.VISIBLE);
                setVisibility(R.id.layout_delivery_mode,View.VISIBLE);//配送方式
                setTextView(R.id.tv_date,expectedDate);
                setTextView(R.id.tv_delivery_mode,deliveryModeName);

                refreshDeliveryMode();
            }


            //订单备注
            setTextView(R.id.tv_remark,currentGWCData.remark);


            //订单地址
            address=currentGWCData.address;
            // A null address leaves whatever the address rows showed before. An empty
            // receiveNetName shows "无".
            if (address!=null){
                setTextView(R.id.tv_consignee,address.name);
                setTextView(R.id.tv_consiPhone,address.phone);
                setTextView(R.id.tv_conAddress,address.address);

                setTextView(R.id.tv_receiveNetName,TextUtils.isEmpty(address.receiveNetName)?"无":address.receiveNetName);
            }


            //开票信息
            cartInvoiceHeader=currentGWCData.cartInvoiceHeader;
            // Invoicing shows only when isOpenInvoice is 1. Otherwise invoiceHeaderId is cleared so
            // that no old header is carried into payment.
            if (cartInvoiceHeader!=null && cartInvoiceHeader.isOpenInvoice==1){//1是开启开票
                setVisibility(R.id.layout_kaipiao,View.VISIBLE);
                // With an empty invoiceId the row reads "暂不开票", and invoiceHeaderId becomes that
                // empty id.
                setTextView(R.id.tv_kaipiao,TextUtils.isEmpty(cartInvoiceHeader.invoiceId)?"暂不开票":cartInvoiceHeader.invoiceName);
                invoiceHeaderId=cartInvoiceHeader.invoiceId;
            }else {
                setVisibility(R.id.layout_kaipiao,View.GONE);
                invoiceHeaderId=null;
            }


            //订单促销优惠
            showOrderPromotion();

            //订单满赠品信息
            showOrderGiftList();

            showOrderHGList();


            //积分抵现
            double totalOrderPay=currentGWCData.itemsAmountActuallyPaid-currentGWCData.couponAmount+currentGWCData.expressFee-orderYouhuiMoney;
            // Both the step list and the maximum are cleared on every render. When status is not
            // "Y" or deductInfo is null, no steps from an older cart remain in the popup.
            listjifen.clear();
            jifenDikouMoney=0;
            deductInfo=currentGWCData.deductInfo;
            if (deductInfo!=null){

                String status=deductInfo.status;
                if ("Y".equalsIgnoreCase(status)){//显示积分抵扣金额
                    setVisibility(R.id.ll_integral,View.VISIBLE);

                    // The amount row follows the switch's current state. The switch itself is
                    // never changed here.
                    if (sw_integral.isChecked()){
                        setVisibility(R.id.layout_jifen_dikou,View.VISIBLE);
                    }else {
                        setVisibility(R.id.layout_jifen_dikou,View.GONE);
                    }

                    // The number of whole steps the balance covers. An integral of 250 with
                    // integralCardinalNumber 100 gives floor(2.5) = 2. With amountCardinalNumber 1
                    // that is a maximum of 2.0.
                    int maxJifenBeishu=(int)Math.floor(deductInfo.integral/deductInfo.integralCardinalNumber);//当前积分最大倍数
                    double maxDikouJine=maxJifenBeishu*deductInfo.amountCardinalNumber;//当前积分最大倍数对应的抵扣金额
                    L.sdk("---maxJifenBeishu="+maxJifenBeishu+",maxDikouJine="+maxDikouJine);

                    if (maxJifenBeishu>0){//倍数大于0

                        // With limitDeduct 1 the deduction is capped at limitDeductRate percent of
                        // the payable base. For a base of 15 and a rate of 10, orderKeDikou is
                        // 1.5, which is 150 integral, which is floor(1.5) = 1 step, and the amount
                        // is recomputed as 1.0.
                        if (deductInfo.limitDeduct==1){//有限制积分抵现

                            setVisibility(R.id.iv_jifen_info,View.VISIBLE);

                            double orderKeDikou=totalOrderPay*deductInfo.limitDeductRate/100;
                            double ordeKeDikoujifen=orderKeDikou*deductInfo.integralCardinalNumber/deductInfo.amountCardinalNumber;
                            int keyongJifenBeishu=(int)Math.floor(ordeKeDikoujifen/deductInfo.integralCardinalNumber);//可用积分倍数
                            // Rounds the cap down to whole steps. It multiplies and then divides
                            // by integralCardinalNumber, so the amount becomes keyongJifenBeishu *
                            // amountCardinalNumber.
                            orderKeDikou=keyongJifenBeishu*deductInfo.integralCardinalNumber*deductInfo.amountCardinalNumber/deductInfo.integralCardinalNumber;
                            L.sdk("------orderKeDikou="+orderKeDikou+",ordeKeDikoujifen="+ordeKeDikoujifen+",keyongJifenBeishu="+keyongJifenBeishu);

                            // A cap of zero or below leaves jifenDikouMoney at 0 and the step list
                            // empty, so tapping tv_hasDeductjifen does nothing.
                            if (orderKeDikou>0){

                                // The smaller of the balance limit and the order limit wins. In
                                // the example above, the cap of 1.0 is below the maximum of 2.0,
                                // so one step, "100", is offered.
                                if (orderKeDikou>=maxDikouJine){

                                    jifenDikouMoney=maxDikouJine;

                                    // Offers every step from 1 up to the limit. With
                                    // integralCardinalNumber 100 and two steps, the entries are
                                    // "100" and "200".
                                    for (int ii=1;ii<=maxJifenBeishu;ii++) {
                                        listjifen.add((XNumberUtils.double2long(deductInfo.integralCardinalNumber*ii)) + "");
                                    }

                                }else {

                                    jifenDikouMoney=orderKeDikou;

                                    for (int ii=1;ii<=keyongJifenBeishu;ii++) {
                                        listjifen.add((XNumberUtils.double2long(deductInfo.integralCardinalNumber*ii)) + "");
                                    }
                                }
                            }

                        }else {//无限制
                            setVisibility(R.id.iv_jifen_info,View.GONE);

                            // Without a rate limit, only the payable base caps the amount. A base
                            // of 107 against a maximum of 2.0 offers every step the balance
                            // allows.
                            if (totalOrderPay>=maxDikouJine){

                                jifenDikouMoney=maxDikouJine;

                                for (int ii=1;ii<=maxJifenBeishu;ii++) {
                                    listjifen.add((XNumberUtils.double2long(deductInfo.integralCardinalNumber*ii)) + "");
                                }

                            }else {

                                // The base is smaller than the balance's value. For a base of 1.5
                                // with 100 integral per 1.0, that is 150 integral, which is 1
                                // step, so jifenDikouMoney becomes 1.0. A base under one step's
                                // value offers nothing.
                                double keyongJifen=totalOrderPay*deductInfo.integralCardinalNumber/deductInfo.amountCardinalNumber;
                                int keyongJifenBeishu=(int)Math.floor(keyongJifen/deductInfo.integralCardinalNumber);//可用积分倍数
                                if (keyongJifenBeishu>0){

                                    jifenDikouMoney=keyongJifenBeishu*deductInfo.integralCardinalNumber*deductInfo.amountCardinalNumber/deductInfo.integralCardinalNumber;

                                    for (int ii=1;ii<=keyongJifenBeishu;ii++) {
                                        listjifen.add((XNumberUtils.double2long(deductInfo.integralCardinalNumber*ii)) + "");
                                    }

                                }
                            }
                        }
                    }
                    // Refreshes the popup even when no steps were added, so an emptied list is
                    // also shown.
                    adapterJifen.notifyDataSetChanged();

                    L.sdk("---jifenDikouMoney="+jifenDikouMoney+",totalOrderPay="+totalOrderPay);


                    setTextView(R.id.tv_jifen,XNumberUtils.formatDoubleX(deductInfo.integral));
                    setTextView(R.id.tv_totalDeductMoney,XNumberUtils.formatDouble(2,deductInfo.availableDeductAmount));

                    setTextView(R.id.tv_hasDeductMoney,XNumberUtils.formatDoubleX(deductInfo.hasDeductAmount));//已抵扣
                    setTextView(R.id.tv_hasDeductjifen,XNumberUtils.formatDoubleX(deductInfo.hasDeductIntegral));//抵扣积分

                }else {
                    setVisibility(R.id.ll_integral,View.GONE);
                }

            }else {
                setVisibility(R.id.ll_integral,View.GONE);
            }
        }
    }
    /**
     * adapterJifen is created once in initJifenPop. The gift and trade-up adapters are rebuilt on
     * every render that has items.
     */
    X1Adapter_ListView adapterJifen,adapter_listview_giftGoods, adapter_listview_HGGoods;
    List<String> listjifen=new ArrayList<>();

    int expressFeeCalculateType;
    /**
     * Sets the date row label from the delivery name: "配送" gives "到货日期" and "自提" gives "提货日期". Any
     * other name leaves the label as it was.
     */
    private void refreshDeliveryMode() {

        if (!TextUtils.isEmpty(deliveryModeName)){
            if (deliveryModeName.equals("配送")){
                setTextView(R.id.tv_date_name,"到货日期");
            }else if (deliveryModeName.equals("自提")){
                setTextView(R.id.tv_date_name,"提货日期");
            }
        }

    }

    /**
     * Renders the promotion block from hasAvailablePromotion, cartPromotion and any stacked
     * promotions. It also decides orderYouhuiMoney.
     */
    private void showOrderPromotion() {

        // Reset first, so only the default-plan branch below can make the discount non-zero for
        // this render.
        orderYouhuiMoney=0d;
        setTextView(R.id.tv_orderYouhui, XNumberUtils.formatDouble(2,orderYouhuiMoney));//订单促销优惠
        if (currentGWCData!=null){

            //促销方案状态
            int hasAvailablePromotion=currentGWCData.hasAvailablePromotion;//当前此单否享有促销优惠
            int promotionSelectionStatus=currentGWCData.promotionSelectionStatus;//购物车下单时是否选择加入促销商
            Bean_CartPromotion_dinghuo cartPromotion=currentGWCData.cartPromotion;//购物车已参与促销

            // hasAvailablePromotion 0 hides the whole block. Any other value shows it and then
            // rebuilds its parts.
            if (hasAvailablePromotion==0){
                setVisibility(R.id.ll_plans,View.GONE);
            }else {
                setVisibility(R.id.ll_plans,View.VISIBLE);

                // Every optional part is hidden first. Each branch below then shows only what
                // applies, so parts from the previous cart do not linger.
                setVisibility(R.id.ll_preferential,View.VISIBLE);
                setVisibility(R.id.layout_giftList,View.GONE);
                setVisibility(R.id.ll_gift,View.GONE);
                setVisibility(R.id.ll_dj_gift,View.GONE);
                setVisibility(R.id.layout_hgList,View.GONE);
                setVisibility(R.id.layout_reduction,View.GONE);
                setVisibility(R.id.listview_giftGoods,View.GONE);
                setVisibility(R.id.listview_HGGoods,View.GONE);

                if (cartPromotion!=null){

                    setTextView(R.id.tv_preferentialDescribe,cartPromotion.planTitle);//参与的促销优惠方案名称

                    // planStatus 0 with a positive priceToAchieve shows the prompt for buying
                    // more. The tv_submit case checks the same condition before submitting.
                    if (cartPromotion.planStatus==0 && cartPromotion.priceToAchieve>0){
                        setVisibility(R.id.layout_order_quchoudan,View.VISIBLE);//去凑单
                        setTextView(R.id.tv_choudan_info,"再购"+cartPromotion.priceToAchieve+"元可享受促销优惠");
                    }else {
                        setVisibility(R.id.layout_order_quchoudan,View.GONE);//去凑单
                    }

                    String planType=cartPromotion.planType;//促销方案类型
                    String spType=cartPromotion.spType;//方案类型

                    // spType picks the branch. Any spType other than "orderGive" or
                    // "orderAddPrice" falls to the default discount, and only when planStatus is
                    // 1.
                    if ("orderGive".equalsIgnoreCase(spType)){//订单赠送

                        // Integral and coupon gifts write the same reduction row. When both apply,
                        // the coupon text is written last and is the one shown.
                        if (cartPromotion.hasGiveIntegral==1 && cartPromotion.planStatus ==1){//赠送积分
                            setVisibility(R.id.layout_reduction,View.VISIBLE);
                            setTextView(R.id.tv_orderplanType,"[赠]");
                            setTextView(R.id.tv_orderplan,"积分");
                            setTextView(R.id.tv_promotionPrice,XNumberUtils.formatDoubleX(currentGWCData.giveIntegral));//赠送的积分数
                        }

                        if (cartPromotion.hasGiveCoupon==1 && cartPromotion.planStatus ==1){//赠送优惠券
                            List<Bean_GiveCoupons_dinghuo> giveCoupons=currentGWCData.giveCoupons;
                            if (giveCoupons!=null && giveCoupons.size()!=0){
                                setVisibility(R.id.layout_reduction,View.VISIBLE);
                                setTextView(R.id.tv_orderplanType,"[赠]");
                                setTextView(R.id.tv_orderplan,"优惠券");
                                // Joins coupons as "name×count" separated by commas with no
                                // trailing comma. Two coupons A×1 and B×2 give "A×1,B×2".
                                StringBuffer buff = new StringBuffer();
                                for (int i = 0; i < giveCoupons.size(); i++) {
                                    Bean_GiveCoupons_dinghuo giveCoupon=giveCoupons.get(i);
                                    if (i==giveCoupons.size()-1){
                                        buff.append(giveCoupon.couponName+"×"+giveCoupon.giveCount);
                                    }else {
                                        buff.append(giveCoupon.couponName+"×"+giveCoupon.giveCount+",");
                                    }
                                }
                                setTextView(R.id.tv_promotionPrice,buff.toString());//赠送的优惠券数量
                            }
                        }

                        if (cartPromotion.hasGiveProduct==1 && cartPromotion.planStatus==1){//赠送商品（先判断按钮，在判断赠品）
                            // Product gifts show only when the server's buttonCtrl allows the gift
                            // button. The label depends on whether gifts have already been taken.
                            if (cartPromotion.buttonCtrl.displayGiftButton==1){
                                setVisibility(R.id.layout_giftList,View.VISIBLE);
                                setVisibility(R.id.ll_gift,View.VISIBLE);

                                List<Bean_DataLine_SearchGood2> giftProductSet = currentGWCData.giftProductSet;//已领取的满赠赠送商品
                                if (giftProductSet==null || giftProductSet.size()==0){
                                    setTextView(R.id.tv_goPromotion,"领赠品");
                                }else {
                                    setTextView(R.id.tv_goPromotion,"重领赠品");
                                }
                            }
                        }
                    }else if ("orderAddPrice".equalsIgnoreCase(spType)){//满加价购
                        if (cartPromotion.buttonCtrl.displayAdditionalButton==1){
                            setVisibility(R.id.layout_hgList,View.VISIBLE);

                            List<Bean_DataLine_SearchGood2> additionalItemProductSet = currentGWCData.additionalItemProductSet;//已选的换购商品
                            if (additionalItemProductSet==null || additionalItemProductSet.size()==0){
                                setTextView(R.id.tv_dj_goHG,"去换购");
                            }else {
                                setTextView(R.id.tv_dj_goHG,"重新换购");
                            }
                        }
                    }else if (cartPromotion.planStatus ==1){//默认订单优惠
                        setVisibility(R.id.layout_reduction,View.VISIBLE);
                        setTextView(R.id.tv_orderplanType,"[促]");
                        setTextView(R.id.tv_orderplan,"订单优惠");
                        setTextView(R.id.tv_promotionPrice,"-¥"+ XNumberUtils.formatDouble(2,currentGWCData.orderDiscountAmount));//订单优惠的金额
                        setTextView(R.id.tv_orderYouhui, XNumberUtils.formatDouble(2,this.orderYouhuiMoney=currentGWCData.orderDiscountAmount));//订单促销优惠
                    }

                    // Stacked promotions follow the same rules as the main plan. Gifts use the
                    // separate ll_dj_gift entry and tv_dj_goPromotion label, and trade-up shares
                    // the tv_dj_goHG label with the main plan. These checks do not require
                    // planStatus 1.
                    int hasSuperimposedPromotion=cartPromotion.hasSuperimposedPromotion;//当前促销是否叠加促销
                    if (hasSuperimposedPromotion==1){//叠加促销
                        L.sdk("------整单叠加促销");
                        List<Bean_SuperimposedPromotions_dinghuo> superimposedPromotions=cartPromotion.superimposedPromotions;//叠加的促销（满加价购：orderAddPrice；满赠：orderGive）
                        for (Bean_SuperimposedPromotions_dinghuo superimposedPromotion:superimposedPromotions){

                            if ("orderGive".equalsIgnoreCase(superimposedPromotion.spType)) {//叠加的是满赠促销
                                if (superimposedPromotion.hasGiveIntegral == 1) {//赠送积分
                                    setVisibility(R.id.layout_reduction, View.VISIBLE);
                                    setTextView(R.id.tv_orderplanType, "[赠]");
                                    setTextView(R.id.tv_orderplan, "积分");
                                    setTextView(R.id.tv_promotionPrice, XNumberUtils.formatDoubleX(currentGWCData.giveIntegral));//赠送的积分数
                                }

                                if (superimposedPromotion.hasGiveCoupon == 1) {//赠送优惠券
                                    List<Bean_GiveCoupons_dinghuo> giveCoupons = currentGWCData.giveCoupons;
                                    if (giveCoupons != null && giveCoupons.size() != 0) {
                                        setVisibility(R.id.layout_reduction, View.VISIBLE);
                                        setTextView(R.id.tv_orderplanType, "[赠]");
                                        setTextView(R.id.tv_orderplan, "优惠券");
                                        StringBuffer buff = new StringBuffer();
                                        for (int i = 0; i < giveCoupons.size(); i++) {
                                            Bean_GiveCoupons_dinghuo giveCoupon = giveCoupons.get(i);
                                            if (i == giveCoupons.size() - 1) {
                                                buff.append(giveCoupon.couponName + "×" + giveCoupon.giveCount);
                                            } else {
                                                buff.append(giveCoupon.couponName + "×" + giveCoupon.giveCount + ",");
                                            }
                                        }
                                        setTextView(R.id.tv_promotionPrice, buff.toString());//赠送的优惠券数量
                                    }
                                }

                                if (superimposedPromotion.hasGiveProduct == 1) {//赠送商品（先判断按钮，在判断赠品）
                                    L.sdk("-------赠送商品");
                                    if (cartPromotion.buttonCtrl.displayGiftButton == 1) {
                                        L.sdk("-------displayGiftButton=1");
                                        setVisibility(R.id.layout_giftList, View.VISIBLE);
                                        setVisibility(R.id.ll_dj_gift, View.VISIBLE);

                                        List<Bean_DataLine_SearchGood2> giftProductSet = currentGWCData.giftProductSet;//已领取的满赠赠送商品
                                        if (giftProductSet == null || giftProductSet.size() == 0) {
                                            setTextView(R.id.tv_dj_goPromotion, "领赠品");
                                        } else {
                                            setTextView(R.id.tv_dj_goPromotion, "重领赠品");
                                        }
                                    }
                                }
                            }else if ("orderAddPrice".equalsIgnoreCase(superimposedPromotion.spType)) {
                                if (cartPromotion.buttonCtrl.displayAdditionalButton == 1) {
                                    setVisibility(R.id.layout_hgList, View.VISIBLE);

                                    List<Bean_DataLine_SearchGood2> additionalItemProductSet = currentGWCData.additionalItemProductSet;//已选的换购商品
                                    if (additionalItemProductSet == null || additionalItemProductSet.size() == 0) {
                                        setTextView(R.id.tv_dj_goHG, "去换购");
                                    } else {
                                        setTextView(R.id.tv_dj_goHG, "重新换购");
                                    }
                                }
                            }
                        }
                    }
                }else {
                    // A promotion is available but none is joined, so only this label is shown.
                    setTextView(R.id.tv_preferentialDescribe,"不参与促销");//参与的促销优惠方案名称
                }
            }
        }
    }

    /**
     * Renders the trade-up items already chosen (additionalItemProductSet) with a fresh adapter on
     * each call.
     */
    private void showOrderHGList() {
        if (currentGWCData!=null){

            List<Bean_DataLine_SearchGood2> additionalItemProductSet = currentGWCData.additionalItemProductSet;//已选的换购商品
            // An empty list hides only the list view. The layout_hgList container keeps whatever
            // showOrderPromotion decided.
            if (additionalItemProductSet==null || additionalItemProductSet.size()==0){
                setVisibility(R.id.listview_HGGoods,View.GONE);
            }else {
                setVisibility(R.id.layout_hgList,View.VISIBLE);
                setVisibility(R.id.listview_HGGoods,View.VISIBLE);

                XFixHeightListView listview_HGGoods=getItemView(R.id.listview_HGGoods);
                listview_HGGoods.setDividerHeight(0);
                // The id array names ll_bmItems_show, and onItemClick acts only when that view is
                // the one clicked.
                adapter_listview_HGGoods = new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_giftitem, additionalItemProductSet, new int[]{R.id.ll_bmItems_show}, null, new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder viewHolderX, int position) {

                        Bean_DataLine_SearchGood2 hgItem = additionalItemProductSet.get(position);

                        // The last row hides its divider line.
                        if (position==additionalItemProductSet.size()-1){
                            viewHolderX.setVisibility(R.id.iv_divline,View.GONE);
                        }else {
                            viewHolderX.setVisibility(R.id.iv_divline,View.VISIBLE);
                        }

                        XGlideUtils.loadImage(activity,hgItem.headImage,viewHolderX.getImageView(R.id.iv_itemPhoto),R.mipmap.defualt_square,R.mipmap.defualt_square);
                        viewHolderX.setTextView(R.id.tv_productTypeName,"换购");
                        viewHolderX.setTextView(R.id.tv_giftname,hgItem.itemName+(TextUtils.isEmpty(hgItem.skuBarcode)?"" : "["+hgItem.skuBarcode+"]"));
                        viewHolderX.setTextView(R.id.tv_giftspec,hgItem.specName);
                        viewHolderX.setTextView(R.id.tv_inq,XNumberUtils.formatDoubleX(hgItem.invQty));
                        viewHolderX.setTextView(R.id.tv_giftcount,XNumberUtils.formatDoubleX(hgItem.quantity)+hgItem.unit);
                        viewHolderX.setVisibility(R.id.layout_ivy,View.GONE);


                        if (isShowGoodItemPrice){
                            // Trade-up rows price by dealUnitPrice, while gift and BOM rows use
                            // listUnitPrice.
                            viewHolderX.setTextView(R.id.tv_giftprice,XNumberUtils.formatDoubleX(hgItem.dealUnitPrice)+"/"+hgItem.unit);
                        }else {
                            viewHolderX.setTextView(R.id.tv_giftprice,"***");
                        }

                        viewHolderX.setVisibility(R.id.layout_itemPhoto_noCount,View.GONE);
                        viewHolderX.setVisibility(R.id.tv_kucun,View.GONE);
                        // Zero stock on a purchase-controlled item greys the row, shows the
                        // no-stock overlay and replaces the count with "0". Otherwise normal
                        // colours are restored, because rows are reused.
                        if (hgItem.invQty==0 && hgItem.isControlBuy==1){//库存为0  并且   是否控制购买：1是0否
                            viewHolderX.setVisibility(R.id.layout_itemPhoto_noCount,View.VISIBLE);
                            viewHolderX.getTextView(R.id.tv_giftname).setTextColor(Color.parseColor("#cccccc"));
                            viewHolderX.getTextView(R.id.tv_giftspec).setTextColor(Color.parseColor("#cccccc"));
                            viewHolderX.getTextView(R.id.tv_giftprice).setTextColor(Color.parseColor("#cccccc"));
                            viewHolderX.getTextView(R.id.tv_inq).setTextColor(Color.parseColor("#cccccc"));
                            viewHolderX.getTextView(R.id.tv_giftcount).setTextColor(Color.parseColor("#cccccc"));

                            viewHolderX.setVisibility(R.id.tv_kucun,View.GONE);

                            viewHolderX.setTextView(R.id.tv_giftcount,"0");
                        }else {
                            viewHolderX.getTextView(R.id.tv_giftname).setTextColor(Color.parseColor("#333333"));
                            viewHolderX.getTextView(R.id.tv_giftspec).setTextColor(Color.parseColor("#666666"));
                            viewHolderX.getTextView(R.id.tv_giftprice).setTextColor(Color.parseColor("#999999"));
                            viewHolderX.getTextView(R.id.tv_inq).setTextColor(Color.parseColor("#999999"));
                            viewHolderX.getTextView(R.id.tv_giftcount).setTextColor(Color.parseColor("#999999"));

                            // A shortage note appears when a controlled item must be taken in a
                            // fixed quantity that stock cannot cover. For example, a required 3
                            // with 1 left shows both numbers in the note.
                            if (hgItem.isControlBuy==1 && hgItem.giftMustQty>0 && hgItem.invQty<hgItem.giftMustQty){
                                viewHolderX.setVisibility(R.id.tv_kucun,View.VISIBLE);
                                viewHolderX.setTextView(R.id.tv_kucun,"(必选"+XNumberUtils.formatDoubleX(hgItem.giftMustQty)+"件,剩余库存"+XNumberUtils.formatDoubleX(hgItem.invQty)+")");
                            }
                        }

                        showGiftHGItemBomListview(hgItem, viewHolderX);

                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder viewHolderX, View view, int position) {
                        Bean_DataLine_SearchGood2 hgItem = additionalItemProductSet.get(position);
                        // Flips userIsShowBom on the item itself and redraws. The flag therefore
                        // lasts until the cart is reloaded and new items replace these.
                        if (view.getId()==R.id.ll_bmItems_show){//展示或收起
                            if (hgItem.userIsShowBom){
                                hgItem.userIsShowBom=false;//用户自己收起
                            }else {
                                hgItem.userIsShowBom=true;//用户自己展示
                            }
                            adapter_listview_HGGoods.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder viewHolderX, View view, int position) {}
                });

                listview_HGGoods.setAdapter(adapter_listview_HGGoods);
            }
        }
    }


    /**
     * Same rendering and expand rules as the trade-up list, applied to the gifts already taken
     * (giftProductSet) and labelled "赠品".
     */
    private void showOrderGiftList() {
        if (currentGWCData!=null){

            List<Bean_DataLine_SearchGood2> giftProductSet = currentGWCData.giftProductSet;//已领取的满赠赠送商品
            if (giftProductSet==null || giftProductSet.size()==0){
                setVisibility(R.id.listview_giftGoods,View.GONE);
            }else {
                setVisibility(R.id.layout_giftList,View.VISIBLE);
                setVisibility(R.id.listview_giftGoods,View.VISIBLE);

                XFixHeightListView listview_giftGoods=getItemView(R.id.listview_giftGoods);
                listview_giftGoods.setDividerHeight(0);
                adapter_listview_giftGoods = new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_giftitem, giftProductSet, new int[]{R.id.ll_bmItems_show}, null, new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder viewHolderX, int position) {

                        Bean_DataLine_SearchGood2 giftItem = giftProductSet.get(position);

                        if (position==giftProductSet.size()-1){
                            viewHolderX.setVisibility(R.id.iv_divline,View.GONE);
                        }else {
                            viewHolderX.setVisibility(R.id.iv_divline,View.VISIBLE);
                        }

                        XGlideUtils.loadImage(activity,giftItem.headImage,viewHolderX.getImageView(R.id.iv_itemPhoto),R.mipmap.defualt_square,R.mipmap.defualt_square);
                        viewHolderX.setTextView(R.id.tv_productTypeName,"赠品");
                        viewHolderX.setTextView(R.id.tv_giftname,giftItem.itemName+(TextUtils.isEmpty(giftItem.skuBarcode)?"" : "["+giftItem.skuBarcode+"]"));
                        viewHolderX.setTextView(R.id.tv_giftspec,giftItem.specName);
                        viewHolderX.setTextView(R.id.tv_inq,XNumberUtils.formatDoubleX(giftItem.invQty));
                        viewHolderX.setTextView(R.id.tv_giftcount,XNumberUtils.formatDoubleX(giftItem.quantity)+giftItem.unit);
                        viewHolderX.setVisibility(R.id.layout_ivy,View.GONE);


                        if (isShowGoodItemPrice){
                            viewHolderX.setTextView(R.id.tv_giftprice,XNumberUtils.formatDoubleX(giftItem.listUnitPrice)+"/"+giftItem.unit);
                        }else {
                            viewHolderX.setTextView(R.id.tv_giftprice,"***");
                        }

                        viewHolderX.setVisibility(R.id.layout_itemPhoto_noCount,View.GONE);
                        viewHolderX.setVisibility(R.id.tv_kucun,View.GONE);
                        if (giftItem.invQty==0 && giftItem.isControlBuy==1){//库存为0  并且   是否控制购买：1是0否
                            viewHolderX.setVisibility(R.id.layout_itemPhoto_noCount,View.VISIBLE);
                            viewHolderX.getTextView(R.id.tv_giftname).setTextColor(Color.parseColor("#cccccc"));
                            viewHolderX.getTextView(R.id.tv_giftspec).setTextColor(Color.parseColor("#cccccc"));
                            viewHolderX.getTextView(R.id.tv_giftprice).setTextColor(Color.parseColor("#cccccc"));
                            viewHolderX.getTextView(R.id.tv_inq).setTextColor(Color.parseColor("#cccccc"));
                            viewHolderX.getTextView(R.id.tv_giftcount).setTextColor(Color.parseColor("#cccccc"));

                            viewHolderX.setVisibility(R.id.tv_kucun,View.GONE);

                            viewHolderX.setTextView(R.id.tv_giftcount,"0");
                        }else {
                            viewHolderX.getTextView(R.id.tv_giftname).setTextColor(Color.parseColor("#333333"));
                            viewHolderX.getTextView(R.id.tv_giftspec).setTextColor(Color.parseColor("#666666"));
                            viewHolderX.getTextView(R.id.tv_giftprice).setTextColor(Color.parseColor("#999999"));
                            viewHolderX.getTextView(R.id.tv_inq).setTextColor(Color.parseColor("#999999"));
                            viewHolderX.getTextView(R.id.tv_giftcount).setTextColor(Color.parseColor("#999999"));

                            if (giftItem.isControlBuy==1 && giftItem.giftMustQty>0 && giftItem.invQty<giftItem.giftMustQty){
                                viewHolderX.setVisibility(R.id.tv_kucun,View.VISIBLE);
                                viewHolderX.setTextView(R.id.tv_kucun,"(必选"+XNumberUtils.formatDoubleX(giftItem.giftMustQty)+"件,剩余库存"+XNumberUtils.formatDoubleX(giftItem.invQty)+")");
                            }
                        }

                        showGiftHGItemBomListview(giftItem, viewHolderX);

                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder viewHolderX, View view, int position) {
                        Bean_DataLine_SearchGood2 giftItem = giftProductSet.get(position);
                        if (view.getId()==R.id.ll_bmItems_show){//展示或收起
                            if (giftItem.userIsShowBom){
                                giftItem.userIsShowBom=false;//用户自己收起
                            }else {
                                giftItem.userIsShowBom=true;//用户自己展示
                            }
                            adapter_listview_giftGoods.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder viewHolderX, View view, int position) {

                    }
                });

                listview_giftGoods.setAdapter(adapter_listview_giftGoods);
            }
        }
    }

    /**
     * Shows a sub-list of processing items under a gift or trade-up row. It is called from both
     * list adapters on every bind.
     */
    private void showGiftHGItemBomListview(Bean_DataLine_SearchGood2 gfitItem, X1BaseViewHolder x1BaseViewHolderSup) {

        int bomType=gfitItem.bomType;//加工项类型，2为加工项
        List<Bean_DataLine_SearchGood2> bomProductSet=gfitItem.bomProductSet;//加工项列表

        // The section shows only for bomType 2 with a non-empty bomProductSet. Otherwise the whole
        // ll_bmItems block is hidden.
        if (bomType!=2 || bomProductSet==null || bomProductSet.size()==0){
            x1BaseViewHolderSup.setVisibility(R.id.ll_bmItems, View.GONE);
        }else {
            x1BaseViewHolderSup.setVisibility(R.id.ll_bmItems, View.VISIBLE);

            // When expanded, a new nested adapter is created on each bind, and the label and icon
            // switch to "收起". When collapsed, the list is hidden and the label reads "展开".
            if (gfitItem.userIsShowBom){
                x1BaseViewHolderSup.setVisibility(R.id.list_bmItems, View.VISIBLE);
                x1BaseViewHolderSup.setTextView(R.id.tv_bmItems_show,"收起");
                x1BaseViewHolderSup.setImageView(R.id.iv_bmItems_show,R.mipmap.shouqi);

                XFixHeightListView list_bmItems = (XFixHeightListView)x1BaseViewHolderSup.getItemView(R.id.list_bmItems);
                list_bmItems.setDividerHeight(0);

                X1Adapter_ListView adapter_bmItems = new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_bomitem_gift, bomProductSet, null, new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder viewHolderX1, int position1) {

                        Bean_DataLine_SearchGood2 bomItem = bomProductSet.get(position1);

                        viewHolderX1.setTextView(R.id.tv_name,bomItem.itemName);//商品名称
                        viewHolderX1.setTextView(R.id.tv_specName,bomItem.specName);//商品规格
                        viewHolderX1.setTextView(R.id.tv_selectCount,XNumberUtils.formatDoubleX(bomItem.quantity)+bomItem.unit);//加工项的选择数量
                        XGlideUtils.loadImage(activity,bomItem.headImage,viewHolderX1.getImageView(R.id.iv_itemPhoto),R.mipmap.defualt_square,R.mipmap.defualt_square);

                        if (isShowGoodItemPrice){
                            viewHolderX1.setTextView(R.id.tv_price,XNumberUtils.formatDoubleX(bomItem.listUnitPrice)+"/"+bomItem.unit);//单价
                        }else {
                            viewHolderX1.setTextView(R.id.tv_price,"***");//单价
                        }


                        viewHolderX1.setVisibility(R.id.layout_itemPhoto_noCount,View.GONE);
                        viewHolderX1.setVisibility(R.id.tv_kucun,View.GONE);
                        // Same stock rules as the parent rows: zero stock on a controlled item
                        // greys the row and shows count "0". A required quantity above stock adds
                        // the shortage note.
                        if (bomItem.invQty==0 && bomItem.isControlBuy==1){//库存为0  并且   是否控制购买：1是0否
                            viewHolderX1.setVisibility(R.id.layout_itemPhoto_noCount,View.VISIBLE);
                            viewHolderX1.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#cccccc"));
                            viewHolderX1.getTextView(R.id.tv_specName).setTextColor(Color.parseColor("#cccccc"));
                            viewHolderX1.getTextView(R.id.tv_price).setTextColor(Color.parseColor("#cccccc"));
                            viewHolderX1.getTextView(R.id.tv_selectCount).setTextColor(Color.parseColor("#cccccc"));

                            viewHolderX1.setVisibility(R.id.tv_kucun,View.GONE);

                            viewHolderX1.setTextView(R.id.tv_selectCount,"0");
                        }else {
                            viewHolderX1.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
                            viewHolderX1.getTextView(R.id.tv_specName).setTextColor(Color.parseColor("#666666"));
                            viewHolderX1.getTextView(R.id.tv_price).setTextColor(Color.parseColor("#999999"));
                            viewHolderX1.getTextView(R.id.tv_selectCount).setTextColor(Color.parseColor("#999999"));

                            if (bomItem.isControlBuy==1 && bomItem.giftMustQty>0 && bomItem.invQty<bomItem.giftMustQty){
                                viewHolderX1.setVisibility(R.id.tv_kucun,View.VISIBLE);
                                viewHolderX1.setTextView(R.id.tv_kucun,"(必选"+XNumberUtils.formatDoubleX(bomItem.giftMustQty)+"件,剩余库存"+XNumberUtils.formatDoubleX(bomItem.invQty)+")");
                            }
                        }
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder viewHolderX1, View view, int position1) {

                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder viewHolderX1, View view, int position1) {

                    }
                });
                list_bmItems.setAdapter(adapter_bmItems);

            }else {
                x1BaseViewHolderSup.setVisibility(R.id.list_bmItems, View.GONE);
                x1BaseViewHolderSup.setTextView(R.id.tv_bmItems_show,"展开");
                x1BaseViewHolderSup.setImageView(R.id.iv_bmItems_show,R.mipmap.gengduo);
            }
        }

    }

    /**
     * Loads account-level settings after the cart is rendered. It stores the flags, refreshes the
     * rows that depend on them, and then fetches providers if needed.
     */
    private void updateAccountInfo() {
        showLoad();
        apii.dinghuoshangInfo_forGongHuoGuanLi(activity, new XResponseListener<Response_dinghuoshang>() {
            @Override
            public void succeed(Response_dinghuoshang response) {
                hideLoad();

                Bean_AccountInfo_dinghuoshang accountInfo = response.accountInfo;
                if (accountInfo!=null){
                    // When accountInfo is null, advTotal keeps its previous value, which starts at
                    // 0.
                    advTotal = accountInfo.advTotal;
                }
                deliveryInfos=response.deliveryInfo;
                isOpenSplitDelivery=response.isOpenSplitDelivery;
                isOpenLogistics=response.isOpenLogistics;
                isChooseDeliveryDate=response.isChooseDeliveryDate;
                enableExpectedDays=response.enableExpectedDays;

                updateAccountInfoUI();

                // Providers are fetched only when logistics is enabled, and only after the flag is
                // known.
                if (isOpenLogistics){
                    getLogisticsProvider();
                }
            }

            @Override
            public void failed(int errorCode, String errorMessage) {
                hideLoad();
                toast(errorMessage);
            }
        });
    }

    private void getLogisticsProvider() {
        showLoad();
        apii.getLogisticsProvider(activity, new XResponseListener2<Response_wuliushang>() {
            @Override
            public void succeed(Response_wuliushang response, Map<String, String> header) {
                hideLoad();
                // The stored list is replaced only when the response has providers. An empty
                // result keeps the earlier list.
                if (response.data.content!=null && response.data.content.size()>0){
                    list_logistics.clear();
                    list_logistics.addAll(response.data.content);
                }
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                hideLoad();
                toast(errorMessage);
            }
        });
    }

    /**
     * Shows the split-delivery, logistics and ship-date rows from the account flags combined with
     * the cart's delivery mode. The last two need deliveryModeName to be "配送".
     */
    private void updateAccountInfoUI() {

        if (isOpenSplitDelivery){//是否自动拆单
            setVisibility(R.id.layout_isSplitDelivery,View.VISIBLE);
            setTextView(R.id.tv_isSplitDelivery,isSplitDelivery?"是":"否");
        }else {
            setVisibility(R.id.layout_isSplitDelivery,View.GONE);
        }


        if ("配送".equals(deliveryModeName) && isOpenLogistics){//是否开启物流方式填写
            setVisibility(R.id.layout_logistics,View.VISIBLE);
            setTextView(R.id.tv_logistics,expectLogisticsProviderName);
        }else {
            setVisibility(R.id.layout_logistics,View.GONE);
        }


        if ("配送".equals(deliveryModeName) && isChooseDeliveryDate){//是否填写发货时间
            setVisibility(R.id.layout_deliveryDate,View.VISIBLE);

            // With no expectDeliveryDate, today's date is shown but not stored. The submit check
            // still blocks until the user picks a date in the dialog.
            setTextView(R.id.tv_deliveryDate,!TextUtils.isEmpty(expectDeliveryDate)?expectDeliveryDate:XDateUtils.getStringOfCurrent("yyyy-MM-dd"));
        }else {
            setVisibility(R.id.layout_deliveryDate,View.GONE);
        }
    }

    /**
     * Views whose clicks are handled in onClick. tv_submit and the popup and dialog buttons are
     * wired directly where they are created.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.layout_date,R.id.layout_isSplitDelivery,R.id.layout_logistics,R.id.layout_deliveryDate,R.id.layout_delivery_mode,R.id.layout_recordList,R.id.tv_edit,R.id.ll_gift,R.id.ll_dj_gift,R.id.ll_dj_hgGoods,R.id.tv_edit_address,R.id.layout_kaipiao,R.id.layout_remark,R.id.layout_youhuiquan,R.id.tv_hasDeductjifen,R.id.iv_jifen_info,R.id.layout_order_quchoudan};
    }

    /**
     * Opens a date picker starting today that blocks earlier days. The label argument decides
     * which field the picked date fills, and the choice is sent at once through submitDelivery.
     */
    private void showDateDialog(String date) {
        Calendar d = Calendar.getInstance();
        Date myDate = new Date();
        d.setTime(myDate);
        int year = d.get(Calendar.YEAR);
        int month = d.get(Calendar.MONTH);
        int day = d.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Builds a yyyy-MM-dd string. DatePicker months start at 0, so the month gets one
                // added, and values below 10 get a leading zero: month index 0 becomes "01".
                String str = "" + year + "-" + (month + 1 < 10 ? ("0" + (month + 1)) : (month + 1)) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
                // Only the exact label "发货时间" sets the ship date. Any other label, including
                // "到货日期", sets expectedDate.
                if (date.equals("发货时间")){
                    expectDeliveryDate=str;
                }else {
                    expectedDate=str;
                }

                submitDelivery();
            }
        }, year, month, day);
        // The minimum is the current moment, so today stays selectable but past days do not.
        datePickerDialog.getDatePicker().setMinDate(d.getTimeInMillis());
        datePickerDialog.show();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_kucun_aler_ok:
            case R.id.iv_kucun_aler_close:
                kucunDialog.dismiss();
                break;
            case R.id.iv_jifen_info:
                // The text shows the cart's limitDeductRate as a percentage. The icon is visible
                // only in the limited-deduction branch of handlerQuerenShopcart.
                jifenDialog=api.createAlertDialog_native(activity, "本单积分抵扣金额不得大于实付金额"+ XNumberUtils.formatDoubleX(currentGWCData.deductInfo.limitDeductRate) +"%", "确定", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        jifenDialog.dismiss();
                    }
                });
                jifenDialog.setTitle("积分抵扣说明");
                jifenDialog.show();
                break;
            case R.id.layout_date://到货时间
                // The arrival or pickup date can be changed only for "自提" or when
                // enableExpectedDays is on. Otherwise the tap is ignored.
                if ("自提".equals(deliveryModeName) || enableExpectedDays){
                    showDateDialog("到货日期");
                }
                break;
            case R.id.layout_deliveryDate://发货时间
                showDateDialog("发货时间");
                break;

            case R.id.layout_delivery_mode://点击切换配送方式
                if (deliveryInfos!=null && deliveryInfos.size()>0){
                    // Passes the delivery choices as JSON along with the current name. The result
                    // returns as RETURN_GOOD_REASON_CODE and only its deliveryType is used.
                    api.startActivityForResultSerializable(activity, ReturnGoodsReasonActivity.class,RETURN_GOOD_REASON_CODE, XJsonUtils.obj2String(deliveryInfos),deliveryModeName );
                }
                break;
            case R.id.layout_isSplitDelivery://是否自动拆单
                // Offers the two choices "是" and "否" as a JSON array and preselects the current
                // one. The result maps "是" to true.
                api.startActivityForResultSerializable(activity, AttrValueActivity.class,IS_SPLIT_DELIVERY_CODE, "请选择类型",(isSplitDelivery?"是":"否"),"[\"是\",\"否\"]");
                break;
            case R.id.layout_logistics://物流
                api.startActivityForResultSerializable(activity, WuliuShangTypeListActivity.class,WULIU_SHANG_CODE, "请选择类型",expectLogisticsProviderName,XJsonUtils.obj2String(list_logistics));
                break;
            case R.id.layout_kaipiao://开票信息选择
                // An existing invoice id opens the selector for result 668 with the current
                // invoiceHeaderId. Without one, the add page opens with no result expected.
                if (cartInvoiceHeader!=null && !TextUtils.isEmpty(cartInvoiceHeader.invoiceId)){
                    api.startActivityForResultSerializableWithAnim(activity, SubmitDingHuoKaiPiaoSelectActivity.class,668,android.R.anim.fade_in,android.R.anim.fade_out,invoiceHeaderId);
                }else {
                    api.startActivitySerializableWithAnim(activity, SubmitDingHuoKaiPiaoAddActivity.class, false,android.R.anim.fade_in,android.R.anim.fade_out);
                }
                break;
            case R.id.layout_recordList:
                startActivityWithAnim(UserSelectRecordList_DingHuoActivity.class,false,tag);
                break;
            case R.id.layout_remark://订单备注
                api.startActivityForResultSerializable(activity, RemarkActivity.class,7100,"TAG_Add_New_DingHuo_Order",getStringByTextView(R.id.tv_remark));
                break;
            case R.id.layout_youhuiquan://优惠券
                startActivityWithAnim(SelectDinghuoYHQActivity.class,false);
                break;
            // Before leaving, broadcasts refreshes for the goods list total and the cart so that
            // screens behind this one reload.
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL_changeAddress);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
                finish();
                break;
            case R.id.layout_order_quchoudan://去凑单
                startActivityWithAnim(GoodsLists_DingHuoTuiHuoActivity.class,false,"TAG_Add_New_DingHuo_Order");
                break;
            case R.id.tv_edit://编辑
                api.startActivitySerializableWithAnim(activity, ShopcartPlanSelectList_dinghuo_Activity.class,false,android.R.anim.fade_in,android.R.anim.fade_out, "确认订单");
                break;
            case R.id.tv_submit://提交订单
                // Checks run in order: logistics provider, ship date, required attributes, then
                // the promotion threshold. The first that fails shows a toast, or the threshold
                // dialog, and stops the submission.
                if ("配送".equals(deliveryModeName) && isOpenLogistics){//是否开启物流方式填写
                    if (TextUtils.isEmpty(expectLogisticsProviderName)){
                        toast("请把物流商填写完整");
                        return;
                    }
                }

                if ("配送".equals(deliveryModeName) && isChooseDeliveryDate){//是否填写发货时间
                    if (TextUtils.isEmpty(expectDeliveryDate)){
                        toast("请把发货时间填写完整");
                        return;
                    }
                }

                // An attribute counts as missing when isRequired is exactly 1 and its value is
                // null or empty. The loop stops at the first such attribute.
                boolean isRequiredAttrUnFill=false;
                for (Bean_gwc_attr attr:list_orderAttr){
                    int isRequired=attr.isRequired;
                    if (isRequired==1){//必填
                        if (TextUtils.isEmpty(attr.value)){
                            isRequiredAttrUnFill=true;
                            break;
                        }
                    }
                }
                if (isRequiredAttrUnFill){
                    toast("请把必填属性填写完整");
                    return;
                }

                if (currentGWCData!=null){
                    int hasAvailablePromotion=currentGWCData.hasAvailablePromotion;
                    if (hasAvailablePromotion!=0){
                        Bean_CartPromotion_dinghuo cartPromotion = currentGWCData.cartPromotion;
                        // The same threshold condition as the prompt row in showOrderPromotion.
                        // Choosing to submit anyway in that dialog goes straight to submitOrder.
                        if (cartPromotion!=null && cartPromotion.planStatus==0 && cartPromotion.priceToAchieve>0){
                            submitshowChoudanDialog("再购"+cartPromotion.priceToAchieve+"元可享受促销优惠,是否确认提交订单?");
                            return;
                        }
                    }
                }

                submitOrder();
                break;
            case R.id.ll_gift:
                // A per-level gift flag set to 1, either the stacked one or the plain one, opens
                // the dedicated per-level gift list. Both targets receive the cart and whether
                // isGiftEachLevel is non-zero.
                if (currentGWCData.cartPromotion.isGiftEachLevel4Superimposed==1 || currentGWCData.cartPromotion.isGiftEachLevel==1){//每级都赠送时跳转单独的赠品列表
                    startActivityWithAnim(SelectDiejiaP007P008ForDinghuoActivity.class,false,"整单赠品",currentGWCData,currentGWCData.cartPromotion.isGiftEachLevel==0?false:true);
                }else {
                    startActivityWithAnim(SelectShopCartGiftOrHGListForDinghuoActivity.class,false,"整单赠品",currentGWCData,currentGWCData.cartPromotion.isGiftEachLevel==0?false:true);
                }
                break;
            case R.id.ll_dj_gift:
                // The stacked gift entry passes whether isGiftEachLevel4Superimposed is non-zero
                // instead of the plain flag.
                startActivityWithAnim(SelectShopCartGiftOrHGListForDinghuoActivity.class,false,"整单赠品",currentGWCData,currentGWCData.cartPromotion.isGiftEachLevel4Superimposed==0?false:true);
                break;
            case R.id.ll_dj_hgGoods:
                startActivityWithAnim(SelectShopCartGiftOrHGListForDinghuoActivity.class,false,"整单换购",currentGWCData);
                break;
            case R.id.tv_edit_address:
                // Result 501 carries the chosen address. isB2bFreight is passed to the address
                // list.
                api.startActivityForResultSerializable(activity, BaojiaAddressListActivity.class,501,isB2bFreight);
                break;
            case R.id.tv_hasDeductjifen://抵扣积分
                // With no deduction steps, for example when the limit rounds to zero, the popup is
                // not shown.
                if (listjifen.size()==0){
                    return;
                }
                popJifen.showAsDropDown(v);
                break;
            case R.id.tv_pop_cancel:
                pop_remark.dismiss();
                break;
            case R.id.tv_pop_ok:
                api.hideSoftInput(activity,v);
                pop_remark.dismiss();
                // The trimmed popup text becomes the value of the tapped attribute and is then
                // sent to the server.
                currentSelectitem.value = et_pop_remark.getText().toString().trim();
                updateOrderAttr();
                break;
        }
    }

    /**
     * Final server-side check before placing the order. Out-of-stock items stop it with a list.
     * Otherwise needPay chooses between the payment page and a confirm dialog.
     */
    private void submitOrder() {
        showLoad();
        apii.getDinghuoSubmitAlertInfo(activity, new XResponseListener2<Response_getDinghuoSubmitAlertInfo>() {
            @Override
            public void succeed(Response_getDinghuoSubmitAlertInfo response, Map<String, String> header) {
                hideLoad();
                Bean_Data_dinghuo_submit_alert data = response.data;
                // A null data object ends here after the loader hides, with no message and no next
                // step.
                if (data!=null){
                    List<Bean_OutOfStocks_gwc_alert> outOfStocks = data.outOfStocks;
                    if (outOfStocks==null || outOfStocks.size()==0){//没有库存问题
                        if (needPay==1){
                            // The payment page gets the tag, total, advance balance, remark text
                            // and invoice id, and takes over order placement from here.
                            startActivityWithAnim(PayTypeListDingHuoActivity.class, false,tag,totalPayMoney,advTotal,getStringByTextView(R.id.tv_remark),invoiceHeaderId);
                        } else {
                            // An amount of exactly zero asks with the zero-amount wording. Any
                            // other amount uses the plain confirmation.
                            if (totalPayMoney == 0) {
                                submitDialog0.show();
                            } else {
                                submitDialog.show();
                            }
                        }
                    }else {
                        showkucunAlertDialog(outOfStocks);
                    }
                }
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                hideLoad();
                toast(errorMessage);
            }
        });
    }

    /**
     * Handles every picker result only when resultCode is RESULT_OK. Cancelled pickers change
     * nothing. Each branch saves to the server or updates local state, and then reloads the cart.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode==RESULT_OK){
            if (requestCode == 501) {//选择地址

                // A null address leaves everything unchanged. Otherwise the server update is
                // followed by a reload, which redraws the address rows.
                Bean_AddressInfo_GYS dinghuoSelectAddressInfo = (Bean_AddressInfo_GYS)data.getSerializableExtra("0");
                if (dinghuoSelectAddressInfo!=null){
                    showLoad();
                    apii.updateAddressForDinghuo(activity, dinghuoSelectAddressInfo.addressId, new XResponseListener2<BaseResponse_Page_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Page_Talvonia baseResponse, Map<String, String> header) {
                            querenShopcart();
                        }

                        @Override
                        public void failed(String errorCode, String errorMessage) {
                            hideLoad();
                            toast(errorMessage);
                        }
                    });
                }

            } else if (requestCode == 668) {//选择发票
                // Extra "0" is the chosen type and extra "1" is the chosen header item. The header
                // item is read only when the type is not 0.
                int selectFPType = data.getIntExtra("0", 0);
                Bean_DataLine_kaipiaoList selectFPItem = (Bean_DataLine_kaipiaoList) data.getSerializableExtra("1");
                // Type 0 means no invoice. It clears the local id and label, and the empty header
                // is saved for the cart as a picked one is, so a later cart load keeps it.
                if (selectFPType == 0) {
                    setTextView(R.id.tv_kaipiao, "暂不开票");
                    invoiceHeaderId=null;
                } else {
                    setTextView(R.id.tv_kaipiao, selectFPItem.name);
                    invoiceHeaderId=selectFPItem.id;
                }
                //保存所选的发票抬头
                showLoad();
                apii.updateInvoiceHeaderForDinghuo(activity, invoiceHeaderId, new XResponseListener2<BaseResponse_Page_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Page_Talvonia baseResponse, Map<String, String> header) {
                        querenShopcart();
                    }

                    @Override
                    public void failed(String errorCode, String errorMessage) {
                        hideLoad();
                        toast(errorMessage);
                    }
                });
            }else if (requestCode == 7100) {//订单备注
                // The returned remark is saved and then the cart is reloaded. tv_remark is filled
                // from the reloaded cart, not from this value.
                String remark=data.getStringExtra("0");

                showLoad();
                apii.updateOrderRemarkForDinghuo(activity, remark, new XResponseListener2<Response_updateOrderRemarkForDinghuo>() {
                    @Override
                    public void succeed(Response_updateOrderRemarkForDinghuo baseResponse, Map<String, String> header) {
                        querenShopcart();
                    }

                    @Override
                    public void failed(String errorCode, String errorMessage) {
                        hideLoad();
                        toast(errorMessage);
                    }
                });
            }else if (requestCode==RETURN_GOOD_REASON_CODE){//切换配送方式

                String jsonStr = data.getStringExtra("0");
                if(!TextUtils.isEmpty(jsonStr)){
                    Bean_dinghuo_delivery delivery = XJsonUtils.json2Obj(jsonStr, Bean_dinghuo_delivery.class);
                    // Only the delivery type changes locally. The name, the row labels and any
                    // dependent rows update after submitDelivery triggers a reload.
                    deliveryMode = delivery.deliveryType;

                    submitDelivery();
                }

            }else if (requestCode==IS_SPLIT_DELIVERY_CODE){//是否自动拆单
                String jsonStr = data.getStringExtra("0");
                if(!TextUtils.isEmpty(jsonStr)){
                    // Any value other than "是" counts as false.
                    isSplitDelivery = jsonStr.equals("是");

                    submitDelivery();
                }
            }else if (requestCode==WULIU_SHANG_CODE){//物流商选择
                String jsonStr = data.getStringExtra("0");
                if(!TextUtils.isEmpty(jsonStr)){
                    Bean_wuliushang bean = XJsonUtils.json2Obj(jsonStr, Bean_wuliushang.class);
                    // Name and code are stored together, so submitDelivery always sends a matching
                    // pair.
                    expectLogisticsProviderName = bean.logisticsProviderName;
                    expectLogisticsProviderCode = bean.logisticsProviderCode;

                    submitDelivery();
                }
            }else if (requestCode == 200) {//订单属性选择
                String value = data.getStringExtra("0");

                // The picked value replaces the attribute value before it is sent.
                currentSelectitem.value = value;
                updateOrderAttr();
            }else if (requestCode == 300) {//导购选择
                String id = data.getStringExtra("id");
                String userName = data.getStringExtra("name");

                // The name extra becomes the attribute value sent by updateOrderAttr.
                currentSelectitem.value = userName;
                updateOrderAttr();
            }
        }
    }

    /**
     * Saves the tapped attribute's attrId and value, then reloads. The reload, not the local
     * change, redraws the row.
     */
    public void updateOrderAttr() {
        showLoad();
        apii.updateAttr(activity, currentSelectitem.attrId, currentSelectitem.value, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse, Map<String, String> header) {
                hideLoad();
                querenShopcart();
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                hideLoad();
                toast(errorMessage);
            }
        });
    }

    /***
     * 更改配送方式
     */
    private void submitDelivery() {
        showLoad();
        // Sends all seven delivery values at once, so changing one setting resends the current
        // values of the others.
        apii.changeDeliveryMode(activity,deliveryMode,expectedDate,isSplitDelivery,expectDeliveryDate,expectLogisticsProviderName,expectLogisticsProviderCode, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse, Map<String, String> header) {
                hideLoad();

                querenShopcart();
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                hideLoad();
                toast(errorMessage);
            }
        });
    }

    /***
     *
     * 更新积分抵扣金额
     */
    private void updateDinghuoShopCartDeductAmount(double money,boolean checkPointsBalances) {
        showLoad();
        // Saves the deduction amount and checkPointsBalances, then reloads. The reload recomputes
        // the allowed steps and shows the saved amounts.
        apii.updateDinghuoShopCartDeductAmount(activity,money,checkPointsBalances, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse, Map<String, String> header) {
                hideLoad();

                querenShopcart();
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                hideLoad();
                toast(errorMessage);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the receiver stops reloading once the screen is
        // gone.
        unregisterReceiver();
        super.onDestroy();
    }


// =======================================================收发广播

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent serializableExtra) {

            String action = serializableExtra.getAction();

            // Only the update_dinghuo_submit_2 action, the one registered in setView, triggers a
            // full cart reload.
            if (action.equals(App.BroadcastReceiver_Action_update_dinghuo_submit_2)){
                querenShopcart();
            }

        }
    };


    /***
     * 注册广播
     */
    public void registerBroadcastReceiver() {
        // Registered at the start of setView, so a broadcast can cause a reload even before the
        // first one finishes.
        api.registerBroadcastReceiver(myBroadcastReceiver,App.BroadcastReceiver_Action_update_dinghuo_submit_2);
    }

    /***
     * 注销广播
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
