/*
 * Shows the detail of one inbound ("storage") or outbound ("outStorage") warehouse order. The
 * first intent extra picks the kind of order and the second gives the order id. initializeView
 * builds a header view once and attaches it above the paged goods list. Each updateOfPage response
 * then refills that header, the goods rows, the attachment and acceptance sections, the action
 * menu and the receipt data held in printMessageBean. Menu actions either call the server and
 * reload from the first page, or open another screen whose result returns through
 * onActivityResult. A broadcast with the order-detail update action also reloads, and leaving
 * through back or the title bar broadcasts the current status to the matching order list.
 */
package com.talvonia.tryshopping.x_ui.ruku_chuku;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.talvonia.tryshopping.entity.model.PrintMessage_orders_Bean;
import com.talvonia.tryshopping.entity.model.stock.OutStorageDetailBean;
import com.talvonia.tryshopping.entity.model.stock.StorageDetailBean;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.ui.order.OrderOperateActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PrintMessageOfPayment;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DinghuoAcceptListActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailItemUUIDAttrActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemPiciListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order_chuku.Bean_Data_chuku_wuliu;
import com.talvonia.tryshopping.xsdkoperation.bean.order_chuku.Response_chuku_wuliuList;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Response_chukuDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_PrintSet_printinfo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_printInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Bean_Annexs_feiyongDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_acceptInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_acceptInfoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_dakuanOrder_img;
import com.talvonia.tryshopping.xsdkoperation.entity.ruku.Response_rukuDetail;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.bluetooth.XScanBluetoothDevicesListActivity_BluetoothSocket;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFitGridView;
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

public class RukuChukuDetailActivity extends XBasePageListActivity {
    /**
     * Header text views, filled again from every detail response; tv_number and tv_money hold the
     * order-wide total quantity and total money.
     */
    TextView tv_bumen, tv_orderName, tv_outOrderNo, tv_orderStatus, tv_creater, tv_createTime, tv_type,
            tv_cangku, tv_remark, tv_number, tv_money;
    View layout_bumen, layout_fujian;
    XFixHeightListView listview_fujian;//文件

    EditText et_Search;
    ImageView iv_clear;
    /**
     * Trimmed search text sent with every detail request; it stays null until the user types, so
     * the first load is unfiltered.
     */
    private String keywork;

    /**
     * Either "storage" or "outStorage"; nearly every method branches on it, and any other value
     * leaves the title, print type and data loading unset.
     */
    private String placeType;
    /**
     * Order id from the intent, used for detail, logistics and list-update broadcasts; onClick and
     * the goods onItemClick shadow it with a local view id and so reach it as this.id.
     */
    private String id;
    /**
     * Sent to getPrintInfo so the server returns the print settings for inbound or outbound
     * receipts.
     */
    String printTypeCode;//入库WhsIn 出库WhsOut
    /**
     * Receipt data gathered from every loaded page and reused for each print; the handler methods
     * overwrite the header fields and append goods lines.
     */
    private PrintMessageBean printMessageBean = new PrintMessageBean();
    private PrintMessageOfPayment printMessageOfPayment;

    /**
     * Header of the last successful response, null until then; submit, accept and cancel calls
     * read their ids from here, so they only work after a load.
     */
    StorageDetailBean whsIn;
    OutStorageDetailBean whsOut;

    RecyclerView listview_pop;
    XRecyclerViewHelper helper;
    /**
     * Menu entries rebuilt by handleMenuPop; onItemClick in initPop matches the entry text itself
     * to pick the action, so the texts added there and compared there must stay identical.
     */
    List<String> list_pop = new ArrayList<>();

    AlertDialog rukuSubmitDialog, chukuSubmitDialog;
    TextView tv_wlShang;
    TextView tv_wlOrder;
    XFixHeightListView listview_wl;
    /**
     * Logistics tracking rows for an outbound order, filled by wuliuList.
     */
    List<Bean_Data_chuku_wuliu> list_wl = new ArrayList<>();
    X1Adapter_ListView adapter_wl;
    PopupWindow topPopWindow;

    /**
     * Full-screen image preview shared by the attachment list and the logistics attachment grid;
     * bigImageView is the image inside it.
     */
    PopupWindow photoPop;
    ImageView bigImageView;

    X1Adapter_ListView adapter_fujian;
    XFitGridView gridview_Annex;
    private X1Adapter_ListView adapter_logisticsAnnex;

    /**
     * Goods rows of all pages loaded so far; backs the recycler adapter returned by
     * getRecyclerViewAdapter.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();

    private List<Bean_dakuanOrder_img> list_logisticsAnnex = new ArrayList<>();
    TextView tv_slcaozuoren, tv_slcaozuoTime, tv_slResult, tv_slRemark;
    View layout_slInfo, layout_peisong, iv_sl;
    /**
     * When 1, the confirm action opens the unique-code goods screen instead of the simple
     * confirmation dialog.
     */
    int isUniqueCodeOrIsBatch;
    List<Bean_Annexs_feiyongDetail> list_annexs = new ArrayList<>();
    /**
     * Items sent as JSON to the unique-code goods screen when confirming.
     */
    List<Bean_DataLine_SearchGood2> confirmItemList = new ArrayList<>();
    /**
     * Warehouse flags from shared preferences, passed to apii.isWeiyima and apii.isPici to decide
     * if an item's quantity links to a detail screen.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    /**
     * Cancel is offered only when this is 1 and the other conditions in handleMenuPop hold.
     */
    int mayCancel;
    Bean_dinghuo_acceptInfo acceptInfo;
    /**
     * Acceptance history; uiAccept shows only the first record, and the full list opens from
     * layout_slInfo when there is more than one.
     */
    List<Bean_dinghuo_acceptInfoList> acceptRecords;

