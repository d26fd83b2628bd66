/*
 * Turns a barcode, unique code or typed keyword into a product and adds it either to a server-side
 * shopping cart or to a locally held business document. placeType chooses the mode: null is cart
 * mode, where every change goes through cart requests and the server returns the totals. Any other
 * value keys StockUtil's local lists for stock-in, stock-out, counting, transfer, returns,
 * requests and purchasing. Camera results, the editor action, the custom keyboard and the query
 * icon all lead to RuKuUuidSearch or ProductSearchTask, whose results set currentGoods and redraw
 * the item panel. Child screens started with request codes are matched in onActivityResult, which
 * clears the matching list and finishes. A timed broadcast closes the screen 115 seconds after the
 * last resume or accepted scan.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.annotation.TargetApi;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.CaptureFragment;
import com.garravio.util.ToastUtil;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.stock.CheckLocation;
import com.talvonia.tryshopping.entity.model.stock.ProductSearchBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.AddShopCartRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartMergeRequest;
import com.talvonia.tryshopping.entity.request.stock.ProductSearchRequest;
import com.talvonia.tryshopping.entity.request.stock.StockGoodDetailUUIDRequest;
import com.talvonia.tryshopping.entity.response.place.AddShopCartResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartMergeResponse;
import com.talvonia.tryshopping.entity.response.stock.ProductSearchResponse;
import com.talvonia.tryshopping.entity.response.store.StockGoodDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.exchange.ExchangeIndexActivity;
import com.talvonia.tryshopping.ui.manage.cashier.QuickCashActivity;
import com.talvonia.tryshopping.ui.manage.cashier.SerialNumberActivity;
import com.talvonia.tryshopping.ui.manage.common.CommonMemberListActivity;
import com.talvonia.tryshopping.ui.need.NeedActivity;
import com.talvonia.tryshopping.ui.need.NeedConfirmActivity;
import com.talvonia.tryshopping.ui.order.OrderIndexActivity;
import com.talvonia.tryshopping.ui.order.ServiceOrderIndexActivity;
import com.talvonia.tryshopping.ui.stock.DisplayCheckActivity;
import com.talvonia.tryshopping.ui.stock.OutStorageActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.KeyBoardUtils;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.caigou.NewCaiGou_SH_TH_OrderActivity;
import com.talvonia.tryshopping.x_ui.diaobo.AllotOrderIndexActivity;
import com.talvonia.tryshopping.x_ui.diaobo.NewAllotConfirmActivity;
import com.talvonia.tryshopping.x_ui.order.NewConfirmOrderActivity;
import com.talvonia.tryshopping.x_ui.order.ShopCartActivity;
import com.talvonia.tryshopping.x_ui.order.TagsActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RuKuActivity;
import com.talvonia.tryshopping.x_ui.tuikuan.ExchangeConfrimVer2Activity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Response_gwcList;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Response_uuid_gwc_good;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_Tags;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_AddGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_goodItemTags;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DecodeCallback so the capture fragment can deliver scan results to decodeCallback
 * once onPostCreate has registered this activity.
 */
public class ScanActivity extends BaseActivity implements CaptureFragment.DecodeCallback {

    /**
     * The product resolved by the most recent successful search, built as a new object each time.
     * The plus, minus, tag and unique-code flows all read it, so they rely on a search having
     * succeeded first.
     */
    private com.talvonia.tryshopping.entity.model.goods.GoodsBean currentGoods;
    @Bind(R.id.tv_rednum)
    TextView tvRednum;

    @Bind(R.id.tv_titleRight)
    TextView tv_titleRight;

    @Bind(R.id.tv_price)
    TextView tvPrice;

    @Bind(R.id.tv_num)
    TextView tv_num;//当前这个商品的数量
    @Bind(R.id.tag_count)
    TextView tag_count;//标签商品的数量

    @Bind(R.id.tv_itemPrice)//点击搜索出来之后，显示的当前商品的信息
            TextView tv_itemPrice;
    @Bind(R.id.tv_itemName)//点击搜索出来之后，显示的当前商品的信息
            TextView tv_itemName;
    @Bind(R.id.tv_specName)//点击搜索出来之后，显示的当前商品的信息
            TextView tv_specName;


    @Bind(R.id.ll_itemDetail)//点击搜索出来之后，显示的当前商品的信息
            LinearLayout ll_itemDetail;
    @Bind(R.id.ll_num)//点击搜索出来之后，显示的“添加商品数量”布局
            LinearLayout ll_num;
    @Bind(R.id.ll_tagGoodItem)//商品服务项目是否添加标签：是：多选一；否：数量+-
            LinearLayout ll_tagGoodItem;

    /**
     * Set only from cart replies, in shopCartAddOneTask and ShopCartMergeTask. The cart plus and
     * minus buttons send cItemQty + 1 or cItemQty - 1 as the new absolute quantity.
     */
    private int cItemQty;// 当前商品已经的个数

    @Bind(R.id.iv_popAdd)
    ImageView ivPopAdd;


    /**
     * Taken from the "code" extra. onCreate refreshes totals whenever it is non-null and also
     * shows an error dialog when it is the empty string.
     */
    private String code;

    @Bind(R.id.et_query)
    EditText etQuery;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * The last text submitted for search. searchOneItem and RuKuUuidSearch.onNormal read this
     * field rather than their own request id, so a newer entry made before a reply arrives changes
     * what they check.
     */
    private String keyWord;

    private PopupWindow pop;

    private PopupWindow pop_inStoreHouse;

    /**
     * Passed into every ProductSearchRequest, including the one ProductDetail sends.
     */
    private String sourceId;

    private String sourceType;

