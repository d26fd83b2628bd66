/*
 * Shows the payment screen for one transfer order and pays its amount with a chosen method.
 * setView reads the order detail from the intent extra "0", fills the read-only amount field and
 * loads the account balance. update fills list with "Deposit" payment types, and the adapter draws
 * it. Tapping WxPay or AliPay calls pay, which stores the returned gatheringId in gid and hands
 * off to a payment SDK. A success EventBus tag or the registered broadcast then posts message 0 to
 * the weak handler, which polls the result for gid. checkCount limits this to five queries per
 * tap.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_dinghuoshang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_dinghuoshang_OrdFunds;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoshang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_DataInfo_zjglPayResult;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_DataLine_dakuanOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_Data_pay2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_Data_paylist;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_PayTypes;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_appPayResult;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_DaKuanOrderDetail;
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

/**
 * 财务管理的充值界面
 */
public class ReChongZhi_for_ZJGLActivity extends XBaseRecyclerViewActivity {

    EditText et_chongzhi;
    TextView tv_ZHYuE;
    /**
     * Backs the adapter and is read by position in both click and bind; update clears and refills
     * it in place, so the adapter keeps the same reference.
     */
    List<Bean_PayTypes> list = new ArrayList<Bean_PayTypes>();

    /**
     * Kept whole because the offline-payment branch forwards it unchanged to the next screen; only
     * its DataLine is used for paying.
     */
    Response_DaKuanOrderDetail detailResponse;
    Bean_DataLine_dakuanOrderDetail dakuanOrderDetail;
    /**
     * Set on each row tap just before pay runs, which sends it with the payment request.
     */
    String currentPaySubcategory;

    @Override
    public void setView() {
        // Both listeners are registered before anything else and are undone in onDestroy.
        registerBroadcastReceiver();
        registerEventBus();

        // The caller must put a Response_DaKuanOrderDetail under key "0"; the next line
        // dereferences it with no null check.
        detailResponse = (Response_DaKuanOrderDetail) getIntent().getSerializableExtra(0 + "");
        dakuanOrderDetail = detailResponse.DataLine;

        setXTitleBar_CenterText("选择支付方式");
        View view_topbar = api.getView(activity, R.layout.c_topbar_zjgl_paylist);
        et_chongzhi = (EditText) view_topbar.findViewById(R.id.et_chongzhi);
        tv_ZHYuE = (TextView) view_topbar.findViewById(R.id.tv_ZHYuE);
        layout_topbar.addView(view_topbar);

        // The amount is fixed to the order's money, so the user cannot type a different sum.
        et_chongzhi.setEnabled(false);
        et_chongzhi.setText(XNumberUtils.formatDouble(2, dakuanOrderDetail.money));

        // The handler must exist before a payment callback arrives, since the EventBus and
        // broadcast handlers post to it without a null check.
        initHandler();
        getZHYuE();
    }

