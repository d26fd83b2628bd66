/*
 * Collects unique codes for one goods line, entered by hand or read by a continuously running
 * camera scanner, and hands them back as JSON on submit. The host activity's bundle extra supplies
 * the goods line, place type, limit and optional type code, and the line's existing barcodeList
 * seeds the list. The scan callback, the keyboard action and the add button all end in onClick for
 * bt_add, which rejects duplicates, pauses scanning and calls the search service. The response
 * decides whether the code is added alone, added as a whole box, or refused, and scanning resumes
 * 500 ms later. Row buttons in the adapter delete an entry or open an attribute editor, whose
 * result comes back through onActivityResult.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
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
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.order.EditItemOrderDetailUnqueCodeAttrActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_BaseMitemResults_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Data_searchItemNewApi;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_FirstBaseMitemResult_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_MitemBarcodeResult_searchItem;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Response_searchItem_newApi;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import butterknife.Bind;
import butterknife.OnClick;
import hyl.xsdk.sdk.api.android.sensor.XSensorUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddUniqueCodefragment5 extends ItemListFragment<Bean_Items_detail_uniqueCode, ListView> {

    @Bind(R.id.tv_itemName)
    TextView tvItemName;
    @Bind(R.id.tv_specName)
    TextView tvSpecName;
    @Bind(R.id.tv_quantity)
    TextView tvQuantity;
    @Bind(R.id.et_query)
    EditText etQuery;
    @Bind(R.id.bt_add)
    Button bt_add;
    @Bind(R.id.layout_camera)
    ViewGroup layout_camera;
    @Bind(R.id.iv_light)
    ImageView iv_light;


    //params
    String orderId, placeType, subPlaceType;
    String itemId, specId;
    AlertDialog searchResultErrDialog;
    /**
     * The goods line this screen serves, read from the intent; its ids, quantities and barcodeList
     * drive matching and the limit check.
     */
    Bean_DataLine_SearchGood2 item;
    /**
     * The row whose attribute editor is open; moreAttr sets it and onActivityResult writes the
     * returned attributes into it.
     */
    Bean_Items_detail_uniqueCode currentItem;
    /**
     * When barcodeList is present, this is that same list object, so adds and deletes change it
     * directly; it is also the adapter's data and what submit serializes.
     */
    List<Bean_Items_detail_uniqueCode> list;

    /**
     * The arguments bundle is empty; every input is read from the host activity's intent in
     * onViewCreated.
     */
    public static AddUniqueCodefragment5 newInstance() {
        Bundle args = new Bundle();
        AddUniqueCodefragment5 fragment = new AddUniqueCodefragment5();
        fragment.setArguments(args);
        return fragment;
    }

    RemoteView remoteView;
    XWeakHandler mHandle;
    /**
     * The last accepted scan and its time in ms, used to ignore the same code seen again within
     * scan_same_code_delay_time_for_min_interval.
     */
    private String lastScanCode;
    public long lastScanTime;
    private long scan_same_code_delay_time_for_min_interval = 500;

    /**
     * Pauses continuous recognition while a search is running, so the camera cannot start another
     * add in the meantime.
     */
    private void stopScan() {
        remoteView.pauseContinuouslyScan();
    }

    /**
     * Posts message 0 after 500 ms, and the handler from initHuaweiScan then resumes scanning;
     * onDestroyView removes any message still pending.
     */
    private void restartScan() {
        mHandle.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * When non-null, submit broadcasts the list instead of returning it as a result.
     */
    String itemTypeCode;
    double maxLimitCount;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scanner view is added to layout_camera here, so that bound field must already be
        // set.
        initHuaweiScan(savedInstanceState);

        // Requires the intent to carry a bundle extra named bundle; item must be non-null, because
        // it is dereferenced below without a check.
        placeType = this.getActivity().getIntent().getBundleExtra("bundle").getString("placeType");
        item = (Bean_DataLine_SearchGood2) getActivity().getIntent().getBundleExtra("bundle").getSerializable("Bean_DataLine_SearchGood2");
        maxLimitCount = this.getActivity().getIntent().getBundleExtra("bundle").getDouble("maxLimitCount", -1);
        itemTypeCode = this.getActivity().getIntent().getBundleExtra("bundle").getString("itemTypeCode");

        // For these two place types the count limit in isItemCanAdd_scan applies; for any other
        // type, adds are never capped.
        if ("TAG_pick_in".equalsIgnoreCase(placeType) || "TAG_pick_out".equalsIgnoreCase(placeType)) {
            isAllowOverstep = false;
        }

        itemId = item.itemId;
        specId = item.specId;
        list = item.barcodeList;
        // A missing barcodeList becomes a new empty list, which is not attached to item.
        if (list == null) list = new ArrayList<>();

        tvItemName.setText(item.itemName);
        tvSpecName.setText(item.specName);
        tvQuantity.setText(String.format("x %s", "" + list.size()));

        setData(list);

        // Any editor action, whatever its id, acts as a press of add, and returning true consumes
        // the action.
        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索功能
                bt_add.performClick();
                return true;
            }
        });

    }

    private void initHuaweiScan(Bundle savedInstanceState) {
        // The handler's only job is to resume continuous scanning when restartScan posts message
        // 0.
        mHandle = new XWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {//恢复连续扫码
                    remoteView.resumeContinuouslyScan();
                }
                return true;
            }
        });


        int mScreenWidth = api.getDisplaySizeX()[0];
        int mScreenHeight = api.getDisplaySizeX()[1];
        // The recognition box spans the full width, from 106 dp below the top to 335 dp above the
        // bottom. For example, on a 1080x2340 px screen where dp2px(106) is 318 and dp2px(335) is
        // 1005, the box runs from y 318 to y 1335.
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = mScreenWidth;
        rect.top = api.dp2px(106);
        rect.bottom = mScreenHeight - api.dp2px(335);

        remoteView = new RemoteView.Builder().setContext(getActivity()).setBoundingBox(rect).setFormat(0).build();
        // The RemoteView needs lifecycle calls forwarded to it; onStart, onResume, onPause, onStop
        // and onDestroyView below pass them on.
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout_camera.addView(remoteView, params);

        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first result with a non-empty raw value is used; empty or null
                // callbacks are ignored.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {

                    String scanResult = result[0].getOriginalValue();
                    // A repeat of the last accepted code counts only if more than 500 ms have
                    // passed since that code was accepted. For example, with a code accepted at
                    // 1000 ms, a repeat at 1300 ms is dropped (300 is not above 500) and
                    // lastScanTime stays 1000, so a repeat at 1600 ms (600) is accepted.
                    if (scanResult.equals(lastScanCode)) {
                        long currentTime = XDateUtils.getCurrentTime_ms();
                        if (currentTime - lastScanTime > scan_same_code_delay_time_for_min_interval) {
                            lastScanTime = currentTime;
                            lastScanCode = scanResult;
                            XSensorUtils.xVibrator(activity, 200);
                            etQuery.setText(scanResult);
                            bt_add.performClick();
                        }
                    } else {
                        // A different code is accepted at once: the device vibrates for 200 ms,
                        // the code fills the field, and it goes through the same add path as a
                        // manual entry.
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

    @Override
    protected SingleTypeAdapter<Bean_Items_detail_uniqueCode> createAdapter(List<Bean_Items_detail_uniqueCode> items) {
        // The items argument is not passed on; the adapter gets the delete and attribute
        // listeners, and both read the row's item from the clicked view's tag.
        return new AddUniqueCodeadapter1(activity, del, moreAttr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 898 matches the request code used in moreAttr.
        if (resultCode == Activity.RESULT_OK) switch (requestCode) {
            case 898:
                // The editor returns the attribute list as JSON under extra key 0; it replaces the
                // attrs of the row held in currentItem, and then the adapter redraws.
                String json = data.getStringExtra("0");
                L.sdk("----唯一码属性返回json=" + json);
                List<Bean_gwc_attr> attrs = XJsonUtils.jsonToListX(json, Bean_gwc_attr.class);
                currentItem.attrs = attrs;
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void uiLight() {
        // The icon follows the torch state reported by the scanner rather than a local flag.
        if (remoteView.getLightStatus()) {
            iv_light.setImageResource(R.mipmap.shanguangdeng_hight);
        } else {
            iv_light.setImageResource(R.mipmap.shanguangdeng_normal);
        }
    }

    /**
     * True unless onViewCreated sees a pick-in or pick-out place type.
     */
    boolean isAllowOverstep = true;

    @OnClick({R.id.bt_add, R.id.iv_return, R.id.tv_submit, R.id.iv_light})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add: {
                // An empty field is ignored. The code is checked first against this list and then
                // against codes held in temporary storage for the place type, before any network
                // call.
                String code = etQuery.getText().toString();
                if (!TextUtils.isEmpty(code)) {

                    //布局中判断
                    for (Bean_Items_detail_uniqueCode iitem : list) {
                        if (iitem.barcode.equals(code)) {
                            toast("该唯一码已经存在");
                            return;
                        }
                    }

                    //临时存储中判断
                    if (apii.isExistXTempUuid(placeType, code)) {
                        toast("该唯一码已经存在其他商品中.");
                        return;
                    }

                    // The field is cleared right after the search starts; the search keeps the
                    // code as keyWord, which addCode falls back to.
                    newSearchApi(code);
                    etQuery.setText("");
                    api.hideSoftKeyboard(activity);
                }
                break;
            }
            case R.id.iv_light: {
                // Toggles the torch, then reads the new state back to pick the icon.
                remoteView.switchLight();
                uiLight();
                break;
            }
            case R.id.iv_return: {
                activity.finish();
                break;
            }
            case R.id.tv_submit: {
                // With a type code, the JSON list is broadcast on an action built from
                // itemTypeCode plus the app's fixed suffix, and the screen closes. Without one,
                // the JSON goes through startActivityWithResultSerializable.
                if (itemTypeCode != null) {
                    L.sdk("------itemTypeCode=" + itemTypeCode);
                    api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid_new, XJsonUtils.obj2String(list));
                    activity.finish();
                } else {
                    api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(list));
                }

                break;
            }
        }
    }


    /**
     * Decides from the search response how the code is added. A box code adds every code in the
     * box; a single match must be a unique code of this item; several matches are refused. No
     * match, no data or no base results add the raw keyword as it is. The count label and scanning
     * are restored after both success and failure.
     */
    private void newSearchApi(final String keyWord) {
        stopScan();
        showLoading();
        // The direction argument is 1 when apii.isRu(placeType) holds and 2 otherwise; keyWord is
        // the code being checked.
        apii.searchItem_newApi(activity, orderId, apii.getSearchFilterType(placeType), keyWord, 0, null, null, null,
                apii.isRu(placeType) ? 1 : 2, null, null, new XResponseListener2<Response_searchItem_newApi>() {
                    @Override
                    public void succeed(Response_searchItem_newApi response, Map<String, String> map) {
                        dismissLoading();
                        Bean_Data_searchItemNewApi data = response.data;
                        if (data != null) {
                            Bean_BaseMitemResults_searchItem baseMitemResults = data.baseMitemResults;
                            Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;
                            if (baseMitemResults != null) {
                                List<Bean_FirstBaseMitemResult_searchItem> content = baseMitemResults.content;

                                int isBoxBarcode = 0;
                                if (mitemBarcodeResult != null) {
                                    isBoxBarcode = mitemBarcodeResult.isBoxBarcode;
                                }

                                //根据isBoxBarcode和数量判断是不是箱码
                                if (isBoxBarcode == 1) {
                                    if (content != null && content.size() > 0) {
                                        Bean_FirstBaseMitemResult_searchItem searchBean = content.get(0);
                                        if (isItem(searchBean)) {
                                            searchBoxItems(data);
                                        } else {
                                            showErrDialog("不是该商品的唯一码");
                                        }
                                    }
                                } else {
                                    // A null content on this branch is treated like an empty
                                    // one.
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
                                        addCode(keyWord);
                                    }
                                }
                            } else {
                                addCode(keyWord);
                            }
                        } else {
                            addCode(keyWord);
                        }
                        // addCode and the box path may have changed the list, so the count is
                        // refreshed here for every success branch.
                        tvQuantity.setText(String.format("x %s", "" + list.size()));
                        restartScan();
                    }

                    @Override
                    public void failed(String s, String s1) {
                        dismissLoading();
                        // The service's second string is shown as the dialog message.
                        showErrDialog(s1);
                        restartScan();
                    }
                });
    }

    /**
     * Both the matched goods entry (isUniqueCode) and the scanned barcode (isUniqueBarcode) must
     * be 1. A missing barcode result leaves isUniqueBarcode at 0 and so ends in the
     * not-a-unique-code dialog. The added entry keeps both the barcode and its attached barcode.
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
                    if (isItemCanAdd_scan(1)) {
                        if (mitemBarcodeResult != null) {
                            String barcode = mitemBarcodeResult.barcode;
                            String attachBarcode = mitemBarcodeResult.attachBarcode;
                            list.add(new Bean_Items_detail_uniqueCode(barcode, attachBarcode));
                            setData(list);
                            tvQuantity.setText(String.format("x %s", "" + list.size()));
                        }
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
     * Adds all or nothing. The whole box is first checked against the limit, then against the list
     * by equals, and one code already present stops the box with a toast before any code is added.
     * For example, with 3 codes listed and a box of 4 where one is already listed, nothing is
     * added and the list stays at 3.
     */
    private void searchBoxItems(Bean_Data_searchItemNewApi data) {
        Bean_BaseMitemResults_searchItem baseMitemResults = data.baseMitemResults;
        Bean_MitemBarcodeResult_searchItem mitemBarcodeResult = data.mitemBarcodeResult;

        if (baseMitemResults != null) {
            List<Bean_FirstBaseMitemResult_searchItem> content = baseMitemResults.content;
            if (content != null && content.size() > 0) {
                Bean_FirstBaseMitemResult_searchItem item = content.get(0);

                if (item.mitemBarcodeDtos != null && item.mitemBarcodeDtos.size() != 0) {
                    if (isItemCanAdd_scan(item.mitemBarcodeDtos.size())) {
                        for (Bean_Items_detail_uniqueCode newIItem : item.mitemBarcodeDtos) {
                            for (Bean_Items_detail_uniqueCode iitem : list) {
                                if (newIItem.equals(iitem)) {
                                    toast("唯一码已存在");
                                    return;
                                }
                            }
                        }

                        list.addAll(item.mitemBarcodeDtos);
                        tvQuantity.setText(String.format("x %s", "" + list.size()));
                        setData(list);
                    }
                }
            }
        }
    }

    /**
     * Adds the raw keyword as a bare code, subject to the same limit as scans; the caller
     * refreshes the count label.
     */
    private void addCode(String keyword) {
        if (isItemCanAdd_scan(1)) {
            list.add(new Bean_Items_detail_uniqueCode(keyword));
            setData(list);
        }
    }

    private boolean isItem(Bean_FirstBaseMitemResult_searchItem searchBean) {
        // Both itemId and specId must match; itemId is dereferenced, so it must be non-null.
        return itemId.equals(searchBean.itemId) && specId.equals(searchBean.specId);
    }

    private void showErrDialog(String msg) {
        // At most one error dialog is kept: an older one is dismissed before the new one is shown.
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


    private View.OnClickListener moreAttr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped row's item comes from the view tag and is remembered, so the result for
            // request 898 can be written back to it.
            currentItem = (Bean_Items_detail_uniqueCode) v.getTag();
            api.startActivityForResultSerializable(getActivity(), EditItemOrderDetailUnqueCodeAttrActivity.class, 898, placeType, null, currentItem);
        }
    };
    private View.OnClickListener del = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bean_Items_detail_uniqueCode item = (Bean_Items_detail_uniqueCode) v.getTag();
            // Removal relies on the item's equals. The code is also dropped from temporary
            // storage, so the duplicate check against temporary storage no longer rejects it.
            list.remove(item);
            setData(list);
            apii.delXTempUuids(placeType, item.barcode);
            tvQuantity.setText(String.format("x %s", "" + list.size()));
        }
    };

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Rows are drawn without list dividers.
        absListView.setDividerHeight(0);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_add_unique_codefragment;
    }


    public void On_TextChanged() {
        // Add shows the primary color when the field has text and grey when it is empty;
        // getResources needs the fragment to be attached.
        bt_add.setBackgroundColor(StringUtil.isNotEmpty(etQuery.getText().toString()) ? getResources().getColor(R.color.primary_color) : getResources().getColor(R.color.text_999));

    }


    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
        uiLight();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
        // The torch is switched off when leaving the screen, and onResume later shows the matching
        // icon.
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending resume, so it cannot reach the scanner after onDestroy.
        mHandle.removeMessages(0);
        remoteView.onDestroy();
    }

    /**
     * Always passes while overstepping is allowed. Otherwise XNumberUtils.sub(outQuantity,
     * inQuantity) for inbound, or the swapped form for outbound, must be at least the locally
     * stored count plus this list's size plus addCount. For example, with sub giving 6, a local
     * count of 2 and 3 listed codes, adding 1 gives 6 and passes, while a box of 2 gives 7 and
     * fails with a toast.
     */
    private boolean isItemCanAdd_scan(double addCount) {
        if (isAllowOverstep) {
            return true;
        } else {
            if (apii.isRu(placeType)) {
                //目的预计入库数量大于等于实际扫码数
                if (XNumberUtils.sub(item.outQuantity, item.inQuantity) >= apii.getLocalItemCount(placeType, item) + addCount + list.size()) {
                    return true;
                }
            } else {
                //源单预计出库数量大于等于实际扫码数
                if (XNumberUtils.sub(item.inQuantity, item.outQuantity) >= apii.getLocalItemCount(placeType, item) + addCount + list.size()) {
                    return true;
                }
            }
        }
        toast("超出可录入数量.");
        return false;
    }

}
