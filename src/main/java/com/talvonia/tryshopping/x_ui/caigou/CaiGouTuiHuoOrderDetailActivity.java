/*
 * Shows one purchase-return order: a header with order fields, the latest acceptance record and a
 * keyword search sits above a paged list of the return lines. Pages load through updateOfPage,
 * which also refreshes the header and rebuilds the top-right action menu from the order status and
 * the user's permissions. Menu choices either open confirmation dialogs that call the server
 * directly or start other screens whose results come back in onActivityResult; apart from delete,
 * which closes the screen, a successful action reloads from page one. A broadcast receiver
 * registered in initializeView and removed in onDestroy also triggers that reload, and leaving by
 * back or the title-bar left icon broadcasts the order id and last status name on the list-update
 * action.
 */
package com.talvonia.tryshopping.x_ui.caigou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.order.OrderOperateActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailItemUUIDAttrActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemPiciListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_acceptInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_acceptRecords;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_caigou_shouli;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Bean_DataLine_caigoutuihuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Bean_PurchaseReturnItemciagoutuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Bean_PurchaseReturn_caigoutuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_caigouTuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_cancelOfCaigouTuiuhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//采购退货 订单详情
public class CaiGouTuiHuoOrderDetailActivity extends XBasePageListActivity {
    /**
     * Identifies this screen to the unique-code and batch line screens and to apii.isRu, which
     * decides whether type-1 unique codes can be opened.
     */
    String tag = "TAG_Detail_Order_caigou_tuihuo";

    /**
     * Header views, bound once in initTopBar and filled on each page load by uiTopView.
     */
    TextView tv_orderName, tv_status, tv_creater, tv_createTime,
            tv_typeName, tv_whsName, tv_supplierName, tv_remark, tv_number, tv_money, tv_cancelRemark;
    TextView tv_outOrderNo;
    /**
     * rl_cancelRemark shows only when the order has a cancel remark; layout_slInfo holds the
     * newest acceptance record; iv_sl appears when there is more than one record, which is also
     * when tapping layout_slInfo opens the full record list.
     */
    View rl_cancelRemark, layout_slInfo, iv_sl;
    TextView  tv_slcaozuoren, tv_slcaozuoTime, tv_slResult, tv_slRemark;
    PopupWindow topPopWindow;
    /**
     * Order passed in as intent extra "0"; its purchaseReturnId keys every server call on this
     * screen, so it must be set before any request starts.
     */
    Bean_DataLine_caigoutuihuoList item;

    /**
     * Read once from shared preferences when the screen starts; a settings change while the screen
     * is open takes effect only after it is reopened.
     */
    String whsId;
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    /**
     * When false, the header total and each line price show "***" instead of amounts.
     */
    boolean isShowGoodItemPrice;

    @Override
    public void initializeView() {
        // Registered first so reload broadcasts are heard for the whole life of the screen;
        // onDestroy unregisters it.
        registerBroadcastReceiver();
        whsId=XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");

        // Assigned before initTopBar because initTopBar fires a request that reads
        // item.purchaseReturnId.
        item = (Bean_DataLine_caigoutuihuoList) getIntent().getSerializableExtra("0");
        setXTitleBar_CenterText("采购退货详情");
        // initTopBar runs before initPop, but handlePop, which needs the helper built by initPop,
        // is only reached from an asynchronous page response, so the popup exists by then.
        initTopBar();
        initDialog();
        initPop();

    }

    /**
     * Header of the last page response that carried one; null until then, and handed to the
     * confirm-return screen.
     */
    Bean_PurchaseReturn_caigoutuihuoOrderDetail purchase;

    /**
     * Last status name shown, sent back in the exit broadcast; null if no page has loaded yet.
     */
    String orderStatusName;

