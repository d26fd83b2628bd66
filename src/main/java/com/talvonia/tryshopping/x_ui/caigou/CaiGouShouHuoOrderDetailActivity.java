/*
 * Shows one purchase-receipt order: a header view with the order's fields and a search box sits
 * above a paged list of its goods lines, and both are filled from the same order-detail request.
 * updateOfPage sends the current keyword with a page size of 20. Each success refreshes the
 * header, rebuilds the title-bar popup menu from the order status, and then replaces or appends
 * list rows. The menu leads to a return screen, a draft editor (after a full-list fetch), a delete
 * confirmation or label printing. Preference flags read in initializeView decide whether prices
 * show and whether a row's quantity links to unique-code or batch screens.
 */
package com.talvonia.tryshopping.x_ui.caigou;

import android.content.DialogInterface;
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
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.OrderDetailItemUUIDActivity;
import com.talvonia.tryshopping.x_ui.common.print.CaigoushouhuoPrintLabelActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemPiciListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_Purchase_caigoushouhuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_caigouShouhuoOrderDetail;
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

/**
 * Paging state (PageIndex, PageCount), the adapter field and the first-page reload come from the
 * base class. The fields below hold header views, cached preference flags and the rows the adapter
 * draws.
 */
public class CaiGouShouHuoOrderDetailActivity extends XBasePageListActivity {

