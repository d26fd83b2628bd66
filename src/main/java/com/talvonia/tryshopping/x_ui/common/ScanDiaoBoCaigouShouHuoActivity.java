/*
 * Scanning screen for receiving goods against a transfer order or a purchase order, chosen by
 * placeType ("TAG_diaobo_ruku_scan" or "TAG_caigou_ruku_scan") from the intent. A camera scan or
 * keyed entry puts a code in etQuery and clicks iv_query, which pauses the scanner and calls
 * searchItem_newApi. On the reply the scanner resumes after 500 ms. The reply is routed by whether
 * the code is a box code, how many items matched, and whether the item is batch, unique-code or
 * plain. Each path builds currentItem and merges it into list, the shared cart, so that edits land
 * on the cart line. Batch, unique-code and count edits happen in other screens whose results come
 * back through onActivityResult by request code. list goes as JSON to the record and submit
 * screens, and a broadcast replaces it when they change it.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.KeyBoardUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.caigou.SubmitCaiGouScanShouHuoActivity;
import com.talvonia.tryshopping.x_ui.diaobo.SubmitDiaoBoScanShouHuoActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_BarcodeSearchRuleResult_expandData;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_BarcodeSearchRuleResult_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_BaseMitemResults_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Data_searchItemNewApi;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_FirstBaseMitemResult_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_MitemBarcodeResult_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_searchItem_newApi;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import hyl.xsdk.sdk.api.android.sensor.XSensorUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;

import com.talvonia.tryshopping.entity.model.stock.ProductSearchBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 调拨收货/采购收货 扫码页面
 */
public class ScanDiaoBoCaigouShouHuoActivity extends BaseActivity {


    /**
     * Shows the total selected count. showTotalCount hides it when the total is zero, and
     * tv_submit reads that visibility to tell whether the cart is empty.
     */
    TextView tvRednum;
    /**
     * Shows the cart's total money as computed by showTotalCount.
     */
    TextView tvPrice;
    /**
     * Holds the code to search. Scans, the custom keyboard and typing all write here, and iv_query
     * reads it into keyWord.
     */
    EditText etQuery;
    TextView tvTitle;
    TextView tvSubmit;

    //-----

    String orderId;//1.调拨-入库调拨单/采购-收货
    /**
     * Set only by the transfer intent. It is passed through unchanged to the record and submit
     * screens.
     */
    String allotType;//调拨类型
    String inWhsName;
    /**
     * When true, several paths only check that some quantity remains instead of checking that the
     * new total fits. The purchase intent never puts this extra, so purchase screens always get
     * the default true from initView.
     */
    boolean isSelectMore = true;

    /**
     * These three come only from the purchase intent and are passed on to the purchase record and
     * submit screens.
     */
    String typeName;//2.采购-收货(采购分类名称)
    String whsName;
    String supplierName;

    //----

    private String keyWord;

    /**
     * Together with lastScanTime, this suppresses repeat handling of the same code within
     * scan_same_code_delay_time_for_min_interval milliseconds.
     */
    private String lastScanCode;
    /**
     * Taken from the last search reply in setGoodsBeanForNewSearchApi. It is stored next to each
     * unique code added from a scan, so it belongs to the latest search and not to the item.
     */
    String attachBarcode;
    /**
     * Time of the last accepted scan, in milliseconds from XDateUtils. A repeat of the same code
     * that is ignored does not update it.
     */
    public long lastScanTime;


    View iv_query;
    ViewGroup layout_camera;
    ImageView iv_light;
    TextView tv_num;
    LinearLayout ll_spec;
    TextView tv_specName;
    TextView tv_itemName;
    TextView tv_itemPrice;
    TextView tv_itemUnit;

    //---商品信息
    LinearLayout ll_itemDetail;
    /**
     * Replaced by a fresh object on each search and then swapped for the equal entry already in
     * list, so quantity changes hit the cart line. It becomes null after an over-limit refusal,
     * which makes the plus, minus and count buttons do nothing.
     */
    Bean_DataLine_SearchGood2 currentItem;//当前扫码搜索到的商品对象
    View ll_num;


    // 唯一码常量值
    private final int PRODUCT = 1005; // 产品
    private final int UIQCODE = 1010; // 唯一码

    String whsId;
    /**
     * Read from preferences in initView and passed to apii.isWeiyima to decide whether an item is
     * handled through unique codes.
     */
    boolean isCangkuEnableUniqueCode;//商品是否开启唯一码
    boolean isCangkuEnablePici;//商品是否开启批次
    /**
     * When false, purchase screens show the item price masked as "¥***".
     */
    boolean isShowGoodItemPrice;


    /**
     * Intent extra key for placeType. It is shared by both createIntent overloads and initView.
     */
    private static final String TAG_placeType = "placeType";


    /**
     * Null until initView reads it. Every branch between transfer and purchase compares it against
     * the two tag strings.
     */
    private String placeType = null;


    /**
     * 标签收货--调拨 传参
     */
    public static Intent createIntent(Context context, String placeType, String orderId,
                                      String inWhsName, String allotType, boolean isSelectMore) {
        // Transfer launch. The extra keys must match the ones initView reads back.
        return new Intent(context, ScanDiaoBoCaigouShouHuoActivity.class)
                .putExtra(TAG_placeType, placeType)
                .putExtra("orderId", orderId)
                .putExtra("inWhsName", inWhsName)
                .putExtra("allotType", allotType)
                .putExtra("isSelectMore", isSelectMore);
    }

    /**
     * 标签收货--采购 传参
     */
    public static Intent createIntent(Context context, String placeType, String orderId,
                                      String typeName, String whsName, String supplierName) {
        // Purchase launch. It puts no "isSelectMore" extra, so initView falls back to true.
        return new Intent(context, ScanDiaoBoCaigouShouHuoActivity.class)
                .putExtra(TAG_placeType, placeType)
                .putExtra("orderId", orderId)
                .putExtra("typeName", typeName)
                .putExtra("whsName", whsName)
                .putExtra("supplierName", supplierName);
    }