    /**
     * The local purchase shadows the field of the same name; updateOfPage assigns the field just
     * before calling here, so both refer to the same header.
     */
    private void uiTopView(Response_caigouTuihuoOrderDetail response) {
        Bean_PurchaseReturn_caigoutuihuoOrderDetail purchase = response.purchaseReturn;
        orderStatusName = purchase.purchaseReturnStatusName;
        tv_orderName.setText(purchase.purchaseReturnNo);
        tv_outOrderNo.setText(purchase.outOrderNo);
        tv_status.setText(purchase.purchaseReturnStatusName);
        tv_status.setVisibility(View.VISIBLE);
        // Color string is looked up by status name, so the label and its color always come from
        // the same value.
        tv_status.setTextColor(Color.parseColor(apii.getStatusColor(purchase.purchaseReturnStatusName)));//设置明细里面的状态的颜色
        tv_creater.setText(purchase.createName);
        tv_createTime.setText(purchase.createDate);
        tv_typeName.setText(purchase.purchaseReturnTypeName);
        tv_whsName.setText(purchase.whsName);
        tv_supplierName.setText(purchase.supName);
        tv_remark.setText(purchase.remark);
        // Total quantity uses formatDoubleX while money uses two decimals, e.g. 12.5 money shows
        // as "12.50".
        tv_number.setText(XNumberUtils.formatDoubleX(purchase.totalQuantity));
        if (isShowGoodItemPrice)
            tv_money.setText(XNumberUtils.formatDouble(2, purchase.totalMoney));
        else
            tv_money.setText("***");

        String cancelRemark = purchase.cancelRemark;
        // A null or empty remark hides the whole row, so a stale remark from an earlier load never
        // stays visible.
        if (TextUtils.isEmpty(cancelRemark)) {
            rl_cancelRemark.setVisibility(View.GONE);
        } else {
            rl_cancelRemark.setVisibility(View.VISIBLE);
            tv_cancelRemark.setText(cancelRemark);
        }


        List<Bean_acceptRecords> acceptRecords = response.acceptRecords;
        // Kept in a field for onClick, which opens the full list only when there are at least two
        // records.
        this.acceptRecords = acceptRecords;
        if (acceptRecords == null || acceptRecords.size() == 0)
            layout_slInfo.setVisibility(View.GONE);
        else {
            layout_slInfo.setVisibility(View.VISIBLE);
            // Only the first record is shown; with three records the first is displayed, the arrow
            // is shown, and tapping the block opens all three.
            Bean_acceptRecords slItem = acceptRecords.get(0);
            tv_slcaozuoren.setText(slItem.modifyName);
            tv_slcaozuoTime.setText(slItem.modifyDate);
            tv_slResult.setText(slItem.statusName);
            tv_slRemark.setText(slItem.remark);
            if (acceptRecords.size() > 1)
                iv_sl.setVisibility(View.VISIBLE);
            else
                iv_sl.setVisibility(View.GONE);
        }
    }


    EditText et_Search;
    ImageView iv_clear;
    /**
     * Trimmed search text, updated on every edit; null or empty means page loads are unfiltered.
     */
    String keywork;

