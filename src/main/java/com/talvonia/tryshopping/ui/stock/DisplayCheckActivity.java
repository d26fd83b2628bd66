/*
 * Shows a confirmation screen for a stock check built from the goods the user has selected under
 * one placeType, and submits it. initView reads the check's identifiers from the intent extras
 * written by createIntent, fills the header and totals from the selection records kept by apii,
 * optionally loads a default shelf, and shows the goods in a StockGoodsFragment. On submit it
 * requires a shelf when the shelf preference is on, turns the records into StockUpBean lines with
 * getUp, and sends them with AddCheckTask. On success the stored selection for placeType is
 * cleared and CheckDetailActivity is opened for the check.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stock.AddCheckRequest;
import com.talvonia.tryshopping.entity.response.stock.AddCheckResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.TypeList_huojiaActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Bean_DataLine_select_huojia;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_select_huojiaList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.util.TextUtils;

public class DisplayCheckActivity extends BaseActivity {

    /**
     * These views are assigned directly by DisplayCheckActivity$$ViewBinder, which reaches them
     * from the same package, so they cannot be private.
     */
    TextView userName, upDown, wareHouse, checkNo, price, tv_totalCount;
    ScrollView scrollView;
    TextView tv_huojia;
    View ll_huojia;
    EditText remark;
    private List<StockUpBean> itemList;
    private String ckvId, whsId, whsName, typeCode, typeCodeName;
    private String placeType;
    private String ckvNo;

    /**
     * The seven extra keys must match the ones read back in initView; all values are strings.
     */
    public static Intent createIntent(Context context, String placeType, String ckvId, String whsId, String whsName, String typeCode, String typeCodeName, String ckvNo) {
        return new Intent(context, DisplayCheckActivity.class)
                .putExtra("placeType", placeType).putExtra("ckvId", ckvId).putExtra("whsId", whsId).putExtra("whsName", whsName)
                .putExtra("typeCode", typeCode).putExtra("typeCodeName", typeCodeName).putExtra("ckvNo", ckvNo);
    }

    @Override
    protected int getContentView() {
        return R.layout.stock_check_display;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("确认盘点");
        userName.setText(LoginManager.getUserName());

        // getStringExtra gives null for any extra the caller left out, and that null is then shown
        // in the header and sent in the request.
        Intent intent = getIntent();
        placeType = intent.getStringExtra("placeType");
        ckvId = intent.getStringExtra("ckvId");
        whsId = intent.getStringExtra("whsId");
        whsName = intent.getStringExtra("whsName");
        typeCode = intent.getStringExtra("typeCode");
        typeCodeName = intent.getStringExtra("typeCodeName");
        ckvNo = intent.getStringExtra("ckvNo");

        // Must run after the extras are read, because it displays typeCodeName, whsName and ckvNo
        // and reads the selection for placeType.
        iniData();


        // The same preference makes a shelf mandatory in OnClick_Submit; when it is off the row is
        // hidden, no default is loaded and the request is sent with whatever productShelfId holds,
        // normally null.
        if (XSharePreferencesUtils.getBoolean("SP_pandian_huojia_isEnable")) {
            ll_huojia.setVisibility(View.VISIBLE);
            getDefaultHuojiaList();
        } else {
            ll_huojia.setVisibility(View.GONE);
        }

        // The fragment receives the flat list from getInfoList, an empty string and ckvId;
        // commitAllowingStateLoss lets the replace go ahead even after the activity's state has
        // been saved.
        fragmentManager.beginTransaction()
                .replace(R.id.fl_content, StockGoodsFragment.newInstance(getInfoList(), "", ckvId))
                .commitAllowingStateLoss();

        // Resets the scroll position to the top after a fixed 150 ms delay on the main thread,
        // following the fragment transaction queued above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 150);
    }

    /**
     * Loads the company's shelves and takes the first one whose isActive is non-zero: for [A
     * isActive 0, B 1, C 1] it picks B. If DataLine is null or no entry is active, productShelfId
     * and the label stay as they were, so submitting with the preference on asks the user to pick
     * one.
     */
    private void getDefaultHuojiaList() {
        showLoad(false);
        apii.pandianHuojiaList(activity, LoginManager.getCompanyId(), new XResponseListener2<Response_pandian_select_huojiaList>() {

            @Override
            public void succeed(Response_pandian_select_huojiaList response, Map<String, String> headers) {
                dismissLoading();
                List<Bean_DataLine_select_huojia> DataLine = response.DataLine;
                if (DataLine != null) {
                    for (Bean_DataLine_select_huojia defaultHuojia : DataLine) {
                        if (defaultHuojia.isActive != 0) {
                            // Whichever finishes last, this response or a pick from the shelf
                            // list, decides the shelf that gets submitted.
                            productShelfId = defaultHuojia.id;
                            tv_huojia.setText(defaultHuojia.name);
                            break;
                        }
                    }
                }
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                dismissLoading();
                toast(errorMessage);
            }
        });
    }

    /**
     * Recomputes the totals from the selection records. A single-spec record adds its quantity to
     * the count and quantity × unit rate × dealPrice to the money; a multi-spec record does the
     * same for each entry of xGGiList. For quantity 2, rate 6 and price "1.5" the count grows by 2
     * and the money by 18, since the count ignores the unit rate. dealPrice must parse as a
     * number, or Double.valueOf throws.
     */
    private void iniData() {

        upDown.setText(typeCodeName);
        wareHouse.setText(whsName);
        checkNo.setText(ckvNo);

        // The totals are static fields on App, so they are reset to zero here before summing; any
        // other reader of them sees this screen's values afterwards.
        App.dinghuoShopcartTotalMoney = 0;
        App.dinghuoShopcartTotalCount = 0;
        App.dinghuoShopcartIsHasContainZero = false;
        List<Bean_DataLine_SearchGood2> list = apii.getUserSelectRecordList_GHGL2(placeType);
        if (list != null) {
            for (Bean_DataLine_SearchGood2 iitem : list) {
                if (iitem.specType == 0) {//单规格

                    App.dinghuoShopcartTotalCount += iitem.userSelectQuantity;

                    double money = iitem.userSelectQuantity * iitem.userSelectUnitRate * Double.valueOf(iitem.dealPrice);
                    App.dinghuoShopcartTotalMoney += money;

                    if (iitem.userTagIsContainZero) {
                        App.dinghuoShopcartIsHasContainZero = true;
                    }
                } else {//多规格

                    // xGGiList is iterated without a null check, so every multi-spec record must
                    // carry a non-null sub-list.
                    for (Bean_DataLine_SearchGood2 sItemap : iitem.xGGiList) {
                        App.dinghuoShopcartTotalCount += sItemap.userSelectQuantity;

                        double count = XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitRate);
                        double money = XNumberUtils.mul(count, Double.valueOf(sItemap.dealPrice));
                        App.dinghuoShopcartTotalMoney += money;

                        if (sItemap.userTagIsContainZero) {
                            App.dinghuoShopcartIsHasContainZero = true;
                        }
                    }
                }
            }
        }

        tv_totalCount.setText(XNumberUtils.formatDoubleX2(App.dinghuoShopcartTotalCount));
        price.setText(XNumberUtils.formatDouble(2, App.dinghuoShopcartTotalMoney));
    }

    /**
     * Flattens the selection into GoodsBean objects, one per single-spec record and one per
     * sub-spec of a multi-spec record. Each bean is made by a JSON round trip, which copies fields
     * whose names match, and then gets price, quantity, unique codes and batches set from the
     * record. Returns an empty list when there are no records.
     */
    public List<GoodsBean> getInfoList() {
        L.sdk("-------json=" + apii.getUserSelectRecordList_GHGL2(placeType));
        List<GoodsBean> listG = new ArrayList<GoodsBean>();
        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(placeType);
        if (recordList != null) {
            for (Bean_DataLine_SearchGood2 iitem : recordList) {
                if (iitem.specType == 0) {//单规格
                    String json = XJsonUtils.obj2String(iitem);
                    GoodsBean item = XJsonUtils.json2Obj(json, GoodsBean.class);
                    // dealPrice and userSelectQuantity do not share names with currentPrice and
                    // currentTotal, so the round trip cannot fill these; the code and batch lists
                    // are replaced with the record's own list references.
                    item.currentPrice = iitem.dealPrice;
                    item.currentTotal = iitem.userSelectQuantity;
                    item.uiqCodeList = iitem.uiqCodeList;
                    item.batchList = iitem.batchList;
                    listG.add(item);

                } else {//多规格

                    List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                    for (Bean_DataLine_SearchGood2 iiitem : xGGiList) {
                        String json = XJsonUtils.obj2String(iiitem);
                        GoodsBean item = XJsonUtils.json2Obj(json, GoodsBean.class);
                        item.currentPrice = iiitem.dealPrice;
                        item.currentTotal = iiitem.userSelectQuantity;
                        item.uiqCodeList = iiitem.uiqCodeList;
                        item.batchList = iiitem.batchList;
                        listG.add(item);
                    }
                }
            }
        }
        return listG;
    }

    /**
     * Set by the default shelf load or by the shelf picker result, and read by OnClick_Submit.
     */
    String productShelfId;

    /**
     * With the shelf preference on, a null or empty shelf id stops the submit with a toast;
     * otherwise the task is built from the current fields and a freshly built getUp list.
     */
    public void OnClick_Submit() {
        if (XSharePreferencesUtils.getBoolean("SP_pandian_huojia_isEnable") && TextUtils.isEmpty(productShelfId)) {
            toast("请选择需要盘点的货架");
            return;
        }
        new AddCheckTask(ckvId, whsId, whsName, typeCode, typeCodeName, getUp(), productShelfId).send();
    }

    public void OnClick_huojia() {
        // Opens the shelf list with request code 501 and the current shelf name; the choice comes
        // back in onActivityResult under the same code.
        api.startActivityForResultSerializable(activity, TypeList_huojiaActivity.class, 501, tv_huojia.getText().toString().trim());
    }

    /**
     * Builds the upload lines, one per single-spec record or per sub-spec. The quantity sent is
     * userSelectQuantity × userSelectUnitRate, so 3 selected at a rate of 12 sends 36. Empty
     * unique-code and barcode lists are sent as null rather than empty.
     */
    public List<StockUpBean> getUp() {
        List<StockUpBean> itemList = new ArrayList<>();
        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(placeType);
        if (recordList != null) {
            for (Bean_DataLine_SearchGood2 iitem : recordList) {
                L.sdk("---getUp iitem.userSelectUnitRate=" + iitem.userSelectUnitRate);
                if (iitem.specType == 0) {//单规格

                    StockUpBean upBean;

                    upBean = new StockUpBean(iitem.itemId, iitem.specId, (iitem.userSelectQuantity * iitem.userSelectUnitRate), iitem.dealPrice
                            , iitem.uiqCodeList == null || iitem.uiqCodeList.size() == 0 ? null : iitem.uiqCodeList
                            , iitem.barcodeList == null || iitem.barcodeList.size() == 0 ? null : iitem.barcodeList
                            , null, iitem.batchList);

                    // The batch list given to the constructor is replaced by one decoded from its
                    // JSON form, and each batch's quantity is then set to the amount the user
                    // selected for it.
                    upBean.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(iitem.batchList), BeanPdaPici.class);
                    for (BeanPdaPici pici : upBean.batchList) {
                        pici.quantity = pici.userSelectQuantity;
                    }
                    itemList.add(upBean);

                } else {//多规格

                    for (Bean_DataLine_SearchGood2 iiitem : iitem.xGGiList) {
                        StockUpBean upBean;
                        // The quantity here is multiplied by the sub-spec's own
                        // userSelectUnitRate.
                        upBean = new StockUpBean(iiitem.itemId, iiitem.specId, (iiitem.userSelectQuantity * iiitem.userSelectUnitRate), iiitem.dealPrice
                                , iiitem.uiqCodeList == null || iiitem.uiqCodeList.size() == 0 ? null : iiitem.uiqCodeList
                                , iiitem.barcodeList == null || iiitem.barcodeList.size() == 0 ? null : iiitem.barcodeList
                                , null, iiitem.batchList);

                        upBean.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(iiitem.batchList), BeanPdaPici.class);
                        for (BeanPdaPici pici : upBean.batchList) {
                            pici.quantity = pici.userSelectQuantity;
                        }
                        itemList.add(upBean);
                    }
                }
            }
        }
        return itemList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful result with code 501 is handled; the shelf list returns the chosen
        // shelf as a serializable extra under key "0", so data must not be null here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 501:
                    Bean_DataLine_select_huojia itemHuojia = (Bean_DataLine_select_huojia) data.getSerializableExtra("0");
                    productShelfId = itemHuojia.id;
                    tv_huojia.setText(itemHuojia.name);
                    break;
            }
        }
    }

    /**
     * Holds the values taken at submit time, builds the AddCheckRequest from them in getRequest,
     * and shows the loading indicator from onStart until onFinish.
     */
    private class AddCheckTask extends AsyncHttpTask<AddCheckResponse> {
        private List<StockUpBean> itemList;
        private String ckvId, whsId, whsName, itemTypeCode, itemTypeName, productShelfId;

        public AddCheckTask(String ckvId, String whsId, String whsName, String itemTypeCode, String itemTypeName, List<StockUpBean> itemList, String productShelfId) {
            this.ckvId = ckvId;
            this.whsId = whsId;
            this.whsName = whsName;
            this.itemTypeCode = itemTypeCode;
            this.itemTypeName = itemTypeName;
            this.itemList = itemList;
            this.productShelfId = productShelfId;
        }

        @Override
        public void onNormal(AddCheckResponse res) {
            super.onNormal(res);
            // placeType is the activity's field, not a task copy; the selection records, the
            // temporary uuid for it and the "check_key" preference are cleared before the detail
            // screen opens.
            apii.delAllUserSelectGHGL_forRecordList(placeType);
            apii.clearXTempUuid(placeType);
            PreferenceUtil.setString("check_key", null);

            api.startActivitySerializable(activity, CheckDetailActivity.class, true, ckvId);
        }

        @Override
        protected BaseRequest getRequest() {
            return new AddCheckRequest(ckvId, whsId, whsName, itemTypeCode, itemTypeName, itemList, productShelfId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoad(false);
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }
}
