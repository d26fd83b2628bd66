/*
 * Collects unique codes for one product and hands the finished list back. Codes come from typing
 * into the query box or from an embedded HMS Scan Kit camera view. onViewCreated reads the
 * starting list, names, limit and product bean from the host activity's "bundle" extra, then
 * resolves itemId and specId. Every code takes the add-button path: local duplicate, cross-product
 * and limit checks, then a server search. The search result decides whether to reject the code,
 * add one code, add a whole box of codes, or add the raw keyword. Scanning pauses during each
 * search and resumes 500 ms after the answer through the weak handler.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.shopcart.ShopCartItemBean;
import com.talvonia.tryshopping.entity.model.stock.ProductSearchBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.order.EditItemOrderDetailUnqueCodeAttrActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_BaseMitemResults_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Data_searchItemNewApi;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_FirstBaseMitemResult_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_MitemBarcodeResult_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_searchItem_newApi;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_PurchaseItem_caigoushouhuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_Items_dinghuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.sensor.XSensorUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddUniqueCodefragment1 extends ItemListFragment<Bean_Items_detail_uniqueCode, ListView> {


    /**
     * The arguments bundle is empty; all real inputs are read later from the host activity's
     * intent.
     */
    public static AddUniqueCodefragment1 newInstance() {
        Bundle args = new Bundle();
        AddUniqueCodefragment1 fragment = new AddUniqueCodefragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_add_unique_codefragment;
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        absListView.setDividerHeight(0);
    }

    /**
     * The generated AddUniqueCodefragment1$$ViewBinder assigns these fields and sets them back to
     * null in its unbind.
     */
    TextView tvItemName;
    TextView tvSpecName;
    TextView tvQuantity;
    EditText etQuery;
    Button bt_add;
    /**
     * 华为扫描
     */
    ViewGroup layout_camera;
    ImageView iv_light;

    /**
     * Runs on every text change. The add button takes the primary color while the box holds text
     * and the grey color when it is empty, including right after the box is cleared following an
     * add.
     */
    public void On_TextChanged() {
        bt_add.setBackgroundColor(StringUtil.isNotEmpty(etQuery.getText().toString()) ? getResources().getColor(R.color.primary_color) : getResources().getColor(R.color.text_999));
    }

    /**
     * One handler serves the return icon, submit text, flashlight icon and add button, dispatched
     * by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                activity.finish();
                break;
            case R.id.tv_submit:
                // Submit passes StockUtil both the bare barcode strings and the full beans.
                List<String> list1 = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitm : list) {
                    list1.add(iitm.barcode);
                }
                L.sdk("-------placeType=" + placeType + ",list1=" + list1.size());
                StockUtil.setUiqCodeList(placeType, currentGoods, list1, list);
                // With an itemTypeCode, the list goes out as JSON on two broadcast actions
                // prefixed with that code and the activity closes. Otherwise the JSON goes to
                // api.startActivityWithResultSerializable.
                if (itemTypeCode != null){
                    L.sdk("------itemTypeCode="+itemTypeCode);
                    api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                    api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid_new, XJsonUtils.obj2String(list));
                    activity.finish();
                }else {
                    api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(list));
                }
                break;
            case R.id.iv_light:
                // The light is toggled first, so uiLight reads the new status when it picks the
                // icon.
                remoteView.switchLight();
                uiLight();
                break;
            case R.id.bt_add:
                String code = etQuery.getText().toString();
                // Empty text does nothing. The checks run in this order: an exact match with a
                // listed barcode, then apii.isExistXTempUuid for this placeType, then the limit.
                // Only a code that passes all three reaches the server search.
                if (!TextUtils.isEmpty(code)) {
                    for (Bean_Items_detail_uniqueCode iitem : list) {
                        if (iitem.barcode.equals(code)) {
                            toast("该唯一码已经存在");
                            return;
                        }
                    }
                    if (apii.isExistXTempUuid(placeType, code)) {
                        toast("该唯一码已经存在其他商品中.");
                        return;
                    }
                    // A limit of 0 or below, including the -1 default, disables this check. With a
                    // limit of 3 and 3 codes listed, the add is refused.
                    if (maxLimitCount > 0 && list.size() >= maxLimitCount) {
                        toast("唯一码数量不能大于可选数量.");
                        return;
                    }
                    newSearchApi(code);
                    // The box is cleared as soon as the search starts, because newSearchApi
                    // already holds the keyword.
                    etQuery.setText("");
                    api.hideSoftKeyboard(activity);
                }
                break;
        }
    }

    RemoteView remoteView;

    /**
     * Holds the codes shown in the list and returned on submit. When a Bean_DataLine_SearchGood2
     * arrives under that key, this field becomes the bean's own barcodeList object, so changes
     * here also show in that bean.
     */
    List<Bean_Items_detail_uniqueCode> list;
    /**
     * lastScanCode and lastScanTime together filter repeat reads of the same code from the camera.
     */
    private String lastScanCode;
    public long lastScanTime;
    private long scan_same_code_delay_time_for_min_interval = 500;
    private String itemName;
    private String specName;
    private String placeType;
    private String subPlaceType;
    String orderId;
    String itemId;
    String specId;
    String itemTypeCode;
    /**
     * Read with a default of -1. The single-add check compares it with list.size(), so a limit of
     * 2.5 allows a third code but refuses a fourth.
     */
    double maxLimitCount;

    /**
     * Each bean is read from its own key. onViewCreated takes ids from the first non-null one in
     * this field order, while submit always passes currentGoods to StockUtil.
     */
    GoodsBean currentGoods;
    ShopCartItemBean currentGoods1;
    ProductSearchBean currentGoods3;
    CommonGoodsInfoBean currentGoods4;
    Bean_DataLine_SearchGood2 currentGoods5;
    Bean_PurchaseItem_caigoushouhuoOrderDetail currentGoods6;
    Bean_DataLine_SearchGood2 currentGoods7;
    Bean_Items_dinghuoOrderDetail currentGoods8;
    Bean_DataLine_SearchGood2 currentGoods9;
    /**
     * Pauses continuous decoding while a search is pending; restartScan resumes it.
     */
    private void stopScan() {
        remoteView.pauseContinuouslyScan();
    }
    /**
     * Message 0 resumes continuous scanning. restartScan posts it, and onDestroyView removes it.
     */
    XWeakHandler mHandle;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scanner is built here, after layout_camera is bound, so it exists before onStart and
        // onResume forward to it.
        initHuaweiScan(savedInstanceState);


        // The host activity must carry a "bundle" extra; every value below is read from it.
        String json_Bean_Unicodes = getActivity().getIntent().getBundleExtra("bundle").getString("Bean_Unicodes");
        list = new ArrayList<>();
        // Saved codes arrive as a JSON array of beans. An empty string, or a null parse result,
        // leaves the list empty.
        if (!TextUtils.isEmpty(json_Bean_Unicodes)) {
            List<Bean_Items_detail_uniqueCode> unicodes = XJsonUtils.jsonToListX(json_Bean_Unicodes, Bean_Items_detail_uniqueCode.class);
            if (unicodes != null) {
                list.addAll(unicodes);
            }
        }
        itemName = getActivity().getIntent().getBundleExtra("bundle").getString("itemName");
        specName = getActivity().getIntent().getBundleExtra("bundle").getString("specName");
        placeType = getActivity().getIntent().getBundleExtra("bundle").getString("placeType");
        subPlaceType = getActivity().getIntent().getBundleExtra("bundle").getString("subPlaceType");
        orderId = getActivity().getIntent().getBundleExtra("bundle").getString("orderId");
        itemTypeCode = getActivity().getIntent().getBundleExtra("bundle").getString("itemTypeCode");
        maxLimitCount = getActivity().getIntent().getBundleExtra("bundle").getDouble("maxLimitCount",-1);

                currentGoods = (GoodsBean) getActivity().getIntent().getBundleExtra("bundle").getSerializable("GoodsBean");
                currentGoods1 = (ShopCartItemBean) getActivity().getIntent().getBundleExtra("bundle").getSerializable("ShopCartItemBean");
                currentGoods3 = (ProductSearchBean) getActivity().getIntent().getBundleExtra("bundle").getSerializable("ProductSearchBean");
                currentGoods4 = (CommonGoodsInfoBean) getActivity().getIntent().getBundleExtra("bundle").getSerializable("CommonGoodsInfoBean");
                currentGoods5 = (Bean_DataLine_SearchGood2)getActivity().getIntent().getBundleExtra("bundle").getSerializable("Bean_DataLine_SearchGood2X");
                currentGoods6 = (Bean_PurchaseItem_caigoushouhuoOrderDetail)getActivity().getIntent().getBundleExtra("bundle").getSerializable("Bean_PurchaseItem_caigoushouhuoOrderDetail");
                currentGoods7 = (Bean_DataLine_SearchGood2)getActivity().getIntent().getBundleExtra("bundle").getSerializable("Bean_DataLine_SearchGood2");
                currentGoods8 = (Bean_Items_dinghuoOrderDetail)getActivity().getIntent().getBundleExtra("bundle").getSerializable("Bean_Items_dinghuoOrderDetail");
                currentGoods9 = (Bean_DataLine_SearchGood2) getActivity().getIntent().getBundleExtra("bundle").getSerializable("Bean_Items_tuihuoDetail");

        L.sdk("------------AddUniqueCodefragment1, placeType=" + placeType+",subPlaceType="+subPlaceType);
        // When the current order type is "Booking", orderId is dropped, so the later search is
        // sent without an order id.
        if ( apii.getCurrentShouYinOrderType().equals("Booking")){
            orderId=null;
        }
        // The first non-null bean wins. The first six branches replace a null itemId or specId
        // with an empty string; the last three copy them unchanged.
        if (currentGoods != null) {
            itemId = currentGoods.itemId == null ? "" : currentGoods.itemId;
            specId = currentGoods.specId == null ? "" : currentGoods.specId;
        } else if (currentGoods1 != null) {
            itemId = currentGoods1.itemId == null ? "" : currentGoods1.itemId;
            specId = currentGoods1.specId == null ? "" : currentGoods1.specId;
        } else if (currentGoods3 != null) {
            itemId = currentGoods3.itemId == null ? "" : currentGoods3.itemId;
            specId = currentGoods3.specId == null ? "" : currentGoods3.specId;
        } else if (currentGoods4 != null) {
            itemId = currentGoods4.itemId == null ? "" : currentGoods4.itemId;
            specId = currentGoods4.specId == null ? "" : currentGoods4.specId;
        }else if (currentGoods5 != null){
            itemId = currentGoods5.itemId == null ? "" : currentGoods5.itemId;
            specId = currentGoods5.specId == null ? "" : currentGoods5.specId;
        }
        else if(currentGoods6 != null){
            itemId = currentGoods6.itemId == null ? "" : currentGoods6.itemId;
            specId = currentGoods6.specId == null ? "" : currentGoods6.specId;
        }
        else if(currentGoods7 != null) {
            // This branch also replaces the shown names and the whole code list with the bean's
            // own values, so codes read from Bean_Unicodes are dropped.
            itemId = currentGoods7.itemId;
            specId= currentGoods7.specId;
            itemName=currentGoods7.itemName;
            specName = currentGoods7.specName;
            list = currentGoods7.barcodeList==null?new ArrayList<Bean_Items_detail_uniqueCode>():currentGoods7.barcodeList;
        }
        else if (currentGoods8 != null){
            itemId = currentGoods8.itemId;
            specId = currentGoods8.specId;
        }
        else if (currentGoods9 != null){
            itemId = currentGoods9.itemId;
            specId = currentGoods9.specId;
        }



        // The quantity label reads "x N", for example "x 3" for three codes. The same format is
        // rebuilt wherever the list changes.
        tvItemName.setText(itemName);
        tvSpecName.setText(StringUtil.isNotEmpty(specName) ? specName : "");
        tvQuantity.setText(String.format("x %s", "" + list.size()));
        setData(list);


        // Any editor action on the query box, such as the keyboard's enter key, acts as a tap on
        // the add button. Returning true consumes the action.
        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                bt_add.performClick();
                return true;
            }
        });
    }

    /**
     * Builds the camera scanner, places it inside layout_camera and routes each decoded code into
     * the same add path a manual entry uses.
     */
    private void initHuaweiScan(Bundle savedInstanceState){
        mHandle = new XWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 0 is the only message handled; any other message is consumed and
                // ignored.
                if (msg.what == 0) {
                    remoteView.resumeContinuouslyScan();
                }
                return true;
            }
        });
        // 获取屏幕尺寸
        int mScreenWidth = api.getDisplaySizeX()[0];
        int mScreenHeight = api.getDisplaySizeX()[1];
        // 设置识别区域
        Rect rect = new Rect();
        // The recognition box spans the full width, from 106 dp below the top to 335 dp above the
        // bottom. If dp2px multiplies by a density of 3 on a 1080x1920 px screen, the top is 318
        // px and the bottom is 1920-1005 = 915 px.
        rect.left = 0;
        rect.right = mScreenWidth;
        rect.top = api.dp2px(106);
        rect.bottom = mScreenHeight - api.dp2px(335);

        remoteView = new RemoteView.Builder().setContext(getActivity()).setBoundingBox(rect).setFormat(0).build();

        // 加载华为HMS扫描能力
        remoteView.onCreate(savedInstanceState);
        // MATCH_PARENT in both directions makes the preview fill layout_camera.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //将remoteView加到布局中
        layout_camera.addView(remoteView, params);
        // 重点结果回调
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // 判断是否有扫码数据
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String scanResult = result[0].getOriginalValue();
                    // A repeat of the last accepted code is taken only after more than 500 ms. A
                    // read at 1000 ms followed by the same code at 1400 ms is ignored, while a
                    // repeat at 1600 ms is accepted. A different code is accepted at once.
                    if (scanResult.equals(lastScanCode)) {
                        long currentTime = XDateUtils.getCurrentTime_ms();
                        if (currentTime - lastScanTime > scan_same_code_delay_time_for_min_interval) {
                            lastScanTime = currentTime;
                            lastScanCode = scanResult;
                            // 振动
                            XSensorUtils.xVibrator(activity, 200);
                            // Filling the box and clicking add sends scanned codes through the
                            // same duplicate, limit and server checks as typed ones.
                            etQuery.setText(scanResult);
                            bt_add.performClick();
                        }
                    } else {
                        lastScanTime = XDateUtils.getCurrentTime_ms();
                        lastScanCode = scanResult;
                        XSensorUtils.xVibrator(activity, 200);
                        etQuery.setText(scanResult);
                        bt_add.performClick();
                    }
                }
            }
        });
    }

    /**
     * Chooses the highlighted or normal flashlight icon from the scanner's current light status.
     * Called after each toggle and on resume.
     */
    private void uiLight() {
        //控件显示状态刷新处理
        if (remoteView.getLightStatus()) {
            iv_light.setImageResource(R.mipmap.shanguangdeng_hight);
        } else {
            iv_light.setImageResource(R.mipmap.shanguangdeng_normal);
        }

    }

    /**
     * Only one error dialog is kept; showErrDialog dismisses the previous one before showing a new
     * one.
     */
    AlertDialog searchResultErrDialog;

    @Override
    protected SingleTypeAdapter<Bean_Items_detail_uniqueCode> createAdapter(List<Bean_Items_detail_uniqueCode> items) {
        // Rows get the del and moreAttr listeners. Both read the row's bean from the clicked
        // view's tag.
        return new AddUniqueCodeadapter1(activity, del, moreAttr);
    }

    /**
     * Stores the row in currentItem and opens the attribute editor with request code 898.
     * onActivityResult later writes the returned attributes into that same bean.
     */
    private View.OnClickListener moreAttr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            currentItem = (Bean_Items_detail_uniqueCode) v.getTag();
            api.startActivityForResultSerializable(getActivity(), EditItemOrderDetailUnqueCodeAttrActivity.class, 898, placeType, null, currentItem);
        }
    };
    Bean_Items_detail_uniqueCode currentItem;
    /**
     * Removes the bean and refreshes the rows. It then calls apii.delXTempUuids with the placeType
     * and barcode and updates the count.
     */
    private View.OnClickListener del = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bean_Items_detail_uniqueCode item = (Bean_Items_detail_uniqueCode) v.getTag();
            list.remove(item);
            setData(list);
            apii.delXTempUuids(placeType, item.barcode);
            tvQuantity.setText(String.format("x %s", "" + list.size()));
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.sdk("--resultCode=" + resultCode + ",requestCode=" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 898:
                    String json = data.getStringExtra("0");
                    L.sdk("----唯一码属性返回json="+json);
                    List<Bean_gwc_attr> attrs = XJsonUtils.jsonToListX(json,Bean_gwc_attr.class);
                    currentItem.attrs=attrs;
                    adapter.notifyDataSetChanged();

                    break;
            }
        }
    }

    /**
     * Stops scanning and shows loading, then searches for the keyword. It passes 1 when
     * apii.isRu(placeType) is true and 2 otherwise. Both the success and failure paths call
     * restartScan.
     */
    private void newSearchApi(String keyWord) {
        stopScan();
        showLoading();
        apii.searchItem_newApi(activity, orderId, apii.getSearchFilterType(placeType), keyWord, 0, null, null, null, apii.isRu(placeType) ? 1 : 2, null, null, new XResponseListener2<Response_searchItem_newApi>() {
            @Override
            public void succeed(Response_searchItem_newApi response, Map<String, String> map) {
                dismissLoading();
                // No data or no baseMitemResults adds the keyword as a plain code. Otherwise a box
                // barcode adds its codes if the first hit matches this product. For other
                // barcodes, one matching hit is checked further, several hits are refused, and no
                // hits add the keyword.
                Bean_Data_searchItemNewApi data = response.data;
                if (data != null) {
                    Bean_BaseMitemResults_searchItem baseMitemResults = data.baseMitemResults;
                    Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
                    if (baseMitemResults != null) {
                        List<Bean_FirstBaseMitemResult_searchItem> content = baseMitemResults.content;
                        // A null mitemBarcodeResult counts as not a box code. A box code with
                        // empty content adds nothing and shows no dialog.
                        if ((mitemBarcodeResult == null ? 0 : mitemBarcodeResult.isBoxBarcode) == 1) {// 盒码
                            if (content != null && content.size() > 0) {
                                Bean_FirstBaseMitemResult_searchItem searchBean = content.get(0);
                                if (isItem(searchBean)) {// 盒码属于当前商品，可以添加
                                    searchBoxItems(data);
                                } else {
                                    showErrDialog("不是该商品的唯一码");
                                }
                            }
                        } else {
                            if (content != null && content.size() == 1) {
                                Bean_FirstBaseMitemResult_searchItem searchBean = content.get(0);
                                if (isItem(searchBean)) {
                                    searchOneItemForNewSearchApi(data, searchBean);
                                } else {
                                    showErrDialog("不是该商品的唯一码");
                                }
                            } else if (content != null && content.size() > 1) {
                                showErrDialog("请搜索该商品的唯一码或箱码");
                            } else {
                                L.sdk("------addCode-");
                                addCode(keyWord);
                            }
                        }
                    } else {
                        addCode(keyWord);
                    }
                } else {
                    addCode(keyWord);
                }
                // The count is refreshed after every outcome, including error dialogs where it has
                // not changed.
                tvQuantity.setText(String.format("x %s", "" + list.size()));
                restartScan();
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                dismissLoading();
                // Shows the server's message. The keyword was already cleared from the box, so it
                // has to be entered again.
                showErrDialog(errorMsg);
                restartScan();
            }
        });
    }

    /**
     * Stores the keyword itself as a code. onClick already rejected duplicates in the list, and
     * the caller refreshes the count.
     */
    private void addCode(String keyword) {
        list.add(new Bean_Items_detail_uniqueCode(keyword));
        L.sdk("----list=" + list.size());
        setData(list);
    }

    /**
     * A hit belongs to this product only when both itemId and specId match exactly. The
     * empty-string defaults match only hits whose ids are also empty.
     */
    private boolean isItem(Bean_FirstBaseMitemResult_searchItem searchBean) {
        return itemId.equals(searchBean.itemId) && specId.equals(searchBean.specId);
    }

    /**
     * Adds a code only when the product has isUniqueCode 1 and the barcode has isUniqueBarcode 1.
     * The stored bean takes the server's barcode and attachBarcode, not the typed keyword. A
     * missing mitemBarcodeResult counts as 0 and shows the not-a-unique-code error.
     */
    private void searchOneItemForNewSearchApi(Bean_Data_searchItemNewApi data, Bean_FirstBaseMitemResult_searchItem searchBean) {
        if (data != null) {
            int isUniqueBarcode = 0;
            Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
            if (mitemBarcodeResult != null) {
                isUniqueBarcode = mitemBarcodeResult.isUniqueBarcode;
            }
            if (searchBean.isUniqueCode == 1) {
                if (isUniqueBarcode == 1) {
                    if (mitemBarcodeResult != null) {
                        String barcode = mitemBarcodeResult.barcode;
                        String attachBarcode = mitemBarcodeResult.attachBarcode;
                        list.add(new Bean_Items_detail_uniqueCode(barcode, attachBarcode));
                        setData(list);
                        tvQuantity.setText(String.format("x %s", "" + list.size()));
                    }
                } else {
                    showErrDialog("当前不是唯一码");
                }
            } else {
                showErrDialog("当前不是唯一码商品");
            }
        }
    }

    /**
     * Adds all codes from the first hit's mitemBarcodeDtos, or none of them. Any code already in
     * the list (by the bean's equals), or a batch that would pass the limit, rejects the whole
     * box. With a limit of 10, 8 listed and a box of 3, 11 > 10, so the box is refused.
     */
    private void searchBoxItems(Bean_Data_searchItemNewApi data) {
        // 盒码添加多个
        Bean_BaseMitemResults_searchItem baseMitemResults = data.baseMitemResults;
        Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
        if (baseMitemResults != null) {
            List<Bean_FirstBaseMitemResult_searchItem> content = baseMitemResults.content;
            if (content != null && content.size() > 0) {
                Bean_FirstBaseMitemResult_searchItem item = content.get(0);
                if (item.mitemBarcodeDtos != null && item.mitemBarcodeDtos.size() != 0) {
                    // 先判断是否有重复的
                    for (Bean_Items_detail_uniqueCode newItem : item.mitemBarcodeDtos) {
                        for (Bean_Items_detail_uniqueCode oldItem : list) {
                            if (newItem.equals(oldItem)) {
                                toast("唯一码已存在");
                                return;
                            }
                        }
                    }
                    if (maxLimitCount > 0 && list.size() + item.mitemBarcodeDtos.size() > maxLimitCount) {
                        toast("唯一码数量不能大于可选数量.");
                        return;
                    }
                    // 可以添加
                    list.addAll(item.mitemBarcodeDtos);
                    tvQuantity.setText(String.format("x %s", "" + list.size()));
                    setData(list);
                }
            }
        }
    }

    /**
     * The dialog has one confirm button that only dismisses it.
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

    /**
     * Resumes scanning after a 500 ms delay through mHandle message 0, not immediately.
     */
    private void restartScan() {
        mHandle.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * 生命周期管理
     */
    @Override
    public void onStart() {
        // The scanner receives each lifecycle event from this fragment, starting with the onCreate
        // call in initHuaweiScan.
        super.onStart();
        //控制页面生命周期
        remoteView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        //控制页面生命周期
        remoteView.onResume();
        // Re-syncs the flashlight icon with the scanner's status each time the fragment resumes.
        uiLight();
    }

    @Override
    public void onPause() {
        super.onPause();

        //控制页面生命周期
        remoteView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        //控制页面生命周期
        remoteView.onStop();
        // If the light is on, switchLight turns it off before the fragment stops.
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending resume message is removed before RemoteView.onDestroy, so a delayed
        // restartScan cannot reach a destroyed scanner.
        mHandle.removeMessages(0);

        //控制页面生命周期
        remoteView.onDestroy();
    }
}
