/*
 * Shows one pick order: a header view with the order's fields and its linked orders, a paged list
 * of goods lines below it, and a title-bar popup menu for scan entry and cancelling. updateOfPage
 * drives the data flow. It fetches a page of the detail, copies order fields into static App
 * fields and sets tag from the pick type. It clears the saved goods selections for that tag, saves
 * the warehouse settings and fills the header. It then rebuilds the popup entries, appends the
 * goods lines and finally fetches the linked orders, which depend on tag having been set. A
 * confirmed cancel reloads the list from its first page.
 */
package com.talvonia.tryshopping.x_ui.picker;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaiGouTuiHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaigouOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.diaobo.AllotOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.TuiHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order_take.DeliveryDetailActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RukuChukuDetailActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Bean_SourceJson_guanlian_order;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Bean_cangku_pici_uniquecode;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Response_guanlian_order_list;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.pick.Bean_chukuDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.pick.Response_pickDetail;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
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
 * The goods list, paging and swipe refresh come from the base page-list class. This class fills in
 * the adapter, the header and the page loading.
 */
public class PickDetailActivity extends XBasePageListActivity {
    /**
     * Pick order id, read from the intent extra keyed "0". Every request on this screen uses it,
     * as does the scan screen and the nested detail screens for the same order.
     */
    private String id;
    private String keywork;

    // 头部===
    TextView tv_orderName,
            tv_orderStatus,
            tv_creater,
            tv_createTime,
            tv_type,
            tv_inCompany,
            tv_remark,
            tv_shouhuoren,
            tv_shouhuoaddress,
            tv_number;

    /**
     * Adapter for the linked-order list inside the header. initGuanlianOrder creates it, and
     * getGuanlianOrderList refreshes it.
     */
    X1Adapter_ListView adapter_guanlianOrder;
    // 数据===
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    /**
     * Backing list for the linked orders. Each successful fetch replaces its whole content.
     */
    List<Bean_SourceJson_guanlian_order> list_guanlian_order = new ArrayList<>();

    /**
     * Entries of the title-bar popup. Every detail response rebuilds it, so it holds entries only
     * while the status, type and permission checks in updateOfPage pass.
     */
    List<String> list_pop = new ArrayList<>();
    /**
     * Either "TAG_pick_out" or "TAG_pick_in", chosen from App.pickTypeCode on each response. It
     * keys the saved goods selections and warehouse info, and it is passed to the linked-order
     * request and the scan screen; it is null until the first response arrives.
     */
    String tag;

    /**
     * Set only when a response carries warehouse data; otherwise the previous value stays.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    /**
     * Copied from the detail response on every page load.
     */
    String whsId;/*明细里取*/
    String whsStatusName;/*明细里取*/

    /**
     * Confirmation dialog for cancelling the pick, built once in initDialog and shown from the
     * popup's "取消" entry.
     */
    AlertDialog cancelDialog;

    /**
     * Reads the order id first because later requests use it. initTopBar adds the header to the
     * list adapter, and initPop creates the helper whose adapter updateOfPage refreshes.
     */
    @Override
    public void initializeView() {
        id = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("拣配详情");
        initTopBar();
        initPop();
        initDialog();
    }

