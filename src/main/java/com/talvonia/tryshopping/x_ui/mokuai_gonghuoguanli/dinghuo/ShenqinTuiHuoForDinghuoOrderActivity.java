/*
 * Builds a return request against a supply order and submits it. setView wires the views and then
 * calls update, which reads the order, its item rows and the allowed return modes from the
 * launching Intent. It keeps only rows that still have quantity left to return, picks a default
 * mode, and totals the money. Per-row counts live on the shared list and are changed by the +/-
 * buttons, by ChangeCountActivity results and by mode switches; each change is followed by an
 * adapter refresh and uiTotalMoney. Up to three photos go through local compression, an UpYun
 * signed upload and file registration, which fills attachmentIds and uploadPhotos in step.
 * Submitting checks the type and the reason, then the confirm dialog sends every row with a
 * non-zero count.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.common.TypeList4Activity;
import com.talvonia.tryshopping.x_ui.common.TypeList_static_String_Activity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.ReasonListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_AppCodes;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_Items_dinghuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_OrderInfo_dinghuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_refundSetWay;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_Items_tuihuoOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_tuihuo_reason;
import com.talvonia.tryshopping.util.Utils;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.upyun.Bean_upload_success_result;
import hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XFileUtils;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 申请退货
 */
public class ShenqinTuiHuoForDinghuoOrderActivity extends XBaseActivity {

    /**
     * Request code for ReasonListActivity; its result sets reasonId and the tv_reason label in
     * onActivityResult.
     */
    private static final int CODE_REASON = 10010;
    /**
     * These three view arrays and the two photo lists are index-aligned: index i in each is photo
     * slot i (0 to 2), and uiUploadPhoto and the upload callback rely on that.
     */
    View[] iv_dels;
    View[] layout_upload;
    ImageView[] images;
    /**
     * Built once in initGetPhotoPopWindow and reused by every photo slot.
     */
    private PopupWindow pop_getPhoto;
    /**
     * Both photo request codes differ from 501, 306, 555 and CODE_REASON, so onActivityResult can
     * route each result by its code alone.
     */
    private final int RequestCode_camera = 9999;
    private final int RequestCode_photo = 9998;
    UPYUN_API upyunApi;
    /**
     * Local folder for compressed photo copies: app files path plus "dinghuo" and a separator;
     * onDestroy deletes it.
     */
    String photoPath;
    /**
     * Host prefix from the latest getUpYun response, prepended to each uploaded relative url to
     * form the full url shown and stored; every upload overwrites it.
     */
    String imageZone;
    /**
     * Slot the user last tapped (0 to 2), set in onClick before the popup opens; uploadPhotoUpYun
     * reads it once at the start.
     */
    int index_Photo;

    TextView tv_price;
    X1Adapter_ListView adapter;
    /**
     * Backing list of the adapter; update fills it with clear and add because the adapter holds
     * this same object, so assigning a new list would leave the adapter on the old one.
     */
    List<Bean_Items_dinghuoOrderDetail> list = new ArrayList<>();
    /**
     * Row last tapped in the list; the 555 result writes its new count back to this row.
     */
    Bean_Items_dinghuoOrderDetail currentItem;

    AlertDialog submitDialog;
    /**
     * Server ids of uploaded photos, sent with the request; kept the same length as uploadPhotos,
     * and each delete removes the same index from both.
     */
    List<String> attachmentIds = new ArrayList<>();
    List<String> uploadPhotos = new ArrayList<>();

    String orderId;
    /**
     * Goods total rounded to 2 decimals by uiTotalMoney and sent as the request amount.
     */
    double totalPayMoney;
    /**
     * Null until a type is picked from TypeList4Activity; submit is blocked while it is empty.
     */
    String typeCode;
    /**
     * Intent extra "1"; when true, update does not offer whole-order return ("整单退货").
     */
    boolean isHasTuihuo;
    boolean isShowGoodItemPrice;
    /**
     * Copied from refundSetWay; 1 makes a reason mandatory at submit and shows the required
     * marker; stays 0 when refundSetWay is absent.
     */
    int isRequireReturnWay;


    @Override
    public int getContentView() {
        return R.layout.a_activity_ghgl_shenqingtuihuo_for_dinghuo;
    }

