/*
 * Shows one goods item so the user can pick a colour, and for items of spec type 2 also a size,
 * and change the quantity StockUtil records for the current placeType. initView reads the intent
 * extras and requests the item detail; handlerResponse_GoodsDetail fills the header, installs the
 * colour and size fragments and builds currentGoods, which every later handler mutates. The
 * fragments call back into selectColor and selectSize to move currentGoods onto a spec. The add,
 * delete and count buttons change count, push it into StockUtil, swap in a fresh line-item
 * fragment and refresh the total badge. Until the detail response arrives, cFragment, sFragment
 * and currentGoods are null.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsColor;
import com.talvonia.tryshopping.entity.model.goods.GoodsSize;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.place.GoodsColorFragment;
import com.talvonia.tryshopping.ui.place.GoodsDetailLineItemFragment;
import com.talvonia.tryshopping.ui.place.GoodsSizeFragment;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodSpecSelectActivity extends BaseActivity implements GoodsColorFragment.SelectColorInterface, GoodsSizeFragment.SelectSizeInterface, GoodsDetailLineItemFragment.GoodsDetailUpdateInterface {

    ImageView headImg;
    TextView gName;
    TextView gPrice;
    TextView costPrice;
    LinearLayout llCostPrice;
    TextView saleCount;
    TextView currentCount;
    LinearLayout lSize;
    LinearLayout csLinear;
    LinearLayout checkGoodsList;
    TextView lineItems;
    RelativeLayout gCountBg;
    TextView gCount;
    TextView tv_submit;
    LinearLayout llCount;
    LinearLayout llSpecdetail;

    /**
     * Set on each successful detail response from whether the header map has an invQty key; while
     * true, every stock figure on the page shows "***" instead of a number.
     */
    boolean isHasInvQtyKey;//是否有隐藏库存命令
    private List<GoodsColor> gColorList;
    private String id, specId;
    private String placeType;
    private String entype;
    private GoodsSizeFragment sFragment;
    private GoodsColorFragment cFragment;
    private boolean isTwo = false;
    private boolean isHiden = false;
    private GoodsBean currentGoods;
    /**
     * count is the quantity for the spec held in currentGoods and backs the number in
     * currentCount; tCount is the total StockUtil reports for placeType, shown in the badge.
     */
    private double count = 0, tCount = 0;
    /**
     * A value of 1 turns on the unique-code path, but only where apii.isPlaceTypeEnableUuid
     * accepts placeType; it defaults to 0 when the extra is absent.
     */
    private int isUiqCode;


    /**
     * Intent for the customer-record entry: entype is set and placeType is not, so the count
     * controls are hidden and submit returns the chosen specId instead of updating stock.
     */
    public static Intent createIntent(Context con, String gid, String entype) {
        Intent intent = new Intent(con, GoodSpecSelectActivity.class);
        intent.putExtra("id", gid);
        intent.putExtra("entype", entype);
        return intent;
    }

    /**
     * Intent for the stock entry: placeType selects which StockUtil data the page edits, and
     * isUiqCode is read back in initView.
     */
    public static Intent createIntent(Context con, String gid, String placeType, int isUiqCode) {
        Intent intent = new Intent(con, GoodSpecSelectActivity.class);
        intent.putExtra("id", gid);
        intent.putExtra("placeType", placeType);
        intent.putExtra("isUiqCode", isUiqCode);
        return intent;
    }

    @Override
    protected void initView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        Intent intent = getIntent();
        this.id = intent.getStringExtra("id");
        this.placeType = intent.getStringExtra("placeType");
        this.entype = intent.getStringExtra("entype");//顾客档案进来的
        this.isUiqCode = intent.getIntExtra("isUiqCode", 0);
        // Any non-null entype, even an empty one, hides the quantity row, the spec detail block
        // and the total badge.
        if (entype != null) {
            llCount.setVisibility(View.GONE);
            llSpecdetail.setVisibility(View.GONE);
            gCountBg.setVisibility(View.GONE);
        }
        // Must follow the extra reads, since the request uses id and the response handling reads
        // placeType and entype.
        getGoodsDetail();
    }

    private void getGoodsDetail() {
        showLoading();
        apii.goodItemDetail(activity, id, "Y", null, new XResponseListener2<GoodsDetailResponse>() {
            @Override
            public void succeed(GoodsDetailResponse res, Map<String, String> headers) {
                dismissLoading();
                // Evaluated before the handler runs because handlerResponse_GoodsDetail chooses
                // between "***" and real stock from this flag.
                isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headers, "invQty");
                GoodSpecSelectActivity.this.handlerResponse_GoodsDetail(res);
            }

            @Override
            public void failed(String code, String msg) {
                // On failure nothing is built, so cFragment stays null and the add and delete
                // buttons only show the loading toast.
                dismissLoading();
                toast(msg);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.place_order_detail_spec_second;
    }

    @Override
    protected void initListener() {
        //没办法,因为这里既共用向商品详情  也共用向顾客
        //商品详情里:将商品和数量都传给广播
        //顾客:只传一个商品
        tv_submit.setOnClickListener(v -> {
            // The customer path returns specId as the result, which is still null if no colour or
            // size was picked; otherwise a StockUtil broadcast announces the changed stock data
            // before the page closes.
            if (entype != null) {
                //来自顾客的  直接返回
                setResult(RESULT_OK, new Intent().putExtra("specId", specId));
                finish();
            } else {
                StockUtil.sendReceiverUpdateData();
                finish();
            }
        });
    }


    /**
     * In single-spec mode the colour fully defines the spec, so its fields are copied into
     * currentGoods with the size cleared, and the displayed stock, price and count switch to it.
     * In two-spec mode only the size fragment is rebuilt from that colour's sizes; currentGoods
     * keeps its previous spec until selectSize runs.
     */
    @Override
    public void selectColor(GoodsColor gc) {
        //规格商品
        if (!isTwo) {
            specId = gc.getSpecId();
            currentGoods.setCurrentCName(gc.getColourName());
            currentGoods.setCurrentSName("");
            currentGoods.setCurrentColorId(gc.getColourId());
            currentGoods.setCurrentSizeId("");
            currentGoods.setCurrentIvn(gc.getSpecInv());
            currentGoods.setSpecId(gc.getSpecId());
            currentGoods.setSkuBarcode(gc.getSkuBarcode());

            if (isHasInvQtyKey) {
                saleCount.setText("***");
            } else {
                saleCount.setText(XNumberUtils.formatDoubleX(gc.getSpecInv()));
            }

            gPrice.setText(Utils.MoneyFormat(gc.getDealPrice()));
            // The stored price is parsed back from the formatted text, so it equals exactly what
            // the page shows.
            currentGoods.setCurrentPrice(Double.parseDouble(gPrice.getText().toString()));
            // The count is reloaded from StockUtil for the new spec, so switching colours shows
            // what was already added for that colour instead of carrying the old number over.
            count = StockUtil.getGoodsCount(currentGoods, placeType);
            currentCount.setText(XNumberUtils.formatDoubleX(count));
        } else
            //双规格
            if (isTwo) {
                sFragment = GoodsSizeFragment.newInstance(gc.getItemSize());
                fragmentManager.beginTransaction().replace(R.id.fl_gSize, sFragment).commitAllowingStateLoss();
            }
    }


    /**
     * Combines the size with the colour currently held by cFragment, so cFragment must already
     * exist from the detail response; every colour and size field of currentGoods is overwritten.
     */
    @Override
    public void selectSize(GoodsSize gs) {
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


        gPrice.setText(Utils.MoneyFormat(gs.getDealPrice()));
        currentGoods.setCurrentPrice(Double.parseDouble(gPrice.getText().toString()));
        if (isHasInvQtyKey) {
            saleCount.setText("***");
        } else
            saleCount.setText(XNumberUtils.formatDoubleX(gs.getSpecInv()));
        count = StockUtil.getGoodsCount(currentGoods, placeType);
        currentCount.setText(XNumberUtils.formatDoubleX(count));
    }

    private void initCurrentPageData() {
        // For example tCount 3 with entype null shows the badge with 3; tCount 0, or any non-empty
        // entype, hides it.
        tCount = StockUtil.getAdapterCount(currentGoods, placeType);
        gCountBg.setVisibility(tCount == 0 ? View.GONE : StringUtil.isNotEmpty(entype) ? View.GONE : View.VISIBLE);
        gCount.setText(XNumberUtils.formatDoubleX(tCount));
    }


    /**
     * Both branches keep the same order: wait for the spec data, set specName, divert to
     * unique-code handling if enabled, require a selection, check stock limits for outStorage,
     * then add one. The single-spec specName is the colour name; the two-spec one is colour and
     * size joined by a space.
     */
    public void onclick_add() {
        if (!isTwo) {
            if (cFragment == null) {
                toast("商品规格信息加载中，请稍候...");
                return;
            }
            currentGoods.setSpecName(currentGoods.getCurrentCName());
            // The unique-code check comes before the selection check, so in that mode a tap is
            // taken even with nothing selected.
            if (isUiqCode == 1 && apii.isPlaceTypeEnableUuid(placeType)) {
                currentGoods.setIsUniqueCode(1);
                toUiqCodePage();
                return;
            }
            if (cFragment.select.size() == 0) {
                toast("请选择要添加的颜色");
                return;
            }
            if (placeType.equals("outStorage")) {
                //如果商品库存为启用   并且  数量>库存,提示超库存
                if (currentGoods.isStock == 1) {
                    // With stock tracking on, zero inventory blocks any add; otherwise the new
                    // count may not exceed inventory: with inventory 5, count 4 becomes 5, while
                    // count 5 is refused because 6 > 5.
                    if (currentGoods.getCurrentIvn() == 0) {
                        toast("此商品库存为0件");
                        return;
                    } else if (count + 1 > currentGoods.getCurrentIvn()) {
                        toast(getString(R.string.over_out_storage_tip));
                        return;
                    }
                }
            }
            count = XNumberUtils.add(count, 1);
            currentCount.setText(XNumberUtils.formatDoubleX(count));
        } else {
            if (cFragment == null) {
                toast("商品规格信息加载中，请稍候...");
                return;
            }
            currentGoods.setSpecName(currentGoods.getCurrentCName() + " " + currentGoods.getCurrentSName());
            if (isUiqCode == 1 && apii.isPlaceTypeEnableUuid(placeType)) {
                currentGoods.setIsUniqueCode(1);
                toUiqCodePage();
                return;
            }

            if (cFragment.select.size() == 0 || sFragment.select.size() == 0) {
                toast("请选择要添加的颜色与尺码");
                return;
            }
            if (placeType.equals("outStorage")) {
                if (currentGoods.isStock == 1) {
                    if (currentGoods.getCurrentIvn() == 0) {
                        toast("此商品库存为0件");
                        return;
                    } else if (count + 1 > currentGoods.getCurrentIvn()) {
                        toast(getString(R.string.over_out_storage_tip));
                        return;
                    }
                }
            }
            count = XNumberUtils.add(count, 1);
            currentCount.setText(XNumberUtils.formatDoubleX(count));
        }
        // StockUtil is updated only after count has changed; a new GoodsDetailLineItemFragment
        // then replaces the old one so the list reflects the stored data, and the badge is
        // recalculated.
        StockUtil.addDisplay(placeType, currentGoods);
        fragmentManager.beginTransaction().replace(R.id.fl_lineItems, GoodsDetailLineItemFragment.newInstance(placeType, isTwo ? 2 : 1, currentGoods, isHasInvQtyKey)).commitAllowingStateLoss();
        initCurrentPageData();
    }

    /**
     * Unlike onclick_add, the loading check is shared by both modes and the selection check runs
     * before the unique-code check; the two-spec specName here joins colour and size with a slash.
     */
    public void onclick_del() {
        if (cFragment == null) {
            toast("商品规格信息加载中，请稍候...");
            return;
        }
        if (!isTwo) {
            currentGoods.setSpecName(currentGoods.getCurrentCName());
            if (cFragment.select.size() == 0) {
                toast("请选择要删除的颜色");
                return;
            }
        } else {
            currentGoods.setSpecName(currentGoods.getCurrentCName() + "/" + currentGoods.getCurrentSName());
            if (cFragment.select.size() == 0 || sFragment.select.size() == 0) {
                toast("请选择要删除的颜色与尺码");
                return;
            }
        }

        if (isUiqCode == 1 && apii.isPlaceTypeEnableUuid(placeType)) {
            currentGoods.setIsUniqueCode(1);
            toUiqCodePage();
            return;
        }

        // count never goes below zero; at zero the display is left as is, though
        // StockUtil.delDisplay is still called.
        if (count > 0) {
            count = XNumberUtils.sub(count, 1);
            currentCount.setText(XNumberUtils.formatDoubleX(count));
        }
        StockUtil.delDisplay(placeType, currentGoods, true);
        fragmentManager.beginTransaction().replace(R.id.fl_lineItems, GoodsDetailLineItemFragment.newInstance(placeType, isTwo ? 2 : 1, currentGoods, isHasInvQtyKey)).commitAllowingStateLoss();
        initCurrentPageData();
    }

    private void toUiqCodePage() {
    }


    public void onClick() {
        // Opens ChangeCountActivity with request code 555, passing placeType, the currently shown
        // count and an inventory value; the real inventory goes only for outStorage with stock
        // tracking on, otherwise -1. The edited number comes back through onActivityResult.
        if (isUiqCode == 1 && apii.isPlaceTypeEnableUuid(placeType)) {
            currentGoods.setIsUniqueCode(1);
            toUiqCodePage();
            return;
        }
        //修改数量
        if (placeType != null && placeType.equals("outStorage")) {
            if (currentGoods.isStock == 1) {
                api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, placeType, Double.parseDouble(currentCount.getText().toString()), currentGoods.getCurrentIvn());
            } else {
                api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, placeType, Double.parseDouble(currentCount.getText().toString()), -1);
            }
        } else {
            api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, placeType, Double.parseDouble(currentCount.getText().toString()), -1);
        }
    }

    /**
     * 显示完成
     */
    public void OnClick_Finish() {
        // Same steps as the submit button's stock path: broadcast the update, then close.
        StockUtil.sendReceiverUpdateData();
        finish();
    }

    /**
     * 隐藏商品
     */
    public void OnClick_Hide() {
        // Runs the same two steps as OnClick_Finish.
        StockUtil.sendReceiverUpdateData();
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = this.activity;
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 555: {
                // The edited quantity comes back under key "0"; it replaces count and is written
                // into StockUtil as an absolute value, not a step.
                double countx = data.getDoubleExtra("0", 0.0);
                count = countx;
                StockUtil.setXGoodsBean(placeType, currentGoods, countx);
                currentCount.setText(XNumberUtils.formatDoubleX(countx));
                fragmentManager.beginTransaction().replace(R.id.fl_lineItems, GoodsDetailLineItemFragment.newInstance(placeType, isTwo ? 2 : 1, currentGoods, isHasInvQtyKey)).commitAllowingStateLoss();
                initCurrentPageData();
                break;
            }
            case UIQCODE: {
                String barcodeListJ = data.getStringExtra("0");
                // Extra "0" holds a JSON list of unique-code beans; their barcodes become
                // currentGoods' code list, and the quantity stored in StockUtil is the number of
                // codes, so three codes give a quantity of 3.
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(barcodeListJ, Bean_Items_detail_uniqueCode.class);
                List<String> list1 = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list1.add(iitem.barcode);
                }
                currentGoods.setUiqCodeList(list1);
                currentGoods.barcodeList = unicodeList;

                int nowNum = list1.size();
                StockUtil.setXGoodsBean(placeType, currentGoods, nowNum);

                //保存本次已扫描的码  备用
                StockUtil.addUiqcode(list1);
                currentCount.setText(XNumberUtils.formatDoubleX(nowNum));
                fragmentManager.beginTransaction().replace(R.id.fl_lineItems, GoodsDetailLineItemFragment.newInstance(placeType, isTwo ? 2 : 1, currentGoods, isHasInvQtyKey)).commitAllowingStateLoss();
                initCurrentPageData();
                break;
            }
        }

    }


    /**
     * Callback from GoodsDetailLineItemFragment; it only refreshes the total badge.
     */
    @Override
    public void updateLineItem() {
        initCurrentPageData();
    }


    /**
     * Request code for the unique-code result, kept apart from the 555 used for count editing.
     */
    private final int UIQCODE = 1000;


    private void handlerResponse_GoodsDetail(GoodsDetailResponse res) {
        // The response arrives asynchronously and may come after the page began closing; the view
        // and fragment work is then skipped.
        if (isFinishing()) {
            return;
        }

        if (CollectionUtil.isNotEmpty(res.getImageList())) {
            XGlideUtils.loadImage(activity, CollectionUtil.isNotEmpty(res.getImageList()) ? res.getImageList().get(0).getImageUrlFull() : "", headImg, R.mipmap.defualt_square, R.mipmap.defualt_square);
        }

        gName.setText(res.getItemName());

        gColorList = res.getItemColours();
        // An empty or missing colour list means there is nothing to select, so the page closes.
        if (CollectionUtil.isNullOrEmpty(gColorList)) {
            toast("该商品所有规格已下架!");
            finish();
            return;
        }

        cFragment = GoodsColorFragment.newInstance(gColorList);
        // Price and stock start from the first colour; for two-spec items they are then replaced
        // by the first size of that colour.
        gPrice.setText(Utils.MoneyFormat(gColorList.get(0).getDealPrice()));

        // commitAllowingStateLoss lets the transaction go through even when this runs after the
        // activity's state was saved.
        fragmentManager.beginTransaction().replace(R.id.fl_gColor, cFragment).commitAllowingStateLoss();
        if (isHasInvQtyKey) {
            saleCount.setText("***");
        } else {
            saleCount.setText(XNumberUtils.formatDoubleX(gColorList.get(0).getSpecInv()));
        }

        // Spec type 2 means colour plus size; any other value is treated as colour only.
        isTwo = res.getSpecType() == 2;
        if (isTwo) {
            lSize.setVisibility(View.VISIBLE);
            sFragment = GoodsSizeFragment.newInstance(gColorList.get(0).getItemSize());
            gPrice.setText(Utils.MoneyFormat(gColorList.get(0).getItemSize().get(0).getDealPrice()));
            fragmentManager.beginTransaction().replace(R.id.fl_gSize, sFragment).commitAllowingStateLoss();
            if (isHasInvQtyKey) {
                saleCount.setText("***");
            } else {
                saleCount.setText(XNumberUtils.formatDoubleX(gColorList.get(0).getItemSize().get(0).getSpecInv()));
            }
        }


        // A fresh GoodsBean with empty colour and size ids stands for the item before a spec is
        // picked; its inventory is the item total, and its price is parsed from whichever price
        // the steps above displayed.
        currentGoods = new GoodsBean();
        currentGoods.setItemId(res.getItemId());
        currentGoods.setItemCode(res.getItemCode());
        currentGoods.setItemName(res.getItemName());
        currentGoods.setCurrentGName(res.getItemName());
        currentGoods.setImageUrlFull(CollectionUtil.isNotEmpty(res.getImageList()) ? res.getImageList().get(0).getImageUrlFull() : "");
        currentGoods.setCurrentPrice(Double.parseDouble(gPrice.getText().toString()));
        currentGoods.setCurrentColorId("");
        currentGoods.setCurrentSizeId("");
        currentGoods.setCurrentIvn(res.getInvQty());
        currentGoods.setCurrentCName("");
        currentGoods.setSpecType(res.getSpecType());
        currentGoods.setMaxPrice(res.getMaxPrice());
        currentGoods.setMinPrice(res.getMinPrice());
        currentGoods.setIsStock(res.isStock);
        currentGoods.unit = res.unit;


        // Runs only once currentGoods exists, because StockUtil.getAdapterCount reads it.
        initCurrentPageData();

        fragmentManager.beginTransaction().replace(R.id.fl_lineItems, GoodsDetailLineItemFragment.newInstance(placeType, isTwo ? 2 : 1, currentGoods, isHasInvQtyKey)).commitAllowingStateLoss();
        checkGoodsList.setVisibility(isHiden ? View.GONE : View.VISIBLE);
        // The shown count is taken from StockUtil for currentGoods as just built.
        currentCount.setText(XNumberUtils.formatDoubleX(StockUtil.getGoodsCount(currentGoods, placeType)));
    }


}