    /**
     * Passed to apii.isWeiyima and apii.isPici with each row, and to ItemPiciListActivity as the
     * screen tag.
     */
    String tag = "TAG_CaiGouShouHuoOrder";
    TextView tv_orderName, tv_orderStatus, tv_creater, tv_createTime, tv_typeName, tv_whsName, tv_supplierName, tv_remark, tv_number, tv_money;
    EditText et_Search;
    ImageView iv_clear;
    PopupWindow topPopWindow;
    RecyclerView listview_pop;
    AlertDialog delOrderDialog;
    String whsId;
    /**
     * Item count from the last page loaded without a keyword; getTotalGoods uses it as a page
     * size.
     */
    int TotalCount;
    boolean isShow = false;
    /**
     * Trimmed search text, updated on every edit. It is read only when a request starts, so typing
     * alone never reloads; a reload needs the query icon or the keyboard action.
     */
    String keywork;
    boolean isCangkuEnableUniqueCode, isCangkuEnablePici, isShowGoodItemPrice;
    /**
     * Written by uiTopView from each response; row binding compares it with "ND" to decide whether
     * the returned-quantity block shows.
     */
    String purchaseId, orderStatus;
    /**
     * Rows backing the goods adapter; cleared when page 1 arrives and appended to for later pages.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();

    @Override
    public void initializeView() {
        // These preferences are read once here, so a change made elsewhere after this screen opens
        // is not picked up until it is created again.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");
        {
            // Order id from the intent extra keyed "0"; every request and child screen here is
            // keyed by it.
            purchaseId = getIntent().getStringExtra("0");
        }

        setXTitleBar_CenterText("采购收货详情");
        initTopBar();
        initDialog();
        // initPop creates the helper that handlePop refreshes, and initDialog creates the dialog
        // that the delete menu entry shows.
        initPop();
    }

    /**
     * Copies order fields into the header views. It also stores the status in orderStatus, so the
     * adapter refresh that follows in updateOfPage binds rows against the new status.
     */
    private void uiTopView(Bean_Purchase_caigoushouhuoOrderDetail purchase) {
        orderStatus = purchase.purchaseStatus;//采购订单状态

        tv_orderName.setText(purchase.purchaseNo);
        //状态
        tv_orderStatus.setText(purchase.purchaseStatusName);
        tv_orderStatus.setVisibility(View.VISIBLE);
        // The colour string comes from apii by status name; Color.parseColor throws
        // IllegalArgumentException if that string is not a valid colour.
        tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(purchase.purchaseStatusName)));
        tv_creater.setText(purchase.createName);
        tv_createTime.setText(purchase.createDate);
        tv_typeName.setText(purchase.purchaseTypeName);
        tv_whsName.setText(purchase.whsName);
        tv_supplierName.setText(purchase.supName);
        tv_remark.setText(purchase.remark);
        tv_number.setText(XNumberUtils.formatDoubleX(purchase.totalQuantity));
        // Money is masked as "***" under the same flag that masks each row's price.
        if (isShowGoodItemPrice)
            tv_money.setText(XNumberUtils.formatDouble(2, purchase.totalMoney));
        else
            tv_money.setText("***");
    }

    /**
     * Inflates the order header, binds its views and wires the search box, then adds it as an
     * adapter header so it scrolls with the rows.
     */
    private void initTopBar() {
        View orderInfoView = api.getView(activity, R.layout.c_topbar_caigou_orderdetail);
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_orderName = (TextView) orderInfoView.findViewById(R.id.tv_orderName);
        tv_orderStatus = (TextView) orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_creater = (TextView) orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = (TextView) orderInfoView.findViewById(R.id.tv_createTime);
        tv_typeName = (TextView) orderInfoView.findViewById(R.id.tv_typeName);
        tv_whsName = (TextView) orderInfoView.findViewById(R.id.tv_whsName);
        tv_supplierName = (TextView) orderInfoView.findViewById(R.id.tv_supplierName);
        tv_remark = (TextView) orderInfoView.findViewById(R.id.tv_remark);
        tv_number = (TextView) orderInfoView.findViewById(R.id.tv_number);
        tv_money = (TextView) orderInfoView.findViewById(R.id.tv_money);

        orderInfoView.findViewById(R.id.iv_query).setOnClickListener(this);
        iv_clear = (ImageView) orderInfoView.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);
        et_Search = (EditText) orderInfoView.findViewById(R.id.et_Search);
        // Any editor action on the search box (such as the keyboard's search or enter key) reloads
        // from the first page with the current keyword; returning true consumes the event.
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
                // Trimming makes whitespace-only input count as empty: "  " becomes "", which
                // hides the clear icon and later sends an empty keyword, so the next load also
                // updates TotalCount.
                keywork = s.toString().trim();
                if (TextUtils.isEmpty(keywork)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
    }


    /**
     * Menu labels, rebuilt by handlePop. onItemClick dispatches on the exact label text, so a
     * label changed in one place must be changed in the other.
     */
    List<String> list_pop = new ArrayList<>();
    XRecyclerViewHelper helper;
    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);

        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
        // Width is App.menu_pop_listview_width converted from dp; height wraps its content.
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);//可点击PopupWindow外部，同时可以点击响应外部控件
        //设置点击事件
        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position) {
                // The popup is dismissed before acting, so a dialog or new screen does not open
                // under it.
                String vaule = list_pop.get(position);
                topPopWindow.dismiss();
                if (vaule.equals("采购退货")) {
                    startActivityWithAnim(CaiGouShouHuoOrderDetailTuiHuoActivity.class, false, "TAG_CaiGouShouhuoOrder_tuihuo", purchaseId);
                } else if (vaule.equals("编辑")) {
                    // Editing first fetches the whole item list; the editor opens only when that
                    // request succeeds.
                    getTotalGoods();
                } else if (vaule.equals("删除")) {
                    delOrderDialog.show();
                } else if (vaule.equals("打印标签")) {
                    startActivityWithAnim(CaigoushouhuoPrintLabelActivity.class, false, purchaseId);
                }
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView xViewHolder, int i) {
                xViewHolder.setTextView(R.id.tv_name, list_pop.get(i));
                // Hides the divider on the last entry only: with three labels, index 2 hides
                // iv_line while 0 and 1 show it.
                if (i == list_pop.size() - 1)
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                else
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
            }
        }));
        helper.setLinearToRecyclerView(1, 0, null);
    }

    /**
     * Builds the delete confirmation once. The positive button deletes the order on the server;
     * any other button only dismisses.
     */
    private void initDialog() {
        delOrderDialog = api.createAlertDialog(activity, "是否确认删除当前草稿单?", "确认", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    delOrderDialog.dismiss();
                    showLoad();
                    apii.delCaigouShouhuoOrder(activity, purchaseId, new XResponseListener2<BaseResponse_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Talvonia response, Map<String, String> map) {
                            hideLoad();
                            // Broadcasts the receipt-list update action so its receivers can
                            // refresh before this screen closes; on failure the screen stays open
                            // and shows the message.
                            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_caigoushouhuo_list);
                            finish();
                        }

                        @Override
                        public void failed(String errorCode, String message) {
                            hideLoad();
                            toast(message);
                        }
                    });
                } else {
                    delOrderDialog.dismiss();
                }
            }
        });
    }

    /**
     * Rebuilds the menu from scratch on every page result. The right icon is hidden first, so only
     * statuses that add entries show it again. Worked cases: "ND" gives edit, delete and print
     * with the icon; "YS" with returnStatus "Y" gives print only and no icon; any other status
     * gives print only and no icon, so the print entry is not reachable from the title bar in
     * those cases.
     */
    private void handlePop(Bean_Purchase_caigoushouhuoOrderDetail purchase) {
        list_pop.clear();
        setXTitleBar_HideRight();
        String status = purchase.purchaseStatus;
        L.sdk("!!!status=" + status);
        if (status.equalsIgnoreCase("YS")) {
            // The return entry needs returnStatus other than "Y" (case-insensitive; null passes)
            // and the permission key checked by Utils.funs.
            if (!"Y".equalsIgnoreCase(purchase.returnStatus) && Utils.funs("amount:b2b:purchasereturn:btn")) {// 只有未被全部退货时才显示入口
                setXTitleBar_RightImage(R.mipmap.more);
                if (!list_pop.contains("采购退货"))
                    list_pop.add("采购退货");
            }
        } else if (status.equalsIgnoreCase("ND")) {
            setXTitleBar_RightImage(R.mipmap.more);//草稿单
            if (!list_pop.contains("编辑"))
                list_pop.add("编辑");
            if (!list_pop.contains("删除"))
                list_pop.add("删除");
        }

        if (!list_pop.contains("打印标签"))
            list_pop.add("打印标签");
        // Refreshes the popup list so the new labels show the next time it opens.
        helper.adapter.notifyDataSetChanged();
    }

    private void getTotalGoods() {
        showLoad(false);
        // Fetches page 1 with the page size set to TotalCount so that the whole item list comes
        // back in one response for the draft editor. TotalCount is only set by updateOfPage
        // without a keyword, and no keyword trims the list handed to the editor. If
        // the edit menu is used before any page has loaded, it is still 0.
        apii.caigouShouHuoOrderDetail(activity, 1, TotalCount, purchaseId, null, new XResponseListener<Response_caigouShouhuoOrderDetail>() {
            @Override
            public void succeed(Response_caigouShouhuoOrderDetail response) {
                hideLoad();
                // The whole response is serialized to JSON and passed with the draft tag, so the
                // editor receives both the order header and its item lines.
                startActivityWithAnim(NewCaiGou_SH_TH_OrderActivity.class, false, "TAG_CaiGouShouHuoOrder_CaoGao", XJsonUtils.obj2String(response));
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Zero height and no colour for the divider between goods rows.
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
        // The ids array lists tv_number and iv_img, which are exactly the views onItemClick
        // switches on.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.tv_number, R.id.iv_img}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder helper, int position) {
                final Bean_DataLine_SearchGood2 item = list.get(position);
                int isUniqueCode = item.isUniqueCode;
                XTagsTextView tv_name = (XTagsTextView) helper.getItemView(R.id.tv_name);
                XGlideUtils.loadImage(activity, item.imageUrlFull, helper.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // Name plus barcode in brackets: itemName "Tea" with skuBarcode "123" shows "Tea
                // [123]"; an empty barcode shows the name alone.
                tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));//商品名 [条码]
                helper.setTextView(R.id.tv_spec, item.specName);

                helper.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity) + (TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit));//数量
                // Quantity is shown in the line's own unit and the total in the base unit. The
                // total line hides when both units match, because it would repeat the quantity.
                helper.setTextView(R.id.tv_totalumber, "总数 " + XNumberUtils.formatDoubleX(item.quantity) + item.unit);//总数
                if (item.unit.equals(item.itemUnit))
                    helper.setVisibility(R.id.tv_totalumber, View.GONE);
                else
                    helper.setVisibility(R.id.tv_totalumber, View.VISIBLE);

                if (isShowGoodItemPrice)
                    helper.setTextView(R.id.tv_price, item.purchasePrice + "" + (TextUtils.isEmpty(item.itemUnit) ? "" : "/" + item.itemUnit));
                else
                    helper.setTextView(R.id.tv_price, "***" + (TextUtils.isEmpty(item.itemUnit) ? "" : "/" + item.itemUnit));

                // The quantity text is styled as a link (underlined, blue) when the unique-code
                // check passes, otherwise when the batch check passes, otherwise plain grey.
                // onItemClick uses the same checks in the same order, so the styled text is the
                // one that responds.
                if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                    api.setTextUnderLine(helper.getTextView(R.id.tv_number), true);
                    helper.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                } else if (apii.isPici(tag, item, isCangkuEnablePici)) {
                    api.setTextUnderLine(helper.getTextView(R.id.tv_number), true);
                    helper.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                } else {
                    api.setTextUnderLine(helper.getTextView(R.id.tv_number), false);
                    helper.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                }

                // Draft orders hide the extra-info block. Other statuses show it with the "已退"
                // (returned) label and returnQty.
                if ("ND".equalsIgnoreCase(orderStatus)) {
                    helper.setVisibility(R.id.layout_moreInfo, View.GONE);
                } else {
                    helper.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
                    helper.setVisibility(R.id.layout_moreInfo1, View.VISIBLE);
                    helper.setTextView(R.id.tv_moreInfo_key1, "已退");
                    helper.setTextView(R.id.tv_moreInfo_value1, XNumberUtils.formatDoubleX(item.returnQty));//已退
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, int position) {
                final Bean_DataLine_SearchGood2 iitem = list.get(position);
                int isUniqueCode = iitem.isUniqueCode;
                // The image opens goods detail by itemId. The quantity opens the unique-code list
                // or the batch list. A plain quantity does nothing.
                switch (view.getId()) {
                    case R.id.iv_img:
                        startActivityWithAnim(GoodsNoteDetailActivity.class, false, iitem.itemId);
                        break;
                    case R.id.tv_number:
                        if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode))
                            startActivityWithAnim(OrderDetailItemUUIDActivity.class, false, purchaseId, iitem.purchaseItemId);
                        else if (apii.isPici(tag, iitem, isCangkuEnablePici)) {
                            startActivityWithAnim(ItemPiciListActivity.class, false, tag, purchaseId, iitem.purchaseItemId);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no ids; the header's query and clear icons get this activity as listener
        // directly in initTopBar.
        return new int[0];
    }

    /**
     * Loads one page of 20 lines filtered by the keyword. kw is captured when the request starts,
     * so the TotalCount rule below uses the keyword that produced this response even if the user
     * has typed since.
     */
    @Override
    public void updateOfPage(int pageIndex) {
        final String kw = keywork;
        apii.caigouShouHuoOrderDetail(activity, pageIndex, 20, purchaseId, kw, new XResponseListener<Response_caigouShouhuoOrderDetail>() {
            @Override
            public void succeed(Response_caigouShouhuoOrderDetail response) {
                setSwipeRefreshLayoutIsRefreshing(false);

                // Header and menu are refreshed only when the response carries the order object; a
                // page without it leaves them as they were.
                if (response.purchase != null) {
                    uiTopView(response.purchase);
                    handlePop(response.purchase);//处理弹出框按钮的显示与否
                }

                List<Bean_DataLine_SearchGood2> purchaseItem = response.purchaseItem;
                // Paging position is taken from the response, not from the requested pageIndex,
                // and stored in the inherited fields.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Only unfiltered totals are kept: a search for "abc" that returns 3 lines leaves
                // TotalCount at the earlier value, say 40, so the editor still fetches all 40.
                if (TextUtils.isEmpty(kw)) TotalCount = response.TotalCount;
                // Page 1 replaces the rows and later pages append. A null item list leaves the
                // existing rows but still refreshes the adapter.
                if (PageIndex == 1)
                    list.clear();
                if (purchaseItem != null)
                    list.addAll(purchaseItem);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The super call runs first. The cases below then handle the title-bar right icon and the
        // two header icons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv:// 右上角图标
                // Opens the menu built by handlePop just below the right title-bar icon.
                topPopWindow.showAsDropDown(v);
                break;
            case R.id.iv_query:
                restartToGetFristPage();
                break;
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which sets the keyword to "" and hides
                // this icon; it does not reload the list.
                et_Search.setText("");
                break;
        }
    }
}
