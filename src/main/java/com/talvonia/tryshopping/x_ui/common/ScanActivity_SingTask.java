/*
 * Scans barcodes with the HMS RemoteView camera, or takes them typed into etQuery, and turns each
 * one into the current item for the flow chosen by the placeType extra. Scans, keypad submits,
 * editor actions and hardware scanner broadcasts all end in a click on iv_query. That click either
 * opens a search list, submits a case code, or pauses scanning and runs a product or unique-code
 * search. Results are built into currentItem_OneSearch. The add, delete and count controls edit
 * that item and pass it to apii.saveUserSelectItemGHGL_forScanIsAdd, then showSearchGoodInfo2
 * redraws the item panel and recomputes the totals kept in static App fields. Scanning resumes 500
 * ms after each search ends, through mHandle.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.stock.CheckLocation;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stock.StockGoodDetailUUIDRequest;
import com.talvonia.tryshopping.entity.response.store.StockGoodDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.stock.DisplayCheckActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.KeyBoardUtils;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.caigou.NewCaiGou_SH_TH_OrderActivity;
import com.talvonia.tryshopping.x_ui.diaobo.NewDiaoboOrderActivity;
import com.talvonia.tryshopping.x_ui.jiageqingdan.JiageqingdanDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.ShouhuoForDingHuoOrderActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.SubmitDingHuoOrderActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.UserSelectRecordList_DingHuoActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_DingHuoTuiHuoActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_SearchList_Activity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.UserSelectRecordList_TuiHuoBaojiaActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.SubmitTuiHuoOrderActivity;
import com.talvonia.tryshopping.x_ui.need.NewPanDianOrderActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.x_ui.picker.SubmitPickOrderActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.NewRukuChukuYaohuoActivity;
import com.talvonia.tryshopping.x_ui.tuikuan.ExchangeConfrimVer2Activity;
import com.talvonia.tryshopping.x_ui.unpack_assemble.AddGoodUnpackAssemble;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.cangku.Bean_Data_cangku;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_Data_shoppingcartTotalCount_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_getShoppingcartTotalCountForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_addOrUpdate_jiageqingdan_item;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_BarcodeSearchRuleResult_expandData;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_BarcodeSearchRuleResult_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_BaseMitemResults_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Data_searchItemNewApi;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_FirstBaseMitemResult_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_MitemBarcodeResult_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_searchItem_newApi;
import com.talvonia.tryshopping.xsdkoperation.bean.order_pandian.Response_pandian_bom_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_AddressInfo_GYS;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.sensor.XSensorUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 扫码页面
 */
public class ScanActivity_SingTask extends BaseActivity {

    private final int MEMBER = 1004;
    private final int ORDER = 1006;
    private final int CARD = 1009;//储值卡
    private final int UIQCODE = 1010;//唯一码

    /**
     * Flow selector read from the intent in initView. A null value leaves the title and submit
     * text as laid out, and makes showTotalCount do nothing.
     */
    private String placeType = null;
    /**
     * Replaced in initView by the object stored under the "member" preference, or else by the
     * intent extra. It is handed to the exchange screen on submit, and onDestroy clears that
     * preference.
     */
    private MemberItemBean member = new MemberItemBean();//会员
    private String memberId;
    private String sourceId;
    private String sourceType;
    /**
     * While true, touching etQuery swaps the system soft input for the custom keypad; see the
     * touch listener in initView.
     */
    private boolean isMyKeyboard = true;

    /**
     * Callbacks from the custom keypad; each one edits etQuery directly, so keypad input and
     * scanned input share one text box.
     */
    private KeyBoardUtils.keyBoardOpt keyBoardOpt = new KeyBoardUtils.keyBoardOpt() {
        @Override
        public void addNum(String str) {
            // Digits are always appended at the end, whatever the cursor position, and the cursor
            // is then moved to the end so later appends line up.
            String text = etQuery.getText().toString() + str;
            etQuery.setText(text);
            etQuery.setSelection(text.length());
        }

        @Override
        public void chageKeyboard() {
            // Switches from the custom keypad to the system soft input, showing the system one
            // before the custom pop is dismissed.
            Utils.showSoftInputMethod(etQuery, activity);
            KeyBoardUtils.disMissKeyboard();
        }

        @Override
        public void deleteNum() {
            // Removes only the last character, for example "1234" becomes "123" with the cursor at
            // 3; an empty box is left untouched, so no negative substring index occurs.
            String str = etQuery.getText().toString();
            if (str.length() != 0) {
                etQuery.setText(str.substring(0, str.length() - 1));
                etQuery.setSelection(str.length() - 1);
            }
        }

        @Override
        public void submit() {
            // Behaves like a tap on the search button, so keypad submit follows the same query
            // path as a scan.
            KeyBoardUtils.disMissKeyboard();
            iv_query.performClick();
        }

        @Override
        public void disListener() {
        }

        @Override
        public void clear() {
            etQuery.setText("");
        }
    };
    private double cItemQty;
    private String keyWord;
    private String code;
    /**
     * Stays true except for the two pick placeTypes; when false, isItemCanAdd_scan and
     * getLimitCount_local cap quantities at the remaining order quantity.
     */
    boolean isAllowOverstep = true;
    /**
     * Minimum gap in milliseconds before the same code from the camera is accepted again.
     */
    private long scan_same_code_delay_time_for_min_interval = 500L;
    /**
     * Time of the last accepted camera scan; a repeat of the same code is measured against it.
     */
    public long lastScanTime;//上次扫描的时间
    /**
     * Content of the last accepted camera scan, compared with each new result to detect repeats.
     */
    private String lastScanCode;//上次扫描的内容
    //------------------------------
    String notAllowModifyReceiptQty, receivingDefaultQty, orderId, dinghuoOrderDetailJson;
    /**
     * Parsed from the JSON kept under the SP_DinghuoSelectAddressInfo preference; stays null when
     * that preference is empty.
     */
    public Bean_AddressInfo_GYS dinghuoSelectAddressInfo;
    /**
     * Item found by the latest search; every new search builds a fresh object here, and each edit
     * replaces it with the object returned by the save call. Null until the first search.
     */
    Bean_DataLine_SearchGood2 currentItem_OneSearch;
    //--控件--
    ImageView iv_add, iv_del, iv_open, iv_query;
    TextView tvPrice;
    TextView tvRednum;
    TextView tvTitle;
    TextView tvSubmit;

    //-----------------
    //--弹框--
    String attachBarcode;
    /**
     * Unit picker shown from tv_select_unit; its rows come from listUnit, which
     * showSearchGoodInfo2 refills.
     */
    PopupWindow popUnit;
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();
    X1Adapter_ListView adapterUnit;
    EditText etQuery;
    /**
     * Holds the one error dialog on screen; showErrDialog dismisses the old one before creating
     * the next.
     */
    AlertDialog searchResultErrDialog;
    Bean_Data_cangku warehouse;
    /**
     * Warehouse id, taken from the passed warehouse in the receipt flow and from shared
     * preferences otherwise.
     */
    String whsId;
    /**
     * With isCangkuEnableUniqueCode below, passed to apii.isPici and apii.isWeiyima to decide
     * whether an item goes to the batch or unique-code screens.
     */
    boolean isCangkuEnablePici;//仓库是否启用批次
    boolean isCangkuEnableUniqueCode;//仓库是否启用序列号
    //-------------------------
    TextView tag_count;
    ViewGroup layout_camera;
    ImageView iv_light;
    RelativeLayout ll_num;
    LinearLayout ll_spec;
    LinearLayout ll_itemDetail;
    LinearLayout ll_tagGoodItem;
    //--------------------------------------
    boolean isRuKuScanUUID;
    TextView tv_itemPrice;
    TextView tv_titleRight;
    TextView tv_bomTag;
    TextView tv_specName;
    TextView tv_itemName;
    TextView tv_itemUnit;
    TextView tv_select_unit;
    TextView tv_num;
    /**
     * Yes/No dialog for counting flows when a non-BOM item's count drops to 0; its buttons perform
     * the save that the caller skipped.
     */
    AlertDialog pandianDialog_notHB;
    LinearLayout ll_titleRight;
    /**
     * Two-row popup under the storage title that switches between product-code and unique-code
     * lookup.
     */
    private PopupWindow pop_inStoreHouse;

    /**
     * Opens the scanner for a flow given only by placeType; warehouse settings then come from
     * shared preferences.
     */
    public static Intent createIntent(Context context, String placeType) {
        return new Intent(context, ScanActivity_SingTask.class)
                .putExtra("placeType", placeType);
    }

    //--传递参数2--
    public static Intent createIntent(Context context, String placeType, String orderId, String json, String notAllowModifyReceiptQty, String receivingDefaultQty, Bean_Data_cangku warehouse) {
        // Receipt flow: initView reads warehouse.id when placeType is the receipt tag, so
        // warehouse must be non-null for that tag.
        return new Intent(context, ScanActivity_SingTask.class)
                .putExtra("placeType", placeType)
                .putExtra("orderId", orderId)
                .putExtra("dinghuoOrderDetailJson", json)
                .putExtra("notAllowModifyReceiptQty", notAllowModifyReceiptQty)
                .putExtra("receivingDefaultQty", receivingDefaultQty)
                .putExtra("warehouse", warehouse);
    }

    /**
     * sourceId becomes the source argument of newSearchApi and of the search list screen.
     */
    public static Intent createIntent(Context context, String placeType, String sourceId, String sourceType) {
        return new Intent(context, ScanActivity_SingTask.class)
                .putExtra("placeType", placeType)
                .putExtra("sourceId", sourceId)
                .putExtra("sourceType", sourceType);
    }

