/*
 * Lets the user pick how much of each remaining order line to hand over. On confirm it either
 * posts a pickup/delivery submission or, when placeType is "XPickChuku", creates an outbound
 * order. initView sets up the unit popup, the list and the logistics dialog, then obtains the
 * order detail: from the "json" extra in XPickChuku mode, otherwise through checkYuShouTihuo and
 * then ConfirmDeliveryTask. handleRespanse fills the header and builds list from the lines that
 * still have quantity left. Row taps set currentItem; +/-, the unit popup and the child screens
 * (results 300, 666, 822, 855) then change that row's userSelectQuantity, each capped by what
 * remains, and uiSelectCount refreshes the totals. OnClick_Submit checks shipping data and calls
 * submit, which may insert a member check (result 555) before SubmitTask sends the request.
 */
package com.talvonia.tryshopping.x_ui.order_take;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.OrderDetailBean;
import com.talvonia.tryshopping.entity.model.delivery.DeliveryGoodsUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.delivery.ConfirmDeliveryRequest;
import com.talvonia.tryshopping.entity.request.delivery.ConfirmDeliverySubmitRequest;
import com.talvonia.tryshopping.entity.response.place.ConfirmDeliverySubmitResponse;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.DocTypeActivity;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.BomItemsActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.common.MemberCheckDialogActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.bean.pick.Bean_OutboundOrderItems;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_isUseCheckCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Bean_DataJson_checkType;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Bean_DataJson_checkType_2;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Response_check_type;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The view fields below are assigned by ConfirmDeliveryActivity$$ViewBinder and stay null until
 * binding has run.
 */
public class ConfirmDeliveryActivity extends BaseActivity {

