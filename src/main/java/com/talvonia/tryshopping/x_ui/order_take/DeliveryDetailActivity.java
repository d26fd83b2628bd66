/*
 * Shows one delivery or pickup record, loaded by the id passed as intent extra "0", as a header of
 * order, delivery, attachment and linked-order data above a list of goods. setView reads warehouse
 * settings and builds the header, the more-menu popup and the linked-order list; update fetches
 * the detail and passes it to handlerResponse, which fills the views, and then to handlePop, which
 * rebuilds the menu. The ids saved by handlerResponse are what the goods clicks and menu actions
 * pass on, so those actions need a finished load. The menu prints a receipt over Bluetooth, opens
 * a return screen or a receipt-confirmation screen.
 */
package com.talvonia.tryshopping.x_ui.order_take;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryDetailResponse;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PrintMessageOfPayment;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.QianshouActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailItemUUIDAttr_xdsyActivity;
import com.talvonia.tryshopping.x_ui.tuikuan.ExchangeConfrimVer2Activity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_orderDetail_sourceOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.order_peisong.Bean_peisongOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.order_peisong.Bean_peisongOrderFujian;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_PrintSet_printinfo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_printInfo;

import hyl.xsdk.sdk.api.android.bluetooth.XScanBluetoothDevicesListActivity_BluetoothSocket;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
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