    /**
     * Fetches the dealer info and shows the moneyTotal of the OrdFunds entry named "账户金额",
     * prefixed with ¥; if accountInfo or OrdFunds is null, or no entry matches, the balance text
     * stays as it was.
     */
    private void getZHYuE() {
        showLoad();
        apii.dinghuoshangInfo_forGongHuoGuanLi(activity, new XResponseListener<Response_dinghuoshang>() {
            @Override
            public void succeed(Response_dinghuoshang response) {
                hideLoad();
                Bean_AccountInfo_dinghuoshang accountInfo = response.accountInfo;
                if (accountInfo == null) return;
                List<Bean_AccountInfo_dinghuoshang_OrdFunds> OrdFunds = accountInfo.OrdFunds;
                if (OrdFunds == null) return;
                for (Bean_AccountInfo_dinghuoshang_OrdFunds item : OrdFunds) {
                    // Only the first entry with exactly this name is used; the return stops the
                    // scan.
                    if (item.name.equals("账户金额")) {
                        tv_ZHYuE.setText("¥" + XNumberUtils.formatDouble(2, item.moneyTotal));
                        return;
                    }
                }
            }

            @Override
            public void failed(int code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    @Override
    public void update() {
        // Requests the payment types for the "Deposit" category; the refresh spinner is stopped on
        // both success and failure.
        apii.ZJGLPayList_forGongHuoGuanLi(activity, "Deposit", new XResponseListener2<Response_zjglPayList>() {
            @Override
            public void succeed(Response_zjglPayList response, Map<String, String> stringStringMap) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Clearing before adding keeps repeated refreshes from duplicating rows, while a
                // failed request leaves the previous list shown.
                list.clear();
                Bean_Data_paylist data = response.data;
                if (data != null) {
                    List<Bean_PayTypes> payTypes = data.payTypes;
                    if (payTypes != null)
                        for (Bean_PayTypes iiitem : payTypes) {
                            // UnionPay is dropped regardless of letter case, so it is never
                            // offered here.
                            if (!iiitem.payType.equalsIgnoreCase("UnionPay"))
                                list.add(iiitem);
                        }
                }
                // Runs even when data or payTypes is null, so an empty response shows an empty
                // list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String tip) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(tip);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zjgl_paylist, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                Bean_PayTypes item = list.get(i);
                String payType = item.payType;
                // checkCount is reset so each new payment attempt gets a fresh set of up to five
                // result queries.
                currentPaySubcategory = item.paySubcategory;
                checkCount = 0;

                // WxPay and AliPay both go through pay; UnderLinePay opens the offline screen with
                // the order detail; any other type does nothing on tap.
                if (payType.equalsIgnoreCase("WxPay")) {
                    pay(payType);
                } else if (payType.equalsIgnoreCase("AliPay")) {
                    pay(payType);
                } else if (payType.equalsIgnoreCase("UnderLinePay")) {
                    Class class_ = UnderLineRePayChongZhiSettingActivity.class;
                    startActivityWithAnim(class_, false, "支付", detailResponse);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int i) {
                Bean_PayTypes item = list.get(i);
                String payType = item.payType;
                String payTypeName = item.payTypeName;

                viewHolder.setTextView(R.id.tv_payName, payTypeName);

                // Types other than these three get no icon set by this method.
                if (payType.equalsIgnoreCase("WxPay")) {
                    viewHolder.setImageView(R.id.iv_payType, R.mipmap.weixinzhifu);
                } else if (payType.equalsIgnoreCase("AliPay")) {
                    viewHolder.setImageView(R.id.iv_payType, R.mipmap.zhifubaozhifu);
                } else if (payType.equalsIgnoreCase("UnderLinePay")) {
                    viewHolder.setImageView(R.id.iv_payType, R.mipmap.xianjinzhifu);
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /***充值***/
    public String gid;

    /**
     * Requests a payment for the order's fid and money, sending "billmoney" and the current
     * subcategory; the server's reply selects which SDK path runs.
     */
    private void pay(final String payType) {
        showLoad();
        apii.ZJGLPay_forGongHuoGuanLi2(activity, payType, "billmoney", currentPaySubcategory,
                dakuanOrderDetail.fid, dakuanOrderDetail.money,
                new XResponseListener2<Response_zjglPay2>() {
                    @Override
                    public void succeed(Response_zjglPay2 response, Map<String, String> stringStringMap) {
                        hideLoad();

                        Bean_Data_pay2 data = response.data;
                        if (data != null) {
                            // gid is stored before branching so later result queries use this
                            // payment's id.
                            gid = data.gatheringId;

                            if (payType.equalsIgnoreCase("WxPay")) {
                                Bean_appPayResult appPayResult = data.appPayResult;
                                // With no appPayResult the WeChat path stops here and no payment
                                // screen is opened.
                                if (appPayResult == null) return;
                                String appid = appPayResult.appid;
                                String noncestr = appPayResult.noncestr;
                                String packageValue = appPayResult.packageValue;
                                String partnerid = appPayResult.partnerid;
                                String prepayid = appPayResult.prepayid;
                                String sign = appPayResult.sign;
                                String timestamp = appPayResult.timestamp;
                                String stCode = appPayResult.stCode;

                                // An stCode of "WxAppPay" sends the whole appPayResult as JSON to
                                // XYinlianPayUtils; any other value uses the WeChat SDK with appid
                                // and the individual signed fields.
                                if ("WxAppPay".equalsIgnoreCase(stCode)) {
                                    String s = XJsonUtils.obj2String(appPayResult);
                                    L.sdk("---appPayResult=" + s);
                                    XYinlianPayUtils.payWX(activity, s);
                                } else {
                                    XWeiXinUtils.init(activity, appid);
                                    boolean b = XWeiXinUtils.pay(partnerid, prepayid, packageValue, noncestr, timestamp, sign, XDateUtils.getStringOfCurrent("yyyy-MM-dd HH:mm:ss"));
                                    // A false return from XWeiXinUtils.pay is reported with the
                                    // toast about a missing or outdated WeChat app.
                                    if (!b) toast("未安装微信app或微信版本太低不支持支付功能.");
                                }
                            } else if (payType.equalsIgnoreCase("AliPay")) {
                                String payContext = data.payContext;
                                Bean_appPayResult appPayResult = data.appPayResult;

                                // appPayResult may be null here; stCode then stays null and the
                                // else branch pays with payContext through XAlipayUtils.
                                String stCode = appPayResult == null ? null : appPayResult.stCode;
                                if ("AliAppPay".equalsIgnoreCase(stCode)) {
                                    String s = XJsonUtils.obj2String(appPayResult);
                                    L.sdk("---appPayResult=" + s);
                                    XYinlianPayUtils.payAliPayMiniPro(activity, s);
                                } else {
                                    XAlipayUtils.pay(activity, payContext);
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(String code, String tip) {
                        hideLoad();
                        toast(tip);
                    }
                });
    }

    /**
     * Counts result queries that did not report success; shared by both callbacks below.
     */
    int checkCount = 0;

    // 查询支付结果，未成功时每秒重查，最多5次
    private void initHandler() {
        // Only message 0 does work; it queries the result for the current gid.
        xWeakHandler = new XWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    showLoad();
                    apii.ZJGLPayResult_forGongHuoGuanLi(activity, gid, new XResponseListener<Response_zjglPayResult>() {
                        @Override
                        public void succeed(Response_zjglPayResult response) {
                            Bean_DataInfo_zjglPayResult DataInfo = response.DataInfo;
                            // Status "Y" opens the result screen with the paid amount; any other
                            // status counts as not yet paid.
                            if (DataInfo.status.equalsIgnoreCase("Y")) {
                                hideLoad();
                                startActivityWithAnim(ChongZhiResult_aliPay_Activity.class, true, dakuanOrderDetail.money);
                            } else {
                                checkCount++;
                                // Trace: checkCount goes 1, 2, 3, 4 with a retry after one second
                                // each time; on the fifth non-"Y" reply it reaches 5, so polling
                                // stops and "支付失败." is shown.
                                if (checkCount < 5 && xWeakHandler != null) {
                                    xWeakHandler.sendEmptyMessageDelayed(0, 1000);
                                } else {
                                    hideLoad();
                                    toast("支付失败.");
                                }
                            }
                        }

                        @Override
                        public void failed(int code, String tip) {
                            // A failed request counts the same as an unpaid status, but the final
                            // toast shows the server's tip instead.
                            checkCount++;
                            if (checkCount < 5 && xWeakHandler != null) {
                                xWeakHandler.sendEmptyMessageDelayed(0, 1000);
                            } else {
                                hideLoad();
                                toast(tip);
                            }
                        }
                    });
                }
                // Returning true marks every message as handled, including any what other than 0.
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both listeners are removed before super.onDestroy so no event reaches this screen after
        // teardown.
        unregisterEventBus();
        unregisterReceiver();
        super.onDestroy();
    }

    /*
 XAlipayPayResultSucceed
 XAlipayPayResultFailed
*/
    @Override
    public void onEventBusListener(XEvent_EventBus event) {
        // The success tag starts result polling; the failure tag only clears loading and toasts;
        // other tags get only the base handling.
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
     * Matches the action built from app name, version code and
     * App.BroadcastReceiver_Action_update_weixin_callback, then starts result polling.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_weixin_callback)) {
                xWeakHandler.sendEmptyMessage(0);
            }
        }
    };

    //注册
    public void registerBroadcastReceiver() {
        // The action string must be built the same way as the one checked in onReceive, or the
        // broadcast is never matched.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_weixin_callback);
    }

    //取消注册
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
