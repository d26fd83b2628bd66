/*
 * Lets the user pick how to pay for an order being placed, then submits the order and runs the
 * chosen payment. setView reads the amount, balance, remark and invoice id from the launching
 * intent. update loads the pay types without UnionPay and preselects the default. Picking a type
 * either clears the custom deduction accounts or loads them, and they are shown after the pay
 * types in the same list. The bottom button opens a confirm dialog whose positive choice creates
 * the order once and keeps orderId_pay, so later confirms only pay. External payment outcomes
 * arrive by broadcast or event bus and post handler message 0, which polls the result for gid.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.ChangePriceActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli.UnderLinePayChongZhiSettingActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_Data_newOrderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_newOrderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Response_getShoppingcartDetailForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_custom;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_zidingyizhanghu;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_DataInfo_zjglPayResult;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_Data_pay2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_Data_paylist;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_PayTypes;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_appPayResult;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPay2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPayList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPayResult;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.XWeiXinUtils;
import hyl.xsdk.sdk.api.android.other_api.alipay.XAlipayUtils;
import hyl.xsdk.sdk.api.android.other_api.eventbus.XEvent_EventBus;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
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
 * 支付方式列表（订货）
 */
public class PayTypeListDingHuoActivity extends XBaseRecyclerViewActivity {

    /**
     * 支付方式列表
     */
    List<Bean_PayTypes> list = new ArrayList<>();
    /**
     * 账户余额
     */
    double advTotal;
    /**
     * 授信金额
     */
    double creditTotal;
    /**
     * 账户是否冻结
     */
    boolean freeze;

    /**
     * 自定义账户
     */
    private List<Bean_AccountInfo_zidingyizhanghu> customAccountList = new ArrayList<Bean_AccountInfo_zidingyizhanghu>();

    /**
     * 本单可抵扣的总金额
     */
    double customMoney = 0;
    /**
     * 用户选择的自定义账户id
     */
    String accountId = "";
    /**
     * 购物车key
     */
    String shopCartKey = "";
    /**
     * 自定义账户抵扣金额
     */
    double useAmount;

    /**
     * 从上一页面传过来的数据
     */
    String tag;
    /**
     * Rounded to two decimals in setView so the title, the pay call and the result pages all use
     * the same value; the amount sent in pay is this minus customMoney.
     */
    double totalPayMoney;// 需要支付的总金额
    String remark;// 订货备注
    String invoiceHeaderId;// 发票id

    /**
     * 提交生成的订单id
     */
    String orderId_pay;
    /**
     * 提交生成的订单是否需要支付(1需要)
     */
    int needPay;

    /**
     * Set from gatheringId in the pay response; the handler's result poll sends it, so message 0
     * is only meaningful after pay has succeeded.
     */
    public String gid;// 由 支付接口ZJGLPay 获取到的gatheringId
    /**
     * Null until setPayTypeSelect runs; onClick will not show the confirm dialog while it is
     * empty, and the dialog and pay logic compare it with type strings such as PayLater and
     * UnderLinePay.
     */
    String currentPayType;// 当前选定的支付方式
    String currentPaySubcategory;// 支付小类
    /**
     * Index into list of the selected pay type; -1 means nothing is selected yet, which tells
     * setPayTypeSelect there is no previous row to unmark.
     */
    int lastPosition = -1; // 上一次被选中的position

    /**
     * Counts non-Y answers from the result poll and is reset on each bottom-button click. The
     * first answer makes it 1 and each retry adds one, so after the fifth non-Y answer (with four
     * one-second waits between) the poll gives up.
     */
    private int checkCount = 0; // 查询支付结果的次数


    /**
     * Matches the same action string that registerBroadcastReceiver builds from app name, version
     * code and the callback constant; a match posts message 0 so the handler starts polling the
     * payment result.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_weixin_callback)) {
                xWeakHandler.sendEmptyMessage(0);// 查询支付结果
            }
        }
    };

    /**
     * 支付确认dialog
     */
    AlertDialog zhifuDialog;