    /**
     * Sets no placeType, so initView leaves placeType null and the title, submit text and totals
     * are not set from it.
     */
    public static Intent createIntent(Context context, MemberItemBean member, String memberId, String membername) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("member", member);
        bundle.putSerializable("memberId", memberId);
        return new Intent(context, ScanActivity_SingTask.class)
                .putExtras(bundle);
    }

    /**
     * The code extra makes onCreate show the StockUtil totals; an empty code string shows an
     * invalid-barcode dialog.
     */
    public static Intent createIntent(Context context, String code, String placeType) {
        return new Intent(context, ScanActivity_SingTask.class)
                .putExtra("code", code)
                .putExtra("placeType", placeType);
    }

    @Override
    protected int getContentView() {
        return R.layout.a_activity_scan_huawei;
    }

    /**
     * Stops further camera frames from firing queries while a search request is running.
     */
    private void stopScan() {
        remoteView.pauseContinuouslyScan();
    }

    /**
     * Posts message 0 after 500 ms; the handler built in initHuaweiScan resumes continuous
     * scanning when it arrives.
     */
    private void restartScan() {
        mHandle.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initHuaweiScan runs after this call and adds the scanner to layout_camera, so
        // layout_camera must already be set when it runs.
        super.onCreate(savedInstanceState);
        //初始化华为控件
        initHuaweiScan(savedInstanceState);
        // A code extra, even an empty one, makes the header show price and count from StockUtil
        // for this placeType; the badge is hidden when that count is 0.
        if (code != null) {
            tvPrice.setText(Utils.MoneyFormat(StockUtil.getDisplayPrice(placeType)));
            tvRednum.setVisibility(StockUtil.getDisplayTotal(placeType) == 0 ? View.GONE : View.VISIBLE);
            tvRednum.setText(XNumberUtils.formatDoubleX(StockUtil.getDisplayTotal(placeType)));
            if ("".equals(code)) {
                showErrDialog("无效条形码");
            }
        }
        iv_add.setTag("XFreeClick");
        iv_del.setTag("XFreeClick");
    }

    //---1扫码--
    RemoteView remoteView;
    XWeakHandler mHandle;

    /**
     * 初始化HMS扫码控件
     */
    private void initHuaweiScan(Bundle savedInstanceState) {
        // Only message 0 resumes scanning; every message is reported as handled. onDestroy removes
        // pending 0 messages before the view is destroyed.
        mHandle = new XWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    remoteView.resumeContinuouslyScan();
                }
                return true;
            }
        });
        //calculating the size of Bounding box.
        int mScreenWidth = api.getDisplaySizeX()[0];
        int mScreenHeight = api.getDisplaySizeX()[1];
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = mScreenWidth;
        // The scan box spans the full width and the middle half of the height; for a 1920 px
        // screen, top = 960 − 480 = 480 and bottom = 960 + 480 = 1440.
        rect.top = mScreenHeight / 2 - mScreenHeight / 4;
        rect.bottom = mScreenHeight / 2 + mScreenHeight / 4;
        // ALL_SCAN_TYPE lets the view decode every format the scan kit supports, not just one.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE).build();
        // Load lifecycle methods for remoteView.
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT makes the camera preview fill layout_camera.
        layout_camera.addView(remoteView, params);
        // Subscribe to the scanning result callback event.
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //Check the result.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    // Only the first decoded result is used, and only when its raw value is
                    // non-empty.
                    String scanResult = result[0].getOriginalValue();
                    // A repeat of the last code is accepted only once more than 500 ms have passed
                    // since the last accepted scan. For example, with an accept at 1000 ms, a
                    // repeat at 1300 ms is dropped (300 ms) and one at 1600 ms is accepted (600
                    // ms).
                    if (scanResult.equals(lastScanCode)) {
                        long currentTime = XDateUtils.getCurrentTime_ms();
                        // lastScanTime moves only when a scan is accepted, so a code held in view
                        // fires about once per interval, not once per frame.
                        if ((currentTime - lastScanTime) > scan_same_code_delay_time_for_min_interval) {
                            lastScanTime = currentTime;
                            lastScanCode = scanResult;
                            XSensorUtils.xVibrator(activity, 200L);
                            keyWord = result[0].getOriginalValue();
                            etQuery.setText(keyWord);
                            iv_query.performClick();
                        }
                    } else {
                        // A different code is always accepted at once and starts a new interval.
                        // Writing it into etQuery and clicking iv_query runs the same path as a
                        // typed search.
                        lastScanTime = XDateUtils.getCurrentTime_ms();
                        lastScanCode = scanResult;
                        XSensorUtils.xVibrator(activity, 200L);
                        keyWord = result[0].getOriginalValue();
                        etQuery.setText(keyWord);
                        iv_query.performClick();
                    }
                }
            }
        });
    }

    //提供错误信息提示
    private void showErrDialog(String msg) {
        // Dismissing first keeps only the newest message on screen and drops the old reference
        // before reassigning.
        if (searchResultErrDialog != null) {
            searchResultErrDialog.dismiss();
            searchResultErrDialog = null;
        }
        // The dialog has one confirm button, which only dismisses it.
        searchResultErrDialog = api.createAlertDialog(activity, msg, "确定", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                searchResultErrDialog.dismiss();
            }
        });
        searchResultErrDialog.show();
    }

    /**
     * 初始化UI界面
     */
    @Override
    protected void initView() {
        super.initView();
        api.setTopStatusBarBackgroundColor(this, "#000000");
        // Intent extras are read here; onCreate later checks code, and every later branch relies
        // on placeType.
        code = getIntent().getStringExtra("code");
        placeType = getIntent().getStringExtra("placeType");
        sourceId = getIntent().getStringExtra("sourceId");
        sourceType = getIntent().getStringExtra("sourceType");
        L.sdk("-------------ScanActivity placeType=" + placeType);
        //--接收参数2--
        if (("TAG_Detail_Order_dinghuo_ScanShouhuo".equals(placeType))) {
            // In the receipt flow sourceId is overwritten with orderId, so searches are scoped to
            // that order, and the warehouse flags come from the passed warehouse (value 1 means
            // enabled).
            orderId = getIntent().getStringExtra("orderId");
            sourceId = orderId;
            dinghuoOrderDetailJson = getIntent().getStringExtra("dinghuoOrderDetailJson");
            notAllowModifyReceiptQty = getIntent().getStringExtra("notAllowModifyReceiptQty");
            receivingDefaultQty = getIntent().getStringExtra("receivingDefaultQty");
            warehouse = (Bean_Data_cangku) getIntent().getSerializableExtra("warehouse");
            whsId = warehouse.id;
            isCangkuEnableUniqueCode = warehouse.isUniqueCode == 1;
            isCangkuEnablePici = warehouse.isBatch == 1;
        } else {
            if ("caseCode".equals(placeType)) {
                orderId = getIntent().getStringExtra("orderId");
            }
            whsId = XSharePreferencesUtils.getString("SP_whsId");
            isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
            isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        }
        // The saved address JSON is parsed only when present.
        String jsonAddress = XSharePreferencesUtils.getString("SP_DinghuoSelectAddressInfo");
        if (!TextUtils.isEmpty(jsonAddress)) {
            dinghuoSelectAddressInfo = XJsonUtils.json2Obj(jsonAddress, Bean_AddressInfo_GYS.class);
        }
        // The submit text is set for any non-null placeType, while titles are set only for the
        // listed tags; other tags keep the layout's title.
        if (placeType != null) {
            tvSubmit.setText("提交");
            // Cases that hide iv_open (caseCode, receipt, pick) remove the shortcut to the goods
            // list for those flows.
            switch (placeType) {
                case "storage"://商品入库
                    tvTitle.setText("入库");
                    // Only the storage flow shows the title picker that switches between
                    // product-code and unique-code lookup.
                    ll_titleRight.setVisibility(View.VISIBLE);
                    break;
                case "outStorage"://商品出库
                    tvTitle.setText("出库");
                    break;
                //-=-=-=-=-=-=-=
                case "need"://商品要货
                    tvTitle.setText("要货");
                    break;
                case "allotOrder"://商品调拨
                case "TAG_Detail_Order_diaobo_Caogao":
                    tvTitle.setText("调拨");
                    break;
                case "caseCode"://箱号
                    tvTitle.setText("调拨扫描箱码");
                    iv_open.setVisibility(View.GONE);
                    break;
                case "TAG_Add_New_TuiHuo_XiaoShou":
                    tvTitle.setText("销售退货");
                    break;
                case "TAG_Add_New_CaiGouShouHuoOrder":
                case "TAG_CaiGouShouHuoOrder_CaoGao":
                    tvTitle.setText("采购收货");
                    break;
                case "TAG_Add_New_CaiGouTuiHuoOrder":
                case "TAG_CaiGouTuiHuoOrder_CaoGao":
                    tvTitle.setText("采购退货");
                    break;
                case "TAG_Add_New_CaiGouOrder":
                case "TAG_CaiGouOrder_CaoGao":
                    tvTitle.setText("采购订单");
                    break;
                case "TAG_Add_New_DingHuo_Order"://添加订货的单据
                    tvTitle.setText("订货订单");
                    break;
                case "TAG_Detail_Order_dinghuo_ScanShouhuo":
                    tvTitle.setText("订货收货");
                    iv_open.setVisibility(View.GONE);
                    break;
                case "TAG_Add_New_TuiHuo_Order":
                    tvTitle.setText("订货退货");
                    break;
                case "TAG_Add_New_PanDian"://盘点
                    tvTitle.setText("盘点");
                    break;
                case "check"://盘点
                    tvTitle.setText("盘点");
                    break;
                case "TAG_Add_New_Need":
                case "TAG_YaohuoOrder_CaoGao":
                    tvTitle.setText("要货");
                    break;
                case "TAG_Detail_Order_JiageQingdan"://价格清单明细页
                    tvTitle.setText("价格清单");
                    break;
                case "TAG_Add_New_BaoJia_Order"://报价订货
                    tvTitle.setText("订货报价");
                    break;
                case "TAG_pick_in"://拣配入库
                case "TAG_pick_out"://拣配出库
                    tvTitle.setText("拣配");
                    // Pick flows must not exceed the order's remaining quantity, which
                    // isItemCanAdd_scan and getLimitCount_local enforce.
                    isAllowOverstep = false;
                    iv_open.setVisibility(View.GONE);
                    break;
                case "TAG_Good_Unpack_Assemble"://商品拆装
                    tvTitle.setText("商品拆装");
                    break;
            }
        }
        // A member stored in preferences wins over the intent extra; onDestroy clears that
        // preference so it does not carry over to the next opening.
        if (PreferenceUtil.getObject("member") != null) {
            member = (MemberItemBean) PreferenceUtil.getObject("member");
        } else {
            member = (MemberItemBean) getIntent().getSerializableExtra("member");
        }

        // createIntent stores memberId with putSerializable; being a String, it is read back here
        // with getStringExtra.
        memberId = getIntent().getStringExtra("memberId");
        // initUnitPop must run before any showSearchGoodInfo2 call, because that method notifies
        // adapterUnit.
        initPop2();
        initUnitPop();
        //-弹窗-
        initDialog();
        //--

        //------------------------------
        KeyBoardUtils.initKeyboardPop(activity, keyBoardOpt);
        //--EdText
        etQuery.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes every touch on etQuery, so the system keyboard does not open
            // from a tap. The custom keypad appears anchored to tvSubmit only when the system one
            // is not already showing.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isMyKeyboard && !Utils.isSoftShowing(activity)) {
                    Utils.hideSoftInputMethod(etQuery, activity);
                    KeyBoardUtils.showKeyboard(tvSubmit);
                }
                return true;
            }
        });