public class DeliveryDetailActivity extends XBaseRecyclerViewActivity{
    /**
     * Record id read from intent extra "0" in setView and sent to the detail request on every
     * update.
     */
    private String id;
    /**
     * Filled by handlerResponse from the response; they stay null until the first successful load,
     * yet the goods clicks and menu actions pass them to the next screens.
     */
    String orderId, orderNo, deliveryId, deliveryNo;
    String whsId;
    /**
     * Passed as the first extra to each screen this activity starts, so those screens receive it
     * along with the ids.
     */
    String tag = "TAG_Delivery_Detail_Order_tihuo";
    /**
     * Both flags come from shared preferences once, in setView; a change to those settings shows
     * up only when this activity is set up again.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    TextView tv_orderNo, tv_comefrom, tv_orderTime, tv_psType, tv_thTime, tv_shAddress, tv_orderName, tv_orderStatus, tv_otherStatus, tv_creater, tv_createTime, tv_remark;
    View layout_xcth, layout_shsm,layout_totalMoney, layout_jifen;
    TextView tv_thStore, tv_psyunfei, tv_shPerson;
    TextView tv_storeaddress, tv_wuliushang;
    TextView tv_wuliuOrder, tv_number, tv_money, tv_jifen, tv_nullfujian, tv_qianshou_remark;
    View layout_wuliu, layout_guanlian, layout_fujian, layout_qianshou_remark;
    /**
     * Holds the delivery status, not the order status; the goods row binder checks it for "R3" and
     * "R4" to show the returned quantity.
     */
    String orderStatus;
    /**
     * Attachment image URLs from the receipt certificate; showPop indexes into this with the
     * thumbnail position.
     */
    List<String> attachments;
    /**
     * Replaced on each load with the object built from the response, then given a template id and
     * an optional image just before printing.
     */
    private PrintMessageBean printMessageBean = new PrintMessageBean();
    /**
     * Goods rows for the main RecyclerView; handlerResponse clears and refills it, so reloads do
     * not pile up duplicates.
     */
    List<CommonGoodsInfoBean> list = new ArrayList<>();
    /**
     * Linked source orders, keeping only those whose orderType is "Dorder".
     */
    List<Bean_orderDetail_sourceOrder> list_guanlian = new ArrayList<>();
    /**
     * Labels of the more-menu entries; the menu click handler matches on these exact strings, so a
     * label changed here must be changed there too.
     */
    List<String> list_pop = new ArrayList<>();
    X1Adapter_ListView adapter_guanlian;
    @Override
    public void setView() {
        // Registered first so a refresh broadcast is caught for as long as the activity lives;
        // onDestroy unregisters it.
        registerBroadcastReceiver();
        setSwipeRefreshLayoutEnable(false);
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode=XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici=XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        id = getIntent().getStringExtra("0");
        // Created before any print request, because the print callbacks use this instance.
        printMessageOfPayment=new PrintMessageOfPayment(activity);
        // Must run before initGuanlianList: initTopBar assigns listview_guanlian, which
        // initGuanlianList then sets up, and would find null otherwise.
        initTopBar();
        initPop();
        initGuanlianList();
    }
    @Override
    public void update() {
        showLoad();
        // On success the response goes through three steps in a fixed order: views and stored ids
        // first, then the print data, then the menu entries.
        apii.tihuopeisongDetail(activity, id, new XResponseListener2<DeliveryDetailResponse>() {
            @Override
            public void succeed(DeliveryDetailResponse res, Map<String, String> map) {
                hideLoad();
                handlerResponse(res);
                printMessageBean=apii.handlePeisongTihuoPrint(activity, res);
                handlePop(res);
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    private void initTopBar() {
        // Inflates the header and adds it above the goods rows of the header-footer adapter, so
        // all record details scroll together with the goods list.
        View topBar = api.getView(activity, R.layout.a_activity_common_detail_peisong);
        // Match parent width, wrap content height, so the header spans the list as
        // wide as its content needs.
        topBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_jifen = topBar.findViewById(R.id.layout_jifen);
        tv_jifen = topBar.findViewById(R.id.tv_totalIntegral);
        tv_orderName = topBar.findViewById(R.id.tv_orderName);
        tv_orderStatus = topBar.findViewById(R.id.tv_orderStatus);
        tv_otherStatus = topBar.findViewById(R.id.tv_otherStatus);
        tv_creater = topBar.findViewById(R.id.tv_creater);
        tv_createTime = topBar.findViewById(R.id.tv_createTime);
        layout_xcth = topBar.findViewById(R.id.layout_xcth);


        tv_remark = topBar.findViewById(R.id.tv_remark);
        tv_orderNo = topBar.findViewById(R.id.tv_orderNo);
        tv_comefrom = topBar.findViewById(R.id.tv_comefrom);
        tv_orderTime = topBar.findViewById(R.id.tv_orderTime);
        tv_psType = topBar.findViewById(R.id.tv_psType);
        layout_shsm = topBar.findViewById(R.id.layout_shsm);
        layout_wuliu = topBar.findViewById(R.id.layout_wuliu);
        tv_thTime = topBar.findViewById(R.id.tv_thTime);
        tv_thStore = topBar.findViewById(R.id.tv_thStore);
        tv_psyunfei = topBar.findViewById(R.id.tv_psyunfei);
        tv_shAddress = topBar.findViewById(R.id.tv_shAddress);
        tv_storeaddress = topBar.findViewById(R.id.tv_storeaddress);
        tv_shPerson = topBar.findViewById(R.id.tv_shPerson);
        tv_wuliushang = topBar.findViewById(R.id.tv_wuliushang);
        tv_wuliuOrder = topBar.findViewById(R.id.tv_wuliuOrder);
        layout_guanlian = topBar.findViewById(R.id.layout_guanlian);
        listview_guanlian = topBar.findViewById(R.id.listview_guanlian);
        tv_number = topBar.findViewById(R.id.tv_number);
        tv_money = topBar.findViewById(R.id.tv_money);
        layout_totalMoney = topBar.findViewById(R.id.layout_totalMoney);
        // The total-money row is always hidden on this screen, whatever the response holds.
        layout_totalMoney.setVisibility(View.GONE);
        layout_fujian = topBar.findViewById(R.id.layout_fujian);
        layout_qianshou_remark = topBar.findViewById(R.id.layout_qianshou_remark);


        tv_nullfujian = topBar.findViewById(R.id.tv_nullfujian);
        tv_qianshou_remark = topBar.findViewById(R.id.tv_qianshou_remark);
        // The three thumbnails send their clicks to this activity's onClick, which maps iv_1, iv_2
        // and iv_3 to attachment indexes 0, 1 and 2.
        topBar.findViewById(R.id.iv_1).setOnClickListener(this);
        topBar.findViewById(R.id.iv_2).setOnClickListener(this);
        topBar.findViewById(R.id.iv_3).setOnClickListener(this);
        // Array order matches those indexes, so handlerResponse can show and load thumbnail i for
        // attachment i.
        imageViews = new ImageView[]{(ImageView) topBar.findViewById(R.id.iv_1),
                (ImageView) topBar.findViewById(R.id.iv_2),
                (ImageView) topBar.findViewById(R.id.iv_3)};
        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(topBar);

    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return null;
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
        // Each row reacts to taps on tv_number and iv_img only; the image opens the goods detail
        // screen for the item's itemId.
        return new X1Adapter_RecyclerView_addHeaderFooter(list,
                R.layout.d_listview_order_detail_goods_item,
                new int[]{R.id.tv_number,R.id.iv_img},
                new X1BaseListener() {

                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                        CommonGoodsInfoBean item = list.get(position);
                        switch (v.getId()) {
                            case R.id.iv_img:
                                startActivityWithAnim(GoodsNoteDetailActivity.class,false,item.itemId);
                                break;
                            case R.id.tv_number:
                                // Same test as in the binder below, so only rows drawn as
                                // underlined blue links open the per-unit screen; any other row
                                // ignores the tap.
                                if(item.isUniqueCode==1&&isCangkuEnableUniqueCode){
                                    api.startActivitySerializable(activity, OrderDetailItemUUIDAttr_xdsyActivity.class,false, tag,orderId, item.thisItemId);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {
                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        CommonGoodsInfoBean item = list.get(position);
                        XTagsTextView tv_name = holder.getItemView(R.id.tv_name);
                        // Rows are reused, so every optional section is hidden on each bind and
                        // shown again only when this item needs it; leaving this out would let a
                        // recycled row keep stale content.
                        holder.setVisibility(R.id.layout_moreInfo1, View.GONE);
                        holder.setVisibility(R.id.layout_moreInfo2, View.GONE);
                        holder.setVisibility(R.id.layout_moreInfo4, View.GONE);
                        holder.setVisibility(R.id.layout_moreInfo5, View.GONE);
                        // "Exchange" and "Gift" items use their type name as the tag,
                        // "ReserveItem" and "Deposit" get a fixed reservation tag, and any other
                        // type gets plain text. In all three cases a non-empty barcode is added in
                        // brackets, so a name "Tea" with barcode "123" reads "Tea [123]".
                        if (StringUtil.isNotEmpty(item.getProductType()) && (item.getProductType().equals("Exchange") ||item.getProductType().equals("Gift"))) {
                            List<String> list_Tag = new ArrayList<>();
                            list_Tag.add(item.getProductTypeName());
                            tv_name.setTextAndTags(list_Tag, R.layout.c_layout_tags_text_type,
                                    item.getItemName() + (TextUtils.isEmpty(item.getSkuBarcode()) ? "" : String.format(" [%s]", item.getSkuBarcode())));
                        } else if(StringUtil.isNotEmpty(item.productType)&& (item.productType.equals("ReserveItem") ||item.productType.equals("Deposit"))){
                            List<String> list_Tag = new ArrayList<>();
                            list_Tag.add("预定");
                            tv_name.setTextAndTags(list_Tag, R.layout.c_layout_tags_text_blue,
                                    item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                        }else{
                            tv_name.setText(item.getItemName() + (TextUtils.isEmpty(item.getSkuBarcode()) ? "" : String.format(" [%s]", item.getSkuBarcode())));
                        }
                        XGlideUtils.loadImage(activity, item.getImageUrlFull(), holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                        holder.setTextView(R.id.tv_spec, item.getSpecName());
                        // Quantity text is the fixed label, the quantity as formatted by
                        // XNumberUtils.formatDoubleX, and the unit, with no space before the unit.
                        holder.setTextView(R.id.tv_number, "数量 "+ XNumberUtils.formatDoubleX(item.quantity) + item.unit);
                        // Items that carry unique codes in a warehouse with unique codes turned on
                        // look like links; the else branch resets color and underline so a reused
                        // row does not keep the link style.
                        if(item.isUniqueCode==1&&isCangkuEnableUniqueCode){
                            api.setTextUnderLine(holder.getTextView(R.id.tv_number),true);
                            holder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                        }else{
                            api.setTextUnderLine(holder.getTextView(R.id.tv_number),false);
                            holder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                        }
                        // "MItem" rows show the list price and all other types the deal price,
                        // each followed by "/" and the unit.
                        if(!"MItem".equals(item.getProductType())){
                            holder.setTextView(R.id.tv_price, item.getDealPrice()+"/"+item.unit);
                        }else{
                            holder.setTextView(R.id.tv_price, item.getListPrice()+"/"+item.unit);
                        }

                        holder.setVisibility(R.id.layout_moreInfo, View.GONE);
                        holder.setVisibility(R.id.layout_moreInfo1, View.GONE);

                        // Only when the stored delivery status is "R4" or "R3", in any letter
                        // case, the extra row shows this item's returned quantity.
                        if ("R4".equalsIgnoreCase(orderStatus)||"R3".equalsIgnoreCase(orderStatus)) {//已退货: 显示已退数量
                            holder.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
                            holder.setVisibility(R.id.layout_moreInfo1, View.VISIBLE);
                            holder.setTextView(R.id.tv_moreInfo_key1, "已退货");
                            holder.setTextView(R.id.tv_moreInfo_value1, XNumberUtils.formatDoubleX(item.thisrefundQuantity));
                        }
                    }
                });
    }

    /**
     * Assigned in initTopBar from the header layout, not from the activity content.
     */
    XFixHeightListView listview_guanlian;


    private void initGuanlianList() {
        listview_guanlian.setDividerHeight(0);
        // Clicking a linked order opens its order detail screen with that entry's orderId.
        adapter_guanlian = new X1Adapter_ListView(R.layout.d_listview_item_guanlian, list_guanlian, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                Bean_orderDetail_sourceOrder item = list_guanlian.get(position);
                startActivityWithAnim(OrderDetailActivity.class, false, item.orderId);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_orderDetail_sourceOrder item = list_guanlian.get(position);
                String orderType =item.orderType;//业务单据类型
                String orderTypeName="";
                // Only "Dorder" gets a label, which matches the filter in handlerResponse, so
                // every row shown here is labelled.
                if("Dorder".equalsIgnoreCase(orderType)){
                    orderTypeName="销售订单";
                }
                // The date is cut to its first 10 characters when longer, so a 19-character
                // timestamp shows only its first 10; shorter values are shown whole.
                holder.setTextView(R.id.tv_item, orderTypeName+"("+item.orderNo+")   "+( item.createDate.length() > 10 ? item.createDate.substring(0, 10) : item.createDate));
            }
        });
        listview_guanlian.setAdapter(adapter_guanlian);
    }

    RecyclerView listview_pop;
    XRecyclerViewHelper helper;
    PopupWindow topPopWindow;

    private void initPop() {
        View view = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = view.findViewById(R.id.listView_menu_pop);
        // The popup width is App.menu_pop_listview_width converted from dp to pixels, and its
        // background is fully transparent.
        topPopWindow = api.createPopupWindow(view, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);

        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {


            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View v, int position) {
                String vaule = list_pop.get(position);
                // The popup is closed before any action, so it is not left open over a screen that
                // gets started.
                topPopWindow.dismiss();
                if (vaule.equals("打印小票")) {
                    // Printing goes ahead only over a Bluetooth socket that exists and reports
                    // connected; otherwise the else branch tries to connect.
                    if(App.bluetooth_Socket_api.socket!=null && App.bluetooth_Socket_api.socket.isConnected()){
                        L.sdk("开始打印....");
                        showLoad();
                        // Fetches the print settings for the "GoodsDelicery" type and the
                        // logged-in company; the loader stays up until this call answers either
                        // way.
                        apii.getPrintInfo(activity, "GoodsDelicery", LoginManager.getCompanyId(), new XResponseListener<Response_printInfo>() {
                            @Override
                            public void succeed(Response_printInfo response_printInfo) {
                                hideLoad();
                                Bean_PrintSet_printinfo bean_purSet_printinfo = response_printInfo.printSet;
                                // With no printSet in the answer nothing is printed and no message
                                // is shown; an empty templateId only shows a toast.
                                if(bean_purSet_printinfo != null) {
                                    if (TextUtils.isEmpty(bean_purSet_printinfo.templateId)) {
                                        toast("系统没有配置打印模板.");
                                    }else{
                                        printMessageBean.receiptTemplate = bean_purSet_printinfo.templateId;
                                        String imgUrl = null;
                                        if (bean_purSet_printinfo != null) {
                                            imgUrl = bean_purSet_printinfo.imageUrlFull;
                                        }
                                        // The logo image is fetched only when isPrintImage is
                                        // non-zero and a URL exists; otherwise printing starts at
                                        // once without an image.
                                        if (bean_purSet_printinfo.isPrintImage != 0 && !TextUtils.isEmpty(imgUrl)) {
                                            XGlideUtils.downLoadSingleImageToFile(activity, imgUrl, new XGlideUtils.ImageDownLoadListener() {
                                                @Override
                                                public void onDownLoadSuccess(Bitmap bitmap) {
                                                    // The downloaded bitmap is encoded as JPEG at
                                                    // quality 100, then decoded back at 240 by 240 in
                                                    // RGB_565 before it is handed to the print data.
                                                    Bitmap nBitmap = XBitmapUtils.compressBitmap(XBitmapUtils.toByteFromBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100), 240, 240, Bitmap.Config.RGB_565);
                                                    printMessageBean.printImg = nBitmap;
                                                    printMessageOfPayment.printByXPrintApi(printMessageBean);
                                                }
                                            });
                                        } else {
                                            printMessageOfPayment.printByXPrintApi(printMessageBean);
                                        }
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
                    else {
                        toast("正在连接蓝牙打印机...");
                        // The saved device address is read from shared preferences; with none
                        // saved, the device scan screen opens instead.
                        String address = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0",1);
                        if (TextUtils.isEmpty(address)) {
                            api.startActivitySerializable(activity, XScanBluetoothDevicesListActivity_BluetoothSocket.class, false);
                            return;
                        }
                        // This branch only starts a connection to the saved device; nothing is
                        // printed here, so the menu entry has to be chosen again once the socket
                        // is connected.
                        App.bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(address);
                    }
                } else if (vaule.equals("退货")) {
                    // Opens the return screen with the order and delivery ids, using request code
                    // 500.
                    startActivityForResult(ExchangeConfrimVer2Activity.createIntent(activity,tag,orderId,deliveryId,"1"), 500);
                } else if ("确认签收".equalsIgnoreCase(vaule)) {
                    // Passes tag, order id and number, then delivery id and number, in that order.
                    startActivityWithAnim(QianshouActivity.class, false, tag,orderId,orderNo,deliveryId,deliveryNo);
                }
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                holder.setTextView(R.id.tv_name, list_pop.get(position));
                // The last entry hides its divider line, so the list has lines only between
                // entries.
                if (position == list_pop.size() - 1) {
                    holder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    holder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }
        }));
        helper.setLinearToRecyclerView(1, 0, null);
    }

    ImageView[] imageViews;
    PopupWindow pop_BigPhoto;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv:
                // The title bar icon set by handlePop opens the menu popup below the tapped view.
                topPopWindow.showAsDropDown(v);
                break;
            case R.id.iv_1:
                showPop(0);
                break;
            case R.id.iv_2:
                showPop(1);
                break;
            case R.id.iv_3:
                showPop(2);
                break;
        }
    }

    private void showPop(int index) {
        // Builds a new full-screen viewer on every tap; tapping the enlarged image closes it.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundColor(Color.parseColor("#ffffff"));
        // A thumbnail is only visible when handlerResponse loaded an attachment at its index, so a
        // visible thumbnail has a URL at that index.
        XGlideUtils.loadImage_fitCenter(activity, attachments.get(index), imageView, R.mipmap.defualt_square, R.mipmap.defualt_square);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pop_BigPhoto != null)
                    pop_BigPhoto.dismiss();
            }

        });
        pop_BigPhoto = api.createPopupWindowFullScreen(imageView, true, true);
        api.showAtLocationPopWindow(activity, pop_BigPhoto);
    }

    private void handlerResponse(DeliveryDetailResponse res) {
        // The points row shows only for a positive order points value; zero or less hides it.
        if(res.order.orderIntegral>0){
            layout_jifen.setVisibility(View.VISIBLE);
            tv_jifen.setText(XNumberUtils.formatDoubleX(res.order.orderIntegral));
        }else{
            layout_jifen.setVisibility(View.GONE);
        }
        // The ids saved here are read later by the goods clicks and menu actions; orderStatus
        // keeps the delivery status for the goods row binder.
        Bean_peisongOrderDetail bean = res.getDelivery();
        deliveryId = bean.deliveryId;
        deliveryNo = bean.deliveryNo;
        orderId = res.order.orderId;
        orderNo = res.order.orderNo;
        orderStatus = res.delivery.deliveryStatus;
        // A non-zero supplyingOrder shows the extra status label; zero hides it, so a reload
        // clears an old label.
        if (bean.supplyingOrder != 0) {//其他状态
            tv_otherStatus.setText("代发");
            tv_otherStatus.setVisibility(View.VISIBLE);
        } else
            tv_otherStatus.setVisibility(View.GONE);
        tv_orderName.setText(bean.getDeliveryNo());
        tv_orderStatus.setText(bean.deliveryStatusName);
        tv_orderStatus.setVisibility(View.VISIBLE);
        // The status text color is picked from the status name by apii.getStatusColor and parsed
        // as a color string.
        tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(bean.deliveryStatusName)));
        tv_creater.setText(bean.getSource());
        tv_createTime.setText(bean.getDeliveryDate());
        tv_remark.setText(bean.getRemark());

        tv_orderNo.setText(res.getOrder().getOrderNo());
        tv_comefrom.setText(res.getOrder().getSource());
        tv_orderTime.setText(res.getOrder().getOrderDate());
        tv_number.setText(XNumberUtils.formatDoubleX(bean.getTotalQuantity()));
        // The pickup branch tests the order's delivery type, while the "shsm" branch tests the
        // delivery record's type; for any other value neither section's visibility is changed.
        if (res.getOrder().getDeliveryType().equals("xcth")) {
            setXTitleBar_CenterText("自提详情");
            tv_psType.setText("到店自提");
            layout_xcth.setVisibility(View.VISIBLE);
            layout_shsm.setVisibility(View.GONE);
            layout_wuliu.setVisibility(View.GONE);
            tv_thTime.setText(res.getDelivery().getDeliveryDate());
            tv_thStore.setText(res.getDelivery().getCompanyName());
            tv_storeaddress.setText(res.getDelivery().getCompanyAddress());
        } else if (bean.getDeliveryType().equals("shsm")) {
            setXTitleBar_CenterText("配送详情");
            tv_psType.setText("快递配送");
            layout_xcth.setVisibility(View.GONE);
            layout_shsm.setVisibility(View.VISIBLE);
            layout_wuliu.setVisibility(View.VISIBLE);
            // The shipping fee is shown with a currency sign before the amount formatted by
            // Utils.MoneyFormat.
            tv_psyunfei.setText(String.format("￥%s", Utils.MoneyFormat(res.getOrder().getExpressFee().doubleValue())));
            MakeMember make = res.getSend();
            // Recipient name is followed by the phone in parentheses only when a phone exists;
            // with no send record the recipient fields keep their old text.
            if (make != null) {
                tv_shPerson.setText(make.getConsignee() + (TextUtils.isEmpty(make.getPhone()) ? "" : "(" + make.getPhone() + ")"));
                tv_shAddress.setText(make.getAddress());
            }
            tv_wuliushang.setText(bean.getExpressCompany());
            tv_wuliuOrder.setText(String.valueOf(bean.getExpressNumber()));

            Bean_peisongOrderFujian fujian = res.receiptCertificate;

            // All thumbnails are hidden and the empty-attachment label shown first, so a reload
            // without a certificate does not keep old images.
            for (int i = 0; i < 3; i++) {
                imageViews[i].setVisibility(View.GONE);
            }
            layout_fujian.setVisibility(View.VISIBLE);
            tv_nullfujian.setVisibility(View.VISIBLE);
            if (fujian != null) {
                tv_nullfujian.setVisibility(View.GONE);
                layout_qianshou_remark.setVisibility(View.VISIBLE);
                tv_qianshou_remark.setText(fujian.remark);
                attachments = fujian.imageUrl;
                // With five URLs only indexes 0 to 2 are shown; with one URL only the first
                // thumbnail appears and the other two stay hidden.
                if (attachments != null && attachments.size() != 0) {
                    // Each attachment is placed in its matching thumbnail. Attachments beyond the
                    // three thumbnails are not shown.
                    for (int i = 0; i < attachments.size() && i < imageViews.length; i++) {
                        imageViews[i].setVisibility(View.VISIBLE);
                        XGlideUtils.loadImage(activity, attachments.get(i), imageViews[i], R.mipmap.defualt_square, R.mipmap.defualt_square);
                    }
                }
            }

        }
        // Cleared before refilling, because a refresh broadcast runs this again on the same list.
        list_guanlian.clear();

        List<Bean_orderDetail_sourceOrder> sourceOrder = res.sourceOrder;
        if (sourceOrder != null && sourceOrder.size() != 0) {
            for (Bean_orderDetail_sourceOrder itemGL : sourceOrder) {
                String orderType =itemGL.orderType;//业务单据类型
                if("Dorder".equalsIgnoreCase(orderType)){
                    list_guanlian.add(itemGL);
                }
            }
            // The section shows only if at least one "Dorder" entry survived the filter; a list of
            // other types alone hides it.
            if (list_guanlian.size() != 0) {
                layout_guanlian.setVisibility(View.VISIBLE);
            } else {
                layout_guanlian.setVisibility(View.GONE);
            }
            adapter_guanlian.notifyDataSetChanged();
        } else {
            layout_guanlian.setVisibility(View.GONE);
        }
        // Goods are replaced, not added to, and an absent orderItem list leaves the goods list
        // empty.
        list.clear();
        if (res.orderItem != null) {
            list.addAll(res.orderItem);
        }
        adapter.notifyDataSetChanged();
    }

    private void handlePop(DeliveryDetailResponse res) {
        Bean_peisongOrderDetail bean = res.delivery;
        String docType = res.order.docType;
        // The more icon is set only here, after a load, so the title bar menu appears once the
        // record has arrived.
        setXTitleBar_RightImage(R.mipmap.more);
        list_pop.clear();
        // "Confirm receipt" is offered only for "shsm" deliveries that have no receipt certificate
        // yet.
        if (bean.getDeliveryType().equals("shsm")) {
            Bean_peisongOrderFujian fujian = res.receiptCertificate;
            if (fujian == null) {
                list_pop.add("确认签收");
            }
        }
        // Return needs status "F", "Y" or "R3" (exact case), the "sales:delivery:refund" function
        // permission, and a docType other than "Integral" in any case. For example, an "shsm"
        // delivery with no certificate, status "F", the permission and a normal docType gives
        // three entries: confirm receipt, return, print receipt.
        if (("F".equals(bean.deliveryStatus) || "Y".equals(bean.deliveryStatus)||"R3".equals(bean.deliveryStatus)) && Utils.funs("sales:delivery:refund")&&!"Integral".equalsIgnoreCase(docType)) {
            list_pop.add("退货");
        }

        // Print receipt is always added, and always last.
        list_pop.add("打印小票");
        helper.adapter.notifyDataSetChanged();
    }

    private PrintMessageOfPayment printMessageOfPayment;

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast with this action reloads the whole record, which is why handlerResponse
            // and handlePop clear their lists before refilling.
            if (action.equals(App.BroadcastReceiver_Action_update_tihuoPeison_order_detail)) {
                update();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in setView, so no reload runs after the activity is
        // gone.
        unregisterReceiver();
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_update_tihuoPeison_order_detail);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
