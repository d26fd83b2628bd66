/*
 * Confirmation screen for receiving a transfer order into stock after scanning. createIntent packs
 * the order id, transfer type, warehouse name, scan mode and the scanned items as JSON; initView
 * unpacks them, lists the items with their out, in and selected quantities, shows the totals and
 * looks up the default local warehouse. Tapping a row stores it in currentItem. A result with
 * request code 450 then replaces that row's barcodes and quantity and recomputes the totals.
 * Submit turns every item with a non-zero selected quantity into a StockUpBean, posts them with
 * the remark, and on success opens NavActivity.
 */
package com.talvonia.tryshopping.x_ui.diaobo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseStockBean;
import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.allot.AllotOrderWhsInRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseStockRequest;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderWhsInResponse;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseStockResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SubmitDiaoBoScanShouHuoActivity extends BaseActivity {

    TextView userName;//导购员
    TextView upDown;//调拨方式
    TextView wareHouse;//仓库
    EditText remark;//备注
    TextView tv_number1;//总数量
    TextView tv_moneyCount;//总金额
    ScrollView scrollView;//ScrollView
    LinearLayout llAllotType;//调货方式布局
    LinearLayout llSelectType;//点击调货
    LinearLayout llStockList;//点击调货
    /**
     * Backs the adapter. onActivityResult edits it in place, and showTotalItemInfo and
     * OnClick_Submit read it.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    X1Adapter_ListView adapter;

    private String placeType, orderId;
    private String allotWhsName;
    private String allotType;
    private String whsId, whsName;
    private String typeCode;

    /**
     * The row tapped last. onActivityResult writes scan results into it, so a row must have been
     * tapped before a 450 result arrives.
     */
    Bean_DataLine_SearchGood2 currentItem;

    boolean isSelectMore = true;//true多码模式;false是唯一码
    /**
     * The extra keys here must match the ones initView reads; strlistAll is a JSON array of
     * Bean_DataLine_SearchGood2.
     */
    public static Intent createIntent(Context context, String placeType, String orderId, String allotWhsName,
                                      String allotType, String strlistAll,boolean isSelectMore) {
        return new Intent(context, SubmitDiaoBoScanShouHuoActivity.class)
                .putExtra("placeType", placeType)
                .putExtra("orderId", orderId)
                .putExtra("allotWhsName", allotWhsName)
                .putExtra("allotType", allotType)
                .putExtra("strlistAll", strlistAll)
                .putExtra("isSelectMore", isSelectMore);
    }

    @Override
    protected int getContentView() {
        return R.layout.a_activity_submit_diaobo_scan_shouhuo;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent =getIntent();
        placeType = intent.getStringExtra("placeType");
        orderId = intent.getStringExtra("orderId");
        allotWhsName = intent.getStringExtra("allotWhsName");
        allotType = intent.getStringExtra("allotType");
        // Defaults to multi-code mode when the extra is absent.
        isSelectMore=getIntent().getBooleanExtra("isSelectMore",true);
        String strlistAll= intent.getStringExtra("strlistAll");
        // The list is cleared before it is refilled so rows are not duplicated; if parsing yields
        // null, the list stays empty.
        list.clear();
        List<Bean_DataLine_SearchGood2> listData = XJsonUtils.jsonToListX(strlistAll, Bean_DataLine_SearchGood2.class);
        if (listData != null) {
            list.addAll(listData);
        }
        // placeType must not be null, because equals is called on it.
        if (placeType.equals("TAG_diaobo_ruku_scan")) {
            setTitle("确认入库");
        }
        upDown.setText(allotType);
        wareHouse.setText(allotWhsName);

        // The transfer type and warehouse come from the order, so their selectors are hidden or
        // disabled here.
        llAllotType.setVisibility(View.GONE);
        llSelectType.setEnabled(false);
        llStockList.setEnabled(false);
        userName.setText(LoginManager.getUserName());
        remark.setText(App.caigou_diaobo_order_scan_remark);
        initListView();
        showTotalItemInfo();
        // The reset to the top is delayed by 150 ms so that it runs after the newly filled list
        // has been laid out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 150);

        //查询本地默认仓库
        new LoaclWhsTask().send();

    }

    private void initListView() {
        XFixHeightListView listview = (XFixHeightListView) findViewById(R.id.listview);
        listview.setAdapter(adapter = new X1Adapter_ListView(R.layout.common_product_item, list, null, new X1BaseListener() {

            @Override
            public void viewHolder(final X1BaseViewHolder vh, int position) {
                final Bean_DataLine_SearchGood2 item = list.get(position);
                String itemUnit = item.itemUnit;
                XGlideUtils.loadImage(activity, item.imageUrlFull, vh.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                vh.setTextView(R.id.tv_name, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                vh.setTextView(R.id.tv_spec, item.specName);
                vh.setTextView(R.id.tv_price, item.salePrice + "/" + item.unit);
                vh.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity) + (!TextUtils.isEmpty(itemUnit) ? itemUnit : ""));
                vh.setTextView(R.id.tv_number_total, "总数 " + XNumberUtils.formatDoubleX(item.quantity) + (item.unit));
                // The total line appears only when the base unit is non-null and differs from the
                // item unit, because otherwise it would repeat the quantity line.
                if (item.unit != null && !item.unit.equals(item.itemUnit)) {
                    vh.setVisibility(R.id.tv_number_total, View.VISIBLE);
                } else {
                    vh.setVisibility(R.id.tv_number_total, View.GONE);
                }
                vh.setVisibility(R.id.ll_add_and_del, View.VISIBLE);
                vh.setVisibility(R.id.ll_outNum, View.VISIBLE);
                vh.setVisibility(R.id.ll_inNum, View.VISIBLE);
                vh.setVisibility(R.id.tv_userUnit, View.GONE);
                vh.setTextView(R.id.tv_outNum, XNumberUtils.formatDoubleX(item.outQuantity)+item.unit);
                vh.setTextView(R.id.tv_inNum, XNumberUtils.formatDoubleX(item.inQuantity)+item.unit);
                vh.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.userSelectQuantity));
                vh.setTextView(R.id.tv_scanUnit, item.userSelectUnitName);

                // The plus and minus icons are set to grey, and this holder attaches no click
                // handlers to them.
                vh.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                vh.setImageView(R.id.iv_add, R.mipmap.jia_hui);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder vh, View view, int position) {

            }

            @Override
            public void onItemClick(X1BaseViewHolder vh, View view, int position) {
                 // Remembers the row so that the next scan result applies to it.
                 currentItem = list.get(position);
            }
        }));
    }

    /**
     * Count adds up the selected quantities in their selected units. Money converts each quantity
     * to base units through userSelectUnitRate before pricing it. For example, quantity 2 with
     * rate 6 at price 1.5 adds 2 to the count and 18 to the money.
     */
    public void showTotalItemInfo() {
        double totalCount = 0;
        double totalMoeny = 0;
        for (Bean_DataLine_SearchGood2 item : list) {
            totalCount = totalCount + item.userSelectQuantity;
            totalMoeny = totalMoeny + (item.userSelectQuantity * item.userSelectUnitRate * item.dealPrice);//单价*数量*转化率
        }
        tv_number1.setText(XNumberUtils.formatDoubleX2(totalCount));
        tv_moneyCount.setText(Utils.MoneyFormat(totalMoeny));
    }


    public void OnClick_Submit() {
        List<StockUpBean> itemList = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 item : list) {
            // Rows with a zero selected quantity are skipped; if every row is zero, an empty list
            // is still sent.
            if(item.userSelectQuantity!=0) {
                StockUpBean iitem = new StockUpBean();
                iitem.itemId = item.itemId;
                iitem.specId = item.specId;
                iitem.orderItemId = item.orderItemId;
                iitem.quantity = item.userSelectQuantity;
                iitem.dealPrice = item.dealPrice;//单价
                iitem.barcodes = item.uuids;
                iitem.barcodeList = item.barcodeList;
                iitem.unit = item.userSelectUnitName;
                // The batches are copied through a JSON round trip so that setting quantity on the
                // copies leaves item.batchList untouched.
                iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(item.batchList), BeanPdaPici.class);
                for (BeanPdaPici pici : iitem.batchList) {
                    // Each batch is submitted with the amount the user selected rather than the
                    // quantity it arrived with.
                    pici.quantity = pici.userSelectQuantity;
                }
                itemList.add(iitem);
            }
        }
        new AllotWhsInTask(itemList).send();
    }

    /**
     * Requests page 1 of the local warehouses and takes the first one whose isDefault is "Y",
     * ignoring case; a null list leaves the current values as they are.
     */
    private class LoaclWhsTask extends AsyncHttpTask<PurchaseStockResponse> {

        @Override
        public void onNormal(PurchaseStockResponse res) {
            super.onNormal(res);
            List<PurchaseStockBean> DataLine = res.getDataLine();
            if (null == DataLine) {
                return;
            }
            for (PurchaseStockBean iitem : DataLine) {
                if (iitem.isDefault.equalsIgnoreCase("Y")) {
                    whsId = iitem.getId();
                    whsName = iitem.getWhsName();
                    wareHouse.setText(iitem.getWhsName());
                    // The loop stops at the first match, so later default entries are ignored.
                    break;
                }
            }
        }

        @Override
        protected BaseRequest getRequest() {
            PurchaseStockRequest request = new PurchaseStockRequest();
            request.setPageIndex(1);
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // super.onFinish runs before the shared loading indicator is dismissed.
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoading();
        }
    }


    public class AllotWhsInTask extends AsyncHttpTask<AllotOrderWhsInResponse> {

        private List<StockUpBean> itemList;

        public AllotWhsInTask(List<StockUpBean> itemList) {
            this.itemList = itemList;
        }

        @Override
        public void onNormal(AllotOrderWhsInResponse res) {
            // Navigation is skipped if the screen is already closing by the time the response
            // arrives.
            if (isFinishing()) {
                return;
            }
            api.startActivitySerializable(activity, NavActivity.class, true);
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            // The remark is read from the field when the request is built, together with the item
            // list captured when Submit was tapped.
            return new AllotOrderWhsInRequest(orderId, remark.getText().toString(), itemList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the submit listener through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 450 is handled; the data under key "0" is a JSON list
        // of scanned unique-code records.
        if (resultCode == activity.RESULT_OK && requestCode == 450) {
            String jsonList = data.getStringExtra("0");
            List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
            List<String> list1 = new ArrayList<>();
            // Collects the barcode strings, which become the row's uuids and are later sent as
            // barcodes.
            for (Bean_Items_detail_uniqueCode iitem :unicodeList){
                list1.add(iitem.barcode);
            }
            //判断是否是 多码
            if(isSelectMore){
                // In multi-code mode every scanned code is accepted, and the selected quantity
                // becomes the number of codes.
                currentItem.uuids=list1;
                currentItem.userSelectQuantity=currentItem.uuids.size();
                currentItem.barcodeList=unicodeList;
                // The rows are refreshed before the totals so that both reflect the new quantity.
                adapter.notifyDataSetChanged();
                showTotalItemInfo();
            }else {
                // In unique-code mode, the remaining amount is out minus in; for example, out 10
                // and in 7 allow up to 3 codes.
                double SYCount = currentItem.outQuantity - currentItem.inQuantity;
                if (list1.size()<=SYCount){
                    currentItem.uuids=list1;
                    currentItem.userSelectQuantity=currentItem.uuids.size();
                    currentItem.barcodeList=unicodeList;
                    adapter.notifyDataSetChanged();
                    showTotalItemInfo();
                }else {
                    // With 4 codes against 3 remaining, this message is shown and the row keeps
                    // its earlier barcodes and quantity.
                    toast("已超出可收货数量.");
                }
            }
        }
    }
}