    /**
     * Warehouse id from shared preferences, sent with the inbound and outbound submit calls.
     */
    String whsId;

    @Override
    public void initializeView() {
        // The receiver is registered first so refresh broadcasts are caught for the whole life of
        // the screen; onDestroy unregisters it.
        registerBroadcastReceiver();
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // Extra "0" is the order kind and extra "1" the order id.
        placeType = getIntent().getStringExtra("0");
        id = getIntent().getStringExtra("1");
        if (placeType.equals("storage")) {
            setXTitleBar_CenterText("入库详情");
            printTypeCode = "WhsIn";
        } else if (placeType.equals("outStorage")) {
            setXTitleBar_CenterText("出库详情");
            printTypeCode = "WhsOut";
        }

        printMessageOfPayment = new PrintMessageOfPayment(activity);

        // The preview popup closes when its image is tapped.
        View bigImagePopView = api.getView(activity, R.layout.c_pop_imageview);
        bigImageView = bigImagePopView.findViewById(R.id.iv_big_photo);
        bigImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                photoPop.dismiss();
            }
        });
        photoPop = api.createPopupWindowFullScreen(bigImagePopView);

        // Order matters: initTopBar creates the header views and adapters, including
        // adapter_fujian through initListView, and initPop creates helper. handleMenuPop and the
        // response callbacks use both of them.
        initTopBar();
        initDialog();
        initPop();
    }

    /**
     * Builds the two submit confirmations. Any button other than the positive one only dismisses.
     * The positive button submits with the stored warehouse id and reloads on success, so the
     * status and menu refresh; on failure it shows the server message.
     */
    private void initDialog() {
        chukuSubmitDialog = api.createAlertDialog(activity, "是否确认出库?", "确定", "取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    chukuSubmitDialog.dismiss();
                    return;
                }
                chukuSubmitDialog.dismiss();
                showLoad();
                // whsOut is set here because this dialog is only shown from the 确认出库 menu entry,
                // which handleMenuPop adds after a response has filled whsOut.
                apii.submitChuku(activity, whsOut.whsOutId, whsId, null, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                        hideLoad();
                        restartToGetFristPage();
                    }

                    @Override
                    public void failed(String s, String s1) {
                        hideLoad();
                        toast(s1);
                    }
                });
            }
        });
        rukuSubmitDialog = api.createAlertDialog(activity, "是否确认入库?", "确定", "取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    rukuSubmitDialog.dismiss();
                    return;
                }
                rukuSubmitDialog.dismiss();
                showLoad();
                // Same as the outbound case, with the inbound id from the loaded whsIn.
                apii.submitRuku(activity, whsIn.whsInId, whsId, null, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                        hideLoad();
                        restartToGetFristPage();
                    }

                    @Override
                    public void failed(String s, String s1) {
                        hideLoad();
                        toast(s1);
                    }
                });
            }
        });

    }


    /**
     * Inflates the order header, keeps references to its views and wires search and click
     * handling. The header is then added above the goods rows of the recycler adapter.
     */
    private void initTopBar() {
        final View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_rukuchuku);
        // MATCH_PARENT width lets the header span the list once added as a recycler header.
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tv_bumen = orderInfoView.findViewById(R.id.tv_bumen);
        layout_bumen = orderInfoView.findViewById(R.id.layout_bumen);

        tv_orderName = orderInfoView.findViewById(R.id.tv_orderName);
        tv_outOrderNo = orderInfoView.findViewById(R.id.tv_outOrderNo);
        tv_orderStatus = orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_creater = orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = orderInfoView.findViewById(R.id.tv_createTime);
        tv_type = orderInfoView.findViewById(R.id.tv_type);
        tv_cangku = orderInfoView.findViewById(R.id.tv_cangku);
        tv_remark = orderInfoView.findViewById(R.id.tv_remark);

        tv_wlShang = orderInfoView.findViewById(R.id.tv_wlShang);
        tv_wlOrder = orderInfoView.findViewById(R.id.tv_wlOrder);

        layout_slInfo = orderInfoView.findViewById(R.id.layout_slInfo);
        // Clicks on the acceptance section and the delivery section go to this activity's onClick.
        layout_slInfo.setOnClickListener(this);
        tv_slcaozuoren = orderInfoView.findViewById(R.id.tv_slcaozuoren);
        tv_slcaozuoTime = orderInfoView.findViewById(R.id.tv_slcaozuoTime);
        tv_slResult = orderInfoView.findViewById(R.id.tv_slResult);
        tv_slRemark = orderInfoView.findViewById(R.id.tv_slRemark);
        iv_sl = orderInfoView.findViewById(R.id.iv_sl);

        layout_fujian = orderInfoView.findViewById(R.id.layout_fujian);
        layout_peisong = orderInfoView.findViewById(R.id.layout_peisong);
        layout_peisong.setOnClickListener(this);
        listview_wl = orderInfoView.findViewById(R.id.listview_wl);
        listview_fujian = orderInfoView.findViewById(R.id.listview_fujian);
        initListView();

        // The logistics attachment grid exists only for outbound orders; adapter_logisticsAnnex
        // stays null for inbound ones, and only the outbound response branch uses it.
        if (placeType.equals("outStorage")) {
            gridview_Annex = orderInfoView.findViewById(R.id.gridview);
            initGridView();
        }

        tv_number = orderInfoView.findViewById(R.id.tv_number);
        tv_money = orderInfoView.findViewById(R.id.tv_money);

        orderInfoView.findViewById(R.id.iv_query).setOnClickListener(this);
        iv_clear = orderInfoView.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);
        et_Search = orderInfoView.findViewById(R.id.et_Search);
        // The keyboard search action reloads from the first page with the current keyword;
        // returning true consumes the action.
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

            // Only stores the keyword and toggles the clear button, with no reload; for example "
            // abc " becomes "abc" and shows the button, while empty text hides it.
            @Override
            public void afterTextChanged(Editable s) {
                keywork = s.toString().trim();
                if (TextUtils.isEmpty(keywork)) iv_clear.setVisibility(View.GONE);
                else iv_clear.setVisibility(View.VISIBLE);
            }
        });

        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
    }

    /**
     * Binds logistics attachment thumbnails into the grid; tapping one loads the full image into
     * the shared preview and shows it, logging any exception instead of failing.
     */
    private void initGridView() {
        adapter_logisticsAnnex = new X1Adapter_ListView(R.layout.d_gridview_item_pic, list_logisticsAnnex, new int[]{R.id.iv_gv_pic}, new int[]{R.id.iv_gv_pic}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                int id = v.getId();
                if (id == R.id.iv_gv_pic) {
                    try {
                        XGlideUtils.loadImage(activity, list_logisticsAnnex.get(position).fileFullUrl, bigImageView, R.mipmap.defualt_square, R.mipmap.defualt_square);
                        api.showAtLocationPopWindow(activity, photoPop);
                    } catch (Exception e) {
                        L.sdk(e);
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_dakuanOrder_img item = list_logisticsAnnex.get(position);
                XGlideUtils.loadImage(activity, item.fileFullUrl, holder.getImageView(R.id.iv_gv_pic),
                        R.mipmap.defualt_square,
                        R.mipmap.defualt_square);
            }
        });
        gridview_Annex.setAdapter(adapter_logisticsAnnex);
    }

    /**
     * Hides the acceptance section when there are no records. Otherwise it shows the first record
     * and makes the arrow visible only when more records exist, which matches the condition in
     * onClick for opening the full list.
     */
    private void uiAccept() {
        if (acceptRecords == null || acceptRecords.size() == 0) {
            layout_slInfo.setVisibility(View.GONE);
        } else {
            layout_slInfo.setVisibility(View.VISIBLE);
            Bean_dinghuo_acceptInfoList item = acceptRecords.get(0);
            tv_slcaozuoren.setText(item.createName);
            tv_slcaozuoTime.setText(item.createDate);
            tv_slResult.setText(item.statusName);
            tv_slRemark.setText(item.remark);
            if (acceptRecords.size() > 1) iv_sl.setVisibility(View.VISIBLE);
            else iv_sl.setVisibility(View.GONE);
        }
    }


    @Override
    public void updateOfPage(int pageIndex) {
        if (placeType.equals("storage")) {
            apii.rukuDetail(activity, pageIndex, id, keywork, new XResponseListener<Response_rukuDetail>() {

                @Override
                public void succeed(Response_rukuDetail res) {
                    // The refresh indicator is stopped on both success and failure.
                    setSwipeRefreshLayoutIsRefreshing(false);
                    whsIn = res.whsIn;
                    isUniqueCodeOrIsBatch = res.isUniqueCodeOrIsBatch;
                    acceptInfo = res.acceptInfo;

                    tv_orderStatus.setText(whsIn.whsStatusName);
                    tv_orderStatus.setVisibility(View.VISIBLE);
                    // apii.getStatusColor maps the status name to a colour string that
                    // Color.parseColor turns into the text colour.
                    tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(whsIn.whsStatusName)));

                    tv_orderName.setText(whsIn.getWhsInNo());
                    tv_outOrderNo.setText(whsIn.outOrderNo);
                    tv_creater.setText(whsIn.createName);
                    tv_createTime.setText(whsIn.createDate);
                    tv_type.setText(whsIn.whsInTypeName);
                    tv_cangku.setText(whsIn.whsName);
                    tv_remark.setText(whsIn.remark);
                    // These totals come from the order header, so they cover the whole order, not
                    // just the loaded pages.
                    tv_number.setText(XNumberUtils.formatDoubleX(res.whsIn.getTotalQuantity()));
                    tv_money.setText(Utils.MoneyFormat(res.whsIn.getTotalMoney()));

                    // Attachments are replaced on every response, and the section is hidden when
                    // the response has none.
                    list_annexs.clear();
                    if (res.annexs == null || res.annexs.size() == 0) {
                        layout_fujian.setVisibility(View.GONE);
                    } else {
                        layout_fujian.setVisibility(View.VISIBLE);
                        list_annexs.addAll(res.annexs);
                        adapter_fujian.notifyDataSetChanged();
                    }

                    confirmItemList.clear();
                    if (res.confirmItemList != null) confirmItemList.addAll(res.confirmItemList);
                    // handleMenuPop reads whsIn and acceptInfo, so it has to run after they are
                    // assigned above.
                    handleMenuPop();
                    // Adds this page's goods to the receipt data; page 1 clears it first.
                    handlerOrderDetailResponse_ruku_print(res);

                    acceptRecords = res.acceptRecords;
                    uiAccept();

                    // The paging state is taken from the response and kept in inherited fields.
                    PageIndex = res.PageIndex;
                    PageCount = res.PageCount;

                    // Page 1 replaces the rows, so a reload or new search does not keep stale
                    // goods.
                    if (PageIndex == 1) list.clear();
                    List<Bean_DataLine_SearchGood2> data = res.whsInItem;
                    if (data != null) list.addAll(data);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(int code, String errmsg) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(errmsg);
                }
            });
        } else if (placeType.equals("outStorage")) {
            apii.chukuDetail(activity, pageIndex, id, keywork, new XResponseListener<Response_chukuDetail>() {

                @Override
                public void succeed(Response_chukuDetail res) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    whsOut = res.whsOut;
                    // Stored before handleMenuPop runs, because the cancel entry depends on it.
                    mayCancel = res.mayCancel;
                    isUniqueCodeOrIsBatch = res.isUniqueCodeOrIsBatch;
                    acceptInfo = res.acceptInfo;

                    tv_orderStatus.setText(whsOut.whsOutStatusName);
                    tv_orderStatus.setVisibility(View.VISIBLE);
                    tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(whsOut.whsOutStatusName)));

                    if (placeType.equals("outStorage")) {
                        tv_bumen.setText(whsOut.departmentName);
                        layout_bumen.setVisibility(View.VISIBLE);
                    } else {
                        layout_bumen.setVisibility(View.GONE);
                    }

                    tv_orderName.setText(whsOut.getWhsOutNo());
                    tv_outOrderNo.setText(whsOut.outOrderNo);
                    // The creation date is kept for the logistics screen opened from
                    // layout_peisong.
                    peisongTime = whsOut.createDate;
                    tv_creater.setText(whsOut.createName);
                    tv_createTime.setText(whsOut.createDate);
                    tv_type.setText(whsOut.whsOutTypeName);
                    tv_cangku.setText(whsOut.whsName);
                    tv_remark.setText(whsOut.remark);
                    String whsOutStatusName = whsOut.whsOutStatusName;

                    // The delivery section appears only for these four shipped or finished
                    // statuses; any other status hides it.
                    if ("已发货".equals(whsOutStatusName) || "部分发货".equals(whsOutStatusName) || "部分收货".equals(whsOutStatusName) || "已完成".equals(whsOutStatusName)) {
                        layout_peisong.setVisibility(View.VISIBLE);
                        logisticsProviders = whsOut.logisticsProviders;
                        logisticsNumber = whsOut.logisticsNumber;
                        // The grid is replaced only when attachments are returned; an empty result
                        // leaves earlier images in place.
                        if (res.attachmentList != null && res.attachmentList.size() > 0) {
                            list_logisticsAnnex.clear();
                            list_logisticsAnnex.addAll(res.attachmentList);
                            adapter_logisticsAnnex.notifyDataSetChanged();
                        }
                        // Logistics tracking is requested only when a tracking number exists;
                        // wuliuList refills list_wl.
                        if (!TextUtils.isEmpty(logisticsNumber)) {
                            tv_wlShang.setText(logisticsProviders);
                            tv_wlOrder.setText(logisticsNumber);
                            //请求物流信息
                            wuliuList();
                        }
                    } else {
                        layout_peisong.setVisibility(View.GONE);
                    }

                    tv_number.setText(XNumberUtils.formatDoubleX(res.whsOut.getTotalQuantity()));
                    tv_money.setText(Utils.MoneyFormat(res.whsOut.getTotalMoney()));

                    list_annexs.clear();
                    if (res.annexs == null || res.annexs.size() == 0) {
                        layout_fujian.setVisibility(View.GONE);
                    } else {
                        layout_fujian.setVisibility(View.VISIBLE);
                        list_annexs.addAll(res.annexs);
                        adapter_fujian.notifyDataSetChanged();
                    }

                    confirmItemList.clear();
                    if (res.confirmItemList != null) confirmItemList.addAll(res.confirmItemList);

                    handleMenuPop();
                    handlerOrderDetailResponse_chuku_print(res);

                    acceptRecords = res.acceptRecords;
                    uiAccept();

                    PageIndex = res.PageIndex;
                    PageCount = res.PageCount;

                    if (PageIndex == 1) list.clear();
                    List<Bean_DataLine_SearchGood2> data = res.whsOutItem;
                    if (data != null) list.addAll(data);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(int code, String errmsg) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(errmsg);
                }
            });
        }
    }

    /**
     * Rebuilds the title bar menu from the loaded status. Accept and reject need the 待受理 status
     * and acceptInfo.hasAuthority == 1; the confirm entry needs 已受理; printing is always added
     * last. For example, an inbound 已受理 order gives ["确认入库", "打印小票"], and 待受理 without authority
     * gives only the print entry.
     */
    private void handleMenuPop() {
        if (placeType.equals("storage")) {
            setXTitleBar_RightImage(R.mipmap.more);

            list_pop.clear();
            if ("待受理".equals(whsIn.whsStatusName)) {
                if (acceptInfo != null && acceptInfo.hasAuthority == 1) {
                    list_pop.add("确认受理");
                    list_pop.add("拒绝受理");
                }
            } else if ("已受理".equals(whsIn.whsStatusName)) {
                list_pop.add("确认入库");
            }

            list_pop.add("打印小票");
            helper.adapter.notifyDataSetChanged();
        } else if (placeType.equals("outStorage")) {
            setXTitleBar_RightImage(R.mipmap.more);

            list_pop.clear();
            if ("待受理".equals(whsOut.whsOutStatusName)) {
                if (acceptInfo != null && acceptInfo.hasAuthority == 1) {
                    list_pop.add("确认受理");
                    list_pop.add("拒绝受理");
                }
            } else if ("已受理".equals(whsOut.whsOutStatusName)) {
                list_pop.add("确认出库");
            }

            // Cancel needs all of these: a 调拨出库 type, mayCancel == 1 and the cancel permission
            // code granted by Utils.funs.
            if ("调拨出库".equals(whsOut.whsOutTypeName) && mayCancel == 1 && Utils.funs("product:Inventory:whsout:cancel") && !list_pop.contains("撤销出库"))
                list_pop.add("撤销出库");

            list_pop.add("打印小票");
            helper.adapter.notifyDataSetChanged();
        }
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
        // Goods rows react to taps on the quantity text and the image; the rows are backed by
        // list.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{
                R.id.tv_number,
                R.id.iv_img,}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);
                int id = v.getId();
                if (id == R.id.iv_img) {
                    // The image opens the goods detail for the item's itemId.
                    startActivityWithAnim(GoodsNoteDetailActivity.class, false, item.itemId);
                } else if (id == R.id.tv_number) {
                    // The batch check comes first, so an item that is both batch-tracked and
                    // unique-code-tracked opens the batch list. Both screens get the order kind,
                    // order id and row detailId.
                    if (apii.isPici(placeType, item, isCangkuEnablePici)) {
                        startActivityWithAnim(ItemPiciListActivity.class, false, placeType, RukuChukuDetailActivity.this.id, item.detailId);
                    } else if (apii.isWeiyima(placeType, item, isCangkuEnableUniqueCode)) {
                        api.startActivitySerializable(activity, OrderDetailItemUUIDAttrActivity.class, false, placeType, RukuChukuDetailActivity.this.id, item.detailId);
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);
                XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
                // The barcode is added in brackets only when present; for example "Tea" with
                // barcode "690123" shows "Tea [690123]".
                tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                XGlideUtils.loadImage(activity, item.imageUrlFull, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);

                holder.setTextView(R.id.tv_spec, item.specName);

                // An underlined blue quantity marks the rows whose quantity tap opens a detail
                // screen; other rows show plain grey and their tap does nothing.
                if (apii.isWeiyima(placeType, item, isCangkuEnableUniqueCode) || apii.isPici(placeType, item, isCangkuEnablePici)) {
                    api.setTextUnderLine(holder.getTextView(R.id.tv_number), true);
                    holder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                } else {
                    api.setTextUnderLine(holder.getTextView(R.id.tv_number), false);
                    holder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                }

                holder.setTextView(R.id.tv_price, item.salePrice + (TextUtils.isEmpty(item.unit) ? "" : "/" + item.unit));
                holder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity) + (TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit));
                // The total is the quantity multiplied by unitRate in the base unit; for example 2
                // 箱 with unitRate 12 and unit 个 shows "总数 24个". The line is hidden when the base
                // unit is empty or equals the item unit, ignoring case.
                holder.setTextView(R.id.tv_totalumber, "总数 " + XNumberUtils.formatDoubleX(item.itemQuantity * item.unitRate) + (TextUtils.isEmpty(item.unit) ? "" : item.unit));
                if (TextUtils.isEmpty(item.unit) || item.unit.equalsIgnoreCase(item.itemUnit)) {
                    holder.setVisibility(R.id.tv_totalumber, View.GONE);
                } else {
                    holder.setVisibility(R.id.tv_totalumber, View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sets up the two lists inside the header: logistics tracking rows and file attachments. Both
     * have no dividers.
     */
    private void initListView() {
        listview_wl.setDividerHeight(0);
        adapter_wl = new X1Adapter_ListView(R.layout.d_listview_wuliu, list_wl, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_Data_chuku_wuliu item = list_wl.get(position);
                // Only the first tracking row uses the layout_iv0 marker; all later rows use
                // layout_iv1.
                if (position == 0) {
                    holder.setVisibility(R.id.layout_iv0, View.VISIBLE);
                    holder.setVisibility(R.id.layout_iv1, View.GONE);
                } else {
                    holder.setVisibility(R.id.layout_iv0, View.GONE);
                    holder.setVisibility(R.id.layout_iv1, View.VISIBLE);
                }
                holder.setTextView(R.id.tv_itemname1, item.context);
                holder.setTextView(R.id.tv_itemvalue2, item.time);
            }
        });
        listview_wl.setAdapter(adapter_wl);

        listview_fujian.setDividerHeight(0);
        adapter_fujian = new X1Adapter_ListView(R.layout.d_listview_item_feiyongguanli_detail, list_annexs, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                // Tapping an attachment loads its full URL into the shared preview popup.
                Bean_Annexs_feiyongDetail iitem = list_annexs.get(position);
                try {
                    XGlideUtils.loadImage(activity, iitem.fileUrlFull, bigImageView, R.mipmap.defualt_square, R.mipmap.defualt_square);
                    api.showAtLocationPopWindow(activity, photoPop);
                } catch (Exception e) {
                    L.sdk(e);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_Annexs_feiyongDetail iitem = list_annexs.get(position);
                // Each attachment row shows only the original file name.
                holder.setTextView(R.id.tv_name, iitem.OrgFileName);
            }
        });
        listview_fujian.setAdapter(adapter_fujian);
    }

    /**
     * Clears the tracking rows before the request. The failure path also notifies the adapter, so
     * the list shows empty instead of keeping rows from a previous call.
     */
    private void wuliuList() {
        list_wl.clear();
        showLoad();
        apii.wuliuList(activity, id, null, new XResponseListener2<Response_chuku_wuliuList>() {
            @Override
            public void succeed(Response_chuku_wuliuList response_chuku_wuliuList, Map<String, String> map) {
                hideLoad();
                List<Bean_Data_chuku_wuliu> data = response_chuku_wuliuList.data;
                if (data != null) list_wl.addAll(data);
                adapter_wl.notifyDataSetChanged();
            }

            @Override
            public void failed(String s, String s1) {
                hideLoad();
                toast(s1);
                adapter_wl.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra view ids are returned here; clicks this screen needs are wired with
        // setOnClickListener(this) and handled in onClick.
        return new int[0];
    }

    /**
     * Before closing, broadcasts the order id and current status name so the inbound or outbound
     * list can update that order; nothing is sent if no detail has loaded yet.
     */
    @Override
    public void onBackPressed() {
        if (placeType.equals("storage")) {
            if (whsIn != null)
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_rukuOrder_list, id, whsIn.whsStatusName);
        } else if (placeType.equals("outStorage")) {
            if (whsOut != null)
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_chukuOrder_list, id, whsOut.whsOutStatusName);
        }
        finish();
    }

    /**
     * Values cached from the last outbound response and passed to WuliuListActivity.
     */
    String peisongTime;
    String logisticsProviders;
    String logisticsNumber;

    @Override
    public void onClick(View v) {
        // The local id is the clicked view's id; the order id is reached as this.id.
        int id = v.getId();
        // The title bar back icon behaves like onBackPressed: it broadcasts the status, then
        // finishes.
        if (id == R.id.x_titlebar_left_iv) {
            if (placeType.equals("storage")) {
                if (whsIn != null)
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_rukuOrder_list, this.id, whsIn.whsStatusName);
            } else if (placeType.equals("outStorage")) {
                if (whsOut != null)
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_chukuOrder_list, this.id, whsOut.whsOutStatusName);
            }
            finish();
        } else if (id == R.id.x_titlebar_right_iv) {
            // Opens the action menu built by handleMenuPop below the title bar icon.
            topPopWindow.showAsDropDown(v);
        } else if (id == R.id.iv_clear) {
            // Setting empty text runs afterTextChanged, which clears keywork and hides this
            // button; no reload happens until the next search.
            et_Search.setText("");
        } else if (id == R.id.iv_query) {
            restartToGetFristPage();
        } else if (id == R.id.layout_peisong) {
            startActivityWithAnim(WuliuListActivity.class, false, this.id, logisticsNumber, logisticsProviders, peisongTime);
        } else if (id == R.id.layout_slInfo) {
            // The full acceptance history opens, as JSON, only when there is more than one record,
            // the same case in which uiAccept shows the arrow.
            if (acceptRecords != null && acceptRecords.size() > 1) {
                startActivityWithAnim(DinghuoAcceptListActivity.class, false, XJsonUtils.obj2String(acceptRecords));
            }
        }
    }


    /**
     * Copies the inbound header into the receipt data and appends this page's goods lines, so a
     * receipt covers the pages loaded so far. The status is fixed text, not the response status,
     * and nothing is done once the activity is finishing.
     */
    private void handlerOrderDetailResponse_ruku_print(Response_rukuDetail responseGetRukuDetail) {
        if (isFinishing()) return;
        printMessageBean.printType = "WhsIn";
        printMessageBean.groudName = LoginManager.getGroupName();
        printMessageBean.remark = responseGetRukuDetail.whsIn.remark;
        // The print date is the time of loading, not the time of printing.
        printMessageBean.printDate = XDateUtils.getStringOfCurrent("yyyy-MM-dd HH:mm");
        printMessageBean.orderType = responseGetRukuDetail.whsIn.whsInTypeName;
        printMessageBean.orderNo = responseGetRukuDetail.whsIn.whsInNo;
        printMessageBean.orderStatus = "已入库";
        printMessageBean.cangKu = responseGetRukuDetail.whsIn.whsName;
        printMessageBean.cangKu = responseGetRukuDetail.whsIn.whsName;
        printMessageBean.cashier = responseGetRukuDetail.whsIn.createName;
        printMessageBean.orderDate = responseGetRukuDetail.whsIn.createDate;
        printMessageBean.totalQuanlity = responseGetRukuDetail.whsIn.totalQuantity;
        printMessageBean.total_price = responseGetRukuDetail.whsIn.totalMoney;

        // Page 1 starts a new line list, matching the page-1 reset of the goods rows.
        if (responseGetRukuDetail.PageIndex == 1) printMessageBean.lists.clear();
        for (int i = 0; i < responseGetRukuDetail.whsInItem.size(); i++) {
            PrintMessage_orders_Bean item = new PrintMessage_orders_Bean();
            Bean_DataLine_SearchGood2 goodsItem = responseGetRukuDetail.whsInItem.get(i);
            item.name = goodsItem.itemName;
            // Price is the sale price turned into text; quantity is formatted by
            // XNumberUtils.formatDoubleX2.
            item.price = "" + goodsItem.salePrice;
            item.quantity = XNumberUtils.formatDoubleX2(goodsItem.itemQuantity);
            item.skuBarcode = goodsItem.skuBarcode;

            printMessageBean.lists.add(item);
        }

    }

    /**
     * Outbound version of the inbound receipt handler: same fields from whsOut, fixed status text,
     * page-1 reset and per-page append.
     */
    private void handlerOrderDetailResponse_chuku_print(Response_chukuDetail responseGetChukuDetail) {
        if (isFinishing()) return;
        printMessageBean.printType = "WhsOut";
        printMessageBean.groudName = LoginManager.getGroupName();
        printMessageBean.remark = responseGetChukuDetail.whsOut.remark;
        printMessageBean.printDate = XDateUtils.getStringOfCurrent("yyyy-MM-dd HH:mm");
        printMessageBean.orderType = responseGetChukuDetail.whsOut.whsOutTypeName;
        printMessageBean.orderNo = responseGetChukuDetail.whsOut.whsOutNo;
        printMessageBean.orderStatus = "已出库";
        printMessageBean.cangKu = responseGetChukuDetail.whsOut.whsName;
        printMessageBean.cangKu = responseGetChukuDetail.whsOut.whsName;
        printMessageBean.cashier = responseGetChukuDetail.whsOut.createName;
        printMessageBean.orderDate = responseGetChukuDetail.whsOut.createDate;
        printMessageBean.totalQuanlity = responseGetChukuDetail.whsOut.totalQuantity;
        printMessageBean.total_price = responseGetChukuDetail.whsOut.totalMoney;

        if (responseGetChukuDetail.PageIndex == 1) printMessageBean.lists.clear();
        for (int i = 0; i < responseGetChukuDetail.whsOutItem.size(); i++) {
            PrintMessage_orders_Bean item = new PrintMessage_orders_Bean();
            Bean_DataLine_SearchGood2 goodsItem = responseGetChukuDetail.whsOutItem.get(i);
            item.name = goodsItem.itemName;
            item.price = "" + goodsItem.salePrice;
            item.quantity = XNumberUtils.formatDoubleX2(goodsItem.itemQuantity);
            item.skuBarcode = goodsItem.skuBarcode;

            printMessageBean.lists.add(item);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 7100) {
            String remark = data.getStringExtra("0");
            cancelChuku(remark);
        } else if (requestCode == 366) {
            if (placeType.equals("storage")) shouli("YA", data.getStringExtra("0"));
            else if (placeType.equals("outStorage")) shouli("YA", data.getStringExtra("0"));
        } else if (requestCode == 367) {
            if (placeType.equals("storage")) shouli("YR", data.getStringExtra("0"));
            else if (placeType.equals("outStorage")) shouli("YR", data.getStringExtra("0"));
        }
    }

    /**
     * Sends the accept or reject decision with its remark for the loaded order, then reloads so
     * the status and menu refresh; whsIn or whsOut must already be loaded.
     */
    private void shouli(String status, String remark) {
        showLoad();
        if (placeType.equals("storage")) {
            apii.rukuShouli(activity, whsIn.whsInId, status, remark, new XResponseListener2<BaseResponse_Talvonia>() {
                @Override
                public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                    hideLoad();
                    restartToGetFristPage();
                }

                @Override
                public void failed(String s, String s1) {
                    hideLoad();
                    toast(s1);
                }
            });
        } else if (placeType.equals("outStorage")) {
            apii.chukuShouli(activity, whsOut.whsOutId, status, remark, new XResponseListener2<BaseResponse_Talvonia>() {
                @Override
                public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                    hideLoad();
                    restartToGetFristPage();
                }

                @Override
                public void failed(String s, String s1) {
                    hideLoad();
                    toast(s1);
                }
            });
        }

    }

    /**
     * Cancels the loaded outbound order with the entered remark. It is reached only through
     * request code 7100, whose menu entry exists only for outbound orders.
     */
    private void cancelChuku(String remark) {
        showLoad();
        apii.cancelChuku(activity, whsOut.whsOutId, remark, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                hideLoad();
                restartToGetFristPage();
            }

            @Override
            public void failed(String s, String s1) {
                hideLoad();
                toast(s1);
            }
        });
    }

    /**
     * Builds the dropdown action menu: a popup with a transparent background and a width of
     * App.menu_pop_listview_width converted to pixels, with a vertical list bound to list_pop.
     */
    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = view_menu_list.findViewById(R.id.listView_menu_pop);
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), false, true);

        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public String toString() {
                return super.toString();
            }

            @Override
            public void onItemClick(final XViewHolder_RecyclerView_ListView holder, View v, int position) {
                String vaule = list_pop.get(position);
                // The menu closes before any action starts.
                topPopWindow.dismiss();

                if (vaule.equals("打印小票")) {

                    // Printing goes ahead only with a connected Bluetooth socket; otherwise the
                    // else branch starts connecting.
                    if (App.bluetooth_Socket_api.socket != null && App.bluetooth_Socket_api.socket.isConnected()) {
                        L.sdk("开始打印....");

                        showLoad();
                        // Print settings are fetched for the current order kind and company.
                        apii.getPrintInfo(activity, printTypeCode, LoginManager.getCompanyId(), new XResponseListener<Response_printInfo>() {
                            @Override
                            public void succeed(Response_printInfo responsePrintInfo) {
                                hideLoad();
                                Bean_PrintSet_printinfo printSet = responsePrintInfo.printSet;
                                if (printSet != null) {
                                    // Without a template id nothing is printed and the user is
                                    // told no template is set up; a null printSet ends silently.
                                    if (TextUtils.isEmpty(printSet.templateId)) {
                                        toast("系统没有配置打印模板.");
                                        return;
                                    }

                                    printMessageBean.remark_print = printSet.remark;
                                    printMessageBean.receiptTemplate = printSet.templateId;
                                    String printImg = null;
                                    if (printSet != null) printImg = printSet.imageUrlFull;
                                    // A header image is printed only when isPrintImage is non-zero
                                    // and an image URL exists; otherwise the receipt prints as
                                    // text data alone.
                                    if (printSet.isPrintImage == 0 || TextUtils.isEmpty(printImg)) {
                                        L.sdk("------没有打印图片");
                                        printMessageOfPayment.printByXPrintApi(printMessageBean);
                                    } else {
                                        L.sdk("------存在打印图片");

                                        XGlideUtils.downLoadSingleImageToFile(activity, printImg, new XGlideUtils.ImageDownLoadListener() {
                                            @Override
                                            public void onDownLoadSuccess(Bitmap bitmap) {
                                                // The downloaded image is re-encoded as JPEG at
                                                // quality 100, then decoded again by compressBitmap
                                                // with 240 by 240 limits in RGB_565 before it is
                                                // attached to the receipt.
                                                byte[] bytes = XBitmapUtils.toByteFromBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100);
                                                Bitmap nBitmap = XBitmapUtils.compressBitmap(bytes, 240, 240, Bitmap.Config.RGB_565);

                                                printMessageBean.printImg = nBitmap;
                                                printMessageOfPayment.printByXPrintApi(printMessageBean);
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void failed(int code, String errmsg) {
                                hideLoad();
                                toast(errmsg);
                            }
                        });
                    } else {
                        toast("正在连接蓝牙打印机...");
                        // Uses the saved printer address if there is one, otherwise opens the
                        // device scan screen. This branch only connects and does not print, so the
                        // user picks the print entry again after connecting.
                        String deviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
                        if (TextUtils.isEmpty(deviceAddress)) {
                            api.startActivitySerializable(activity, XScanBluetoothDevicesListActivity_BluetoothSocket.class, false);
                        } else {
                            App.bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(deviceAddress);
                        }
                    }
                } else if ("撤销出库".equalsIgnoreCase(vaule)) {
                    // Cancel first asks for a remark; the result returns as request code 7100.
                    api.startActivityForResultSerializable(activity, RemarkActivity.class, 7100, "撤销出库");
                } else if ("确认受理".equalsIgnoreCase(vaule)) {
                    startActivityForResult(OrderOperateActivity.createIntent(activity, "确认受理", null), 366);
                } else if ("拒绝受理".equalsIgnoreCase(vaule)) {
                    startActivityForResult(OrderOperateActivity.createIntent(activity, "拒绝受理", null), 367);
                } else if ("确认出库".equalsIgnoreCase(vaule) || "确认入库".equalsIgnoreCase(vaule)) {
                    // Orders that need unique codes or batches go to the goods confirmation screen
                    // with the items to confirm as JSON; others get the simple submit dialog built
                    // in initDialog.
                    if (isUniqueCodeOrIsBatch == 1) {
                        if (placeType.equals("storage")) {
                            startActivityWithAnim(ChukuRukuCaigouTuihuoOrderUniqueCodeGoodsActivity.class, false, placeType, whsIn.whsInId, XJsonUtils.obj2String(confirmItemList));
                        } else if (placeType.equals("outStorage")) {
                            startActivityWithAnim(ChukuRukuCaigouTuihuoOrderUniqueCodeGoodsActivity.class, false, placeType, whsOut.whsOutId, XJsonUtils.obj2String(confirmItemList));
                        }
                    } else {
                        if (placeType.equals("storage")) rukuSubmitDialog.show();
                        else if (placeType.equals("outStorage")) chukuSubmitDialog.show();
                    }
                }
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                holder.setTextView(R.id.tv_name, list_pop.get(position));
                // The divider is hidden under the last entry, which is always the print entry.
                if (position == list_pop.size() - 1) {
                    holder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    holder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }
        }));
        helper.setLinearToRecyclerView(LinearLayout.VERTICAL, 0, null);
    }

    @Override
    public void onDestroy() {
        // The receiver registered in initializeView is removed here.
        super.onDestroy();
        unregisterReceiver();
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any broadcast with the order-detail update action reloads this screen from the first
            // page.
            if (action.equals(App.BroadcastReceiver_Action_update_chukuruku_order_detail)) {
                restartToGetFristPage();
            }
        }
    };

    /**
     * 注册广播
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_update_chukuruku_order_detail);
    }

    /**
     * 注销本广播
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
