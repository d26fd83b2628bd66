/*
 * Builds a list of unique codes for one goods line and sends that list back to the screen that
 * opened it. Codes come from three places: the decode callback of a scanner fragment found in the
 * host activity, the keyboard's editor action, and the add button. Every source goes through
 * addCode, which rejects duplicates. The shared list starts from the launching intent's "bundle"
 * extra, changes through addCode and the row-delete listener, and is shown through setData and the
 * quantity label. On submit, placeType picks the branch. Some branches return the list at once,
 * others first have apii.checkUuids check the codes and return the list only on success. While the
 * page is visible, an alarm rescheduled on resume and after each scan broadcasts a close action;
 * the registered receiver then finishes the activity.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.zxing.CaptureFragment1;
import com.google.zxing.Result;
import com.garravio.util.ToastUtil;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.shopcart.ShopCartItemBean;
import com.talvonia.tryshopping.entity.model.stock.CurrentSpec;
import com.talvonia.tryshopping.entity.model.stock.ProductSearchBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_PurchaseItem_caigoushouhuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_CheckUUID;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建：扫码或输入唯一码
 */
public class AddUniqueCodefragment2 extends ItemListFragment<String, ListView> implements CaptureFragment1.DecodeCallback {

    /**
     * Item and spec ids for most server checks come from this bean, and StockUtil.setUiqCodeList
     * receives it on each path that saves the list.
     */
    GoodsBean currentGoods;
    ShopCartItemBean currentGoods1;
    CurrentSpec currentGoods2;
    ProductSearchBean currentGoods3;
    /**
     * Supplies the item and spec ids for the delivery (XTiHuoPeiSong) check.
     */
    CommonGoodsInfoBean currentGoods4;
    /**
     * Filled from the same bundle key as currentGoods4; the purchase-receipt check reads its ids
     * from this field.
     */
    CommonGoodsInfoBean currentGoods5;
    /**
     * Supplies the item and spec ids for the purchase-return check through its public fields.
     */
    Bean_PurchaseItem_caigoushouhuoOrderDetail currentGoods6;

    /**
     * When non-null, results go out as a broadcast whose action is this code joined to the uuid
     * update constant; when null, they are returned with setResult on the host activity.
     */
    String itemTypeCode;
    String orderId;//订单id

    /**
     * Holds the pending intent of the most recently scheduled close alarm so that onPause can
     * cancel it.
     */
    PendingIntent pendingIntentCloseActivity;

    /**
     * The collected codes in the order they were added. addCode keeps it free of duplicates. It is
     * passed to the adapter through setData and is the value every submit path returns.
     */
    private List<String> list;

    /**
     * The arguments bundle stays empty; onViewCreated reads every input from the host activity's
     * intent instead.
     */
    public static AddUniqueCodefragment2 newInstance() {
        Bundle bundle = new Bundle();
        AddUniqueCodefragment2 fragment = new AddUniqueCodefragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.tv_itemName)
    TextView tvItemName;
    @Bind(R.id.tv_specName)
    TextView tvSpecName;
    @Bind(R.id.tv_quantity)
    TextView tvQuantity;
    @Bind(R.id.et_query)
    EditText etQuery;
    @Bind(R.id.bt_add)
    Button btAdd;
    /**
     * placeType chooses the submit branch and the scope of the cross-goods checks; subPlaceType is
     * read only in the allotTemp branch.
     */
    private String itemName, specName, placeType, subPlaceType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered when the view is created and unregistered in onDestroyView, so the close
        // broadcast can finish the activity only while this view exists.
        registerBroadcastReceiver();

        //扫码结果回调到本页面
        Fragment fragment = getActivity().getFragmentManager().findFragmentById(R.id.capture);
        // If the capture fragment is missing or is of another type, no scan results reach this
        // page, and codes can only be typed in.
        if (fragment instanceof CaptureFragment1) {
            ((CaptureFragment1) fragment).setDecodeCallback(this);
        }

        // The query box starts empty, so adding stays off until On_TextChanged sees some text.
        btAdd.setEnabled(false);

