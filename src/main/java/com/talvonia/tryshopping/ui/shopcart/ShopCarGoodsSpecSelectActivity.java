/*
 * Lets the user pick a colour, and a size for two-attribute goods, for one item and then either
 * hand the chosen spec id back to the caller or write new cart quantities for the item. initView
 * reads the intent extras and sends GoodsDetailTask. Its response fills the header, builds the
 * colour and size fragments, and seeds currentGoods and the StockUtil temporary store under the
 * key placeType + "Temp" with quantities already in the cart. The fragment callbacks move
 * currentGoods to the chosen spec. The add, delete and quantity-dialog handlers change count and
 * the store. Submit turns the store into a ShopCartBatchAddTask request, while unique-code mode
 * sends edits to AddUniqueCodeActivity and reloads details when it returns.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.garravio.util.ToastUtil;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsColor;
import com.talvonia.tryshopping.entity.model.goods.GoodsSize;
import com.talvonia.tryshopping.entity.model.place.ShopCartAddBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsDetailRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartBatchAddRequest;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartBatchAddResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.place.GoodsColorFragment;
import com.talvonia.tryshopping.ui.place.GoodsDetailLineItemFragment;
import com.talvonia.tryshopping.ui.place.GoodsSizeFragment;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Response_uuid_gwc_good;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.List;

public class ShopCarGoodsSpecSelectActivity extends BaseActivity implements GoodsColorFragment.SelectColorInterface, GoodsSizeFragment.SelectSizeInterface,
        GoodsDetailLineItemFragment.GoodsDetailUpdateInterface {
    @Bind(R.id.iv_headImg)
    ImageView headImg;
    @Bind(R.id.tv_gName)
    TextView tv_gName;
    @Bind(R.id.tv_price_s)
    TextView gPrice;
    @Bind(R.id.tv_price_c)
    TextView costPrice;
    @Bind(R.id.ll_costPrice)
    LinearLayout llCostPrice;
    @Bind(R.id.tv_saleQ)
    TextView tv_saleQ;
    @Bind(R.id.tv_count)
    TextView currentCount;
    @Bind(R.id.ll_size)
    LinearLayout lSize;
    @Bind(R.id.ll_cs)
    LinearLayout csLinear;
    @Bind(R.id.ll_list)
    LinearLayout checkGoodsList;
    @Bind(R.id.tv_lineItems)
    TextView lineItems;

    @Bind(R.id.rl_tran)
    RelativeLayout gCountBg;
    @Bind(R.id.tv_tcount)
    TextView gCount;
    @Bind(R.id.tv_submit)
    TextView tv_submit;

    @Bind(R.id.ll_count)
    LinearLayout llCount;
    @Bind(R.id.ll_specdetail)
    LinearLayout llSpecdetail;

    /**
     * Spec id of the current choice, set by selectColor for single-attribute goods or by
     * selectSize, and returned to the caller when entype is set.
     */
    private String specId;
    /**
     * True when the detail response has specType 2; it decides whether a size must be picked after
     * a colour.
     */
    private boolean isTwo = false;
    private GoodsSizeFragment sFragment;
    private GoodsColorFragment cFragment;
    /**
     * currentGoods is the spec being edited on this page; currentShopGoods ends up as the last
     * spec in the detail response that has a non-zero cart quantity.
     */
    private GoodsBean currentGoods, currentShopGoods;
    private List<GoodsColor> gColorList;
    private String id;
    private boolean isHiden = false;
    /**
     * Gets currentGoods appended by onclick_add and removed by onclick_del, and is replaced with a
     * new empty list on each colour or size selection.
     */
    private List<GoodsBean> goodsBeen = new ArrayList<GoodsBean>();
    /**
     * count is the quantity shown for the selected spec; tCount is the total shown on the badge.
     */
    private int count = 0, tCount = 0;
    /**
     * entype comes only from the first createIntent and placeType only from the second. When
     * placeType is null, the store key placeType + "Temp" is the string "nullTemp" by Java string
     * concatenation.
     */
    private String placeType, entype;
    private int isUiqCode;//是否启用唯一码  0不启用  1 启用
    /**
     * Read from the detail response as the cart quantity for the whole item.
     */
    private int shopCartQty;

    /**
     * Non-purchase entry: submit returns the chosen spec id to the caller instead of changing the
     * cart.
     */
    public static Intent createIntent(Context cxt, String id, String entype) {
        return new Intent(cxt, ShopCarGoodsSpecSelectActivity.class)
                .putExtra("id", id)
                .putExtra("entype", entype);
    }

    /**
     * Cart-editing entry: placeType is null for ordinary cart edits, and isUiqCode 1 sends edits
     * through the unique-code screen.
     */
    public static Intent createIntent(Context cxt, String id, String cxStyle, int isUiqCode) {
        return new Intent(cxt, ShopCarGoodsSpecSelectActivity.class)
                .putExtra("id", id)
                .putExtra("placeType", cxStyle)
                .putExtra("isUiqCode", isUiqCode);
    }

    @Override
    protected void initView() {
        //先清除临时数据
        StockUtil.clearAllTemp();
        //获取参数
        Intent intent = getIntent();
        // Missing extras stay null, and isUiqCode defaults to 0.
        id = intent.getStringExtra("id");
        placeType = intent.getStringExtra("placeType");
        entype = intent.getStringExtra("entype");
        isUiqCode = intent.getIntExtra("isUiqCode", 0);
        // A non-null entype hides the quantity controls, the spec detail and the count badge,
        // leaving only spec selection.
        if (entype != null) {//非采购
            llCount.setVisibility(View.GONE);
            llSpecdetail.setVisibility(View.GONE);
            gCountBg.setVisibility(View.GONE);
        }
        // All views that depend on the item are filled in by the response; until then cFragment is
        // null and the add and delete handlers refuse to act.
        new GoodsDetailTask(id).send();
    }


    @Override
    protected void onDestroy() {
        // The temporary store is cleared on destroy as well as at start, so selections do not leak
        // into the next screen that reads it.
        super.onDestroy();
        //销毁前清除临时数据
        StockUtil.clearAllTemp();
    }

    @Override
    protected int getContentView() {
        return R.layout.place_order_detail_spec_second;
    }

    /**
     * AddUpbeanList is the request body built on submit. OldUpbeanList holds the cart quantities
     * found at load time. AddUpbean is a scratch entry that is replaced each time one is created.
     */
    private List<ShopCartAddBean> AddUpbeanList = new ArrayList<ShopCartAddBean>();
    private List<ShopCartAddBean> OldUpbeanList = new ArrayList<ShopCartAddBean>();
    private ShopCartAddBean AddUpbean = new ShopCartAddBean();

    @Override
    protected void initListener() {
        // Submit has three outcomes. With entype set, it returns specId and closes. In unique-code
        // cart mode it only broadcasts an update and closes. Otherwise it builds AddUpbeanList and
        // sends the batch request.
        tv_submit.setOnClickListener(v -> {
            if (null != entype) {//非采购订单
                setResult(RESULT_OK,
                        new Intent()
                                .putExtra("specId", specId)
                );
                finish();
                return;
            } else {
                // In unique-code mode no batch request is sent; the handler only notifies
                // listeners through StockUtil and closes.
                if (placeType == null && isUiqCode == 1) { //添加唯一码的操作
                    StockUtil.sendReceiverUpdateData();
                    finish();
                    return;
                }
                // The list is rebuilt from the store on every submit, so earlier submits leave
                // nothing behind in it.
                AddUpbeanList.clear();
                // The temporary store holds every spec of the item with its running total. Entries
                // are collected only when placeType is null; with any other placeType, nothing is
                // added and the send below is skipped, so submit does nothing.
                List<GoodsBean> listTemp = StockUtil.getDisplayListBygb(placeType + "Temp", currentGoods);
                for (int i = 0; i < listTemp.size(); i++) {
                    if (placeType == null) {
                        AddUpbean = new ShopCartAddBean();
                        // The spec's current total is narrowed to int for the request quantity.
                        AddUpbean.setQuantity((int) listTemp.get(i).getCurrentTotal());
                        AddUpbean.setSpecId(listTemp.get(i).getSpecId());
                        AddUpbeanList.add(AddUpbean);

                    }
                }
            }
            if (placeType == null) {

                // Keeps only the load-time entries that onclick_del set to 0. Those specs go out
                // with quantity 0 next to the new totals. For example, a spec loaded with 2 that
                // is deleted down to 0 is sent as 0.
                OldUpbeanList = Stream.of(OldUpbeanList).filter(value -> value.getQuantity() == 0).collect(Collectors.toList());
                for (int i = 0; i < OldUpbeanList.size(); i++) {
                    AddUpbeanList.add(OldUpbeanList.get(i));
                }
                new ShopCartBatchAddTask().send();
            }
        });
    }

    @Override
    public void selectColor(GoodsColor gc) {
        // For single-attribute goods, a colour is a full spec. For two-attribute goods, only the
        // size list is swapped for that colour, and the spec is set later in selectSize.
        if (!isTwo) {
            specId = gc.getSpecId();
            currentGoods.setCurrentCName(gc.getColourName());
            currentGoods.setCurrentSName("");
            currentGoods.setCurrentColorId(gc.getColourId());
            currentGoods.setCurrentSizeId("");
            currentGoods.setCurrentIvn(gc.getSpecInv());
            currentGoods.setSpecId(gc.getSpecId());
            currentGoods.setSkuBarcode(gc.getSkuBarcode());
            tv_saleQ.setText(gc.getSpecInv() + "");
            // Cost price is shown only when StockUtil.isZyxcAndNeed allows it; nothing on this
            // screen hides it again.
            if (StockUtil.isZyxcAndNeed(activity, placeType)) {
                llCostPrice.setVisibility(View.VISIBLE);
                costPrice.setText(Utils.MoneyFormat(gc.getCostPrice()));
            }
            gPrice.setText(Utils.MoneyFormat(gc.getDealPrice()));
            // The stored price is the formatted text from the view, not the raw deal price.
            currentGoods.setCurrentPrice(gPrice.getText().toString());
            // The quantity shown is whatever the store already holds for this spec, so switching
            // back to a spec shows its earlier count.
            count = StockUtil.getGoodsCount(currentGoods, placeType + "Temp");//设置当前产品数量
            currentCount.setText(count + "");
            goodsBeen = new ArrayList<>();
        } else {
            // The colour's own size list replaces the size fragment; currentGoods keeps its
            // previous spec until a size is picked.
            sFragment = GoodsSizeFragment.newInstance(gc.getItemSize());
            fragmentManager.beginTransaction().replace(R.id.fl_gSize, sFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void selectSize(GoodsSize gs) {
        // Combines the chosen size with the colour held by cFragment. This relies on the colour
        // fragment created when the details loaded.
        specId = gs.getSpecId();
        GoodsColor gc = cFragment.currentItems;
        currentGoods.setCurrentGoodsSize(gs);
        currentGoods.setCurrentCName(gc.getColourName());
        currentGoods.setCurrentSName(gs.getSizeName());
        currentGoods.setCurrentColorId(gc.getColourId());
        currentGoods.setCurrentSizeId(gs.getSizeId());
        currentGoods.setCurrentIvn(gs.getSpecInv());
        currentGoods.setSpecId(gs.getSpecId());
        currentGoods.setSkuBarcode(gs.getSkuBarcode());
        if (StockUtil.isZyxcAndNeed(activity, placeType)) {
            llCostPrice.setVisibility(View.VISIBLE);
            costPrice.setText(Utils.MoneyFormat(gs.getCostPrice()));
        }
        gPrice.setText(Utils.MoneyFormat(gs.getDealPrice()));
        currentGoods.setCurrentPrice(gPrice.getText().toString());
        tv_saleQ.setText(gs.getSpecInv() + "");
        count = StockUtil.getGoodsCount(currentGoods, placeType + "Temp");//设置当前产品数量
        currentCount.setText(count + "");
        goodsBeen = new ArrayList<>();
    }


    /**
     * Sends the AddUpbeanList built by the submit handler; the list is read when the request is
     * built, not when the task is created.
     */
    private class ShopCartBatchAddTask extends AsyncHttpTask<ShopCartBatchAddResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ShopCartBatchAddResponse res) {
            // A response that arrives after the activity began closing is ignored, so no broadcast
            // or second finish happens.
            if (isFinishing()) return;
            StockUtil.sendReceiverUpdateData();
            finish();
        }

        @Override
        protected BaseRequest getRequest() {
            // The full list of per-spec quantities for the item goes out in a single request.
            return new ShopCartBatchAddRequest("UA", AddUpbeanList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Loads the item's details and rebuilds the page. It is used at start and again after the
     * unique-code screen returns with request code 300.
     */
    public class GoodsDetailTask extends AsyncHttpTask<GoodsDetailResponse> {

        private String id;

        public GoodsDetailTask(String id) {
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
        public void onNormal(GoodsDetailResponse res) {
            // Views are not updated once the activity is finishing.
            if (isFinishing()) return;

            //设置头像等显示信息
            if (CollectionUtil.isNotEmpty(res.getImageList()))
                XGlideUtils.loadImage(activity, CollectionUtil.isNotEmpty(res.getImageList()) ? res.getImageList().get(0).getImageUrlFull() : "", headImg, R.mipmap.defualt_square, R.mipmap.defualt_square);
            tv_gName.setText(res.getItemName());
            // tv_saleQ and gPrice are written several times, and the last write wins. With
            // specType 2, they end up showing the first size of the first colour; otherwise they
            // show the first colour.
            tv_saleQ.setText(Utils.getInteger(res.getInvQty()) + "");
            //设置颜色
            gColorList = res.getItemColours();
            // The colour fragment is created here, which is the point from which the add and
            // delete handlers stop showing the loading message.
            cFragment = GoodsColorFragment.newInstance(gColorList);
            gPrice.setText(Utils.MoneyFormat(gColorList.get(0).getDealPrice()));

            fragmentManager.beginTransaction().replace(R.id.fl_gColor, cFragment).commitAllowingStateLoss();
            tv_saleQ.setText(gColorList.get(0).getSpecInv() + "");
            //初始化currentGoods
            isTwo = res.getSpecType() == 2;
            // Two-attribute goods show the size row with the first colour's sizes preselected into
            // the fragment.
            if (isTwo) { //双属性
                lSize.setVisibility(View.VISIBLE);
                sFragment = GoodsSizeFragment.newInstance(gColorList.get(0).getItemSize());
                gPrice.setText(Utils.MoneyFormat(gColorList.get(0).getItemSize().get(0).getDealPrice()));
                fragmentManager.beginTransaction().replace(R.id.fl_gSize, sFragment).commitAllowingStateLoss();
                tv_saleQ.setText(gColorList.get(0).getItemSize().get(0).getSpecInv() + "");
            }
            currentGoods = new GoodsBean();
            currentGoods.setItemId(res.getItemId());
            currentGoods.setItemCode(res.getItemCode());
            currentGoods.setItemName(res.getItemName());
            currentGoods.setCurrentGName(res.getItemName());
            currentGoods.setImageUrlFull(CollectionUtil.isNotEmpty(res.getImageList()) ? res.getImageList().get(0).getImageUrlFull() : "");
            currentGoods.setCurrentPrice(gPrice.getText().toString());
            currentGoods.setCurrentColorId("");
            currentGoods.setCurrentSizeId("");
            currentGoods.setCurrentIvn(res.getInvQty());
            currentGoods.setCurrentCName("");
            currentGoods.setSpecType(res.getSpecType());
            currentGoods.setMaxPrice(res.getMaxPrice());
            currentGoods.setMinPrice(res.getMinPrice());

            //设置详情
            shopCartQty = res.getShopCartQty();
            // The store for this key is cleared before the cart quantities below are added back
            // into it.
            StockUtil.clearDisplay(placeType + "Temp");
            // Only specs with a non-zero cart quantity are copied. In cart mode (placeType null),
            // each one is recorded in OldUpbeanList and added to the store with its cart quantity
            // as the current total.
            for (int i = 0, len = res.getSpecList().size(); i < len; i++) {
                List<Spec> list = res.getSpecList();
                if (list.get(i).getShopCartQty() != 0) {
                    currentShopGoods = new GoodsBean();
                    currentShopGoods.setItemId(res.getItemId());
                    currentShopGoods.setSpecId(list.get(i).getSpecId());
                    currentShopGoods.setItemName(res.getItemName());
                    currentShopGoods.setCurrentTotal(list.get(i).getShopCartQty());
                    currentShopGoods.setShopCartQty(list.get(i).getShopCartQty());
                    currentShopGoods.setCurrentIvn(list.get(i).getSpecInv());
                    currentShopGoods.setSpecName(list.get(i).getSpecName());
                    currentShopGoods.setCurrentPrice(list.get(i).getSpecPrice());
                    currentShopGoods.setCurrentGName(res.getItemName());
                    currentShopGoods.setSkuBarcode(list.get(i).getSkuBarcode());

                    currentShopGoods.setCurrentCName(list.get(i).getColourName());
                    currentShopGoods.setCurrentSName(list.get(i).getSizeName());
                    currentShopGoods.setCurrentColorId(list.get(i).getColourId());
                    currentShopGoods.setCurrentSizeId(list.get(i).getSizeId());
                    // The quantity test repeats the outer one, so in effect only placeType decides
                    // whether the spec is recorded.
                    if (placeType == null && list.get(i).getShopCartQty() != 0) {
                        AddUpbean = new ShopCartAddBean();
                        AddUpbean.setSpecId(list.get(i).getSpecId());
                        AddUpbean.setQuantity(list.get(i).getShopCartQty());
                        OldUpbeanList.add(AddUpbean);
                        StockUtil.addTemp(placeType + "Temp", currentShopGoods);
                    }
                }
            }
            // Refreshes the total badge from the store that was just filled.
            initCurrentPageData();
            // currentShopGoods here is the last spec with cart quantity, or null if none was found
            // in this or an earlier load.
            fragmentManager.beginTransaction()
                    .replace(R.id.fl_lineItems, GoodsDetailLineItemFragment.newInstance(placeType + "Temp", isTwo ? 2 : 1, currentGoods, currentShopGoods))
                    .commitAllowingStateLoss();
            // The line-item list is shown unless isHiden is set.
            checkGoodsList.setVisibility(isHiden ? View.GONE : View.VISIBLE);

            // This reads the count with placeType as the key, not placeType + "Temp".
            currentCount.setText(StockUtil.getGoodsCount(currentGoods, placeType) + "");
        }

        @Override
        protected BaseRequest getRequest() {
            // Requests the details of the item whose id was passed to the task.
            return new GoodsDetailRequest(id, "Y");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    @OnClick(R.id.iv_add)
    public void onclick_add() {
        // Together the two checks return whenever cFragment is null, meaning the detail response
        // has not yet arrived.
        if (!isTwo && cFragment == null) {
            ToastUtil.showMessage("商品规格信息加载中，请稍候...");
            return;
        }
        if (isTwo && cFragment == null) {
            ToastUtil.showMessage("商品规格信息加载中，请稍候...");
            return;
        }
        // The spec name is the colour alone, or colour and size joined by "/", such as "Red/M".
        // When placeType is not null, count is left unchanged and no selection is checked, but the
        // spec is still added to the store below.
        if (!isTwo) {
            currentGoods.setSpecName(currentGoods.getCurrentCName());
            if (placeType == null) {
                if (cFragment.select.size() == 0) {
                    ToastUtil.showMessage("请选择要添加的颜色");
                    return;
                } else {
                    // In unique-code mode, for any order type other than "Booking", the quantity
                    // is changed on the unique-code screen instead of being incremented here.
                    if (isUiqCode == 1 && !apii.getCurrentShouYinOrderType().equals("Booking")) {
                        getUuidsOfGoodInGWC(currentGoods);
                        return;
                    }
                    // Each tap adds one; for example, a spec showing 2 shows 3 afterwards.
                    count++;//当前页数量+1
                    currentCount.setText(count + "");
                    goodsBeen.add(currentGoods);
                }
            }
        } else {
            currentGoods.setSpecName(currentGoods.getCurrentCName() + "/" + currentGoods.getCurrentSName());
            if (placeType == null) {
                // Both a colour and a size must be selected before a two-attribute spec can be
                // added.
                if (cFragment.select.size() == 0 || sFragment.select.size() == 0) {
                    ToastUtil.showMessage("请选择要添加的颜色与尺码");
                    return;
                }
                if (isUiqCode == 1 && !apii.getCurrentShouYinOrderType().equals("Booking")) {
                    getUuidsOfGoodInGWC(currentGoods);
                    return;
                }
                count++;//当前页数量+1
                currentCount.setText(count + "");
                goodsBeen.add(currentGoods);
            }
        }
        //添加显示商品信息总价
        StockUtil.addDisplay(placeType + "Temp", currentGoods);
        // The line-item fragment is replaced with a new instance so that it re-reads the store,
        // and the badge is then recomputed.
        fragmentManager.beginTransaction()
                .replace(R.id.fl_lineItems, GoodsDetailLineItemFragment.newInstance(placeType + "Temp", isTwo ? 2 : 1, currentGoods, currentGoods))
                .commitAllowingStateLoss();
        initCurrentPageData();

    }


    @OnClick(R.id.iv_del)
    public void onclick_del() {
        if (!isTwo && cFragment == null) {
            ToastUtil.showMessage("商品规格信息加载中，请稍候...");
            return;
        }
        if (isTwo && cFragment == null) {
            ToastUtil.showMessage("商品规格信息加载中，请稍候...");
            return;
        }
        // Deleting requires the same selections as adding, and also builds the spec name before
        // use.
        if (!isTwo) {
            currentGoods.setSpecName(currentGoods.getCurrentCName());
            if (cFragment.select.size() == 0) {
                ToastUtil.showMessage("请选择要删除的颜色");
                return;
            }
        } else {
            currentGoods.setSpecName(currentGoods.getCurrentCName() + "/" + currentGoods.getCurrentSName());
            if (cFragment.select.size() == 0 || sFragment.select.size() == 0) {
                ToastUtil.showMessage("请选择要删除的颜色与尺码");
                return;
            }
        }
        // Unlike the add handler, this unique-code check sits outside the single- and
        // two-attribute branches and applies to both.
        if (isUiqCode == 1 && placeType == null && !apii.getCurrentShouYinOrderType().equals("Booking")) {
            getUuidsOfGoodInGWC(currentGoods);
            return;
        }

        // count never goes below 0, but delDisplay still runs for the spec even when count is
        // already 0.
        if (count > 0) {
            count--;//当前页数量-1
            currentCount.setText(count + "");
            goodsBeen.remove(currentGoods);
        }

        StockUtil.delDisplay(placeType + "Temp", currentGoods, true);
        // When the page count for a spec loaded from the cart reaches 0, its load-time entry is
        // zeroed. Submit then sends it with quantity 0.
        if (placeType == null && count == 0) {
            for (int i = 0; i < OldUpbeanList.size(); i++) {
                if (currentGoods.getSpecId().equals(OldUpbeanList.get(i).getSpecId())) {
                    OldUpbeanList.get(i).setQuantity(0);
                }
            }
        }
        //删除显示商品信息总价
        fragmentManager.beginTransaction()
                .replace(R.id.fl_lineItems, GoodsDetailLineItemFragment.newInstance(placeType + "Temp", isTwo ? 2 : 1, currentGoods, currentGoods))
                .commitAllowingStateLoss();
        initCurrentPageData();
    }


    /**
     * The badge total comes from the store, so every handler that changes the store calls this
     * method afterwards.
     */
    private void initCurrentPageData() {
        tCount = StockUtil.getAdapterCount(currentGoods, placeType + "Temp");
        L.sdk("----------------------initCurrentPageData,tCount="+tCount);
        // The badge is visible only when the total is non-zero and entype is empty; for example,
        // tCount 3 with entype null shows "3".
        gCountBg.setVisibility(tCount != 0 && !StringUtil.isNotEmpty(entype) ? View.VISIBLE : View.GONE);
        gCount.setText(String.valueOf(tCount));

    }

    @OnClick(R.id.tv_count)
    public void onClick() {
        // In unique-code mode, tapping the count also opens the unique-code screen instead of the
        // number dialog.
        if (isUiqCode == 1 && placeType == null && !apii.getCurrentShouYinOrderType().equals("Booking")) {
            getUuidsOfGoodInGWC(currentGoods);
            return;
        }
        // The dialog starts from the number currently shown, not from count.
        int oldnum = Integer.parseInt(currentCount.getText().toString());
        Dialog dialog = AlertDialogUtil.showEditGoodsNum(activity, oldnum);
        dialog.findViewById(R.id.ll_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView dialogNum = (TextView) dialog.findViewById(R.id.tv_count);
                // Empty input keeps the dialog open with a message; otherwise the typed number
                // replaces the count outright instead of adding to it.
                if (!StringUtil.isNotEmpty(dialogNum.getText().toString())) {
                    ToastUtil.showMessage("商品数量不能为空");
                    return;
                }
                int nowNum = Integer.parseInt(dialogNum.getText().toString());
                count = nowNum;
                // The store entry for the spec is set to the new number, so the badge and line
                // items recompute from it.
                StockUtil.setXGoodsBean(placeType + "Temp", currentGoods, nowNum);
                dialog.dismiss();
                currentCount.setText(nowNum + "");
                fragmentManager.beginTransaction()
                        .replace(R.id.fl_lineItems, GoodsDetailLineItemFragment.newInstance(placeType + "Temp", isTwo ? 2 : 1, currentGoods, currentGoods))
                        .commitAllowingStateLoss();
                initCurrentPageData();
            }
        });
    }


    @OnClick(R.id.finish)
    public void OnClick_Finish() {
        // Closing is allowed only when placeType is null; with a placeType set, this tap does
        // nothing.
        if (placeType == null) {
            finish();
        }
    }

    @OnClick(R.id.iv_closeG)
    public void OnClick_Hide() {
        // Follows the same rule as the finish control: it closes only when placeType is null.
        if (placeType == null) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the page keeps its current data.
        if (resultCode != RESULT_OK) return;
        List<String> list = data.getStringArrayListExtra("list");
        // Request code 300 is the one used by getUuidsOfGoodInGWC. On success, the whole item is
        // reloaded so that quantities reflect the codes just edited.
        if (requestCode == 300) {
            L.sdk("------------------唯一码返回:list=" + list.size());
            new GoodsDetailTask(id).send();
        }
    }

    @Override
    public void updateLineItem() {
        initCurrentPageData();
    }


    /**
     * Fetches the unique codes already in the cart for the current spec and opens
     * AddUniqueCodeActivity with them, expecting a result under request code 300.
     */
    private void getUuidsOfGoodInGWC(GoodsBean goodsBean) {
        showLoading();
        // The loading indicator stays up until one of the two callbacks dismisses it.
        apii.UUIDsOfGoodInGWC(this, goodsBean.getSpecId(), null, new XResponseListener<Response_uuid_gwc_good>() {
            @Override
            public void succeed(Response_uuid_gwc_good response) {
                dismissLoading();
                List<String> ls = response.DataLine;
                // The returned code list is passed along with the item name and the current spec
                // name, so the spec name must be set before this call.
                startActivityForResult(AddUniqueCodeActivity
                                .createIntent(activity, placeType, goodsBean.getItemName(), goodsBean.getSpecName(), ls, goodsBean, null, null)
                        , 300);
            }

            // On failure, the server's error text is shown and the page stays as it was.
            @Override
            public void failed(int code, String error) {
                dismissLoading();
                ToastUtil.showMessage(error);
            }
        });
    }
}
