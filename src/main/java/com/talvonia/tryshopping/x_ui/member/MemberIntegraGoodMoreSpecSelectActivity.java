/*
 * Shows one points-redeemable item, lets the user pick a colour and, for two-level items, a size,
 * and then redeems it. initView reads warehouse flags from shared preferences and six intent
 * extras, then requests the item detail. The response handler fills the header, installs the
 * colour fragment and, if needed, the size fragment, and builds currentGoods. The selection
 * callbacks write the chosen spec's id, price and stock into currentGoods. Submit first sends the
 * user to batch entry (822) or unique-code entry (565) when those apply, or redeems directly.
 * onActivityResult checks that exactly one unit was entered before it redeems.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsColor;
import com.talvonia.tryshopping.entity.model.goods.GoodsSize;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.place.GoodsColorFragment;
import com.talvonia.tryshopping.ui.place.GoodsSizeFragment;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Bean_GiftInfo_jifengood;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Response_jifen_good;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberIntegraGoodMoreSpecSelectActivity extends BaseActivity implements
        GoodsColorFragment.SelectColorInterface, GoodsSizeFragment.SelectSizeInterface {
    @Bind(R.id.iv_headImg)
    ImageView headImg;
    @Bind(R.id.tv_gName)
    TextView gName;
    @Bind(R.id.tv_price_s)
    TextView gPrice;
    @Bind(R.id.tv_price_c)
    TextView costPrice;
    @Bind(R.id.tv_saleQ)
    TextView saleCount;
    @Bind(R.id.ll_size)
    LinearLayout lSize;
    @Bind(R.id.ll_cs)
    LinearLayout csLinear;
    @Bind(R.id.tv_tcount)
    TextView gCount;
    /**
     * Holds the colours from the detail response; it is assigned inside the
     * GoodsColorFragment.newInstance call.
     */
    private List<GoodsColor> gColorList;
    private GoodsColorFragment cFragment;
    private GoodsSizeFragment sFragment;
    /**
     * True when the spec type is 2 (colour plus size); it decides whether a colour tap sets the
     * spec or only reloads the size list.
     */
    private boolean isTwo = false;
    /**
     * Stays null until the detail response is handled; selectColor, selectSize, OnClick_ok and
     * duihuan all dereference it, so they depend on that response having arrived.
     */
    private Bean_DataLine_SearchGood2 currentGoods;// 保存被选中的商品
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    /**
     * Set when the detail response headers carry an invQty key; every stock display then shows
     * "***" instead of the number.
     */
    boolean isHasInvQtyKey;
    /**
     * Passed to the batch and unique-code checks and to both entry screens.
     */
    String tag = "TAG_Member_jifen_duihuan";
    @Override
    protected int getContentView() {
        return R.layout.a_activity_memberintegragoodmorespecselect;
    }

    @Override
    protected void initView() {
        api.setTopStatusBarBackgroundColor(MemberIntegraGoodMoreSpecSelectActivity.this, "#000000");
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        // Extras are keyed "0" to "5" in order; all six go to jifenGood, itemId also drives the
        // detail request, and specId is only a starting value that later selections overwrite.
        memberId = getIntent().getStringExtra("0");
        id = getIntent().getStringExtra("1");
        sourceTypeCode = getIntent().getStringExtra("2");
        coponsId = getIntent().getStringExtra("3");
        itemId = getIntent().getStringExtra("4");
        specId = getIntent().getStringExtra("5");
        getGoodsDetail();
    }

    private void getGoodsDetail() {
        showLoading();
        apii.goodItemDetail(activity, itemId, null, "integralItem", new XResponseListener2<GoodsDetailResponse>() {
            @Override
            public void succeed(GoodsDetailResponse response, Map<String, String> responseHeaders) {
                dismissLoading();
                // The header flag is set before the body is handled, so the first stock shown
                // already honours it.
                isHasInvQtyKey = apii.isHasKeyFromResponseHeader(responseHeaders, "invQty");
                handlerResponse_GoodsDetail(response);
            }

            @Override
            public void failed(String code, String msg) {
                dismissLoading();
                toast(msg);
            }
        });
    }

    @Override
    public void selectColor(GoodsColor item) {
        // For a single-level item the colour is the spec itself; for a two-level item a colour tap
        // only rebuilds the size list, and price, stock and specId keep their old values until a
        // size is picked.
        if (!isTwo) {
            specId = item.getSpecId();
            currentGoods.specName = item.getColourName();
            currentGoods.specInv = item.getSpecInv();
            currentGoods.specId = item.getSpecId();
            currentGoods.skuBarcode = item.getSkuBarcode();

            if(isHasInvQtyKey){
                saleCount.setText("***");
            }else{
                saleCount.setText(XNumberUtils.formatDoubleX(item.getSpecInv()));
            }

            gPrice.setText(Utils.MoneyFormat(item.getDealPrice()));
            currentGoods.dealPrice = item.getDealPrice();
        } else {
            sFragment = GoodsSizeFragment.newInstance(item.getItemSize());
            fragmentManager.beginTransaction().replace(R.id.fl_gSize, sFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void selectSize(GoodsSize item) {
        specId = item.getSpecId();

        // The spec name joins the colour and size names with nothing between them, e.g. "Red" and
        // "M" give "RedM".
        GoodsColor cItem = cFragment.currentItems;
        currentGoods.specName = cItem.getColourName() + item.getSizeName();
        currentGoods.specInv = item.getSpecInv();
        currentGoods.specId = item.getSpecId();
        currentGoods.skuBarcode = item.getSkuBarcode();

        gPrice.setText(Utils.MoneyFormat(item.getDealPrice()));
        currentGoods.dealPrice = item.getDealPrice();

        if(isHasInvQtyKey){
            saleCount.setText("***");
        }else{
            saleCount.setText(XNumberUtils.formatDoubleX(item.getSpecInv()));
        }
    }

    @OnClick(R.id.finish)
    public void OnClick_Finish() {
        finish();
    }

    @OnClick(R.id.iv_closeG)
    public void OnClick_Hide() {
        finish();
    }

    /**
     * Filled from the intent extras in initView; specId is replaced on each colour or size
     * selection.
     */
    String memberId, id, sourceTypeCode, itemId, coponsId, specId;

    String whsId;

    /**
     * Sends the redemption with the fields read from the intent and the selected specId. On
     * success it copies batch, unique-code, BOM and quantity data from currentGoods onto the
     * response's giftInfo, then passes the whole response to MemberIntegraGoodActivity as JSON.
     */
    private void duihuan() {
        showLoading();

        apii.jifenGood(activity, memberId, id, sourceTypeCode, coponsId, itemId, specId, new XResponseListener<Response_jifen_good>() {
            @Override
            public void succeed(Response_jifen_good response) {
                dismissLoading();
                Bean_GiftInfo_jifengood giftInfo = response.giftInfo;
                // The next screen receives only the serialized response, so the locally chosen
                // batch and code data must be written onto giftInfo before the response is
                // serialized.
                giftInfo.isBatch = currentGoods.isBatch;
                giftInfo.batchList = currentGoods.batchList;
                giftInfo.isUniqueCode = currentGoods.isUniqueCode;
                giftInfo.uniqueCodeType = currentGoods.uniqueCodeType;
                giftInfo.barcodeList = currentGoods.barcodeList;

                giftInfo.bomId = currentGoods.bomId;
                giftInfo.bomType = currentGoods.bomType;
                giftInfo.userBomItemList = currentGoods.userBomItemList;
                giftInfo.userSelectQuantity = currentGoods.userSelectQuantity;

                api.startActivitySerializable(activity, MemberIntegraGoodActivity.class, false, XJsonUtils.obj2String(response));
            }

            @Override
            public void failed(int errorCode, String msg) {
                dismissLoading();
                toast(msg);
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void OnClick_ok() {
        // The batch check runs first, so an item that needs both batches and unique codes takes
        // the batch path.
        if (apii.isPici(tag, currentGoods, isCangkuEnablePici)) {
            // The JSON round trip makes a separate object, so setting quantity to 1 leaves
            // currentGoods unchanged.
            Bean_DataLine_SearchGood2 newItem = XJsonUtils.json2Obj(XJsonUtils.obj2String(currentGoods), Bean_DataLine_SearchGood2.class);
            newItem.quantity = 1;// 必须是1
            // Request code 822 is matched in onActivityResult, which redeems once the batch total
            // is exactly 1.
            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(newItem), "11111");
        } else if (apii.isWeiyima(tag, currentGoods, isCangkuEnableUniqueCode)) {
            // Request code 565 is matched in onActivityResult, which redeems once exactly one code
            // comes back.
            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentGoods),
                    565);
        } else {
            duihuan();
        }


    }

    private void handlerResponse_GoodsDetail(GoodsDetailResponse response) {
        // Drops a response that arrives after the page has begun closing, so no views or fragments
        // are touched.
        if (isFinishing()) return;

        // Only the first image is loaded; with no images the default placeholder set in the layout
        // stays.
        if (CollectionUtil.isNotEmpty(response.getImageList()))
            XGlideUtils.loadImage(activity,  CollectionUtil.isNotEmpty(response.getImageList())?response.getImageList().get(0).getImageUrlFull() :"",headImg, R.mipmap.defualt_square, R.mipmap.defualt_square);

        gName.setText(response.getItemName());

        // The fragment is created before the emptiness check, but it is only added to the layout
        // when at least one colour exists.
        cFragment = GoodsColorFragment.newInstance(gColorList = response.getItemColours());
        // With no colours there is nothing to select, so the page closes. Otherwise the first
        // colour's price and stock are shown as the default.
        if (CollectionUtil.isNullOrEmpty(gColorList)) {
            toast("该商品所有规格已下架!");
            finish();
            return;
        }
        // The first colour's price is the default; for two-level items it is replaced below by the
        // first size's price.
        gPrice.setText(Utils.MoneyFormat(gColorList.get(0).getDealPrice()));
        fragmentManager.beginTransaction().replace(R.id.fl_gColor, cFragment).commitAllowingStateLoss();
        if(isHasInvQtyKey){
            saleCount.setText("***");
        }else{
            saleCount.setText(XNumberUtils.formatDoubleX(gColorList.get(0).getSpecInv()));
        }

        // With specType 2, the size panel is shown and filled from the first colour's sizes, which
        // must hold at least one entry for get(0).
        isTwo = response.getSpecType() == 2;// 2：颜色、尺寸两级规格
        if (isTwo) {
            lSize.setVisibility(View.VISIBLE);
            sFragment = GoodsSizeFragment.newInstance(gColorList.get(0).getItemSize());
            gPrice.setText(Utils.MoneyFormat(gColorList.get(0).getItemSize().get(0).getDealPrice()));
            fragmentManager.beginTransaction().replace(R.id.fl_gSize, sFragment).commitAllowingStateLoss();


            if(isHasInvQtyKey){
                saleCount.setText("***");
            }else{
                saleCount.setText(XNumberUtils.formatDoubleX(gColorList.get(0).getItemSize().get(0).getSpecInv()));
            }

        }


        // Built after the display so it exists before any tap; specId, specName and dealPrice are
        // not set here, and specInv holds the whole item's stock until a spec is picked.
        currentGoods = new Bean_DataLine_SearchGood2();
        currentGoods.itemId = response.getItemId();
        currentGoods.itemCode = response.getItemCode();
        currentGoods.itemName = response.getItemName();
        currentGoods.imageUrlFull = CollectionUtil.isNotEmpty(response.getImageList())?response.getImageList().get(0).getImageUrlFull() :"";
        currentGoods.specInv = response.getInvQty();
        currentGoods.specType = response.getSpecType();
        currentGoods.maxPrice = response.getMaxPrice();
        currentGoods.minPrice = response.getMinPrice();

        currentGoods.isStock = response.isStock;
        currentGoods.isUniqueCode = response.isUniqueCode;
        currentGoods.uniqueCodeType = response.uniqueCodeType;
        currentGoods.isBatch = response.isBatch;
        currentGoods.unit = response.unit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from either entry screen are ignored, and the user stays on
        // this page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 565://录入的唯一码 下一步
                    String json_uList = data.getStringExtra("0");
                    List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(json_uList, Bean_Items_detail_uniqueCode.class);
                    // One item is redeemed per exchange, so exactly one unique code is required;
                    // zero or several codes stop here with a toast.
                    if (unicodeList.size() != 1) {
                        toast("录入的唯一码数量不等于1");
                        return;
                    }

                    List<String> barcodeStringList = new ArrayList<>();
                    for (int i = 0; i < unicodeList.size(); i++) {
                        Bean_Items_detail_uniqueCode bean = unicodeList.get(i);
                        barcodeStringList.add(bean.barcode);
                    }

                    currentGoods.uiqCodeList = barcodeStringList;
                    currentGoods.barcodeList = unicodeList;
                    // After the size check above, this always sets the quantity to 1.
                    currentGoods.userSelectQuantity = currentGoods.barcodeList.size();

                    duihuan();
                    break;
                case 822://录入的批次 下一步
                    String json_piciList = data.getStringExtra("0");

                    List<BeanPdaPici> newbatchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                    //批次总数量必须为1
                    double piciTotal = 0;
                    for (int i = 0; i < newbatchList.size(); i++) {
                        BeanPdaPici b_pici = newbatchList.get(i);
                        piciTotal = XNumberUtils.add(piciTotal, b_pici.userSelectQuantity);
                    }
                    if (piciTotal != 1) {
                        toast("录入的批次数量不等于" + "1");
                        return;
                    }
                    // The batch list and its total are kept on currentGoods so duihuan can copy
                    // them onto giftInfo.
                    currentGoods.batchList = newbatchList;
                    currentGoods.userSelectQuantity = piciTotal;

                    duihuan();
                    break;
            }
        }
    }
}