    /**
     * Builds the header view, wires its clicks and search box, adds it as the list adapter's
     * header, then scans the order's lines.
     */
    private void initTopBar() {
        View orderInfoView = api.getView(activity, R.layout.c_topbar_caigou_orderdetail);
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_orderName = (TextView) orderInfoView.findViewById(R.id.tv_orderName);
        tv_status = (TextView) orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_creater = (TextView) orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = (TextView) orderInfoView.findViewById(R.id.tv_createTime);
        tv_typeName = (TextView) orderInfoView.findViewById(R.id.tv_typeName);
        tv_whsName = (TextView) orderInfoView.findViewById(R.id.tv_whsName);
        tv_supplierName = (TextView) orderInfoView.findViewById(R.id.tv_supplierName);
        tv_remark = (TextView) orderInfoView.findViewById(R.id.tv_remark);
        rl_cancelRemark = orderInfoView.findViewById(R.id.rl_cancelRemark);
        tv_cancelRemark = (TextView) orderInfoView.findViewById(R.id.tv_cancelRemark);

        layout_slInfo = orderInfoView.findViewById(R.id.layout_slInfo);
        iv_sl = orderInfoView.findViewById(R.id.iv_sl);
        tv_slcaozuoren = (TextView) orderInfoView.findViewById(R.id.tv_slcaozuoren);
        tv_slcaozuoTime = (TextView) orderInfoView.findViewById(R.id.tv_slcaozuoTime);
        tv_slResult = (TextView) orderInfoView.findViewById(R.id.tv_slResult);
        tv_slRemark = (TextView) orderInfoView.findViewById(R.id.tv_slRemark);


        tv_outOrderNo = (TextView) orderInfoView.findViewById(R.id.tv_outOrderNo);
        // The outside-order-number row is forced visible for this order type.
        orderInfoView.findViewById(R.id.layout_outOrderNo).setVisibility(View.VISIBLE);
        // Taps on the acceptance block reach onClick, which checks the record count.
        orderInfoView.findViewById(R.id.layout_slInfo).setOnClickListener(this);

        tv_number = (TextView) orderInfoView.findViewById(R.id.tv_number);
        tv_money = (TextView) orderInfoView.findViewById(R.id.tv_money);


        orderInfoView.findViewById(R.id.iv_query).setOnClickListener(this);
        iv_clear = (ImageView) orderInfoView.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);
        et_Search = (EditText) orderInfoView.findViewById(R.id.et_Search);
        // Any editor action, typically the keyboard search key, restarts from page one with the
        // current keyword; returning true consumes the event.
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                restartToGetFristPage();
                return true;
            }
        });

        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the keyword and clear icon change here; typing alone does not reload, a
                // search runs only from the editor action or the query icon.
                keywork = s.toString().trim();
                if (TextUtils.isEmpty(keywork)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }

            }
        });


        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);

        // Runs while the header is built, before the user can type, so keywork is normally still
        // null and every line is scanned.
        getAllItemHasIsUniqueCodeOrIsBatch();
    }


    RecyclerView listview_pop;
    XRecyclerViewHelper helper;
    /**
     * Menu labels; onItemClick matches these exact strings, so a label added in handlePop must
     * match its check there character for character.
     */
    List<String> list_pop = new ArrayList<>();

    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), false, true);


        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null,
                new XAdapterListener_RecyclerView_ListView() {
                    @Override
                    public void viewHolder(XViewHolder_RecyclerView_ListView viewHolder, int p) {
                        viewHolder.setTextView(R.id.tv_name, list_pop.get(p));

                        // The divider is hidden under the last entry only, e.g. with two entries
                        // only the first shows a line.
                        if (p == list_pop.size() - 1) {
                            viewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                        } else {
                            viewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onItemClick(XViewHolder_RecyclerView_ListView viewHolder, View view, int p) {
                        String vaule = list_pop.get(p);
                        // The popup closes before any action so a dialog or new screen is not
                        // covered by it.
                        topPopWindow.dismiss();
                        if (vaule.equals("取消")) {
                            // Request 7100 collects a cancel remark; onActivityResult then sends
                            // the cancel request with it.
                            api.startActivityForResultSerializable(activity, RemarkActivity.class, 7100, "TAG_CaigouTuohuo");
                        } else if (vaule.equals("编辑")) {
                            // Editing first fetches all lines in one request, then opens the draft
                            // editor.
                            getTotalGoods();
                        } else if (vaule.equals("删除")) {
                            delOrderDialog.show();
                        } else if (vaule.equals("确认受理")) {
                            // Results 551 and 552 become acceptance calls with status "YA" and
                            // "YR" in onActivityResult.
                            startActivityForResult(OrderOperateActivity.createIntent(activity, "确认受理", null), 551);
                        } else if (vaule.equals("拒绝受理")) {
                            startActivityForResult(OrderOperateActivity.createIntent(activity, "拒绝受理", null), 552);
                        } else if (vaule.equals("确认退货")) {
                            // Passes the order id, the unfiltered line count and the current
                            // header; a result of 10010 reloads this screen.
                            api.startActivityForResultSerializable(activity
                                    , SubmitCaiGouTuiHuoActivity.class, 10010, item.purchaseReturnId, TotalCount, purchase);
                        } else if (vaule.equals("关闭")) {
                            closeDialog.show();
                        }
                    }
                }));
        helper.setLinearToRecyclerView(1, 0, null);
    }

    /**
     * Rebuilds the menu from the status code: "YA" offers confirm-return and close per function
     * permission, "NA" offers accept and reject when acceptInfo.hasAuthority is 1, "YT" offers
     * cancel per permission, "ND" offers edit and delete, and "YC" or any other code offers
     * nothing.
     */
    private void handlePop(Response_caigouTuihuoOrderDetail response) {
        list_pop.clear();
        // Hiding the right icon first means an order with no permitted action shows no menu
        // button; it is shown again only if at least one label was added.
        setXTitleBar_HideRight();
        Bean_PurchaseReturn_caigoutuihuoOrderDetail purchaseReturn = response.purchaseReturn;
        String status = purchaseReturn.purchaseReturnStatus;
        String purchaseReturnStatusName = purchaseReturn.purchaseReturnStatusName;
        L.sdk("!!!status=" + status);
        if ("YA".equalsIgnoreCase(status)) {
            // 功能权限 supply:purchase:return:confirm 确认退货 supply:purchase:return:close 关闭
            if (Utils.funs("supply:purchase:return:confirm")) {
                // list_pop was cleared above, so each label can appear at most once per call
                // anyway.
                if (!list_pop.contains("确认退货"))
                    list_pop.add("确认退货");
            }
            if (Utils.funs("supply:purchase:return:close")) {
                if (!list_pop.contains("关闭"))
                    list_pop.add("关闭");
            }
        } else if (status.equals("NA")) {
            // 数据权限 受理权限的字段 hasAuthority   1：有权限
            Bean_acceptInfo acceptInfo = response.acceptInfo;
            // A missing acceptInfo is treated as no authority, so no accept or reject entries are
            // added.
            if (acceptInfo != null && acceptInfo.hasAuthority == 1) {
                if (!list_pop.contains("确认受理"))
                    list_pop.add("确认受理");
                if (!list_pop.contains("拒绝受理"))
                    list_pop.add("拒绝受理");
            }
        } else if (status.equalsIgnoreCase("YT")) {// 功能权限 Cancel:b2b:purchasereturn 取消
            if (Utils.funs("Cancel:b2b:purchasereturn")) {
                if (!list_pop.contains("取消"))
                    list_pop.add("取消");
            }
        } else if (status.equalsIgnoreCase("YC")) {
            setXTitleBar_HideRight();
        } else if (status.equalsIgnoreCase("ND")) {// 草稿
            if (!list_pop.contains("编辑"))
                list_pop.add("编辑");
            if (!list_pop.contains("删除"))
                list_pop.add("删除");
        }
        // Example: a draft with status "ND" yields two entries and shows the icon; status "YC"
        // yields none and the icon stays hidden.
        if (list_pop.size() > 0) {
            setXTitleBar_RightImage(R.mipmap.more);
        }
        // Refreshes the popup's own adapter, not the order line list.
        helper.adapter.notifyDataSetChanged();
    }


    /**
     * Built once in initDialog and reused on every show.
     */
    AlertDialog delOrderDialog, querenTuihuoDialog, closeDialog;

    private void initDialog() {
        // On confirm the draft is deleted; success broadcasts a list update and closes this
        // screen, failure shows the server message and keeps the screen open.
        delOrderDialog = api.createAlertDialog(activity, "是否确认删除当前草稿单?", "确认", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    delOrderDialog.dismiss();
                    showLoad();
                    apii.delCaigouTuihuoOrder(activity, item.purchaseReturnId, new XResponseListener2<BaseResponse_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                            hideLoad();
                            // Unlike the back path, this broadcast carries no order id or status
                            // name.
                            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_caigoutuihuo_list);
                            finish();
                        }

                        @Override
                        public void failed(String code, String msg) {
                            hideLoad();
                            toast(msg);
                        }
                    });
                } else {
                    delOrderDialog.dismiss();
                }
            }
        });
        // On "是" sends status "YT" for this order and reloads on success; failure only shows the
        // message.
        querenTuihuoDialog = api.createAlertDialog(activity, "是否确认退货?", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    querenTuihuoDialog.dismiss();
                    showLoad();
                    apii.confirmCaigouTuihuo(activity, item.purchaseReturnId, "YT", null, null, new XResponseListener2<BaseResponse_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                            hideLoad();
                            restartToGetFristPage();
                        }

                        @Override
                        public void failed(String code, String msg) {
                            hideLoad();
                            toast(msg);
                        }
                    });
                } else {
                    querenTuihuoDialog.dismiss();
                }
            }
        });

        // On confirm closes the order on the server and reloads from page one so the header and
        // menu show the new status.
        closeDialog = api.createAlertDialog(activity, "是否确定关闭当前单据?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    showLoad();
                    apii.closeCaigouTuihuo(activity, item.purchaseReturnId, new XResponseListener2<BaseResponse_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                            hideLoad();
                            restartToGetFristPage();
                        }

                        @Override
                        public void failed(String code, String msg) {
                            hideLoad();
                            toast(msg);
                        }
                    });
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    private void getTotalGoods() {
        showLoad(false);
        // Page size is TotalCount from the last page load without a keyword, so one request with
        // no keyword brings back every line for the draft editor. If no page has loaded yet,
        // TotalCount is still 0.
        apii.caigouTuiHuoOrderDetail(activity, 1, TotalCount, item.purchaseReturnId, null, new XResponseListener<Response_caigouTuihuoOrderDetail>() {
            @Override
            public void succeed(Response_caigouTuihuoOrderDetail response) {
                hideLoad();
                // The whole response is passed as a JSON string together with the draft tag for
                // the editor to rebuild the order from.
                startActivityWithAnim(NewCaiGou_SH_TH_OrderActivity.class, false, "TAG_CaiGouTuiHuoOrder_CaoGao", XJsonUtils.obj2String(response));
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }
    /**
     * Only unfiltered page loads change this, so a keyword search never shrinks it; it is also
     * handed to the confirm-return screen.
     */
    int TotalCount;
    /**
     * Becomes 1 once any scanned line has batch or unique-code tracking; nothing here sets it back
     * to 0.
     */
    int isUniqueCodeOrIsBatch;

    private void getAllItemHasIsUniqueCodeOrIsBatch() {
        showLoad();
        // A page size of 9999 fetches the lines as one page, so only the first 9999 lines are
        // inspected.
        apii.caigouTuiHuoOrderDetail(activity, 1, 9999, item.purchaseReturnId, keywork, new XResponseListener<Response_caigouTuihuoOrderDetail>() {
            @Override
            public void succeed(Response_caigouTuihuoOrderDetail response) {
                hideLoad();
                List<Bean_PurchaseReturnItemciagoutuihuoOrderDetail> purchaseItem = response.purchaseReturnItem;
                if (purchaseItem != null) {
                    for (Bean_PurchaseReturnItemciagoutuihuoOrderDetail iitem : purchaseItem) {
                        // Example: three lines with flags (0,0), (1,0), (0,0) set the flag to 1 on
                        // the second line; further lines cannot clear it.
                        if (iitem.isBatch == 1 || iitem.isUniqueCode == 1) {
                            isUniqueCodeOrIsBatch = 1;
                        }
                    }
                }
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }


    @Override
    public void updateOfPage(final int p) {
        // The keyword is captured at request time so the TotalCount rule below uses the keyword
        // this response belongs to, even if the user edits the box meanwhile.
        final String kw = keywork;
        apii.caigouTuiHuoOrderDetail(activity, p, 20, item.purchaseReturnId, kw, new XResponseListener<Response_caigouTuihuoOrderDetail>() {
            @Override
            public void succeed(Response_caigouTuihuoOrderDetail response) {
                // The refresh spinner stops on both success and failure.
                setSwipeRefreshLayoutIsRefreshing(false);
                // Header and menu are refreshed only when the response carries the order header;
                // otherwise the previous ones stay.
                if (response.purchaseReturn != null) {
                    purchase = response.purchaseReturn;
                    uiTopView(response);
                    handlePop(response);
                }
                List<Bean_PurchaseReturnItemciagoutuihuoOrderDetail> purchaseItem = response.purchaseReturnItem;
                // Paging position is taken from the response into the inherited paging fields.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Example: an unfiltered load reporting 45 lines sets TotalCount to 45; a later
                // search returning 3 lines leaves it at 45.
                if (TextUtils.isEmpty(kw)) TotalCount = response.TotalCount;
                // Page 1 replaces the list and later pages append; with 45 lines, pages 1, 2 and 3
                // add 20, 20 and 5.
                if (PageIndex == 1)
                    list.clear();
                if (purchaseItem != null)
                    list.addAll(purchaseItem);

                // Rebuilt on every page load: the server's list when it is non-empty, otherwise
                // one entry per line loaded so far, which under an active keyword means only
                // matching lines.
                confirmItemList.clear();
                if (response.confirmItemList != null && response.confirmItemList.size() > 0) {
                    confirmItemList.addAll(response.confirmItemList);
                } else {
                    addConfirmItemList();
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
            }
        });
    }


    List<Bean_PurchaseReturnItemciagoutuihuoOrderDetail> list = new ArrayList<>();
    List<Bean_DataLine_SearchGood2> confirmItemList = new ArrayList<>();

    // 由退货明细生成确认用的商品列表
    private void addConfirmItemList() {
        // Each line in list becomes one entry, with the ordered quantity copied into both quantity
        // and userSelectQuantity so it starts fully selected.
        for (Bean_PurchaseReturnItemciagoutuihuoOrderDetail iitem : list) {
            Bean_DataLine_SearchGood2 item = new Bean_DataLine_SearchGood2();
            item.purchaseReturnItemId = iitem.purchaseReturnItemId;
            item.specType = iitem.specType;
            item.specId = iitem.specId;

            item.itemCode = iitem.itemCode;
            // purchasePrice must be numeric text; Double.parseDouble throws on null or non-numeric
            // values, which ends this page-load callback before the adapter refreshes.
            item.dealPrice = Double.parseDouble(iitem.purchasePrice);
            item.specPrice = Double.parseDouble(iitem.purchasePrice);
            item.itemId = iitem.itemId;
            item.unit = iitem.unit;
            item.unitRate = iitem.unitRate;
            item.itemName = iitem.itemName;
            item.specName = iitem.specName;
            item.imageUrl = iitem.imageUrlFull;
            item.skuBarcode = iitem.skuBarcode;
            item.isUniqueCode = iitem.isUniqueCode;
            item.isBatch = iitem.isBatch;

            item.quantity = iitem.itemQuantity;
            item.unitList = iitem.unitList;

            // Unit falls back from itemUnit to unit to "", e.g. itemUnit "" and unit "box" gives
            // "box".
            item.userSelectUnitName = iitem.itemUnit;
            if (TextUtils.isEmpty(item.userSelectUnitName)) {
                item.userSelectUnitName = TextUtils.isEmpty(item.unit) ? "" : item.unit;
            }
            item.userSelectPrice = Double.parseDouble(iitem.purchasePrice);
            item.userSelectQuantity = item.quantity;

            item.uiqCodeList = iitem.uiqCodeList;
            item.barcodeList = iitem.barcodeList;
            item.batchList = iitem.batchList;

            // Each batch starts with its full quantity selected; a null batch list becomes an
            // empty list so later code can iterate it without a null check.
            if (item.batchList != null) {
                for (BeanPdaPici pici : item.batchList) {
                    pici.userSelectQuantity = pici.quantity;
                }
            } else {
                item.batchList = new ArrayList<>();
            }


            confirmItemList.add(item);
        }

    }


    /**
     * Rows are drawn with no divider; the height is 0 and no color is given.
     */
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
        // Clicks are wired only for the quantity text and the image; the image opens the goods
        // note, the quantity may open a line detail screen.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.tv_number, R.id.iv_img}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int p) {
                // Here item still means the order field, used for its id; iitem is the tapped
                // line.
                Bean_PurchaseReturnItemciagoutuihuoOrderDetail iitem = list.get(p);

                int isUniqueCode = iitem.isUniqueCode;

                switch (view.getId()) {
                    case R.id.iv_img:
                        startActivityWithAnim(GoodsNoteDetailActivity.class, false, iitem.itemId);
                        break;
                    case R.id.tv_number:
                        // A line with unique codes enabled on both line and warehouse opens the
                        // unique-code screen when uniqueCodeType is 0, or 1 with apii.isRu false;
                        // otherwise a batch line with batches enabled opens the batch list;
                        // otherwise the tap does nothing. Unique codes win when both apply.
                        if (isUniqueCode == 1 && isCangkuEnableUniqueCode &&
                                (iitem.uniqueCodeType == 0 || (iitem.uniqueCodeType == 1 && !apii.isRu(tag)))) {
                            startActivityWithAnim(OrderDetailItemUUIDAttrActivity.class, false, tag,
                                    item.purchaseReturnId,
                                    iitem.purchaseReturnItemId
                            );
                        } else if (iitem.isBatch == 1 && isCangkuEnablePici) {
                            startActivityWithAnim(ItemPiciListActivity.class, false, tag
                                    , item.purchaseReturnId
                                    , iitem.purchaseReturnItemId
                            );
                        }
                        break;
                }

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int p) {
                // This local item shadows the order field and is the line being bound.
                Bean_PurchaseReturnItemciagoutuihuoOrderDetail item = list.get(p);

                int isUniqueCode = item.isUniqueCode;

                XTagsTextView tv_name = (XTagsTextView) viewHolder.getItemView(R.id.tv_name);
                XGlideUtils.loadImage(activity, item.imageUrlFull, viewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // The barcode is appended in brackets only when present, e.g. name "Milk" with
                // barcode "690123" shows "Milk [690123]".
                tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));

                viewHolder.setTextView(R.id.tv_spec, item.specName);
                // First row shows quantity in the line's chosen unit, second the total in its base
                // unit; the second is hidden when both units are the same.
                viewHolder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity) + item.itemUnit);
                viewHolder.setTextView(R.id.tv_totalumber, "总数 " + XNumberUtils.formatDoubleX(item.quantity) + item.unit);

                if (item.unit.equals(item.itemUnit))
                    viewHolder.setVisibility(R.id.tv_totalumber,View.GONE);
                else
                    viewHolder.setVisibility(R.id.tv_totalumber,View.VISIBLE);

                if (isShowGoodItemPrice)
                    viewHolder.setTextView(R.id.tv_price, item.purchasePrice + (TextUtils.isEmpty(item.itemUnit) ? "" : "/" + item.itemUnit));
                else
                    viewHolder.setTextView(R.id.tv_price, "***" + (TextUtils.isEmpty(item.itemUnit) ? "" : "/" + item.itemUnit));


                //有唯一码属性 且可查看
                if ((isUniqueCode == 1 && isCangkuEnableUniqueCode) //启用唯一码
                        && (item.uniqueCodeType == 0 || (item.uniqueCodeType == 1 && !apii.isRu(tag))) //可以查看且请求接口
                        || (item.isBatch == 1 && isCangkuEnablePici)) {
                    // This is the same condition onItemClick uses, so exactly the tappable
                    // quantities are underlined and blue.
                    api.setTextUnderLine(viewHolder.getTextView(R.id.tv_number), true);
                    viewHolder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                } else {
                    api.setTextUnderLine(viewHolder.getTextView(R.id.tv_number), false);
                    viewHolder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                }

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are registered here; the header controls set this activity as their listener in
        // initTopBar.
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        // Sends the order id and last status name on the list-update action; the name is null if
        // no page has loaded.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_caigoutuihuo_list, item.purchaseReturnId, orderStatusName);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Routes header, title-bar and acceptance-block clicks.
        switch (v.getId()) {
            case R.id.iv_query:
                restartToGetFristPage();
                break;
            case R.id.iv_clear:
                // Clearing the text triggers afterTextChanged, which empties keywork and hides the
                // icon; the list reloads only at the next search.
                et_Search.setText("");
                break;

            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_caigoutuihuo_list, item.purchaseReturnId, orderStatusName);
                finish();
                break;
            case R.id.x_titlebar_right_iv:
                // The menu drops below the right icon, which is visible only when handlePop added
                // at least one entry.
                topPopWindow.showAsDropDown(v);
                break;
            case R.id.layout_slInfo:
                // With a single record the block does nothing; with more, all records are passed
                // as JSON to the list screen.
                if (acceptRecords != null && acceptRecords.size() > 1) {
                    startActivityWithAnim(CaigouAcceptListActivity.class, false, XJsonUtils.obj2String(acceptRecords));
                }
                break;

        }
    }

    List<Bean_acceptRecords> acceptRecords;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 551:
                // The remark comes back as extra "0"; 551 maps to status "YA" and 552 to "YR".
                String remark = data.getStringExtra("0");
                String status = "YA";
                shouli(status, remark);
                break;
            case 552:
                String remark2 = data.getStringExtra("0");
                String status2 = "YR";
                shouli(status2, remark2);
                break;
            case 7100:
                // Cancels this order with the entered remark and reloads on success so the new
                // status and menu appear.
                final String remark1 = data.getStringExtra("0");
                showLoad();
                apii.cancelOfCaigouTuiHuoOrder(activity, item.purchaseReturnId, remark1, new XResponseListener<Response_cancelOfCaigouTuiuhuoOrder>() {
                    @Override
                    public void succeed(Response_cancelOfCaigouTuiuhuoOrder response) {
                        hideLoad();
                        restartToGetFristPage();
                    }

                    @Override
                    public void failed(int code, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });

                break;
            case 10010:
                // The confirm-return screen finished with OK, so the header, menu and lines are
                // reloaded.
                restartToGetFristPage();
                break;

        }
    }


    /**
     * Sends the accept or reject decision with its remark; success reloads from page one, failure
     * only shows the message.
     */
    private void shouli(String status, String remark) {
        showLoad();
        apii.caigouTuihuoShouli(activity, item.purchaseReturnId, status, remark, new XResponseListener2<Response_caigou_shouli>() {
            @Override
            public void succeed(Response_caigou_shouli response, Map<String, String> map) {
                hideLoad();
                restartToGetFristPage();
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }


    @Override
    public void onDestroy() {
        // Unregisters after the base cleanup, pairing the registration made in initializeView.
        super.onDestroy();
        unregisterReceiver();
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_update_caigoutuihuo_order_detail);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * Reloads from page one when the order-detail update action arrives; the action is checked
     * again before reloading.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_update_caigoutuihuo_order_detail)) {
                restartToGetFristPage();
            }
        }
    };



}
