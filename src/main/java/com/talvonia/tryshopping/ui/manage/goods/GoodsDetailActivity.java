/*
 * Shows one product loaded over the network by the id in the launching intent, and lets the user
 * change its quantity in a shared list kept by StockUtil. placeType picks that list: null means
 * the order list, and storage, outStorage, display, check or purchase name a separate list.
 * GoodsDetailTask fills the text views, the image pager, the QR dialog and either a spec fragment
 * or the single-item counter, and it stores noSpecGoodsBean, which the add and remove handlers
 * depend on. After each add or remove, iniData refreshes the list's total price and count, and
 * initNoSpec refreshes the single-item counter.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageAdvertBean;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.request.ShareRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsDetailRequest;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.entity.response.share.ShareResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.common.LabelsSelectFragment;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;
import com.talvonia.tryshopping.x_ui.common.RecordActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements GoodsSpecFragment.NotifyData {
    /**
     * Without a placeType extra, getStringExtra later returns null, so this screen works on the
     * order list.
     */
    public static Intent createIntent(Context mContext, String id) {
        return new Intent(mContext, GoodsDetailActivity.class).putExtra("id", id);
    }

    public static Intent createIntent(Context mContext, String id, String placeType){
        return new Intent(mContext, GoodsDetailActivity.class)
                .putExtra("id",id)
                .putExtra("placeType",placeType);
    }

    private List<Spec> specList;
    private List<ImageAdvertBean> advertList;
    private String id;
    /**
     * Request codes for screens started from here; onActivityResult reloads the product for EDIT
     * and has no case for TO_SHOPCAT.
     */
    private final int EDIT = 10000;
    private final int TO_SHOPCAT = 10001;
    private Dialog codeDialog;
    private String placeType;
    /**
     * Bumped once per setAd call so each new pager adapter hands out item ids that differ from
     * those of the previous adapter.
     */
    private int adVersion;

    TextView itemCode;

    TextView goodName;

    TextView saleCount;

    TextView remark;

    TextView price;

    TextView shopCount;

    TextView moneyCount;

    LinearLayout noSpecCount;

    LinearLayout addControl;

    TextView noSpecTotal;

    ViewPager vp;

    LinearLayout noSpec;

    LinearLayout specParent;

    LinearLayout hasSpec;

    TextView hasSpecTxt;
    /**
     * Describes the product without a spec; built by onNormal in both branches and used by Del,
     * Add, setAddControl, initNoSpec and add(Spec), so those need a successful load first.
     */
    private GoodsBean noSpecGoodsBean;

    @Override
    protected int getContentView() {
        return R.layout.goods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar flag exists only from KitKat on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        new GoodsDetailTask().send();
        iniData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads the extras before the request is sent, because getRequest uses id and the handlers
        // use placeType.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        placeType = intent.getStringExtra("placeType");
        // Makes the image pager a square as wide as the screen.
        vp.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth()));

        new GoodsDetailTask().send();

        iniData();
    }

    /**
     * For a null placeType, the order list's total and count are shown and the count is formatted
     * with formatDoubleX; a named list's count is shown by plain concatenation. The count badge is
     * hidden when the total is zero. An unrecognised placeType leaves both views unchanged.
     */
    private void iniData() {
        if(placeType==null){
            moneyCount.setText(Utils.MoneyFormat(StockUtil.getOrderPrice()));
            double orderTotal = StockUtil.getOrderTotal();
            shopCount.setText(XNumberUtils.formatDoubleX(orderTotal));
            shopCount.setVisibility(orderTotal==0?View.GONE:View.VISIBLE);
        }else if (placeType.equals("storage")){
            moneyCount.setText(Utils.MoneyFormat(StockUtil.getDisplayPrice("storage")));
            shopCount.setVisibility(StockUtil.getDisplayTotal("storage")==0?View.GONE:View.VISIBLE);
            shopCount.setText(StockUtil.getDisplayTotal("storage")+"");

        }else if (placeType.equals("outStorage")){
            moneyCount.setText(Utils.MoneyFormat(StockUtil.getDisplayPrice("outStorage")));
            shopCount.setVisibility(StockUtil.getDisplayTotal("outStorage")==0?View.GONE:View.VISIBLE);
            shopCount.setText(StockUtil.getDisplayTotal("outStorage")+"");
        }else if (placeType.equals("display")){
            moneyCount.setText(Utils.MoneyFormat(StockUtil.getDisplayPrice("display")));
            shopCount.setVisibility(StockUtil.getDisplayTotal("display")==0?View.GONE:View.VISIBLE);
            shopCount.setText(StockUtil.getDisplayTotal("display")+"");
        }else if (placeType.equals("check")){
            moneyCount.setText(Utils.MoneyFormat(StockUtil.getDisplayPrice("check")));
            shopCount.setVisibility(StockUtil.getDisplayTotal("check")==0?View.GONE:View.VISIBLE);
            shopCount.setText(StockUtil.getDisplayTotal("check")+"");
        }else if (placeType.equals("purchase")){
            moneyCount.setText(Utils.MoneyFormat(StockUtil.getDisplayPrice("purchase")));
            shopCount.setVisibility(StockUtil.getDisplayTotal("purchase")==0?View.GONE:View.VISIBLE);
            shopCount.setText(StockUtil.getDisplayTotal("purchase")+"");
        }
    }

    /**
     * Builds one inflated row per spec in res, each with its own GoodsBean, count text and
     * add/remove buttons, and appends the rows to specParent. Each row starts in the add-button
     * state or the editor state, depending on the count from StockUtil.getOrderSpecCount.
     */
    private void specList(GoodsDetailResponse res) {
        List<Spec> specList = res.getSpecList();
        if (CollectionUtil.isNotEmpty(specList)) {
            for (int i = 0; i < specList.size(); i++) {
                Spec spec = specList.get(i);
                final GoodsBean goodsBean = new GoodsBean();
                goodsBean.setItemId(res.getItemId());
                goodsBean.setItemCode(res.getItemCode());
                goodsBean.setImageUrlFull(CollectionUtil.isNotEmpty(res.getImageList())?res.getImageList().get(0).getImageUrlFull():"");
                goodsBean.setItemName(res.getItemName());
                goodsBean.setCurrentPrice(spec.getDealPrice());
                // Takes isSpec from the field specList, not from the local list of the same name.
                goodsBean.setIsSpec(CollectionUtil.isNotEmpty(this.specList));
                goodsBean.setSpecId(spec.getSpecId());
                Log.e("22222",spec.getSpecId());
                goodsBean.setSpecName(spec.getSpecName());
                goodsBean.setHasSpec(res.getHasSpec());
                LinearLayout viewL = (LinearLayout) getLayoutInflater().inflate(R.layout.place_order_spec_item, null);
                final LinearLayout addControl = (LinearLayout) viewL.findViewById(R.id.addControl);
                final LinearLayout specEdit = (LinearLayout) viewL.findViewById(R.id.ll_spec);
                addControl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passing a non-zero value forces the editor to show in place of the add
                        // button.
                        isOpr(2,addControl,specEdit);
                    }
                });
                final double count1 = StockUtil.getOrderSpecCount(goodsBean);
                isOpr(count1,addControl,specEdit);
                final TextView count = (TextView) viewL.findViewById(R.id.tv_count);
                count.setText(count1 + "");
                TextView tvStore = (TextView) viewL.findViewById(R.id.tv_store);
                tvStore.setText(XNumberUtils.formatDoubleX(spec.getSpecInv()));
                ImageView del = (ImageView) viewL.findViewById(R.id.iv_del);
                final LinearLayout finalSpecEdit = specEdit;
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StockUtil.delOrder(goodsBean, true);
                        count.setText(count1+"");
                        isOpr(count1,addControl,finalSpecEdit);
                    }
                });

                ImageView add = (ImageView) viewL.findViewById(R.id.iv_add);
                final LinearLayout finalSpecEdit1 = specEdit;
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StockUtil.addOrder(goodsBean);
                        Log.e("8888",String.valueOf(goodsBean)+"");
                        count.setText(count1+"");
                        isOpr(count1,addControl,finalSpecEdit1);
                    }
                });
                TextView tv_specName = (TextView) viewL.findViewById(R.id.tv_specName);
                tv_specName.setText(spec.getSpecName());

                TextView tv_price = (TextView) viewL.findViewById(R.id.tv_price);
                tv_price.setText(spec.getDealPrice() + "");
                specParent.addView(viewL);
            }
            // The container height is dip2px(48) times the size of the field specList, so three
            // specs give three rows' worth of height.
            specParent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(48) * this.specList.size()));
        }
    }

    /**
     * A zero isOK shows the add button and hides the editor; any other value does the reverse.
     * Each call also runs iniData, so the totals refresh whenever a row's state changes.
     */
    public void isOpr(double isOK,LinearLayout addControl,LinearLayout specEdit) {
        if (isOK==0) {
            addControl.setVisibility(View.VISIBLE);
            specEdit.setVisibility(View.GONE);
        } else {
            addControl.setVisibility(View.GONE);
            specEdit.setVisibility(View.VISIBLE);
        }
        iniData();
    }

    /**
     * Removes one unit of noSpecGoodsBean from the list that placeType selects, then refreshes the
     * totals and the counter; an unrecognised placeType changes nothing in StockUtil.
     */
    public void Del() {
        //无规格的减
        if(placeType==null){
            StockUtil.delOrder(noSpecGoodsBean, true);
        }else if (placeType.equals("storage")){
            StockUtil.delDisplay("storage",noSpecGoodsBean, true);
        }else if (placeType.equals("outStorage")){
            StockUtil.delDisplay("outStorage",noSpecGoodsBean, true);
        }else if (placeType.equals("display")){
            StockUtil.delDisplay("display",noSpecGoodsBean, true);
        }else if (placeType.equals("check")){
            StockUtil.delDisplay("check",noSpecGoodsBean, true);
        }else if (placeType.equals("purchase")){
            StockUtil.delDisplay("purchase",noSpecGoodsBean, true);
        }
        iniData();
        initNoSpec();
    }

    /**
     * Same dispatch as Del but adding. Each named branch passes placeType itself, which equals the
     * literal it was compared with.
     */
    public void Add() {
        if(placeType==null){
            StockUtil.addOrder(noSpecGoodsBean);
        }else if (placeType.equals("storage")){
            StockUtil.addDisplay(placeType,noSpecGoodsBean);
        }else if (placeType.equals("outStorage")){
            StockUtil.addDisplay(placeType,noSpecGoodsBean);
        }else if (placeType.equals("display")){
            StockUtil.addDisplay(placeType,noSpecGoodsBean);
        }else if (placeType.equals("check")){
            StockUtil.addDisplay(placeType,noSpecGoodsBean);
        }else if (placeType.equals("purchase")){
            StockUtil.addDisplay(placeType,noSpecGoodsBean);
        }
        iniData();
        initNoSpec();
    }

    /**
     * The first lookup serves the null case and any unrecognised placeType; each named type
     * overwrites it with that list's count.
     */
    private void initNoSpec(){
        double orderCount = StockUtil.getOrderCount(noSpecGoodsBean);
        if(placeType==null){
            orderCount = StockUtil.getOrderCount(noSpecGoodsBean);
        }else if (placeType.equals("storage")){
            orderCount = StockUtil.getDisplayCount("storage",noSpecGoodsBean);
        }else if (placeType.equals("outStorage")){
            orderCount = StockUtil.getDisplayCount("outStorage",noSpecGoodsBean);
        }else if (placeType.equals("display")){
            orderCount = StockUtil.getDisplayCount("display",noSpecGoodsBean);
        }else if (placeType.equals("check")){
            orderCount = StockUtil.getDisplayCount("check",noSpecGoodsBean);
        }else if (placeType.equals("purchase")){
            orderCount = StockUtil.getDisplayCount("purchase",noSpecGoodsBean);
        }
        // A count of 0 shows the add button and hides the counter; otherwise the counter shows the
        // raw double, for example "2.0".
        noSpecCount.setVisibility(orderCount == 0 ? View.GONE : View.VISIBLE);
        addControl.setVisibility(orderCount == 0 ? View.VISIBLE : View.GONE);
        noSpecTotal.setText(orderCount + "");
    }

    /**
     * Handles the first add from the add button. It swaps the visibility at once, and initNoSpec
     * then recomputes it from the stored count.
     */
    public void setAddControl() {
        if(placeType==null){
            StockUtil.addOrder(noSpecGoodsBean);
        }else if (placeType.equals("storage")){
            StockUtil.addDisplay(placeType,noSpecGoodsBean);
        }else if (placeType.equals("outStorage")){
            StockUtil.addDisplay(placeType,noSpecGoodsBean);
        }else if (placeType.equals("display")){
            StockUtil.addDisplay(placeType,noSpecGoodsBean);
        }else if (placeType.equals("check")){
            StockUtil.addDisplay(placeType,noSpecGoodsBean);
        }else if (placeType.equals("purchase")){
            StockUtil.addDisplay(placeType,noSpecGoodsBean);
        }
        addControl.setVisibility(View.GONE);
        noSpecCount.setVisibility(View.VISIBLE);
        iniData();
        initNoSpec();
    }

    public void OnClick_AddShopCart() {

    }

    public void OnClick_ToShop() {
        // RecordActivity receives the same placeType, so it opens the list this screen has been
        // editing.
        startActivityForResult(RecordActivity.createIntent(activity,placeType,null), TO_SHOPCAT);
    }

    public void OnClick_Edit() {
        startActivityForResult(AddGoodsActivity.createIntent(activity, id), EDIT);
    }

    public void OnClick_erCode(){
        // codeDialog is created by goodsErCode in onNormal, so this needs a loaded product.
        codeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, and the totals are not refreshed.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Codes 1000 to 1005 clear, in order, the order list and then the storage, outStorage,
            // display, check and purchase lists.
            case 1000:
                StockUtil.clearOrder();
                break;
            case 1001:
                StockUtil.clearDisplay("storage");
                break;
            case 1002:
                StockUtil.clearDisplay("outStorage");
                break;
            case 1003:
                StockUtil.clearDisplay("display");
                break;
            case 1004:
                StockUtil.clearDisplay("check");
                break;
            case 1005:
                StockUtil.clearDisplay("purchase");
                break;
            case EDIT:
                new GoodsDetailTask().send();
                break;
            default:
                break;
        }
        // Runs for every RESULT_OK, including codes with no case, so the totals always match
        // StockUtil afterward.
        iniData();
    }

    /**
     * Loads the product and fills the screen. A loading indicator is shown from onStart to
     * onFinish.
     */
    public class GoodsDetailTask extends AsyncHttpTask<GoodsDetailResponse> {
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
            // The response can arrive after the activity has started finishing, and then the views
            // are no longer updated.
            if (isFinishing()) return;
            goodsErCode(res.getItemCode());
            setAd(res.getImageList());
            advertList = res.getImageList();
            specList = res.getSpecList();
            itemCode.setText(res.getItemCode() + "");
            goodName.setText(res.getItemName());
            saleCount.setText(XNumberUtils.formatDoubleX(res.getInvQty()));
            remark.setText(res.getDetails());
            price.setText(res.getDealPrice() + "");
            // Only the exact value "Y" selects the spec layout; null, empty or any other value
            // falls into the single-item branch.
            if (StringUtil.isNotEmpty(res.getHasSpec())&&res.getHasSpec().equals("Y")) {
                noSpecGoodsBean = new GoodsBean();
                noSpecGoodsBean.setItemId(res.getItemId());
                noSpecGoodsBean.setItemCode(res.getItemCode());
                noSpecGoodsBean.setImageUrlFull(CollectionUtil.isNotEmpty(res.getImageList())?res.getImageList().get(0).getImageUrlFull():"");
                noSpecGoodsBean.setItemName(res.getItemName());
                hasSpec.setVisibility(View.VISIBLE);
                noSpec.setVisibility(View.GONE);
                // Finds the lowest and highest spec prices. For prices 12, 8 and 15: i=0 sets both
                // to 12; 8 lowers min to 8; 15 raises max to 15, so the text reads "8.0~15.0". An
                // empty spec list leaves both at 0 and shows "0.0".
                double max=0,min=0;
                for (int i = 0; i < specList.size(); i++) {
                    Spec spec = specList.get(i);
                    if(i==0){
                        max = spec.getDealPrice();
                        min = spec.getDealPrice();
                    }
                    if(Double.valueOf(spec.getDealPrice())>= Double.valueOf(max)){
                        max = spec.getDealPrice();
                    }
                    if(Double.valueOf(spec.getDealPrice())<= Double.valueOf(min)){
                        min = spec.getDealPrice();
                    }
                }
                if (min == max){
                    hasSpecTxt.setText(max+"");
                }else {
                    hasSpecTxt.setText(min+"~"+max);
                }

                // commitAllowingStateLoss lets the replace go through even if the activity state
                // has already been saved, at the cost of losing it on restore.
                fragmentManager.beginTransaction()
                        .replace(R.id.content, GoodsSpecFragment.newInstance(res.getSpecList(),res.getItemId(),placeType))
                        .commitAllowingStateLoss();
            } else {
                hasSpec.setVisibility(View.GONE);
                noSpec.setVisibility(View.VISIBLE);
                noSpecGoodsBean = new GoodsBean();
                noSpecGoodsBean.setItemId(res.getItemId());
                noSpecGoodsBean.setItemCode(res.getItemCode());
                noSpecGoodsBean.setImageUrlFull(CollectionUtil.isNotEmpty(res.getImageList())?res.getImageList().get(0).getImageUrlFull():"");
                noSpecGoodsBean.setItemName(res.getItemName());
                noSpecGoodsBean.setCurrentPrice(res.getDealPrice());
                noSpecGoodsBean.setIsSpec(CollectionUtil.isNotEmpty(res.getSpecList()));
                noSpecGoodsBean.setSalePrice(res.getDealPrice());
                noSpecGoodsBean.setHasSpec(res.getHasSpec());
                noSpecGoodsBean.setInvQty(res.getInvQty());
                initNoSpec();
            }

            // The label fragment is only placed when tags exist, so a reload that returns no tags
            // leaves any earlier label fragment in place.
            if (CollectionUtil.isNotEmpty(res.getTagList())) {
                fragmentManager.beginTransaction()
                        .replace(R.id.fl_label_content, LabelsSelectFragment.newInstance(res.getTagList()))
                        .commitAllowingStateLoss();
            }

        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            // Any load error closes the screen 200 ms later, since it has nothing to show.
            new Handler().postDelayed(() -> finish(), 200);
        }

        @Override
        protected BaseRequest getRequest() {
            return new GoodsDetailRequest(id, "Y");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private void setAd(final List<ImageAdvertBean> advert) {
        final long version = ++adVersion;
        vp.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public long getItemId(int position) {
                // Putting the adapter version in the high 32 bits gives ids that differ from the
                // previous adapter's, so FragmentPagerAdapter builds new fragments instead of
                // reusing ones that show old images. For version 2 and position 3 the id is (2 <<
                // 32) | 3 = 8589934595.
                return (version << 32) | position;
            }

            @Override
            public Fragment getItem(int i) {
                return GoodsDetailFragment.newInstance(advert.get(i));
            }

            @Override
            public int getCount() {
                return advert.size();
            }
        });
    }

    /**
     * Spec callback from NotifyData: builds a GoodsBean for one spec from the product fields in
     * noSpecGoodsBean, adds it to the list that placeType selects, and refreshes only the totals.
     */
    @Override
    public void add(Spec spec) {
        final GoodsBean goodsBean = new GoodsBean();
        goodsBean.setItemId(noSpecGoodsBean.getItemId());
        goodsBean.setItemCode(noSpecGoodsBean.getItemCode());
        goodsBean.setItemName(noSpecGoodsBean.getItemName());
        goodsBean.setImageUrlFull(noSpecGoodsBean.getImageUrlFull());
        goodsBean.setSpecId(spec.getSpecId());
        Log.e("111111",spec.getSpecId());
        goodsBean.setCurrentPrice(spec.getDealPrice());
        goodsBean.setIsSpec(true);
        goodsBean.setHasSpec("Y");
        goodsBean.setInvQty(spec.getSpecInv());
        if(placeType==null){
            StockUtil.addOrder(goodsBean);
        }else if (placeType.equals("storage")){
            StockUtil.addDisplay(placeType,goodsBean);
        }else if (placeType.equals("outStorage")){
            StockUtil.addDisplay(placeType,goodsBean);
        }else if (placeType.equals("display")){
            StockUtil.addDisplay(placeType,goodsBean);
        }else if (placeType.equals("check")){
            StockUtil.addDisplay(placeType,goodsBean);
        }else if (placeType.equals("purchase")){
            StockUtil.addDisplay(placeType,goodsBean);
        }
        iniData();
    }

    @Override
    public void del(Spec spec) {
        final GoodsBean goodsBean = new GoodsBean();
        goodsBean.setItemId(id);
        goodsBean.setSpecId(spec.getSpecId());
        goodsBean.setCurrentPrice(spec.getDealPrice());
        goodsBean.setIsSpec(true);
        goodsBean.setHasSpec("Y");
        if(placeType==null){
            StockUtil.delOrder(goodsBean,true);
        }else if (placeType.equals("storage")){
            StockUtil.delDisplay("storage", goodsBean,true);
        }else if (placeType.equals("outStorage")){
            StockUtil.delDisplay("outStorage", goodsBean,true);
        }else if (placeType.equals("display")){
            StockUtil.delDisplay("display", goodsBean,true);
        }else if (placeType.equals("check")){
            StockUtil.delDisplay("check", goodsBean,true);
        }else if (placeType.equals("purchase")){
            StockUtil.delDisplay("purchase", goodsBean,true);
        }
        iniData();
    }

    /**
     * The index the user picks in the share dialog becomes ShareTask's which, which selects both
     * the request key and the share target.
     */
    public void OnClick_Fxiang(){
        ShareDialogUtil.showShareDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new ShareTask(which).send();
            }
        });
    }

    /**
     * Called on each successful load, so the dialog is rebuilt and always shows a QR code of the
     * current item code. The image is a square 56% of the screen width, for example 604 px on a
     * 1080 px screen, and the dialog is centred.
     */
    public void goodsErCode(String itemCode) {
        codeDialog = new Dialog(activity,R.style.ShareDialog);
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.goods_code_dialog, null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.iv_code);
        imageView.setImageBitmap(ImageUtil.generateQRCode(itemCode));
        imageView.setLayoutParams(new LinearLayout.LayoutParams((int) (DisplayUtil.getScreenWidth() * 0.56), (int) (DisplayUtil.getScreenWidth() * 0.56)));
        codeDialog.setContentView(layout);
        Window window = codeDialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
    }

    /**
     * Asks the server for a share link for this product, then sends it to the chat or circle
     * target that which selects.
     */
    private class ShareTask extends AsyncHttpTask<ShareResponse> {
        private int which;

        public ShareTask(int which) {
            super();
            this.which = which;
        }

        @Override
        public void onNormal(ShareResponse res) {
            super.onNormal(res);
            share(res.getShareUrl(),res.getShareDescription());
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShareRequest("product",switchKey(),id);
        }


        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * Choice 0 maps to wx_single and 1 to wx_group; any other index sends an empty key.
         */
        public String switchKey(){
            String key= "";
            switch (which) {
                case 0:
                    key = "wx_single";
                    break;
                case 1:
                    key = "wx_group";
                    break;
            }
            return key;
        }

        /**
         * Uses the server's description when present, otherwise the remark text. Any which other
         * than 0 or 1 shares nothing.
         */
        public void share(String url,String description){
            switch (which) {
                case 0:
                    WXShare.sendUrlToChat(activity,url,goodName.getText().toString(),
                            StringUtil.isNotEmpty(description)?description:remark.getText().toString(),null);
                    break;
                case 1:
                    WXShare.sendUrlToCircle(activity,url,goodName.getText().toString(),
                            StringUtil.isNotEmpty(description)?description:remark.getText().toString(),null);
                    break;
            }
        }
    }
}