    /**
     * Initialization order matters: tv_price and the adapter must exist before update runs,
     * because update reaches uiTotalMoney and adapter.notifyDataSetChanged.
     */
    @Override
    public void setView() {
        setXTitleBar_CenterText("申请退货");

        // Intent extras use positional keys "0" to "4": order id and prior-return flag are read
        // here, the item JSON, order info and refund settings in update.
        orderId = getIntent().getStringExtra("0");
        isHasTuihuo = getIntent().getBooleanExtra("1", false);

        // When false, prices and totals are masked as "***" and the refund-amount row is hidden.
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");

        // Compressed photos are written under this folder with UUID names before upload.
        photoPath = api.getAppFilesPath() + "dinghuo" + File.separator;
        api.initAppTempFile(photoPath);

        View bottombar = api.getView(activity, R.layout.b_fragment_record_bottombar);
        tv_price = (TextView) bottombar.findViewById(R.id.tv_price);
        // tv_submit is wired directly here rather than through getOnClickListenerViewIds, and it
        // is handled in onClick.
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_xFooterBar.addView(bottombar);

        upyunApi = UPYUN_API.getInstance();

        // The popup's camera, gallery and cancel buttons also call this activity's onClick.
        initGetPhotoPopWindow();

        images = new ImageView[]{
                getImageView(R.id.iv_upload1),
                getImageView(R.id.iv_upload2),
                getImageView(R.id.iv_upload3),
        };
        layout_upload = new View[]{
                getItemView(R.id.layout_upload1),
                getItemView(R.id.layout_upload2),
                getItemView(R.id.layout_upload3),
        };
        iv_dels = new View[]{
                getItemView(R.id.iv_del1),
                getItemView(R.id.iv_del2),
                getItemView(R.id.iv_del3),
        };

        setTextView(R.id.tv_yuangong, LoginManager.getUserName());
        // initListView must precede update: changeTuihuoTypeResetList calls
        // adapter.notifyDataSetChanged, and the adapter is created only in initListView.
        initDialog();
        initListView();

        update();
    }

    /**
     * Applies the Intent data to the screen: remark, return-mode options, the filtered item list,
     * counts reset for the chosen mode, totals, the plan header and the reason-required marker.
     */
    private void update() {
        // Precondition: extra "3" must be present, because orderInfo is dereferenced below without
        // a null check.
        Bean_OrderInfo_dinghuoOrderDetail orderInfo = (Bean_OrderInfo_dinghuoOrderDetail) getIntent().getSerializableExtra("3");
        Bean_refundSetWay refundSetWay = (Bean_refundSetWay) getIntent().getSerializableExtra("4");


        setEditText(R.id.et_remark, orderInfo.remark);

        // With no refund settings, currentTuihuoType stays "" and list_TuihuoType stays empty;
        // changeTuihuoTypeResetList then treats "" like partial and sets every count to 0.
        if (refundSetWay != null) {
            int openAll = refundSetWay.openAll;
            int openPartial = refundSetWay.openPartial;
            isRequireReturnWay = refundSetWay.isRequireReturnWay;
            // Both modes enabled: partial return is the default, and whole-order return is added
            // as an option only when the order has no earlier return.
            if (openAll != 0 && openPartial != 0) {
                currentTuihuoType = "部分退货";
                list_TuihuoType.clear();
                if (isHasTuihuo) {
                    list_TuihuoType.add("部分退货");
                } else {
                    list_TuihuoType.add("部分退货");
                    list_TuihuoType.add("整单退货");
                }
            } else if (openAll != 0) {
                list_TuihuoType.clear();
                if (!isHasTuihuo) {
                    currentTuihuoType = "整单退货";
                    list_TuihuoType.add("整单退货");
                }
            } else if (openPartial != 0) {
                currentTuihuoType = "部分退货";
                list_TuihuoType.clear();
                list_TuihuoType.add("部分退货");
            }
        }

        String jsonList = getIntent().getStringExtra("2");
        // Rows are kept only while received minus already-returned is positive; for example 5
        // received and 5 returned drops the row, while 5 received and 2 returned keeps it with 3
        // returnable. A missing extra leaves the list empty.
        if (!TextUtils.isEmpty(jsonList)) {
            List<Bean_Items_dinghuoOrderDetail> orderList = XJsonUtils.jsonToListX(jsonList, Bean_Items_dinghuoOrderDetail.class);
            list.clear();
            for (Bean_Items_dinghuoOrderDetail iitem : orderList) {
                if ((iitem.baseReQuantity - iitem.refundUnitQuantity) > 0) {
                    list.add(iitem);
                }
            }
        }

        // Sets each row's starting count for the default mode before the first total is shown.
        changeTuihuoTypeResetList();

        uiTotalMoney();
        // The plan header row appears only when the order has a plan title.
        if (TextUtils.isEmpty(orderInfo.planTitle)) {
            setVisibility(R.id.layout_orderPlan, View.GONE);
        } else {
            setVisibility(R.id.layout_orderPlan, View.VISIBLE);
            setTextView(R.id.tv_order_spTypeName, "[" + orderInfo.spTypeName + "]");
            setTextView(R.id.tv_order_planTitle, orderInfo.planTitle);
        }

        //退货原因是否必填
        if (isRequireReturnWay == 1) {
            this.getTextView(R.id.tv_isRequireReturnWay).setVisibility(View.VISIBLE);
        } else {
            this.getTextView(R.id.tv_isRequireReturnWay).setVisibility(View.GONE);
        }
    }

