/*
 * Runs the recharge screen: it lists the server's deposit payment options, reads an amount, and
 * starts either an in-app WeChat/Alipay payment or an offline bank-transfer flow. A tapped list
 * row validates the amount, then doAddChongZhiOrder picks a path. For WxPay and AliPay,
 * addChongZhiOrder creates or reuses a recharge order and pay() fetches the SDK parameters;
 * UnderLinePay goes through checkDaKuanOrder. Payment completion arrives either as an event-bus
 * tag or as a broadcast, and both send message 0 to the handler, which polls the server by gid.
 * The fields orderId, chongZhiMoney, gid and checkCount carry state between these asynchronous
 * steps, so they must be set in that order.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_addDaKuanOrderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_checkDaKuanOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_dinghuoshang_OrdFunds;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_DataInfo_zjglPayResult;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_Data_pay2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_Data_paylist;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_PayTypes;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_appPayResult;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPay2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPayList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPayResult;

import hyl.xsdk.sdk.api.android.other_api.XWeiXinUtils;
import hyl.xsdk.sdk.api.android.other_api.alipay.XAlipayUtils;
import hyl.xsdk.sdk.api.android.other_api.eventbus.XEvent_EventBus;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.x_yinlianpay.XYinlianPayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChongZhi_for_ZJGLActivity extends XBaseRecyclerViewActivity {

    /**
     * Payment options shown in the list, refilled by update() without UnionPay entries. The
     * adapter reads it by position, so notifyDataSetChanged must follow every change.
     */
    List<Bean_PayTypes> list = new ArrayList<>();


    /**
     * Subcategory of the row last tapped, sent to the payment request in pay(). It is set before
     * the amount is validated, so a rejected tap still updates it.
     */
    String currentPaySubcategory;

    /**
     * Amount input from the inflated top bar. Its text is read only when a payment row is tapped.
     */
    EditText et_chongzhi;

    TextView tv_ZHYuE;


    /**
     * Account funds passed in by the starting intent under extra key "0". Its moneyTotal is shown
     * as the current balance, so the extra must be present before setView runs.
     */
    Bean_AccountInfo_dinghuoshang_OrdFunds item;
    /**
     * Registration happens here and is undone in onDestroy, so the receiver and event-bus listener
     * live for the whole screen. initHandler runs last, before any payment can be started and need
     * the handler.
     */
    @Override
    public void setView() {
        registerBroadcastReceiver();
        registerEventBus();

        item = (Bean_AccountInfo_dinghuoshang_OrdFunds) getIntent().getSerializableExtra("0");

        setXTitleBar_CenterText("选择支付方式");

        View topbar = api.getView(activity, R.layout.c_topbar_zjgl_paylist);
        et_chongzhi = topbar.findViewById(R.id.et_chongzhi);
        tv_ZHYuE = topbar.findViewById(R.id.tv_ZHYuE);

        layout_topbar.addView(topbar);

        // The balance is prefixed with ¥ and formatted through XNumberUtils.formatDoubleXX with 2.
        tv_ZHYuE.setText( "¥" + XNumberUtils.formatDoubleXX(2,item.moneyTotal));

        et_chongzhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only the empty/non-empty state matters here: typed text gets a larger size (21),
            // while an empty field drops to 15 and has its hint rebuilt.
            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();

                if (!TextUtils.isEmpty(s1)) {
                    et_chongzhi.setTextSize(21);
                } else {
                    // The hint is wrapped in an AbsoluteSizeSpan of 15 dip. That keeps its size
                    // fixed however the field's own text size changes.
                    et_chongzhi.setTextSize(15);
                    String hintText = "请输入充值金额";
                    SpannableString spannableString = new SpannableString(hintText);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
                    spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), 33);
                    et_chongzhi.setHint(new SpannedString(spannableString));
                }
            }
        });

        initHandler();
    }

    /**
     * Loads the deposit payment types. Both callbacks stop the swipe-refresh spinner, so a
     * pull-to-refresh always ends.
     */
    @Override
    public void update() {

        apii.ZJGLPayList_forGongHuoGuanLi(activity, "Deposit", new XResponseListener2<Response_zjglPayList>() {

            @Override
            public void succeed(Response_zjglPayList response, Map<String, String> head) {
                setSwipeRefreshLayoutIsRefreshing(false);

                // The old entries are cleared before parsing. A response with null data or null
                // payTypes therefore leaves an empty list instead of stale rows.
                list.clear();

                Bean_Data_paylist data = response.data;
                if (data != null) {
                    List<Bean_PayTypes> payTypes = data.payTypes;
                    if (payTypes != null) {
                        for (Bean_PayTypes iitem : payTypes) {
                            // UnionPay entries are skipped; every other type is kept in server
                            // order.
                            if (iitem.payType.equalsIgnoreCase("UnionPay")) {
                            } else {
                                list.add(iitem);
                            }
                        }
                    }
                }

                adapter.notifyDataSetChanged();


            }

            // On failure the list keeps its previous contents and only the server message is
            // shown.
            @Override
            public void failed(String code, String message) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(message);
            }
        });


    }


    /**
     * A height of 0 and a null color give the list no dividers.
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
     * The adapter shares the same list instance, so the clear-and-add in update() shows up once
     * the adapter is notified.
     */
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zjgl_paylist, null,
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        final Bean_PayTypes item = list.get(position);

                        String payType = item.payType;
                        String payTypeName = item.payTypeName;

                        holder.setTextView(R.id.tv_payName, payTypeName);

                        // Only WxPay, AliPay and UnderLinePay get an icon; other types keep
                        // whatever image the row layout supplies.
                        if (payType.equalsIgnoreCase("WxPay")) {
                            holder.setImageView(R.id.iv_payType, R.mipmap.weixinzhifu);
                        } else if (payType.equalsIgnoreCase("AliPay")) {
                            holder.setImageView(R.id.iv_payType, R.mipmap.zhifubaozhifu);
                        } else if (payType.equalsIgnoreCase("UnderLinePay")) {
                            holder.setImageView(R.id.iv_payType, R.mipmap.xianjinzhifu);
                        }
                    }

                    // Validates the amount for the tapped type and starts the order flow. Tap-time
                    // validation reads the latest input with no extra button.
                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                        final Bean_PayTypes item = list.get(position);

                        currentPaySubcategory = item.paySubcategory;

                        String payStr = et_chongzhi.getText().toString().trim();
                        // A blank field is rejected before parsing. Text that does not parse
                        // becomes 0 in str2double and is caught by the final else below.
                        if (TextUtils.isEmpty(payStr)) {
                            toast("请输入充值金额.");
                            return;
                        }
                        final double money = str2double(payStr);
                        // The amount is sorted into three bands. For example, 500 starts the order
                        // at once, 1500000 first asks for confirmation, and 0, negative values or
                        // unparseable text such as "abc" (parsed to 0) get the "must be greater
                        // than 0" toast.
                        if (money > 0 && money < 1000000) {
                            doAddChongZhiOrder(money, item.payType);
                        } else if (money >= 1000000) {
                            api.createAlertDialog(activity,
                                    "您本次充值金额为" + "¥" + XNumberUtils.formatDoubleXX(money) + "，请确认是否继续充值？",
                                    "确认", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            dialog.dismiss();
                                            doAddChongZhiOrder(money, item.payType);
                                            break;
                                        default:
                                            dialog.dismiss();
                                            break;
                                    }
                                }
                            }).show();
                        } else {
                            toast("充值金额需大于0.");
                        }

                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

                    }


                });
    }

    /**
     * Falls back to 0 when parsing throws, such as for "1.2.3", and logs the exception. Callers
     * treat 0 as invalid.
     */
    private double str2double(String money) {
        try {
            return Double.parseDouble(money);
        } catch (Exception e) {
            L.sdk(e);
        }
        return 0;
    }

    /**
     * Resets the poll counter for a new attempt and decides whether the existing order can be
     * reused. Payment types other than the three handled here do nothing.
     */
    private void doAddChongZhiOrder(double money, String payType) {
        checkCount = 0;

        // An order is reused only for the exact same amount. Paying 100 twice reuses orderId,
        // while switching to 200 clears it so addChongZhiOrder creates a new order. The first call
        // always clears it, because chongZhiMoney starts at 0 and valid amounts are positive.
        if (money != chongZhiMoney) {
            orderId = null;
            chongZhiMoney = money;
        }

        if (payType.equalsIgnoreCase("WxPay")) {
            addChongZhiOrder(payType);
        } else if (payType.equalsIgnoreCase("AliPay")) {
            addChongZhiOrder(payType);
        } else if (payType.equalsIgnoreCase("UnderLinePay")) {
            checkDaKuanOrder();
        }

    }

    /**
     * Asks the server whether an offline transfer with the same amount already exists today before
     * opening the transfer form. The amount is passed on under the "TAG_UnderLinePay_ChongZhi"
     * tag.
     */
    private void checkDaKuanOrder() {

        showLoad();
        apii.checkDaKuanOrder(activity, chongZhiMoney, new XResponseListener2<Response_checkDaKuanOrder>() {

            @Override
            public void succeed(Response_checkDaKuanOrder response, Map<String, String> head) {
                hideLoad();

                // A value of 1 means a duplicate, and the user must confirm before the form opens;
                // cancel stays on this screen. Any other value opens the form directly.
                if (response.data.isPaySameMoneyToday == 1) {
                    api.createAlertDialog(activity,
                            "您已存在一笔相同付款日期和金额的打款单，请确认是否需要再次充值？",
                            "确认", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    startActivityWithAnim(UnderLinePayChongZhiSettingActivity.class, false, "TAG_UnderLinePay_ChongZhi", chongZhiMoney);
                                    break;
                                default:
                                    dialog.dismiss();
                                    break;
                            }

                        }
                    }).show();
                } else {
                    startActivityWithAnim(UnderLinePayChongZhiSettingActivity.class, false, "TAG_UnderLinePay_ChongZhi", chongZhiMoney);
                }
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });

    }

    /**
     * An empty array registers no views for the base class click handling; all interaction goes
     * through list rows.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }


    /**
     * Server recharge order id, kept between attempts so retrying the same amount does not create
     * a second order. Null or empty means one must be created.
     */
    String orderId;

    /**
     * Amount of the current attempt. It is read by the order, payment, duplicate-check and
     * result-screen calls, and compared exactly with the next tapped amount.
     */
    double chongZhiMoney;

    /**
     * Creates a "recharge" order only when none is stored, then calls pay(). The loader shown here
     * is not hidden on success, because pay() keeps it up until its own response.
     */
    private void addChongZhiOrder(final String payType) {
        if (payType.equalsIgnoreCase("WxPay") || payType.equalsIgnoreCase("AliPay")) {
            if (TextUtils.isEmpty(orderId)) {
                showLoad();
                apii.addNewDaKuanOrder(activity, payType, null, null, null, null, chongZhiMoney, null, null, "recharge", null, new XResponseListener2<Response_addDaKuanOrderForDinghuo>() {
                    @Override
                    public void succeed(Response_addDaKuanOrderForDinghuo response, Map<String, String> head) {
                        // The order id must be stored before pay(), which sends it with the
                        // payment request.
                        orderId = response.orderId;

                        pay(payType);

                    }

                    @Override
                    public void failed(String code, String message) {
                        hideLoad();
                        toast(message);
                    }
                });
            } else {
                pay(payType);
            }
        }
    }

    /**
     * Requests SDK payment parameters for the stored order and amount, records the gathering id,
     * and hands the parameters to the matching SDK. The final result comes back later through the
     * event bus or the broadcast receiver.
     */
    private void pay(final String payType) {
        showLoad();

        apii.ZJGLPay_forGongHuoGuanLi2(activity, payType, "billmoney",
                currentPaySubcategory, orderId, chongZhiMoney, new XResponseListener2<Response_zjglPay2>() {
                    @Override
                    public void succeed(Response_zjglPay2 response, Map<String, String> head) {
                        hideLoad();
                        Bean_Data_pay2 data = response.data;
                        if (data != null) {
                            // gid is what the handler polls with, so it must be set before the SDK
                            // can report completion.
                            gid = data.gatheringId;

                            if (payType.equalsIgnoreCase("WxPay")) {
                                Bean_appPayResult appPayResult = data.appPayResult;
                                // Without appPayResult a WeChat payment cannot start, and the
                                // method returns with no message to the user.
                                if (appPayResult == null) {
                                    return;
                                }
                                String appid = appPayResult.appid;
                                String noncestr = appPayResult.noncestr;
                                String packageValue = appPayResult.packageValue;
                                String partnerid = appPayResult.partnerid;
                                String prepayid = appPayResult.prepayid;
                                String sign = appPayResult.sign;
                                String timestamp = appPayResult.timestamp;
                                String stCode = appPayResult.stCode;
                                // The stCode value picks the SDK path. "WxAppPay" sends the whole
                                // parameter object as JSON to XYinlianPayUtils.payWX; any other
                                // value calls the WeChat SDK directly with the individual fields.
                                if ("WxAppPay".equalsIgnoreCase(stCode)) {
                                    String obj2String = XJsonUtils.obj2String(appPayResult);
                                    L.sdk("---appPayResult=" + obj2String);
                                    XYinlianPayUtils.payWX(activity, obj2String);
                                } else {
                                    XWeiXinUtils.init(activity, appid);

                                    boolean result = XWeiXinUtils.pay(partnerid, prepayid, packageValue, noncestr, timestamp, sign,
                                            XDateUtils.getStringOfCurrent("yyyy-MM-dd HH:mm:ss"));
                                    // A false result is reported as WeChat missing or too old, and
                                    // no status polling is started.
                                    if (!result) {
                                        toast("未安装微信app或微信版本太低不支持支付功能.");
                                    }
                                }

                            } else if (payType.equalsIgnoreCase("AliPay")) {
                                Bean_appPayResult appPayResult = data.appPayResult;
                                // A null appPayResult is allowed for Alipay. A null stCode fails
                                // the "AliAppPay" match and falls through to the payContext
                                // branch.
                                String stCode = appPayResult != null ? appPayResult.stCode : null;
                                if ("AliAppPay".equalsIgnoreCase(stCode)) {
                                    String obj2String = XJsonUtils.obj2String(appPayResult);
                                    L.sdk("---appPayResult=" + obj2String);
                                    XYinlianPayUtils.payAliPayMiniPro(activity, obj2String);
                                } else {
                                    // In this branch the signed payContext string alone is handed
                                    // to XAlipayUtils.
                                    String payContext = data.payContext;
                                    XAlipayUtils.pay(activity, payContext);
                                }



                            }



                        }
                    }

                    @Override
                    public void failed(String code, String message) {
                        hideLoad();
                        toast(message);
                    }

                });


    }


    /**
     * Gathering id from the last payment response, sent to the payment-result query.
     */
    public String gid;
    /**
     * Message 0 runs one payment-status query. A pending status schedules another after 1000 ms
     * until checkCount reaches 5, so one payment attempt makes at most five queries: counts 1 to 4
     * retry, count 5 stops. The loader stays visible for the whole sequence.
     */
    private void initHandler() {
        xWeakHandler = new XWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    showLoad();
                    apii.ZJGLPayResult_forGongHuoGuanLi(activity, gid,
                            new XResponseListener<Response_zjglPayResult>() {

                                @Override
                                public void succeed(Response_zjglPayResult response) {
                                    Bean_DataInfo_zjglPayResult DataInfo = response.DataInfo;
                                    // "Y" means paid. The result screen opens with the amount and
                                    // this screen is passed true when it starts.
                                    if (DataInfo.status.equalsIgnoreCase("Y")) {
                                        hideLoad();
                                        startActivityWithAnim(ChongZhiResult_aliPay_Activity.class,true,chongZhiMoney);
                                    } else {
                                        checkCount++;
                                        if (checkCount < 5 && xWeakHandler != null) {
                                            xWeakHandler.sendEmptyMessageDelayed(0, 1000);
                                        } else {
                                            hideLoad();
                                            toast("支付失败.");
                                        }
                                    }

                                }

                                // A failed status request retries every second and counts toward
                                // the same five-check limit; the loader is hidden when it stops.
                                @Override
                                public void failed(int code, String message) {
                                    checkCount++;
                                    if (checkCount < 5 && xWeakHandler != null) {
                                        xWeakHandler.sendEmptyMessageDelayed(0, 1000);
                                    } else {
                                        hideLoad();
                                        toast(message);
                                    }
                                }
                            });
                }
                return true;
            }
        });
    }

    /**
     * The receiver and event bus are unregistered before the superclass teardown, so no payment
     * callback reaches this screen after it is destroyed.
     */
    @Override
    public void onDestroy() {
        unregisterEventBus();
        unregisterReceiver();
        super.onDestroy();
    }

    /**
     * Number of status queries made for the current attempt; reset only in doAddChongZhiOrder.
     */
    int checkCount = 0;

    /**
     * Alipay results arrive here as tagged events. Success starts status polling rather than
     * trusting the client result; failure only hides the loader and shows a message.
     */
    @Override
    public void onEventBusListener(XEvent_EventBus event) {
        super.onEventBusListener(event);
        String tag = event.tag;
        if (tag.equals("XAlipayPayResultSucceed")) {
            xWeakHandler.sendEmptyMessage(0);
        } else if (tag.equals("XAlipayPayResultFailed")) {
            hideLoad();
            toast("支付宝支付失败.");
        }
    }

    /**
     * Activity results are only logged; payment completion is detected through the event bus and
     * the broadcast instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.sdk("----requestCode=" + requestCode
                + ",resultCode=" + resultCode
        );

    }

    /**
     * Listens for the action built from app name, version code and
     * App.BroadcastReceiver_Action_update_weixin_callback; receiving it starts status polling the
     * same way an Alipay success event does.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is rebuilt from the same three parts used in registerBroadcastReceiver,
            // so the two strings must stay built the same way.
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_weixin_callback)) {
                xWeakHandler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Called from setView, so the receiver is active before any payment is started.
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver,
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_weixin_callback);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