    private void initDialog() {
        // The dialog asks "是否确认取消订单?" with "确认" as the positive button and "取消" as the negative
        // one.
        cancelDialog = api.createAlertDialog(activity, "是否确认取消订单?", "确认","取消" ,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                         // Any button other than the positive ("确认") one only closes the
                         // dialog.
                         if(which!=DialogInterface.BUTTON_POSITIVE){/*"取消" which==-2*/
                             cancelDialog.dismiss();
                        }else{/*"确认" which==-1*/
                             // The dialog closes before the request starts, so the loading
                             // indicator is the only feedback while cancelPick runs.
                             cancelDialog.dismiss();
                            showLoad();
                            apii.cancelPick(activity,id,new XResponseListener2<BaseResponse_Talvonia>() {
                                @Override
                                public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                                    hideLoad();
                                    // Reloads the list from its first page, which re-fetches the
                                    // header and rebuilds the popup menu for the new status.
                                    restartToGetFristPage();
                                }

                                @Override
                                public void failed(String s, String s1) {
                                    hideLoad();
                                    // The second failure argument is the text shown to the user.
                                    toast(s1);
                                }
                            });
                        }
                    }
                });
    }

    RecyclerView listview_pop;

    /**
     * Inflates the header layout, keeps its text views for updateOfPage to fill, and attaches the
     * header to the goods list.
     */
    private void initTopBar() {
        View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_pick);
        // The header fills the width and wraps its content.
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_orderName = (TextView) orderInfoView.findViewById(R.id.tv_orderName);
        tv_orderStatus = (TextView) orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_creater = (TextView) orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = (TextView) orderInfoView.findViewById(R.id.tv_createTime);
        tv_type = (TextView) orderInfoView.findViewById(R.id.tv_type);
        tv_inCompany = (TextView) orderInfoView.findViewById(R.id.tv_inCompany);
        tv_remark = (TextView) orderInfoView.findViewById(R.id.tv_remark);
        tv_shouhuoren = (TextView) orderInfoView.findViewById(R.id.tv_shouhuoren);
        tv_shouhuoaddress = (TextView) orderInfoView.findViewById(R.id.tv_shouhuoaddress);
        tv_number = (TextView) orderInfoView.findViewById(R.id.tv_number);
        // The linked-order list lives inside the header, so its adapter is set up before the
        // header is added.
        initGuanlianOrder(orderInfoView);
        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
    }

    private void initGuanlianOrder(View orderInfoView) {
        XFixHeightListView listview_guanlian = (XFixHeightListView) orderInfoView.findViewById(R.id.listview_guanlian);
        // Zero divider height, so the rows sit directly against each other.
        listview_guanlian.setDividerHeight(0);
        listview_guanlian.setAdapter(adapter_guanlianOrder = new X1Adapter_ListView(R.layout.d_listview_item_guanlian, list_guanlian_order, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                // Opens the detail screen that matches the linked order's type, compared
                // case-insensitively. A type not listed here does nothing on click.
                Bean_SourceJson_guanlian_order item = list_guanlian_order.get(position);
                String orderType = item.orderType;
                if ("Delivery".equalsIgnoreCase(orderType)) {/*发货单*/
                    startActivityWithAnim(DeliveryDetailActivity.class, false, item.orderId);
                } else if ("Dorder".equalsIgnoreCase(orderType)) {/*零售单*/
                    // Retail orders go through startActivitySerializable with "PickDetailActivity"
                    // as an extra after the order id.
                    api.startActivitySerializable(activity, OrderDetailActivity.class, false,item.orderId,"PickDetailActivity");
                } else if ("WhsIn".equalsIgnoreCase(orderType)) {/*入库单*/
                    // Inbound and outbound orders share one detail screen, told apart by the
                    // "storage" or "outStorage" extra passed before the id.
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "storage", item.orderId);
                } else if ("WhsOut".equalsIgnoreCase(orderType)) {/*出库单*/
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "outStorage", item.orderId);
                } else if ("WhsOutPicking".equalsIgnoreCase(orderType)) {/*拣配单*/
                    // A linked pick order opens another instance of this same screen.
                    startActivityWithAnim(PickDetailActivity.class, false, item.orderId);
                } else if ("Dallotorder".equalsIgnoreCase(orderType)) {/*调拨单*/
                    startActivityWithAnim(AllotOrderDetailActivity.class, false, item.orderId);
                } else if ("B2bOrder".equalsIgnoreCase(orderType)) {/*订货单*/
                    startActivityWithAnim(DingHuoOrderDetailActivity.class,false, item.orderId);
                } else if ("B2bRefund".equalsIgnoreCase(orderType)) {/*供货退货单*/
                    startActivityWithAnim(TuiHuoOrderDetailActivity.class,false, item.orderId);
                } else if ("GoodsinOrder".equalsIgnoreCase(orderType)) {/*采购单*/
                    startActivityWithAnim(CaigouOrderDetailActivity.class,false, item.orderId);
                } else if ("PurchaseReturn".equalsIgnoreCase(orderType)) {/*采购退货单*/
                    startActivityWithAnim(CaiGouTuiHuoOrderDetailActivity.class,false,item.orderId);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_SourceJson_guanlian_order item = list_guanlian_order.get(position);
                String date = item.createDate;
                // Keeps only the first 10 characters of a longer timestamp: a 19-character value
                // is cut to its first 10, while a value of 10 characters or fewer is shown whole.
                if (date.length() > 10) {
                    date = date.substring(0, 10);
                }
                // Row text is the type name, the order number in parentheses, three spaces, then
                // the date.
                x1BaseViewHolder.setTextView(R.id.tv_item,item.orderTypeName+"("+item.orderNo+")   "+date);
            }
        }));
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // No divider between goods rows.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Goods lines bound from list. Item clicks and long clicks do nothing here.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.tv_number, R.id.iv_img}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);
                XTagsTextView tv_name = (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);
                // The same default square image is passed for both fallback image arguments.
                XGlideUtils.loadImage(activity, item.imageUrlFull, x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // Appends the barcode in brackets when present, e.g. itemName "Tea" with
                // skuBarcode "123" gives "Tea [123]".
                tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                // Adds "/unit" after the sale price only when a unit is set.
                x1BaseViewHolder.setTextView(R.id.tv_price, item.salePrice + (TextUtils.isEmpty(item.unit) ? "" : ("/" + item.unit)));
                x1BaseViewHolder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity) + (TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit));

                // All four extra-info rows are set visible on every bind, so a recycled row always
                // shows them.
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo1, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo2, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo3, View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_key1, "待拣配");
                // Pending quantity is the ordered quantity minus the picked quantity: 10 ordered
                // and 4 picked shows 6 as "待拣配", followed by itemUnit when it is set.
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_value1, XNumberUtils.formatDoubleX(item.itemQuantity - item.pickQuantity) + (TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit));
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_key2, "已拣配");
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_value2, XNumberUtils.formatDoubleX(item.pickQuantity) + (TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit));
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_key3, "备注");
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_value3, item.remark);
            }
        });
    }

    @Override
    public void updateOfPage(final int pageIndex) {
        // Loads one page of the pick detail for id. The same response fills both the header and
        // the goods lines.
        apii.pickDetail(activity, pageIndex, id, keywork, new XResponseListener<Response_pickDetail>() {
            @Override
            public void succeed(Response_pickDetail res) {
                // Stops the swipe-refresh spinner whether the load was a pull, a first load or a
                // later page.
                setSwipeRefreshLayoutIsRefreshing(false);
                Bean_chukuDetail whsOut = res.DataJson;
                // These static App fields outlive this screen, and each response overwrites them
                // with the current order's values.
                App.pickOrderId=id;
                App.sourceNo = whsOut.sourceNo;//关联订单编号
                App.inCompanyId = whsOut.inCompanyId;
                App.inCompanyName = whsOut.inCompanyName;
                App.pickTypeCode = whsOut.pickTypeCode;
                App.whsTypeCode = whsOut.whsTypeCode;
                App.whsTypeName = whsOut.whsTypeName;
                whsId = whsOut.whsId;
                whsStatusName = whsOut.whsStatusName;

                // Outbound pick types get the out tag; any other value, including null, gets the
                // in tag.
                if ("WhsOut".equalsIgnoreCase(App.pickTypeCode)) {
                    tag = "TAG_pick_out";
                } else {
                    tag = "TAG_pick_in";
                }

                L.sdk("---tag="+tag);
                /*每次删除用户在该列表已选择的商品*/
                apii.delAllUserSelectGHGL_forRecordList(tag);

                Bean_cangku_pici_uniquecode warehouse = res.warehouse;
                if(warehouse !=null){
                    // A non-zero flag means the warehouse has the feature enabled.
                    isCangkuEnableUniqueCode = warehouse.isUniqueCode != 0;/**仓库是否启用了唯一码*/
                    isCangkuEnablePici = warehouse.isBatch != 0;/**仓库是否启用了批次*/
                    apii.saveCangkuInfo(tag,warehouse);
                }

                tv_orderName.setText(whsOut.whsNo);
                tv_orderStatus.setText(whsOut.whsStatusName);
                tv_orderStatus.setVisibility(View.VISIBLE);
                // The status colour string from getStatusColor is parsed with Color.parseColor.
                tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(whsOut.whsStatusName)));
                tv_creater.setText(whsOut.createName);
                tv_createTime.setText(whsOut.whsDate);
                tv_type.setText(whsOut.whsTypeName);
                tv_inCompany.setText(whsOut.inCompanyName);
                tv_remark.setText(whsOut.remark);
                // The contact phone appears in parentheses after the contact name only when it is
                // non-empty.
                tv_shouhuoren.setText(whsOut.contacts + (TextUtils.isEmpty(whsOut.contactsPhone) ? "" : ("(" + whsOut.contactsPhone + ")")));
                tv_shouhuoaddress.setText(whsOut.conAddress);

                String status = whsOut.whsStatusName;
                // The menu starts empty and the right icon hidden on every response, so a status
                // change such as a completed cancel removes the icon.
                list_pop.clear();
                setXTitleBar_HideRight();/*默认隐藏右边图标*/
                // Example: status "部分拣配", pick type "WhsOut" and warehouse type "CK010" show the
                // more icon. The two entries are added only when the "inventory:picking:scan"
                // permission check passes; without it the icon still shows but the popup is empty.
                if (("待拣配".equals(status) || "部分拣配".equals(status)) && "WhsOut".equalsIgnoreCase(App.pickTypeCode) &&
                        ("CK004".equalsIgnoreCase(whsOut.whsTypeCode) || "CK010".equalsIgnoreCase(whsOut.whsTypeCode))){
                    setXTitleBar_RightImage(R.mipmap.more);
                    if(Utils.funs("inventory:picking:scan")){
                        list_pop.add("扫描录入");
                        list_pop.add("取消");
                    }
                }
                // Refreshes the popup list, which list_pop backs.
                helper.adapter.notifyDataSetChanged();

                tv_number.setText(XNumberUtils.formatDoubleX(whsOut.totalQuantity));
                // Paging state comes from the response. Page 1 clears the goods before adding, and
                // later pages append to them.
                PageIndex = res.PageIndex;
                PageCount = res.PageCount;
                if (PageIndex == 1) list.clear();
                List<Bean_DataLine_SearchGood2> whsOutItem = res.DataLine;
                if (whsOutItem != null) {
                    list.addAll(whsOutItem);
                }
                adapter.notifyDataSetChanged();
                // Runs after tag is set above, because the linked-order request type is derived
                // from it.
                getGuanlianOrderList();
            }

            @Override
            public void failed(int pageIndex, String errMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errMsg);
            }
        });
    }

    /*获取关联订单列表*/
    private void getGuanlianOrderList() {
        showLoad();
        // The request type passed here is derived from tag, so in and out picks query linked
        // orders differently.
        apii.guanlianOrderList(activity, id, apii.getGuanlianOrderType(tag), new XResponseListener2<Response_guanlian_order_list>() {
            @Override
            public void succeed(Response_guanlian_order_list res, Map<String, String> map) {
                hideLoad();
                // Cleared before adding, so a null sourceJson leaves the list empty instead of
                // keeping stale rows.
                list_guanlian_order.clear();
                List<Bean_SourceJson_guanlian_order> sourceJson = res.sourceJson;
                if (sourceJson != null) {
                    list_guanlian_order.addAll(sourceJson);
                }
                adapter_guanlianOrder.notifyDataSetChanged();
            }

            @Override
            public void failed(String errCode, String errMsg) {
                hideLoad();
                // Shows the error message, like the other failure handlers on this screen.
                toast(errMsg);
            }
        });
    }

    // pop=================start
    XRecyclerViewHelper helper;
    /**
     * Title-bar dropdown, shown from onClick and dismissed before any entry's action runs.
     */
    PopupWindow topPopWindow;

    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
        // The transparent background lets the popup close on an outside touch; its height wraps
        // its content.
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);
        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView x1BaseViewHolder, View view, int position) {
                // Entries are matched by their display text, so the strings here must match the
                // ones added in updateOfPage.
                String vaule = list_pop.get(position);
                topPopWindow.dismiss();
                if (vaule.equals("扫描录入")) {
                    // The scan screen receives the current tag and the order id, with an empty
                    // string as the last argument.
                    startActivity(ScanActivity_SingTask.createIntent(activity,tag,id,""));
                } else if (vaule.equals("取消")) {
                    cancelDialog.show();
                }
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView x1BaseViewHolder, int position) {
                x1BaseViewHolder.setTextView(R.id.tv_name, list_pop.get(position));
                // Hides the separator line under the last entry only.
                if (position == list_pop.size() - 1) {
                    x1BaseViewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    x1BaseViewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }
        }));

        helper.setLinearToRecyclerView(1, 0, null);
    }
    // pop=================end

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra view ids are registered here; onClick handles only the title-bar icon ids.
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        // Sends the pick-order-list update broadcast before finishing, the same as the title-bar
        // back icon.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_pickOrder_list);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv:
                // Drops the popup below the right icon. If list_pop is empty, it shows with no
                // entries.
                topPopWindow.showAsDropDown(v);
                break;
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_pickOrder_list);
                finish();
                break;
        }
    }
}