    /**
     * Resets every row's count for the current mode: whole-order return sets it to the remaining
     * returnable quantity, any other value sets 0; unit goes back to item.unit and rate to 1 in
     * both cases. For example, 10 received and 3 returned gives 7 under whole-order and 0 under
     * partial. Counts entered by hand are discarded.
     */
    private void changeTuihuoTypeResetList() {
        if ("整单退货".equals(currentTuihuoType)) {
            for (Bean_Items_dinghuoOrderDetail iitem : list) {
                iitem.userSelectCount = iitem.baseReQuantity - iitem.refundUnitQuantity;
                iitem.userSelectUnit = iitem.unit;
                iitem.userSelectUnitRate = 1;
            }
        } else {
            for (Bean_Items_dinghuoOrderDetail iitem : list) {
                iitem.userSelectCount = 0;
                iitem.userSelectUnit = iitem.unit;
                iitem.userSelectUnitRate = 1;
            }
        }
        setTextView(R.id.tv_tuihuoType, currentTuihuoType);

        // A refresh is needed because viewHolder shows either a fixed count row or the +/-
        // controls depending on the mode.
        adapter.notifyDataSetChanged();
        uiTotalMoney();
    }

    /**
     * Sums realPrice times count over all rows with XNumberUtils.mul, rounds to 2 decimals, and
     * adds up the counts. For example, rows of 2 × 3.335 and 1 × 1.2 give 6.67 + 1.2 = 7.87.
     * Counts are summed without unit conversion, which holds because the rate is always reset to
     * 1.
     */
    private void uiTotalMoney() {
        double totalGoodsMoney = 0;
        double totalCount = 0;
        for (Bean_Items_dinghuoOrderDetail iitem : list) {
            //折扣价*数量
            double money = XNumberUtils.mul(iitem.userSelectCount, iitem.realPrice);
            totalGoodsMoney += money;

            //退货数量
            totalCount += iitem.userSelectCount;
        }
        // totalPayMoney holds the rounded value that the submit dialog sends.
        totalPayMoney = XNumberUtils.doubleByBigDecimal(2, totalGoodsMoney);

        if (isShowGoodItemPrice) {
            setTextView(R.id.tv_totalMoney, "¥ " + XNumberUtils.formatDoubleXX(2, totalPayMoney));
            tv_price.setText(XNumberUtils.formatDoubleXX(2, totalPayMoney));
            setVisibility(R.id.layout_hptk, View.VISIBLE);
            // The editable refund amount is overwritten on every recompute, so a typed value is
            // replaced whenever any count or the mode changes.
            setEditText(R.id.et_userTKMoney, XNumberUtils.formatDoubleX(totalPayMoney));
        } else {
            // In masked mode the refund-amount field is hidden and left untouched, so if it is
            // empty the submit sends null for it.
            setTextView(R.id.tv_totalMoney, "***");
            tv_price.setText("***");
            setVisibility(R.id.layout_hptk, View.GONE);
        }


        // Total count shown is the plain sum of the row counts across rows.
        setTextView(R.id.tv_totalCount, XNumberUtils.formatDoubleXX(totalCount));
    }