    @Bind(R.id.tv_loginName)
    TextView loginName;
    @Bind(R.id.tv_docNum)
    TextView docNum;
    @Bind(R.id.tv_orderStatus)
    TextView orderStatus;
    @Bind(R.id.tv_deliveryStatus)
    TextView deliveryStatus;
    @Bind(R.id.tv_installStatus)
    TextView installStatus;
    @Bind(R.id.tv_sname)
    TextView sourcename;
    @Bind(R.id.tv_buyDate)
    TextView buyDate;
    @Bind(R.id.tv_remark)
    EditText tv_remark;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_name)
    TextView memberName;
    @Bind(R.id.tv_phone)
    TextView memberPhone;
    @Bind(R.id.iv_sex)
    ImageView memberSex;
    @Bind(R.id.tv_myName)
    TextView makeMember;
    @Bind(R.id.tv_myPhone)
    TextView makePhone;
    @Bind(R.id.tv_myAddress)
    TextView makeAddress;
    @Bind(R.id.iv_member_detail)
    ImageView ivMemberDetail;
    @Bind(R.id.iv_grade)
    TextView ivGrade;
    @Bind(R.id.ll_orderCount)
    LinearLayout llOrderCount;
    @Bind(R.id.tv_identify)
    TextView tvIdentify;
    @Bind(R.id.tv_selectCount)
    TextView tv_selectCount;
    @Bind(R.id.tv_moneyCount)
    TextView tv_moneyCount;
    @Bind(R.id.tv_goodstotal)
    TextView goodsTotal;
    @Bind(R.id.tv_priceTotal)
    TextView priceTotal;
    @Bind(R.id.tv_deliveryName)
    TextView deliveryName;
    @Bind(R.id.tv_docType)
    TextView tvDocType;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_submit) TextView tvSubmit;
    @Bind(R.id.et_deliveryNo) EditText deliveryNo;
    @Bind(R.id.tv_deliType) TextView tvDeliType;
    @Bind(R.id.ll_shsm) LinearLayout llShsm;
    @Bind(R.id.tv_date) TextView tvDate;
    @Bind(R.id.tv_thmendian) TextView tvThmendian;
    @Bind(R.id.ll_xcth) LinearLayout llXcth;
    @Bind(R.id.tv_change3) TextView tvChange3;
    @Bind(R.id.tv_yunfei_1) TextView expressFee;
    @Bind(R.id.ll_selectDelivery) LinearLayout llSelectDelivery;
    @Bind(R.id.ll_member_info) LinearLayout ll_member_info;

    private String orderId;
    /**
     * orderType starts as "" so the equals calls in the row binder and OnClick_Submit do not fail
     * before the order loads. handleRespanse later replaces it with the order's delivery type.
     */
    private String orderType = "";
    private String memberId;
    private String placeType;
    /**
     * Without a "json" extra, this intent suits every mode except "XPickChuku", because initView
     * reads "json" only when placeType is XPickChuku (case-insensitive) and otherwise loads the
     * order from the server.
     */
    public static Intent createIntent(Context context, String orderId, String placeType) {
        return new Intent(context, ConfirmDeliveryActivity.class)
                .putExtra("id", orderId)
                .putExtra("placeType", placeType);
    }
    /**
     * Carries the order detail as JSON. initView parses it when placeType is "XPickChuku" and
     * skips the server load.
     */
    public static Intent createIntent(Context context, String orderId, String placeType,String json) {
        return new Intent(context, ConfirmDeliveryActivity.class)
                .putExtra("id", orderId)
                .putExtra("placeType", placeType).putExtra("json",json);
    }

    /**
     * Set from the loaded order's member. Its phone is passed to MemberCheckDialogActivity in the
     * quick-pay path.
     */
    MemberItemBean memberBean;
    PopupWindow popUnit;
    /**
     * The row the user last tapped. The unit popup, getBomItems and every onActivityResult case
     * read and change this object, so each result applies to the row that opened the child screen.
     */
    Bean_DataLine_SearchGood2 currentItem;
    OrderDetailResponse orderDetailResponse;
    /**
     * Value already handed over: the sum of realPrice × deliveryQuantity over every order line. It
     * is filled only outside XPickChuku mode and compared with paidMoney in submit.
     */
    double tihuoMoney;
    String deliveryType;
    String payStatus;
    String whsId;
    double paidMoney;
    /**
     * pwd and pwdType stay null until a MemberCheckDialogActivity result (555) sets them;
     * SubmitTask sends them with the request either way.
     */
    String pwd;
    String pwdType;

    private final int DETAIL = 1000;
    /**
     * Request code for the express-company picker opened by OnClick_Delivery. Its result sets
     * deliveryName.
     */
    private final int OUT_STORAGE = 1002;

    @Override
    protected int getContentView() {
        return R.layout.order_delivery_confirm;
    }


    /**
     * The order of setup matters. The shared-preference flags must be read before rows are checked
     * with isPici/isWeiyima, and initUnitPop and initListview must create the adapters before
     * handleRespanse calls adapter.notifyDataSetChanged.
     */
    @Override
    protected void initView() {
        super.initView();
        orderId = getIntent().getStringExtra("id");
        placeType = getIntent().getStringExtra("placeType");
        loginName.setText(LoginManager.getUserName());
        ivMemberDetail.setVisibility(View.GONE);
        L.sdk("---placeType=" + placeType);
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode= XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici= XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        initUnitPop();
        initListview();
        initDialog();
        // handleRespanse runs afterwards and sets llSelectDelivery's visibility again from the
        // delivery type, so for "shsm" orders the selector ends up visible in this mode as well.
        if ("XPickChuku".equalsIgnoreCase(placeType)) {
            llSelectDelivery.setVisibility(View.GONE);
        }
        //刚进来，提货配送，不需要预售校验，所以直接获取详情
        if ("XPickChuku".equalsIgnoreCase(placeType)) {
            String json=getIntent().getStringExtra("json");
            // The field must be assigned before handleRespanse runs, because that method reads the
            // order lines from orderDetailResponse rather than from its argument.
            orderDetailResponse=XJsonUtils.json2Obj(json,OrderDetailResponse.class);
            handleRespanse(orderDetailResponse);
        } else {
            checkYuShouTihuo();
        }
    }

    AlertDialog wuliuInfoDialog;

    /**
     * The positive button dismisses the dialog and calls submit directly, which skips
     * OnClick_Submit's logistics check. Any other button only dismisses. The callback refers to
     * the wuliuInfoDialog field, which is already assigned by the time a button can be pressed.
     */
    private void initDialog() {
        wuliuInfoDialog = api.createAlertDialog(activity, "物流信息不完整，是否还要配送?", "配送", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        wuliuInfoDialog.dismiss();
                        submit();
                        break;
                    default:
                        wuliuInfoDialog.dismiss();
                        break;
                }
            }
        });
    }

    X1Adapter_ListView adapterUnit;

    /**
     * Builds the unit-choice popup once. Its adapter shows the shared listUnit, which the
     * tv_userUnit click refills from currentItem.unitList before showing the popup.
     */
    private void initUnitPop() {
        XFixHeightListView unitListView = new XFixHeightListView(activity);
        unitListView.setDividerHeight(0);
        unitListView.setBackgroundResource(R.drawable.bg_ccc_2);
        unitListView.setAdapter(adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit_22, listUnit, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_UnitList_searchGood item = listUnit.get(position);
                x1BaseViewHolder.setTextView(R.id.tv_name, item.unitName);
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                // The cap is in main units and uses the delivered-quantity formula in every mode.
                // Example: quantity 10, delivered 2, refunded 0 gives 8. With 3 selected, a unit
                // of rate 6 gives 18 > 8 and is refused, while rate 1 gives 3 and is accepted.
                double canChangeCount = currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity;
                L.sdk("----canChangeCount=" + canChangeCount);
                if (currentItem.userSelectQuantity * itemUnit.unitRate> canChangeCount) {
                    toast("超过最大数量");
                    return;
                }
                // Only the unit name and rate change; userSelectQuantity keeps its number, which
                // now counts the new unit.
                currentItem.itemUnit = itemUnit.unitName;
                currentItem.userSelectUnitRate=itemUnit.unitRate;
                adapter.notifyDataSetChanged();
                uiSelectCount();
                popUnit.dismiss();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }
        }));
        // Popup is 80dp wide with a fully transparent background.
        popUnit = api.createPopupWindow(unitListView, api.dp2px(80), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }


    X1Adapter_ListView adapter;
    /**
     * Rows shown by the goods adapter; handleRespanse refills this list and submit/SubmitTask read
     * it.
     */
    public List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();
    /**
     * Filled by handleRespanse with the id of each line kept in list outside XPickChuku mode.
     */
    public List<String> goodsItemIdUnselsect = new ArrayList<>();


    /**
     * Handles a fixed-BOM row. If any child item needs batch or unique-code entry, the whole edit
     * goes to BomItemsActivity (result 855) with currentItem as JSON. Otherwise editTag "-"
     * decrements, "+" increments, and any other tag opens the count screen (result 666). No cap is
     * checked here; the iv_add caller checks it before passing "+".
     */
    private void getBomItems(String editTag) {
        List<Bean_DataLine_SearchGood2> bomItems = currentItem.userBomItemList;
        if (bomItems == null || bomItems.size() == 0) {
            toast("bom商品明细为空.");
            return;
        }
        boolean isHasUP = false;//是否存在扫码，批次，序列号
        for (Bean_DataLine_SearchGood2 iitem : bomItems) {
            if (apii.isPici(placeType, iitem, isCangkuEnablePici)) {
                isHasUP = true;
                break;
            }
            if (apii.isWeiyima(placeType, iitem, isCangkuEnableUniqueCode)) {
                isHasUP = true;
                break;
            }
        }
        if (isHasUP) {
            api.startActivityForResultSerializable(activity, BomItemsActivity.class, 855, placeType, null, null, XJsonUtils.obj2String(currentItem), orderId);
            return;
        }
        //其它的组合
        if ("-".equalsIgnoreCase(editTag)) {
            // A value below 1, such as 0.5, is set to 0 instead of going negative.
            if (currentItem.userSelectQuantity < 1) {
                currentItem.userSelectQuantity = 0;
            } else {
                currentItem.userSelectQuantity = XNumberUtils.sub(currentItem.userSelectQuantity, 1);
            }
            adapter.notifyDataSetChanged();
            uiSelectCount();
        } else if ("+".equalsIgnoreCase(editTag)) {
            currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1);
            adapter.notifyDataSetChanged();
            uiSelectCount();
        } else {
            api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 666, android.R.anim.fade_in,
                    android.R.anim.fade_out, "提货配送", currentItem.userSelectQuantity, -1);
        }
    }

    /**
     * Rows show each remaining line. Clicks on tv_count, iv_add, iv_del and tv_userUnit are routed
     * to onItemClick with the clicked view.
     */
    private void initListview() {
        XFixHeightListView listview = (XFixHeightListView) findViewById(R.id.listview);
        listview.setDividerHeight(0);
        listview.setAdapter(adapter = new X1Adapter_ListView(R.layout.confirm_delivery_goods_item, list,
                new int[]{R.id.tv_count, R.id.iv_add, R.id.iv_del, R.id.tv_userUnit},
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                        Bean_DataLine_SearchGood2 item = list.get(position);
                        XGlideUtils.loadImage(activity, item.headImageFull, x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                        XTagsTextView tv_name = (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);
                        // A null productType or "MItem" shows a plain name. Any other type shows
                        // productTypeName as a tag. In both cases a non-empty skuBarcode is
                        // appended in square brackets.
                        if (item.productType == null || "MItem".equalsIgnoreCase(item.productType)) {
                            tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                        } else {
                            List<String> tags = new ArrayList<String>();
                            tags.add(item.productTypeName);
                            tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                        }
                        x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                        x1BaseViewHolder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.userSelectQuantity));
                        x1BaseViewHolder.setTextView(R.id.tv_number, XNumberUtils.formatDoubleX(item.quantity) + item.unit);
                        //赠品价格显示为零
                        if ("Gift".equals(item.productType)) {
                            x1BaseViewHolder.setTextView(R.id.tv_price, "0.0/" + item.unit);
                        } else {
                            x1BaseViewHolder.setTextView(R.id.tv_price, item.listPrice + "/" + item.unit);
                        }
                        x1BaseViewHolder.setTextView(R.id.tv_userUnit, item.itemUnit);
                        if (orderType.equals("xcth")) {
                            x1BaseViewHolder.setTextView(R.id.tv_deliveryQuantity_tag, "已提 ");
                            x1BaseViewHolder.setTextView(R.id.tv_selectCountTag, "提货数量");
                        } else {
                            x1BaseViewHolder.setTextView(R.id.tv_deliveryQuantity_tag, "已配送 ");
                            x1BaseViewHolder.setTextView(R.id.tv_selectCountTag, "配送数量");
                        }
                        //拣配出库
                        if ("XPickChuku".equalsIgnoreCase(placeType)) {
                            x1BaseViewHolder.setVisibility(R.id.layout_pickCount, View.VISIBLE);
                            x1BaseViewHolder.setTextView(R.id.tv_selectCountTag, "本次拣配数量");
                            x1BaseViewHolder.setTextView(R.id.tv_pickCount, XNumberUtils.formatDoubleX(item.pickQuantity) + item.unit);
                        } else {
                            x1BaseViewHolder.setVisibility(R.id.layout_pickCount, View.GONE);
                        }
                        x1BaseViewHolder.setTextView(R.id.tv_deliveryQuantity, XNumberUtils.formatDoubleX(item.deliveryQuantity) + item.unit);
                        x1BaseViewHolder.setTextView(R.id.tv_tuihuoQuantity, XNumberUtils.formatDoubleX(item.refundQuantity) + item.unit);

                    }

                    @Override
                    public void onItemClick(final X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                        // Assigned before the switch so that the popup, getBomItems and the
                        // child-screen results all act on this row.
                        currentItem = list.get(position);
                        switch (view.getId()) {
                            //单位
                            case R.id.tv_userUnit:
                                listUnit.clear();
                                if (currentItem.unitList != null) {
                                    listUnit.addAll(currentItem.unitList);
                                }
                                adapterUnit.notifyDataSetChanged();
                                popUnit.showAsDropDown(view);
                                break;
                            case R.id.tv_count:
                                // In XPickChuku mode the count is always typed in directly; BOM,
                                // batch and unique-code handling are not used here.
                                if ("XPickChuku".equalsIgnoreCase(placeType)) {
                                    api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 666, android.R.anim.fade_in,
                                            android.R.anim.fade_out, "提货配送", currentItem.userSelectQuantity, -1);
                                    return;
                                }
                                //是否存在BOM
                                if (apii.isBom_Guding(placeType, currentItem)) {
                                    getBomItems("");
                                    return;
                                }
                                //批次
                                if (apii.isPici(placeType, currentItem, isCangkuEnablePici)) {
                                    // The row is serialized and parsed into a separate object,
                                    // whose JSON is passed to the batch screen; the chosen batches
                                    // come back under request code 822.
                                    Bean_DataLine_SearchGood2 currentItem_OneSearch = XJsonUtils.json2Obj(XJsonUtils.obj2String(currentItem), Bean_DataLine_SearchGood2.class);
                                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, placeType, null, null, XJsonUtils.obj2String(currentItem_OneSearch), orderId);

                                    return;
                                }
                                //唯一码
                                if (apii.isWeiyima(placeType, currentItem, isCangkuEnableUniqueCode)) {
                                    // Existing codes are passed as JSON so the screen starts from
                                    // the current selection; the result arrives under request code
                                    // 300.
                                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem, orderId), 300);
                                } else {
                                    api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 666, android.R.anim.fade_in,
                                            android.R.anim.fade_out, "提货配送", currentItem.userSelectQuantity, -1);
                                }
                                break;
                            case R.id.iv_add:
                                double canChangeCount;
                                // Outside XPickChuku this is the same cap as in the unit popup. In
                                // XPickChuku the larger of delivered and picked is subtracted.
                                // Example: quantity 10, delivered 3, picked 5, refunded 1 gives 10
                                // - 5 - 1 = 4.
                                if ("XPickChuku".equalsIgnoreCase(placeType)) {
                                    //配送数量大于拣配数量
                                    if (currentItem.deliveryQuantity > currentItem.pickQuantity) {
                                        canChangeCount = currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity;
                                    } else {
                                        canChangeCount = currentItem.quantity - currentItem.pickQuantity - currentItem.refundQuantity;
                                    }
                                } else {
                                    canChangeCount = currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity;
                                }
                                L.sdk("-----currentItem=" + currentItem.itemUnit + "," + currentItem.userSelectUnitRate);
                                L.sdk("-----currentItem.=" + currentItem.userSelectQuantity * currentItem.userSelectUnitRate);

                                /**
                                 * 这里的canChangeCount 单位是当前的 主单位数量
                                 *
                                 */
                                if (((currentItem.userSelectQuantity + 1)*currentItem.userSelectUnitRate) > canChangeCount) {
                                    toast("已超出可选数量");
                                    return;
                                }
                                // XPickChuku rows are incremented directly without the BOM, batch
                                // or unique-code checks.
                                if ("XPickChuku".equalsIgnoreCase(placeType)) {
                                    currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1);
                                    adapter.notifyDataSetChanged();
                                    uiSelectCount();
                                    return;
                                }
                                //是否存在BOM
                                if (apii.isBom_Guding(placeType, currentItem)) {
                                    getBomItems("+");
                                    return;
                                }
                                //批次
                                if (apii.isPici(placeType, currentItem, isCangkuEnablePici)) {
                                    Bean_DataLine_SearchGood2 currentItem_OneSearch = XJsonUtils.json2Obj(XJsonUtils.obj2String(currentItem), Bean_DataLine_SearchGood2.class);
                                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, placeType, null, null, XJsonUtils.obj2String(currentItem_OneSearch), orderId);
                                    return;
                                }
                                //唯一码
                                if (apii.isWeiyima(placeType, currentItem, isCangkuEnableUniqueCode)) {
                                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem, orderId), 300);
                                    return;
                                } else {
                                    currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1);
                                    adapter.notifyDataSetChanged();
                                    uiSelectCount();
                                }
                                break;
                            case R.id.iv_del:
                                // Nothing happens at 0, so the count never goes below zero through
                                // this button.
                                if (currentItem.userSelectQuantity > 0) {
                                    if ("XPickChuku".equalsIgnoreCase(placeType)) {
                                        // Fractional counts below 1 drop to 0 instead of going
                                        // negative.
                                        if (currentItem.userSelectQuantity < 1) {
                                            currentItem.userSelectQuantity = 0;
                                        } else {
                                            currentItem.userSelectQuantity = XNumberUtils.sub(currentItem.userSelectQuantity, 1);
                                        }
                                        adapter.notifyDataSetChanged();
                                        uiSelectCount();
                                        return;
                                    }
                                    //是否存在BOM
                                    if (apii.isBom_Guding(placeType, currentItem)) {
                                        getBomItems("-");
                                        return;
                                    }
                                    //批次
                                    if (apii.isPici(placeType, currentItem, isCangkuEnablePici)) {
                                        Bean_DataLine_SearchGood2 currentItem_OneSearch = XJsonUtils.json2Obj(XJsonUtils.obj2String(currentItem), Bean_DataLine_SearchGood2.class);
                                        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, placeType, null, null, XJsonUtils.obj2String(currentItem_OneSearch), orderId);
                                        return;
                                    }
                                    //唯一码
                                    if (apii.isWeiyima(placeType, currentItem, isCangkuEnableUniqueCode)) {
                                        startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem, orderId), 300);
                                        return;
                                    } else {
                                        if (currentItem.userSelectQuantity < 1) {
                                            currentItem.userSelectQuantity = 0;
                                        } else {
                                            currentItem.userSelectQuantity = XNumberUtils.sub(currentItem.userSelectQuantity, 1);
                                        }
                                        adapter.notifyDataSetChanged();
                                        uiSelectCount();
                                    }

                                }
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                    }
                }));

    }

    /**
     * Reset and refilled by each checkYuShouTihuo call. When true, submit limits the value handed
     * over to what has been paid.
     */
    boolean isNotAllowedExcess;
    boolean isCangkuEnableUniqueCode;//仓库是否启用了唯一码
    boolean isCangkuEnablePici;//仓库是否启用了批次管理
    /**
     * Loads the excess-sale setting before the order. On success the setting is stored and
     * ConfirmDeliveryTask starts; this method does not dismiss its loading indicator then, and the
     * task's onFinish calls dismissLoading. On failure the order is never loaded and only a toast
     * is shown.
     */
    private void checkYuShouTihuo() {
        isNotAllowedExcess = false;
        showLoading();
        apii.isUseCheckCode(activity, new XResponseListener<Response_isUseCheckCode>() {
            @Override
            public void succeed(Response_isUseCheckCode response) {
                if (response.notAllowedExcess == 1) {
                    isNotAllowedExcess = true;
                } else {
                    isNotAllowedExcess = false;
                }
                new ConfirmDeliveryTask().send();
            }

            @Override
            public void failed(int statusCode, String desc) {
                dismissLoading();
                toast(desc);
            }
        });
    }


    /**
     * Opens the express-company picker with the current name passed along; the choice comes back
     * as OUT_STORAGE and is written to deliveryName.
     */
    public void OnClick_Delivery() {
        startActivityForResult(DocTypeActivity.createIntent(activity, "ExpressCompany", deliveryName.getText().toString().trim()), OUT_STORAGE);
    }

    private void submit() {
        if ("XPickChuku".equalsIgnoreCase(placeType)) {
            // Outbound order path: each row with a nonzero selection becomes one outbound line.
            // quantity is converted to main units, for example 2 boxes at rate 12 gives 24, while
            // itemQuantity and unitRate keep 2 and 12.
            List<Bean_OutboundOrderItems> outboundOrderItems = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 item : list) {
                if (item.userSelectQuantity != 0) {
                    Bean_OutboundOrderItems iitem = new Bean_OutboundOrderItems();
                    iitem.orderItemId=item.id;
                    iitem.itemId = item.itemId;
                    iitem.specId = item.specId;
                    iitem.quantity = item.userSelectQuantity * item.userSelectUnitRate;
                    iitem.unit = item.unit;
                    iitem.itemUnit=item.itemUnit;
                    iitem.itemQuantity=item.userSelectQuantity;
                    iitem.unitRate=item.userSelectUnitRate;
                    iitem.barCodes=item.uuids;
                    iitem.barcodeList=item.barcodeList;
                    iitem.batchList=item.batchList;
                    if (iitem.batchList != null && iitem.batchList.size() != 0) {
                        for (BeanPdaPici pici:iitem.batchList){
                            // Writes into the batch objects held by the row itself, copying each
                            // batch's selected amount into its quantity.
                            pici.quantity=pici.userSelectQuantity;
                        }
                    }
                    outboundOrderItems.add(iitem);
                }
            }
            //上传
            if (outboundOrderItems.size() == 0) {
                toast("拣配商品不能为空");
                return;
            }
            showLoading();
            // Order id, order number and the consignee's address, phone and name come from
            // orderDetailResponse, so the order must already be loaded. On success the activity
            // finishes with no result set.
            apii.createOutboundOrder(activity, null,null,null, "CK004", "提货配送出库",
                    tv_remark.getText().toString(), orderDetailResponse.order.orderId, "Ddelivery",
                    orderDetailResponse.order.orderNo, null, 3, deliveryName.getText().toString(), deliveryNo.getText().toString(),
                    null, null, null, null,null, "WhsOut",
                    "拣配出库", orderDetailResponse.getSend().getAddress(), orderDetailResponse.getSend().getPhone(), orderDetailResponse.getSend().getConsignee(),
                    outboundOrderItems, new XResponseListener2<BaseResponse_Talvonia>(
                    ) {

                        @Override
                        public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                            dismissLoading();
                            finish();
                        }

                        @Override
                        public void failed(String statusCode, String desc) {
                            dismissLoading();
                            toast(desc);
                        }
                    });
        } else {
            // This list is used only for the empty check and the excess check below;
            // SubmitTask.getRequest rebuilds the list it actually sends.
            List<DeliveryGoodsUpBean> orderItems = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 item : list) {
                if (item.userSelectQuantity != 0) {
                    DeliveryGoodsUpBean iitem = new DeliveryGoodsUpBean();
                    iitem.quantity = item.userSelectQuantity;
                    iitem.price = item.realPrice;
                    iitem.barCodes=item.uuids;
                    iitem.barcodeList=item.barcodeList;
                    iitem.itemUnit=item.itemUnit;
                    iitem.itemUnitRate=item.userSelectUnitRate;
                    iitem.batchList=item.batchList;
                    orderItems.add(iitem);
                }
            }
            if (CollectionUtil.isNullOrEmpty(orderItems)) {
                if(orderType.equals("xcth")){
                    toast("提货商品不能为空");
                }else{
                    toast("配送商品不能为空");
                }
                return;
            }
            //表示限制超额预售
            if (isNotAllowedExcess && !payStatus.equalsIgnoreCase("YP")) {
                double selectTotalMoney = 0;//本次选中的商品总价值
                for (DeliveryGoodsUpBean item : orderItems) {
                    selectTotalMoney += (item.price * item.quantity * item.itemUnitRate);
                }
                L.sdk("-------selectTotalMoney=" + selectTotalMoney + ",(paidMoney-tihuoMoney)=" + (paidMoney - tihuoMoney));
                if (selectTotalMoney > (paidMoney - tihuoMoney)) {
                    toast("预售单提货商品的金额不得大于预付金额");
                    return;
                }
            }
            //存在会员，且到店自提，走快捷支付
            if (!TextUtils.isEmpty(memberId) && "xcth".equalsIgnoreCase(deliveryType)) {
                //执行快捷支付流程
                showLoading();
                apii.checkTypeForPay(activity, new XResponseListener<Response_check_type>() {
                    @Override
                    public void succeed(Response_check_type response) {
                        dismissLoading();
                        Bean_DataJson_checkType_2 verificationType = response.verificationType;
                        int pickUpVerification = verificationType.pickUpVerification;
                        //表示不需要会员校验
                        if (pickUpVerification == 0) {
                            new SubmitTask().send();
                        } else {
                            boolean ishasCheckType = false;
                            List<Bean_DataJson_checkType> DataJson = response.DataJson;
                            if (DataJson != null && DataJson.size() != 0) {
                                for (Bean_DataJson_checkType iitem : DataJson) {
                                    String code = iitem.code;
                                    if (code.equals("1")) {
                                        ishasCheckType = true;
                                        break;
                                    } else if (code.equals("2")) {

                                    } else if (code.equals("3")) {
                                        ishasCheckType = true;
                                        break;
                                    }
                                }
                            }
                            if (ishasCheckType) {//表示存在需要快捷支付的
                                api.startActivityForResultSerializable(activity, MemberCheckDialogActivity.class, 555, XJsonUtils.obj2String(response), memberBean.phone, orderId);
                            } else {
                                new SubmitTask().send();
                            }
                        }
                    }

                    @Override
                    public void failed(int statusCode, String desc) {
                        dismissLoading();
                        toast(desc);
                    }
                });
            } else {
                //执行普通提货配送
                new SubmitTask().send();
            }
        }
    }    public void OnClick_Submit() {
        // For "shsm" orders an address is required. If either the express name or the express
        // number is empty, the dialog asks for confirmation and its positive button calls submit.
        // All other delivery types go straight to submit.
        if (orderType.equals("shsm")) {
            if(TextUtils.isEmpty(makeAddress.getText().toString().trim())){
                toast("请把订单的收货信息补充完整");
                return;
            }
            if (StringUtil.isNotEmpty(deliveryName.getText().toString()) && StringUtil.isNotEmpty(deliveryNo.getText().toString())) {

            } else {
                wuliuInfoDialog.show();
                return;
            }
        }
        submit();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Each case rechecks its cap against currentItem, which must still be the row that opened
        // the screen.
        switch (requestCode) {
            case 300://唯一码
                // Unique codes arrive as JSON in extra "0". Their count becomes the selected
                // quantity with no unit rate applied. Example in XPickChuku mode: quantity 5,
                // delivered 2, picked 3, refunded 0 gives a cap of 2, so 3 codes are refused.
                String jsonList = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list1 = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list1.add(iitem.barcode);
                }
                double canChangeCount;
                if ("XPickChuku".equalsIgnoreCase(placeType)) {
                    canChangeCount = currentItem.quantity - Math.max(currentItem.deliveryQuantity, currentItem.pickQuantity) - currentItem.refundQuantity;
                } else {
                    canChangeCount = currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity;
                }
                if (unicodeList.size() > canChangeCount) {
                    toast("已超出可选数量");
                    return;
                }

                currentItem.userSelectQuantity = unicodeList.size();
                currentItem.uuids = list1;
                currentItem.barcodeList=unicodeList;
                adapter.notifyDataSetChanged();
                uiSelectCount();
                break;
            case 666:
                // The typed count is in the row's chosen unit and defaults to 0 if the extra is
                // absent. The cap compares rate × count, so with rate 6 and cap 8, a count of 2
                // (12) is refused.
                double count_mainItem = data.getDoubleExtra("0", 0);
                double canChangeCount1;
                if ("XPickChuku".equalsIgnoreCase(placeType)) {
                    canChangeCount1 = currentItem.quantity - Math.max(currentItem.deliveryQuantity, currentItem.pickQuantity) - currentItem.refundQuantity;
                } else {
                    canChangeCount1 = currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity;
                }
                if ((currentItem.userSelectUnitRate*count_mainItem) > canChangeCount1) {
                    toast("已超出可选数量");
                    return;
                }
                currentItem.userSelectQuantity = count_mainItem;
                adapter.notifyDataSetChanged();
                uiSelectCount();
                break;
            case DETAIL:
                // Only updates the member header; this case is skipped when no member object is
                // returned.
                MemberItemBean memberInfo = (MemberItemBean) data.getSerializableExtra("item");
                if (memberInfo != null) {
                    memberName.setText(memberInfo.getUserName());
                    memberPhone.setText(memberInfo.getPhone());
                    ivGrade.setText(memberInfo.getGradeName());
                    Utils.setSexBg(memberInfo.getSex(), memberSex);
                }
                break;
            case OUT_STORAGE:
                CommonTypeBean dcb = (CommonTypeBean) data.getSerializableExtra("item");
                // Takes the chosen express company's content as the delivery name used in both
                // submit paths.
                deliveryName.setText(dcb.getContent());
                break;

            case 822://批次
                // Sums each batch's userSelectQuantity, for example 2 + 1.5 = 3.5, then stores the
                // batch list and uses the sum as the row's selected quantity.
                String json_piciList = data.getStringExtra("0");
                List<BeanPdaPici> userBatchList=XJsonUtils.jsonToListX(json_piciList,BeanPdaPici.class);
                double totalPiciCount=0.0;
                for (BeanPdaPici pici:userBatchList){
                    totalPiciCount= XNumberUtils.add(totalPiciCount,pici.userSelectQuantity);
                }
                double canChangeCount2;
                if ("XPickChuku".equalsIgnoreCase(placeType)) {
                    canChangeCount2 = currentItem.quantity - Math.max(currentItem.deliveryQuantity, currentItem.pickQuantity) - currentItem.refundQuantity;
                } else {
                    canChangeCount2 = currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity;
                }
                if (totalPiciCount > canChangeCount2) {
                    toast("已超出可选数量");
                    return;
                }
                currentItem.batchList=userBatchList;
                currentItem.userSelectQuantity=totalPiciCount;
                adapter.notifyDataSetChanged();
                uiSelectCount();
                break;
            case 855://bom组合
                String json_bomItem = data.getStringExtra("0");
                // Only the selected quantity and the child list are copied back from the edited
                // copy; the row's other fields keep their values.
                Bean_DataLine_SearchGood2 bomItem = XJsonUtils.json2Obj(json_bomItem, Bean_DataLine_SearchGood2.class);
                double canChangeCount3;
                if ("XPickChuku".equalsIgnoreCase(placeType)) {
                    canChangeCount3 = currentItem.quantity - Math.max(currentItem.deliveryQuantity, currentItem.pickQuantity) - currentItem.refundQuantity;
                } else {
                    canChangeCount3 = currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity;
                }
                if (bomItem.userSelectQuantity > canChangeCount3) {
                    toast("已超出可选数量");
                    return;
                }
                currentItem.userSelectQuantity=bomItem.userSelectQuantity;
                currentItem.userBomItemList=bomItem.userBomItemList;
                adapter.notifyDataSetChanged();
                uiSelectCount();
                L.sdk("------list=" + XJsonUtils.obj2String(list));
                break;

            case 555:
                // checkType "1" maps to "Captcha" and "3" to "QrCode". Any other value leaves
                // pwdType as it was. pwd is taken from extra "1".
                String checkType = data.getStringExtra("0");
                pwd = data.getStringExtra("1");
                if ("1".equalsIgnoreCase(checkType)) {//验证码
                    pwdType = "Captcha";
                } else if ("3".equalsIgnoreCase(checkType)) {//二维码
                    pwdType = "QrCode";
                }
                new SubmitTask().send();
                break;
        }
    }

    /**
     * Totals are in main units and priced with listPrice. Example: one row with 2 selected at rate
     * 6 and listPrice 1.5 gives a count of 12 and money of 18.
     */
    public void uiSelectCount() {
        double totalCount = 0;
        double totalMoney = 0;
        for (Bean_DataLine_SearchGood2 item : list) {
            if (item.userSelectQuantity != 0) {
                totalCount += (item.userSelectQuantity*item.userSelectUnitRate);
                totalMoney += (item.listPrice * item.userSelectQuantity*item.userSelectUnitRate);
            }
        }
        tv_selectCount.setText(XNumberUtils.formatDoubleX(totalCount));
        tv_moneyCount.setText(XNumberUtils.formatDoubleX(totalMoney));
    }


    /**
     * Header fields come from response, but the order lines are read from the orderDetailResponse
     * field, so callers assign that field first.
     */
    private void handleRespanse(OrderDetailResponse response) {
        OrderDetailBean orderBean = response.getOrder();
        paidMoney=orderBean.paidMoney;
        deliveryType = orderBean.getDeliveryType();
        payStatus = orderBean.getPayStatus();
        docNum.setText(orderBean.getOrderNo());
        deliveryStatus.setVisibility(View.VISIBLE);
        orderStatus.setVisibility(View.VISIBLE);
        StatusConstant.tyOrderInfo(orderBean.getPayStatus(), orderStatus);
        StatusConstant.payOrderInfo(orderBean.getOrderStatus(), deliveryStatus);
        orderType = orderBean.getDeliveryType();
        expressFee.setText(Utils.MoneyFormat(orderBean.getExpressFee().doubleValue()));
        // Outside XPickChuku, the button and title change only for the two status names checked;
        // any other status keeps the layout's text.
        if ("XPickChuku".equalsIgnoreCase(placeType)) {
            tvSubmit.setText("确认");
            tvTitle.setText("拣配出库");
        } else{
            if(orderBean.getOrderStatusName().equals("待提货")||orderBean.getOrderStatusName().equals("部分提货")){
                tvSubmit.setText("提货确认");
                tvTitle.setText("提货确认");
            }
        }

        sourcename.setText(orderBean.getSource());
        buyDate.setText(orderBean.getOrderDate());
        tv_remark.setText(orderBean.getRemark());
        tv_remark.clearFocus();
        tvDocType.setText(orderBean.getDocTypeName());
        // "Booking" documents get their own background colour; every other doc type uses the
        // primary colour.
        if(orderBean.getDocType().equals("Booking")){
            tvDocType.setBackgroundColor(getResources().getColor(R.color.product_FF6600));
        }else{
            tvDocType.setBackgroundColor(getResources().getColor(R.color.primary_color));
        }
        //存在会员
        memberBean = response.getMember();
        if (memberBean != null) {

            memberId = memberBean.getMemberId();
            String userName = memberBean.getMemberName();
            if (TextUtils.isEmpty(userName)) {
                userName = "零售会员";
                ll_member_info.setVisibility(View.GONE);
            } else {
                ll_member_info.setVisibility(View.VISIBLE);
            }
            memberName.setText(userName);//会员的
            memberPhone.setText(String.format("%s", memberBean.getPhone()));//会员的
            ivGrade.setText(memberBean.getGradeName());//会员的
            Utils.setSexBg(memberBean.getSex(),memberSex);
            makeMember.setText(response.getSend().getConsignee());//自己的
            makePhone.setText(response.getSend().getPhone());//自己的
            makeAddress.setText(response.getSend().getAddress());//自己的
        }
        // Only "xcth" gets the pickup label. Any other type, including "shsm", shows the delivery
        // label.
        tvDeliType.setText(response.getOrder().getDeliveryType().equals("xcth") ? "到店自提" : "快递配送");
        if(response.getOrder().getDeliveryType().equals("shsm")){
            llXcth.setVisibility(View.GONE);
            llShsm.setVisibility(View.VISIBLE);
            llSelectDelivery.setVisibility(View.VISIBLE);
        } else {
            // Non-shsm orders take date, store and address from getDelivery(), and that address
            // overwrites makeAddress set in the member block above.
            tvDate.setText(response.getDelivery().getTakeDate());
            tvThmendian.setText(response.getDelivery().getCompanyName());
            makeAddress.setText(response.getDelivery().getAddress());
            llShsm.setVisibility(View.GONE);
            llXcth.setVisibility(View.VISIBLE);
            tvChange3.setText("门店地址");
            llSelectDelivery.setVisibility(View.GONE);
        }
        List<Bean_DataLine_SearchGood2> orderItem = orderDetailResponse.orderItem;
        list.clear();
        goodsItemIdUnselsect.clear();
        // Accumulators restart on each call so that reloading the order does not double the sums.
        tihuoMoney = 0;
        double price = 0;
        double goodsCount = 0;
        //提货配送
        if (orderItem != null) {
            for (Bean_DataLine_SearchGood2 item : orderItem) {
                // XPickChuku keeps lines not yet fully picked. The other mode clears each line's
                // batches, adds every line's handed-over value to tihuoMoney, and keeps lines
                // where quantity > delivered + refunded. Example: 10 > 4 + 1, so the line is kept,
                // and price adds realPrice × 10 using the full quantity.
                if ("XPickChuku".equalsIgnoreCase(placeType)) {
                    if (item.quantity > item.pickQuantity) {
                        list.add(item);
                    }
                } else {
                    item.batchList=new ArrayList<>();
                    tihuoMoney += item.realPrice * item.deliveryQuantity;
                    if (item.quantity > item.deliveryQuantity + item.refundQuantity) {
                        goodsItemIdUnselsect.add(item.id);
                        price += item.realPrice * item.quantity;
                        goodsCount += item.quantity;
                        list.add(item);
                    }
                }
            }
        }
        // Resolves each row's unit rate from the entry in unitList that matches itemUnit. An empty
        // itemUnit first defaults to the base unit, but only inside the loop, so a null or empty
        // unitList leaves itemUnit unchanged. A rate left at 0 becomes 1.
        for (Bean_DataLine_SearchGood2 iitem : list) {
            List<Bean_UnitList_searchGood> unitList = iitem.unitList;
            if (unitList != null) {
                for (Bean_UnitList_searchGood uitem : unitList) {
                    if (TextUtils.isEmpty(iitem.itemUnit)) {
                        iitem.itemUnit = iitem.unit == null ? "" : iitem.unit;
                    }
                    if (iitem.itemUnit.equalsIgnoreCase(uitem.unitName)) {
                        iitem.userSelectUnitRate=uitem.unitRate;
                        break;
                    }
                }
            }
            if(iitem.userSelectUnitRate==0){
                iitem.userSelectUnitRate=1d;
            }
            // BOM children start with their selected quantity equal to their full quantity.
            iitem.userBomItemList=iitem.bmItems;
            if(iitem.userBomItemList!=null){
                for (Bean_DataLine_SearchGood2 iiitem:iitem.userBomItemList){
                    iiitem.userSelectQuantity=iiitem.quantity;
                }
            }
        }
        adapter.notifyDataSetChanged();
        uiSelectCount();
        // With no remaining lines, the count bar is hidden and tvIdentify is shown.
        if (!CollectionUtil.isNotEmpty(list)) {
            llOrderCount.setVisibility(View.GONE);
            tvIdentify.setVisibility(View.VISIBLE);
        }
        priceTotal.setText(Utils.MoneyFormat(price));
        goodsTotal.setText("" + goodsCount);
        // Scrolls back to the top through the handler after the list has been refreshed.
        api.scrollToScreenPosition2(scrollView, handler, 0, 0, false);
    }

    Handler handler = new Handler();

    /**
     * Loads the order detail for orderId. A response that arrives after the activity started
     * finishing is ignored; otherwise it is stored in orderDetailResponse and then applied through
     * handleRespanse.
     */
    public class ConfirmDeliveryTask extends AsyncHttpTask<OrderDetailResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(OrderDetailResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            orderDetailResponse = res;
            handleRespanse(orderDetailResponse);
        }

        @Override
        protected BaseRequest getRequest() {
            return new ConfirmDeliveryRequest(orderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Sends the pickup/delivery confirmation. The request body is built in getRequest from the
     * current list when the task sends; on success res.deliveryId is handed to
     * api.startActivityWithResultSerializable.
     */
    public class SubmitTask extends AsyncHttpTask<ConfirmDeliverySubmitResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ConfirmDeliverySubmitResponse res) {
            api.startActivityWithResultSerializable(activity,res.deliveryId);
        }

        @Override
        protected BaseRequest getRequest() {
            List<DeliveryGoodsUpBean> orderItems = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 item : list) {
                if (item.userSelectQuantity != 0) {
                    // A single item copies its row directly. The batch objects are those the row
                    // holds, and each gets the row's specId and its selected amount as quantity.
                    if(item.userBomItemList==null||item.userBomItemList.size()==0){//单品
                        DeliveryGoodsUpBean iitem = new DeliveryGoodsUpBean();
                        iitem.oItemId = item.id;
                        iitem.quantity = item.userSelectQuantity;
                        iitem.price = item.realPrice;
                        iitem.barCodes=item.uuids;
                        iitem.barcodeList=item.barcodeList;
                        iitem.itemUnit=item.itemUnit;
                        iitem.itemUnitRate=item.userSelectUnitRate;
                        iitem.batchList=item.batchList;
                        if (iitem.batchList != null && iitem.batchList.size() != 0) {
                            for (BeanPdaPici pici:iitem.batchList){
                                pici.specId=item.specId;
                                pici.quantity=pici.userSelectQuantity;
                            }
                        }
                        orderItems.add(iitem);
                        continue;
                    }
                    DeliveryGoodsUpBean iitem = new DeliveryGoodsUpBean();
                    iitem.oItemId = item.id;
                    iitem.quantity = item.userSelectQuantity;
                    iitem.price = item.realPrice;
                    iitem.barCodes=item.uuids;
                    // For BOM rows, the code and batch lists are copied into new lists so that the
                    // children's entries can be appended without changing the row's own lists.
                    iitem.barcodeList=item.barcodeList==null?null:new ArrayList<Bean_Items_detail_uniqueCode>(item.barcodeList);
                    iitem.itemUnit=item.itemUnit;
                    iitem.itemUnitRate=item.userSelectUnitRate;
                    iitem.batchList=item.batchList==null?null:new ArrayList<BeanPdaPici>(item.batchList);
                    //需要把子产品的数量等赋值
                    for (Bean_DataLine_SearchGood2 iitemBom:item.userBomItemList){
                        //获取其中的唯一码或序列号
                        if(iitem.barcodeList!=null&&iitemBom.barcodeList!=null&&iitemBom.barcodeList.size()!=0){
                            for (Bean_Items_detail_uniqueCode uuid:iitemBom.barcodeList){
                                uuid.specId=iitemBom.specId;
                                iitem.barcodeList.add(uuid);
                            }
                        }else if(iitem.batchList!=null&&iitemBom.batchList!=null&&iitemBom.batchList.size()!=0){
                            for (BeanPdaPici pici:iitemBom.batchList){
                                pici.specId=iitemBom.specId;
                                pici.quantity=pici.userSelectQuantity;
                                iitem.batchList.add(pici);
                            }
                        }
                    }
                    orderItems.add(iitem);
                }
            }
            String deliveryNo_text = deliveryNo.getText().toString();
            String deliveryName_text = deliveryName.getText().toString();
            // pwdType and pwd are null unless a member-check result (555) arrived before this
            // send.
            return new ConfirmDeliverySubmitRequest(orderId, deliveryName_text, deliveryNo_text, tv_remark.getText().toString(), orderItems, pwdType, pwd);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
