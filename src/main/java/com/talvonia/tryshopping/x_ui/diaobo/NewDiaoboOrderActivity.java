/*
 * Builds, saves as draft, and submits a stock transfer order, with one screen collecting type,
 * direction ("转入" or "转出"), source and target warehouses, reason, remark and arrival date. The
 * chosen goods live in apii's selection store under the key held in tag. setView either reloads a
 * draft from App.diaoboDetailJson into that store on a background thread, or totals the current
 * selection and fetches a default document type. Picks made on child screens return through
 * onActivityResult into plain fields. Submit and save check those fields, then send either a
 * new-order request through AddAllotTask or an edit through apii.diaoboCaogaoEdit when orderId is
 * set. On success they broadcast a list refresh and open DiaoBoListActivity.
 */
package com.talvonia.tryshopping.x_ui.diaobo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.allot.AllotWhslistBean;
import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.allot.AllotConfirmRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.DocTypeRequest;
import com.talvonia.tryshopping.entity.response.allot.AllotConfirmResponse;
import com.talvonia.tryshopping.entity.response.common.DocTypeResponse;
import com.talvonia.tryshopping.ui.allot.AllotWhsListActivity;
import com.talvonia.tryshopping.ui.common.DocTypeActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.common.TypeList2Activity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_DingHuoTuiHuoActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.UserSelectRecordList_TuiHuoBaojiaActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.BeanCurrentMenDian;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.BeanDBSetting;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Bean_DiaoBoDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_dbSetting;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_getCurrentMenDianId;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Response_diaobo_isNeedToHandler;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class NewDiaoboOrderActivity extends XBaseActivity {

    /**
     * Used only while a draft's items are copied into the selection store. It is kept apart from
     * the base class's showLoad/hideLoad so that the network calls started at the same time cannot
     * hide it early.
     */
    public ProgressDialog progressDialog11;

    /**
     * Creates the dialog once as indeterminate and not cancelable. Later calls reuse it.
     * synchronized keeps the lazy creation to one instance if this is ever called from two
     * threads.
     */
    public synchronized void showLoad11() {
        // 已有对话框时复用，只重设消息并重新显示
        if (progressDialog11 == null) {
            progressDialog11 = ProgressDialog.show(this, null, "Loading...", true, false);
        } else {
            progressDialog11.setMessage("Loading...");
            progressDialog11.setCancelable(false);
        }
        progressDialog11.show();

    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_submit_diaobo_order;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The draft JSON kept across activity recreation. It is restored before super.onCreate runs,
     * so it is already in place when setView later falls back to it.
     */
    String savedDiaoboDetailJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedDiaoboDetailJson = savedInstanceState.getString("diaoboDetailJson");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (savedDiaoboDetailJson != null) {
            outState.putString("diaoboDetailJson", savedDiaoboDetailJson);
        }
    }


    /**
     * Handler built on the thread that creates the activity. It is passed to the scroll helper in
     * setView.
     */
    Handler mainHandler = new Handler();
    ScrollView scrollView;
    EditText et_diaoboyuanyin;

    @Override
    public void setView() {

        // Warehouse id and the unique-code and batch flags come from shared preferences written
        // elsewhere, not from this screen's intent.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        // Registered here and unregistered in onDestroy. While registered, the submitDiaoboOrder
        // broadcast refreshes the bottom bar totals.
        registerBroadcastReceiver();
        // tag is the intent extra "0". It picks draft mode versus new-order mode, and every apii
        // selection call below uses it as its key.
        tag = getIntent().getStringExtra("0");

        L.sdk("--tag=" + tag);

        // Draft editing reads the detail from the static App.diaoboDetailJson and then clears it,
        // so a later open of this screen does not reload a stale draft. The JSON is also kept in
        // the saved instance state so that a recreated screen can reload the same draft.
        if (tag.equals("TAG_Detail_Order_diaobo_Caogao")) {
            // The static value is preferred because it is fresh from the caller. The saved-state
            // copy is used only when the process or activity was recreated after the static was
            // cleared.
            String detailJson = App.diaoboDetailJson != null ? App.diaoboDetailJson : savedDiaoboDetailJson;
            if (detailJson != null) {
                savedDiaoboDetailJson = detailJson;
                orderDetail = XJsonUtils.json2Obj(detailJson, Bean_DiaoBoDetail.class);
                orderId = orderDetail.orderId;
            }
            App.diaoboDetailJson = null;
        }

        scrollView = (ScrollView) getItemView(R.id.scrollView);

        setXTitleBar_CenterText("确认调拨");

        setTextView(R.id.tv_userName, LoginManager.getUserName());


        et_diaoboyuanyin = (EditText) getItemView(R.id.et_diaoboyuanyin);

        // Only used for the "其他" reason. Every edit stores the trimmed text in reason, so "  late
        // " becomes "late". The edit hint icon stays visible only while that trimmed text is
        // empty.
        et_diaoboyuanyin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This overwrites reason on each keystroke, which is why picking "其他" must clear
                // the text box for the reason to start out empty.
                reason = et_diaoboyuanyin.getText().toString().trim();


                if (TextUtils.isEmpty(reason)) {
                    setVisibility(R.id.iv_diaoboyuanyin_edit, View.VISIBLE);
                } else {
                    setVisibility(R.id.iv_diaoboyuanyin_edit, View.GONE);
                }
            }
        });


        // Both requests start without waiting for each other. getDiaoBoSetting also chains
        // getCurrentMenDianId, whose store id and name are needed later when the direction
        // changes.
        getDiaoBoSetting();
        getDiaoboYuanyinSetting();

        if (tag.equals("TAG_Detail_Order_diaobo_Caogao")) {

            // Draft mode copies the saved header into the same fields the pickers fill, so submit
            // and save work the same way as for a new order.
            typeCode = orderDetail.typeCode;
            typeName = orderDetail.typeName;
            setTextView(R.id.tv_type, orderDetail.typeName);

            dianDiaoBoLeiBie = orderDetail.allotType;
            // apii keeps the direction too, presumably for the goods and scan screens opened under
            // the same tag.
            apii.setZhuanruOrzhuanchu(dianDiaoBoLeiBie);


            setTextView(R.id.tv_liebie, dianDiaoBoLeiBie);


            // "转入" maps to "F". Any other value, including null or "转出", maps to "S".
            // onActivityResult uses the same mapping.
            String useType = null;
            if ("转入".equals(dianDiaoBoLeiBie)) {
                useType = "F";
            } else {
                useType = "S";
            }

            getdiaoboEnableShouli(typeCode, useType);

            outWhsId = orderDetail.outWhsId;
            outWhsName = orderDetail.outWhsName;
            setTextView(R.id.tv_from, outWhsName);

            inWhsId = orderDetail.inWhsId;
            inWhsName = orderDetail.inWhsName;
            setTextView(R.id.tv_goto, inWhsName);


            setTextView(R.id.tv_daioboyuanyin, orderDetail.reason);

            // For the "其他" reason the free-text box is shown and reason is reset to "", so the
            // user has to type the reason again. reasonId is not taken from the draft in this
            // case.
            if ("其他".equals(orderDetail.reason)) {

                setVisibility(R.id.layout_qitayuanyin, View.VISIBLE);

                reason = "";
                setEditText(R.id.et_diaoboyuanyin, reason);

            } else {

                setVisibility(R.id.layout_qitayuanyin, View.GONE);
                reason = orderDetail.reason;
                reasonId = orderDetail.reasonId;

            }


            // The store rewrite runs off the UI thread. The dialog is dismissed from runOnUiThread
            // once all items are saved.
            showLoad11();

            Thread t = new Thread() {
                @Override
                public void run() {


                    List<Bean_DataLine_SearchGood2> itList = orderDetail.items;


                    // Clearing the tag's store first means that reloading the same draft replaces
                    // its lines instead of adding to them.
                    apii.delAllUserSelectGHGL_forRecordList(tag);
                    if (itList != null) {
                        for (Bean_DataLine_SearchGood2 iitem : itList) {
                            // Saved order lines carry itemQuantity, itemUnit and unitRate, but the
                            // totals and the submit code read the userSelect fields, so they are
                            // copied across here.
                            iitem.userSelectQuantity = iitem.itemQuantity;
                            iitem.userSelectUnitName = iitem.itemUnit;
                            iitem.userSelectUnitRate = iitem.unitRate;
                            // A zero dealPrice falls back to salePrice. For example, dealPrice 0
                            // and salePrice 12.5 give 12.5, while dealPrice 9 stays 9.
                            iitem.dealPrice = iitem.dealPrice==0?iitem.salePrice:iitem.dealPrice;

                            apii.saveUserSelectItemGHGL_forScanIsAdd(tag, iitem, 0);
                        }


                    }
                    // uiUpdateBottombar touches views, so it must run on the main thread. It
                    // recomputes the totals from the store that has just been filled.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uiUpdateBottombar();
                            progressDialog11.dismiss();
                        }
                    });
                }

            };

            t.start();


        } else {


            // Same totals rule as uiUpdateBottombar. Lines with specType 0 count directly, and any
            // other line adds its xGGiList children instead.
            long count = 0;
            double money = 0;
            List<Bean_DataLine_SearchGood2> itList = apii.getUserSelectRecordList_GHGL2(tag);
            L.sdk("---recordList=" + XJsonUtils.obj2String(itList));
            if (itList != null) {


                for (Bean_DataLine_SearchGood2 iitem : itList) {
                    if (iitem.specType == 0) {
                        count += iitem.userSelectQuantity;
                        money += iitem.userSelectQuantity * iitem.userSelectUnitRate * iitem.dealPrice;
                    } else {
                        List<Bean_DataLine_SearchGood2> tempList = iitem.xGGiList;
                        for (Bean_DataLine_SearchGood2 sItemap : tempList) {
                            count += sItemap.userSelectQuantity;
                            money += sItemap.userSelectQuantity * sItemap.userSelectUnitRate * sItemap.dealPrice;
                        }
                    }
                }


            }


            setTextView(R.id.tv_number, XNumberUtils.formatDoubleX(count));
            setTextView(R.id.tv_number1, XNumberUtils.formatDoubleX(count));
            setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, money));
            setTextView(R.id.tv_moneyCount, XNumberUtils.formatDouble(2, money));

            // Only a new order asks for a default type. A draft keeps the type it was saved with.
            new DocTypeTask().send();
        }


        // Scrolls the form back to its top left corner through the shared helper.
        api.scrollToScreenPosition2(scrollView, mainHandler, 0, 0, false);

        // In draft mode this runs before the background copy has finished, so the bar shows the
        // old store's totals until the thread's own update arrives.
        uiUpdateBottombar();

    }

    /**
     * Asks the server whether orders of this type and direction need acceptance, and stores accept
     * == 1 as a flag in apii. On failure it only shows the message and leaves the previous flag
     * unchanged.
     */
    private void getdiaoboEnableShouli(String typeCode2, String zhuanruOrzhuanchu) {
        showLoad();
        apii.diaoBoIsNeedToHandler(activity, typeCode2, zhuanruOrzhuanchu, new XResponseListener<Response_diaobo_isNeedToHandler>() {
            @Override
            public void succeed(Response_diaobo_isNeedToHandler response) {
                hideLoad();
                if (response.accept == 1) {

                    apii.setEnbaleShouli(true);
                } else {
                    apii.setEnbaleShouli(false);
                }
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Starts as true, so a reason is required on submit until the server says otherwise.
     * mustReason "1" keeps it true, and any other value or null makes it false. Saving a draft
     * does not read it.
     */
    boolean isDiaoboYuanyinMustSet = true;

    private void getDiaoboYuanyinSetting() {
        showLoad();
        apii.selectList(activity, "AllocationReasons", new XResponseListener<Response_SelectList>() {
            @Override
            public void succeed(Response_SelectList response) {
                hideLoad();
                String mustReason = response.mustReason;
                isDiaoboYuanyinMustSet = "1".equals(mustReason) ? true : false;
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });


    }

    /**
     * Direction options per type. The menDian list is offered for type code "C" and the zongBu
     * list for "G". Each is rebuilt on every successful settings response, "转入" before "转出", and
     * only for flags equal to 1.
     */
    List<String> listLeiBie_menDianDiaoBo = new ArrayList<>();
    List<String> listLeiBie_zongBuDiaoBo = new ArrayList<>();

    private void getDiaoBoSetting() {
        showLoad();
        apii.getDiaoBoSetting(activity, new XResponseListener<Response_diaobo_dbSetting>() {
            @Override
            public void succeed(Response_diaobo_dbSetting response) {
                hideLoad();
                listLeiBie_menDianDiaoBo.clear();
                listLeiBie_zongBuDiaoBo.clear();
                BeanDBSetting bean = response.allotType;
                if (bean.in == 1) {
                    listLeiBie_menDianDiaoBo.add("转入");
                }
                if (bean.out == 1) {
                    listLeiBie_menDianDiaoBo.add("转出");
                }

                BeanDBSetting bean2 = response.allotType2;
                if (bean2.in == 1) {
                    listLeiBie_zongBuDiaoBo.add("转入");
                }
                if (bean2.out == 1) {
                    listLeiBie_zongBuDiaoBo.add("转出");
                }

                // Runs only after the settings succeed. If settings fail, the current store is
                // never fetched and the store id and name stay null.
                getCurrentMenDianId();

            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });

    }

    /**
     * The local store that becomes the fixed end of a transfer when the user picks "转出" (source)
     * or "转入" (target).
     */
    String currentMenDianId;
    String currentMenDianName;

    private void getCurrentMenDianId() {
        showLoad();
        apii.getCurrentMenDianId(activity, new XResponseListener<Response_diaobo_getCurrentMenDianId>() {
            @Override
            public void succeed(Response_diaobo_getCurrentMenDianId response) {
                hideLoad();
                BeanCurrentMenDian bean = response.defaultWhs;
                currentMenDianId = bean.id;
                currentMenDianName = bean.whsName;

            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });

    }


    /**
     * Saves an order that already has orderId. One StockUpBean is built per top-level selection
     * record using userSelectQuantity and unit, without expanding spec children. On success it
     * clears the tag's display through StockUtil, asks the order list to refresh, and opens the
     * list screen.
     */
    private void caoGaoEdit(String saveType) {
        showLoad();

        List<StockUpBean> uList = new ArrayList<>();
        List<Bean_DataLine_SearchGood2> itList = apii.getUserSelectRecordList_GHGL2(tag);
        if (itList != null) {
            for (Bean_DataLine_SearchGood2 iitem : itList) {
                StockUpBean upBean = new StockUpBean();
                upBean.itemId = iitem.itemId;
                upBean.specId = iitem.specId;
                upBean.orderItemId = iitem.orderItemId;
                upBean.quantity = iitem.userSelectQuantity;
                upBean.dealPrice = iitem.dealPrice;
                upBean.barcodes = iitem.uuids;
                upBean.batchList = iitem.batchList;

                upBean.unit = iitem.unit;
                uList.add(upBean);

            }
        }


        // The arrival date is sent exactly as displayed, so it is empty when the user never opened
        // the date picker.
        apii.diaoboCaogaoEdit(activity, typeCode, typeName, outWhsId, outWhsName, inWhsId, inWhsName, getStringByTextView(R.id.tv_remark), uList, reason, reasonId, saveType, orderId, getTextView(R.id.tv_arrivedDate).getText().toString(), new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headersMap) {
                hideLoad();
                StockUtil.clearDisplay(tag);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_diaoboOrder_list);

                api.startActivitySerializable(activity, DiaoBoListActivity.class, true);
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Views whose clicks are routed into onClick. Any id missing here never reaches its case.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
                R.id.tv_type,
                R.id.tv_liebie,
                R.id.tv_from,
                R.id.tv_goto,
                R.id.tv_daioboyuanyin,
                R.id.layout_remark,
                R.id.tv_submit,
                R.id.tv_saveTemp,
                R.id.ll_orderDetail,
                R.id.iv_scanGoods,
                R.id.iv_selectGoods,
                R.id.tv_arrivedDate,
        };
    }


    /**
     * Tells the goods list and record list screens to recompute before leaving. The selection
     * store is not cleared, so the picked goods are still there when the screen is reopened.
     */
    @Override
    public void onBackPressed() {
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia);
                finish();
                break;
            case R.id.tv_saveTemp: {

                // Saving a draft always needs type, source, target and a reason, in that order.
                // The first one that is missing is the only one reported.
                if (!StringUtil.isNotEmpty(typeCode)) {
                    toast("请选择类型");
                    return;
                }
                if (TextUtils.isEmpty(getStringByTextView(R.id.tv_from))) {
                    toast("请选择转出仓库");
                    return;
                }
                if (TextUtils.isEmpty(getStringByTextView(R.id.tv_goto))) {
                    toast("请选择转入仓库");
                    return;
                }
                if (TextUtils.isEmpty(reason)) {
                    toast("请选择调拨原因或输入其他调拨原因.");
                    return;
                }

                // A non-empty orderId means the order already exists on the server. It is edited
                // with saveType "ND" instead of being created again.
                if (!TextUtils.isEmpty(orderId)) {
                    caoGaoEdit("ND");
                    return;
                }

                new AddAllotTask("ND").send();

                break;
            }
            case R.id.tv_submit: {
                // Submit makes the same checks as saving, except the reason, which is required
                // only when isDiaoboYuanyinMustSet is true.
                if (!StringUtil.isNotEmpty(typeCode)) {
                    toast("请选择类型");
                    return;
                }
                if (TextUtils.isEmpty(getStringByTextView(R.id.tv_from))) {
                    toast("请选择转出仓库");
                    return;
                }
                if (TextUtils.isEmpty(getStringByTextView(R.id.tv_goto))) {
                    toast("请选择转入仓库");
                    return;
                }
                if (isDiaoboYuanyinMustSet) {
                    if (TextUtils.isEmpty(reason)) {
                        toast("请选择调拨原因或输入其他调拨原因.");
                        return;
                    }

                }

                // Existing orders go straight to addAllotOrder with a null saveType. New ones go
                // through AddAllotTask, also with null, which is what separates a submit from the
                // "ND" draft save.
                if (!TextUtils.isEmpty(orderId)) {
                    addAllotOrder(null);
                    return;
                }

                new AddAllotTask(null).send();
                break;
            }

            case R.id.layout_remark:// 本次调拨单备注
                // Request codes 7100, 405, 7891, 1000, 1001 and 1002 are matched one-to-one in
                // onActivityResult. Changing one here means changing it there too.
                api.startActivityForResultSerializable(activity, RemarkActivity.class, 7100, tag, remark);

                break;
            case R.id.tv_daioboyuanyin:// 选调拨原因
                api.startActivityForResultSerializable(activity, TypeList2Activity.class, 405, "AllocationReasons", getStringByTextView(R.id.tv_daioboyuanyin));
                break;
            case R.id.tv_liebie:
                if (!StringUtil.isNotEmpty(typeCode)) {
                    toast("请选择类型");
                    return;
                }

                // Only type codes "G" and "C" have option lists. For any other code the click
                // opens nothing.
                if (typeCode.equalsIgnoreCase("G")) {
                    api.startActivityForResultSerializable(activity, DiaoBoLeiBieActivity.class, 7891, XJsonUtils.obj2String(listLeiBie_zongBuDiaoBo), dianDiaoBoLeiBie);

                } else if (typeCode.equalsIgnoreCase("C")) {
                    api.startActivityForResultSerializable(activity, DiaoBoLeiBieActivity.class, 7891, XJsonUtils.obj2String(listLeiBie_menDianDiaoBo), dianDiaoBoLeiBie);
                }
                break;

            case R.id.tv_type: //选类型
                startActivityForResult(DocTypeActivity.createIntent(activity, "AllotOrderType", getStringByTextView(R.id.tv_type)), 1000);
                break;


            case R.id.tv_arrivedDate: //选择日期
                showDateDialog();
                break;

            case R.id.tv_from:// 从  选仓库
                // The source warehouse can only be picked for "转入". For "转出" the source stays the
                // current store set in onActivityResult.
                if (dianDiaoBoLeiBie == null) {
                    toast("请选择类别");
                    return;
                }

                if (dianDiaoBoLeiBie.equals("转入")) {
                    startActivityForResult(AllotWhsListActivity.createIntent(activity, typeCode, getStringByTextView(R.id.tv_from)), 1001);
                } else if (dianDiaoBoLeiBie.equals("转出")) {
                    toast("转出，从仓库默认为本门店.");
                }
                break;
            case R.id.tv_goto:// 到  选仓库
                if (dianDiaoBoLeiBie == null) {
                    toast("请选择类别");
                    return;
                }

                // Mirror of the source case: for "转入" the target is fixed to the current store,
                // and only "转出" opens the warehouse list.
                if (dianDiaoBoLeiBie.equals("转入")) {
                    toast("转入，到仓库默认为本门店.");
                } else if (dianDiaoBoLeiBie.equals("转出")) {
                    startActivityForResult(AllotWhsListActivity.createIntent(activity, typeCode, getStringByTextView(R.id.tv_goto)), 1002);
                }
                break;
            case R.id.iv_scanGoods:// 散弹扫描

                // Scanning and picking goods both require a direction first, because
                // apii.setZhuanruOrzhuanchu has only been called once one is chosen.
                if (dianDiaoBoLeiBie == null) {
                    toast("请选择类别");
                    return;
                }
                startActivity(ScanActivity_SingTask.createIntent(activity, tag));
                break;
            case R.id.iv_selectGoods:// 选商品

                if (dianDiaoBoLeiBie == null) {
                    toast("请选择类别");
                    return;
                }

                // Both refresh broadcasts go out before the goods list opens, so it shows the
                // store's current state and totals.
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_fragment);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                startActivityWithAnim(GoodsLists_DingHuoTuiHuoActivity.class, false, tag);
                break;

            case R.id.ll_orderDetail:
                // The record list edits the same tag-keyed store, and its changes come back here
                // through the submitDiaoboOrder broadcast.
                if (dianDiaoBoLeiBie == null) {
                    toast("请选择类别");
                    return;
                }

                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia);
                startActivityWithAnim(UserSelectRecordList_TuiHuoBaojiaActivity.class, false, tag);
                break;
        }
    }

    /**
     * Opens a date picker preset to today and formats the pick as year-MM-dd with zero padding.
     * For example, month index 2 and day 7 give "YYYY-03-07" because the picker's month is
     * zero-based.
     */
    private void showDateDialog() {

        Calendar d = Calendar.getInstance();
        Date myDate = new Date();
        d.setTime(myDate);
        int year = d.get(Calendar.YEAR);
        int month = d.get(Calendar.MONTH);
        int date = d.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialogDate = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Adds one to the zero-based month, and pads month and day below 10 with a leading
                // "0".
                String date = year + "-" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)) + "-" + ((dayOfMonth < 10) ? ("0" + (dayOfMonth)) : dayOfMonth);
                setTextView(R.id.tv_arrivedDate, date);
            }
        }, year, month, date);
        // 控制不能选择小于今日的日期
        dialogDate.getDatePicker().setMinDate(d.getTimeInMillis());
        dialogDate.show();

    }

    /**
     * Warehouse ids and names are always set together, by the pickers, by a draft, or by the
     * direction swap, so the name shown and the id sent stay in step.
     */
    String outWhsId, outWhsName;
    String inWhsId, inWhsName;
    String remark;
    String tag;
    /**
     * typeCode also decides which direction list tv_liebie offers ("G" or "C").
     */
    String typeCode;// 类型 调拨
    String typeName;

    /**
     * Holds "转入" or "转出". It is null until chosen and is reset to null whenever the type changes.
     */
    String dianDiaoBoLeiBie;

    String reason;
    String reasonId;

    String whsId;

    /**
     * Set only from a loaded draft. It is empty for a new order, and submit and save branch on it.
     */
    String orderId;
    boolean isCangkuEnableUniqueCode;// 门店转出 是否启用 仓库全程码管理
    boolean isCangkuEnablePici;
    Bean_DiaoBoDetail orderDetail;

    /**
     * Only RESULT_OK results are handled. Each branch reads its extra straight from data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 7891) {//调拨类型 中转入 转 出
                // The direction is pushed to apii and acceptance is re-queried even when the same
                // direction is picked again.
                dianDiaoBoLeiBie = data.getStringExtra("0");
                apii.setZhuanruOrzhuanchu(dianDiaoBoLeiBie);

                String useType = null;
                if ("转入".equals(dianDiaoBoLeiBie)) {
                    useType = "F";
                } else {
                    useType = "S";
                }
                getdiaoboEnableShouli(typeCode, useType);


                // The warehouses are swapped only when the pick differs from the label. For
                // example, with "转入" from A to store S, picking "转出" gives from S to A.
                if (!dianDiaoBoLeiBie.equals(getStringByTextView(R.id.tv_liebie))) {
                    setTextView(R.id.tv_liebie, dianDiaoBoLeiBie);

                    // 如果调拨类别 发生变化，则收发仓库地点 进行交换
                    if (dianDiaoBoLeiBie.equals("转出")) {

                        setTextView(R.id.tv_goto, outWhsName);
                        inWhsId = outWhsId;
                        inWhsName = outWhsName;

                        setTextView(R.id.tv_from, currentMenDianName);
                        outWhsId = currentMenDianId;
                        outWhsName = currentMenDianName;

                    } else if (dianDiaoBoLeiBie.equals("转入")) {
                        setTextView(R.id.tv_from, inWhsName);
                        outWhsId = inWhsId;
                        outWhsName = inWhsName;

                        setTextView(R.id.tv_goto, currentMenDianName);
                        inWhsId = currentMenDianId;
                        inWhsName = currentMenDianName;
                    }
                }


            } else if (requestCode == 1000) { // 选类型
                // Changing the type drops the direction and both warehouses, because the allowed
                // directions depend on the type and the old ones may not apply.
                CommonTypeBean eBean = (CommonTypeBean) data.getSerializableExtra("item");

                typeCode = eBean.getCode();
                typeName = eBean.getContent();
                setTextView(R.id.tv_type, typeName);

                setTextView(R.id.tv_liebie, "");

                setTextView(R.id.tv_from, "");
                setTextView(R.id.tv_goto, "");

                dianDiaoBoLeiBie = null;

                outWhsId = null;
                outWhsName = null;

                inWhsId = null;
                inWhsName = null;

            } else if (requestCode == 7100) { // 备注
                remark = data.getStringExtra("0");
                setTextView(R.id.tv_remark, remark);
            } else if (requestCode == 405) { //选调拨原因

                CommonTypeBean eBean = (CommonTypeBean) data.getSerializableExtra("item");

                String newReason = eBean.getContent();
                setTextView(R.id.tv_daioboyuanyin, newReason);

                // reasonId always follows the picked entry, including "其他", while reason holds the
                // typed text in that case.
                reasonId = eBean.fid;

                if (newReason.equals("其他")) {

                    setVisibility(R.id.layout_qitayuanyin, View.VISIBLE);

                    reason = "";
                    // setText fires the TextWatcher, which stores the empty trimmed text in reason
                    // and shows the edit icon.
                    et_diaoboyuanyin.setText(reason);

                } else {

                    setVisibility(R.id.layout_qitayuanyin, View.GONE);

                    reason = newReason;

                }

            } else if (requestCode == 1001) { // 出仓库
                AllotWhslistBean bean = (AllotWhslistBean) data.getSerializableExtra("item");

                // A result without an item keeps the previous warehouse instead of clearing it.
                if (bean != null) {
                    outWhsId = bean.getWhsId();
                    outWhsName = bean.getWhsName();
                    setTextView(R.id.tv_from, outWhsName);
                }

            } else if (requestCode == 1002) { // 入仓库
                AllotWhslistBean bean = (AllotWhslistBean) data.getSerializableExtra("item");
                if (bean != null) {
                    inWhsId = bean.getWhsId();
                    inWhsName = bean.getWhsName();
                    setTextView(R.id.tv_goto, inWhsName);
                }
            }


        }
    }

    /**
     * Submits an order that already has orderId. Records for the detail and draft tags are sent
     * one per top-level line, using quantity, itemUnit and orderItemId. Any other tag has its spec
     * children flattened and each line is built from the userSelect fields. Success clears the
     * selection and temp uuids for the tag, then opens the order list.
     */
    private void addAllotOrder(String saveType) {


        showLoad();

        List<StockUpBean> uList = null;
        // Lines loaded from an existing order keep their stored quantity and unit fields, which is
        // why they skip the flattening branch below.
        if ("allotOrderDetail".equals(tag) || "TAG_Detail_Order_diaobo_Caogao".equals(tag)) {
            uList = new ArrayList<>();
            List<Bean_DataLine_SearchGood2> itList = apii.getUserSelectRecordList_GHGL2(tag);
            if (itList != null) {
                for (Bean_DataLine_SearchGood2 iitem : itList) {
                    StockUpBean upBean = new StockUpBean();
                    upBean.itemId = iitem.itemId;
                    upBean.specId = iitem.specId;
                    upBean.orderItemId = iitem.orderItemId;
                    upBean.quantity = iitem.quantity;
                    upBean.dealPrice = iitem.dealPrice;
                    upBean.barcodes = iitem.uuids;

                    upBean.unit = iitem.itemUnit;
                    upBean.batchList = iitem.batchList;
                    uList.add(upBean);
                }
            }
        } else {

            List<Bean_DataLine_SearchGood2> itList2 = new ArrayList<>();
            List<Bean_DataLine_SearchGood2> itList = apii.getUserSelectRecordList_GHGL2(tag);
            if (itList != null) {
                for (Bean_DataLine_SearchGood2 iitem : itList) {


                    // Spec items are replaced by their xGGiList children, so the server receives
                    // one line per concrete spec, never the parent.
                    if (iitem.specType == 0) {
                        iitem.userSelectPrice = iitem.dealPrice;
                        itList2.add(iitem);
                    } else {
                        List<Bean_DataLine_SearchGood2> tempList = iitem.xGGiList;
                        for (Bean_DataLine_SearchGood2 sItemap : tempList) {
                            sItemap.userSelectPrice = sItemap.dealPrice;
                        }
                        itList2.addAll(tempList);
                    }
                }
            }


            uList = new ArrayList<>();

            for (Bean_DataLine_SearchGood2 item : itList2) {

                StockUpBean iitem = new StockUpBean();
                iitem.itemId = item.itemId;
                iitem.specId = item.specId;
                iitem.unit = item.userSelectUnitName;


                // Unique-code lines send their scanned code list. Batch lines send per-batch
                // quantities. Every line's total quantity is userSelectQuantity.
                if (item.isUniqueCode == 1) {
                    iitem.barcodes = item.uiqCodeList;
                    iitem.quantity = item.userSelectQuantity;
                } else {

                    if (item.isBatch == 1) {

                        // The JSON round trip builds new BeanPdaPici objects, so setting their
                        // quantity below leaves the stored records' batch lists as they were.
                        iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(item.batchList), BeanPdaPici.class);

                        for (BeanPdaPici pici : iitem.batchList) {
                            // The request reads quantity from each batch, while the picker filled
                            // userSelectQuantity, so the value is copied across.
                            pici.quantity = pici.userSelectQuantity;
                        }
                        iitem.quantity = item.userSelectQuantity;
                    } else {
                        iitem.quantity = item.userSelectQuantity;
                    }


                }
                uList.add(iitem);
            }

        }

        // Uses the same endpoint as caoGaoEdit. With a null saveType the call is a submit rather
        // than a draft save.
        apii.diaoboCaogaoEdit(activity, typeCode, typeName, outWhsId, outWhsName, inWhsId, inWhsName, getStringByTextView(R.id.tv_remark), uList, reason, reasonId, saveType, orderId, getTextView(R.id.tv_arrivedDate).getText().toString(), new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headersMap) {
                hideLoad();
                apii.delAllUserSelectGHGL_forRecordList(tag);
                apii.clearXTempUuid(tag);

                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_diaoboOrder_list);


                api.startActivitySerializable(activity, DiaoBoListActivity.class, true);
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });

    }

    /**
     * Pairs with registerBroadcastReceiver in setView, so the receiver does not outlive the
     * screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }


    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any other action reaching this receiver is ignored.
            if (action.equals(App.BroadcastReceiver_Action_update_submitDiaoboOrder)) {
                uiUpdateBottombar();
            }
        }
    };

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_update_submitDiaoboOrder);
    }

    //解除广播
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * Recomputes count and money from the tag's store. Money adds quantity × unitRate × dealPrice
     * for each line. For example, a plain line of 2 at rate 6 and price 1.5 adds 2 to count and 18
     * to money. A spec item adds its children, so children of 1 and 3 add 4.
     */
    private void uiUpdateBottombar() {


        long count = 0;
        double money = 0;
        List<Bean_DataLine_SearchGood2> itList = apii.getUserSelectRecordList_GHGL2(tag);
        if (itList != null) {
            for (Bean_DataLine_SearchGood2 iitem : itList) {
                if (iitem.specType == 0) {
                    count += iitem.userSelectQuantity;
                    money += iitem.userSelectQuantity * iitem.userSelectUnitRate * iitem.dealPrice;
                } else {
                    List<Bean_DataLine_SearchGood2> tempList = iitem.xGGiList;
                    for (Bean_DataLine_SearchGood2 sItemap : tempList) {
                        count += sItemap.userSelectQuantity;
                        money += sItemap.userSelectQuantity * sItemap.userSelectUnitRate * sItemap.dealPrice;
                    }
                }
            }
        }

        setTextView(R.id.tv_number, XNumberUtils.formatDoubleX(count));
        setTextView(R.id.tv_number1, XNumberUtils.formatDoubleX(count));
        setTextView(R.id.tv_moneyCount, XNumberUtils.formatDouble(2, money));

        setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, money));


        // The bar is hidden only when both totals are zero, so zero-priced goods with a quantity
        // still show it.
        if (money == 0 && count == 0) {
            setVisibility(R.id.layout_bottombar_ctr, View.GONE);
        } else {
            setVisibility(R.id.layout_bottombar_ctr, View.VISIBLE);
        }
    }

    /**
     * Creates a new order. saveType "ND" saves it as a draft and null submits it. The item list is
     * built in getRequest with the same rules as addAllotOrder, and on success the tag's selection
     * and temp uuids are cleared before the order list opens.
     */
    private class AddAllotTask extends AsyncHttpTask<AllotConfirmResponse> {

        String saveType;

        public AddAllotTask(String saveType) {
            this.saveType = saveType;
        }

        @Override
        public void onStart() {
            showLoad(false);
        }

        @Override
        public void onFinish() {
            hideLoad();
        }


        @Override
        public void onNormal(AllotConfirmResponse res) {
            super.onNormal(res);
            // Clearing the selection before navigating means the next order under this tag starts
            // empty.
            apii.delAllUserSelectGHGL_forRecordList(tag);
            apii.clearXTempUuid(tag);
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_diaoboOrder_list);
            api.startActivitySerializable(activity, DiaoBoListActivity.class, true);
        }


        @Override
        protected BaseRequest getRequest() {
            List<StockUpBean> uList = null;

            // Same split as addAllotOrder: detail and draft tags send top-level lines unchanged,
            // while other tags flatten spec children.
            if ("allotOrderDetail".equals(tag) || "TAG_Detail_Order_diaobo_Caogao".equals(tag)) {
                uList = new ArrayList<>();
                List<Bean_DataLine_SearchGood2> itList = apii.getUserSelectRecordList_GHGL2(tag);
                if (itList != null) {
                    for (Bean_DataLine_SearchGood2 iitem : itList) {
                        StockUpBean upBean = new StockUpBean();
                        upBean.itemId = iitem.itemId;
                        upBean.specId = iitem.specId;
                        upBean.orderItemId = iitem.orderItemId;
                        upBean.quantity = iitem.quantity;
                        upBean.dealPrice = iitem.dealPrice;
                        upBean.barcodes = iitem.uuids;

                        upBean.unit = iitem.itemUnit;
                        upBean.batchList = iitem.batchList;
                        uList.add(upBean);
                    }
                }
            } else {

                List<Bean_DataLine_SearchGood2> itList2 = new ArrayList<>();


                List<Bean_DataLine_SearchGood2> itList = apii.getUserSelectRecordList_GHGL2(tag);
                if (itList != null) {
                    for (Bean_DataLine_SearchGood2 iitem : itList) {


                        if (iitem.specType == 0) {
                            iitem.userSelectPrice = iitem.dealPrice;
                            itList2.add(iitem);
                        } else {
                            List<Bean_DataLine_SearchGood2> tempList = iitem.xGGiList;
                            for (Bean_DataLine_SearchGood2 sItemap : tempList) {
                                sItemap.userSelectPrice = sItemap.dealPrice;
                            }
                            itList2.addAll(tempList);
                        }
                    }
                }


                uList = new ArrayList<>();

                for (Bean_DataLine_SearchGood2 item : itList2) {

                    StockUpBean iitem = new StockUpBean();
                    iitem.itemId = item.itemId;
                    iitem.specId = item.specId;
                    iitem.unit = item.userSelectUnitName;


                    if (item.isUniqueCode == 1) {
                        iitem.barcodes = item.uiqCodeList;
                        iitem.quantity = item.userSelectQuantity;
                    } else {

                        if (item.isBatch == 1) {

                            // Copies the batches by JSON round trip before setting quantities, so
                            // the stored records are not changed.
                            iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(item.batchList), BeanPdaPici.class);

                            for (BeanPdaPici pici : iitem.batchList) {
                                pici.quantity = pici.userSelectQuantity;
                            }
                            iitem.quantity = item.userSelectQuantity;
                        } else {
                            iitem.quantity = item.userSelectQuantity;
                        }


                    }
                    uList.add(iitem);
                }
            }


            // orderId is still passed even though this task is reached only when orderId is empty.
            // The date is sent as displayed.
            return new AllotConfirmRequest(typeCode,
                    typeName,
                    outWhsId,
                    outWhsName,
                    inWhsId,
                    inWhsName,
                    getStringByTextView(R.id.tv_remark),
                    uList, reason, reasonId, saveType,
                    orderId, getTextView(R.id.tv_arrivedDate).getText().toString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    /**
     * Fetches the "AllotOrderType" list, page 1, and sets the default type. The first entry with
     * eXTVALUE 1 wins, otherwise the first entry is used. For example, entries A(0) and B(1) pick
     * B. An empty or null list leaves the type unset.
     */
    public class DocTypeTask extends AsyncHttpTask<DocTypeResponse> {

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }


        @Override
        public void onNormal(DocTypeResponse response) {
            List<CommonTypeBean> dataLine = response.DataLine;
            if (dataLine == null || dataLine.size() == 0) {
                return;
            }



            for( CommonTypeBean iitem:dataLine ){
                if( iitem.eXTVALUE==1 ){
                    typeCode = iitem.getCode();
                    typeName = iitem.getContent();
                    setTextView(R.id.tv_type, typeName);
                    // Returns at the first match, so any later entries flagged 1 are ignored.
                    return;
                }
            }
            CommonTypeBean dcb = dataLine.get(0);
            typeCode = dcb.getCode();
            typeName = dcb.getContent();

            setTextView(R.id.tv_type, typeName);
        }


        @Override
        protected BaseRequest getRequest() {
            final String _type = "AllotOrderType";
            DocTypeRequest request = new DocTypeRequest(_type);
            request.setPageIndex(1);
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }

}