        // The launching intent must carry a "bundle" extra, because every line below reads it
        // again. A missing "list" entry becomes an empty list, so list is never null after this.
        list = getActivity().getIntent().getBundleExtra("bundle").getStringArrayList("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        itemName = getActivity().getIntent().getBundleExtra("bundle").getString("itemName");
        specName = getActivity().getIntent().getBundleExtra("bundle").getString("specName");
        placeType = getActivity().getIntent().getBundleExtra("bundle").getString("placeType");
        subPlaceType = getActivity().getIntent().getBundleExtra("bundle").getString("subPlaceType");
        orderId = getActivity().getIntent().getBundleExtra("bundle").getString("orderId");
        itemTypeCode = getActivity().getIntent().getBundleExtra("bundle").getString("itemTypeCode");
        currentGoods = (GoodsBean) getActivity().getIntent().getBundleExtra("bundle").getSerializable("GoodsBean");
        currentGoods1 = (ShopCartItemBean) getActivity().getIntent().getBundleExtra("bundle").getSerializable("ShopCartItemBean");
        currentGoods2 = (CurrentSpec) getActivity().getIntent().getBundleExtra("bundle").getSerializable("CurrentSpec");
        currentGoods3 = (ProductSearchBean) getActivity().getIntent().getBundleExtra("bundle").getSerializable("ProductSearchBean");
        currentGoods4 = (CommonGoodsInfoBean) getActivity().getIntent().getBundleExtra("bundle").getSerializable("CommonGoodsInfoBean");
        currentGoods5 = (CommonGoodsInfoBean) getActivity().getIntent().getBundleExtra("bundle").getSerializable("CommonGoodsInfoBean");
        currentGoods6 = (Bean_PurchaseItem_caigoushouhuoOrderDetail) getActivity().getIntent().getBundleExtra("bundle").getSerializable("Bean_PurchaseItem_caigoushouhuoOrderDetail");

        L.sdk("------------AddUniqueCodefragment2, placeType=" + placeType + ",subPlaceType=" + subPlaceType);

        tvItemName.setText(itemName);
        // A null or empty spec name shows as a blank label.
        tvSpecName.setText(StringUtil.isNotEmpty(specName) ? specName : "");
        // With three codes already passed in, the label reads "x 3"; addCode and the delete
        // listener write it in the same format.
        tvQuantity.setText(String.format("x %s", list.size() + ""));
        setData(list);

        //软键盘确认键添加唯一码
        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An editor action adds the code only when it is non-empty, the same rule that
                // gates the add button.
                String code = etQuery.getText().toString();
                if (StringUtil.isNotEmpty(code)) {
                    addCode(code);
                }
                // The box is cleared even when nothing was added; the text change then disables
                // the add button again.
                etQuery.setText("");

                api.hideSoftKeyboard(getActivity());

                // Returning true marks the action as handled here.
                return true;
            }
        });
    }

    @Override
    protected SingleTypeAdapter<String> createAdapter(List<String> items) {
        // The items argument is ignored. The adapter gets the del listener for its row delete
        // buttons, and setData supplies the rows.
        return new AddUniqueCodeadapter(activity, del);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Converts 16 dp to pixels for the left and right padding only.
        int padding = DisplayUtil.dip2px(16);
        absListView.setPadding(padding, 0, padding, 0);
    }

    @OnClick({R.id.bt_add, R.id.iv_return, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return://返回
                getActivity().finish();
                break;
            case R.id.tv_submit://确定

                // placeType must be non-null because each branch calls equals on it. In most
                // branches an empty list means the user deleted every code, and the page returns
                // the empty result at once. A non-empty list goes to a check method, which
                // finishes the page only when the server accepts the codes. This branch never
                // saves through StockUtil, unlike the branches below.
                if(placeType.equals("XTiHuoPeiSong")) {

                    if (list.size() == 0) {
                        //删除了已添加的唯一码，直接完成了
                        if (itemTypeCode != null) {
                            L.sdk("------itemTypeCode=" + itemTypeCode);
                            api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                        } else {
                            getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                        }

                        getActivity().finish();
                    } else {
                        // The delivery check takes its ids from currentGoods4, not currentGoods.
                        checkTiHuoUUidOfOrderTiHuoPeiSong();
                    }

                } else if(placeType .equals("outStorage")){

                    if(list.size()==0){
                        //删除了已添加的唯一码，直接完成了
                        StockUtil.setUiqCodeList(placeType, currentGoods,list);
                        if (itemTypeCode != null) {
                            L.sdk("------itemTypeCode=" + itemTypeCode);
                            api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                        } else {
                            getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                        }

                        getActivity().finish();
                    }else {
                        checkUUidOfChuku();
                    }

                } else if(placeType .equals("allotOrder")){//订单（调拨出库）

                    if(list.size()==0){
                        //删除了已添加的唯一码，直接完成了
                        StockUtil.setUiqCodeList(placeType, currentGoods,list);
                        if (itemTypeCode != null) {
                            L.sdk("------itemTypeCode=" + itemTypeCode);
                            api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                        } else {
                            getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                        }

                        getActivity().finish();
                    }else {
                        checkUUidOfDiaoBo();
                    }

                } else if(placeType .equals("storage")){

                    if(list.size()==0){
                        //删除了已添加的唯一码，直接完成了
                        StockUtil.setUiqCodeList(placeType, currentGoods,list);
                        if (itemTypeCode != null) {
                            L.sdk("------itemTypeCode=" + itemTypeCode);
                            api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                        } else {
                            getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                        }

                        getActivity().finish();
                    }else {
                        checkUUidOfRuKu();
                    }

                } else if(placeType.equals("allotTemp")){//调拨出入库（进货入库调拨）

                    if(list.size()==0){
                        //删除了已添加的唯一码，直接完成了
                        StockUtil.setUiqCodeList(placeType, currentGoods,list);
                        if (itemTypeCode != null) {
                            L.sdk("------itemTypeCode=" + itemTypeCode);
                            api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                        } else {
                            getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                        }

                        getActivity().finish();
                    }else {

                        // For a non-empty list, subPlaceType picks the check. If it is null or
                        // matches neither listed value, nothing is sent and the page stays open.
                        if(subPlaceType!=null){
                            if(subPlaceType.equals("调拨出库")){
                                checkUUidOfChuku();
                            }else if(subPlaceType.equals("调拨入库") || subPlaceType.equals("进货入库")){
                                checkUUidOfRuKu();
                            }
                        }

                    }

                } else if(placeType .equals("XNewPanDian") || placeType .equals("check")){//盘点

                    // Stock-count modes skip the server check and always save and return the list,
                    // even when it is empty.
                    StockUtil.setUiqCodeList(placeType, currentGoods, list);

                    if (itemTypeCode != null) {
                        L.sdk("------itemTypeCode=" + itemTypeCode);
                        api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                    } else {
                        getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                    }

                    getActivity().finish();

                } else if(placeType.equals("TAG_Add_New_CaiGouShouHuoOrder")){

                    if(list.size()==0){
                        //删除了已添加的唯一码，直接完成了
                        StockUtil.setUiqCodeList(placeType, currentGoods,list);
                        if (itemTypeCode != null) {
                            L.sdk("------itemTypeCode=" + itemTypeCode);
                            api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                        } else {
                            getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                        }

                        getActivity().finish();
                    }else{
                        checkUUidOfRuKu();
                    }

                } else if(placeType.equals("TAG_Add_New_CaiGouTuiHuoOrder")){

                    if(list.size()==0){
                        //删除了已添加的唯一码，直接完成了
                        StockUtil.setUiqCodeList(placeType, currentGoods,list);
                        if (itemTypeCode != null) {
                            L.sdk("------itemTypeCode=" + itemTypeCode);
                            api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                        } else {
                            getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                        }

                        getActivity().finish();
                    }else{
                        checkUUidOfChuku();
                    }

                } else if(placeType.equals("TAG_CaiGouOrder_shouhuo")){//采购收货

                    // Purchase receipt and return send the list back as one JSON string under the
                    // extra key "0". They skip both StockUtil and the broadcast.
                    if(list.size()==0){
                        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("0",XJsonUtils.obj2String(list)));
                        getActivity().finish();
                    }else{
                        checkUUidOfRuKu_noSaveSP();
                    }

                } else if(placeType.equals("TAG_CaiGouShouhuoOrder_tuihuo")){//采购退货

                    if(list.size()==0){
                        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("0",XJsonUtils.obj2String(list)));
                        getActivity().finish();
                    }else{
                        checkUUidOfChuku_noSave();
                    }

                } else if(placeType.equals("exchange") || placeType.equals("orderExchange")){//换货，订单换货

                    // Exchange modes go through the "DRefund" check when codes remain.
                    if(list.size()==0){
                        //删除了已添加的唯一码，直接完成了
                        StockUtil.setUiqCodeList(placeType, currentGoods, list);
                        if (itemTypeCode != null) {
                            L.sdk("------itemTypeCode=" + itemTypeCode);
                            api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                        } else {
                            getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                        }

                        getActivity().finish();
                    }else {
                        checkTuiHuoUUidOfOrderTuiHuo();
                    }

                } else {
                    // Any other placeType saves and returns the list without a server check.
                    StockUtil.setUiqCodeList(placeType, currentGoods,list);
                    if (itemTypeCode != null) {
                        L.sdk("------itemTypeCode=" + itemTypeCode);
                        api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                    } else {
                        getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                    }

                    getActivity().finish();
                }

                break;
            case R.id.bt_add:
                // No emptiness check is done here, because On_TextChanged enables this button only
                // while the box holds text.
                String code = etQuery.getText().toString();
                addCode(code);
                etQuery.setText("");
                api.hideSoftKeyboard(getActivity());
                break;
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_add_unique_codefragment;
    }

    @OnTextChanged(value = R.id.et_query, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void On_TextChanged() {
        // Colour and enabled state are both worked out again from the current text on every
        // change, so they cannot drift apart.
        btAdd.setBackgroundColor(getResources().getColor(StringUtil.isNotEmpty(etQuery.getText().toString()) ? R.color.primary_color : R.color.text_999));
        btAdd.setEnabled(StringUtil.isNotEmpty(etQuery.getText().toString()));
    }

    @Override
    public void decodeCallback(Result rawResult, Bitmap barcode, float scaleFactor) {
        String code = rawResult.getText();
        if (!"".equals(code)) {
            addCode(code);
        } else {
            ToastUtil.showMessage("无效条形码");
        }

        replacePendingCloseActivity();

    }

    /**
     * Checks in order: first this page's list, then apii.isExistXTempUuid for the same placeType,
     * whose message says the code is already on another goods line. Example: the list holds [A].
     * Scanning A shows the duplicate message and changes nothing. Scanning B, unknown elsewhere,
     * gives [A, B], and the label becomes "x 2".
     */
    private void addCode(String code) {

        if (list.contains(code)) {
            ToastUtil.showMessage("该唯一码已经存在");
        } else {

            //其他商品中是否已有该唯一码
            if (apii.isExistXTempUuid(placeType, code)) {
                ToastUtil.showMessage("该唯一码已经存在其他商品中.");
            } else {
                list.add(code);
                setData(list);
                tvQuantity.setText(String.format("x %s", list.size() + ""));
            }

        }

    }

    /**
     * Reads ids from currentGoods with no null check, so exchange modes need a GoodsBean in the
     * bundle. It passes the same numeric flag as checkUUidOfRuKu, with "DRefund" as the type.
     */
    private void checkTuiHuoUUidOfOrderTuiHuo() {
        showLoading();
        apii.checkUuids(getActivity(), currentGoods.getItemId(), currentGoods.getSpecId(), 0, orderId, "DRefund", null, list, new XResponseListener<Response_CheckUUID>() {
            @Override
            public void succeed(Response_CheckUUID response_tuiHuoCheckUUID) {
                // Each callback dismisses the loading indicator first, so it is cleared on success
                // and on failure alike.
                dismissLoading();

                // The codes are saved and returned only after the server accepts them.
                StockUtil.setUiqCodeList(placeType, currentGoods, list);
                if (itemTypeCode != null) {
                    L.sdk("------itemTypeCode=" + itemTypeCode);
                    api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                } else {
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                }

                getActivity().finish();

            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                // On failure the page stays open with the list unchanged, so the user can delete
                // codes and submit again.
                dismissLoading();
                ToastUtil.showMessage(errorMsg);
            }
        });
    }

    /**
     * Unlike the other checks, success here does not call StockUtil.setUiqCodeList. currentGoods4
     * is read with no null check.
     */
    private void checkTiHuoUUidOfOrderTiHuoPeiSong() {
        showLoading();
        apii.checkUuids(getActivity(), currentGoods4.getItemId(), currentGoods4.getSpecId(), 1, orderId, "Delivery", null, list, new XResponseListener<Response_CheckUUID>() {
            @Override
            public void succeed(Response_CheckUUID response_tuiHuoCheckUUID) {
                dismissLoading();

                if (itemTypeCode != null) {
                    L.sdk("------itemTypeCode=" + itemTypeCode);
                    api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                } else {
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                }

                getActivity().finish();

            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                dismissLoading();
                ToastUtil.showMessage(errorMsg);
            }
        });
    }

    private void checkUUidOfChuku() {
        showLoading();
        // Without currentGoods, the ids stay null and the request is still sent with them.
        String itemId = null, specId = null;
        if (currentGoods != null) {
            itemId = currentGoods.getItemId();
            specId = currentGoods.getSpecId();
        }

        L.sdk("------------itemId=" + itemId + ",specId=" + specId);
        apii.checkUuids(getActivity(), itemId, specId, 1, orderId, null, null, list, new XResponseListener<Response_CheckUUID>() {
            @Override
            public void succeed(Response_CheckUUID response_tuiHuoCheckUUID) {
                dismissLoading();

                StockUtil.setUiqCodeList(placeType, currentGoods, list);
                if (itemTypeCode != null) {
                    L.sdk("------itemTypeCode=" + itemTypeCode);
                    api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                } else {
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                }

                getActivity().finish();

            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                dismissLoading();
                ToastUtil.showMessage(errorMsg);
            }
        });
    }

    /**
     * On success the list goes back as JSON under key "0", with no StockUtil save and no
     * broadcast, as the purchase-return branch expects.
     */
    private void checkUUidOfChuku_noSave() {
        showLoading();
        String itemId = null, specId = null;
        if (currentGoods6 != null) {
            itemId = currentGoods6.itemId;
            specId = currentGoods6.specId;
        }

        L.sdk("------------itemId=" + itemId + ",specId=" + specId);
        apii.checkUuids(getActivity(), itemId, specId, 1, orderId, null, null, list, new XResponseListener<Response_CheckUUID>() {
            @Override
            public void succeed(Response_CheckUUID response_tuiHuoCheckUUID) {
                dismissLoading();

                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("0",XJsonUtils.obj2String(list)));
                getActivity().finish();
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                dismissLoading();
                ToastUtil.showMessage(errorMsg);
            }
        });
    }

    /**
     * Same flow as checkUUidOfChuku, except that it also passes "AllotOrder" as the type.
     */
    private void checkUUidOfDiaoBo() {
        showLoading();
        String itemId = null, specId = null;
        if (currentGoods != null) {
            itemId = currentGoods.getItemId();
            specId = currentGoods.getSpecId();
        }

        L.sdk("------------itemId=" + itemId + ",specId=" + specId);
        apii.checkUuids(getActivity(), itemId, specId, 1, orderId, "AllotOrder", null, list, new XResponseListener<Response_CheckUUID>() {
            @Override
            public void succeed(Response_CheckUUID response_tuiHuoCheckUUID) {
                dismissLoading();
                StockUtil.setUiqCodeList(placeType, currentGoods, list);
                if (itemTypeCode != null) {
                    L.sdk("------itemTypeCode=" + itemTypeCode);
                    api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                } else {
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                }

                getActivity().finish();

            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                dismissLoading();
                ToastUtil.showMessage(errorMsg);
            }
        });
    }

    /**
     * Used by storage, allotTemp inbound and new purchase-receipt orders; it shares its numeric
     * flag with the exchange check.
     */
    private void checkUUidOfRuKu() {
        showLoading();
        String itemId = null, specId = null;
        if (currentGoods != null) {
            itemId = currentGoods.getItemId();
            specId = currentGoods.getSpecId();
        }
        L.sdk("------------itemId=" + itemId + ",specId=" + specId);
        apii.checkUuids(getActivity(), itemId, specId, 0, orderId, null, null, list, new XResponseListener<Response_CheckUUID>() {
            @Override
            public void succeed(Response_CheckUUID response_tuiHuoCheckUUID) {
                dismissLoading();
                StockUtil.setUiqCodeList(placeType, currentGoods, list);
                if (itemTypeCode != null) {
                    L.sdk("------itemTypeCode=" + itemTypeCode);
                    api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                } else {
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                }

                getActivity().finish();

            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                dismissLoading();
                ToastUtil.showMessage(errorMsg);
            }
        });
    }

    /**
     * Ids come from currentGoods5. Success returns JSON under key "0" without saving, as the
     * purchase-receipt branch expects.
     */
    private void checkUUidOfRuKu_noSaveSP() {
        showLoading();
        String itemId = null, specId = null;
        if (currentGoods5 != null) {
            itemId = currentGoods5.getItemId();
            specId = currentGoods5.getSpecId();
        }
        L.sdk("------------itemId=" + itemId + ",specId=" + specId);
        apii.checkUuids(getActivity(), itemId, specId, 0, orderId, null, null, list, new XResponseListener<Response_CheckUUID>() {
            @Override
            public void succeed(Response_CheckUUID response_tuiHuoCheckUUID) {
                dismissLoading();

                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("0",XJsonUtils.obj2String(list)));
                getActivity().finish();
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                dismissLoading();
                ToastUtil.showMessage(errorMsg);
            }
        });
    }

    private void checkUUidOfPanDian() {
        showLoading();
        String itemId = null, specId = null;
        if (currentGoods != null) {
            itemId = currentGoods.getItemId();
            specId = currentGoods.getSpecId();
        }

        L.sdk("------------itemId=" + itemId + ",specId=" + specId);
        apii.checkUuids(getActivity(), itemId, specId, 1, orderId, null, null, list, new XResponseListener<Response_CheckUUID>() {
            @Override
            public void succeed(Response_CheckUUID response_tuiHuoCheckUUID) {
                dismissLoading();

                StockUtil.setUiqCodeList(placeType, currentGoods, list);
                getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list));
                getActivity().finish();
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                dismissLoading();
                ToastUtil.showMessage(errorMsg);
            }
        });
    }

    /**
     * Together with onPause, this keeps the close countdown running only while the page is in the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        replacePendingCloseActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels only the alarm behind the newest pending intent stored in the field.
        api.cancelAlarmManager(pendingIntentCloseActivity);
    }

    /**
     * 重新创建闹钟-关闭当前activity
     */
    private void replacePendingCloseActivity() {
        // Schedules the broadcast for 115 seconds (1000 * 115 ms) after now. The action is the app
        // name plus the version name plus the constant, the same string the receiver is registered
        // for.
        pendingIntentCloseActivity = api.addAlarmManagerToSendBroadcast(api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Close_UUIDScanActivity, 0, 1000 * 115 + System.currentTimeMillis());
        L.sdk(pendingIntentCloseActivity.toString());
    }

    String currentCode;

    /**
     * Each row's delete button carries its code as the view tag. Codes are unique in the list, so
     * remove takes out the single match. The code is also passed to apii.delXTempUuids under the
     * same placeType, and the count label is refreshed.
     */
    private View.OnClickListener del = new View.OnClickListener() {//扫描列表-UUID 列表-（删除条目按钮点击事件）
        public void onClick(View view) {

            String item = (String) view.getTag();

            list.remove(item);
            setData(list);

            apii.delXTempUuids(placeType, item);

            tvQuantity.setText(String.format("x %s", list.size() + ""));

        }
    };

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The action is compared with the string built in registerBroadcastReceiver, so only
            // the close alarm finishes the activity.
            if (action.equals(api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Close_UUIDScanActivity)) {
                getActivity().finish();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onViewCreated before the base class tears down the view.
        unregisterReceiver();
        super.onDestroyView();
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Close_UUIDScanActivity);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
