/*
 * Runs a camera barcode scanner and a typed search box that look up items and put them into a
 * server-side shopping cart, then shows the picked item, its quantity and the cart totals. A scan,
 * the custom keyboard's submit key or the search button all end in onClick's iv_query case. That
 * case pauses scanning, calls searchItem_newApi and hands the result to searchBoxItems,
 * searchOneItem or a result list. The chosen item lives in currentGoods, which every later add,
 * change, unit, tag, BOM and batch step reads and updates. Items for which apii.isBom_Guding,
 * isPici or isWeiyima holds go through an editor activity whose result returns in onActivityResult
 * before addGWC_item or changeGWC runs, and each cart reply ends in handleAddItemToGWC and a
 * totals refresh.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.Manifest;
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
import android.view.KeyEvent;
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
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.cashier.QuickCashActivity;
import com.talvonia.tryshopping.ui.manage.cashier.SerialNumberActivity;
import com.talvonia.tryshopping.ui.manage.common.CommonMemberListActivity;
import com.talvonia.tryshopping.ui.order.ServiceOrderIndexActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.KeyBoardUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.BomItemsActivity;
import com.talvonia.tryshopping.x_ui.common.GoodsListsActivity;
import com.talvonia.tryshopping.x_ui.common.SearchGoodsResultNewApiActivity;
import com.talvonia.tryshopping.x_ui.order.OrderListActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_addItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_gwc_simpleInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_item_gwc_pici;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_gwc_tiaomaItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_change_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_itemPici;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_simpleInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_unicode_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Bean_DataLine_tags;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Bean_Labels;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_BarcodeSearchRuleResult_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_BaseMitemResults_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Data_searchItemNewApi;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_FirstBaseMitemResult_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_MitemBarcodeResult_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_searchItem_newApi;
import com.talvonia.tryshopping.xsdkoperation.bean.order_pandian.Response_pandian_bom_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_Tags;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_goodItemTags;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Bean_Data_gwc_item;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_shopcartItem;

import hyl.xsdk.sdk.api.android.sensor.XSensorUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScanActivity_xdsy extends BaseActivity {

    /**
     * Camera preview and decoder. This activity forwards its onStart, onResume, onPause, onStop
     * and onDestroy calls to it; stopScan pauses continuous scanning and mHandle resumes it.
     */
    RemoteView remoteView;
    /**
     * Its callback handles only message what 0, which resumes continuous scanning. restartScan
     * posts that message and onDestroy removes any still pending.
     */
    XWeakHandler mHandle;
    ViewGroup layout_camera;

    ImageView ivPopAdd;
    TextView tvRednum;
    EditText etQuery;
    ImageView iv_query, iv_light;
    ImageView iv_add, iv_del;
    EditText tv_num;

    LinearLayout ll_itemDetail;
    RelativeLayout ll_num;
    TextView tag_count;
    TextView tv_itemName;
    TextView tv_itemUnit,tv_specName;
    LinearLayout ll_tagGoodItem;
    TextView tvTitle,tv_titleRight;
    TextView tvPrice, tv_itemPrice, tvSubmit;
    LinearLayout ll_spec;
    TextView tv_select_unit;

    /**
     * Read from shared preferences in initView. The two boolean flags are passed to apii.isWeiyima
     * and apii.isPici each time an item or BOM component is classified.
     */
    String whsId;
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;

    /**
     * The last searched text, set from a scan result or from etQuery when the search runs.
     */
    private String keyWord;
    private String placeType;
    /**
     * Request codes for startActivityForResult. onActivityResult also handles the literal codes
     * 822 for ItemEditPiciActivity and 855 for BomItemsActivity.
     */
    private final int PRODUCT = 1005;
    private final int CARD = 1009;
    private final int UIQCODE = 1010;
    /**
     * Value and time of the last accepted scan. The scan callback compares against them to drop
     * repeats of the same code that arrive within scan_same_code_delay_time_for_min_interval.
     */
    private String lastScanCode;
    public long lastScanTime;
    /**
     * The item being worked on. Each search hit, list pick or BOM editor result replaces it, and
     * handleAddItemToGWC fills its itemKey once the cart holds it. An empty itemKey is what makes
     * the result handlers call addGWC_item instead of changeGWC.
     */
    private Bean_DataLine_SearchGood2 currentGoods;

    private PopupWindow pop;
    PopupWindow popUnit;
    private boolean isMyKeyboard = true; //是否使用自定义键盘 true-使用自定义键盘

    @Override
    protected int getContentView() {
        return R.layout.a_activity_scan_xdsy_huawei;
    }

    AlertDialog searchResultErrDialog;
    /**
     * Dismisses any dialog still open before building the new one, so a run of failures from the
     * scan loop leaves at most one error dialog on screen.
     */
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
    public void onBackPressed() {
        // Back and the title-bar return button both broadcast the shopcart update action before
        // finishing. The action name is built from the app name, the version code and the App
        // constant, so any receiver registered for it hears of the change before this screen
        // closes.
        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initHuaweiScan adds the RemoteView into layout_camera, so that view must already be
        // bound when super.onCreate returns.
        initHuaweiScan(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    private void stopScan() {
        // Stops decoding while a search is in flight, so frames that arrive meanwhile do not start
        // a second search.
        remoteView.pauseContinuouslyScan();
    }

    private void restartScan() {
        // Resumes half a second later rather than at once, through the what-0 message handled in
        // initHuaweiScan.
        mHandle.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * A code equal to lastScanCode is accepted again only after more than this many milliseconds
     * have passed since lastScanTime.
     */
    private long scan_same_code_delay_time_for_min_interval = 500; // 相同扫码的再次采集的延时
    private void initHuaweiScan(Bundle savedInstanceState) {
        mHandle = new XWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    remoteView.resumeContinuouslyScan();
                }
                return true;
            }
        });

        // The scan box spans the full screen width and the middle half of the height. Example:
        // with a height of 1920, top = 960 - 480 = 480 and bottom = 960 + 480 = 1440.
        int mScreenWidth = api.getDisplaySizeX()[0];
        int mScreenHeight = api.getDisplaySizeX()[1];
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = mScreenWidth;
        rect.top = mScreenHeight / 2 - mScreenHeight / 4;
        rect.bottom = mScreenHeight / 2 + mScreenHeight / 4;
        /* 1.2 Initialize the #RemoteView instance and set callback for the scanning result. */
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        /* 2.Import the remoteView to the FrameLayout in the activity. */
        remoteView.onCreate(savedInstanceState);
        // The scanner view fills layout_camera completely.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout_camera.addView(remoteView, params);


        // 回调 连扫,单次,暂停不再回调单次
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //判断扫码是否成功
                if (result == null || result.length <= 0 || result[0] == null || TextUtils.isEmpty(result[0].getOriginalValue())) {
                    return;
                }
                /**
                 * 相同扫码的多次采集处理，只有隔一段时间才会再次采集
                 */
                String scanResult = result[0].getOriginalValue();
                // Repeat of the previous code. Example: it was accepted at t=1000; a repeat at
                // t=1300 gives 300, which is not above 500, so it is dropped and lastScanTime
                // stays 1000; a repeat at t=1600 gives 600 and is accepted. lastScanTime moves
                // only on acceptance, so holding a code in view re-adds it roughly every half
                // second.
                if (scanResult.equals(lastScanCode)) {
                    long currentTime = XDateUtils.getCurrentTime_ms();
                    long elapsedTime = currentTime - lastScanTime; //判断两次扫码的扫码间隔时间
                    if (elapsedTime > scan_same_code_delay_time_for_min_interval) {
                        // 这里添加相同扫码的多次采集处理逻辑
                        lastScanTime = currentTime; // 更新上次扫码时间
                        lastScanCode = scanResult; // 更新上次扫码内容
                        // 扫码成功后震动提示
                        XSensorUtils.xVibrator(activity, 200);
                        // Routes the scan through the same path as a manual search: the value goes
                        // into etQuery, and the iv_query click handler reads it, clears it and
                        // searches.
                        keyWord = result[0].getOriginalValue();
                        etQuery.setText(keyWord);
                        iv_query.performClick();
                    }
                } else {
                    // 扫码采集到不同的新的条码
                    lastScanTime = XDateUtils.getCurrentTime_ms(); // 更新扫码时间
                    lastScanCode = scanResult; // 更新上次扫码内容
                    XSensorUtils.xVibrator(activity, 200); // 扫码成功后震动提示
                    keyWord = result[0].getOriginalValue();
                    etQuery.setText(keyWord);
                    iv_query.performClick();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        // The status bar is painted black to match the camera screen.
        api.setTopStatusBarBackgroundColor(this, "#000000");

        iv_add.setTag("XFreeClick");
        iv_del.setTag("XFreeClick");

        // Registered here and released in onDestroy through unregisterReceiver.
        registerBroadcastReceiver();
        // placeType arrives as intent extra "0". Comparing it with "TAG_Add_New_XiaDan_XiaoShou"
        // decides the submit label, whether the extra-actions button shows, and whether most
        // quantity paths reach the cart.
        placeType = getIntent().getStringExtra("0");
        L.sdk("-------------placeType=" + placeType);

        if ("TAG_Add_New_XiaDan_XiaoShou".equals(placeType)) {
            tvSubmit.setText("去结算");
            ivPopAdd.setVisibility(View.VISIBLE);

        } else {
            tvSubmit.setText("提交");
            ivPopAdd.setVisibility(View.GONE);
        }

        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.sdk("---------imgReturn");
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                finish();
            }
        });

        // Both popups are built once here and reused for each later showAsDropDown call.
        initPop1();
        initUnitPop();

        // keyBoardOpt receives the custom keyboard's key presses and edits etQuery directly.
        KeyBoardUtils.initKeyboardPop(activity, keyBoardOpt);

        // Returning true consumes every touch on etQuery. When the custom keyboard is in use and
        // the system keyboard is hidden, the system keyboard is kept down and the custom one is
        // shown, anchored at tvSubmit.
        etQuery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(isMyKeyboard){
                    // If the system soft keyboard is already showing, the touch is swallowed and
                    // nothing changes.
                    if(Utils.isSoftShowing(activity)){

                    }else {
                        Utils.hideSoftInputMethod(etQuery,activity);
                        KeyBoardUtils.showKeyboard(tvSubmit);
                    }
                }
                return true;
            }
        });

        // The IME action key runs the search through the iv_query click handler, whatever actionId
        // is reported.
        etQuery.setOnEditorActionListener((v, actionId, event) -> {
            iv_query.performClick();
            return true;  // 返回 true 表示消费事件，防止其他处理
        });

        // 检查并请求相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 如果没有权限，请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }


        // 输入数量,回车后,可添加到购物车
        tv_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Typing a quantity and pressing the action key applies it to the cart, but only
                // in the "TAG_Add_New_XiaDan_XiaoShou" mode.
                String numStr = tv_num.getText().toString().trim();
                // An empty field does nothing. Returning false lets the default editor-action
                // handling continue.
                if (TextUtils.isEmpty(numStr)) {
                    return false;
                }
                double num = Double.parseDouble(numStr);

                if (placeType.equals("TAG_Add_New_XiaDan_XiaoShou")) { // 下单销售
                    // These item kinds cannot take a typed quantity directly. BOM items go to
                    // getBomItems with an empty tag, which reuses the typed value, while batch and
                    // unique-code items open their editor instead.
                    if (apii.isBom_Guding(placeType, currentGoods)) {
                        getBomItems("");
                    } else if (apii.isPici(placeType, currentGoods, isCangkuEnablePici)) {
                        getPiciOfGoodInGWCAndToEditPiciActivity();
                    } else if (apii.isWeiyima(placeType, currentGoods, isCangkuEnableUniqueCode)) {
                        getUuidsOfGoodInGWCAndToAddUuidActivity();
                    } else {
                        // Plain items send the typed value as the new line quantity. Example:
                        // typing "4" sets the line to 4, whatever it held before.
                        changeGWC(num, null, null, null);
                    }
                }

                // Moves focus back to the search field so the next scan or typed code lands in
                // etQuery.
                etQuery.requestFocus();
                api.hideSoftKeyboard(activity);
                return false;
            }
        });


        // Loads the cart totals on entry so the badge and amount are correct before anything is
        // scanned.
        if (placeType.equals("TAG_Add_New_XiaDan_XiaoShou")) { // 下单销售
            uiGWCSimpleInfo();
        }

    }




    /**
     * Builds the unit-picker popup. Its list shows listUnit, which showSearchGoodInfo fills only
     * when the current item has more than one unit.
     */
    private void initUnitPop() {

        XFixHeightListView unitListView = new XFixHeightListView(activity);
        unitListView.setDividerHeight(0);
        unitListView.setBackgroundResource(R.drawable.bg_ccc_2);

        adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit_22, listUnit, null, new X1BaseListener() {

            @Override
            public void viewHolder(X1BaseViewHolder holder, int index) {
                Bean_UnitList_searchGood bean = listUnit.get(index);
                holder.setTextView(R.id.tv_name, bean.unitName);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int index) {

                popUnit.dismiss();

                Bean_UnitList_searchGood bean = listUnit.get(index);
                // Switching the unit stores both the unit name and its rate on currentGoods. Both
                // are sent on the next cart call.
                currentGoods.itemUnit = bean.unitName;
                currentGoods.userSelectUnitRate = bean.unitRate; //选中的单位比例

                // Resends the current quantity so the cart line is updated under the newly chosen
                // unit.
                changeGWC(currentGoods.itemQuantity, null, null, null);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int index) {
            }
        });
        unitListView.setAdapter(adapterUnit);

        // Fixed at 80 dp wide with a height that wraps the list, on a fully transparent
        // background.
        popUnit = api.createPopupWindow(unitListView, api.dp2px(80), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);

    }

    /**
     * Backing list shared between the unit popup's adapter and showSearchGoodInfo, which clears
     * and refills it.
     */
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();
    X1Adapter_ListView adapterUnit;

    private void addGWC_noUUIDOneItem() {

        // Items whose ruleType is "2" or "3" are added by sending their barcode to the tiaoma
        // endpoint instead of a spec and quantity. Every other item is added with quantity 1 in
        // its current unit.
        if ("2".equals(currentGoods.ruleType) || "3".equals(currentGoods.ruleType)) {
            addGWC_tiaomaItem(currentGoods.barcode);
        } else {
            addGWC_item(currentGoods.specId, 1, currentGoods.itemUnit, null, null, null, null);
        }
    }


    private void addGWC_tiaomaItem(String barcode) {
        // Shows a loading indicator that both callbacks dismiss.
        showLoad(false);
        apii.addGWC_tiaomaItem(activity, barcode, new XResponseListener2<Response_add_gwc_tiaomaItem>() {
            @Override
            public void succeed(Response_add_gwc_tiaomaItem response, Map<String, String> headerMap) {
                dismissLoading();
                handleAddItemToGWC(response.data);
            }

            // On failure the item panels are hidden as well, so the item that failed to add is not
            // left on screen.
            @Override
            public void failed(String code, String msg) {
                dismissLoading();
                showErrDialog(msg);
                ll_num.setVisibility(View.GONE);
                ll_itemDetail.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Adds a new cart line. For a fixed BOM, the unique codes and batch entries passed in are
     * discarded and rebuilt from the components of currentGoods.userBomItemList.
     */
    private void addGWC_item(String specId, double quantity, String itemUnit, List<String> uniqueCodeSet,
                             List<Bean_Items_detail_uniqueCode> unicodes, List<String> labelSet, List<BeanPdaPici> batchList) {
        showLoad(false);

        List<Bean_DataLine_SearchGood2> userBomItemList;
        if (apii.isBom_Guding(placeType, currentGoods)) {
            unicodes = new ArrayList<Bean_Items_detail_uniqueCode>();
            batchList = new ArrayList<BeanPdaPici>();
            userBomItemList = currentGoods.userBomItemList;
            // For each component, unique codes take precedence over batches through the else-if. A
            // component that is neither adds nothing to the flat lists.
            for (Bean_DataLine_SearchGood2 iitem : userBomItemList) {
                if (apii.isWeiyima(placeType, iitem, isCangkuEnableUniqueCode)) {

                    for (Bean_Items_detail_uniqueCode uuid : iitem.barcodeList) {
                        // Each code or batch entry is stamped with its own component's specId
                        // before all are merged into one list, so the entries stay tied to the
                        // right part of the BOM.
                        uuid.specId = iitem.specId;
                    }
                    unicodes.addAll(iitem.barcodeList);

                } else if (apii.isPici(placeType, iitem, isCangkuEnablePici)) {

                    for (BeanPdaPici pici : iitem.batchList) {
                        pici.specId = iitem.specId;
                    }

                    batchList.addAll(iitem.batchList);
                }
            }
        }

        // The unique-code strings, the code detail beans, the label ids and the batch list all
        // travel in the one request. A null argument means that kind of detail is not sent.
        apii.addGWC_item(activity, specId, quantity, itemUnit, labelSet, uniqueCodeSet, unicodes, batchList,
                new XResponseListener2<Response_add_gwc>() {
                    @Override
                    public void succeed(Response_add_gwc response, Map<String, String> headerMap) {
                        dismissLoading();
                        handleAddItemToGWC(response.data);
                    }

                    @Override
                    public void failed(String code, String msg) {
                        dismissLoading();
                        showErrDialog(msg);
                        ll_num.setVisibility(View.GONE);
                        ll_itemDetail.setVisibility(View.INVISIBLE);
                    }
                });
    }


    /**
     * Sets an existing cart line, identified by currentGoods.itemKey, to an absolute quantity. The
     * BOM flattening matches addGWC_item.
     */
    private void changeGWC(double quantity, List<String> uniqueCodeSet,
                           List<Bean_Items_detail_uniqueCode> unicodes, List<BeanPdaPici> batchList) {
        showLoad(false);

        // 考虑item,item里面可能是bom,需要"展开"再处理.
        List<Bean_DataLine_SearchGood2> userBomItemList;
        if (apii.isBom_Guding(placeType, currentGoods)) {
            unicodes = new ArrayList<Bean_Items_detail_uniqueCode>();
            batchList = new ArrayList<BeanPdaPici>();
            userBomItemList = currentGoods.userBomItemList;
            for (Bean_DataLine_SearchGood2 iitem : userBomItemList) {
                if (apii.isWeiyima(placeType, iitem, isCangkuEnableUniqueCode)) {

                    for (Bean_Items_detail_uniqueCode uuid : iitem.barcodeList) {
                        uuid.specId = iitem.specId;
                    }
                    unicodes.addAll(iitem.barcodeList);

                } else if (apii.isPici(placeType, iitem, isCangkuEnablePici)) {

                    for (BeanPdaPici pici : iitem.batchList) {
                        pici.specId = iitem.specId;
                    }

                    batchList.addAll(iitem.batchList);
                }
            }
        }

        // The unit sent is currentGoods.itemUnit, so a unit chosen in the popup takes effect here.
        apii.changeGWC(activity, currentGoods.itemKey, currentGoods.specId, null,
                uniqueCodeSet, unicodes, quantity, currentGoods.itemUnit, null, batchList,
                new XResponseListener2<Response_change_gwc>() {
                    @Override
                    public void succeed(Response_change_gwc response, Map<String, String> headerMap) {
                        dismissLoading();
                        // The requested quantity is written onto the reply before it is handled,
                        // so tv_num and currentGoods.itemQuantity show what was asked for. The
                        // addGWC paths do not do this and use the server's targetItemQuantity as
                        // returned.
                        if (response.data != null) {
                            response.data.targetItemQuantity = quantity;
                        }
                        handleAddItemToGWC(response.data);
                    }

                    @Override
                    public void failed(String code, String msg) {
                        dismissLoading();
                        showErrDialog(msg);
                    }
                });
    }

    /**
     * Common end point for every add and change reply. It records the cart key, chooses which
     * panel to show, and always refreshes totals, even when data is null.
     */
    private void handleAddItemToGWC(Bean_Data_addItemToGWC data) {
        if (data != null) {

            // After this, itemKey is non-empty, so later editor results take the changeGWC branch.
            currentGoods.itemKey = data.itemKey;
            // Labelled items show the tag entry row in place of the quantity controls. The
            // quantity is chosen on the tag screens and comes back by broadcast.
            if (currentGoods.hasLabel == 1) { // 普通标签和组合标签都是在这里处理
                ll_num.setVisibility(View.GONE);
                ll_itemDetail.setVisibility(View.VISIBLE);
                ll_tagGoodItem.setVisibility(View.VISIBLE);
            } else {
                ll_tagGoodItem.setVisibility(View.GONE);

                // A BOM line's quantity is not shown here. The panels are hidden and further
                // changes go through getBomItems.
                if (data.isBomItem == 1) { // 固定bom
                    ll_num.setVisibility(View.GONE);
                    ll_itemDetail.setVisibility(View.INVISIBLE);
                } else {
                    tv_num.setText(XNumberUtils.formatDoubleX(data.targetItemQuantity));
                    currentGoods.itemQuantity = data.targetItemQuantity;

                    showSearchGoodInfo(currentGoods);

                    L.sdk("---data.targetProductQuantity=" + data.targetItemQuantity);

                    // A quantity of 0 hides the item panels, as when iv_del brings a line down to
                    // nothing.
                    if (data.targetItemQuantity == 0) {
                        ll_num.setVisibility(View.GONE);
                        ll_itemDetail.setVisibility(View.INVISIBLE);
                    }

                    // 库存不足提示
                    if ((data.targetItemQuantity > currentGoods.invQty) && 1 == currentGoods.isStock) {
                        toast("当前商品库存不足");
                    }
                }
            }
        }
        // Refreshes the badge count and amount after every cart reply.
        uiGWCSimpleInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The scanner view needs each lifecycle event passed on, so these calls must stay in step
        // with the activity's own.
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
        uiLight();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
        // Leaving the screen clears the shown item and resets the quantity field to "0", so a
        // stale item is not shown on return.
        ll_num.setVisibility(View.GONE);
        ll_itemDetail.setVisibility(View.INVISIBLE);
        ll_tagGoodItem.setVisibility(View.GONE);
        tv_num.setText("0");
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();

        // 如果闪光灯是打开的,关闭闪光灯
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver();
        // Drops any pending resume before the scanner is destroyed, so a delayed message cannot
        // reach a destroyed view.
        mHandle.removeMessages(0);
        remoteView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed editor screens change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        String json_bomItem;
        String json_piciList;
        List<BeanPdaPici> userPiciList;
        double totalPiciCount; // 总数量
        switch (requestCode) {

            case UIQCODE: {
                // Editor results always reset the quantity controls to the editable style, because
                // these items never carry ruleType "2" or "3" here.
                updateUI_RuleType(null);
                String jsonList = data.getStringExtra("0"); // 唯一码列表
                // The editor returns the full list of unique codes for the line as JSON in extra
                // "0". The plain strings go in list and the beans in unicodeList.
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list.add(iitem.barcode);
                }

                L.sdk("------------------唯一码返回:list=" + unicodeList.size());
                if (placeType.equals("TAG_Add_New_XiaDan_XiaoShou")) { // 下单销售
                    // Chooses between creating and changing the line by whether the cart already
                    // gave the item a key. The quantity is the number of codes; for example, 3
                    // codes returned gives quantity 3.
                    if (TextUtils.isEmpty(currentGoods.itemKey)) {
                        addGWC_item(currentGoods.specId, list.size(), currentGoods.itemUnit, list, unicodeList, null, null);
                    } else {
                        changeGWC(list.size(), list, unicodeList, null);
                    }
                }
                break;
            }
            case PRODUCT: { // 搜索列表
                updateUI_RuleType(null);
                Utils.hideSoftInputMethod(etQuery, activity);

                // The list screen returns a whole item bean, which replaces currentGoods.
                // setGoodsBeanForSearchList then fills its unit rate and the quantity field's
                // touch behaviour.
                currentGoods = (Bean_DataLine_SearchGood2) data.getSerializableExtra("0");

                // 设置部分字段
                setGoodsBeanForSearchList();

                showSearchGoodInfo(currentGoods);

                // Same dispatch as searchOneItem, except that a unique-code item always opens the
                // code entry screen instead of adding the scanned code.
                if (apii.isBom_Guding(placeType, currentGoods)) {
                    getBomItems("+");
                } else if (apii.isPici(placeType, currentGoods, isCangkuEnablePici)) {
                    getPiciOfGoodInGWCAndToEditPiciActivity();
                } else if (apii.isWeiyima(placeType, currentGoods, isCangkuEnableUniqueCode)) {
                    L.sdk("---搜索列表返回,启用唯一码管理");
                    uuidGoodAddOneToGWC(false);

                } else {
                    L.sdk("---搜索列表返回,没有启用唯一码");
                    searchGoodInfoResultNotUuid();
                }
                break;
            }
            // The stored-value card screen is opened for this code from the extra-actions popup;
            // its result needs no handling here.
            case CARD: { // 储值卡充值

                break;
            }
            case 822: { // 批次编辑
                updateUI_RuleType(null);
                json_piciList = data.getStringExtra("0");
                userPiciList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                totalPiciCount = 0; // 总数量
                // Each batch's quantity is overwritten with the amount picked in the editor, and
                // the line total is their sum. Example: picks of 2 and 1.5 give totalPiciCount
                // 3.5.
                for (BeanPdaPici pici : userPiciList) {
                    pici.quantity = pici.userSelectQuantity;
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                if (placeType.equals("TAG_Add_New_XiaDan_XiaoShou")) { // 下单销售
                    if (TextUtils.isEmpty(currentGoods.itemKey)) {
                        addGWC_item(currentGoods.specId, totalPiciCount, currentGoods.itemUnit, null, null, null, userPiciList);
                    } else {
                        changeGWC(totalPiciCount, null, null, userPiciList);
                    }
                }
                break;
            }
            case 855: { // 固定bom

                json_bomItem = data.getStringExtra("0");
                // The BOM editor returns the whole item as JSON, including userBomItemList with
                // each component's codes or batches. addGWC_item and changeGWC flatten those
                // lists.
                currentGoods = XJsonUtils.json2Obj(json_bomItem, Bean_DataLine_SearchGood2.class);
                // Unlike the other editor results, this case does not check placeType.
                if (TextUtils.isEmpty(currentGoods.itemKey)) {
                    addGWC_item(currentGoods.specId, currentGoods.userSelectQuantity, currentGoods.itemUnit, null, null, null, null);
                } else {
                    changeGWC(currentGoods.userSelectQuantity, null, null, null);
                }
                break;
            }
        }

    }

    private void getGoodItemTags(String itemId) {
        // Fetches the tag groups for itemId and opens TagsActivity with them as JSON, tagged
        // "scanActity". A null DataLine shows an error instead.
        showLoading();
        apii.goodItemTags(activity, itemId, new XResponseListener<Response_goodItemTags>() {
            @Override
            public void succeed(Response_goodItemTags response) {
                dismissLoading();
                List<Bean_Tags> DataLine = response.DataLine;
                if (DataLine != null) {
                    api.startActivitySerializable(activity, TagsActivity.class, false, "scanActity", XJsonUtils.obj2String(DataLine), itemId);
                } else {
                    showErrDialog("没有标签.");
                }
            }

            @Override
            public void failed(int code, String msg) {
                dismissLoading();
                showErrDialog(msg);
            }
        });
    }

    /**
     * 根据条码规则类型更新数量控件,重量码或金额码商品不可编辑数量
     *
     * @param ruleType
     */
    private void updateUI_RuleType(String ruleType) {
        // Called with null whenever an item comes from a list or an editor, which always restores
        // the editable style.
        if ("2".equals(ruleType) || "3".equals(ruleType)) {
            iv_del.setImageResource(R.mipmap.jian_huise);
            iv_add.setImageResource(R.mipmap.jia_hui);
            tv_num.setTextColor(Color.parseColor("#cccccc"));
            tv_num.setEnabled(false);
        } else {
            iv_del.setImageResource(R.mipmap.jian_hui);
            iv_add.setImageResource(R.mipmap.jia);
            tv_num.setTextColor(Color.parseColor("#ffffff"));
            tv_num.setEnabled(true);
        }
    }

    /**
     * 盒码,箱码列表处理
     *
     * @param content
     */
    private void searchBoxItems(List<Bean_FirstBaseMitemResult_searchItem> content, Bean_Data_searchItemNewApi data) {
        // Hides the item panels first, so a box barcode with no usable content leaves nothing
        // stale on screen.
        ll_num.setVisibility(View.GONE);
        ll_itemDetail.setVisibility(View.INVISIBLE);
        if (content == null || content.size() <= 0) {
            return;
        }
        // Only the first result is used. All of its barcode entries are added as one cart line.
        Bean_FirstBaseMitemResult_searchItem item = content.get(0);
        if (item.mitemBarcodeDtos == null || item.mitemBarcodeDtos.size() == 0) {
            return;
        }

        updateUI_RuleType(null);
        setGoodsBeanForSearch(item, data);
        showSearchGoodInfo(currentGoods);

        List<String> barcodes = new ArrayList<>();
        for (Bean_Items_detail_uniqueCode mitemBarcode : item.mitemBarcodeDtos) {
            barcodes.add(mitemBarcode.barcode);
        }
        showLoad(false);
        // The quantity is the number of barcodes in the box. Example: 12 entries add quantity 12,
        // with each barcode sent both as a string and as its detail bean.
        apii.addGWC_item(activity, item.specId, item.mitemBarcodeDtos.size(), item.itemUnit, null, barcodes, item.mitemBarcodeDtos, null,
                new XResponseListener2<Response_add_gwc>() {
                    @Override
                    public void succeed(Response_add_gwc response, Map<String, String> headerMap) {
                        handleAddItemToGWC(response.data);
                    }

                    @Override
                    public void failed(String code, String msg) {
                        dismissLoading();
                        showErrDialog(msg);
                    }
                });
    }

    private void uiLight() {
        // Keeps the light icon matched to the scanner's actual light state. onResume calls it
        // because the light may have been switched off in onStop.
        if (remoteView.getLightStatus()) {
            iv_light.setImageResource(R.mipmap.shanguangdeng_hight);
        } else {
            iv_light.setImageResource(R.mipmap.shanguangdeng_normal);
        }
    }

    public void onClick(View view) {
        // Click dispatch for every clickable view on this screen, chosen by view id.
        int vid = view.getId();
        switch (vid) {
            case R.id.tv_select_unit:

                //弹窗
                popUnit.showAsDropDown(view);

                break;
            case R.id.tv_submit:
                // The red badge is visible only when the cart total is non-zero, as set in
                // uiGWCSimpleInfo, so it serves as the "cart is not empty" check.
                if (tvRednum.getVisibility() != View.VISIBLE) {
                    toast("请先选择商品");
                    break;
                }
                if ("TAG_Add_New_XiaDan_XiaoShou".equals(placeType)) {
                    // Broadcasts the cart update before opening the order screen, as the exit
                    // paths do.
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                    api.startActivitySerializable(activity, SubmitXDSYOrderActivity.class, false);
                }
                break;
            case R.id.rl_toShop:
                if ("TAG_Add_New_XiaDan_XiaoShou".equals(placeType)) {
                    api.startActivitySerializable(activity, ShopCart2Activity.class, false);
                }
                break;
            case R.id.iv_query: {
                api.hideSoftInput(activity, view);
                KeyBoardUtils.disMissKeyboard();

                // The text is read and the field is cleared at once, so the next scan starts from
                // an empty box.
                keyWord = etQuery.getText().toString();
                if (TextUtils.isEmpty(keyWord)) {
                    toast("请输入要搜索的内容");
                    break;
                } else {
                    etQuery.setText("");
                }

                // This check returns before stopScan, so scanning keeps running when the code is
                // refused.
                if (apii.isExistXTempUuid(placeType, keyWord)) {
                    toast("该唯一码已经存在");
                    return;
                }

                // Paused until restartScan runs in either callback below.
                stopScan();

                showLoading();
                // Searches by the keyword, using the filter type for placeType and passing 1 or 2
                // depending on apii.isRu(placeType).
                apii.searchItem_newApi(activity, null, apii.getSearchFilterType(placeType), keyWord, 1,
                        null, null, null, apii.isRu(placeType) ? 1 : 2, null, null,
                        new XResponseListener2<Response_searchItem_newApi>() {
                            @Override
                            public void succeed(Response_searchItem_newApi response, Map<String, String> map) {
                                dismissLoading();
                                Bean_Data_searchItemNewApi data = response.data;
                                if (data != null) {
                                    Bean_FirstBaseMitemResult_searchItem searchBean;
                                    Bean_BaseMitemResults_searchItem baseMitemResults = data.baseMitemResults;
                                    Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
                                    if (baseMitemResults != null) {
                                        List<Bean_FirstBaseMitemResult_searchItem> content = baseMitemResults.content;
                                        // A box barcode takes precedence over the size of the
                                        // result list.
                                        if (mitemBarcodeResult != null && mitemBarcodeResult.isBoxBarcode == 1) {
                                            searchBoxItems(content, data);
                                        } else if (content.size() == 1) {
                                            searchBean = content.get(0);
                                            searchOneItem(data, searchBean);
                                        } else if (content.size() > 1) { //搜索到多个,打开一个列表activity
                                            api.startActivityForResultSerializable(activity, SearchGoodsResultNewApiActivity.class, PRODUCT, placeType, keyWord);
                                        } else {
                                            showErrDialog("没有搜索到相关商品哦~");
                                        }
                                    } else {
                                        showErrDialog("没有搜索到相关商品哦~");
                                    }
                                }
                                // Resumes the scanner after any reply, including after the pick
                                // list opens.
                                restartScan();
                            }

                            @Override
                            public void failed(String code, String msg) {
                                dismissLoading();
                                showErrDialog(msg);
                                restartScan();
                            }
                        });
                break;
            }
            case R.id.iv_light: {
                // Toggles the torch and then reads the new state back for the icon.
                remoteView.switchLight();
                uiLight();
                break;
            }
            case R.id.iv_open:
                // Opens the goods list screen for this placeType. No result is expected back.
                Intent intent = GoodsListsActivity.createIntent(activity, placeType);
                startActivity(intent);

                break;
            case R.id.iv_add: {
                if (currentGoods != null) {
                    L.sdk("--currentGoods.ruleType=" + currentGoods.ruleType);
                    // The toast text marks ruleType "2" and "3" items as having a fixed quantity,
                    // so the button refuses them before reading the field.
                    if ("2".equals(currentGoods.ruleType) || "3".equals(currentGoods.ruleType)) {
                        toast("重量码或金额码商品不可更改数量.");
                        return;
                    }
                }
                // An empty field counts as 0. Example: "2.5" becomes 3.5, and an empty field
                // becomes 1.
                String numStr = tv_num.getText().toString().trim();
                double num = 0;
                if (TextUtils.isEmpty(numStr)) {
                    num = 0;
                } else {
                    num = Double.parseDouble(numStr);
                }
                num = XNumberUtils.add(num, 1);
                if ("TAG_Add_New_XiaDan_XiaoShou".equals(placeType)) { // 下单销售

                    // Only plain items use num directly. BOM items recompute the new value inside
                    // getBomItems, and batch and unique-code items open their editors.
                    if (apii.isBom_Guding(placeType, currentGoods)) {
                        // 处理bom的
                        getBomItems("+");

                    } else if (apii.isPici(placeType, currentGoods, isCangkuEnablePici)) {
                        getPiciOfGoodInGWCAndToEditPiciActivity();
                    } else if (apii.isWeiyima(placeType, currentGoods, isCangkuEnableUniqueCode)) {

                        getUuidsOfGoodInGWCAndToAddUuidActivity();

                    } else {
                        changeGWC(num, null, null, null);
                    }
                }
                break;
            }
            case R.id.iv_del: {
                if (currentGoods != null) {
                    L.sdk("--currentGoods.ruleType=" + currentGoods.ruleType);
                    if ("2".equals(currentGoods.ruleType) || "3".equals(currentGoods.ruleType)) {
                        toast("重量码或金额码商品不可更改数量.");
                        return;
                    }
                }
                String numStr = tv_num.getText().toString().trim();
                double num = 0;
                if (TextUtils.isEmpty(numStr)) {
                    num = 0;
                } else {
                    num = Double.parseDouble(numStr);
                }
                if ("TAG_Add_New_XiaDan_XiaoShou".equals(placeType)) { // 下单销售

                    // Nothing happens at 0, so the button cannot push a line below zero.
                    if (num > 0) {
                        if (apii.isBom_Guding(placeType, currentGoods)) {
                            // 处理bom的
                            getBomItems("-");

                        } else if (apii.isPici(placeType, currentGoods, isCangkuEnablePici)) {
                            getPiciOfGoodInGWCAndToEditPiciActivity();
                        } else if (apii.isWeiyima(placeType, currentGoods, isCangkuEnableUniqueCode)) {

                            getUuidsOfGoodInGWCAndToAddUuidActivity();

                        } else {
                            // Clamped at 0. Example: "0.5" gives -0.5, which is set to 0 before
                            // changeGWC runs.
                            num = XNumberUtils.sub(num, 1);
                            if (num < 0) {
                                num = 0;
                            }
                            changeGWC(num, null, null, null);
                        }
                    }
                }
                break;
            }
            case R.id.iv_popAdd:
                // Drops down below the button, 5 px lower.
                pop.showAsDropDown(ivPopAdd, 0, 5);
                break;
            case R.id.ll_tagGoodItem: {
                // Tag selection for a labelled item. Tags2Activity receives the item id and deal
                // price, and the picks come back through the GoodItemTag broadcast.
                api.startActivitySerializable(activity, Tags2Activity.class, false, "scanActity", currentGoods.itemId, currentGoods.dealPrice);
                break;
            }

            default:
                break;
        }
    }

    /**
     * 获取当前明细项中唯一码数据,然后处理到明细
     */
    private void uuidGoodAddOneToGWC(boolean isUuid) {
        // Loads the unique codes already in the cart for this spec. With isUuid false it opens the
        // code entry screen preloaded with that list. With isUuid true it treats the scanned
        // barcode itself as the code and adds it unless the cart already holds it.
        showLoading();
        apii.get_GWC_item_uniqueCodeSet(activity, currentGoods.specId, new XResponseListener2<Response_get_gwc_itemUniqueCodeSet>() {
            @Override
            public void succeed(Response_get_gwc_itemUniqueCodeSet response, Map<String, String> headerMap) {
                dismissLoading();
                Bean_Data_itemUniqueCodeSet data = response.data;
                if (data != null) {
                    if (!isUuid) { // 唯一码否,弹出唯一码填写界面
                        startActivityForResult(AddUniqueCodeActivity.createIntent_scan_xdsy(activity, placeType, currentGoods, XJsonUtils.obj2String(data.barcodeList)), UIQCODE);
                    } else {
                        List<String> uniqueCodeSet = data.uniqueCodeSet;
                        if (uniqueCodeSet != null) {
                            // A code already present only gives a toast, so scanning the same
                            // unique item twice cannot add it twice. A null set is treated as
                            // empty.
                            if (uniqueCodeSet.contains(currentGoods.barcode)) {

                                toast("当前唯一码已添加");
                                return;
                            } else {

                                // 获取唯一码的数据
                                getUnicodeAttr(currentGoods.barcode);
                            }
                        } else {
                            // 获取唯一码的数据
                            getUnicodeAttr(currentGoods.barcode);
                        }
                    }

                }
            }

            @Override
            public void failed(String code, String msg) {
                dismissLoading();
                showErrDialog(msg);
            }
        });
    }

    private void getUnicodeAttr(String unicode) {

        showLoading();
        // Looks up the details of one scanned code for this item and spec, then adds it as a
        // one-unit cart line.
        apii.getUniCodeAttr(activity, unicode, currentGoods.itemId, currentGoods.specId, new XResponseListener2<Response_get_unicode_attr>() {
            @Override
            public void succeed(Response_get_unicode_attr response, Map<String, String> map) {
                dismissLoading();

                List<String> uuid = new ArrayList<>();
                List<Bean_Items_detail_uniqueCode> uuids = new ArrayList<>();
                uuid.add(unicode);
                uuids.add(response.data);
                // Both lists hold exactly the one code, so uuid.size() passes quantity 1.
                addGWC_item(currentGoods.specId, uuid.size(), currentGoods.itemUnit, uuid, uuids, null, null);

            }

            @Override
            public void failed(String code, String msg) {

                dismissLoading();
                // A failed lookup shows a toast rather than the error dialog, and nothing is
                // added.
                toast(msg);
            }
        });


    }

    private void getUuidsOfGoodInGWCAndToAddUuidActivity() {
        // Used by the quantity controls for unique-code items. The codes already in the cart are
        // passed to AddUniqueCodeActivity, and its full list comes back as UIQCODE.
        showLoading();
        apii.get_GWC_item_uniqueCodeSet(activity, currentGoods.specId, new XResponseListener2<Response_get_gwc_itemUniqueCodeSet>() {
            @Override
            public void succeed(Response_get_gwc_itemUniqueCodeSet response, Map<String, String> headerMap) {
                dismissLoading();
                Bean_Data_itemUniqueCodeSet data = response.data;
                if (data != null) {
                    List<String> uniqueCodeSet = data.uniqueCodeSet;
                    startActivityForResult(AddUniqueCodeActivity.createIntent_scan_xdsy(activity, placeType, currentGoods,
                            XJsonUtils.obj2String(data.barcodeList)), UIQCODE);
                }
            }

            @Override
            public void failed(String code, String msg) {
                dismissLoading();
                showErrDialog(msg);
            }
        });
    }

    private void searchGoodInfoResultNotUuid() {
        // Labelled items wait for a tag choice through the tag row. Everything else is added at
        // once through addGWC_noUUIDOneItem.
        if (placeType.equals("TAG_Add_New_XiaDan_XiaoShou")) { // 下单销售
            if (currentGoods.hasLabel == 1) { // 普通标签和组合标签都是在这里处理
                ll_num.setVisibility(View.GONE);
                ll_tagGoodItem.setVisibility(View.VISIBLE);
            } else {
                L.sdk("------非标签商品");
                addGWC_noUUIDOneItem();
            }
        }
    }

    /**
     * bom处理,如果是固定bom并且启用了唯一码或批次的，不能直接+ - 数量 .需要编辑界面操作
     *
     * @param editTag 操作
     */
    private void getBomItems(String editTag) {
        // Loads the BOM components and decides how to change the quantity. An item already in the
        // cart is read back from its cart line through itemKey; a new item reads the BOM
        // definition through bomId. If any component needs batches or unique codes,
        // BomItemsActivity opens for result 855 instead.
        showLoading();
        if (!TextUtils.isEmpty(currentGoods.itemKey)) {
            apii.get_GWC_item(activity, currentGoods.itemKey, new XResponseListener2<Response_shopcartItem>() {
                @Override
                public void succeed(Response_shopcartItem response, Map<String, String> map) {
                    dismissLoading();
                    Bean_Data_gwc_item data = response.data;
                    if (data != null) {

                        List<Bean_DataLine_SearchGood2> productSet = data.productSet;
                        if (productSet != null) {
                            List<Bean_DataLine_SearchGood2> bomItems;
                            for (Bean_DataLine_SearchGood2 iiitem : productSet) {
                                // 这个item就是购物车的item，如果里面存在，说明之前添加使用的是固定bom，然后再判断是否启用唯一码，批次
                                if (iiitem.equals(currentGoods)) {
                                    L.sdk("-----存在,找到对应固定bom");
                                    bomItems = iiitem.userBomItemList;
                                    if (bomItems == null || bomItems.size() == 0) {
                                        toast("bom商品明细为空.");
                                        return;
                                    }

                                    // One batch or unique-code component is enough to send the
                                    // whole BOM through the editor.
                                    boolean isHasUP = false;
                                    for (Bean_DataLine_SearchGood2 iitem : bomItems) {
                                        if (apii.isPici(placeType, iitem, isCangkuEnablePici)) { // 批次登记
                                            isHasUP = true;
                                            break;
                                        } else if (apii.isWeiyima(placeType, iitem, isCangkuEnableUniqueCode)) {
                                            isHasUP = true;
                                            break;
                                        }
                                    }

                                    if (isHasUP) {
                                        L.sdk("-----固定bom,存在唯一码或批次管理");
                                        // The editor receives currentGoods with these components
                                        // attached, serialized as JSON.
                                        currentGoods.userBomItemList = bomItems;
                                        api.startActivityForResultSerializable(activity, BomItemsActivity.class, 855, placeType, null, null, XJsonUtils.obj2String(currentGoods), null);
                                    } else {

                                        // editTag picks the new quantity: "-" is one less, clamped
                                        // at 0; "+" is one more; any other tag, such as the ""
                                        // from the quantity field, reuses the typed value and does
                                        // nothing if the field is empty. Example: a field of "3"
                                        // gives 2, 4 or 3.
                                        if ("-".equalsIgnoreCase(editTag)) {// 操作 -
                                            String numStr = tv_num.getText().toString().trim();
                                            double num = 0;
                                            if (TextUtils.isEmpty(numStr)) {
                                                num = 0;
                                            } else {
                                                num = Double.parseDouble(numStr);
                                            }
                                            num = XNumberUtils.sub(num, 1);
                                            if (num < 0) {
                                                num = 0;
                                            }
                                            changeGWC(num, null, null, null);

                                        } else if ("+".equalsIgnoreCase(editTag)) {// 操作 +
                                            String numStr = tv_num.getText().toString().trim();
                                            double num = 0;
                                            if (TextUtils.isEmpty(numStr)) {
                                                num = 0;
                                            } else {
                                                num = Double.parseDouble(numStr);
                                            }
                                            num = XNumberUtils.add(num, 1);
                                            changeGWC(num, null, null, null);
                                        } else {
                                            String numStr = tv_num.getText().toString().trim();
                                            if (!TextUtils.isEmpty(numStr)) {
                                                double num = Double.parseDouble(numStr);
                                                changeGWC(num, null, null, null);
                                            }
                                        }
                                    }
                                    // Stops after the first matching cart entry.
                                    break;
                                }
                            }

                        }
                    }

                }

                @Override
                public void failed(String code, String msg) {
                    dismissLoading();
                    toast(msg);
                }
            });

        } else {

            // Not yet in the cart, so the component list comes from the BOM definition, and the
            // plain-quantity branches below create the line with addGWC_item instead of changing
            // it.
            apii.bomDetail(activity, currentGoods.bomId, null, new XResponseListener2<Response_pandian_bom_detail>() {
                @Override
                public void succeed(Response_pandian_bom_detail response, Map<String, String> map) {
                    dismissLoading();

                    List<Bean_DataLine_SearchGood2> bomItems = response.DataLine;
                    if (bomItems == null || bomItems.size() == 0) {
                        toast("bom商品明细为空.");
                        return;
                    }

                    boolean isHasUP = false;

                    for (Bean_DataLine_SearchGood2 iitem : bomItems) {
                        if (apii.isPici(placeType, iitem, isCangkuEnablePici)) { // 批次登记
                            isHasUP = true;
                            break;
                        } else if (apii.isWeiyima(placeType, iitem, isCangkuEnableUniqueCode)) {
                            isHasUP = true;
                            break;
                        }
                    }
                    // Attaching the fetched components matters here, because addGWC_item flattens
                    // userBomItemList when the editor's result returns.
                    if (isHasUP) {
                        currentGoods.userBomItemList = bomItems;
                        api.startActivityForResultSerializable(activity, BomItemsActivity.class, 855, placeType, null, null, XJsonUtils.obj2String(currentGoods), null);
                    } else {
                        if ("-".equalsIgnoreCase(editTag)) {// 操作 -
                            String numStr = tv_num.getText().toString().trim();
                            double num = 0;
                            if (TextUtils.isEmpty(numStr)) {
                                num = 0;
                            } else {
                                num = Double.parseDouble(numStr);
                            }
                            num = XNumberUtils.sub(num, 1);
                            if (num < 0) {
                                num = 0;
                            }
                            // This path creates the line. Example: with the field at "0", "+"
                            // creates it with quantity 1.
                            addGWC_item(currentGoods.specId, num, currentGoods.itemUnit, null, null, null, null);
                        } else if ("+".equalsIgnoreCase(editTag)) {// 操作 +
                            String numStr = tv_num.getText().toString().trim();
                            double num = 0;
                            if (TextUtils.isEmpty(numStr)) {
                                num = 0;
                            } else {
                                num = Double.parseDouble(numStr);
                            }
                            num = XNumberUtils.add(num, 1);
                            addGWC_item(currentGoods.specId, num, currentGoods.itemUnit, null, null, null, null);
                        } else {
                            String numStr = tv_num.getText().toString().trim();
                            if (!TextUtils.isEmpty(numStr)) {
                                double num = Double.parseDouble(numStr);
                                addGWC_item(currentGoods.specId, num, currentGoods.itemUnit, null, null, null, null);
                            }
                        }
                    }

                }

                @Override
                public void failed(String code, String msg) {
                    dismissLoading();
                    toast(msg);
                }
            });

        }
    }

    /**
     * 搜索到,只有一个商品,进行handle
     */
    private void searchOneItem(Bean_Data_searchItemNewApi data, Bean_FirstBaseMitemResult_searchItem searchBean) {
        // Pulls the barcode rule type and the unique-barcode flag from the search reply; both stay
        // at their defaults when the reply parts are missing.
        Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = null;
        Bean_BarcodeSearchRuleResult_searchItem barcodeSearchRuleResult = null;
        String ruleType = null;
        int isUniqueBarcode = 0;
        if (data != null) {
            mitemBarcodeResult = data.mitemBarcodeResult;
            barcodeSearchRuleResult = data.barcodeSearchRuleResult;
            if (barcodeSearchRuleResult != null) {
                ruleType = barcodeSearchRuleResult.ruleType;
            }
            if (mitemBarcodeResult != null) {
                isUniqueBarcode = mitemBarcodeResult.isUniqueBarcode;
            }
        }
        // Weight- or amount-rule barcodes lock the quantity controls before the item is shown.
        updateUI_RuleType(ruleType);

        setGoodsBeanForSearch(searchBean, data);
        showSearchGoodInfo(currentGoods);

        if (apii.isBom_Guding(placeType, currentGoods)) {
            getBomItems("+");
        } else if (apii.isPici(placeType, currentGoods, isCangkuEnablePici)) {
            getPiciOfGoodInGWCAndToEditPiciActivity();
        } else if (apii.isWeiyima(placeType, currentGoods, isCangkuEnableUniqueCode)) {
            // When the scanned barcode itself is a unique code it is added directly; otherwise the
            // code entry screen opens.
            if (isUniqueBarcode == 1) {
                uuidGoodAddOneToGWC(true);
            } else {
                uuidGoodAddOneToGWC(false);
            }

        } else {
            searchGoodInfoResultNotUuid();
        }
    }

    /**
     * 显示搜索到的商品的一些简单数据
     */
    private void showSearchGoodInfo(Bean_DataLine_SearchGood2 goodsBean) {
        // Writes the price, name, unit, spec and unit picker for goodsBean. The unit list is read
        // from currentGoods, and every call here passes currentGoods.
        ll_num.setVisibility(View.VISIBLE);
        ll_itemDetail.setVisibility(View.VISIBLE);

        String unit = goodsBean.unit;
        // Example: dealPrice 12.5 and unit "pcs" show "¥12.5 /pcs"; an empty unit drops the
        // suffix.
        tv_itemPrice.setText("¥" + goodsBean.dealPrice + (TextUtils.isEmpty(unit) ? "" : (" /" + unit)));

        String skucode = goodsBean.skuBarcode;
        // The SKU barcode, when present, is appended in brackets, as in "Cola [6901234]".
        String goodName = goodsBean.itemName + (TextUtils.isEmpty(skucode) ? "" : String.format(" [%s]", skucode));
        tv_itemName.setText(goodName);

        tv_itemUnit.setText(goodsBean.itemUnit);
        tv_select_unit.setText(goodsBean.itemUnit);

        // The picker replaces the plain unit text only when there are at least two units to choose
        // from.
        if (currentGoods.unitList != null && currentGoods.unitList.size() > 1) {
            listUnit.clear();
            listUnit.addAll(currentGoods.unitList);
            adapterUnit.notifyDataSetChanged();

            tv_itemUnit.setVisibility(View.GONE);
            tv_select_unit.setVisibility(View.VISIBLE);
        } else {
            tv_itemUnit.setVisibility(View.VISIBLE);
            tv_select_unit.setVisibility(View.GONE);
        }


        // The spec row is hidden when the item has no spec name.
        if (StringUtil.isNotEmpty(goodsBean.specName)) {
            tv_specName.setText(goodsBean.specName);
            ll_spec.setVisibility(View.VISIBLE);
        } else {
            ll_spec.setVisibility(View.GONE);
        }
    }

    /**
     * 设置商品要素值
     *
     * @param data
     */
    private void setGoodsBeanForSearch(Bean_FirstBaseMitemResult_searchItem searchBean, Bean_Data_searchItemNewApi data) {

        // Builds a fresh currentGoods from a search hit, so no cart key or quantity from the
        // previous item carries over other than what the hit itself supplies.
        currentGoods = new Bean_DataLine_SearchGood2();
        currentGoods.itemId = searchBean.itemId;
        currentGoods.itemName = searchBean.itemName;
        currentGoods.specId = searchBean.specId;
        currentGoods.specName = searchBean.specName;
        currentGoods.skuBarcode = searchBean.skuBarcode;
        currentGoods.imageUrlFull = searchBean.imageUrl;
        currentGoods.imageUrl = searchBean.imageUrl;
        currentGoods.specInv=searchBean.specInv;
        currentGoods.invQty=searchBean.specInv;
        currentGoods.dealPrice = searchBean.dealPrice;
        currentGoods.specPrice = searchBean.specPrice;
        currentGoods.isUniqueCode=searchBean.isUniqueCode;
        currentGoods.unit =searchBean.unit;

        currentGoods.hasLabel = searchBean.hasLabel;
        currentGoods.minPrice = searchBean.minPrice;
        currentGoods.maxPrice = searchBean.maxPrice;
        currentGoods.itemKey = searchBean.itemKey;

        currentGoods.isBatch = searchBean.isBatch;
        currentGoods.uniqueCodeType = searchBean.uniqueCodeType;
        currentGoods.bomId = searchBean.bomId;
        currentGoods.bomType = searchBean.bomType;
        currentGoods.itemCode = searchBean.itemCode;
        currentGoods.itemUnit = searchBean.itemUnit;

        currentGoods.unitList=searchBean.unitList;

        // Falls back to the base unit, then to "", so itemUnit is never null for the
        // case-insensitive match below.
        if (TextUtils.isEmpty(currentGoods.itemUnit)) {
            currentGoods.itemUnit = currentGoods.unit == null ? "" : currentGoods.unit;
        }

        // 处理单位
        if (currentGoods.unitList != null) {
            // Picks the rate of the unit whose name matches itemUnit. Example: itemUnit "box" with
            // units piece at 1 and Box at 12 gives 12; with no match the rate stays 0 and is then
            // set to 1.
            for (Bean_UnitList_searchGood unit : currentGoods.unitList) {
                if (currentGoods.itemUnit.equalsIgnoreCase(unit.unitName)) {
                    currentGoods.userSelectUnitRate = unit.unitRate;
                    break;
                }
            }
        }

        if (currentGoods.userSelectUnitRate == 0) {
            currentGoods.userSelectUnitRate = 1;
        }


        if (data != null) {
            Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
            Bean_BarcodeSearchRuleResult_searchItem barcodeSearchRuleResult = data.barcodeSearchRuleResult;
            if (barcodeSearchRuleResult != null) {
                currentGoods.ruleType = barcodeSearchRuleResult.ruleType;
                // Only ruleType "2" carries a quantity from the barcode rule onto the item.
                if ("2".equals(currentGoods.ruleType)) {
                    currentGoods.quantity = barcodeSearchRuleResult.quantity;
                }
            }
            if (mitemBarcodeResult != null) {
                // The barcode from the reply is what addGWC_tiaomaItem and the unique-code checks
                // use later.
                currentGoods.barcode = mitemBarcodeResult.barcode;
            }
        }

        // 处理具备批次管理或唯一码,禁用num
        if (apii.isPici(placeType, currentGoods, isCangkuEnablePici)) {
            // For batch and unique-code items, touching the quantity field opens the editor on
            // finger-up. Returning true swallows the touch, so the field cannot be typed into.
            tv_num.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        getPiciOfGoodInGWCAndToEditPiciActivity();
                    }
                    return true;
                }
            });
        } else if (apii.isWeiyima(placeType, currentGoods, isCangkuEnableUniqueCode)) {
            tv_num.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        getUuidsOfGoodInGWCAndToAddUuidActivity();
                    }
                    return true;
                }
            });
        } else {
            // Returning false restores normal editing for plain items. This replaces any listener
            // left by an earlier item.
            tv_num.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    /**
     * 设置商品要素值
     *
     */
    private void setGoodsBeanForSearchList() {

        // Completes a bean returned from the pick list with the same unit-rate and touch rules as
        // setGoodsBeanForSearch, keeping all its other fields.
        if (TextUtils.isEmpty(currentGoods.itemUnit)) {
            currentGoods.itemUnit = currentGoods.unit == null ? "" : currentGoods.unit;
        }

        // 处理单位
        if (currentGoods.unitList != null) {
            for (Bean_UnitList_searchGood unit : currentGoods.unitList) {
                if (currentGoods.itemUnit.equalsIgnoreCase(unit.unitName)) {
                    currentGoods.userSelectUnitRate = unit.unitRate;
                    break;
                }
            }
        }

        if (currentGoods.userSelectUnitRate == 0) {
            currentGoods.userSelectUnitRate = 1;
        }


        // 处理具备批次管理或唯一码,禁用num
        if (apii.isPici(placeType, currentGoods, isCangkuEnablePici)) {
            tv_num.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        getPiciOfGoodInGWCAndToEditPiciActivity();
                    }
                    return true;
                }
            });
        } else if (apii.isWeiyima(placeType, currentGoods, isCangkuEnableUniqueCode)) {
            tv_num.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        getUuidsOfGoodInGWCAndToAddUuidActivity();
                    }
                    return true;
                }
            });
        } else {
            tv_num.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }


    private void getPiciOfGoodInGWCAndToEditPiciActivity() {
        showLoading();
        // Loads this spec's batches already in the cart, then opens ItemEditPiciActivity for
        // result 822 with currentGoods as JSON.
        apii.get_GWC_item_pici(activity, currentGoods.specId, currentGoods.itemKey, new XResponseListener2<Response_get_gwc_itemPici>() {
            @Override
            public void succeed(Response_get_gwc_itemPici response, Map<String, String> map) {
                dismissLoading();
                Bean_Data_item_gwc_pici data = response.data;
                if (data != null) {
                    currentGoods.batchList = data.batchList;
                }
                // With no batches yet the editor gets an empty list rather than null.
                if (currentGoods.batchList == null) {
                    currentGoods.batchList = new ArrayList<>();

                } else {
                    // Pre-selects each batch at its current cart quantity, so the editor opens on
                    // what the cart holds. Code 822 later copies userSelectQuantity back into
                    // quantity.
                    for (BeanPdaPici pici : currentGoods.batchList) {
                        pici.userSelectQuantity = pici.quantity;
                    }
                }


                api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, placeType, null, null, XJsonUtils.obj2String(currentGoods), null);
            }

            @Override
            public void failed(String code, String msg) {
                dismissLoading();
                toast(msg);
            }
        });
    }

    private void uiGWCSimpleInfo() {
        // Loads the cart totals. The amount is shown with two decimals, and the red badge doubles
        // as the submit gate in onClick.
        showLoading();
        apii.get_GWC_simpleInfo(activity, new XResponseListener2<Response_get_gwc_simpleInfo>() {
            @Override
            public void succeed(Response_get_gwc_simpleInfo response, Map<String, String> headerMap) {
                dismissLoading();
                Bean_Data_gwc_simpleInfo data = response.data;
                if (data != null) {
                    double totalQuantity = data.totalQuantity;

                    tvPrice.setText(XNumberUtils.formatDouble(2, data.itemsAmountActuallyPaid));

                    // The badge is hidden at exactly 0. Example: a total of 2.5 shows "2.5" and
                    // makes submit possible.
                    tvRednum.setVisibility(totalQuantity == 0 ? View.GONE : View.VISIBLE);
                    tvRednum.setText(XNumberUtils.formatDoubleX(totalQuantity));
                }
            }

            @Override
            public void failed(String code, String msg) {
                dismissLoading();
                showErrDialog(msg);
            }
        });
    }

    private void initPop1() {
        // Parallel arrays: row i shows image[i] with txt[i], and the click handler switches on the
        // same index, so all three must stay in the same order.
        final int[] image = {
                R.mipmap.fuwushouyin,
                R.mipmap.chuzhikachongzhi,
                R.mipmap.kuaisushouyin,
                R.mipmap.weifudingdan,
                R.mipmap.lishizhangdan_order
        };
        final String[] txt = {"服务收银",
                "储值卡充值",
                "记账收银",
                "未付订单",
                "历史账单"};

        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_scan_add, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return image.length;
            }

            @Override
            public Object getItem(int i) {
                return image[i];
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertview, ViewGroup viewGroup) {

                // Inflates a row only when no recycled view is given, then rebinds icon, text and
                // divider every time.
                if (convertview == null) {
                    convertview = getLayoutInflater().inflate(R.layout.pop_scan_add_item, null);
                }

                ImageView imageView = (ImageView) convertview.findViewById(R.id.iv_img);
                imageView.setImageResource(image[i]);

                TextView textView = (TextView) convertview.findViewById(R.id.tv_txt);
                textView.setText(txt[i]);

                ImageView iv_line = (ImageView) convertview.findViewById(R.id.iv_line);
                // The divider under the last row is hidden.
                if (i == (txt.length - 1)) {
                    iv_line.setVisibility(View.GONE);
                } else {
                    iv_line.setVisibility(View.VISIBLE);
                }

                return convertview;
            }
        });
        listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            switch (i) {
                case 0: {
                    api.startActivitySerializable(activity, ServiceOrderIndexActivity.class, false);
                    break;
                }
                case 1: {
                    // Row 1 opens the member list for result CARD; onActivityResult ignores that
                    // code.
                    startActivityForResult(CommonMemberListActivity.createIntent(activity, "card"), CARD);

                    break;
                }
                case 2: {
                    api.startActivitySerializable(activity, QuickCashActivity.class, false);
                    break;
                }
                case 3: {
                    api.startActivitySerializable(activity, OrderListActivity.class, false, "customPay");
                    break;
                }
                case 4: {
                    api.startActivitySerializable(activity, SerialNumberActivity.class, false);
                    break;
                }
            }
            // Any row choice closes the popup after starting its screen.
            pop.dismiss();

        });


        // Height is five rows of 55 dp plus 10 dp and 15 dp, matching image.length rows, so adding
        // a row grows the popup.
        pop = new PopupWindow(view, DisplayUtil.dip2px(185), image.length * DisplayUtil.dip2px(55) + api.dp2px(10) + api.dp2px(15), false);

        // A background drawable is set so that outside touches can dismiss the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);//其他地方可点击
        pop.setFocusable(true);//获取焦点


    }

    /**
     * Callbacks from the custom keyboard. Number keys append to etQuery, delete trims it, and
     * submit closes the keyboard and runs the search.
     */
    KeyBoardUtils.keyBoardOpt keyBoardOpt = new KeyBoardUtils.keyBoardOpt() {
        @Override
        public void submit() {
            KeyBoardUtils.disMissKeyboard();
            iv_query.performClick();

        }

        @Override
        public void deleteNum() {
            // Removes the last character and puts the caret at the new end. An empty field is left
            // as it is.
            String numStr = etQuery.getText().toString();
            if (numStr.length() == 0) {
                return;
            } else {
                etQuery.setText(numStr.substring(0, numStr.length() - 1));
                etQuery.setSelection(numStr.length() - 1);
            }
        }

        @Override
        public void chageKeyboard() {
            // Switches to the system keyboard for etQuery and closes the custom one.
            Utils.showSoftInputMethod(etQuery,activity);
            KeyBoardUtils.disMissKeyboard();
        }

        @Override
        public void addNum(String num) {
            // Appends the pressed key's text and moves the caret to the end.
            String s1 = etQuery.getText().toString() + num;
            etQuery.setText(s1);
            etQuery.setSelection(s1.length());
        }

        @Override
        public void disListener() {
        }

        @Override
        public void clear() {
            etQuery.setText("");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches the camera permission request made in initView.
        if (requestCode == 1 && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**********************************
     * BroadcastReceiver
     ************************************/

    public void registerBroadcastReceiver() {
        // Listens for two actions: tag choices for the current item, and requests to refresh the
        // cart totals.
        api.registerBroadcastReceiver(myBroadcastReceiver,
                App.BroadcastReceiver_Action_GoodItemTag_scanActity,
                App.BroadcastReceiver_Action_scanActity_updataGWC
        );
    }

    /**
     * Handles both registered actions on the main thread and acts on currentGoods, so a tag choice
     * always applies to whichever item is current when it arrives.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_GoodItemTag_scanActity)) {
                String tagsjson = intent.getStringExtra("0");
                // Extra "0" is the tag groups as JSON and extra "1" the chosen quantity, which
                // defaults to 0.
                double count = intent.getDoubleExtra("1", 0);
                if (!TextUtils.isEmpty(tagsjson)) {
                    List<Bean_DataLine_tags> list_tag_group = XJsonUtils.jsonToListX(tagsjson, Bean_DataLine_tags.class);
                    if (list_tag_group != null) {
                        List<String> tags = new ArrayList<>();
                        List<Bean_Labels> labels;
                        for (Bean_DataLine_tags tagGroup : list_tag_group) {
                            labels = tagGroup.labels;
                            if (labels != null) {
                                for (Bean_Labels tag : labels) {
                                    // Only labels marked userSelect are sent, gathered across all
                                    // groups into one flat list of label ids.
                                    if (tag.userSelect) {
                                        tags.add(tag.labelId);
                                    }
                                }
                            }

                        }
                        // The tag choice creates a new cart line with these label ids, using the
                        // current spec and unit.
                        addGWC_item(currentGoods.specId, count, currentGoods.itemUnit, null, null, tags, null);

                    }
                }
            } else if (action.equals(App.BroadcastReceiver_Action_scanActity_updataGWC)) {
                // Refreshes only the badge and amount, not the shown item.
                uiGWCSimpleInfo();
            }
        }
    };

    public void unregisterReceiver() {
        // Pairs with registerBroadcastReceiver and runs from onDestroy.
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
