/*
 * Lets the user pick how to pay an existing order-goods order, optionally deduct from custom
 * accounts, and then pay. On update it loads the "Consume" pay types, drops "UnionPay" and
 * "PayLater", and preselects the default. Choosing any type except "UnderLinePay" loads the
 * order's custom accounts, which are shown as extra rows after the pay types in one adapter.
 * Toggling an account, or editing its amount through ChangePriceActivity, saves the deduction on
 * the server and reloads the accounts and customMoney. The confirm button opens a dialog that may
 * refresh the deduction first and then calls pay(); wallet results come back by event bus or
 * broadcast and are polled through xWeakHandler.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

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
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Response_getShoppingcartDetailForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_custom;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_zidingyizhanghu;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_OrderInfo_dinghuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_update_customizeAccount_shaohou;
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
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.x_yinlianpay.XYinlianPayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The pay type rows and the custom account rows share one adapter, so list and customAccountList
 * must stay in step with the adapter's positions: pay types first, then accounts.
 */
public class RePayTypeListDingHuoActivity extends XBaseRecyclerViewActivity {
    /**
     * Filtered pay types at adapter positions 0 to list.size()-1; isSelected on these beans drives
     * the check icon.
     */
    List<Bean_PayTypes> list = new ArrayList<>();
    /**
     * Account rows follow the pay types, so adapter position i maps to index i - list.size();
     * cleared whenever "UnderLinePay" is chosen.
     */
    private List<Bean_AccountInfo_zidingyizhanghu> customAccountList = new ArrayList<>();
    /**
     * advTotal, creditTotal and freeze come from the pay list's accountInfo and are only shown on
     * the "AccountPay" row.
     */
    double advTotal;
    double creditTotal; // 授信金额
    boolean freeze;
    /**
     * Null until setPayTypeSelect runs; the dialog and onClick check it before any payment starts.
     */
    String currentPayType;
    String currentPaySubcategory;
    String jsonOrderInfo;
    /**
     * Total deduction reported by the server for custom accounts; pay() subtracts it, e.g.
     * realMoney 100 and customMoney 30 send 70.
     */
    double customMoney = 0;
    Bean_OrderInfo_dinghuoOrderDetail orderDetail;
    AlertDialog zhifuDialog;
    /**
     * Amount to deduct from the account in accountId: the remainder when ticked, 0 when unticked,
     * or the value returned under request code 340.
     */
    double useAmount;
    String accountId = "";
    String shopCartKey = "";
    String orderId = "";
    /**
     * Stays empty until updateCustomizeAccount succeeds; once set, confirming any online pay type
     * refreshes the deduction before paying.
     */
    String b2BOrderPayLaterShopCartId = "";