    /**
     * The receiver and event bus registered here are released in onDestroy. Intent extras use keys
     * 0 to 4 for tag, total, balance, remark and invoice id, and missing doubles default to 0.
     */
    @Override
    public void setView() {
        registerBroadcastReceiver();
        registerEventBus();
        setSwipeRefreshLayoutEnable(false);

        tag = getIntent().getStringExtra("0");
        totalPayMoney = getIntent().getDoubleExtra("1", 0);
        totalPayMoney = XNumberUtils.doubleByBigDecimal(2, totalPayMoney);// 保留2位小数
        advTotal = getIntent().getDoubleExtra("2", 0);
        remark = getIntent().getStringExtra("3");
        invoiceHeaderId = getIntent().getStringExtra("4");

        // Creates xWeakHandler, which the broadcast receiver, the event bus callback and the
        // result poll all post message 0 to.
        initHandler();
        setXTitleBar_CenterText("实付款 ¥" + XNumberUtils.formatDoubleXX(2, totalPayMoney));// 设置title

        // Built once here and reused on every click of the bottom button.
        initDialog();// 初始化dialog

        // 底部
        View v = api.getView(activity, R.layout.c_button_ok);
        // Routes the bottom button to onClick on this activity.
        v.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(v);
    }

    /**
     * On the positive button the order is created only when orderId_pay is empty; afterwards it
     * either pays or leaves for the order list. Keeping orderId_pay means a second confirm after
     * an abandoned payment does not create a second order.
     */
    private void initDialog() {
        zhifuDialog = api.createAlertDialog(activity, "是否确认支付?", "确定", "取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Any other button just closes the dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {// 确定
                    zhifuDialog.dismiss();

                    /**
                     * 如果没有支付订单id,则先提交一次,生成订单id
                     * 此后再点击就不会再提交订货单了 只需pay了
                     */
                    if (TextUtils.isEmpty(orderId_pay)) {
                        showLoad();
                        apii.newOrderForDinghuo(activity, new XResponseListener2<Response_newOrderForDinghuo>() {
                            @Override
                            public void succeed(Response_newOrderForDinghuo response, Map<String, String> addtionalData) {
                                hideLoad();

                                Bean_Data_newOrderForDinghuo data = response.data;
                                // With no data, loading is hidden but the user stays on this page
                                // and orderId_pay remains empty, so the next confirm tries to
                                // create the order again.
                                if (data != null) {
                                    needPay = data.needPay;
                                    /**
                                     * 提交订货单成功则清空sp地址信息
                                     */
                                    XSharePreferencesUtils.saveString("SP_DinghuoSelectAddressInfo", "");

                                    orderId_pay = data.orderId; // 保存提交订单后返回的订单号=>直接支付用
                                    // 支持只下单不支付
                                    if (currentPayType.equals("PayLater") || needPay != 1) {// 不需要支付. 或..选择赊销
                                        // Broadcast so an open order list reloads before it is
                                        // shown.
                                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_dinghuoOrder_list);// 刷新订货单列表
                                        startActivityWithAnim(DingHuoOrderListActivity.class, true);
                                    } else {
                                        pay(currentPayType);
                                    }
                                }
                            }

                            @Override
                            public void failed(String code, String msg) {
                                hideLoad();
                                toast(msg);
                            }
                        });


                    } else {// 支付id不为空
                        // Unlike the first-submit branch, needPay is not checked here; only
                        // PayLater skips paying.
                        if (currentPayType.equals("PayLater")) {// 赊销
                            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_dinghuoOrder_list);// 刷新订货单列表
                            startActivityWithAnim(DingHuoOrderListActivity.class, true);
                        } else {
                            pay(currentPayType);
                        }
                    }

                } else {
                    zhifuDialog.dismiss();
                }
            }
        });
    }


    @Override
    public void update() {
        // 获取支付方式
        getPayTypeList();
    }

    /**
     * 获取支付方式
     */
    private void getPayTypeList() {
        showLoad();
        // Consume is passed as the list kind. On success list is rebuilt from empty, so a refresh
        // does not duplicate rows.
        apii.ZJGLPayList_forGongHuoGuanLi(activity, "Consume", new XResponseListener2<Response_zjglPayList>() {
            @Override
            public void succeed(Response_zjglPayList response, Map<String, String> addtionalData) {
                hideLoad();
                list.clear();

                // Index in list, not in payTypes; skipping UnionPay can shift positions. E.g.
                // payTypes [UnionPay, AliPay default] gives list [AliPay] and index 0. With no
                // default, row 0 is selected; with several defaults, the last one wins.
                int tempAccountSelect = 0;
                Bean_Data_paylist data = response.data;
                if (data != null) {
                    // Without accountInfo, advTotal keeps the value taken from the intent and
                    // creditTotal and freeze keep their previous values.
                    if (data.accountInfo != null) {
                        // 余额
                        advTotal = data.accountInfo.advTotal;
                        // 授信
                        creditTotal = data.accountInfo.creditTotal;
                        // 是否冻结
                        freeze = data.accountInfo.freeze;
                    }

                    List<Bean_PayTypes> payTypes = data.payTypes;
                    if (payTypes != null) {
                        for (int i = 0; i < payTypes.size(); i++) {
                            if (!payTypes.get(i).payType.equalsIgnoreCase("UnionPay")) {
                                list.add(payTypes.get(i));

                                if (payTypes.get(i).isDefault == 1) {
                                    tempAccountSelect = list.size() - 1;
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                // 默认选择isDefault的支付方式
                if (!list.isEmpty()) {
                    setPayTypeSelect(tempAccountSelect);
                }
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }


    /**
     * 获取自定义账户列表
     */
    private void getCustomAccount() {
        showLoad();
        apii.getShoppingCartDetailForDinghuo(activity, 1, true, new XResponseListener2<Response_getShoppingcartDetailForDinghuo>() {
            @Override
            public void succeed(Response_getShoppingcartDetailForDinghuo response, Map<String, String> addtionalData) {
                hideLoad();
                Bean_AccountInfo_custom customAccount = response.data.customAccount;
                if (customAccount != null) {
                    if (customAccount.customAccountItemDTOS != null && customAccount.customAccountItemDTOS.size() > 0) {
                        customAccountList.clear();
                        customAccountList.addAll(customAccount.customAccountItemDTOS);

                        adapter.notifyDataSetChanged();
                    }
                    customMoney = customAccount.totalUseCustomAccountAmount;
                }
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * 修改自定账户
     */
    private void updateCustomizeAccount() {
        showLoad();
        apii.updateCustomizeAccount(activity, useAmount, accountId, shopCartKey, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> addtionalData) {
                hideLoad();
                getCustomAccount();// 刷新列表
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * 清空自定账户金额
     */
    private void clearCustomizeAccount() {
        showLoad();
        apii.clearCustomizeAccount(activity, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> addtionalData) {
                hideLoad();
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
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


    /**
     * 设置支付选择
     */
    private void setPayTypeSelect(int position) {
        Bean_PayTypes data = list.get(position);
        data.isSelected = true;

        if (lastPosition != position) {

            // Skipped on the first selection, when lastPosition is still -1.
            if (lastPosition >= 0) {
                list.get(lastPosition).isSelected = false;
                adapter.notifyItemChanged(lastPosition);
            }
            lastPosition = position;


            currentPayType = data.payType;
            currentPaySubcategory = data.paySubcategory;// 可没有

            adapter.notifyItemChanged(position);

            // E.g. moving from AliPay to PayLater clears server deductions and removes the account
            // rows; moving back to AliPay then refetches them because the list is empty.
            if (data.payType.equalsIgnoreCase("UnderLinePay") || data.payType.equalsIgnoreCase("PayLater")) {
                clearCustomizeAccount();

                customAccountList.clear();
                adapter.notifyDataSetChanged();
            } else {
                // Avoids a refetch when switching between two types that both keep the accounts,
                // e.g. AliPay to WxPay.
                if (customAccountList.size() <= 0) {
                    getCustomAccount();
                }
            }
        }
    }


    /**
     * Builds a one-button dialog from a custom layout with a left-aligned message; the deduction
     * explanation in onItemClick uses it.
     */
    private AlertDialog createDialog(String title, String message, String button, DialogInterface.OnClickListener ll) {
        LayoutInflater factory = LayoutInflater.from(activity);
        final View textEntryView = factory.inflate(R.layout.x_layout_alter_dialog_2, (ViewGroup) null);
        TextView tv_title = (TextView) textEntryView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_message = (TextView) textEntryView.findViewById(R.id.tv_message);
        tv_message.setGravity(Gravity.LEFT);
        tv_message.setText(message);
        return new AlertDialog.Builder(activity).setView(textEntryView).setPositiveButton(button, ll).create();
    }


    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Rows 0 to list.size()-1 are pay types and the rest are custom accounts, read with
        // position - list.size(). et_money and iv_detail are the child ids that onItemClick tells
        // apart from a row click.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zjgl_paylist, new int[]{R.id.et_money, R.id.iv_detail}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                String payType = "";
                String payTypeName = "";
                double canuse = 0;
                boolean isSelect = false;

                if (position < list.size()) {
                    Bean_PayTypes data = list.get(position);
                    payType = data.payType;
                    payTypeName = data.payTypeName;
                    isSelect = data.isSelected;
                    viewHolder.setVisibility(R.id.layout_top, View.GONE);
                    viewHolder.setVisibility(R.id.layout_bottom, View.GONE);

                    if (payType.equalsIgnoreCase("WxPay")) {
                        viewHolder.setImageView(R.id.iv_payType, R.mipmap.weixinzhifu);
                    } else if (payType.equalsIgnoreCase("AliPay")) {
                        viewHolder.setImageView(R.id.iv_payType, R.mipmap.zhifubaozhifu);
                    } else if (payType.equalsIgnoreCase("AccountPay")) {
                        viewHolder.setImageView(R.id.iv_payType, R.mipmap.zhanghuyue);
                        // AccountPay rows always show this fixed label instead of the server's
                        // payTypeName.
                        payTypeName = "账户余额";
                    } else if (payType.equalsIgnoreCase("UnderLinePay")) {
                        viewHolder.setImageView(R.id.iv_payType, R.mipmap.xianjinzhifu);
                    } else if (payType.equalsIgnoreCase("PayLater")) {
                        viewHolder.setImageView(R.id.iv_payType, R.mipmap.shaohouzhifu);
                    }

                } else {
                    // for customAccount
                    viewHolder.setVisibility(R.id.layout_top, position == list.size() ? View.VISIBLE : View.GONE);

                    Bean_AccountInfo_zidingyizhanghu data = customAccountList.get(position - list.size());
                    payType = "customAccount";
                    payTypeName = data.accountName;
                    isSelect = data.sel;
                    canuse = data.balance;
                    XGlideUtils.loadImage(activity, data.accountLogoFull, viewHolder.getImageView(R.id.iv_payType), R.mipmap.zidingyizhanghu, R.mipmap.zidingyizhanghu);

                    if (isSelect) {
                        viewHolder.setVisibility(R.id.layout_bottom, View.VISIBLE);
                        viewHolder.setTextView(R.id.tv_total_money, "￥" + XNumberUtils.formatDoubleXX(2, data.availableAmount));
                        viewHolder.setTextView(R.id.tv_shengyu_money, "￥" + XNumberUtils.formatDoubleXX(2, data.remainderAmount));
                        // When nothing has been set to use yet (zero or less), remainderAmount is
                        // shown as the suggested amount.
                        if (data.useAmount <= 0) {
                            viewHolder.setTextView(R.id.et_money, XNumberUtils.formatDoubleXX(2, data.remainderAmount));
                        } else {
                            viewHolder.setTextView(R.id.et_money, XNumberUtils.formatDoubleXX(2, data.useAmount));
                        }

                    } else {
                        viewHolder.setVisibility(R.id.layout_bottom, View.GONE);
                    }
                }

                viewHolder.setVisibility(R.id.layout_right, View.GONE);// 右侧箭头不需要
                viewHolder.setVisibility(R.id.iv_select, View.VISIBLE);

                viewHolder.setTextView(R.id.tv_payName, payTypeName);
                viewHolder.getTextView(R.id.tv_yue).setBackgroundColor(Color.parseColor("#ffa32b"));
                viewHolder.getImageView(R.id.iv_select).setImageResource(isSelect ? R.mipmap.select_xuanzhong : R.mipmap.select_weixuanzhong);
                if (payType.equalsIgnoreCase("AccountPay")) {
                    viewHolder.setVisibility(R.id.tv_yue, View.VISIBLE);
                    viewHolder.getTextView(R.id.tv_yue).setSingleLine(false);
                    viewHolder.getTextView(R.id.tv_yue).setGravity(Gravity.LEFT);

                    // The balance line always shows; the credit line is added only when the
                    // account is not frozen, e.g. freeze false gives two lines and freeze true
                    // gives one.
                    String str = "余额 ¥" + XNumberUtils.formatDoubleXX(2, advTotal);
                    if (!freeze) {
                        str += "\n授信金额 ¥" + XNumberUtils.formatDoubleXX(2, creditTotal);
                    }
                    viewHolder.setTextView(R.id.tv_yue, str);
                } else if (payType.equalsIgnoreCase("customAccount")) {
                    viewHolder.setVisibility(R.id.tv_yue, View.VISIBLE);
                    viewHolder.setTextView(R.id.tv_yue, "可用 ¥" + XNumberUtils.formatDoubleXX(2, canuse));
                } else {
                    viewHolder.setVisibility(R.id.tv_yue, View.GONE);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                // Opens ChangePriceActivity with the current use and available amounts. Its result
                // returns to onActivityResult under request code 340, which sends the new amount
                // for the accountId stored here.
                if (view.getId() == R.id.et_money) {
                    Bean_AccountInfo_zidingyizhanghu data = customAccountList.get(position - list.size());
                    accountId = data.accountId;

                    api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class, 340, android.R.anim.fade_in, android.R.anim.fade_out, "积分抵扣", data.useAmount, data.availableAmount);

                } else if (view.getId() == R.id.iv_detail) {
                    // Inserts the account's deductRate into the fixed explanation text.
                    AlertDialog dialog = createDialog("抵扣说明", "1.本单抵扣不得大于可用商品金额的" + customAccountList.get(position - list.size()).deductRate + "%\n2.组合支付将优先扣减其他支付方式金额\n3.其他账户不支持抵扣运费", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                } else {
                    // A plain click on a pay-type row selects it; on an account row it toggles
                    // that account.
                    if (position < list.size()) {
                        setPayTypeSelect(position);
                    } else {
                        Bean_AccountInfo_zidingyizhanghu data = customAccountList.get(position - list.size());
                        // Accounts with nothing left to deduct cannot be toggled. Toggling on
                        // requests the full remainderAmount, e.g. remainder 30 sends useAmount 30;
                        // toggling off sends 0. The reload after the update then replaces the
                        // local sel flag with the server's list.
                        if (data.remainderAmount > 0) {
                            data.sel = !data.sel;
                            adapter.notifyItemChanged(position);

                            if (data.sel) {
                                useAmount = data.remainderAmount;
                            } else {
                                useAmount = 0;
                            }

                            accountId = data.accountId;
                            updateCustomizeAccount();// 更新自定账户
                        } else {
                            toast("本单该账户无可抵扣金额.");
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {
            }
        }) {
            // Both counts put account rows after pay types, matching the index split used in
            // viewHolder and onItemClick.
            @Override
            public int getItemCount() {
                return list.size() + customAccountList.size();
            }

            @Override
            public int getRealItemCount() {
                return list.size() + customAccountList.size();
            }
        };
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }




    /**
     * Releases the event bus and receiver registered in setView.
     */
    @Override
    public void onDestroy() {
        unregisterEventBus();
        unregisterReceiver();
        super.onDestroy();
    }


    /**
     * A success event starts the result poll instead of trusting the client-side outcome; a
     * failure event shows a message and moves to the order list, finishing this page.
     */
    @Override
    public void onEventBusListener(XEvent_EventBus event) {
        super.onEventBusListener(event);
        String tag = event.tag;
        if (tag.equals("XAlipayPayResultSucceed")) {
            xWeakHandler.sendEmptyMessage(0);// 查询支付结果
        } else if (tag.equals("XAlipayPayResultFailed")) {
            hideLoad();
            toast("支付宝支付失败.");
            startActivityWithAnim(DingHuoOrderListActivity.class, true);
        }
    }


    /**
     * 初始化和支付相关的handler操作
     */
    private void initHandler() {
        // Message 0 queries the payment result for gid. Status Y opens the result page as success.
        // Any other status retries after one second until checkCount reaches 5, then reports
        // failure. A failed request retries after one second without changing checkCount.
        xWeakHandler = new XWeakHandler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {// 刷新支付结果
                    showLoad();
                    apii.ZJGLPayResult_forGongHuoGuanLi(activity, gid, new XResponseListener<Response_zjglPayResult>() {
                        @Override
                        public void succeed(Response_zjglPayResult bean) {
                            Bean_DataInfo_zjglPayResult DataInfo = bean.DataInfo;
                            if (DataInfo.status.equalsIgnoreCase("Y")) {// 成功
                                hideLoad();

                                String payinfo = "";// 支付宝or微信 支付
                                // For types other than AliPay and WxPay, payinfo stays empty and
                                // the result page gets an empty label.
                                if ("AliPay".equalsIgnoreCase(currentPayType)) {
                                    payinfo = "支付宝支付";
                                } else if ("WxPay".equalsIgnoreCase(currentPayType)) {
                                    payinfo = "微信支付";
                                }

                                // 参数分别为 orderId,payAmount,payinfo, payresult
                                startActivityWithAnim(PayResultDingHuoActivity.class, true, orderId_pay, totalPayMoney, payinfo, "成功");// true.finish当前activity

                            } else {
                                checkCount++;
                                if (checkCount < 5 && xWeakHandler != null) {
                                    xWeakHandler.sendEmptyMessageDelayed(0, 1000);
                                } else {
                                    String payinfo = "";// 支付宝or微信 支付
                                    if ("AliPay".equalsIgnoreCase(currentPayType)) {
                                        payinfo = "支付宝支付";
                                    } else if ("WxPay".equalsIgnoreCase(currentPayType)) {
                                        payinfo = "微信支付";
                                    }
                                    toast(payinfo + "失败.");
                                    startActivityWithAnim(DingHuoOrderListActivity.class, true);

                                    // 跳转 支付结果Activity,查看详情
                                    startActivityWithAnim(PayResultDingHuoActivity.class, true, orderId_pay, totalPayMoney, payinfo, "失败");// true.finish当前activity
                                }
                            }
                        }

                        @Override
                        public void failed(int code, String msg) {
                            if (xWeakHandler != null) {
                                xWeakHandler.sendEmptyMessageDelayed(0, 1000);
                            }
                        }
                    });
                }
                // Returning true marks every message as handled, including ones other than 0.
                return true;
            }
        });
    }

    /**
     * 支付
     */
    private void pay(final String payType) {
        if (payType.equalsIgnoreCase("UnderLinePay")) {// 线下支付
            startActivityWithAnim(UnderLinePayChongZhiSettingActivity.class, false, "TAG_UnderLinePay_DingHuo", orderId_pay, totalPayMoney);// false.不关闭
            return;
        }


        showLoad();
        apii.ZJGLPay_forGongHuoGuanLi2(activity, payType, "db2border", currentPaySubcategory, orderId_pay, totalPayMoney - customMoney, new XResponseListener2<Response_zjglPay2>() {
            @Override
            public void succeed(Response_zjglPay2 response, Map<String, String> addtionalData) {
                hideLoad();
                Bean_Data_pay2 data = response.data;
                if (data != null) {
                    // Stored before any SDK is launched so the later poll queries this payment.
                    gid = data.gatheringId;

                    if (payType.equalsIgnoreCase("WxPay")) {
                        Bean_appPayResult appPayResult = data.appPayResult;
                        // A missing appPayResult ends here with loading already hidden and nothing
                        // launched.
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

                        if ("WxAppPay".equalsIgnoreCase(stCode)) {// 微信小程序支付
                            String appPayResult_String = XJsonUtils.obj2String(appPayResult);
                            L.sdk("---appPayResult=" + appPayResult_String);
                            XYinlianPayUtils.payWX(activity, appPayResult_String);
                        } else { // 微信app支付
                            XWeiXinUtils.init(activity, appid);// 在支付之前，建议执行注册微信Id,只需要执行一次即可。
                            boolean isPaySucceed = XWeiXinUtils.pay(partnerid, prepayid, packageValue, noncestr, timestamp, sign, XDateUtils.getStringOfCurrent("yyyy-MM-dd HH:mm:ss"));

                            // False means nothing was launched, so no callback broadcast will come
                            // to start polling.
                            if (!isPaySucceed) {
                                toast("未安装微信app或微信版本太低不支持支付功能.");
                            }
                        }

                    } else if (payType.equalsIgnoreCase("AliPay")) {
                        Bean_appPayResult appPayResult = data.appPayResult;
                        if (appPayResult == null) {
                            return;
                        }

                        String stCode = appPayResult.stCode;
                        if ("AliAppPay".equalsIgnoreCase(stCode)) {// 支付宝小程序支付
                            String appPayResult_String = XJsonUtils.obj2String(appPayResult);
                            L.sdk("---appPayResult=" + appPayResult_String);
                            XYinlianPayUtils.payAliPayMiniPro(activity, appPayResult_String);
                        } else {
                            String order_info = data.payContext;// 从服务器获取的订单信息的字符串
                            XAlipayUtils.pay(activity, order_info);
                        }
                    } else if(payType.equalsIgnoreCase("AccountPay")){
                        // Account payment counts as complete once this call succeeds, without
                        // polling.
                        startActivityWithAnim(PayResultDingHuoActivity.class,true, orderId_pay, totalPayMoney, "账户余额支付", "成功");
                    }

                }

            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }



    /**
     * checkCount is reset so each payment attempt gets a fresh run of up to five polls.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_bottom_ok) {
            checkCount = 0;
            if (!TextUtils.isEmpty(currentPayType)) {
                zhifuDialog.show();
            } else {
                toast("请选择支付方式");
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 340 with data is used; a cancelled edit leaves useAmount unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 340 && data != null) {
            // Extra key 0 carries the amount chosen in ChangePriceActivity; accountId was already
            // set when et_money was clicked.
            useAmount = data.getDoubleExtra("0", 0);

            // 更新自定账户
            updateCustomizeAccount();

            api.hideSoftKeyboard(activity);// 隐藏键盘
        }
    }


    /**
     * The action string combines app name, version code and the callback constant; onReceive
     * builds it the same way, so both must stay in step to match.
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_weixin_callback);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