//-----------------------------------------------
        etQuery.setOnEditorActionListener((v, actionId, event) -> {
            // Any editor action, including the soft keyboard's enter key, starts a search.
            iv_query.performClick();
            return true;
        });
        //权限 ------------
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is matched in onRequestPermissionsResult; scanning setup does not
            // wait for the answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    //--popwindow 显示单位--
    private void initUnitPop() {
        // A fixed-height list inside a popup, with no dividers, lists the item's units.
        XFixHeightListView unitListView = new XFixHeightListView(activity);
        unitListView.setDividerHeight(0);
        unitListView.setBackgroundResource(R.drawable.bg_ccc_2);
        unitListView.setAdapter(adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit_22, listUnit, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                // Picking a unit copies its name and rate onto the current item, saves with mode 0
                // and redraws. The quantity is kept, so the same count is then read in the new
                // unit.
                popUnit.dismiss();
                Bean_UnitList_searchGood itemUnit = listUnit.get(i);
                currentItem_OneSearch.userSelectUnitName = itemUnit.unitName;
                currentItem_OneSearch.userSelectUnitRate = itemUnit.unitRate;
                currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, currentItem_OneSearch, 0);
                showSearchGoodInfo2(currentItem_OneSearch);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_name, itemUnit.unitName);
            }
        }));
        // 80 dp wide with a transparent background; its height wraps the unit rows.
        popUnit = api.createPopupWindow(unitListView, api.dp2px(80), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    //--弹窗--
    private void initPop2() {
        // The arrays are index-aligned: position 0 is the product code and position 1 is the
        // unique code; the click listener below relies on that order.
        int[] image = {R.mipmap.shangpinma, R.mipmap.weiyima};
        String[] txt = {"商品码", "唯一码"};
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_scan_add, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return image.length;
            }

            @Override
            public Object getItem(int position) {
                return image[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.pop_scan_add_item, null);
                }

                ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_img);
                imageView.setImageResource(image[position]);
                TextView textView = (TextView) convertView.findViewById(R.id.tv_txt);
                textView.setText(txt[position]);
                ImageView iv_line = (ImageView) convertView.findViewById(R.id.iv_line);
                // The last row hides its separator line.
                if (position == txt.length - 1) {
                    iv_line.setVisibility(View.GONE);
                } else {
                    iv_line.setVisibility(View.VISIBLE);
                }
                return convertView;
            }
        });
        // Only the lookup mode and the label change here; the mode takes effect at the next query.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            switch (position) {
                case 0:
                    isRuKuScanUUID = false;
                    tv_titleRight.setText("商品码");
                    break;
                case 1:
                    isRuKuScanUUID = true;
                    tv_titleRight.setText("唯一码");
                    break;
            }
            pop_inStoreHouse.dismiss();
        });
        // Height is the row count times 55 dp plus 25 dp of padding, for example 2 × 55 + 10 + 15
        // = 135 dp.
        pop_inStoreHouse = new PopupWindow(view, DisplayUtil.dip2px(185), image.length * DisplayUtil.dip2px(55) + api.dp2px(10) + api.dp2px(15), false);
        // A background drawable is set so that outside touches can dismiss the popup.
        pop_inStoreHouse.setBackgroundDrawable(new BitmapDrawable());
        pop_inStoreHouse.setOutsideTouchable(true);
        pop_inStoreHouse.setFocusable(true);
    }

    //--dialog--
    private void initDialog() {
        pandianDialog_notHB = api.createAlertDialog(activity, "是否录入盘存数为0的商品?", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons save the zero-count item through the same call; they differ only in
                // userTagIsContainZero. showTotalCount shows the badge when any item carries that
                // tag, even if the total count is 0.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        pandianDialog_notHB.dismiss();
                        currentItem_OneSearch.userTagIsContainZero = true;
                        currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, currentItem_OneSearch, 0);
                        showSearchGoodInfo2(currentItem_OneSearch);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        pandianDialog_notHB.dismiss();
                        currentItem_OneSearch.userTagIsContainZero = false;
                        currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, currentItem_OneSearch, 0);
                        showSearchGoodInfo2(currentItem_OneSearch);
                        break;
                    default:
                        pandianDialog_notHB.dismiss();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwarded so RemoteView follows the activity lifecycle.
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The torch icon is refreshed here because the light may have been switched off in onStop.
        remoteView.onResume();
        uiLight();
        // The order flow takes its totals from the server cart; all other flows sum the local
        // selection in showTotalCount.
        if ("TAG_Add_New_DingHuo_Order".equals(placeType)) {
            getDinghuoShopcart();
        } else {
            showTotalCount();
        }
        String brand = api.getDeviceBRAND();
        String model = api.getDeviceMODEL();
        String MANUFACTURER = api.getDeviceMANUFACTURER();
        L.sdk("-----------------onResume,brand=" + brand);
        L.sdk("-----------------model=" + model);
        L.sdk("-----------------MANUFACTURER=" + MANUFACTURER);
        // The hardware scanner receiver is registered only when the manufacturer string equals the
        // value checked here; onPause unregisters it under the same test, keeping the calls
        // paired.
        if ("idata".equals(MANUFACTURER)) {
            App.xScaner_iData_api.registerReceiver(myBroadcastReceiver_scaner);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The item panel is hidden and the count display reset, so returning to the screen does
        // not show a stale item until the next search.
        remoteView.onPause();
        ll_num.setVisibility(View.GONE);
        ll_itemDetail.setVisibility(View.INVISIBLE);
        tv_num.setText("0");
        api.hideSoftKeyboard(activity);
        String brand = api.getDeviceBRAND();
        String model = api.getDeviceMODEL();
        String MANUFACTURER = api.getDeviceMANUFACTURER();
        L.sdk("-----------------brand=" + brand);
        L.sdk("-----------------model=" + model);
        L.sdk("-----------------MANUFACTURER=" + MANUFACTURER);
        if ("idata".equals(MANUFACTURER)) {
            App.xScaner_iData_api.unregisterReceiver(myBroadcastReceiver_scaner);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
        // The torch is switched off whenever the activity stops, so it is not left on in the
        // background.
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
        }
    }

    //iData 扫描头的扫码结果广播
    BroadcastReceiver myBroadcastReceiver_scaner = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("----action=" + action);
            // Only the scan-result action is handled. Its "value" extra goes through the same
            // etQuery and iv_query path as a camera scan; an empty value is not searched but is
            // still stored in keyWord.
            if ("android.intent.action.SCANRESULT".equals(action)) {
                String scanResult = intent.getStringExtra("value");
                keyWord = scanResult;
                L.sdk("----scanResult=" + scanResult);
                if (!TextUtils.isEmpty(scanResult)) {
                    etQuery.setText(scanResult);
                    iv_query.performClick();
                }
            }
        }
    };

    //-------------
    private void getDinghuoShopcart() {
        // Both totals are zeroed before the request, so a failed request leaves them at 0. On
        // failure only a toast is shown and the header is not redrawn.
        showLoading();
        App.dinghuoShopcartTotalMoney = 0;
        App.dinghuoShopcartTotalCount = 0;
        apii.getShoppingcartTotalCountForDinghuo(activity, new XResponseListener2<Response_getShoppingcartTotalCountForDinghuo>() {
            @Override
            public void succeed(Response_getShoppingcartTotalCountForDinghuo response, Map<String, String> map) {
                dismissLoading();
                Bean_Data_shoppingcartTotalCount_dinghuo data = response.data;
                // When the response has no data, the totals stay at 0 and the header is still
                // redrawn.
                if (data != null) {
                    App.dinghuoShopcartTotalMoney = data.itemsAmountActuallyPaid;
                    App.dinghuoShopcartTotalCount = data.totalQuantity;
                }
                showTotalCount();
            }

            @Override
            public void failed(String s, String s1) {
                dismissLoading();
                toast(s1);
            }
        });
    }

    private void showTotalCount() {
        // Does nothing when placeType is null.
        if (placeType != null) {
            if ("TAG_Add_New_DingHuo_Order".equals(placeType)) {
                // For the order flow the header only displays the totals that getDinghuoShopcart
                // stored.
                if (App.dinghuoShopcartTotalCount == 0 && !App.dinghuoShopcartIsHasContainZero) {
                    tvRednum.setVisibility(View.GONE);
                    tvPrice.setText("0");
                } else {
                    tvRednum.setVisibility(View.VISIBLE);
                    tvRednum.setText(XNumberUtils.formatDoubleX2(App.dinghuoShopcartTotalCount));
                    tvPrice.setText(XNumberUtils.formatDouble(2, App.dinghuoShopcartTotalMoney));
                }
            } else {
                // The static totals are shared through App, so they are reset before summing to
                // keep earlier flows' values out.
                App.dinghuoShopcartTotalMoney = 0;
                App.dinghuoShopcartTotalCount = 0;
                App.dinghuoShopcartIsHasContainZero = false;
                // Sums over the locally recorded selection for this placeType; a null list leaves
                // the totals at 0.
                List<Bean_DataLine_SearchGood2> list = apii.getUserSelectRecordList_GHGL2(placeType);
                if (list != null) {
                    double money;
                    for (Bean_DataLine_SearchGood2 iitem : list) {
                        // specType 0 is a single-spec item counted directly; any other value sums
                        // its xGGiList entries.
                        if (iitem.specType == 0) {
                            // The six purchase tags price lines by userSelectPrice; every other
                            // flow uses dealPrice.
                            if (!(placeType.equals("TAG_Add_New_CaiGouShouHuoOrder") || placeType.equals("TAG_Add_New_CaiGouTuiHuoOrder") || placeType.equals("TAG_Add_New_CaiGouOrder") ||
                                    placeType.equals("TAG_CaiGouShouHuoOrder_CaoGao") || placeType.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || placeType.equals("TAG_CaiGouOrder_CaoGao"))) {
                                App.dinghuoShopcartTotalCount = App.dinghuoShopcartTotalCount + iitem.userSelectQuantity;
                                // Money is quantity × unit rate × price; for example, 3 units at
                                // rate 12 and price 2.5 add 90, while the count grows by 3 because
                                // it is kept in selected units, not base units.
                                money = iitem.userSelectQuantity * iitem.userSelectUnitRate * iitem.dealPrice;
                                App.dinghuoShopcartTotalMoney = App.dinghuoShopcartTotalMoney + money;
                            } else {
                                App.dinghuoShopcartTotalCount = App.dinghuoShopcartTotalCount + iitem.userSelectQuantity;
                                money = iitem.userSelectQuantity * iitem.userSelectUnitRate * iitem.userSelectPrice;
                                App.dinghuoShopcartTotalMoney = App.dinghuoShopcartTotalMoney + money;
                            }
                            // One zero-tagged item is enough to keep the badge visible when the
                            // count is 0.
                            if (iitem.userTagIsContainZero) {
                                App.dinghuoShopcartIsHasContainZero = true;
                            }
                        } else {//多规格商品
                            for (Bean_DataLine_SearchGood2 sItemap : iitem.xGGiList) {
                                if (!(placeType.equals("TAG_Add_New_CaiGouShouHuoOrder") || placeType.equals("TAG_Add_New_CaiGouTuiHuoOrder") || placeType.equals("TAG_Add_New_CaiGouOrder") ||
                                        placeType.equals("TAG_CaiGouShouHuoOrder_CaoGao") || placeType.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || placeType.equals("TAG_CaiGouOrder_CaoGao"))) {
                                    App.dinghuoShopcartTotalCount = App.dinghuoShopcartTotalCount + sItemap.userSelectQuantity;
                                    // Multi-spec lines compute the same product with
                                    // XNumberUtils.mul instead of plain double multiplication.
                                    double count = XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitRate);
                                    double money_ = XNumberUtils.mul(count, sItemap.dealPrice);
                                    App.dinghuoShopcartTotalMoney = App.dinghuoShopcartTotalMoney + money_;
                                } else {
                                    App.dinghuoShopcartTotalCount = App.dinghuoShopcartTotalCount + sItemap.userSelectQuantity;
                                    double count = XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitRate);
                                    double money_ = XNumberUtils.mul(count, sItemap.userSelectPrice);
                                    App.dinghuoShopcartTotalMoney = App.dinghuoShopcartTotalMoney + money_;
                                }
                                if (sItemap.userTagIsContainZero) {
                                    App.dinghuoShopcartIsHasContainZero = true;
                                }
                            }
                        }
                    }
                }
                // The badge is hidden, and the submit button refuses to proceed, only when nothing
                // is counted and no zero-count item was kept.
                if (App.dinghuoShopcartTotalCount == 0 && !App.dinghuoShopcartIsHasContainZero) {
                    tvRednum.setVisibility(View.GONE);
                    tvPrice.setText("0");
                } else {
                    tvRednum.setVisibility(View.VISIBLE);
                    tvRednum.setText(XNumberUtils.formatDoubleX2(App.dinghuoShopcartTotalCount));
                    tvPrice.setText(XNumberUtils.formatDouble(2, App.dinghuoShopcartTotalMoney));
                }
                // When the total is 0, the per-placeType unique-code set that isExistXTempUuid
                // checks against is cleared, so codes can be scanned again.
                if (App.dinghuoShopcartTotalCount == 0) {
                    apii.clearXTempUuid(placeType);
                }
                // tv_num shows the current item's own quantity, or 0 before any search.
                if (currentItem_OneSearch != null) {
                    tv_num.setText(XNumberUtils.formatDoubleX(currentItem_OneSearch.userSelectQuantity));
                } else {
                    tv_num.setText(XNumberUtils.formatDoubleX(0));
                }
            }
        }
    }


    //------------------------------------------------
    private void updateUI_RuleType(String ruleType) {
        // Rule types 2 and 3 (weight and amount codes) get greyed +/- icons and grey count text,
        // since onClick refuses to change their quantity; null or any other type restores the
        // normal look.
        if ("2".equals(ruleType) || "3".equals(ruleType)) {
            iv_del.setImageResource(R.mipmap.jian_huise);
            iv_add.setImageResource(R.mipmap.jia_hui);
            tv_num.setTextColor(Color.parseColor("#cccccc"));
        } else {
            iv_del.setImageResource(R.mipmap.jian_hui);
            iv_add.setImageResource(R.mipmap.jia);
            tv_num.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    private void bomdetail(String bomId, String orderId) {//搜索过程-获取BOM组合明细
        // Used right after a search finds a BOM item; orderId here is the activity's sourceId. A
        // non-empty detail list adds one unit with handle "+", saved with mode 1.
        showLoading();
        apii.bomDetail(activity, bomId, orderId, new XResponseListener2<Response_pandian_bom_detail>() {
            @Override
            public void succeed(Response_pandian_bom_detail response, Map<String, String> map) {
                dismissLoading();
                // An empty or null detail list only shows a toast and does not save the item.
                List<Bean_DataLine_SearchGood2> DataLine = response.DataLine;
                if (DataLine != null && DataLine.size() != 0) {
                    currentItem_OneSearch.userSelectQuantity = 1;
                    currentItem_OneSearch.userBomHandle = "+";
                    currentItem_OneSearch.userBomItemList = DataLine;
                    currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, currentItem_OneSearch, 1);
                    showSearchGoodInfo2(currentItem_OneSearch);
                } else {
                    toast("bom商品明细为空.");
                }
            }

            @Override
            public void failed(String s, String s1) {
                dismissLoading();
                showErrDialog(s1);
            }
        });
    }

    private void newSearchApi() {
        // Scanning was paused in onClick before this call; both callbacks resume it with
        // restartScan.
        showLoading();
        // The search is limited to sourceId and a filter chosen by placeType; the direction
        // argument is 1 for the placeTypes apii.isRu accepts and 2 otherwise.
        apii.searchItem_newApi(activity, sourceId, apii.getSearchFilterType(placeType),
                keyWord, 0, null, null, null
                , apii.isRu(placeType) ? 1 : 2, null, null
                , new XResponseListener2<Response_searchItem_newApi>() {
                    @Override
                    public void succeed(Response_searchItem_newApi response, Map<String, String> map) {
                        dismissLoading();
                        Bean_Data_searchItemNewApi data = response.data;
                        // A response without data shows nothing and only resumes scanning.
                        if (data != null) {
                            handleSearchItem_newApi(data);
                        }
                        restartScan();
                    }

                    @Override
                    public void failed(String s, String s1) {
                        dismissLoading();
                        showErrDialog(s1);
                        restartScan();
                    }
                });
    }

    private void handleSearchItem_newApi(Bean_Data_searchItemNewApi data) {
        // A result counts as found only when baseMitemResults is present; a missing barcode result
        // means isBoxBarcode stays 0 and the code is treated as a normal barcode.
        Bean_BaseMitemResults_searchItem baseMitemResults = data.baseMitemResults;
        Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
        if (baseMitemResults != null) {
            int isBoxBarcode = 0;
            if (mitemBarcodeResult != null) {
                isBoxBarcode = mitemBarcodeResult.isBoxBarcode;
            }
            if (isBoxBarcode == 1) {//条形码是否是为箱码
                //1:是箱码 0:不是
                searchBoxItems(data);
            } else {
                // A box barcode (isBoxBarcode 1) adds all the unit barcodes it contains at once;
                // any other value goes through the single-item path.
                searchNotBoxItems(data);
            }
        } else {
            // A missing baseMitemResults means nothing matched the keyword.
            showErrDialog("没有搜索到相关商品哦~");
        }
    }

    private void searchNotBoxItems(Bean_Data_searchItemNewApi data) {
        Bean_BaseMitemResults_searchItem baseMitemResults = data.baseMitemResults;
        Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
        // content is used without a null check here, unlike in searchBoxItems.
        List<Bean_FirstBaseMitemResult_searchItem> content = baseMitemResults.content;
        // Exactly one match becomes the current item. Several matches open the search list with
        // the same keyword and sourceId, and zero matches show the not-found dialog.
        if (content.size() == 1) {
            Bean_FirstBaseMitemResult_searchItem searchBean = content.get(0);
            setGoodsBeanForNewSearchApi(searchBean, data);
            // A non-empty bomId means a BOM item, which needs its component list before it can be
            // saved.
            if (!TextUtils.isEmpty(currentItem_OneSearch.bomId)) {//搜索过程-获取BOM组合明细
                bomdetail(currentItem_OneSearch.bomId, sourceId);
            } else {//普通商品
                searchOneNotBomItem(data);
            }
        } else {
            if (content.size() > 1) {
                api.startActivitySerializable(activity, GoodsLists_SearchList_Activity.class, false, placeType, keyWord, sourceId);
            } else {
                showErrDialog("没有搜索到相关商品哦~");
            }
        }
    }

    private void searchBoxItems(Bean_Data_searchItemNewApi data) {
        // The item panel is hidden first, so it stays hidden if the box turns out to have no
        // barcodes, even though currentItem_OneSearch has already been replaced.
        ll_num.setVisibility(View.GONE);
        ll_itemDetail.setVisibility(View.INVISIBLE);
        Bean_BaseMitemResults_searchItem baseMitemResults = data.baseMitemResults;
        Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
        if (baseMitemResults != null) {
            List<Bean_FirstBaseMitemResult_searchItem> content = baseMitemResults.content;
            if (content != null && content.size() > 0) {
                // Only the first match is used for a box code.
                Bean_FirstBaseMitemResult_searchItem item = content.get(0);
                setGoodsBeanForNewSearchApi(item, data);
                if ((item.mitemBarcodeDtos == null || item.mitemBarcodeDtos.size() == 0)) {
                    return;
                }
                List<String> barcodes = new ArrayList<>();
                Bean_Items_detail_uniqueCode mitemBarcode;
                // mitemBarcodeDtos elements are cast one by one to Bean_Items_detail_uniqueCode;
                // their barcode strings form uiqCodeList.
                for (Object mitemBarcodeDto : item.mitemBarcodeDtos) {
                    mitemBarcode = (Bean_Items_detail_uniqueCode) mitemBarcodeDto;
                    barcodes.add(mitemBarcode.barcode);
                }
                // The string list and the object list are kept side by side, as
                // handleUniqueCodeItem also does.
                currentItem_OneSearch.uiqCodeList = barcodes;
                currentItem_OneSearch.barcodeList = item.mitemBarcodeDtos;
                // Quantity equals the number of barcodes in the box; a box listing 12 barcodes
                // sets 12.
                currentItem_OneSearch.userSelectQuantity = currentItem_OneSearch.barcodeList.size();
                // Saved with mode 1, as are the other fresh search results; the broadcast then
                // lets other screens refresh.
                currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, currentItem_OneSearch, 1);
                StockUtil.sendReceiverUpdateData();
                showSearchGoodInfo2(currentItem_OneSearch);
            }
        }
    }

    private void showSearchGoodInfo2(Bean_DataLine_SearchGood2 searchGood) {//显示-当搜索到存在指定商品
        // Shows the item panel and forces the badge visible; showTotalCount at the end hides it
        // again when the total is empty.
        ll_num.setVisibility(View.VISIBLE);
        ll_itemDetail.setVisibility(View.VISIBLE);
        tvRednum.setVisibility(View.VISIBLE);
        String unit = searchGood.unit;
        // The price label reads like "¥12.5 /box"; without a unit only "¥12.5" is shown.
        tv_itemPrice.setText("¥" + searchGood.dealPrice + (TextUtils.isEmpty(unit) ? "" : (" /" + unit)));
        String skucode = searchGood.skuBarcode;
        // The SKU barcode is appended in brackets when present, for example "Tea [690123]".
        String goodName = searchGood.itemName + (!TextUtils.isEmpty(skucode) ? String.format(" [%s]", skucode) : "");
        tv_itemName.setText(goodName);
        tv_itemUnit.setText(searchGood.userSelectUnitName);
        tv_select_unit.setText(searchGood.userSelectUnitName);
        // With more than one unit, listUnit is refilled and the tappable selector replaces the
        // plain unit label.
        if (searchGood.unitList != null && searchGood.unitList.size() > 1) {
            listUnit.clear();
            listUnit.addAll(searchGood.unitList);
            adapterUnit.notifyDataSetChanged();
            tv_itemUnit.setVisibility(View.GONE);
            tv_select_unit.setVisibility(View.VISIBLE);
        } else {
            tv_itemUnit.setVisibility(View.VISIBLE);
            tv_select_unit.setVisibility(View.GONE);
        }
        // The BOM tag reads bomId from currentItem_OneSearch, not from the argument; every call in
        // this activity passes currentItem_OneSearch.
        if (!TextUtils.isEmpty(currentItem_OneSearch.bomId)) {//bom
            tv_bomTag.setVisibility(View.VISIBLE);
        } else {
            tv_bomTag.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(searchGood.specName)) {
            tv_specName.setText(searchGood.specName);
            ll_spec.setVisibility(View.VISIBLE);
        } else {
            ll_spec.setVisibility(View.GONE);
        }
        // Recomputing totals here keeps the header and tv_num in step after every change to the
        // item.
        showTotalCount();
    }

    private void uiLight() {
        // Mirrors the torch state read from RemoteView rather than a local flag.
        if (remoteView.getLightStatus()) {
            iv_light.setImageResource(R.mipmap.shanguangdeng_hight);
        } else {
            iv_light.setImageResource(R.mipmap.shanguangdeng_normal);
        }
    }