    /**
     * Creates the confirm dialog once; its positive button builds the request from the current
     * list state each time it is pressed.
     */
    private void initDialog() {
        submitDialog = api.createAlertDialog(activity, "确认退货?", "确认", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case AlertDialog.BUTTON_NEGATIVE:
                        submitDialog.dismiss();
                        break;
                    case AlertDialog.BUTTON_POSITIVE:

                        // The dialog is dismissed first, so the empty-selection toast below
                        // appears with no dialog on screen.
                        submitDialog.dismiss();

                        List<Bean_Items_tuihuoOrderAdd> items = new ArrayList<>();

                        // Only rows with a non-zero count are sent, with quantity in
                        // userSelectUnit, which every reset sets to item.unit.
                        for (Bean_Items_dinghuoOrderDetail item : list) {
                            if (item.userSelectCount == 0) {
                                continue;
                            }
                            Bean_Items_tuihuoOrderAdd iitem = new Bean_Items_tuihuoOrderAdd();
                            iitem.specId = item.specId;
                            iitem.unit = item.userSelectUnit;//订货单位
                            iitem.quantity = item.userSelectCount;//退货数量
                            iitem.orderItemId = item.orderItemId;
                            items.add(iitem);
                        }

                        // If every count is zero, nothing is sent and the user is asked to pick
                        // goods.
                        if (items.size() == 0) {
                            toast("请选择商品.");
                            return;
                        }

                        showLoad();
                        // Arguments in order: the rounded total, the remark, the rows, a fixed
                        // code, null, the typed refund amount or null when blank, the photo ids,
                        // the order id, the type code, the reason id (possibly ""), and the mode
                        // flag.
                        apii.tuihuoForDinghuo(activity,
                                totalPayMoney,
                                getStringByEditText(R.id.et_remark),
                                items,
                                "R001",
                                null,
                                TextUtils.isEmpty(getStringByEditText(R.id.et_userTKMoney)) ? null : getStringByEditText(R.id.et_userTKMoney),
                                attachmentIds,
                                orderId,
                                typeCode,
                                reasonId,
                                "部分退货".equals(currentTuihuoType) ? 0 : 1,//退货方式（0：部分退货；1：整单退货）
                                new XResponseListener2<BaseResponse_Talvonia>() {
                                    @Override
                                    public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                                        hideLoad();
                                        // Broadcasts the update action for the supply order list,
                                        // then navigates to DingHuoOrderListActivity.
                                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_dinghuoOrder_list);
                                        startActivityWithAnim(DingHuoOrderListActivity.class, true);
                                    }

                                    @Override
                                    public void failed(String s, String s1) {
                                        hideLoad();
                                        toast(s1);
                                    }
                                });
                        break;
                }
            }
        });
    }

    /**
     * Holds "部分退货" (partial) or "整单退货" (whole order), or "" before any mode is set; every branch
     * compares it by string equality.
     */
    String currentTuihuoType = "";//订货退货单类型
    /**
     * Options offered to TypeList_static_String_Activity, passed as a JSON string.
     */
    List<String> list_TuihuoType = new ArrayList<>();

    /**
     * Binds the list rows: the +/- buttons adjust counts within the returnable cap, tapping the
     * count opens ChangeCountActivity, and each bind shows prices, quantities and plan info.
     */
    private void initListView() {
        XFixHeightListView listview_goodItem = (XFixHeightListView) getItemView(R.id.listview_goodItem);
        listview_goodItem.setAdapter(
                adapter = new X1Adapter_ListView(R.layout.d_listview_order_detail_goods_item, list,
                        new int[]{R.id.iv_del_spec, R.id.tv_count_spec, R.id.iv_add_spec},
                        new int[]{R.id.iv_del_spec, R.id.iv_add_spec},
                        new X1BaseListener() {
                            @Override
                            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                                // currentItem is set before the switch so that the 555 result can
                                // write back to this row.
                                currentItem = list.get(i);
                                switch (view.getId()) {
                                    case R.id.iv_add_spec:
                                        //订货单位
                                        if ((currentItem.baseReQuantity - currentItem.refundUnitQuantity) >= (currentItem.userSelectCount + 1)) {
                                            currentItem.userSelectCount = XNumberUtils.add(currentItem.userSelectCount, 1);
                                            adapter.notifyDataSetChanged();
                                            uiTotalMoney();
                                        }
                                        break;
                                    case R.id.iv_del_spec:
                                        // Decrements only positive counts; any count of 1 or less
                                        // snaps to 0, so 0.5 becomes 0 instead of -0.5.
                                        if (currentItem.userSelectCount > 0) {
                                            if (currentItem.userSelectCount > 1) {
                                                currentItem.userSelectCount = XNumberUtils.sub(currentItem.userSelectCount, 1);
                                            } else {
                                                currentItem.userSelectCount = 0; //避免出现 1-1 = 0.0000000001
                                            }
                                            adapter.notifyDataSetChanged();
                                            uiTotalMoney();
                                        }
                                        break;
                                    case R.id.tv_count_spec:
                                        //订货单位
                                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class,
                                                555, android.R.anim.fade_in, android.R.anim.fade_out,
                                                "订货退货",
                                                currentItem.userSelectCount,
                                                currentItem.baseReQuantity - currentItem.refundUnitQuantity);
                                        break;
                                }
                            }

                            @Override
                            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                            }

                            @Override
                            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                                // Rows are rebound from the shared list, so count changes show
                                // after notifyDataSetChanged.
                                Bean_Items_dinghuoOrderDetail item = list.get(i);
                                XGlideUtils.loadImage(activity, item.imageUrl, x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                                XTagsTextView tv_name = (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);
                                tv_name.setText(item.itemName);
                                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                                if (isShowGoodItemPrice) {
                                    // The unit price appears only when price display is enabled.
                                    x1BaseViewHolder.setTextView(R.id.tv_price, "" + item.realPrice);
                                } else {
                                    x1BaseViewHolder.setTextView(R.id.tv_price, "***");
                                }

                                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
                                x1BaseViewHolder.setTextView(R.id.tv_tag_changeCount, "退货数量");

                                if ("部分退货".equals(currentTuihuoType)) {//默认是用户勾选数量
                                    x1BaseViewHolder.setVisibility(R.id.layout_moreInfo1, View.GONE);
                                    x1BaseViewHolder.setVisibility(R.id.ll_spec_dd, View.VISIBLE);
                                } else {
                                    x1BaseViewHolder.setVisibility(R.id.layout_moreInfo1, View.VISIBLE);
                                    x1BaseViewHolder.setVisibility(R.id.ll_spec_dd, View.GONE);
                                }
                                // The count value carries item.unit because the unit is always
                                // reset to it.
                                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_key1, "退货数量");
                                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_value1, XNumberUtils.formatDoubleX(item.userSelectCount) + item.unit);
                                // Keeps the +/- counter in step with userSelectCount.
                                x1BaseViewHolder.setTextView(R.id.tv_count_spec, XNumberUtils.formatDoubleX2(item.userSelectCount));


                                x1BaseViewHolder.setVisibility(R.id.tv_itemUnit, View.VISIBLE);
                                x1BaseViewHolder.setVisibility(R.id.tv_userUnit, View.GONE);
                                x1BaseViewHolder.setTextView(R.id.tv_itemUnit, item.unit);

                                //已收货
                                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo2, View.VISIBLE);
                                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo3, View.VISIBLE);
                                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_key2, "已收货");
                                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_value2, XNumberUtils.formatDoubleX(item.baseReQuantity) + item.unit);

                                //已退货
                                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_key3, "已退货");
                                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_value3, XNumberUtils.formatDoubleX(item.refundUnitQuantity) + item.unit);

                                // The per-row plan line appears only when the row has a plan
                                // title.
                                if (TextUtils.isEmpty(item.planTitle)) {
                                    x1BaseViewHolder.setVisibility(R.id.layout_item_plan, View.GONE);
                                } else {
                                    x1BaseViewHolder.setVisibility(R.id.layout_item_plan, View.VISIBLE);
                                    x1BaseViewHolder.setTextView(R.id.tv_spTypeName, "[" + item.spTypeName + "]");
                                    x1BaseViewHolder.setTextView(R.id.tv_planTitle, item.planTitle);
                                }
                            }
                        }));

    }

    /**
     * Builds the photo-source popup full-screen over a translucent backdrop; its buttons route to
     * onClick.
     */
    private void initGetPhotoPopWindow() {
        View view = api.getView(this, R.layout.d_pop_custom_content_get_photo_menu);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_photo_file).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        pop_getPhoto = api.createPopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                new ColorDrawable(Color.parseColor("#88000000")),
                true,
                true);
    }

    /**
     * View ids registered for onClick here; tv_submit and the popup buttons are not listed because
     * setView and initGetPhotoPopWindow wire them directly.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
                R.id.layout_leixing,
                R.id.layout_reason,
                R.id.iv_upload1,
                R.id.iv_upload2,
                R.id.iv_upload3,
                R.id.iv_del1,
                R.id.iv_del2,
                R.id.iv_del3,
                R.id.layout_tuihuotype,
        };
    }

    /**
     * Central click handler for photo slots, pickers, popup buttons and submit.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_del1:
                // Deleting removes the same index from both photo lists; uiUploadPhoto then
                // redraws, so later photos shift left. For example, deleting slot 1 of three moves
                // the old slot 2 into slot 1 and shows an add placeholder in slot 2.
                attachmentIds.remove(0);
                uploadPhotos.remove(0);
                uiUploadPhoto();
                break;
            case R.id.iv_del2:
                attachmentIds.remove(1);
                uploadPhotos.remove(1);
                uiUploadPhoto();
                break;
            case R.id.iv_del3:
                attachmentIds.remove(2);
                uploadPhotos.remove(2);
                uiUploadPhoto();
                break;
            case R.id.iv_upload1:
                // Records the tapped slot before the popup opens; the later upload reads it.
                index_Photo = 0;
                showGetPhotoPopwindow();
                break;
            case R.id.iv_upload2:
                index_Photo = 1;
                showGetPhotoPopwindow();
                break;
            case R.id.iv_upload3:
                index_Photo = 2;
                showGetPhotoPopwindow();
                break;
            case R.id.layout_leixing:
                // Passes company id, a code key and the current type label to the picker; the
                // result comes back under request code 501.
                api.startActivityForResultSerializable(activity, TypeList4Activity.class, 501, LoginManager.getCompanyId(), "B2BRefundType", getStringByTextView(R.id.tv_type));
                break;
            case R.id.layout_reason:
                api.startActivityForResultSerializable(activity, ReasonListActivity.class, CODE_REASON);
                break;
            case R.id.layout_tuihuotype:
                // Offers the allowed modes with the current one; the result comes back under
                // request code 306.
                api.startActivityForResultSerializable(activity, TypeList_static_String_Activity.class, 306, XJsonUtils.obj2String(list_TuihuoType), currentTuihuoType);
                break;

            case R.id.tv_camera:
                // The popup is hidden after the camera or gallery is launched.
                api.openCamera_small(this, RequestCode_camera);
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_photo_file:
                api.openPhotoFile(this, RequestCode_photo);
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_cancel:
                hideGetPhotoPopwindow();
                break;


            case R.id.tv_submit:
                // Checks run in this order: type, then the reason only when it is required; item
                // selection is checked later in the dialog.
                if (TextUtils.isEmpty(typeCode)) {
                    toast("请选择退货类型.");
                    return;
                }
                if ((isRequireReturnWay == 1) && (TextUtils.isEmpty(reasonId))) {
                    toast("请选择退货原因.");
                    return;
                }
                submitDialog.show();
                break;
        }
    }

    public void showGetPhotoPopwindow() {
        // Shows the popup centered on the root view of the content area.
        pop_getPhoto.showAtLocation(this.getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
    }

    private void hideGetPhotoPopwindow() {
        pop_getPhoto.dismiss();
    }

    /**
     * Redraws the three slots in two passes. The first pass resets all slots to an empty
     * placeholder with only slot 0 visible. The second pass shows each photo with its delete
     * button and reveals the next slot as a placeholder. For example, two photos fill slots 0 and
     * 1 and show a placeholder in slot 2.
     */
    private void uiUploadPhoto() {
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                layout_upload[i].setVisibility(View.VISIBLE);
            } else {
                layout_upload[i].setVisibility(View.INVISIBLE);
            }
            iv_dels[i].setVisibility(View.INVISIBLE);
            images[i].setImageResource(R.mipmap.add_img_bg);
        }
        for (int i = 0; i < uploadPhotos.size(); i++) {
            layout_upload[i].setVisibility(View.VISIBLE);
            iv_dels[i].setVisibility(View.VISIBLE);
            XGlideUtils.loadImage(activity, uploadPhotos.get(i), images[i], R.mipmap.defualt_square, R.mipmap.defualt_square);
            // Slot 2 has no next slot, so the reveal would index past the three-element arrays.
            if (i != 2) {
                layout_upload[i + 1].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Routes picker, camera and count results by request code; any result that is not RESULT_OK is
     * ignored, so cancelling a picker keeps the previous values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 501) {//退货类型
                // Unlike the reason branch, this branch reads the type item without a null check.
                Bean_AppCodes item = (Bean_AppCodes) data.getSerializableExtra("0");
                typeCode = item.code;
                setTextView(R.id.tv_type, item.content);
            } else if (requestCode == RequestCode_camera) {
                cameraResponse(data);
            } else if (requestCode == RequestCode_photo) {
                selectPhotoFileResponse(data);
            } else if (requestCode == 306) {//订货退货单类型
                // Switching mode reruns the reset, which discards counts entered under the
                // previous mode.
                currentTuihuoType = data.getStringExtra("0");
                changeTuihuoTypeResetList();
            } else if (requestCode == 555) {
                // The count defaults to 0 when the extra is missing; it is written to the row
                // tapped last.
                double count = data.getDoubleExtra("0", 0);
                currentItem.userSelectCount = count;
                adapter.notifyDataSetChanged();
                uiTotalMoney();
            } else if (requestCode == CODE_REASON) {
                Bean_tuihuo_reason item = (Bean_tuihuo_reason) data.getSerializableExtra("0");
                // A missing reason leaves the earlier label and reasonId as they were.
                if (item != null) {
                    setTextView(R.id.tv_reason, item.reason);
                    reasonId = item.id;
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void selectPhotoFileResponse(Intent data) {
        Uri uri = data.getData();
        ContentResolver cr = this.getContentResolver();

        try {
            Bitmap bitmap = ImageUtil.decodeUri(cr, uri);
            String local_photo_name = api.getAndroid_UUID() + ".jpg";
            bitmap = api.saveBitmap(bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
            // Rebuilds the path from the same folder and name, so the upload reads the saved copy
            // and not the original picked file.
            File imgFile = new File(photoPath, local_photo_name);
            uploadPhotoUpYun(imgFile, bitmap);
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * Runs a three-step chain: fetch upload parameters, upload the file to UpYun with the returned
     * action, policy and signature, then register the file and place it in a slot. A failure at
     * any step shows a message and leaves both photo lists unchanged.
     */
    private void uploadPhotoUpYun(final File imgFile, final Bitmap bitmap) {
        // The photo the tapped slot holds now (null for the empty add slot): its result goes where
        // that photo is when the upload ends, whatever is tapped or deleted meanwhile.
        final String replacedPhoto = index_Photo < uploadPhotos.size() ? uploadPhotos.get(index_Photo) : null;
        showLoad(false);
        apii.getUpYun(activity, "other", new XResponseListener<Response_upYun>() {
            @Override
            public void succeed(Response_upYun response) {
                // The loader is hidden once parameters arrive, before the file upload itself
                // starts.
                hideLoad();

                // Saved before the upload because the save step below builds the full url from it.
                imageZone = response.imageZone;

                upyunApi.uploadFile_to_UPYUN_FROM_get_parameter_from_server(imgFile, response.action, response.policy, response.signature,
                        new UPYUN_API.MyUPYUNListener() {
                            @Override
                            public void uploadProgress_UPYUN(long complete, long sum) {
                            }

                            @Override
                            public void uploadComplete_UPYUN(boolean isSuccess, String result) {
                            }

                            @Override
                            public void uploadComplete_UPYUN2(boolean isSuccess, Bean_upload_success_result beanItem) {
                                // A failed upload or an empty result stops the chain before
                                // anything is saved or any slot changes.
                                if (!isSuccess || beanItem == null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toast("上传失败.");
                                        }
                                    });
                                    return;
                                }
                                Bean_Files_save_upYun saveUpYunInfo = new Bean_Files_save_upYun();
                                // Keeps the url from its last '/' onward, so the slash is
                                // included; for example "/a/b/x.jpg" gives "/x.jpg".
                                saveUpYunInfo.fileName = beanItem.url.substring((beanItem.url.lastIndexOf("/")));
                                saveUpYunInfo.fileSize = beanItem.file_size;
                                saveUpYunInfo.fileUrl = beanItem.url;
                                // The full url is imageZone followed by the relative url; it is
                                // what uploadPhotos stores and what the slots display.
                                saveUpYunInfo.fileFullUrl = imageZone + beanItem.url;
                                apii.saveUpYunInfo(activity, saveUpYunInfo, new XResponseListener<Response_save_upYun>() {
                                    @Override
                                    public void succeed(Response_save_upYun response_save_upYun) {
                                        hideLoad();
                                        // This local index shadows the field and is computed from
                                        // the photo lists at completion time.
                                        int index_Photo = Utils.photoSlot(uploadPhotos, replacedPhoto);
                                        // The three branches either append a new photo or replace
                                        // the one already at that index.
                                        if (index_Photo == 0) {
                                            // Appends when the lists are shorter than the slot
                                            // number plus one, then reveals the next slot as an
                                            // empty placeholder; otherwise the photo at that index
                                            // is replaced.
                                            if (attachmentIds.size() == 0) {
                                                attachmentIds.add(response_save_upYun.DataLine.get(0));
                                                uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                                layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                                iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                                images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                            } else {
                                                attachmentIds.set(index_Photo, response_save_upYun.DataLine.get(0));
                                                uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                            }
                                        } else if (index_Photo == 1) {
                                            if (attachmentIds.size() < 2) {
                                                attachmentIds.add(response_save_upYun.DataLine.get(0));
                                                uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                                layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                                iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                                images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                            } else {
                                                attachmentIds.set(index_Photo, response_save_upYun.DataLine.get(0));
                                                uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                            }
                                        } else if (index_Photo == 2) {
                                            // Slot 2 is the last slot, so appending here reveals
                                            // no further placeholder.
                                            if (attachmentIds.size() < 3) {
                                                attachmentIds.add(response_save_upYun.DataLine.get(0));
                                                uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                            } else {
                                                attachmentIds.set(index_Photo, response_save_upYun.DataLine.get(0));
                                                uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                            }
                                        }
                                        // Loads the stored full url into the slot and shows its
                                        // delete button for both append and replace.
                                        XGlideUtils.loadImage(activity, uploadPhotos.get(index_Photo), images[index_Photo], R.mipmap.defualt_square, R.mipmap.defualt_square);
                                        iv_dels[index_Photo].setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void failed(int i, String s) {
                                        hideLoad();
                                        toast(s);
                                    }
                                });
                            }
                        });
            }

            @Override
            public void failed(int i, String s) {
                hideLoad();
                toast(s);
            }
        });
    }

    /**
     * Takes the camera result's "data" bitmap and sends it through the same save-and-upload path
     * as a gallery pick.
     */
    private void cameraResponse(Intent data) {
        Bitmap select_photo_bitmap = (Bitmap) data.getExtras().get("data");
        String local_photo_name = api.getAndroid_UUID() + ".jpg";
        select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
        File imgFile = new File(photoPath, local_photo_name);
        uploadPhotoUpYun(imgFile, select_photo_bitmap);
    }

    @Override
    public void onDestroy() {
        // Deletes the local copies of compressed photos before the base class is destroyed.
        XFileUtils.deleteDirectory2(photoPath);
        super.onDestroy();
    }

    /**
     * "" until a reason is picked; it is sent as it stands, and submit blocks an empty value only
     * when isRequireReturnWay is 1.
     */
    String reasonId = "";

}