    @Override
    protected int getContentView() {
        return R.layout.a_activity_scan_shouhuo;
    }

    //华为扫码
    RemoteView remoteView;
    /**
     * Its only message, what 0, resumes continuous scanning. onDestroy removes any pending one.
     */
    XWeakHandler mHandle;

    private void stopScan() {
        // Pausing while a search is in flight keeps new scan results from firing another search
        // before the reply arrives.
        remoteView.pauseContinuouslyScan();
    }

    private void restartScan() {
        // Posts message 0 after 500 ms, and the handler in initHuaweiScan then resumes scanning.
        // This gives the user a short gap before the next code is read.
        mHandle.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cart-update receiver is registered here and unregistered in onDestroy, so updates
        // from the record screen reach list while this screen exists.
        registerBroadcastReceiver();
        initHuaweiScan(savedInstanceState);

        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initHuaweiScan(Bundle savedInstanceState) {
        // Any other message id is ignored but still reported as handled.
        mHandle = new XWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    remoteView.resumeContinuouslyScan();
                }
                return true;
            }
        });


        // Indexes 0 and 1 of the returned array are used as screen width and height in pixels.
        int mScreenWidth = api.getDisplaySizeX()[0];
        int mScreenHeight = api.getDisplaySizeX()[1];


        Rect rect = new Rect();
        rect.left = 0;
        rect.right = mScreenWidth;
        // The scan box spans the full width and the middle half of the height. For a height of
        // 1920 the top is 960 - 480 = 480 and the bottom is 960 + 480 = 1440.
        rect.top = mScreenHeight / 2 - mScreenHeight / 4;
        rect.bottom = mScreenHeight / 2 + mScreenHeight / 4;


        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        // Load customized view to the activity.
        remoteView.onCreate(savedInstanceState);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // The scan view fills layout_camera.
        layout_camera.addView(remoteView, layoutParams);

        // Set the scanning result callback.
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //同一条码在最小间隔内不重复处理
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    // Only the first result of a frame is used.
                    String scanResult = result[0].getOriginalValue();//扫码结果
                    // A repeat of the last code is accepted only when more than 500 ms have passed
                    // since the last accepted scan. Codes accepted at 1000 ms and seen again at
                    // 1300 ms are ignored. Because lastScanTime keeps the value 1000, the same
                    // code is accepted again at 1600 ms.
                    if (scanResult.equals(lastScanCode)) {
                        long currentTime = XDateUtils.getCurrentTime_ms();
                        if (currentTime - lastScanTime > scan_same_code_delay_time_for_min_interval) {
                            lastScanTime = currentTime;
                            lastScanCode = scanResult;
                            XSensorUtils.xVibrator(activity, 200L);//扫码震动
                            // Filling etQuery and clicking iv_query makes a scan take the same
                            // path as a typed search.
                            etQuery.setText(result[0].getOriginalValue());
                            iv_query.performClick();
                        }
                    } else {
                        // A different code is accepted at once and starts a new interval.
                        lastScanTime = XDateUtils.getCurrentTime_ms();
                        lastScanCode = scanResult;
                        XSensorUtils.xVibrator(activity, 200L);//扫码震动
                        etQuery.setText(result[0].getOriginalValue());
                        iv_query.performClick();
                    }
                }
            }
        });
    }


    @Override
    protected void initView() {
        super.initView();


        // These flags are read from shared preferences each time initView runs, so a change made
        // elsewhere takes effect on the next start of the screen.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");


        api.setTopStatusBarBackgroundColor(this, "#000000");

        placeType = getIntent().getStringExtra(TAG_placeType);//调拨入库 | 采购入库
        //1.调拨
        orderId = getIntent().getStringExtra("orderId");
        inWhsName = getIntent().getStringExtra("inWhsName");
        allotType = getIntent().getStringExtra("allotType");
        // Defaults to true when the extra is missing, which is always the case for purchase
        // launches.
        isSelectMore = getIntent().getBooleanExtra("isSelectMore", true);
        //2.采购
        typeName = getIntent().getStringExtra("typeName");
        whsName = getIntent().getStringExtra("whsName");
        supplierName = getIntent().getStringExtra("supplierName");
        L.sdk("------placeType=" + placeType);
        // Only the two known tags set a title. Any other non-null value leaves the layout's title
        // unchanged.
        switch (placeType) {
            case "TAG_diaobo_ruku_scan"://调拨入库(扫码入库)
                tvTitle.setText("调拨收货");
                break;
            case "TAG_caigou_ruku_scan"://采购入库(扫码入库)
                tvTitle.setText("采购收货");
                break;
        }

        // Installs the custom digit keyboard, whose callbacks are keyBoardOpt below.
        KeyBoardUtils.initKeyboardPop(activity, keyBoardOpt);
        // Returning true consumes every touch, so the system input method never opens from a tap.
        // The custom keyboard is shown instead, but only while isMyKeyboard is set and the soft
        // keyboard is not already up.
        etQuery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (isMyKeyboard && !Utils.isSoftShowing(activity)) {
                    Utils.hideSoftInputMethod(etQuery, activity);
                    KeyBoardUtils.showKeyboard(tvSubmit);
                }
                return true;//消费触摸事件，避免弹出系统输入法
            }
        });
        // Any editor action, whatever its id, runs a search.
        etQuery.setOnEditorActionListener((textView, i, keyEvent) -> {
            iv_query.performClick();
            return true;
        });


        // 动态申请相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }


    /**
     * At most one error dialog is kept. showErrDialog dismisses the previous one first, so errors
     * from fast repeated searches do not stack.
     */
    AlertDialog searchResultErrDialog;

    private void showErrDialog(String msg) {
        if (searchResultErrDialog != null) {
            searchResultErrDialog.dismiss();
            searchResultErrDialog = null;
        }
        searchResultErrDialog = api.createAlertDialog(activity, msg, "确定", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                searchResultErrDialog.dismiss();
            }
        });
        searchResultErrDialog.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen hides the item panel and the count row, so after resuming nothing is
        // shown until the next search.
        remoteView.onPause();
        ll_num.setVisibility(View.GONE);
        ll_itemDetail.setVisibility(View.INVISIBLE);
        etQuery.clearFocus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
        // The flashlight is switched off when the screen stops. uiLight resets the icon in
        // onResume.
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
        }
    }

    /**
     * Totals cover every line in the list with a non-zero quantity. The count is kept as a double
     * as it accumulates, so fractional quantities keep their decimals.
     */
    private void showTotalCount() {
        double totoalMoney = 0;
        double totoalCount = 0;
        for (Bean_DataLine_SearchGood2 item : list) {
            if (item.userSelectQuantity != 0) {
                // Money is dealPrice times quantity for each line. Lines of 3 × 12.5 and 1.5 × 4
                // give money 43.5 and count 4.5.
                totoalMoney += item.dealPrice * item.userSelectQuantity;
                totoalCount += item.userSelectQuantity;
                L.sdk("----item.userSelectQuantity=" + item.userSelectQuantity);
            }
        }
        tvPrice.setText(Utils.MoneyFormat(totoalMoney));
        // A zero total hides the badge, and tv_submit then refuses to submit.
        tvRednum.setVisibility(totoalCount == 0 ? View.GONE : View.VISIBLE);
        tvRednum.setText(XNumberUtils.formatDoubleX(totoalCount));
    }


    /**
     * specId is null for a typed or scanned search and holds the chosen spec when the results page
     * returns a pick. apii.isRu(placeType) picks 1 or 2 for the direction argument.
     */
    private void newSearchApi(String specId) {
        showLoading();


        apii.searchItem_newApi(activity, orderId, apii.getSearchFilterType(placeType),
                keyWord, 0, null, null, specId, apii.isRu(placeType) ? 1 : 2, null, null,
                new XResponseListener2<Response_searchItem_newApi>() {
                    @Override
                    public void succeed(Response_searchItem_newApi response, Map<String, String> header) {
                        dismissLoading();
                        Bean_Data_searchItemNewApi data = response.data;
                        // A reply without data shows nothing and only resumes scanning.
                        if (data != null) {
                            handleSearchItem_newApi(data);
                        }
                        // Scanning resumes after both success and failure, because iv_query paused
                        // it before the call.
                        restartScan();
                    }

                    @Override
                    public void failed(String code, String msg) {
                        dismissLoading();
                        showErrDialog(msg);
                        restartScan();
                    }
                });
    }


    /**
     * A reply with no baseMitemResults counts as no match. With results, isBoxBarcode == 1 on the
     * barcode result sends it down the box path.
     */
    private void handleSearchItem_newApi(Bean_Data_searchItemNewApi data) {

        Bean_BaseMitemResults_searchItem baseMitemResults = data.baseMitemResults;
        Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
        if (baseMitemResults != null) {
            if (mitemBarcodeResult != null && mitemBarcodeResult.isBoxBarcode == 1) {//箱码
                searchBoxItems(data);
            } else {//非箱码
                searchNotBoxItems(data);
            }
        } else {
            showErrDialog("没有搜索到相关商品哦~");
        }
    }

    /**
     * A box code adds all the unique codes in the box at once, using only the first matched item.
     * The item panel is hidden first and shown again only when the box carries at least one code.
     */
    private void searchBoxItems(final Bean_Data_searchItemNewApi data) {
        ll_num.setVisibility(View.GONE);
        ll_itemDetail.setVisibility(View.INVISIBLE);
        Bean_BaseMitemResults_searchItem baseMitemResults = data.baseMitemResults;
        Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;


        if (baseMitemResults != null) {
            List<Bean_FirstBaseMitemResult_searchItem> content = baseMitemResults.content;
            if (content != null && content.size() > 0) {
                Bean_FirstBaseMitemResult_searchItem item = content.get(0);
                setGoodsBeanForNewSearchApi(item, data);
                // A box with no codes leaves the cart untouched and the panel hidden.
                if (item.mitemBarcodeDtos != null && item.mitemBarcodeDtos.size() != 0) {
                    List<String> barcodes = new ArrayList<>();


                    for (Bean_Items_detail_uniqueCode mitemBarcode : item.mitemBarcodeDtos) {
                        barcodes.add(mitemBarcode.barcode);
                    }
                    {
                        boolean isHas = false;
                        for (Bean_DataLine_SearchGood2 beamitem : list) {
                            // Equality is whatever Bean_DataLine_SearchGood2.equals defines. The
                            // loop does not break, so the last equal entry wins, and currentItem
                            // then points at the cart entry instead of the new copy.
                            if (beamitem.equals(currentItem)) {
                                isHas = true;
                                currentItem = beamitem;
                            }
                        }
                        if (!isHas) {
                            list.add(currentItem);
                        }
                    }

                    // Every code in the box is checked before any is added. One code already in
                    // the cart rejects the whole box, and nothing is appended.
                    if (currentItem.uuids != null) {
                        for (String newbarcode : barcodes) {
                            boolean isHasUuid = false;
                            for (String olduuid : currentItem.uuids) {
                                if (newbarcode.equals(olduuid)) {
                                    isHasUuid = true;
                                    break;
                                }
                            }
                            if (isHasUuid) {//当前 uuid 已存在
                                toast("唯一码已加入购物车");
                                return;
                            }
                        }
                    } else {
                        // uuids and barcodeList are created together. The later addAll calls rely
                        // on barcodeList being non-null whenever uuids is.
                        currentItem.uuids = new ArrayList<>();
                        currentItem.barcodeList = new ArrayList<>();

                    }

                    currentItem.uuids.addAll(barcodes);
                    currentItem.barcodeList.addAll(item.mitemBarcodeDtos);


                    // The quantity is the number of codes and is not incremented. A cart line
                    // holding 3 codes plus a box of 5 new codes ends at 8.
                    currentItem.userSelectQuantity = currentItem.uuids.size();


                    showSearchGoodInfo();


                }
            }
        }
    }

    /**
     * Exactly one match is handled here. Several matches open the results page under request code
     * PRODUCT, and none shows an error.
     */
    private void searchNotBoxItems(final Bean_Data_searchItemNewApi data) {

        Bean_BaseMitemResults_searchItem baseMitemResults = data.baseMitemResults;
        Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
        List<Bean_FirstBaseMitemResult_searchItem> content = baseMitemResults.content;
        if (content.size() == 1) {//只有一个商品
            Bean_FirstBaseMitemResult_searchItem searchBean = content.get(0);
            handleResultForSearch(searchBean, data);
        } else if (content.size() > 1) {//多个商品，跳转搜索结果页
            // The picked item comes back in onActivityResult, which searches again by its spec id.
            startActivityForResult(SearchGoodsResultActivity.createIntent(activity, keyWord, placeType, orderId), PRODUCT);
        } else {
            showErrDialog("没有搜索到相关商品哦~");
        }
    }

    /**
     * 是唯一码  (没打开批次)
     */
    private void searchOneUniqueCodeItem(int isUniqueBarcode) {
        {
            boolean isHas = false;
            for (Bean_DataLine_SearchGood2 item : list) {
                if (item.equals(currentItem)) {
                    isHas = true;
                    currentItem = item;
                }
            }
            if (!isHas) {
                list.add(currentItem);
            }
        }

        // When the scanned code is itself a unique code, keyWord is added as that code. Otherwise
        // the code only identified the item, and the unique-code entry screen opens under request
        // code 450.
        if (isUniqueBarcode == 1) {//扫描的条码是唯一码
            if (isSelectMore) {
                // The receivable amount is outQuantity minus inQuantity. With isSelectMore it only
                // has to be positive: out 10 and in 10 give 0, so the scan is refused.
                double SYCount = currentItem.outQuantity - currentItem.inQuantity;//可收货量
                if (SYCount > 0) {
                    List<String> uuids = currentItem.uuids;
                    List<Bean_Items_detail_uniqueCode> barcodeList = currentItem.barcodeList;


                    if (uuids != null) {
                        // A code already in the list is rejected without changing the quantity.
                        // The return also skips the panel refresh below.
                        if (uuids.contains(keyWord)) {
                            toast("此唯一码已添加.");
                            return;
                        }
                        uuids.add(keyWord);
                        // The quantity is set to the number of codes, so it always matches uuids.
                        currentItem.userSelectQuantity = currentItem.uuids.size();
                        barcodeList.add(new Bean_Items_detail_uniqueCode(keyWord,attachBarcode));
                    } else {
                        List<String> uuids1 = new ArrayList<>();
                        uuids1.add(keyWord);
                        currentItem.uuids = uuids1;
                        currentItem.userSelectQuantity = currentItem.uuids.size();
                        List<Bean_Items_detail_uniqueCode> barcodeList1 = new ArrayList<>();
                        barcodeList1.add(new Bean_Items_detail_uniqueCode(keyWord,attachBarcode));
                        currentItem.barcodeList = barcodeList1;
                    }
                } else {
                    overAllowCountNotToShouHuo();
                }
            } else {//不允许多收
                // Without isSelectMore the new total must fit. Out 10, in 7 and 3 already selected
                // give 4 > 3, so the scan is refused.
                double SYCount = currentItem.outQuantity - currentItem.inQuantity;//可收货量
                double currentCount = currentItem.userSelectQuantity + 1;
                if (currentCount <= SYCount) {
                    List<String> uuids = currentItem.uuids;
                    List<Bean_Items_detail_uniqueCode> barcodeList = currentItem.barcodeList;
                    if (uuids != null) {
                        if (uuids.contains(keyWord)) {
                            toast("此唯一码已添加.");
                            return;
                        }
                        uuids.add(keyWord);
                        currentItem.userSelectQuantity = currentItem.uuids.size();
                        barcodeList.add(new Bean_Items_detail_uniqueCode(keyWord,attachBarcode));
                    } else {
                        List<String> uuids1 = new ArrayList<>();
                        uuids1.add(keyWord);
                        currentItem.uuids = uuids1;
                        currentItem.userSelectQuantity = currentItem.uuids.size();
                        List<Bean_Items_detail_uniqueCode> barcodeList1 = new ArrayList<>();
                        barcodeList1.add(new Bean_Items_detail_uniqueCode(keyWord,attachBarcode));
                        currentItem.barcodeList = barcodeList1;
                    }
                } else {
                    overAllowCountNotToShouHuo();
                }
            }
            // After a refusal currentItem is null, so this call keeps the panel hidden.
            showSearchGoodInfo();
        } else {//非唯一码(那就是需要自己去录入一个唯一码)
            double SYCount = currentItem.outQuantity - currentItem.inQuantity;//可收货量
            if (SYCount > 0) {
                // Codes already held by the item are passed to the entry screen as JSON. The
                // edited list replaces them in onActivityResult case 450.
                startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem), 450);
            } else {
                overAllowCountNotToShouHuo();
            }
        }
    }

    /**
     * 非唯一码的商品
     */
    private void searchGoodInfoResultNotUuid() {


        {
            boolean isHas = false;
            for (Bean_DataLine_SearchGood2 item : list) {
                if (item.equals(currentItem)) {
                    isHas = true;
                    currentItem = item;
                }
            }
            if (!isHas) {
                list.add(currentItem);
            }
        }


        // Each scan of a plain item adds one unit to the cart line.
        if (placeType.equals("TAG_diaobo_ruku_scan")) {
            if (isSelectMore) {//可添加多件
                // With isSelectMore, a transfer line only needs some receivable amount left.
                double SYCount = currentItem.outQuantity - currentItem.inQuantity;//可收货量
                if (SYCount > 0) {
                    currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1.0);
                    showSearchGoodInfo();
                } else {
                    overAllowCountNotToShouHuo();
                }
            } else {//不允许多收
                double SYCount = currentItem.outQuantity - currentItem.inQuantity;//可收货量
                double currentCount = currentItem.userSelectQuantity + 1;
                // Without isSelectMore, the units are converted by userSelectUnitRate before the
                // comparison. With a rate of 12, nothing selected and 10 receivable, 1 × 12 > 10,
                // so the scan is refused.
                double count = currentCount * currentItem.userSelectUnitRate;
                if (count <= SYCount) {
                    currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1.0);
                    showSearchGoodInfo();
                } else {
                    overAllowCountNotToShouHuo();
                }
            }
        } else if (placeType.equals("TAG_caigou_ruku_scan")) {
            // For purchases outQuantity was set to the ordered quantity in
            // setGoodsBeanForNewSearchApi, so this checks ordered minus received.
            double SYCount = currentItem.outQuantity - currentItem.inQuantity;//可收货量
            if (SYCount > 0) {
                currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1.0);
                showSearchGoodInfo();
            } else {
                overAllowCountNotToShouHuo();
            }
        }
    }

    private void uiLight() {
        // The icon follows the flashlight state reported by the scan view, so it stays right after
        // switchLight or a stop.
        if (remoteView.getLightStatus()) {
            iv_light.setImageResource(R.mipmap.shanguangdeng_hight);
        } else {
            iv_light.setImageResource(R.mipmap.shanguangdeng_normal);
        }
    }


    /**
     * Handles every click that the view binder forwards, told apart by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                if (currentItem != null) {

                    // Batch and unique-code items cannot be stepped by one. Instead they open the
                    // batch editor (822) or the code entry screen (450), and the result arrives in
                    // onActivityResult.
                    if (apii.isPici(placeType, currentItem, isCangkuEnablePici)) {//批次
                        // The item is sent to the batch editor as a JSON string.
                        Bean_DataLine_SearchGood2 currentItem_OneSearch =
                                XJsonUtils.json2Obj(XJsonUtils.obj2String(currentItem),
                                        Bean_DataLine_SearchGood2.class);
                        // The batch branch returns once the batch editor opens, so the quantity
                        // below is left to that editor.
                        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,
                                placeType, null, null,
                                XJsonUtils.obj2String(currentItem_OneSearch), orderId);
                        return;
                    } else if (apii.isWeiyima(placeType, currentItem, isCangkuEnableUniqueCode)) {//唯一码
                        startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem), 450);
                        return;
                    }


                    // Values above 1 lose one unit, and values between 0 and 1 drop to 0: 2.5
                    // becomes 1.5 and 0.5 becomes 0. At 0 nothing happens, and the line stays in
                    // list, where showTotalCount skips it.
                    if (currentItem.userSelectQuantity > 1) {
                        currentItem.userSelectQuantity = XNumberUtils.sub(currentItem.userSelectQuantity, 1.0);
                    } else if (currentItem.userSelectQuantity > 0) {
                        currentItem.userSelectQuantity = 0;
                    } else {
                        return;
                    }
                    tv_num.setText(XNumberUtils.formatDoubleX(currentItem.userSelectQuantity));
                    showTotalCount();
                }
                break;
            case R.id.iv_add:
                if (currentItem != null) {
                    if (apii.isPici(placeType, currentItem, isCangkuEnablePici)) {//批次
                        Bean_DataLine_SearchGood2 currentItem_OneSearch =
                                XJsonUtils.json2Obj(XJsonUtils.obj2String(currentItem),
                                        Bean_DataLine_SearchGood2.class);
                        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,
                                placeType, null, null,
                                XJsonUtils.obj2String(currentItem_OneSearch), orderId);
                        return;
                    } else if (apii.isWeiyima(placeType, currentItem, isCangkuEnableUniqueCode)) {//唯一码
                        startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem), 450);
                        return;
                    }

                    if (placeType.equals("TAG_diaobo_ruku_scan")) {//入库调拨
                        // With isSelectMore the plus button adds a unit without checking the
                        // receivable amount.
                        if (isSelectMore) {//可添加多件
                            currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1.0);
                            tv_num.setText(XNumberUtils.formatDoubleX(currentItem.userSelectQuantity));
                            showTotalCount();
                        } else {//不允许多收
                            double SYCount = currentItem.outQuantity - currentItem.inQuantity;//可收货量
                            L.sdk("---不允许多收,SYCount=" + SYCount);
                            double currentCount = currentItem.userSelectQuantity + 1;
                            // With a rate of 1, 3 already selected and 3 receivable, 4 > 3, so the
                            // toast is shown and the quantity stays at 3.
                            if (currentCount * currentItem.userSelectUnitRate <= SYCount) {
                                currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1.0);
                                tv_num.setText(XNumberUtils.formatDoubleX(currentItem.userSelectQuantity));
                                showTotalCount();
                            } else {
                                toast(currentItem.itemName + "的收货数量已大于等于已发数量，不能再进行收货");
                            }
                        }
                    } else if (placeType.equals("TAG_caigou_ruku_scan")) {//入库采购
                        // Purchase lines have no upper limit on this button.
                        currentItem.userSelectQuantity += 1;
                        tv_num.setText(XNumberUtils.formatDoubleX(currentItem.userSelectQuantity));
                        showTotalCount();
                    }
                }
                break;
            case R.id.iv_light:
                remoteView.switchLight();
                uiLight();
                break;
            case R.id.iv_query://搜索
                KeyBoardUtils.disMissKeyboard();
                api.hideSoftKeyboard(activity);
                // keyWord keeps the last searched text. The unique-code path later adds it as a
                // code, and the results page receives it.
                keyWord = etQuery.getText().toString();
                if (TextUtils.isEmpty(keyWord)) {
                    toast("请输入要搜索的内容");
                    return;
                }

                // Scanning stays paused until newSearchApi calls restartScan on its reply.
                stopScan();

                newSearchApi(null);
                break;
            case R.id.rl_toShop:
                if (placeType.equals("TAG_diaobo_ruku_scan")) {//调拨
                    // The record screen gets the cart as JSON. Its edits come back through the
                    // broadcast handled by myBroadcastReceiver.
                    startActivity(RecordDiaoBoCaiGouScanShouHuoActivity.createIntent(activity,
                            placeType, orderId, inWhsName, allotType, XJsonUtils.obj2String(list), isSelectMore));
                } else if (placeType.equals("TAG_caigou_ruku_scan")) {//采购
                    startActivity(RecordDiaoBoCaiGouScanShouHuoActivity.createIntent(activity,
                            placeType, orderId, typeName, whsName, supplierName, XJsonUtils.obj2String(list)));
                }
                break;

            case R.id.tv_num:
                if (currentItem != null) {
                    if (apii.isPici(placeType, currentItem, isCangkuEnablePici)) {//批次
                        Bean_DataLine_SearchGood2 currentItem_OneSearch =
                                XJsonUtils.json2Obj(XJsonUtils.obj2String(currentItem),
                                        Bean_DataLine_SearchGood2.class);
                        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,
                                placeType, null, null,
                                XJsonUtils.obj2String(currentItem_OneSearch), orderId);
                        return;
                    } else if (apii.isWeiyima(placeType, currentItem, isCangkuEnableUniqueCode)) {//唯一码
                        startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem), 450);
                        return;
                    }

                    double currentCount = currentItem.userSelectQuantity;
                    // The count editor is opened under request code 330 with the current quantity.
                    // The new value is applied in onActivityResult.
                    api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 330, android.R.anim.fade_in, android.R.anim.fade_out, placeType, currentCount, -1);
                }
                break;
            case R.id.tv_submit://收货
                // A hidden badge means the total count is zero, so there is nothing to submit.
                if (tvRednum.getVisibility() == View.GONE) {
                    toast("请扫描商品.");
                } else {

                    if (placeType.equals("TAG_diaobo_ruku_scan")) {//入库调拨
                        startActivity(SubmitDiaoBoScanShouHuoActivity.createIntent(activity, placeType, orderId, inWhsName, allotType, XJsonUtils.obj2String(list), isSelectMore));
                    } else if (placeType.equals("TAG_caigou_ruku_scan")) {//入库采购
                        startActivity(SubmitCaiGouScanShouHuoActivity.createIntent(activity, placeType, orderId, typeName, whsName, supplierName, XJsonUtils.obj2String(list)));
                    }
                }
                break;
        }
    }

    private void overAllowCountNotToShouHuo() {
        // Clearing currentItem makes the plus, minus and count buttons do nothing until the next
        // search. A line already merged into list stays there.
        toast(currentItem.itemName + "的收货数量已大于等于已发数量，不能再进行收货");
        currentItem = null;
        showSearchGoodInfo();
    }

    /**
     * A repeat of the same code inside this many milliseconds is ignored by the scan callback.
     */
    private long scan_same_code_delay_time_for_min_interval = 500;//同一条码的最小扫码间隔(毫秒)
    /**
     * The cart. Searches merge items into it, a broadcast replaces its contents, and it is passed
     * as JSON to the record and submit screens.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen changes nothing.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            // The results page is opened with PRODUCT (1005) and returns the picked
            // "ProductSearchBean"; the search is run again for that spec alone.
            case PRODUCT://搜索结果页面返回选中的商品
                // The picked item is searched again by spec id, and the reply goes through the
                // same routing as a scan.
                Utils.hideSoftInputMethod(etQuery, activity);
                ProductSearchBean itemN = (ProductSearchBean) data.getSerializableExtra("ProductSearchBean");
                newSearchApi(itemN.getSpecId());
                break;
            case 822:
                // 批次列表
                String json_piciList = data.getStringExtra("0");
                List<BeanPdaPici> userBatchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);

                double totalPiciCount = 0;
                for (BeanPdaPici pici : userBatchList) {
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                // With isSelectMore any total is accepted. Otherwise it must not exceed
                // outQuantity minus inQuantity.
                if (isSelectMore) {
                    {
                        boolean isHas = false;
                        for (Bean_DataLine_SearchGood2 item : list) {
                            if (item.equals(currentItem)) {
                                isHas = true;
                                currentItem = item;
                            }
                        }
                        if (!isHas) {
                            list.add(currentItem);
                        }
                    }

                    // The batch list and its total replace the line's previous values rather than
                    // adding to them.
                    currentItem.batchList = userBatchList;//批次列表
                    currentItem.userSelectQuantity = totalPiciCount;
                    showTotalCount();
                    showSearchGoodInfo();
                } else {
                    double SYCount = currentItem.outQuantity - currentItem.inQuantity;//可收货量
                    if (totalPiciCount <= SYCount) {
                        {
                            boolean isHas = false;
                            for (Bean_DataLine_SearchGood2 item : list) {
                                if (item.equals(currentItem)) {
                                    isHas = true;
                                    currentItem = item;
                                }
                            }
                            if (!isHas) {
                                list.add(currentItem);
                            }
                        }


                        currentItem.batchList = userBatchList;//批次列表
                        currentItem.userSelectQuantity = totalPiciCount;
                        showTotalCount();
                        showSearchGoodInfo();
                    } else {
                        toast(currentItem.itemName + "的收货数量已大于等于已发数量，不能再进行收货");
                    }
                }
                break;
            case 450://录入唯一码
                // The entry screen returns the full code list, which replaces uuids and
                // barcodeList instead of being appended.
                String jsonList = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list1 = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list1.add(iitem.barcode);
                }
                if (isSelectMore) {
                    {
                        currentItem.uuids = list1;
                        currentItem.barcodeList = unicodeList;//唯一码列表
                        currentItem.userSelectQuantity = currentItem.uuids.size();
                        showSearchGoodInfo();
                    }
                } else {
                    double SYCount = currentItem.outQuantity - currentItem.inQuantity;//可收货量
                    // Without isSelectMore the number of codes must not exceed the receivable
                    // amount. With 5 receivable, a list of 6 codes is refused and the old codes
                    // stay.
                    if (Double.valueOf(list1.size()) <= SYCount) {
                        currentItem.uuids = list1;
                        currentItem.barcodeList = unicodeList;//唯一码列表
                        currentItem.userSelectQuantity = currentItem.uuids.size();
                        showSearchGoodInfo();
                    } else {
                        toast(currentItem.itemName + "的收货数量已大于等于已发数量，不能再进行收货");
                    }

                }
                break;
            case 330://修改数量
                // A missing extra reads as 0.
                double count = data.getDoubleExtra("0", 0);
                if (isSelectMore) {
                    currentItem.userSelectQuantity = count;
                    tv_num.setText(XNumberUtils.formatDoubleX(currentItem.userSelectQuantity));
                    showTotalCount();
                    showSearchGoodInfo();
                } else {
                    double SYCount = currentItem.outQuantity - currentItem.inQuantity;//可收货量
                    // The new count is converted by userSelectUnitRate before the comparison, as
                    // on the plus button.
                    if (count * currentItem.userSelectUnitRate <= SYCount) {
                        currentItem.userSelectQuantity = count;
                        tv_num.setText(XNumberUtils.formatDoubleX(currentItem.userSelectQuantity));
                        showTotalCount();
                        showSearchGoodInfo();
                    } else {
                        toast(currentItem.itemName + "的收货数量已大于等于已发数量，不能再进行收货");
                    }
                }
                break;
        }
    }


    /**
     * Builds a new currentItem from a search result. Callers then merge it with any equal cart
     * entry. Order figures come from expandData and barcode details from the search reply.
     */
    private void setGoodsBeanForNewSearchApi(final Bean_FirstBaseMitemResult_searchItem searchBean, final Bean_Data_searchItemNewApi data) {

        currentItem = new Bean_DataLine_SearchGood2();
        currentItem.itemId = searchBean.itemId;
        currentItem.itemName = searchBean.itemName;
        currentItem.dealPrice = searchBean.dealPrice;
        currentItem.costPrice = searchBean.costPrice;
        currentItem.specId = searchBean.specId;
        currentItem.specName = searchBean.specName;
        currentItem.specPrice = searchBean.specPrice;
        currentItem.skuBarcode = searchBean.skuBarcode;
        currentItem.unit = searchBean.unit;

        currentItem.isUniqueCode = searchBean.isUniqueCode;
        currentItem.isBatch = searchBean.isBatch;
        currentItem.uniqueCodeType = searchBean.uniqueCodeType;
        currentItem.bomId = searchBean.bomId;
        currentItem.itemKey = searchBean.itemKey;
        currentItem.minPrice = searchBean.minPrice;
        currentItem.maxPrice = searchBean.maxPrice;
        currentItem.unitList = searchBean.unitList;
        currentItem.userSelectUnitName = searchBean.itemUnit;

        {
            // userSelectUnitRate is taken from the unitList entry whose name matches itemUnit. If
            // none matches, it is left unset.
            if (currentItem.unitList != null) {
                for (Bean_UnitList_searchGood u : currentItem.unitList) {
                    if (u.unitName.equals(currentItem.userSelectUnitName)) {
                        currentItem.userSelectUnitRate = u.unitRate;
                        break;
                    }
                }
            }
        }


        Bean_BarcodeSearchRuleResult_expandData expandData = searchBean.expandData;

        if (expandData != null) {
            currentItem.orderItemId = expandData.orderItemId;
            currentItem.quantity = expandData.quantity;
            currentItem.inQuantity = expandData.inQuantity;
            currentItem.outQuantity = expandData.outQuantity;
            currentItem.unitRate = expandData.unitRate;
            currentItem.itemUnit = expandData.itemUnit;
            currentItem.itemQuantity = expandData.itemQuantity;
            currentItem.unitOutQuantity = expandData.unitOutQuantity;
            currentItem.unitInQuantity = expandData.unitInQuantity;
            // For purchases the ordered quantity becomes outQuantity, so the receivable amount is
            // ordered minus received: 20 ordered and 5 received leave 15.
            if (placeType.equals("TAG_caigou_ruku_scan")) {
                currentItem.outQuantity = expandData.quantity;
                currentItem.unitOutQuantity = expandData.itemQuantity;
            }
        }

        if (data != null) {//从搜索结果页选择时没有这些数据
            Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
            Bean_BarcodeSearchRuleResult_searchItem barcodeSearchRuleResult = data.barcodeSearchRuleResult;

            if (barcodeSearchRuleResult != null) {
                currentItem.ruleType = barcodeSearchRuleResult.ruleType;
                // A barcode rule of type "2" overrides quantity with the rule's own quantity.
                if (("2").equals(currentItem.ruleType)) {
                    currentItem.quantity = barcodeSearchRuleResult.quantity;
                }
            }

            if (mitemBarcodeResult != null) {
                currentItem.barcode = mitemBarcodeResult.barcode;
                // attachBarcode is kept on the activity, not the item, for the unique codes added
                // from this scan.
                attachBarcode = mitemBarcodeResult.attachBarcode;
            }
        }

    }

    /**
     * 处理搜索到的商品
     */
    private void handleResultForSearch(final Bean_FirstBaseMitemResult_searchItem searchBean, final Bean_Data_searchItemNewApi data) {
        Bean_BarcodeSearchRuleResult_expandData expandData = searchBean.expandData;
        // No expandData or a zero quantity means the item is not part of this order, and nothing
        // is added.
        if (expandData == null || expandData.quantity == 0) {
            showErrDialog("此商品在当前订单中不存在，请重新搜索");
            return;
        }


        int isUniqueBarcode = 0;//条码是否唯一码
        if (data != null) {
            Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
            Bean_BarcodeSearchRuleResult_searchItem barcodeSearchRuleResult = data.barcodeSearchRuleResult;
            if (barcodeSearchRuleResult != null) {
                String ruleType = barcodeSearchRuleResult.ruleType;
            }
            if (mitemBarcodeResult != null) {
                // Only a value of 1 makes searchOneUniqueCodeItem treat the scanned code as a
                // unique code.
                isUniqueBarcode = mitemBarcodeResult.isUniqueBarcode;
            }
        }


        setGoodsBeanForNewSearchApi(searchBean, data);

        // A batch item is not merged into list here. That happens when the batch editor returns
        // under request code 822.
        if (apii.isPici(placeType, currentItem, isCangkuEnablePici)) {//批次
            Bean_DataLine_SearchGood2 currentItem_OneSearch = XJsonUtils.json2Obj(XJsonUtils.obj2String(currentItem), Bean_DataLine_SearchGood2.class);
            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,
                    placeType, null, null,
                    XJsonUtils.obj2String(currentItem_OneSearch), orderId);

        } else if (apii.isWeiyima(placeType, currentItem, isCangkuEnableUniqueCode)) {//唯一码
            searchOneUniqueCodeItem(isUniqueBarcode);

        } else {//非唯一码
            searchGoodInfoResultNotUuid();
        }
    }

    /**
     * Fills the item panel from currentItem, or hides it when currentItem is null, and refreshes
     * the totals in both cases.
     */
    private void showSearchGoodInfo() {
        if (currentItem != null) {
            ll_num.setVisibility(View.VISIBLE);
            ll_itemDetail.setVisibility(View.VISIBLE);
            String unit = currentItem.unit;
            // Purchase screens mask the price unless the preference allows showing it. Transfer
            // screens hide the price view entirely below.
            if (!(isShowGoodItemPrice) && "TAG_caigou_ruku_scan".equals(placeType)) {
                tv_itemPrice.setText("¥***" + (TextUtils.isEmpty(unit) ? "" : (" /" + unit)));
            } else {
                tv_itemPrice.setText("¥" + currentItem.dealPrice + (TextUtils.isEmpty(unit) ? "" : (" /" + unit)));
            }
            /*调拨隐藏价格*/
            if ("TAG_diaobo_ruku_scan".equals(placeType)) {
                tv_itemPrice.setVisibility(View.GONE);
            } else {
                tv_itemPrice.setVisibility(View.VISIBLE);
            }

            String skucode = currentItem.skuBarcode;
            // The SKU barcode is appended in brackets when present: name "Tea" with SKU "A1" shows
            // "Tea [A1]".
            String goodName = currentItem.itemName + (!TextUtils.isEmpty(skucode) ? String.format(" [%s]", skucode) : "");
            tv_itemName.setText(goodName);

            // The spec row is shown only when the item has a spec name.
            if (StringUtil.isNotEmpty(currentItem.specName)) {
                tv_specName.setText(currentItem.specName);
                ll_spec.setVisibility(View.VISIBLE);
            } else {
                ll_spec.setVisibility(View.GONE);
            }


            tv_num.setText(XNumberUtils.formatDoubleX(currentItem.userSelectQuantity));

            tv_itemUnit.setVisibility(View.VISIBLE);
            tv_itemUnit.setText(currentItem.userSelectUnitName);
            L.sdk("-----currentItem.userSelectUnitName=" + currentItem.userSelectUnitName);
        } else {
            ll_num.setVisibility(View.GONE);
            ll_itemDetail.setVisibility(View.INVISIBLE);
        }
        showTotalCount();
    }


    /////////////////////////


    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle step of the activity is forwarded to the scan view, which needs them to
        // run the camera.
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
        // Resets the flashlight icon after the light was switched off in onStop.
        uiLight();
    }


    @Override
    protected void onDestroy() {
        // Pending resume messages are removed before the scan view is destroyed, so a delayed
        // resumeContinuouslyScan does not run on a destroyed view.
        unregisterReceiver();
        mHandle.removeMessages(0);
        remoteView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 1 comes from initView. The grant result is not acted on.
            case 1: {
                // 相机权限申请结果，暂不做额外处理
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
            }
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    //-----------------------------
    //1.注册广播

    /**
     * 注册扫码列表更新广播
     */
    public void registerBroadcastReceiver() {
        // The action string joins the app name, the version name and the update constant.
        // onReceive compares against the same string, so both must be built the same way.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Update_Scan_shouhuo);
    }

    //2.销毁广播
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    //3.接收广播
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Update_Scan_shouhuo)) {
                String json = intent.getStringExtra("0");
                List<Bean_DataLine_SearchGood2> strlistJsonData = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
                // The received list replaces the cart completely. A JSON parse that returns null
                // leaves the cart empty.
                list.clear();
                if (strlistJsonData != null) {
                    list.addAll(strlistJsonData);
                }
                L.sdk("-----scan list=" + XJsonUtils.obj2String(list));
                showTotalCount();
            }
        }
    };


    /**
     * 数字 输入键盘
     */
    private boolean isMyKeyboard = true;
    /**
     * Callbacks of the custom digit keyboard. Each edits etQuery directly.
     */
    private KeyBoardUtils.keyBoardOpt keyBoardOpt = new KeyBoardUtils.keyBoardOpt() {
        @Override
        public void addNum(String num) {
            // Appends the digit and moves the cursor to the end.
            String text = etQuery.getText().toString() + num;
            etQuery.setText(text);
            etQuery.setSelection(text.length());
        }

        @Override
        public void chageKeyboard() {
            // Switches to the system input method and closes the custom keyboard.
            Utils.showSoftInputMethod(etQuery, activity);
            KeyBoardUtils.disMissKeyboard();
        }

        @Override
        public void disListener() {
        }

        @Override
        public void deleteNum() {
            String text = etQuery.getText().toString();
            // Removes the last character and keeps the cursor at the new end. An empty field is
            // left alone.
            if (text.length() != 0) {
                etQuery.setText(text.substring(0, text.length() - 1));
                etQuery.setSelection(text.length() - 1);
            }
        }

        @Override
        public void submit() {
            // The keyboard's submit key runs the same search as iv_query.
            iv_query.performClick();
        }

        @Override
        public void clear() {
            // Clears the search field only and does not touch currentItem or the cart.
            etQuery.setText("");
        }
    };

}