//-------------------------------------

    public void onClick(View view) {
        // Dispatches by view id; each branch that edits the item acts on currentItem_OneSearch.
        switch (view.getId()) {
            case R.id.iv_add:
                // Rule types 2 and 3 take their quantity from the barcode, so manual changes are
                // refused before any other check.
                if (currentItem_OneSearch != null) {
                    L.sdk("--currentGoods.ruleType=" + currentItem_OneSearch.ruleType);
                    //2-重量码 3-金额码
                    if ("2".equals(currentItem_OneSearch.ruleType) || "3".equals(currentItem_OneSearch.ruleType)) {
                        toast("重量码或金额码商品不可更改数量.");
                        return;
                    }
                }
                // For outbound items that track stock, adding 1 is refused when stock is 0 or
                // less. It is also refused when (quantity + 1) × unit rate would exceed stock. For
                // example, quantity 2 at rate 5 with stock 10 gives 15 > 10, so the add is
                // blocked.
                if ((placeType.equals("outStorage") && currentItem_OneSearch.isStock == 1)) {//出库商品
                    // Applies only to the outStorage flow and to items whose isStock is 1.
                    if (currentItem_OneSearch.invQty <= 0) {//库存 小于零 不允许 再加
                        toast(getString(R.string.over_out_storage_tip));
                        return;
                    } else if ((currentItem_OneSearch.userSelectQuantity + 1) * currentItem_OneSearch.userSelectUnitRate > currentItem_OneSearch.invQty) {
                        toast(getString(R.string.over_out_storage_tip));
                        return;
                    }
                }
                // The checks run in a fixed order: fixed BOM first, then batch, then unique code,
                // and only then a plain +1. An item matching several rules is handled by the first
                // match.
                if ((apii.isBom_Guding(placeType, currentItem_OneSearch))) {//固定组合
                    getBomItems("+");
                } else if (apii.isPici(placeType, currentItem_OneSearch, isCangkuEnablePici)) {//批次
                    // Batch items open the batch editor with the item as JSON; request 822 comes
                    // back to onActivityResult, which sets the quantity from the batch totals.
                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, placeType, null, null, XJsonUtils.obj2String(currentItem_OneSearch), null);
                } else if (apii.isWeiyima(placeType, currentItem_OneSearch, isCangkuEnableUniqueCode)) {//唯一码
                    // Unique-code items open the code list screen; request 566 sets the quantity
                    // from the returned code count.
                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentItem_OneSearch), 566);
                } else {
                    // In pick flows the add must stay within the remaining order quantity;
                    // isItemCanAdd_scan shows its own toast when it refuses.
                    if (isItemCanAdd_scan(1)) {
                        // Quantities are capped at 99999; at 99999 a further add is dropped with
                        // no message.
                        if ((currentItem_OneSearch.userSelectQuantity + 1) > 99999) {
                            return;
                        }
                        // XNumberUtils.add is used instead of plain double addition for the
                        // quantity.
                        currentItem_OneSearch.userSelectQuantity = XNumberUtils.add(currentItem_OneSearch.userSelectQuantity, 1);
                        currentItem_OneSearch.userBomHandle = "+";
                        currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, currentItem_OneSearch, 0);
                        showSearchGoodInfo2(currentItem_OneSearch);
                    }
                }
                break;
            case R.id.iv_del:
                // The delete path uses the same rule-type refusal and branch order as the add
                // path.
                if (currentItem_OneSearch != null) {
                    //2-重量码 3-金额码
                    L.sdk("--currentGoods.ruleType=" + currentItem_OneSearch.ruleType);
                    if ("2".equals(currentItem_OneSearch.ruleType) || "3".equals(currentItem_OneSearch.ruleType)) {
                        toast("重量码或金额码商品不可更改数量.");
                        return;
                    }
                }
                if (apii.isBom_Guding(placeType, currentItem_OneSearch)) {//固定组合
                    getBomItems("-");
                } else if (apii.isPici(placeType, currentItem_OneSearch, isCangkuEnablePici)) {//批次
                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, placeType, null, null, XJsonUtils.obj2String(currentItem_OneSearch), null);
                } else if (apii.isWeiyima(placeType, currentItem_OneSearch, isCangkuEnableUniqueCode)) {//唯一码
                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentItem_OneSearch), 566);
                } else {
                    // A quantity above 1 drops by one; anything at or below 1 becomes 0. For
                    // example, 3 becomes 2, while 1 and 0.5 both become 0.
                    if (currentItem_OneSearch.userSelectQuantity > 1) {
                        currentItem_OneSearch.userSelectQuantity = XNumberUtils.sub(currentItem_OneSearch.userSelectQuantity, 1);
                    } else {
                        currentItem_OneSearch.userSelectQuantity = 0;
                    }
                    // userBomHandle records the last edit direction ("+", "-" or "num") on the
                    // item passed to the save call.
                    currentItem_OneSearch.userBomHandle = "-";
                    // Counting flows ask before keeping a non-BOM item at 0, and return without
                    // saving; the dialog buttons perform the save.
                    if ((placeType.equalsIgnoreCase("TAG_Add_New_PanDian") || placeType.equalsIgnoreCase("check")) && currentItem_OneSearch.userSelectQuantity == 0
                            && TextUtils.isEmpty(currentItem_OneSearch.bomId)) {//盘点 提示是否保存0的商品
                        pandianDialog_notHB.show();
                        return;
                    }
                    currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, currentItem_OneSearch, 0);
                    showSearchGoodInfo2(currentItem_OneSearch);
                }
                break;
            case R.id.iv_light:
                // Toggles the torch and then redraws its icon from the actual state.
                remoteView.switchLight();
                uiLight();
                break;
            case R.id.rl_toShop:
                // The order flow has its own record list; the receipt flow forwards its order
                // data; every other flow opens the shared list with placeType only.
                if ("TAG_Add_New_DingHuo_Order".equals(placeType)) {
                    api.startActivitySerializable(activity, UserSelectRecordList_DingHuoActivity.class, false, placeType);
                } else if ("TAG_Detail_Order_dinghuo_ScanShouhuo".equals(placeType)) {
                    api.startActivitySerializable(activity, UserSelectRecordList_TuiHuoBaojiaActivity.class, false, placeType, orderId, dinghuoOrderDetailJson, notAllowModifyReceiptQty, receivingDefaultQty, warehouse);
                } else {
                    api.startActivitySerializable(activity, UserSelectRecordList_TuiHuoBaojiaActivity.class, false, placeType);
                }
                break;
            case R.id.iv_open:
                // Opens the goods list for the current flow; the button is hidden in caseCode,
                // receipt and pick flows.
                api.startActivitySerializable(activity, GoodsLists_DingHuoTuiHuoActivity.class, false, placeType);
                break;
            case R.id.iv_query:
                // Both the system input and the custom keypad are closed before the search.
                api.hideSoftInput(activity, view);
                KeyBoardUtils.disMissKeyboard();
                // The box is cleared as soon as a non-empty keyword is taken, so the next scan
                // starts from an empty field.
                keyWord = etQuery.getText().toString();
                if (TextUtils.isEmpty(keyWord)) {
                    toast("请输入要搜索的内容");
                    return;
                } else {
                    etQuery.setText("");
                }
                // A code already held in the temporary unique-code set for this placeType is
                // refused before any branch runs.
                if (apii.isExistXTempUuid(placeType, keyWord)) {
                    toast("该唯一码已经存在");
                    return;
                }
                // Order, need and price list flows skip the direct search and open the search list
                // with the keyword.
                if ("TAG_Add_New_DingHuo_Order".equals(placeType) || "TAG_Add_New_Need".equals(placeType)
                        || "TAG_YaohuoOrder_CaoGao".equals(placeType) || "TAG_Detail_Order_JiageQingdan".equals(placeType)) {
                    api.startActivitySerializable(activity, GoodsLists_SearchList_Activity.class, false, placeType, keyWord, sourceId);
                } else if ("caseCode".equals(placeType)) {
                    // caseCode shows the scanned box code in the tag row and sends it to the
                    // server; the scanner is not paused in this branch.
                    ll_tagGoodItem.setVisibility(View.VISIBLE);
                    tag_count.setText(keyWord);
                    submitCaseCode();
                } else {
                    // Scanning pauses here and resumes from the search callbacks (newSearchApi or
                    // RuKuUuidSearch.onFinish).
                    stopScan();
                    if (isRuKuScanUUID) {
                        new RuKuUuidSearch(keyWord).send();
                    } else {
                        newSearchApi();
                    }
                }
                break;
            case R.id.ll_titleRight:
                // Drops the mode popup just below and slightly left of the title label.
                pop_inStoreHouse.showAsDropDown(tv_titleRight, -10, 5);
                break;
            case R.id.tv_submit:
                // Badge visibility stands for "something selected"; showTotalCount hides it only
                // when the count is 0 and no zero-count item was kept.
                if ((tvRednum.getVisibility() != View.VISIBLE)) {
                    toast("请先选择商品");
                    return;
                }
                // Each placeType opens its own submit screen; a placeType with no matching branch
                // does nothing here.
                if (placeType.equals("TAG_Add_New_TuiHuo_XiaoShou")) {
                    startActivity(ExchangeConfrimVer2Activity.createIntent(activity, placeType, member));
                } else if ("TAG_Add_New_CaiGouShouHuoOrder".equals(placeType) || "TAG_Add_New_CaiGouTuiHuoOrder".equals(placeType) || "TAG_Add_New_CaiGouOrder".equals(placeType)
                        || placeType.equals("TAG_CaiGouShouHuoOrder_CaoGao") || placeType.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || placeType.equals("TAG_CaiGouOrder_CaoGao")) {
                    api.startActivitySerializable(activity, NewCaiGou_SH_TH_OrderActivity.class, false, placeType);
                    // Purchase, storage, transfer and unpack flows also broadcast so that an
                    // already-open submit screen refreshes.
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitCaigouOrder);
                } else if ("TAG_Add_New_PanDian".equals(placeType)) {
                    api.startActivitySerializable(activity, NewPanDianOrderActivity.class, false, placeType);
                } else if ("storage".equalsIgnoreCase(placeType) || "outStorage".equalsIgnoreCase(placeType) || "TAG_Add_New_Need".equals(placeType) || placeType.equals("TAG_YaohuoOrder_CaoGao")) {
                    api.startActivitySerializable(activity, NewRukuChukuYaohuoActivity.class, false, placeType);
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitChukuRukuOrder);
                } else if (placeType.equals("TAG_pick_out") || placeType.equals("TAG_pick_in")) {
                    api.startActivitySerializable(activity, SubmitPickOrderActivity.class, false, placeType);
                } else if (placeType.equals("allotOrder") || placeType.equals("TAG_Detail_Order_diaobo_Caogao")) {
                    api.startActivitySerializable(activity, NewDiaoboOrderActivity.class, false, placeType);
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitDiaoboOrder);
                } else if (placeType.equals("TAG_Good_Unpack_Assemble")) {
                    api.startActivitySerializable(activity, AddGoodUnpackAssemble.class, false);
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_addGoodUnpackAssemble);
                } else if ("check".equals(placeType)) {
                    // The counting-by-location flow needs the CheckLocation saved as JSON under
                    // "check_key"; when it cannot be parsed, nothing happens.
                    CheckLocation bean = XJsonUtils.json2Obj(PreferenceUtil.getString("check_key"), CheckLocation.class);
                    if (bean != null) {
                        startActivity(DisplayCheckActivity.createIntent(activity, placeType, bean.getId(), bean.getWhsId(),
                                bean.getWhsName(), bean.getItemTypeCode(), bean.getItemTypeName(), bean.getCkvNo()));
                    }
                } else if ("TAG_Add_New_DingHuo_Order".equals(placeType)) {
                    api.startActivitySerializable(activity, SubmitDingHuoOrderActivity.class, false, placeType);
                } else if ("TAG_Add_New_TuiHuo_Order".equals(placeType)) {
                    api.startActivitySerializable(activity, SubmitTuiHuoOrderActivity.class, false, placeType);
                } else if ("TAG_Detail_Order_JiageQingdan".equals(placeType)) {
                    // The price list is uploaded from here instead of opening another screen.
                    addJiageQingdanItems();
                } else if ("TAG_Detail_Order_dinghuo_ScanShouhuo".equals(placeType)) {
                    api.startActivitySerializable(activity, ShouhuoForDingHuoOrderActivity.class, false, placeType, orderId, dinghuoOrderDetailJson, notAllowModifyReceiptQty, receivingDefaultQty, warehouse);
                }
                break;
            case R.id.tv_select_unit:
            case R.id.tv_num:
                // tv_select_unit and tv_num share this branch; before any search there is no item
                // and the tap is ignored.
                if (currentItem_OneSearch == null) {
                    break;
                }
                L.sdk("--currentGoods.ruleType=" + currentItem_OneSearch.ruleType);
                if ("2".equals(currentItem_OneSearch.ruleType) || "3".equals(currentItem_OneSearch.ruleType)) {
                    toast("重量码或金额码商品不可更改数量.");
                    return;
                }
                // An outbound stock item with stock 0 or less cannot open the count editor at all.
                if ((placeType.equals("outStorage") && currentItem_OneSearch.isStock == 1) && currentItem_OneSearch.invQty <= 0) {//出库商品
                    toast(activity.getString(R.string.over_out_storage_tip));
                    return;
                }
                if ((apii.isBom_Guding(placeType, currentItem_OneSearch))) {//固定组合
                    getBomItems("");
                } else if (apii.isPici(placeType, currentItem_OneSearch, isCangkuEnablePici)) {//批次
                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, placeType, null, null, XJsonUtils.obj2String(currentItem_OneSearch), null);
                } else if (apii.isWeiyima(placeType, currentItem_OneSearch, isCangkuEnableUniqueCode)) {//唯一码
                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentItem_OneSearch), 566);
                } else {
                    // Request 666 passes the current quantity, the pick limit (0 when no limit
                    // applies), the count mode, the base and selected units, and the unit list as
                    // JSON.
                    api.startActivityForResultSerializableWithAnim(activity, ChangeCountUnitModeActivity.class, 666, android.R.anim.fade_in, android.R.anim.fade_out, placeType, currentItem_OneSearch.userSelectQuantity, getLimitCount_local(), currentItem_OneSearch.userSelectMode, currentItem_OneSearch.unit, currentItem_OneSearch.userSelectUnitName, XJsonUtils.obj2String(currentItem_OneSearch.unitList));
                }
                break;
        }
    }

    /**
     * 判断当前商品是否还能再录入 addCount 的数量
     */
    private boolean isItemCanAdd_scan(double addCount) {
        // Outside the pick flows every addition is allowed.
        if (isAllowOverstep) {
            return true;
        } else {//拣配
            // For inbound picks the room left is outQuantity − inQuantity, and for outbound picks
            // it is inQuantity − outQuantity. For example, out 10 and in 4 leave 6: a local count
            // of 5 plus 1 passes, but 6 plus 1 is refused.
            if (apii.isRu(placeType)) {//   拣配入库   //outQuantity-inQuantity
                if (XNumberUtils.sub(currentItem_OneSearch.outQuantity, currentItem_OneSearch.inQuantity) >= apii.getLocalItemCount(placeType, currentItem_OneSearch) + addCount) {
                    return true;
                }
            } else {//拣配出库  //inQuantity-outQuantity
                if (XNumberUtils.sub(currentItem_OneSearch.inQuantity, currentItem_OneSearch.outQuantity) >= apii.getLocalItemCount(placeType, currentItem_OneSearch) + addCount) {
                    return true;
                }
            }
        }
        // Reached only when a pick limit is exceeded; the toast explains the refusal to the
        // caller's user.
        toast("超出可录入数量");
        return false;
    }

    //---添加价格清单明细--
    private void addJiageQingdanItems() {
        // With nothing recorded, the method returns without a request or loading indicator.
        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(placeType);
        if (recordList == null || recordList.size() == 0) {
            return;
        }
        showLoading();
        // Every item becomes one line of itemId, specId and userSelectPrice; multi-spec items
        // contribute one line per spec.
        List<Bean_addOrUpdate_jiageqingdan_item> lines = new ArrayList<>();
        Bean_addOrUpdate_jiageqingdan_item iitem;
        for (Bean_DataLine_SearchGood2 uItem : recordList) {
            if (uItem.specType == 0) {//普通商品
                iitem = new Bean_addOrUpdate_jiageqingdan_item();
                iitem.itemId = uItem.itemId;
                iitem.specId = uItem.specId;
                iitem.listPrice = uItem.userSelectPrice;
                lines.add(iitem);
            } else {
                List<Bean_DataLine_SearchGood2> ggList = uItem.xGGiList;
                // A multi-spec item without a spec list adds no lines.
                if (ggList == null) {
                    continue;
                }
                for (Bean_DataLine_SearchGood2 uuItem : ggList) {
                    iitem = new Bean_addOrUpdate_jiageqingdan_item();
                    iitem.itemId = uuItem.itemId;
                    iitem.specId = uuItem.specId;
                    iitem.listPrice = uuItem.userSelectPrice;
                    lines.add(iitem);
                }
            }
        }
        // The price list id comes from the SP_JiageQingdanDetailId preference, not from the
        // intent.
        apii.addOrUpdateSalePriceItem(activity, XSharePreferencesUtils.getString("SP_JiageQingdanDetailId"), lines, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                dismissLoading();
                // On success the local selection for this placeType is cleared before the detail
                // screen is told to refresh.
                apii.delAllUserSelectGHGL_forRecordList(placeType);
                //--结束页面--
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_jiageqingdanDetail_1);
                api.startActivitySerializable(activity, JiageqingdanDetailActivity.class, true);
            }

            @Override
            public void failed(String s, String s1) {
                dismissLoading();
                toast(s1);
            }
        });

    }

    /**
     * Limit passed to the count editor: 0 outside the pick flows, otherwise the same remainder
     * that isItemCanAdd_scan checks, such as 10 − 4 = 6.
     */
    private double getLimitCount_local() {
        if (isAllowOverstep) {
            return 0;
        } else {//拣配
            if (apii.isRu(placeType)) {//拣配入库   //outQuantity-inQuantity
                return XNumberUtils.sub(currentItem_OneSearch.outQuantity, currentItem_OneSearch.inQuantity);
            } else {//拣配出库  //inQuantity-outQuantity
                return XNumberUtils.sub(currentItem_OneSearch.inQuantity, currentItem_OneSearch.outQuantity);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the item stays unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        L.sdk("-----requestCode=" + requestCode);
        switch (requestCode) {
            case 855://BOM明细
                // The BOM screen returns the whole edited item as JSON in extra "0", which
                // replaces currentItem_OneSearch.
                String json_bomItem = data.getStringExtra("0");
                currentItem_OneSearch = XJsonUtils.json2Obj(json_bomItem, Bean_DataLine_SearchGood2.class);
                currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, currentItem_OneSearch, 0);
                showSearchGoodInfo2(currentItem_OneSearch);
                break;
            case 822://批次
                String json_piciList = data.getStringExtra("0");
                // The batch screen returns its batch list as JSON in extra "0".
                currentItem_OneSearch.batchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                double totalPiciCount = 0;
                for (BeanPdaPici pici : currentItem_OneSearch.batchList) {
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                // The item's quantity is the sum of the batch quantities, for example 2 + 3.5 =
                // 5.5.
                currentItem_OneSearch.userSelectQuantity = totalPiciCount;
                currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, currentItem_OneSearch, 0);
                showSearchGoodInfo2(currentItem_OneSearch);
                break;
            case 666:
                // Extras "0", "1" and "2" carry the count, the count mode and the chosen unit
                // name.
                double count = data.getDoubleExtra("0", 0);
                int selectMode = data.getIntExtra("1", 0);
                String selectUnit = data.getStringExtra("2");
                currentItem_OneSearch.userSelectMode = selectMode;
                currentItem_OneSearch.userSelectUnitName = selectUnit;
                // For outbound stock items the entered count is checked against specInv; for
                // example, specInv 8 refuses a count of 9 and keeps the saved item unchanged.
                if (placeType.equals("outStorage") && currentItem_OneSearch.isStock == 1) {//出库商品
                    if (currentItem_OneSearch.specInv <= 0) {//库存 小于零 不允许 再加
                        toast(activity.getString(R.string.over_out_storage_tip));
                        return;
                    } else if (count > currentItem_OneSearch.specInv) {
                        toast(activity.getString(R.string.over_out_storage_tip));
                        return;
                    }
                }

                // The unit rate is taken from the unit whose name matches exactly; with no match
                // the previous rate stays.
                if (currentItem_OneSearch.unitList != null) {
                    for (Bean_UnitList_searchGood unitItem : currentItem_OneSearch.unitList) {
                        if (unitItem.unitName.equals(selectUnit)) {
                            currentItem_OneSearch.userSelectUnitRate = unitItem.unitRate;
                            break;
                        }
                    }
                }
                currentItem_OneSearch.userSelectQuantity = count;
                currentItem_OneSearch.userBomHandle = "num";
                // The zero-count prompt applies here only in mode 0 and for non-BOM items in the
                // counting flows.
                if ((placeType.equalsIgnoreCase("TAG_Add_New_PanDian") || placeType.equalsIgnoreCase("check")) && currentItem_OneSearch.userSelectQuantity == 0
                        && TextUtils.isEmpty(currentItem_OneSearch.bomId) && selectMode == 0) {//盘点 提示是否保存0的商品
                    pandianDialog_notHB.show();
                    return;
                }
                // The mode returned by the editor is passed straight to the save call.
                currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, currentItem_OneSearch, selectMode);
                showSearchGoodInfo2(currentItem_OneSearch);
                api.hideSoftKeyboard(activity);
                break;
            case 566://唯一码
                // Unique-code items are not weight or amount codes, so the normal +/- look is
                // restored.
                updateUI_RuleType(null);
                String jsonList3 = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList3 = XJsonUtils.jsonToListX(jsonList3, Bean_Items_detail_uniqueCode.class);
                List<String> list3 = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList3) {
                    list3.add(iitem.barcode);
                }
                // Codes and their objects are stored side by side, and the quantity is the number
                // of codes; for example, three returned codes give 3.
                currentItem_OneSearch.uiqCodeList = list3;
                currentItem_OneSearch.barcodeList = unicodeList3;
                currentItem_OneSearch.userSelectQuantity = currentItem_OneSearch.uiqCodeList.size();
                // An empty code list in a counting flow triggers the zero-count prompt instead of
                // saving.
                if ((placeType.equalsIgnoreCase("TAG_Add_New_PanDian") || placeType.equalsIgnoreCase("check")) && currentItem_OneSearch.userSelectQuantity == 0
                        && TextUtils.isEmpty(currentItem_OneSearch.bomId)) {//盘点 提示是否保存0的商品
                    pandianDialog_notHB.show();
                    return;
                }
                currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, currentItem_OneSearch, 0);
                showSearchGoodInfo2(currentItem_OneSearch);
                break;
        }
    }


    /**
     * Builds a fresh item from the stock detail returned for a scanned unique code, mostly from
     * its current spec.
     */
    private void setGoodsBeanForRuKuSearch(StockGoodDetailResponse r) {
        currentItem_OneSearch = new Bean_DataLine_SearchGood2();
        currentItem_OneSearch.itemId = r.getCurrentSpec().getItemId();
        currentItem_OneSearch.itemCode = r.getItemCode();
        currentItem_OneSearch.itemName = r.getItemName();
        currentItem_OneSearch.specId = r.getCurrentSpec().getSpecId();
        currentItem_OneSearch.specName = r.getCurrentSpec().getSpecName();
        currentItem_OneSearch.skuBarcode = r.getSkuBarcode();
        // The first image is used when the list is not empty; otherwise the URL is an empty
        // string.
        currentItem_OneSearch.imageUrl = CollectionUtil.isNotEmpty(r.getImageList()) ?
                r.getImageList().get(0).getImageUrlFull() : "";
        currentItem_OneSearch.specType = r.getSpecType();
        currentItem_OneSearch.dealPrice = r.getCurrentSpec().getDealPrice();
        currentItem_OneSearch.invQty = r.getCurrentSpec().getSpecInv();
        currentItem_OneSearch.maxPrice = r.getMaxPrice();
        currentItem_OneSearch.minPrice = r.getMinPrice();
        currentItem_OneSearch.isUniqueCode = r.getIsUniqueCode();
        currentItem_OneSearch.barcode = r.getUniqueCode();
        // The base unit also becomes the selected unit name.
        currentItem_OneSearch.unit = r.unit;
        currentItem_OneSearch.userSelectUnitName = r.unit;
    }

    private void handleUniqueCodeItem(Bean_DataLine_SearchGood2 goodsBean, boolean isUuid, String uuid) {
        // Without a confirmed unique code, the user enters codes on the unique-code screen, and
        // request 566 returns them.
        if (!isUuid) {
            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentItem_OneSearch), 566);
        } else {
            // An existing list gets the code appended only when it is in neither the item's list
            // nor the temporary set for this placeType; this path expects barcodeList to exist
            // whenever uiqCodeList does.
            List<String> uuids = goodsBean.uiqCodeList;
            if (uuids != null) {
                if (!uuids.contains(uuid) && !apii.isExistXTempUuid(placeType, uuid)) {
                    goodsBean.uiqCodeList.add(uuid);
                    // Each code is stored together with attachBarcode from the latest search.
                    goodsBean.barcodeList.add(new Bean_Items_detail_uniqueCode(uuid, attachBarcode));
                    goodsBean.userSelectQuantity = goodsBean.barcodeList.size();
                    currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, goodsBean, 1);
                    StockUtil.sendReceiverUpdateData();
                    showSearchGoodInfo2(currentItem_OneSearch);
                    // The code is added to the temporary set after saving, so a later query with
                    // the same code is refused in onClick.
                    apii.addXTempUuids(placeType, uuid);
                } else {
                    toast("当前唯一码已添加");
                }
            } else {
                // With no list yet, both lists are created, and the first code gives a quantity of
                // 1.
                goodsBean.uiqCodeList = new ArrayList<>();
                if (goodsBean.barcodeList == null) {
                    goodsBean.barcodeList = new ArrayList<>();
                }
                goodsBean.uiqCodeList.add(uuid);
                goodsBean.barcodeList.add(new Bean_Items_detail_uniqueCode(uuid, attachBarcode));
                goodsBean.userSelectQuantity = goodsBean.barcodeList.size();
                currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, goodsBean, 1);
                StockUtil.sendReceiverUpdateData();
                showSearchGoodInfo2(currentItem_OneSearch);
                apii.addXTempUuids(placeType, uuid);
            }
        }
    }

    /**
     * Fresh search results are saved with mode 1; the broadcast then lets other screens refresh.
     */
    private void saveNotUniqueCodeItem(Bean_DataLine_SearchGood2 goodsBean) {
        currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, goodsBean, 1);
        StockUtil.sendReceiverUpdateData();
        showSearchGoodInfo2(currentItem_OneSearch);
    }

    /**
     * 搜索结果 - 单个非BOM商品(区分固定组合、批次、唯一码)
     */
    private void searchOneNotBomItem(Bean_Data_searchItemNewApi data) {
        // The rule type and the unique-barcode flag stay null and 0 when the response lacks those
        // parts.
        String ruleType = null;
        int isUniqueBarcode = 0;
        if (data != null) {
            Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
            Bean_BarcodeSearchRuleResult_searchItem barcodeSearchRuleResult = data.barcodeSearchRuleResult;
            if (barcodeSearchRuleResult != null) {
                ruleType = barcodeSearchRuleResult.ruleType;
            }
            if (mitemBarcodeResult != null) {
                isUniqueBarcode = mitemBarcodeResult.isUniqueBarcode;
            }
        }
        // The +/- look is set from the barcode rule before any branch runs.
        updateUI_RuleType(ruleType);
        // Same branch order as the add button: fixed BOM, batch, unique code, then a plain item.
        if (apii.isBom_Guding(placeType, currentItem_OneSearch)) {//固定组合
            getBomItems("+");
        } else if (apii.isPici(placeType, currentItem_OneSearch, isCangkuEnablePici)) {//批次
            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, placeType, null, null, XJsonUtils.obj2String(currentItem_OneSearch), null);
        } else if (apii.isWeiyima(placeType, currentItem_OneSearch, isCangkuEnableUniqueCode)) {//唯一码
            // A rule-4 code with an extracted unique part uses that part as the code and treats it
            // as confirmed (flag 1); otherwise the whole keyword is the candidate code and the
            // server flag decides.
            if ("4".equals(currentItem_OneSearch.ruleType) && !TextUtils.isEmpty(currentItem_OneSearch.regularUnique)) {
                isUniqueBarcode = 1;
                searchOneUniqueCodeItem(isUniqueBarcode, currentItem_OneSearch.regularUnique);
            } else {
                searchOneUniqueCodeItem(isUniqueBarcode, keyWord);
            }
        } else {//不是唯一码
            searchOneNotUniqueCodeItem(data);
        }
    }

    /**
     * Fetches the BOM components with no order id; edit is "+", "-" or "" and decides what happens
     * when no component needs special entry.
     */
    private void getBomItems(String edit) {//获取BOM组合明细
        showLoading();
        // currentItem_OneSearch must already hold a bomId when this runs.
        apii.bomDetail(activity, currentItem_OneSearch.bomId, null, new XResponseListener2<Response_pandian_bom_detail>() {
            @Override
            public void succeed(Response_pandian_bom_detail response, Map<String, String> map) {
                dismissLoading();
                List<Bean_DataLine_SearchGood2> bomItems = response.DataLine;
                if (bomItems != null && bomItems.size() != 0) {
                    // A single batch or unique-code component is enough to send the whole BOM to
                    // its own editor.
                    boolean isHasUP = false;//---判断bom明细是否存在特殊操作(批次、序列号)--------
                    for (Bean_DataLine_SearchGood2 iitem : bomItems) {
                        if (apii.isPici(placeType, iitem, isCangkuEnablePici)) {//批次
                            isHasUP = true;
                            break;
                        } else if (apii.isWeiyima(placeType, iitem, isCangkuEnableUniqueCode)) {//唯一码
                            isHasUP = true;
                            break;
                        }
                    }
                    //-------------------
                    if (isHasUP) {//存在特殊
                        // The component list goes with the item to BomItemsActivity; request 855
                        // returns the edited item.
                        currentItem_OneSearch.userBomItemList = bomItems;
                        api.startActivityForResultSerializable(activity, BomItemsActivity.class, 855, placeType, null, null, XJsonUtils.obj2String(currentItem_OneSearch), null);
                    } else {//不存在特殊
                        // "-" follows the same floor-at-0 rule and counting-flow prompt as the
                        // delete button.
                        if ("-".equalsIgnoreCase(edit)) {//减选
                            if (currentItem_OneSearch.userSelectQuantity > 1) {
                                currentItem_OneSearch.userSelectQuantity = XNumberUtils.sub(currentItem_OneSearch.userSelectQuantity, 1);
                            } else {
                                currentItem_OneSearch.userSelectQuantity = 0;
                            }
                            currentItem_OneSearch.userBomHandle = "-";
                            // The prompt requires an empty bomId, which an item on this BOM path
                            // normally has set.
                            if ((placeType.equalsIgnoreCase("TAG_Add_New_PanDian") || placeType.equalsIgnoreCase("check")) && currentItem_OneSearch.userSelectQuantity == 0
                                    && TextUtils.isEmpty(currentItem_OneSearch.bomId)) {//盘点 提示是否保存0的商品
                                pandianDialog_notHB.show();
                                return;
                            }
                            currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, currentItem_OneSearch, 0);
                            showSearchGoodInfo2(currentItem_OneSearch);
                        } else if ("+".equalsIgnoreCase(edit)) {//加选
                            // "+" follows the pick limit and the 99999 cap used by the add button.
                            if (isItemCanAdd_scan(1)) {
                                if ((currentItem_OneSearch.userSelectQuantity + 1) > 99999) {
                                    return;
                                }
                                currentItem_OneSearch.userSelectQuantity = XNumberUtils.add(currentItem_OneSearch.userSelectQuantity, 1);
                                currentItem_OneSearch.userBomHandle = "+";
                                currentItem_OneSearch = apii.saveUserSelectItemGHGL_forScanIsAdd(placeType, currentItem_OneSearch, 0);
                                showSearchGoodInfo2(currentItem_OneSearch);
                            }
                        } else {
                            // An empty edit opens the count editor, as tv_num does for plain
                            // items.
                            api.startActivityForResultSerializableWithAnim(activity, ChangeCountUnitModeActivity.class, 666, android.R.anim.fade_in, android.R.anim.fade_out, placeType, currentItem_OneSearch.userSelectQuantity, getLimitCount_local(), currentItem_OneSearch.userSelectMode, currentItem_OneSearch.unit, currentItem_OneSearch.userSelectUnitName, XJsonUtils.obj2String(currentItem_OneSearch.unitList));
                        }
                    }
                } else {
                    toast("bom商品明细为空.");
                }
            }

            @Override
            public void failed(String s, String s1) {
                dismissLoading();
                toast(s1);
            }
        });
    }

    /**
     * Async lookup of a scanned unique code for the inbound unique-code mode; its id is the
     * keyword at the time of the query.
     */
    public class RuKuUuidSearch extends AsyncHttpTask<StockGoodDetailResponse> {
        private String id;

        public RuKuUuidSearch(String id) {
            this.id = id;
        }

        @Override
        public void onStart() {
            // The loading indicator is shown before the request is sent.
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
            // Scanning resumes when the task finishes, pairing with stopScan in onClick.
            restartScan();
        }

        @Override
        public void onNormal(StockGoodDetailResponse res) {
            // Results that arrive after the activity starts finishing are dropped.
            if (isFinishing()) {
                return;
            }
            // The duplicate check uses keyWord, the scanned text, while the code added below is
            // res.uniqueCode from the response.
            if (apii.isExistXTempUuid(placeType, keyWord)) {
                toast("此唯一码已经添加.");
                return;
            }
            // The response replaces currentItem_OneSearch before the code is attached to it.
            setGoodsBeanForRuKuSearch(res);
            handleUniqueCodeItem(currentItem_OneSearch, true, res.uniqueCode);
            StockUtil.sendReceiverUpdateData();
            L.sdk("----currentGoods=" + currentItem_OneSearch.itemName);
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            showErrDialog(errorInfo);
        }

        /**
         * The request carries only the scanned id.
         */
        @Override
        protected BaseRequest getRequest() {
            return new StockGoodDetailUUIDRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private void searchOneUniqueCodeItem(int isUniqueBarcode, String s) {//搜索结果 - 单个，唯一码
        // Flag 1 adds the code directly; any other value opens the unique-code entry screen.
        if (isUniqueBarcode == 1) {
            handleUniqueCodeItem(currentItem_OneSearch, true, s);
        } else {
            handleUniqueCodeItem(currentItem_OneSearch, false, s);
        }
    }

    private void searchOneNotUniqueCodeItem(Bean_Data_searchItemNewApi data) {//搜索结果 - 单个，普通商品(非唯一码)
        Bean_BarcodeSearchRuleResult_searchItem barcodeSearchRuleResult = null;
        if (data != null) {
            barcodeSearchRuleResult = data.barcodeSearchRuleResult;
        }
        // Rule 2 (weight code) takes its quantity from the barcode rule result, rule 4 uses the
        // quantity cut from the fixed-length code, and every other item starts at 1.
        if ("2".equals(currentItem_OneSearch.ruleType) && barcodeSearchRuleResult != null) {//重量码特殊
            currentItem_OneSearch.userSelectQuantity = barcodeSearchRuleResult.quantity;
        } else if ("4".equals(currentItem_OneSearch.ruleType)) {//定长码
            currentItem_OneSearch.userSelectQuantity = currentItem_OneSearch.regularQuantity;
        } else {
            currentItem_OneSearch.userSelectQuantity = 1;
        }
        // Rule-coded items are saved immediately; for other items, more than one unit sends the
        // user to the search list, where a unit can be chosen.
        if ("2".equals(currentItem_OneSearch.ruleType) || "3".equals(currentItem_OneSearch.ruleType) || "4".equals(currentItem_OneSearch.ruleType)) {
            saveNotUniqueCodeItem(currentItem_OneSearch);
        } else {
            List<Bean_UnitList_searchGood> unitList = currentItem_OneSearch.unitList;
            if (unitList != null && unitList.size() > 1) {
                api.startActivitySerializable(activity, GoodsLists_SearchList_Activity.class, false, placeType, keyWord, sourceId);
            } else {
                saveNotUniqueCodeItem(currentItem_OneSearch);
            }
        }
    }


    /**
     * Copies one search match into a new currentItem_OneSearch and derives its selected unit,
     * order quantities and barcode rule fields.
     */
    private void setGoodsBeanForNewSearchApi(Bean_FirstBaseMitemResult_searchItem searchBean, Bean_Data_searchItemNewApi data) {
        // attachBarcode is reset so no value carries over from a previous search.
        attachBarcode = null;
        currentItem_OneSearch = new Bean_DataLine_SearchGood2();
        currentItem_OneSearch.bomId = searchBean.bomId;
        currentItem_OneSearch.bomType = searchBean.bomType;
        currentItem_OneSearch.itemId = searchBean.itemId;
        currentItem_OneSearch.itemName = searchBean.itemName;
        currentItem_OneSearch.specId = searchBean.specId;
        currentItem_OneSearch.itemCode = searchBean.itemCode;
        currentItem_OneSearch.specName = searchBean.specName;
        currentItem_OneSearch.skuBarcode = searchBean.skuBarcode;
        currentItem_OneSearch.imageUrl = searchBean.imageUrl;
        currentItem_OneSearch.specPrice = (searchBean.specPrice);
        currentItem_OneSearch.invQty = (searchBean.specInv);
        currentItem_OneSearch.isUniqueCode = (searchBean.isUniqueCode);
        currentItem_OneSearch.isBatch = (searchBean.isBatch);
        currentItem_OneSearch.uniqueCodeType = (searchBean.uniqueCodeType);
        currentItem_OneSearch.dealPrice = (searchBean.dealPrice);
        currentItem_OneSearch.unit = (searchBean.unit);
        currentItem_OneSearch.itemKey = searchBean.itemKey;
        currentItem_OneSearch.minPrice = (searchBean.minPrice);
        currentItem_OneSearch.maxPrice = (searchBean.maxPrice);
        //-unitList--------
        currentItem_OneSearch.unitList = searchBean.unitList;
        // The selected unit comes from itemUnit when present, with its rate taken from the unit
        // whose name matches case-insensitively.
        currentItem_OneSearch.userSelectUnitName = searchBean.itemUnit;
        if (!TextUtils.isEmpty(currentItem_OneSearch.userSelectUnitName)) {
            if (currentItem_OneSearch.unitList != null) {
                for (Bean_UnitList_searchGood unit : currentItem_OneSearch.unitList) {
                    if (currentItem_OneSearch.userSelectUnitName.equalsIgnoreCase(unit.unitName)) {
                        currentItem_OneSearch.userSelectUnitRate = unit.unitRate;
                        break;
                    }
                }
            }
        } else {
            // Without itemUnit, the first listed unit is used; with no list, the base unit or an
            // empty string is used.
            if (currentItem_OneSearch.unitList != null && currentItem_OneSearch.unitList.size() > 0) {
                currentItem_OneSearch.userSelectUnitName = currentItem_OneSearch.unitList.get(0).unitName;
                currentItem_OneSearch.userSelectUnitRate = currentItem_OneSearch.unitList.get(0).unitRate;
            } else {
                currentItem_OneSearch.userSelectUnitName = currentItem_OneSearch.unit == null ? "" : currentItem_OneSearch.unit;
            }
        }
        // A rate still at 0 (no match found) becomes 1; for example, itemUnit "box" missing from
        // the list gives rate 1.
        if (currentItem_OneSearch.userSelectUnitRate == 0) {
            currentItem_OneSearch.userSelectUnitRate = 1;
        }
        //-expandData-----------
        Bean_BarcodeSearchRuleResult_expandData expandData = searchBean.expandData;
        // expandData carries the order line's quantities, which the pick limit later compares
        // against.
        if (expandData != null) {
            currentItem_OneSearch.orderItemId = expandData.orderItemId;
            currentItem_OneSearch.quantity = expandData.quantity;
            currentItem_OneSearch.inQuantity = expandData.inQuantity;
            currentItem_OneSearch.outQuantity = expandData.outQuantity;
            currentItem_OneSearch.unitRate = expandData.unitRate;
            currentItem_OneSearch.itemUnit = expandData.itemUnit;
            currentItem_OneSearch.itemQuantity = expandData.itemQuantity;
            currentItem_OneSearch.unitOutQuantity = expandData.unitOutQuantity;
            currentItem_OneSearch.unitInQuantity = expandData.unitInQuantity;
            //----------------------
            if (apii.isRu(placeType)) {//-入库单-
                // Inbound counting treats the already-counted amount as outQuantity and this count
                // as inQuantity; other inbound flows treat the ordered quantity as outQuantity.
                // baseDe and baseRe keep copies of both.
                if (placeType.equals("check")) {//盘点
                    currentItem_OneSearch.outQuantity = expandData.inWhsQuantity;//已盘点数量
                    currentItem_OneSearch.inQuantity = expandData.quantity;//本次盘点数量
                    currentItem_OneSearch.unitInQuantity = expandData.itemQuantity;
                } else {
                    currentItem_OneSearch.outQuantity = expandData.quantity;
                    currentItem_OneSearch.unitOutQuantity = expandData.itemQuantity;
                }
                //----------------------
                currentItem_OneSearch.baseDeQuantity = currentItem_OneSearch.outQuantity;
                currentItem_OneSearch.baseReQuantity = currentItem_OneSearch.inQuantity;
            } else {//出库单
                // Outbound flows store the order quantity as inQuantity, matching the inQuantity −
                // outQuantity remainder used for outbound picks.
                currentItem_OneSearch.inQuantity = expandData.quantity;//出库单
                currentItem_OneSearch.unitInQuantity = expandData.itemQuantity;
            }
        }
        //-------------------
        if (data != null) {
            Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
            Bean_BarcodeSearchRuleResult_searchItem barcodeSearchRuleResult = data.barcodeSearchRuleResult;
            // Rule 4 (fixed-length code) keeps its SKU part, unique part, quantity and the full
            // scanned keyword.
            if (barcodeSearchRuleResult != null) {
                currentItem_OneSearch.ruleType = barcodeSearchRuleResult.ruleType;
                if ("4".equals(currentItem_OneSearch.ruleType)) {//定长码
                    currentItem_OneSearch.regularSku = barcodeSearchRuleResult.skuBarcode;
                    currentItem_OneSearch.regularUnique = barcodeSearchRuleResult.regularUnique;
                    currentItem_OneSearch.regularQuantity = barcodeSearchRuleResult.quantity;
                    currentItem_OneSearch.regularFullCode = keyWord;
                }
            }
            // The barcode and attachBarcode come from the barcode result when present.
            if (mitemBarcodeResult != null) {
                currentItem_OneSearch.barcode = mitemBarcodeResult.barcode;
                attachBarcode = mitemBarcodeResult.attachBarcode;
            }
        }
    }

    //--提交箱码--
    private void submitCaseCode() {
        showLoading();
        // Sends the order id and the scanned box code; success shows the server message when there
        // is one.
        apii.scanCaseCode(activity, orderId, keyWord, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> map) {
                dismissLoading();
                if (!TextUtils.isEmpty(response.msg)) {
                    toast(response.msg);
                }
            }

            @Override
            public void failed(String s, String s1) {
                dismissLoading();
                toast(s1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the stored member so the next opening falls back to the intent extra.
        PreferenceUtil.setObject("member", null);
        //----发送广播, 更新-列表
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
        // These broadcasts tell list and submit screens to refresh after changes made here.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_searchList_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitCaigouOrder);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitDiaoboOrder);
        //--华为--
        mHandle.removeMessages(0);
        // The pending resume message is removed first, so it cannot reach a destroyed RemoteView.
        remoteView.onDestroy();
        //------------
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the camera request from initView; the denied branch takes no action.
        switch (requestCode) {
            case 1: {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // 相机权限被拒绝时不做处理
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