    @Override
    public void setView() {
        // Receiver and event bus are registered first so payment callbacks can reach the handler;
        // onDestroy removes both.
        registerBroadcastReceiver();
        registerEventBus();
        setSwipeRefreshLayoutEnable(false);
        // The order arrives as JSON under extra key "0"; orderId stays "" when it is empty.
        jsonOrderInfo = getIntent().getStringExtra("0");
        L.sdk("---jsonOrderInfo=" + jsonOrderInfo);
        if (!TextUtils.isEmpty(jsonOrderInfo)) {
            orderDetail = XJsonUtils.json2Obj(jsonOrderInfo, Bean_OrderInfo_dinghuoOrderDetail.class);
            orderId = orderDetail.orderId;
        }
        // The handler must exist before a payment can finish, because the broadcast and the event
        // bus both post message 0 to it.
        initHandler();
        setXTitleBar_CenterText("实付款 ¥" + XNumberUtils.formatDoubleXX(2, orderDetail.realMoney));
        zhifuDialog = api.createAlertDialog(activity, "是否确认支付?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                zhifuDialog.dismiss();
                // Only the positive button with a selected type pays; cancel just closes the
                // dialog.
                if (which == DialogInterface.BUTTON_POSITIVE && null != currentPayType) {
                    // Once a deduction is recorded, the server copy is refreshed and
                    // refreshCustomizeAccount_shaohou calls pay() on success; "UnderLinePay"
                    // always goes straight to pay().
                    if (!currentPayType.equals("UnderLinePay") && !TextUtils.isEmpty(b2BOrderPayLaterShopCartId)) {
                        refreshCustomizeAccount_shaohou();
                    } else {
                        pay(currentPayType);
                    }
                }
            }
        });
        // The confirm button sends clicks to this activity's onClick.
        View view = api.getView(activity, R.layout.c_button_ok);
        view.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(view);
    }

    /**
     * Gathering id from the last pay response; the result poll in the handler queries it.
     */
    public String gid;

    @Override
    public void update() {
        // Only the pay type list is fetched here; the custom accounts load after a selection.
        getPayTypeList();
    }

    private void getPayTypeList() {
        showLoad();
        apii.ZJGLPayList_forGongHuoGuanLi(activity, "Consume", new XResponseListener2<Response_zjglPayList>() {
            @Override
            public void failed(String taskId, String failedInfo) {
                hideLoad();
                toast(failedInfo);
            }

            @Override
            public void succeed(Response_zjglPayList response, Map<String, String> header) {
                hideLoad();
                // Starts at 0 so the first kept type is selected when none is flagged default.
                int defaultSel = 0;
                // Cleared before refilling so a repeated update does not duplicate rows.
                list.clear();
                Bean_Data_paylist data = response.data;
                if (null != data) {
                    if (null != data.accountInfo) {
                        advTotal = data.accountInfo.advTotal;
                        creditTotal = data.accountInfo.creditTotal;
                        freeze = data.accountInfo.freeze;
                    }
                    List<Bean_PayTypes> payTypes = data.payTypes;
                    if (null != payTypes) {
                        for (int i = 0; i < payTypes.size(); i++) {
                            // Matching is case-insensitive, so "unionpay" or "PAYLATER" are
                            // dropped as well.
                            if (!payTypes.get(i).payType.equalsIgnoreCase("UnionPay") && !payTypes.get(i).payType.equalsIgnoreCase("PayLater")) {
                                list.add(payTypes.get(i));
                                // index within the filtered list
                                if (payTypes.get(i).isDefault == 1) {
                                    // Indexes the filtered list: for [AliPay, UnionPay,
                                    // WxPay(default)] list becomes [AliPay, WxPay] and defaultSel
                                    // is 1, not 2.
                                    defaultSel = list.size() - 1;
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // setPayTypeSelect indexes list directly, so an empty list must not reach it.
                if (!list.isEmpty()) {
                    setPayTypeSelect(defaultSel);
                }
            }
        });
    }

    // 客户自定义账户
    private void getCustomAccount() {
        showLoad();
        apii.getShoppingCartDetailForDinghuo_shaohou(activity, 1, true, orderId, b2BOrderPayLaterShopCartId, new XResponseListener2<Response_getShoppingcartDetailForDinghuo>() {
            @Override
            public void failed(String taskId, String failedInfo) {
                hideLoad();
                toast(failedInfo);
            }

            @Override
            public void succeed(Response_getShoppingcartDetailForDinghuo response, Map<String, String> header) {
                hideLoad();
                Bean_AccountInfo_custom bean = response.data.customAccount;
                if (null != bean) {
                    // An empty or null item list leaves the rows already shown in place; only a
                    // non-empty list replaces them.
                    if (null != bean.customAccountItemDTOS && bean.customAccountItemDTOS.size() > 0) {
                        customAccountList.clear();
                        customAccountList.addAll(bean.customAccountItemDTOS);
                        adapter.notifyDataSetChanged();
                    }
                    // customMoney is the server's total, not a sum of the rows, so it follows
                    // whatever deductions the server accepted.
                    customMoney = bean.totalUseCustomAccountAmount;
                }
            }
        });
    }

    // 修改客户自定义帐户（积分抵扣）
    private void updateCustomizeAccount() {
        showLoad();
        apii.updateCustomizeAccount_shaohou(activity, orderId, useAmount, accountId, shopCartKey, b2BOrderPayLaterShopCartId, new XResponseListener2<Response_update_customizeAccount_shaohou>() {
            @Override
            public void failed(String taskId, String failedInfo) {
                hideLoad();
                toast(failedInfo);
            }

            @Override
            public void succeed(Response_update_customizeAccount_shaohou response, Map<String, String> header) {
                // Stored before getCustomAccount because that request sends this id.
                b2BOrderPayLaterShopCartId = response.data.b2BOrderPayLaterShopCartId;
                hideLoad();
                getCustomAccount();
            }
        });
    }

    /**
     * Used only from the confirm dialog; a failure shows the message and does not pay.
     */
    private void refreshCustomizeAccount_shaohou() {
        showLoad();
        apii.refreshCustomizeAccount_shaohou(activity, orderId, b2BOrderPayLaterShopCartId, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void failed(String taskId, String failedInfo) {
                hideLoad();
                toast(failedInfo);
            }

            @Override
            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headers) {
                hideLoad();
                // currentPayType is read when the response arrives, so it is the type selected at
                // that moment.
                pay(currentPayType);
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
     * -1 means no pay type row has been selected yet.
     */
    int lastPosition = -1;

    /**
     * Selecting the same position again only sets its flag; a new position clears the old row,
     * records type and subcategory, and redraws both rows.
     */
    private void setPayTypeSelect(int position) {
        Bean_PayTypes item = list.get(position);
        item.isSelected = true;
        if (lastPosition != position) {
            if (lastPosition >= 0) {
                list.get(lastPosition).isSelected = false;
                adapter.notifyItemChanged(lastPosition);
            }
            lastPosition = position;
            currentPayType = item.payType;
            currentPaySubcategory = item.paySubcategory;
            adapter.notifyItemChanged(position);
            // "UnderLinePay" drops the account rows; another type refetches them only when the
            // list is empty, e.g. after switching back from "UnderLinePay".
            if (item.payType.equalsIgnoreCase("UnderLinePay")) {
                customAccountList.clear();
                adapter.notifyDataSetChanged();
            } else if (customAccountList.size() <= 0) {
                getCustomAccount();
            }
        }
    }

    /**
     * Builds a dialog from a custom layout with one positive button; the message is left-aligned
     * so multi-line text reads well.
     */
    private AlertDialog createDialog(String title, String message, String button_ok, DialogInterface.OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.x_layout_alter_dialog_2, (ViewGroup) null);
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_message = (TextView) v.findViewById(R.id.tv_message);
        tv_message.setGravity(Gravity.LEFT);
        tv_message.setText(message);
        return new AlertDialog.Builder(activity).setView(v).setPositiveButton(button_ok, listener).create();
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The adapter is given list, but getItemCount below adds the account rows; et_money is
        // passed in the id array for child clicks.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zjgl_paylist, new int[]{R.id.et_money}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                if (view.getId() == R.id.et_money) {
                    // Example: with 3 pay types, position 4 is customAccountList[1];
                    // ChangePriceActivity gets the title, current useAmount and availableAmount,
                    // and returns under request code 340.
                    Bean_AccountInfo_zidingyizhanghu item = customAccountList.get(i - list.size());
                    accountId = item.accountId;
                    api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class, 340, android.R.anim.fade_in, android.R.anim.fade_out, "积分抵扣", item.useAmount, item.availableAmount);
                } else if (view.getId() == R.id.iv_detail) {
                    // The explanation includes the account's deductRate as a percentage.
                    createDialog("抵扣说明", "1.本单抵扣不得大于可用商品金额的" + customAccountList.get(i - list.size()).deductRate + "%\n2.组合支付将优先扣减其他支付方式金额\n3.其他账户不支持抵扣运费", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    // Rows below list.size() are pay types; the rest are custom accounts.
                    if (i < list.size()) {
                        setPayTypeSelect(i);
                    } else {
                        Bean_AccountInfo_zidingyizhanghu item = customAccountList.get(i - list.size());
                        // Only an account with a remainder can be toggled: ticking deducts the
                        // whole remainder, unticking sends 0, and both save and reload through
                        // updateCustomizeAccount.
                        if (item.remainderAmount > 0) {
                            item.sel = !item.sel;
                            adapter.notifyItemChanged(i);
                            if (item.sel) {
                                useAmount = item.remainderAmount;
                            } else {
                                useAmount = 0;
                            }
                            accountId = item.accountId;
                            updateCustomizeAccount();
                        } else {
                            toast("本单该账户无可抵扣金额.");
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int i) {
                // Binds both row kinds into one layout; payType "customAccount" tags account rows
                // for the shared code below.
                String payType;
                String payTypeName;
                double money = 0;
                boolean isSelected;
                if (i < list.size()) {
                    Bean_PayTypes item = list.get(i);
                    payType = item.payType;
                    payTypeName = item.payTypeName;
                    isSelected = item.isSelected;
                    // Pay type rows never show the account header or the deduction section.
                    holder.setVisibility(R.id.layout_top, View.GONE);
                    holder.setVisibility(R.id.layout_bottom, View.GONE);
                    if (payType.equalsIgnoreCase("WxPay")) {
                        holder.setImageView(R.id.iv_payType, R.mipmap.weixinzhifu);
                    } else if (payType.equalsIgnoreCase("AliPay")) {
                        holder.setImageView(R.id.iv_payType, R.mipmap.zhifubaozhifu);
                    } else if (payType.equalsIgnoreCase("AccountPay")) {
                        holder.setImageView(R.id.iv_payType, R.mipmap.zhanghuyue);
                        // The "AccountPay" label is fixed locally instead of using the server
                        // name.
                        payTypeName = "账户余额";
                    } else if (payType.equalsIgnoreCase("UnderLinePay")) {
                        holder.setImageView(R.id.iv_payType, R.mipmap.xianjinzhifu);
                    } else if (payType.equalsIgnoreCase("PayLater")) {
                        holder.setImageView(R.id.iv_payType, R.mipmap.shaohouzhifu);
                    }

                } else {
                    // The header is shown only on the first account row, where i equals
                    // list.size().
                    holder.setVisibility(R.id.layout_top, i == list.size() ? View.VISIBLE : View.GONE);
                    Bean_AccountInfo_zidingyizhanghu item = customAccountList.get(i - list.size());
                    payType = "customAccount";
                    payTypeName = item.accountName;
                    isSelected = item.sel;
                    // The balance becomes the "available" text further down.
                    money = item.balance;
                    XGlideUtils.loadImage(activity,item.accountLogoFull,holder.getImageView(R.id.iv_payType),R.mipmap.zidingyizhanghu,R.mipmap.zidingyizhanghu);
                    if (isSelected) {
                        holder.setVisibility(R.id.layout_bottom, View.VISIBLE);
                        holder.setTextView(R.id.tv_total_money, "￥" + XNumberUtils.formatDoubleXX(2, item.availableAmount));
                        holder.setTextView(R.id.tv_shengyu_money, "￥" + XNumberUtils.formatDoubleXX(2, item.remainderAmount));
                        // Until a use amount is set, the editable field shows the remainder as a
                        // suggestion.
                        if (item.useAmount <= 0) {
                            holder.setTextView(R.id.et_money, XNumberUtils.formatDoubleXX(2, item.remainderAmount));
                        } else {
                            holder.setTextView(R.id.et_money, XNumberUtils.formatDoubleXX(2, item.useAmount));
                        }
                    } else {
                        holder.setVisibility(R.id.layout_bottom, View.GONE);
                    }
                }
                // Shared by both row kinds: right section hidden, check icon shown and set from
                // isSelected.
                holder.setVisibility(R.id.layout_right, View.GONE);
                holder.setVisibility(R.id.iv_select, View.VISIBLE);
                holder.setTextView(R.id.tv_payName, payTypeName);
                holder.getTextView(R.id.tv_yue).setBackgroundColor(Color.parseColor("#ffa32b"));
                holder.getImageView(R.id.iv_select).setImageResource(isSelected ? R.mipmap.select_xuanzhong : R.mipmap.select_weixuanzhong);
                // Example: advTotal 50, creditTotal 200 and freeze false give two lines, balance
                // then credit; when frozen only the balance shows.
                if (payType.equalsIgnoreCase("AccountPay")) {
                    holder.setVisibility(R.id.tv_yue, View.VISIBLE);
                    holder.getTextView(R.id.tv_yue).setSingleLine(false);
                    holder.getTextView(R.id.tv_yue).setGravity(Gravity.LEFT);
                    String yue = "余额 ¥" + XNumberUtils.formatDoubleXX(2, advTotal);
                    if (!freeze)
                        yue = yue + "\n授信金额 ¥" + XNumberUtils.formatDoubleXX(2, creditTotal);
                    holder.setTextView(R.id.tv_yue, yue);
                } else if (payType.equalsIgnoreCase("customAccount")) {
                    holder.setVisibility(R.id.tv_yue, View.VISIBLE);
                    holder.setTextView(R.id.tv_yue, "可用 ¥" + XNumberUtils.formatDoubleXX(2, money));
                } else {
                    holder.setVisibility(R.id.tv_yue, View.GONE);

                }
            }
        }) {
            // Both counts return the sum so the account rows are drawn after the pay types.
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
        // No extra ids go through the base click wiring; the confirm button was wired in setView.
        return new int[0];
    }

    @Override
    public void onDestroy() {
        // Matches the registrations in setView so no callback reaches a destroyed activity.
        unregisterEventBus();
        unregisterReceiver();
        super.onDestroy();
    }

    @Override
    public void onEventBusListener(XEvent_EventBus event) {
        super.onEventBusListener(event);
        String tag = event.tag;
        // A successful Alipay result starts polling the server instead of trusting the client
        // result.
        if (tag.equals("XAlipayPayResultSucceed")) {
            xWeakHandler.sendEmptyMessage(0);
        } else if (tag.equals("XAlipayPayResultFailed")) {
            hideLoad();
            toast("支付宝支付失败.");
        }
    }

    /**
     * Message 0 asks the server for the status of gid and reposts itself one second later until it
     * can decide.
     */
    private void initHandler() {
        xWeakHandler = new XWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    showLoad();
                    apii.ZJGLPayResult_forGongHuoGuanLi(activity, gid, new XResponseListener<Response_zjglPayResult>() {
                        @Override
                        public void failed(int p, String s) {
                            // A failed request retries after one second and does not count toward
                            // checkCount.
                            if (null != xWeakHandler) {
                                xWeakHandler.sendEmptyMessageDelayed(0, 1000);
                            }
                        }

                        @Override
                        public void succeed(Response_zjglPayResult response) {
                            Bean_DataInfo_zjglPayResult DataInfo = response.DataInfo;
                            if (DataInfo.status.equalsIgnoreCase("Y")) {
                                hideLoad();
                                String payTypeName = "";
                                if ("AliPay".equalsIgnoreCase(currentPayType)) {
                                    payTypeName = "支付宝支付";
                                } else if ("WxPay".equalsIgnoreCase(currentPayType)) {
                                    payTypeName = "微信支付";
                                }
                                // The success screen gets paidMoney and a label that matches
                                // currentPayType, or an empty label for other types.
                                startActivityWithAnim(PayResultDingHuoActivity.class, true, new Serializable[]{orderDetail.orderId, orderDetail.paidMoney, payTypeName, "成功"});
                            } else {
                                // Only non-"Y" answers count: with checkCount reset on confirm,
                                // answers one to four retry and the fifth gives up.
                                checkCount++;
                                if (checkCount >= 5 || null == xWeakHandler) {
                                    String payTypeName = "";
                                    if ("AliPay".equalsIgnoreCase(currentPayType)) {
                                        payTypeName = "支付宝支付";
                                    } else if ("WxPay".equalsIgnoreCase(currentPayType)) {
                                        payTypeName = "微信支付";
                                    }
                                    toast(payTypeName + "失败.");
                                    // On giving up, the order list opens and then the failure
                                    // result screen.
                                    startActivityWithAnim(DingHuoOrderListActivity.class, true);
                                    startActivityWithAnim(PayResultDingHuoActivity.class, true, new Serializable[]{orderDetail.orderId, orderDetail.paidMoney, payTypeName, "失败"});
                                } else {
                                    xWeakHandler.sendEmptyMessageDelayed(0, 1000);
                                }
                            }
                        }
                    });
                }
                return true;
            }
        });
    }


    /**
     * The action string is the app name plus version code plus the callback constant, built the
     * same way when registering; a match starts the poll.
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

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_weixin_callback);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * Number of non-"Y" poll answers since the last confirm tap.
     */
    private int checkCount = 0;

    /**
     * "UnderLinePay" opens the offline setting screen with the full realMoney; other types request
     * a payment of realMoney minus customMoney for business type "db2border".
     */
    private void pay(final String payType) {
        if (payType.equalsIgnoreCase("UnderLinePay")) {
            startActivityWithAnim(UnderLinePayChongZhiSettingActivity.class, false, "TAG_UnderLinePay_DingHuo", orderDetail.orderId, orderDetail.realMoney);
        } else {
            showLoad();
            apii.ZJGLPay_forGongHuoGuanLi2(activity, payType, "db2border", currentPaySubcategory, orderDetail.orderId, orderDetail.realMoney - customMoney, new XResponseListener2<Response_zjglPay2>() {
                @Override
                public void failed(String taskId, String failedInfo) {
                    hideLoad();
                    toast(failedInfo);
                }

                @Override
                public void succeed(Response_zjglPay2 response, Map<String, String> headers) {
                    hideLoad();
                    Bean_Data_pay2 data = response.data;
                    if (null != data) {
                        // gid is stored before the wallet hand-off so the poll can query it when
                        // the callback arrives.
                        gid = data.gatheringId;
                        if (payType.equalsIgnoreCase("WxPay")) {
                            Bean_appPayResult appPayResult = data.appPayResult;
                            // Without app pay data the call stops quietly; loading is already
                            // hidden.
                            if (null == appPayResult)
                                return;
                            String appid = appPayResult.appid;
                            String noncestr = appPayResult.noncestr;
                            String packageValue = appPayResult.packageValue;
                            String partnerid = appPayResult.partnerid;
                            String prepayid = appPayResult.prepayid;
                            String sign = appPayResult.sign;
                            String timestamp = appPayResult.timestamp;
                            String stCode = appPayResult.stCode;
                            // stCode "WxAppPay" sends the whole result as JSON to
                            // XYinlianPayUtils; otherwise the WeChat SDK is started with appid and
                            // the signed fields.
                            if ("WxAppPay".equalsIgnoreCase(stCode)) {
                                String json = XJsonUtils.obj2String(appPayResult);
                                L.sdk("---appPayResult=" + json);
                                XYinlianPayUtils.payWX(activity, json);
                            } else {
                                XWeiXinUtils.init(activity, appid);
                                boolean a = XWeiXinUtils.pay(partnerid, prepayid, packageValue, noncestr, timestamp, sign, XDateUtils.getStringOfCurrent("yyyy-MM-dd HH:mm:ss"));
                                // pay returns false when the payment could not be started, so the
                                // user is told here and no poll begins.
                                if (!a) {
                                    toast("未安装微信app或微信版本太低不支持支付功能.");
                                }
                            }
                        } else if (payType.equalsIgnoreCase("AliPay")) {
                            Bean_appPayResult appPayResult = data.appPayResult;
                            if (null == appPayResult)
                                return;
                            String stCode = appPayResult.stCode;
                            // stCode "AliAppPay" goes through the mini program route; otherwise
                            // payContext is passed to XAlipayUtils and the result arrives by event
                            // bus.
                            if ("AliAppPay".equalsIgnoreCase(stCode)) {
                                String json = XJsonUtils.obj2String(appPayResult);
                                L.sdk("---appPayResult=" + json);
                                XYinlianPayUtils.payAliPayMiniPro(activity, json);
                            } else {
                                String payContext = data.payContext;
                                XAlipayUtils.pay(activity, payContext);
                            }
                        } else if (payType.equalsIgnoreCase("AccountPay")) {
                            // "AccountPay" goes to the result screen right after the pay call
                            // succeeds, with no polling, and shows realMoney.
                            startActivityWithAnim(PayResultDingHuoActivity.class, true, orderDetail.orderId, orderDetail.realMoney, "账户余额支付", "成功");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_bottom_ok) {
            // Each confirm tap gives the next payment a fresh set of five poll attempts.
            checkCount = 0;
            if (!TextUtils.isEmpty(currentPayType))
                zhifuDialog.show();
            else
                toast("请选择支付方式");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the amount editor's result, request code 340, is handled; its value comes under
        // extra "0", defaulting to 0.
        if (resultCode == RESULT_OK && requestCode == 340 && null != data) {
            useAmount = data.getDoubleExtra("0", 0);
            // The edited amount is saved for the accountId set when the field was tapped, then the
            // keyboard is hidden.
            updateCustomizeAccount();
            api.hideSoftKeyboard(activity);
        }
    }
}