    /**
     * These are request codes for startActivityForResult. MEMBER and CARD are not read in
     * onActivityResult. PRODUCT and UIQCODE are handled there.
     */
    private final int MEMBER = 1004;
    /**
     * An OK result for ORDER clears the cart order and finishes. MEMBER holds 1004, the same
     * literal used for the check document, so any OK 1004 result takes the check-clearing branch
     * in onActivityResult.
     */
    private final int ORDER = 1006;
    private final int PRODUCT = 1005;
    private final int CARD = 1009;
    /**
     * AddUniqueCodeActivity returns with this code and a "list" extra of chosen codes. The size of
     * that list becomes the quantity.
     */
    private final int UIQCODE = 1010;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.ll_spec)//点击搜索出来之后，显示的“规格”布局
            LinearLayout ll_spec;

    @Bind(R.id.ll_titleRight)
    LinearLayout ll_titleRight;

    /**
     * null selects cart mode everywhere in this class. A non-null value is also the key for
     * StockUtil, for the temporary unique-code set and for the search filter.
     */
    private String placeType = null;

    /**
     * Starts as an empty bean, but initView replaces it with either the stored preference or the
     * intent extra. If neither is present the field ends up null.
     */
    private MemberItemBean member = new MemberItemBean();
    private String memberId;//会员Id

    /**
     * The layout must contain every id that ScanActivity$$ViewBinder requires, and also the
     * capture fragment container looked up in onPostCreate.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_cash_register;
    }

    /**
     * The receiver is registered before anything else, so the close and tag broadcasts are handled
     * for the whole life of the screen. onDestroy unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBroadcastReceiver();

        // Runs only when a code extra is present. Cart mode fetches totals from the server;
        // document mode shows StockUtil's price and count for placeType, and hides the badge when
        // the count is 0.
        if (this.code != null) {
            if (this.placeType == null) {// 购物车_售卖
                shopcartDetial();
            } else {// 业务单据
                tvPrice.setText(Utils.MoneyFormat(StockUtil.getDisplayPrice(placeType)));
                tvRednum.setVisibility(StockUtil.getDisplayTotal(placeType) == 0 ? View.GONE : View.VISIBLE);
                tvRednum.setText("" + StockUtil.getDisplayTotal(placeType));
            }

            // An empty code still refreshes the totals above before the error dialog appears.
            if ("".equals(this.code)) {
                showErrDialog("无效条形码");
            }
        }

    }

    AlertDialog searchResultErrDialog;

    /**
     * Keeps at most one error dialog on screen. Any earlier dialog is dismissed and dropped before
     * the new one is built, so a burst of failures shows only the latest message.
     */
    private void showErrDialog(String msg) {
        if (searchResultErrDialog != null) {
            searchResultErrDialog.dismiss();
            searchResultErrDialog = null;
        }
        // The button dismisses the dialog through the field. At the moment of the click, the field
        // holds this same dialog unless a newer error has replaced it.
        searchResultErrDialog = api.createAlertDialog(activity, msg, "确定", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                searchResultErrDialog.dismiss();
            }
        });
        searchResultErrDialog.show();
    }

    /**
     * Reads the launch extras, sets the title and controls for the mode, resolves the member,
     * builds both popups, wires the keyboard and search entry, and asks for camera permission.
     */
    @Override
    protected void initView() {
        super.initView();
        // Which extras are present depends on the createIntent overload used to launch the screen.
        // Missing string extras stay null, and a null placeType means cart mode.
        this.code = this.getIntent().getStringExtra("code");

        this.placeType = this.getIntent().getStringExtra("placeType");
        this.sourceId = this.getIntent().getStringExtra("sourceId");
        this.sourceType = this.getIntent().getStringExtra("sourceType");
        L.sdk("-------------ScanActivity placeType=" + placeType);

        // A code with no placeType triggers a cart-total request right away. Every other launch
        // goes to the else branch, which does nothing when placeType is null.
        if (this.code != null && placeType == null) {// 购物车_售卖
            if (placeType == null) {
                this.shopcartDetial();
            }
        } else {// 业务单据
            // Document modes relabel the submit button and hide the cart-only plus menu. The title
            // follows placeType, and an unlisted value keeps the layout's title. Only "storage"
            // reveals ll_titleRight, which switches between product codes and unique codes.
            if (placeType != null) {
                tvSubmit.setText("提交");
                ivPopAdd.setVisibility(View.GONE);
                switch (placeType) {
                    case "storage":
                        tvTitle.setText("入库");
                        ll_titleRight.setVisibility(View.VISIBLE);
                        break;
                    case "outStorage":
                        tvTitle.setText("出库");
                        break;
                    case "check":
                        tvTitle.setText("盘点");
                        break;
                    case "need":
                        tvTitle.setText("要货");
                        break;
                    case "allotOrder":
                        tvTitle.setText("调拨");
                        break;
                    case "exchange":
                        tvTitle.setText("退货");
                        break;
                    //-----------------------盘点-------------------------
                    case "XNewPanDian":
                        tvTitle.setText("盘点");
                        break;
                    // 采购
                    case "TAG_Add_New_CaiGouShouHuoOrder":
                        tvTitle.setText("采购收货");
                        break;
                    case "TAG_Add_New_CaiGouTuiHuoOrder":
                        tvTitle.setText("采购退货");
                        break;
                    case "TAG_Add_New_CaiGouOrder":
                        tvTitle.setText("采购订单");
                        break;

                    default:
                        break;
                }
            }
        }
        // A member saved in preferences takes priority over the intent extra. onDestroy clears
        // that preference, so the next launch falls back to its own extra.
        if (PreferenceUtil.getObject("member") != null) {
            this.member = (MemberItemBean) PreferenceUtil.getObject("member");
        } else {
            this.member = (MemberItemBean) this.getIntent().getSerializableExtra("member");
        }
        // memberId comes from its own extra. Cart requests (shopCarList, ShopCartMergeRequest) and
        // the child screens use it, while the tag add reads the stored member instead.
        this.memberId = this.getIntent().getStringExtra("memberId");

        // Both popups are built here because onClick shows them without checking for null.
        initPop1();
        initPop2();

        // Every touch on the query field is consumed by returning true. While isMyKeyboard is true
        // and no soft input is showing, the system keyboard is hidden and the custom keyboard is
        // shown from tvSubmit.
        KeyBoardUtils.initKeyboardPop(activity, keyBoardOpt);
        this.etQuery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isMyKeyboard && !Utils.isSoftShowing(activity)) {
                    Utils.hideSoftInputMethod(etQuery, activity);
                    KeyBoardUtils.showKeyboard(tvSubmit);
                }
                return true;
            }
        });
        // The IME action runs the same search pipeline as the query icon, the custom keyboard's
        // submit and the camera. It returns true on every path so the action counts as handled.
        this.etQuery.setOnEditorActionListener((v, actionId, event) -> {
            keyWord = etQuery.getText().toString();
            if (TextUtils.isEmpty(keyWord)) {
                ToastUtil.showMessage("请输入要搜索的内容");
            } else {

                etQuery.setText("");
                // The field is cleared before this check, so a rejected code does not stay in the
                // box. A code already recorded as a unique code for this placeType is refused
                // before any request is sent.
                if (apii.isExistXTempUuid(placeType, keyWord)) {
                    ToastUtil.showMessage("该唯一码已经存在");
                    return true;
                }
                // In unique-code mode the text is first looked up as a unique code. RuKuUuidSearch
                // falls back to a product search with the same text when that lookup fails.
                if (isRuKuScanUUID) {
                    new RuKuUuidSearch(keyWord).send();
                } else {
                    new ProductSearchTask(keyWord).send();
                }
            }
            return true;
        });


        // Camera access is requested with request code 1 when it has not been granted. The capture
        // fragment needs it to deliver scans.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //进入到这里代表没有权限.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 1);
        }
    }

    /**
     * Set only from the second popup. When true, searches go through RuKuUuidSearch, and plus or
     * minus in document modes always opens the unique-code picker.
     */
    boolean isRuKuScanUUID;

    private boolean isMyKeyboard = true;
    /**
     * Callbacks from the custom on-screen keyboard, which edit etQuery directly.
     */
    private com.talvonia.tryshopping.util.KeyBoardUtils.keyBoardOpt keyBoardOpt = new KeyBoardUtils.keyBoardOpt() {
        // Appends the key and moves the caret to the end, so the next key also appends. For
        // example, "12" plus "3" gives "123" with the caret at 3.
        @Override
        public void addNum(String num) {
            String s = etQuery.getText().toString() + num;
            etQuery.setText(s);
            etQuery.setSelection(s.length());

        }

        // Switches to the system input method and closes the custom keyboard.
        @Override
        @TargetApi(21)
        public void chageKeyboard() {
            Utils.showSoftInputMethod(etQuery, activity);
            KeyBoardUtils.disMissKeyboard();
        }

        // Removes the last character and puts the caret at the new end. An empty field is left
        // alone, so substring never gets a negative end. For example, "1234" becomes "123" with
        // the caret at 3.
        @Override
        public void deleteNum() {
            String s = etQuery.getText().toString();
            if (s.length() != 0) {
                etQuery.setText(s.substring(0, s.length() - 1));
                etQuery.setSelection(s.length() - 1);
            }
        }

        @Override
        public void disListener() {

        }

        // Works like the IME action, except that it closes the custom keyboard first, including
        // when the field is empty.
        @Override
        public void submit() {// 查询
            keyWord = etQuery.getText().toString();
            KeyBoardUtils.disMissKeyboard();
            if (TextUtils.isEmpty(keyWord)) {
                ToastUtil.showMessage("请输入要搜索的内容");
            } else {
                etQuery.setText("");
                if (apii.isExistXTempUuid(placeType, keyWord)) {
                    ToastUtil.showMessage("该唯一码已经存在");
                    return;
                }
                if (isRuKuScanUUID) {
                    new RuKuUuidSearch(keyWord).send();
                } else {
                    new ProductSearchTask(keyWord).send();
                }
            }
        }

        @Override
        public void clear() {// 清空
            etQuery.setText("");
        }
    };

    /**
     * Totals are refreshed on every return, because child screens may have changed the cart or the
     * local lists. The inactivity timer is then armed again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showTotalCount();
        replacePendingCloseActivity();
    }

    /**
     * Leaving the screen hides the item panels and sets the count to 0, so on return only the
     * totals show until the next search. The close alarm is cancelled here and onResume arms a new
     * one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ll_num.setVisibility(View.GONE);
        ll_itemDetail.setVisibility(View.GONE);
        tv_num.setText("0");
        api.cancelAlarmManager(pendingIntentCloseActivity);
    }

    /**
     * Cart mode asks the server for totals. Document mode reads the price and count for placeType
     * from StockUtil and, when a product is selected, also that product's own count.
     */
    private void showTotalCount() {
        if (this.placeType == null) {// 购物车_售卖
            this.shopcartDetial();
        } else {// 业务单据
            tvPrice.setText(Utils.MoneyFormat(StockUtil.getDisplayPrice(placeType)));
            tvRednum.setVisibility(StockUtil.getDisplayTotal(placeType) == 0 ? View.GONE : View.VISIBLE);
            tvRednum.setText("" + StockUtil.getDisplayTotal(placeType));
            // Once the document holds nothing, the remembered unique codes for placeType are
            // cleared, so those codes can be scanned again.
            if (StockUtil.getDisplayTotal(placeType) == 0) {
                apii.clearXTempUuid(placeType);
            }

            // When the selected product's count in the document drops to 0, for example after a
            // minus, its panels are hidden. The count line is still set and shows 0.
            if (currentGoods != null) {
                if (StockUtil.getCurrentGoodsCount(placeType, currentGoods) == 0) {
                    ll_itemDetail.setVisibility(View.GONE);
                    ll_num.setVisibility(View.GONE);
                    ll_spec.setVisibility(View.GONE);
                }
                tv_num.setText("" + StockUtil.getCurrentGoodsCount(placeType, currentGoods));

            }
        }
    }

    /**
     * Camera results go through the same empty check, duplicate check and search choice as typed
     * input. A duplicate returns before the timer is renewed, while both empty text and accepted
     * codes renew it.
     */
    @Override
    public void decodeCallback(com.google.zxing.Result rawResult, Bitmap barcode, float scaleFactor) {// 扫描处理回调
        keyWord = rawResult.getText();//拿到扫描后的文本信息
        if (!TextUtils.isEmpty(keyWord)) {

            if (apii.isExistXTempUuid(placeType, keyWord)) {
                ToastUtil.showMessage("该唯一码已经存在");
                return;
            }
            if (isRuKuScanUUID) {
                new RuKuUuidSearch(keyWord).send();
            } else {
                new ProductSearchTask(keyWord).send();
            }
        } else {
            ToastUtil.showMessage("无效条形码");
        }
        replacePendingCloseActivity();
    }

    /**
     * Kept so that onPause can cancel the alarm set by replacePendingCloseActivity.
     */
    PendingIntent pendingIntentCloseActivity;


    /**
     * Schedules the close broadcast 1000 × 115 = 115000 ms from now. The action is the app name,
     * then the version name, then the close constant, which is the same string myBroadcastReceiver
     * compares before calling finish.
     */
    private void replacePendingCloseActivity() {
        //115秒没有操作之后关闭当前activity
        pendingIntentCloseActivity = api.addAlarmManagerToSendBroadcast(api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Close_ScanActivity, 0, System.currentTimeMillis() + 1000 * 115);
        L.sdk(pendingIntentCloseActivity.toString());
    }

    /**
     * Only RESULT_OK results are handled. Most codes clear the StockUtil list for their placeType,
     * finish through OkFinish, and in some cases open that module's index screen. PRODUCT and
     * UIQCODE instead continue working with the current product.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {

            // 500 comes from the XNewPanDian submit and from getRequestCode. 501 is shared by all
            // three purchase types, so it clears whichever placeType is active.
            case 500:
                StockUtil.clearDisplay("XNewPanDian");
                OkFinish();
                break;
            case 501:
                StockUtil.clearDisplay(placeType);
                OkFinish();
                break;

            // Codes 1001 to 1008 pair with the submit branches in onClick and with getRequestCode.
            // For example, "need" starts its screen with 1003, and an OK result clears the "need"
            // list, finishes, and opens NeedActivity.
            case 1001:// 入库
                StockUtil.clearDisplay("storage");
                OkFinish();
                startActivity(RuKuActivity.createIntent(activity));
                break;
            case 1002:// 出库
                StockUtil.clearDisplay("outStorage");
                OkFinish();
                startActivity(OutStorageActivity.createIntent(activity));
                break;
            case 1003:// 要货
                StockUtil.clearDisplay("need");
                OkFinish();
                startActivity(NeedActivity.createIntent(activity));
                break;
            case 1004:// 盘点
                StockUtil.clearDisplay("check");
                OkFinish();
                break;
            // The row chosen among several search hits becomes currentGoods. A unique-code product
            // in a mode that allows codes opens the picker, with the keyword flag false and no
            // code; any other product goes through the plain add path.
            case PRODUCT:// 搜索出多个商品时，选中了其中一个
                Utils.hideSoftInputMethod(etQuery, activity);
                ProductSearchBean item = (ProductSearchBean) data.getSerializableExtra("ProductSearchBean");
                setGoodsBeanForSearch(item);
                showSearchGoodInfo(currentGoods);
                if (apii.isPlaceTypeEnableUuid(placeType) && item.getIsUniqueCode() == 1) {
                    searchGoodInfoResultIsUuid(currentGoods, false, null);
                } else {
                    searchGoodInfoResultNotUuid(currentGoods);
                }
                break;
            case ORDER:// 开单-消费
                StockUtil.clearOrder();
                OkFinish();
                break;

            case 1007:// 调拨
                StockUtil.clearDisplay("allotOrder");
                OkFinish();
                startActivity(AllotOrderIndexActivity.createIntent(activity));
                break;
            case 1008:// 退货
                StockUtil.clearDisplay("exchange");
                OkFinish();
                startActivity(ExchangeIndexActivity.createIntent(activity));
                break;

            // The returned list sets the whole quantity, not an increment. In cart mode a merge
            // request sends list.size() together with the codes; in document mode the list is
            // stored on currentGoods and StockUtil's count is set to its size. For example,
            // picking 3 codes makes the quantity 3.
            case UIQCODE:// 选中了唯一码
                List<String> list = data.getStringArrayListExtra("list");
                if (placeType == null) {
                    new ShopCartMergeTask(currentGoods.getItemId(), currentGoods.getSpecId(), list.size(), currentGoods.isStock, list).send();
                } else {
                    currentGoods.setUiqCodeList(list);
                    StockUtil.setXGoodsBean(placeType, currentGoods, list.size());
                    StockUtil.sendReceiverUpdateData();
                    showSearchGoodInfo(currentGoods);
                }

                break;
        }
    }


    /**
     * Loads the tag groups for itemId. A non-null list goes to TagsActivity as JSON together with
     * itemId, and a null list shows an error. Both outcomes dismiss the loading indicator first.
     */
    private void getGoodItemTags(final String itemId) {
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
            public void failed(int retCode, String errorInfo) {
                dismissLoading();
                showErrDialog(errorInfo);
            }
        });
    }

    /**
     * A single handler for every bound click, chosen by view id. ScanActivity$$ViewBinder attaches
     * it to all ten ids, with debouncing.
     */
    @OnClick({R.id.iv_popAdd, R.id.iv_open, R.id.iv_query, R.id.rl_toShop, R.id.iv_add, R.id.iv_del, R.id.tv_submit, R.id.iv_return, R.id.ll_titleRight, R.id.ll_tagGoodItem})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Submit is refused while the badge text reads "0". Otherwise each mode opens its
                // own confirm screen with a request code that onActivityResult handles.
                if (tvRednum.getText().toString().equals("0")) {
                    ToastUtil.showMessage("请先选择商品");
                } else if (placeType == null) {
                    startActivityForResult(NewConfirmOrderActivity.createIntent_shopcart(activity, memberId, member), ORDER);
                } else if (placeType.equals("storage")) {
                    startActivityForResult(DisplayActivity.createIntent(activity, "storage", null, null, null, null, null, false, null, null), 1001);
                } else if (placeType.equals("outStorage")) {
                    startActivityForResult(DisplayActivity.createIntent(activity, "outStorage", null, null, null, null, null, false, null, null), 1002);
                } else if (placeType.equals("check")) {
                    // The check location is read as JSON stored under "check_key". A stored
                    // location with an id opens DisplayCheckActivity with its warehouse, type and
                    // number fields; otherwise the generic DisplayActivity opens. Both use request
                    // code 1004.
                    CheckLocation bean = new Gson().fromJson(PreferenceUtil.getString("check_key"), CheckLocation.class);
                    if (bean != null) {
                        if (StringUtil.isNotEmpty(bean.getId())) {
                            startActivityForResult(DisplayCheckActivity.createIntent(activity, placeType, bean.getId(), bean.getWhsId(), bean.getWhsName(), bean.getItemTypeCode(), bean.getItemTypeName(), bean.getCkvNo()), 1004);
                        } else {
                            startActivityForResult(DisplayActivity.createIntent(activity, "check", null, null, null, null, null, false, null, null), 1004);
                        }
                    } else {
                        startActivityForResult(DisplayActivity.createIntent(activity, "check", null, null, null, null, null, false, null, null), 1004);
                    }
                } else if (placeType.equals("need")) {
                    startActivityForResult(NeedConfirmActivity.createIntent(activity), 1003);
                } else if (placeType.equals("allotOrder")) {
                    startActivityForResult(NewAllotConfirmActivity.createIntent(activity, placeType), 1007);
                } else if (placeType.equals("exchange")) {
                    startActivityForResult(ExchangeConfrimVer2Activity.createIntent(activity, placeType, member), 1008);
                } else if (placeType.equals("XNewPanDian")) {
                    startActivityForResult(DisplayActivity.createIntent(activity, "XNewPanDian", null, null, null, null, null, false, null, null), 500);
                } else if (placeType.equalsIgnoreCase("TAG_Add_New_CaiGouShouHuoOrder")) {
                    api.startActivityForResultSerializable(activity, NewCaiGou_SH_TH_OrderActivity.class, 501, placeType);
                } else if (placeType.equalsIgnoreCase("TAG_Add_New_CaiGouTuiHuoOrder")) {
                    api.startActivityForResultSerializable(activity, NewCaiGou_SH_TH_OrderActivity.class, 501, placeType);
                } else if (placeType.equalsIgnoreCase("TAG_Add_New_CaiGouOrder")) {
                    api.startActivityForResultSerializable(activity, NewCaiGou_SH_TH_OrderActivity.class, 501, placeType);
                }
                break;
            case R.id.iv_open:
                // The goods list uses the mode's request code, so an OK return clears the list and
                // finishes exactly as a submit would.
                startActivityForResult(GoodsListsActivity.createIntent(activity, member, placeType, memberId), getRequestCode());
                break;
            case R.id.iv_query:
                // The query icon repeats the IME-action pipeline, but a duplicate code returns
                // from onClick without a break.
                this.keyWord = etQuery.getText().toString();
                if (TextUtils.isEmpty(this.keyWord)) {
                    ToastUtil.showMessage("请输入要搜索的内容");
                } else {
                    etQuery.setText("");
                    if (apii.isExistXTempUuid(placeType, keyWord)) {
                        ToastUtil.showMessage("该唯一码已经存在");
                        return;
                    }
                    if (isRuKuScanUUID) {
                        new RuKuUuidSearch(keyWord).send();
                    } else {
                        new ProductSearchTask(keyWord).send();
                    }
                }
                break;
            case R.id.ll_tagGoodItem://商品服务项目是否添加标签：是：多选一；否：数量+-
                // Needs currentGoods from an earlier search. The tag row is made visible only for
                // labelled products, by searchGoodInfoResultNotUuid and ProductDetail.
                String itemId = currentGoods.itemId;
                getGoodItemTags(itemId);//查看当前商品有哪些标签组
                break;
            case R.id.iv_return:// 返回
                ToastUtil.showMessage("推出");
                break;
            // In cart mode, a unique-code product outside the "Booking" order type opens the code
            // picker, seeded with the codes already in the cart. Any other product is merged at
            // cItemQty + 1, so 2 becomes 3.
            case R.id.iv_add: {// 数量+
                if (placeType == null) {
                    if (currentGoods.getIsUniqueCode() == 1 && !apii.getCurrentShouYinOrderType().equals("Booking")) {
                        getUuidsOfGoodInGWCAndToAddUuidActivity(currentGoods);
                    } else {
                        new ShopCartMergeTask(currentGoods.getItemId(), currentGoods.getSpecId(), cItemQty + 1, currentGoods.isStock, null).send();
                    }
                } else {
                    // Stock-out of a stock-tracked product is capped by the product's current
                    // stock. With currentIvn 3 and currentTotal 3, the check 3 + 1 > 3 blocks the
                    // add; a stock of 0 or below always blocks it.
                    if (placeType.equals("outStorage") && currentGoods.isStock == 1) {
                        if (currentGoods.getCurrentIvn() <= 0) {
                            ToastUtil.showMessage(getString(R.string.over_out_storage_tip));
                            break;
                        } else if (currentGoods.getCurrentTotal() + 1 > currentGoods.getCurrentIvn()) {
                            ToastUtil.showMessage(getString(R.string.over_out_storage_tip));
                            break;
                        }
                    }
                    // The condition groups as (unique-code product && mode allows codes) ||
                    // isRuKuScanUUID, so unique-code scan mode sends every product to the picker.
                    // Otherwise the local count goes up by one and the panel is redrawn.
                    if (currentGoods.getIsUniqueCode() == 1 && apii.isPlaceTypeEnableUuid(placeType) || isRuKuScanUUID) {//所有业务单据和筛选
                        startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, null,
                            currentGoods.getItemName(), currentGoods.getSpecName(),
                            XJsonUtils.obj2String(StockUtil.getUiqList(placeType, currentGoods)), currentGoods), UIQCODE);
                    } else {
                        StockUtil.addDisplay(placeType, currentGoods);
                        StockUtil.sendReceiverUpdateData();
                        showSearchGoodInfo(currentGoods);
                    }
                }
                break;
            }
            // Cart mode acts only while cItemQty > 0 and sends cItemQty - 1. At 1 this sends 0,
            // and the merge reply then hides the panels.
            case R.id.iv_del: {// 数量-
                if (placeType == null) {
                    if (cItemQty > 0) {
                        if (currentGoods.getIsUniqueCode() == 1 && !apii.getCurrentShouYinOrderType().equals("Booking")) {
                            getUuidsOfGoodInGWCAndToAddUuidActivity(currentGoods);
                        } else {
                            new ShopCartMergeTask(currentGoods.getItemId(), currentGoods.getSpecId(), cItemQty - 1, currentGoods.isStock, null).send();
                        }
                    }
                } else {
                    // Document mode checks the whole document's total, not this product's count,
                    // before removing one unit or opening the picker.
                    if (StockUtil.getDisplayTotal(placeType) > 0) {
                        if (currentGoods.getIsUniqueCode() == 1 && apii.isPlaceTypeEnableUuid(placeType) || isRuKuScanUUID) {//所有业务单据和筛选
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, null,
                                currentGoods.getItemName(), currentGoods.getSpecName(),
                                XJsonUtils.obj2String(StockUtil.getUiqList(placeType, currentGoods)), currentGoods), UIQCODE);
                        } else {
                            StockUtil.delDisplay(placeType, currentGoods, true);
                            StockUtil.sendReceiverUpdateData();
                            showSearchGoodInfo(currentGoods);
                        }
                    }
                }
                break;
            }

            case R.id.ll_titleRight:// 商品码或者唯一码
                // The code-type chooser drops below the title label, shifted 10px left and 5px
                // down.
                pop_inStoreHouse.showAsDropDown(tv_titleRight, -10, 5);
                break;

            case R.id.iv_popAdd:// 加号
                pop.showAsDropDown(ivPopAdd, 0, 5);
                break;
            case R.id.rl_toShop:// 已选购买
                // The selection list opens with the mode's request code, so an OK return from it
                // clears the list and finishes.
                if (placeType == null) {
                    startActivityForResult(ShopCartActivity.createIntent(activity, member, memberId), getRequestCode());
                } else {
                    startActivityForResult(RecordActivity.createIntent(activity, placeType, member, memberId), getRequestCode());
                }
                break;
        }
    }

    /**
     * Maps placeType to the request code that onActivityResult uses to clear and finish. null
     * gives ORDER, and any value not listed, "allotOrder" included, falls through to 1007.
     */
    private int getRequestCode() {
        int requestCode;
        if (placeType == null) {
            requestCode = ORDER;
        } else if (placeType.equals("storage")) {
            requestCode = 1001;
        } else if (placeType.equals("outStorage")) {
            requestCode = 1002;
        } else if (placeType.equals("need")) {
            requestCode = 1003;
        } else if (placeType.equals("check")) {
            requestCode = 1004;
        } else if (placeType.equals("exchange")) {
            requestCode = 1008;// 退货
        } else if (placeType.equals("XNewPanDian")) {
            requestCode = 500;// 盘点
        } else if (placeType.equals("TAG_Add_New_CaiGouShouHuoOrder") || placeType.equals("TAG_Add_New_CaiGouTuiHuoOrder") || placeType.equals("TAG_Add_New_CaiGouOrder")) {
            requestCode = 501;// 采购
        } else {
            requestCode = 1007;// 调拨
        }
        return requestCode;
    }

    /**
     * Cart path for unique-code products. It first fetches the codes already in the cart for this
     * spec. Without a scanned code it opens the picker seeded with those codes; with one, a code
     * already present is refused and a new one is added singly. A null list counts as no codes
     * yet.
     */
    private void uuidGoodAddOneToGWC(final GoodsBean goodsBean, final boolean isUuid, final String uuid) {
        showLoading();
        apii.UUIDsOfGoodInGWC(this, goodsBean.getSpecId(), null, new XResponseListener<Response_uuid_gwc_good>() {
            @Override
            public void succeed(Response_uuid_gwc_good response_uuid_gwc_good) {
                dismissLoading();
                List<String> uuids = response_uuid_gwc_good.DataLine;
                if (!isUuid) {
                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, null, goodsBean.getItemName()
                        , goodsBean.getSpecName(), XJsonUtils.obj2String(uuids), goodsBean), UIQCODE);
                } else {//第一步：判断是否是有效的唯一码：if (uuids != null) && （uuids.contains(uuid) ）
                    if (uuids != null) {
                        if (uuids.contains(uuid)) {
                            ToastUtil.showMessage("当前唯一码已添加");
                        } else {//第二步：向购物车添加1个；
                            new shopCartAddOneTask(goodsBean.getItemId(), goodsBean.getSpecId(), uuid, goodsBean.isStock).send();
                        }
                    } else {//第二步：向购物车添加1个；
                        new shopCartAddOneTask(goodsBean.getItemId(), goodsBean.getSpecId(), uuid, goodsBean.isStock).send();
                    }
                }
            }

            @Override
            public void failed(int retCode, String errorInfo) {
                dismissLoading();
                showErrDialog(errorInfo);
            }
        });
    }

    /**
     * Document-mode version of the previous method, working on StockUtil's lists instead of the
     * server. A code found in the bean's list or in the temporary set is refused; a new one is
     * added as one unit and recorded with addXTempUuids, so later input of the same code is
     * stopped early.
     */
    private void uuidGoodAddOneToLocal(final GoodsBean goodsBean, final boolean isUuid, final String uuid) {
        if (!isUuid) {
            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, null, goodsBean.getItemName()
                , goodsBean.getSpecName(), XJsonUtils.obj2String(StockUtil.getUiqList(placeType, goodsBean)), goodsBean), UIQCODE);
        } else {//第一步：判断是否是有效的唯一码：if (uuids != null) && （uuids.contains(uuid) ）
            List<String> uuids = goodsBean.getUiqCodeList();
            if (uuids != null) {
                if (uuids.contains(uuid) || apii.isExistXTempUuid(placeType, uuid)) {
                    ToastUtil.showMessage("当前唯一码已添加");
                } else {//第二步：添加1个；
                    StockUtil.addXUuidGoodsBeanOne(placeType, goodsBean, uuid, null);
                    StockUtil.sendReceiverUpdateData();
                    showSearchGoodInfo(goodsBean);
                    apii.addXTempUuids(placeType, uuid);
                }
            } else {//第二步：添加1个；
                StockUtil.addXUuidGoodsBeanOne(placeType, goodsBean, uuid, null);
                StockUtil.sendReceiverUpdateData();
                showSearchGoodInfo(goodsBean);
                apii.addXTempUuids(placeType, uuid);
            }
        }
    }

    /**
     * Used by cart plus and minus for unique-code products, where the quantity changes only
     * through the picker. The cart's current codes for the spec are passed to it as JSON.
     */
    private void getUuidsOfGoodInGWCAndToAddUuidActivity(final GoodsBean goodsBean) {//跳转选择唯一码
        showLoading();
        apii.UUIDsOfGoodInGWC(this, goodsBean.getSpecId(), null, new XResponseListener<Response_uuid_gwc_good>() {
            @Override
            public void succeed(Response_uuid_gwc_good response_uuid_gwc_good) {
                dismissLoading();
                List<String> uuids = response_uuid_gwc_good.DataLine;
                startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, null, goodsBean.getItemName()
                    , goodsBean.getSpecName(), XJsonUtils.obj2String(uuids), goodsBean), UIQCODE);
            }

            @Override
            public void failed(int retCode, String errorInfo) {
                dismissLoading();
                showErrDialog(errorInfo);
            }
        });
    }

    /**
     * Adds exactly one unit to the cart (the request quantity is 1), attaching the unique code
     * when one is given. The reply refreshes the totals and cItemQty.
     */
    private class shopCartAddOneTask extends AsyncHttpTask<AddShopCartResponse> {
        private String itemId;
        private String specId;
        private String uuid;
        int isStock;

        public shopCartAddOneTask(String itemId, String specId, String uuid, int isStock) {
            this.itemId = itemId;
            this.specId = specId;
            this.uuid = uuid;
            this.isStock = isStock;
        }


        /**
         * Replies that arrive after the activity has started finishing are ignored, so views are
         * not updated on a closing screen.
         */
        @Override
        public void onNormal(AddShopCartResponse res) {
            if (isFinishing())
                return;
            L.sdk("-----AddShopCartResponse=" + XJsonUtils.obj2String(res));
            tvPrice.setText(Utils.MoneyFormat(res.getTotalMoney()));
            tvRednum.setVisibility(res.getTotalQty() == 0 ? View.GONE : View.VISIBLE);
            tvRednum.setText("" + res.getTotalQty());
            // cItemQty is taken from the server, so later plus and minus taps start from the
            // cart's actual count.
            cItemQty = (int) res.getcItemQty();
            // For a BOM item the quantity and detail panels are hidden instead of showing a count.
            if (res.isBomItem == 1) {//								BOM
                ll_num.setVisibility(View.GONE);
                ll_itemDetail.setVisibility(View.GONE);
            } else {
                tv_num.setText("" + cItemQty);

                if (res.getShopCart() != null){
                    // Only warns, and keeps the add, when a stock-tracked item's cart quantity is
                    // above stock. For example, cItemQty 5 with invQty 4 and isStock 1 shows the
                    // warning.
                    if (cItemQty > res.getShopCart().invQty && isStock == 1) {
                        ToastUtil.showMessage("当前商品库存不足");
                    }
                }
            }
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            showErrDialog(errorInfo);
        }

        /**
         * A null list, not an empty one, is sent when there is no code.
         */
        @Override
        protected BaseRequest getRequest() {
            List<String> uuids = null;
            if (!TextUtils.isEmpty(uuid)) {
                uuids = new ArrayList<>();
                uuids.add(uuid);
            }
            return new AddShopCartRequest(itemId, specId, 1, apii.getCurrentShouYinOrderType(), uuids, null, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Picks the unique-code path by mode: the server cart when placeType is null, otherwise the
     * local document list.
     */
    private void searchGoodInfoResultIsUuid(GoodsBean goodsBean, boolean keyWordIsUuid, String keyWord) {
        if (placeType == null) {//结算-购物车
            //第一步：获取当前商品，已经购物车添加的唯一码
            uuidGoodAddOneToGWC(goodsBean, keyWordIsUuid, keyWord);
        } else {//所有业务单据
            uuidGoodAddOneToLocal(goodsBean, keyWordIsUuid, keyWord);
        }
    }

    /**
     * In cart mode a labelled item is not added yet: the quantity row is hidden and the tag row
     * shown, so it is added through the tag flow. Other items are added once right away. Document
     * mode adds one unit to the local list.
     */
    private void searchGoodInfoResultNotUuid(GoodsBean goodsBean) {
        if (placeType == null) {//结算-购物车
            if (goodsBean.hasLabel == 1) {//商品服务项目是否添加标签：是：多选一；否：数量+-
                ll_num.setVisibility(View.GONE);
                ll_tagGoodItem.setVisibility(View.VISIBLE);
            } else {
                new shopCartAddOneTask(goodsBean.getItemId(), goodsBean.getSpecId(), null, goodsBean.isStock).send();//搜索之后添加到购物车，不带uuid
            }
        } else {//所有业务单据
            StockUtil.addDisplay(placeType, goodsBean);
            StockUtil.sendReceiverUpdateData();
            showSearchGoodInfo(goodsBean);
        }
    }

    /**
     * Handles a single search hit. The keyword is treated as a unique code only when the product
     * has codes, the mode allows them, and the reply's isUniqueCode is "Y" in any letter case; in
     * that case keyWord itself is added. Otherwise a product with codes opens the picker.
     */
    private void searchOneItem(ProductSearchResponse res, ProductSearchBean searchBean) {
        setGoodsBeanForSearch(searchBean);
        showSearchGoodInfo(currentGoods);
        if (searchBean.getIsUniqueCode() == 1 && apii.isPlaceTypeEnableUuid(placeType)) {//有唯一码设置，还有唯一码可以使用
            if (!TextUtils.isEmpty(res.getIsUniqueCode()) && res.getIsUniqueCode().equalsIgnoreCase("Y")) {//手动录入唯一码或扫描唯一码
                searchGoodInfoResultIsUuid(currentGoods, true, keyWord);
            } else {//搜索到一个有设置唯一码 的商品，有唯一码可以使用，但是没有输入唯一码--》弹出唯一码列表
                searchGoodInfoResultIsUuid(currentGoods, false, keyWord);
            }
        } else {//没有唯一码设置，或者没有唯一码可以使用了。
            searchGoodInfoResultNotUuid(currentGoods);
        }
    }


    /**
     * 显示搜索到的商品信息
     *
     * @param goodsBean
     */
    private void showSearchGoodInfo(GoodsBean goodsBean) {
        // Shows the product panels and fills them in. For example, price 12.5 with unit "kg" and
        // sku "A1" gives "¥12.5 /kg" and "Name [A1]". The spec row appears only when a spec name
        // exists.
        ll_num.setVisibility(View.VISIBLE);
        ll_itemDetail.setVisibility(View.VISIBLE);
        tvRednum.setVisibility(View.VISIBLE);
        String unit = goodsBean.getUnit();
        tv_itemPrice.setText("¥" + goodsBean.getDealPrice() + (TextUtils.isEmpty(unit) ? "" : " /" + unit));
        String skucode = goodsBean.getSkuBarcode();
        String goodName = goodsBean.getItemName() + (TextUtils.isEmpty(skucode) ? "" : String.format(" [%s]", skucode));
        tv_itemName.setText(goodName);
        if (StringUtil.isNotEmpty(goodsBean.getSpecName())) {
            tv_specName.setText(goodsBean.getSpecName());
            ll_spec.setVisibility(View.VISIBLE);
        } else {
            ll_spec.setVisibility(View.GONE);
        }
        // Ends with showTotalCount. In cart mode that sends another cart-total request; in
        // document mode it may hide these panels again when the product's count is 0.
        showTotalCount();
    }

    /**
     * Builds a new currentGoods from a unique-code detail reply, taking ids, spec, stock and
     * prices from its current spec. An empty image list gives an empty URL, and missing colour or
     * size ids become empty strings.
     */
    private void setGoodsBeanForRuKuSearch(StockGoodDetailResponse res) {
        this.currentGoods = new com.talvonia.tryshopping.entity.model.goods.GoodsBean();
        this.currentGoods.setItemId(res.getCurrentSpec().getItemId());
        this.currentGoods.setItemCode(res.getItemCode());
        this.currentGoods.setItemName(res.getItemName());
        this.currentGoods.setSpecId(res.getCurrentSpec().getSpecId());
        this.currentGoods.setSpecName(res.getCurrentSpec().getSpecName());
        this.currentGoods.setCurrentGName(res.getItemName());
        this.currentGoods.setSkuBarcode(res.getSkuBarcode());
        this.currentGoods.setImageUrlFull(CollectionUtil.isNotEmpty(res.getImageList()) ? res.getImageList().get(0).getImageUrlFull() : "");
        this.currentGoods.setCurrentColorId(StringUtil.isNotEmpty(res.getCurrentSpec().getColourId()) ? res.getCurrentSpec().getColourId() : "");
        this.currentGoods.setCurrentSName(res.getCurrentSpec().getSizeName());
        this.currentGoods.setCurrentCName(res.getCurrentSpec().getColourName());
        this.currentGoods.setSpecType(res.getSpecType());
        this.currentGoods.setCurrentIvn(res.getCurrentSpec().getSpecInv());
        this.currentGoods.setCurrentPrice(res.getCurrentSpec().getDealPrice());
        this.currentGoods.setCurrentSizeId(StringUtil.isNotEmpty(res.getCurrentSpec().getSizeId()) ? res.getCurrentSpec().getSizeId() : "");
        this.currentGoods.setInvQty(res.getInvQty());
        this.currentGoods.setMaxPrice(res.getMaxPrice());
        this.currentGoods.setMinPrice(res.getMinPrice());
        currentGoods.setIsUniqueCode(res.getIsUniqueCode());
        currentGoods.setUniqueCode(res.getUniqueCode());

        currentGoods.setDealPrice(res.getDealPrice());

        // In unique-code mode the scanned code is added both to the bean's own list and to the
        // temporary set, so the same code is refused when entered again.
        if (isRuKuScanUUID) {
            currentGoods.getUiqCodeList().add(currentGoods.getUniqueCode());

            apii.addXTempUuids(placeType, currentGoods.getUniqueCode());
        }
    }

    /**
     * Builds a new currentGoods from a search row. The row's barcode fills both uniqueCode and
     * barcode, and specInv fills both the current stock and invQty.
     */
    private void setGoodsBeanForSearch(ProductSearchBean item) {
        this.currentGoods = new com.talvonia.tryshopping.entity.model.goods.GoodsBean();
        this.currentGoods.setItemId(item.getItemId());
        this.currentGoods.setItemName(item.getItemName());
        this.currentGoods.setSpecId(item.getSpecId());
        this.currentGoods.setSpecName(item.getSpecName());
        this.currentGoods.setCurrentGName(item.getItemName());
        currentGoods.setSkuBarcode(item.getSkuBarcode());
        currentGoods.setImageUrlFull(item.getImageUrl());
        currentGoods.setCurrentIvn(item.getSpecInv());
        currentGoods.setCurrentPrice(item.getDealPrice());
        currentGoods.setInvQty(item.getSpecInv());
        currentGoods.setIsUniqueCode(item.getIsUniqueCode());
        currentGoods.setUniqueCode(item.getBarcode());
        currentGoods.setBarcode(item.getBarcode());
        currentGoods.setDealPrice(item.getDealPrice());
        currentGoods.setCurrentCName(item.getSpecName());
        currentGoods.hasLabel = item.hasLabel;

        currentGoods.minPrice = item.minPrice;
        currentGoods.maxPrice = item.maxPrice;
    }

    /**
     * Fetches the cart totals for memberId and shows the money and count. The count badge is
     * hidden when the count is 0.
     */
    private void shopcartDetial() {// 购物车合计
        showLoading();
        apii.shopCarList(activity, memberId, new XResponseListener<Response_gwcList>() {
            @Override
            public void succeed(Response_gwcList res) {
                dismissLoading();
                int shopCartCount = (int) res.getTotalQty();
                tvPrice.setText(Utils.MoneyFormat(res.getTotalMoney()));
                tvRednum.setVisibility(shopCartCount == 0 ? View.GONE : View.VISIBLE);
                tvRednum.setText("" + shopCartCount);
            }

            @Override
            public void failed(int retCode, String errorInfo) {
                dismissLoading();
                showErrDialog(errorInfo);
            }
        });
    }

    /**
     * Sets the cart line for an item and spec to an absolute quantity, with the exact list of
     * unique codes when given, for memberId and the current order type.
     */
    private class ShopCartMergeTask extends AsyncHttpTask<ShopCartMergeResponse> {

        private String itemId;
        private String specId;
        private int quantity;
        List<String> barcodes;
        private int isStock;

        public ShopCartMergeTask(String itemId, String specId, int quantity, int isStock, List<String> barcodes) {
            this.itemId = itemId;
            this.specId = specId;
            this.quantity = quantity;
            this.barcodes = barcodes;
            this.isStock = isStock;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        /**
         * Updates the totals and cItemQty from the reply. Unless the item is a BOM item, it
         * redraws the panel and then applies the zero and stock checks.
         */
        @Override
        public void onNormal(ShopCartMergeResponse res) {
            if (isFinishing())
                return;
            tvPrice.setText(Utils.MoneyFormat(res.getTotalMoney()));
            tvRednum.setVisibility(res.getTotalQty() == 0 ? View.GONE : View.VISIBLE);
            tvRednum.setText("" + res.getTotalQty());
            cItemQty = (int) res.getcItemQty();
            if (res.isBomItem == 1) {//								BOM
                ll_num.setVisibility(View.GONE);
                ll_itemDetail.setVisibility(View.GONE);
            } else {
                tv_num.setText("" + cItemQty);
                // showSearchGoodInfo runs before the zero check because it makes the panels
                // visible. A reply quantity of 0 then hides them again.
                showSearchGoodInfo(currentGoods);
                if (cItemQty == 0) {
                    ll_num.setVisibility(View.GONE);
                    ll_itemDetail.setVisibility(View.GONE);
                }
                if (res.getShopCart() != null){
                    // As in shopCartAddOneTask, going over stock on a stock-tracked item only
                    // triggers a warning.
                    if (cItemQty > res.getShopCart().invQty && 1 == isStock) {
                        ToastUtil.showMessage("当前商品库存不足");
                    }
                }
            }
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            showErrDialog(errorInfo);
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCartMergeRequest(this.itemId, this.specId, this.quantity, memberId, this.barcodes, apii.getCurrentShouYinOrderType(), null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Searches by keyword with a filter chosen from placeType, plus sourceId. One hit is handled
     * in place, several hits open a result list whose choice returns as PRODUCT, and no hits show
     * an error.
     */
    private class ProductSearchTask extends AsyncHttpTask<ProductSearchResponse> {
        private String id;


        public ProductSearchTask(String id) {
            this.id = id;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ProductSearchResponse res) {
            if (res.getDataLine().size() == 1) {
                ProductSearchBean searchBean = res.getDataLine().get(0);
                searchOneItem(res, searchBean);
            } else if (res.getDataLine().size() > 1) {
                startActivityForResult(SearchGoodsResultActivity.createIntent(activity, id, placeType), PRODUCT);
            } else {
                showErrDialog("没有搜索到相关商品哦~");
            }
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            showErrDialog(errorInfo);
        }

        @Override
        protected BaseRequest getRequest() {
            return new ProductSearchRequest(this.id, apii.getSearchFilterType(placeType), null, sourceId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Looks the text up as a unique code and adds the matching product as one unit to the local
     * list. A lookup error falls back to an ordinary product search.
     */
    public class RuKuUuidSearch extends AsyncHttpTask<StockGoodDetailResponse> {
        private String id;

        public RuKuUuidSearch(String id) {
            this.id = id;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(StockGoodDetailResponse res) {
            if (isFinishing())
                return;
            // Repeats the duplicate check when the reply arrives. It uses the keyWord field rather
            // than id, so it tests the latest entry.
            if (apii.isExistXTempUuid(placeType, keyWord)) {
                ToastUtil.showMessage("此唯一码已经添加.");
                return;
            }
            setGoodsBeanForRuKuSearch(res);
            StockUtil.addDisplay(placeType, currentGoods);
            StockUtil.sendReceiverUpdateData();
            showSearchGoodInfo(currentGoods);
        }

        /**
         * No dialog is shown at this point; if the fallback product search fails, it reports its
         * own error.
         */
        @Override
        public void onError(int retCode, String errorInfo) {
            // 唯一码查不到时，按商品码再搜索
            new ProductSearchTask(id).send();
        }

        @Override
        protected BaseRequest getRequest() {
            return new StockGoodDetailUUIDRequest(this.id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * The capture fragment is looked up after creation. The instanceof test also covers a missing
     * fragment (null), in which case scans never reach decodeCallback.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.capture);
        if (fragment instanceof CaptureFragment) {
            ((CaptureFragment) fragment).setDecodeCallback(this);
        }
    }

    /**
     * Builds the plus-button menu from parallel icon and label arrays, which must stay the same
     * length. Its height is rows × 55dp + 10dp + 15dp, so 5 rows give 275 + 25 = 300dp.
     */
    private void initPop1() {
        final int[] image = {R.mipmap.fuwushouyin, R.mipmap.chuzhikachongzhi, R.mipmap.kuaisushouyin, R.mipmap.weifudingdan, R.mipmap.lishizhangdan_order,};
        final String[] txt = {"服务收银", "储值卡充值", "记账收银", "未付订单", "历史账单",};

        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_scan_add, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);

        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return image.length;
            }

            @Override
            public Object getItem(final int position) {
                return image[position];
            }

            @Override
            public long getItemId(final int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, final ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.pop_scan_add_item, null);
                }
                final ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_img);
                imageView.setImageResource(image[position]);
                TextView textView = (TextView) convertView.findViewById(R.id.tv_txt);
                textView.setText(txt[position]);

                ImageView iv_line = (ImageView) convertView.findViewById(R.id.iv_line);

                // The divider is hidden on the last row only.
                if (position == txt.length - 1) {
                    iv_line.setVisibility(View.GONE);
                } else {
                    iv_line.setVisibility(View.VISIBLE);
                }
                return convertView;
            }
        });
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            // Entries 0 and 2 use ORDER, so an OK return clears the order and finishes. Entry 1
            // uses CARD, which has no case in onActivityResult. Entries 3 and 4 expect no result.
            // The popup closes after any choice.
            switch (position) {
                case 0:// 跳转到;服务收银
                    startActivityForResult(ServiceOrderIndexActivity.createIntent(activity, member, memberId), ORDER);
                    break;
                case 1:// 标跳转到;储值卡充值
                    startActivityForResult(CommonMemberListActivity.createIntent(activity, "card"), CARD);
                    break;
                case 2:// 标跳转到;记账收银
                    startActivityForResult(QuickCashActivity.createIntent(activity, member), ORDER);

                    break;
                case 3:// 标跳转到;未付订单
                    startActivity(OrderIndexActivity.createIntent(activity, "customPay"));
                    break;
                case 4:// 标跳转到;历史账单
                    startActivity(SerialNumberActivity.createIntent(activity));
                    break;
            }
            pop.dismiss();
        });

        // A focusable popup with outside touch enabled and a background drawable closes when the
        // user taps outside it.
        pop = new PopupWindow(view, DisplayUtil.dip2px(185), image.length * DisplayUtil.dip2px(55) + api.dp2px(10) + api.dp2px(15), false);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);


    }

    /**
     * A two-row chooser between product codes and unique codes, 2 × 55 + 25 = 135dp tall. A choice
     * only flips isRuKuScanUUID and the label; currentGoods is left as it is.
     */
    private void initPop2() {
        final int[] image = {R.mipmap.shangpinma, R.mipmap.weiyima};
        final String[] txt = {"商品码", "唯一码",};

        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_scan_add, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);

        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return image.length;
            }

            @Override
            public Object getItem(final int position) {
                return image[position];
            }

            @Override
            public long getItemId(final int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, final ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.pop_scan_add_item, null);
                }
                final ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_img);
                imageView.setImageResource(image[position]);
                TextView textView = (TextView) convertView.findViewById(R.id.tv_txt);
                textView.setText(txt[position]);

                ImageView iv_line = (ImageView) convertView.findViewById(R.id.iv_line);

                if (position == txt.length - 1) {
                    iv_line.setVisibility(View.GONE);
                } else {
                    iv_line.setVisibility(View.VISIBLE);
                }
                return convertView;
            }
        });
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            switch (position) {
                case 0:// 商品码
                    isRuKuScanUUID = false;
                    tv_titleRight.setText("商品码");
                    break;
                case 1:// 唯一码
                    isRuKuScanUUID = true;
                    tv_titleRight.setText("唯一码");
                    break;
            }
            pop_inStoreHouse.dismiss();
        });

        pop_inStoreHouse = new PopupWindow(view, DisplayUtil.dip2px(185), image.length * DisplayUtil.dip2px(55) + api.dp2px(10) + api.dp2px(15), false);
        pop_inStoreHouse.setBackgroundDrawable(new BitmapDrawable());
        pop_inStoreHouse.setOutsideTouchable(true);
        pop_inStoreHouse.setFocusable(true);

    }

    /**
     * Launches a document mode chosen by placeType, with no code or member.
     */
    public static Intent createIntent(Context context, String placeType) {
        return new Intent(context, ScanActivity.class).putExtra("placeType", placeType);
    }

    /**
     * Document launch that also carries sourceId, which ProductSearchTask and ProductDetail send
     * with every search.
     */
    public static Intent createIntent(Context context, String placeType, String sourceId, String sourceType) {
        return new Intent(context, ScanActivity.class).putExtra("placeType", placeType)
            .putExtra("sourceId", sourceId)
            .putExtra("sourceType", sourceType);
    }

    /**
     * Launches cart mode, since placeType is left unset, with member and memberId in a bundle.
     * memberId is read back with getStringExtra.
     */
    public static Intent createIntent(Context context, MemberItemBean bean, String memberId, String textName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("member", bean);
        bundle.putSerializable("memberId", memberId);
        return new Intent(context, ScanActivity.class).putExtras(bundle);
    }

    /**
     * Launches with a scanned code, which onCreate and initView act on as soon as the screen
     * opens.
     */
    public static Intent createIntent(Context context, String code, String placeType) {
        return new Intent(context, ScanActivity.class).putExtra("code", code).putExtra("placeType", placeType);
    }

    /**
     * Clearing the stored member means the next launch takes its member from its own intent, as
     * initView resolves it.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver();

        PreferenceUtil.setObject("member", null);
        super.onDestroy();
    }


    /**
     * Handles the two actions registered in registerBroadcastReceiver. The timed close action
     * finishes the screen. The tag action carries tag JSON in extra "0" and a count in extra "1"
     * (default 0); the labelIds of the selected tags are added to the cart for currentGoods with
     * that count.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Close_ScanActivity)) {
                finish();
            } else if (action.equals(App.BroadcastReceiver_Action_GoodItemTag_scanActity)) {
                String tagsjson = intent.getStringExtra("0");
                int count = intent.getIntExtra("1", 0);
                if (!TextUtils.isEmpty(tagsjson)) {
                    List<Bean_Tags> list_tag = XJsonUtils.jsonToListX(tagsjson, Bean_Tags.class);
                    if (list_tag != null) {
                        List<String> tags = new ArrayList<>();
                        for (Bean_Tags itemtag : list_tag) {
                            boolean isUserSelect = itemtag.isUserSelect;
                            // Only tags marked as selected are kept. If none are selected, the
                            // request still goes out with an empty list.
                            if (isUserSelect) {
                                tags.add(itemtag.labelId);
                            }
                        }
                        addTagGoodItemToGWC(currentGoods.getItemId(), currentGoods.getSpecId(), count, tags);

                    }
                }

            }
        }
    };

    /**
     * 注册关闭页面和商品标签的广播
     */
    public void registerBroadcastReceiver() {
        // The close action includes the app name and version, which must match the string
        // replacePendingCloseActivity schedules; otherwise the timer has no effect.
        api.registerBroadcastReceiver(myBroadcastReceiver,
            api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Close_ScanActivity,
            App.BroadcastReceiver_Action_GoodItemTag_scanActity);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }


    /**
     * Runs a product search again after a tagged add, refreshing the panel only on exactly one
     * hit. Zero or several hits change nothing.
     */
    private class ProductDetail extends AsyncHttpTask<ProductSearchResponse> {
        private String id;

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        public ProductDetail(String id) {
            this.id = id;
        }

        /**
         * In cart mode a labelled product goes back to showing the tag row instead of quantity
         * controls.
         */
        @Override
        public void onNormal(ProductSearchResponse res) {
            L.sdk("res.getDataLine().size()=" + res.getDataLine().size());
            if (res.getDataLine().size() == 1) {
                ProductSearchBean searchBean = res.getDataLine().get(0);
                setGoodsBeanForSearch(searchBean);
                showSearchGoodInfo(currentGoods);
                if (placeType == null && currentGoods.hasLabel == 1) {//商品服务项目是否添加标签：是：多选一；否：数量+-
                    ll_num.setVisibility(View.GONE);
                    ll_tagGoodItem.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            showErrDialog(errorInfo);
        }

        @Override
        protected BaseRequest getRequest() {
            return new ProductSearchRequest(this.id, apii.getSearchFilterType(placeType), null, sourceId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The member id is read from the stored "member" preference, not the memberId field, and is
     * sent only when non-empty. On failure the loading indicator is dismissed and an error shown.
     */
    private void addTagGoodItemToGWC(String itemId, String specId, int quantity, List<String> labelIds) {
        showLoading();

        String meberId = null;
        MemberItemBean member = (MemberItemBean) PreferenceUtil.getObject("member");
        if (member != null && StringUtil.isNotEmpty(member.getMemberId())) {
            meberId = member.getMemberId();
        }

        apii.addGoodItemToGWC(activity, itemId, specId, quantity, null, null, null, null, meberId, null, null, labelIds, new XResponseListener<Response_AddGoodItemToGWC>() {
            @Override
            public void succeed(Response_AddGoodItemToGWC response_addGoodItemToGWC) {
                // Success does not dismiss loading at this point; ProductDetail searches by item
                // name, and its onFinish calls dismissLoading.
                new ProductDetail(currentGoods.itemName).send();
            }

            @Override
            public void failed(int retCode, String errorInfo) {
                dismissLoading();
                showErrDialog(errorInfo);
            }
        });
    }
}
