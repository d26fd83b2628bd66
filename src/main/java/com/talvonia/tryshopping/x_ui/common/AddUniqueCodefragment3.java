/*
 * Collects unique item codes for one item and spec, either typed into the query box or decoded by
 * a camera capture fragment, and shows the accepted codes in a list. Each code is checked against
 * the local lists, a temporary cache shared across items, and the server. onViewCreated reads the
 * item, placeType and maxLimitCount from the activity's "bundle" extra and starts the list from
 * the item's barcodes. Both the add button and a decoded scan end in addCode, which holds a code
 * in pendingCodes until the server answers. Submit returns the list as JSON, row buttons delete a
 * code or open an attribute editor, and a broadcast set by an alarm about 115 seconds ahead
 * finishes the activity.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.CaptureFragment1;
import com.google.zxing.Result;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.order.EditItemOrderDetailUnqueCodeAttrActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_CheckUUID;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.List;

public class AddUniqueCodefragment3 extends ItemListFragment<Bean_Items_detail_uniqueCode, ListView>
        implements CaptureFragment1.DecodeCallback {
    TextView tvItemName;
    TextView tvSpecName;
    TextView tvQuantity;
    EditText etQuery;
    Button bt_add;

    /**
     * Accepted codes shown in the list. When item.barcodeList is non-null, onViewCreated assigns
     * that same list object here.
     */
    List<Bean_Items_detail_uniqueCode> list;
    Bean_DataLine_SearchGood2 item;
    Bean_Items_detail_uniqueCode currentItem;
    String itemId;
    String specId;
    String orderId;
    /**
     * Upper bound on accepted plus pending codes. It is -1 when the extra is absent, and any value
     * of zero or less turns the limit off in addCode.
     */
    double maxLimitCount;
    /**
     * Codes sent to the server that have not been answered yet; each is removed in both succeed
     * and failed.
     */
    List<String> pendingCodes = new ArrayList<>();

    /**
     * Handle of the most recently scheduled close alarm, kept so onPause can cancel it.
     */
    PendingIntent pendingIntentCloseActivity;

    public static AddUniqueCodefragment3 newInstance() {
        Bundle args = new Bundle();
        AddUniqueCodefragment3 fragment = new AddUniqueCodefragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerBroadcastReceiver();
        // Searches the activity's platform FragmentManager for the capture fragment. This fragment
        // is registered for decoded codes only if that fragment is found.
        android.app.Fragment fragment = getActivity().getFragmentManager().findFragmentById(R.id.capture);
        if (fragment instanceof CaptureFragment1) {
            ((CaptureFragment1) fragment).setDecodeCallback(this);
        }
        // The starting intent must carry a "bundle" extra with placeType and the serializable
        // item, since these calls and item.itemId below dereference them.
        placeType = getActivity().getIntent().getBundleExtra("bundle").getString("placeType");
        item = (Bean_DataLine_SearchGood2) getActivity().getIntent().getBundleExtra("bundle").getSerializable
                ("Bean_DataLine_SearchGood2");
        maxLimitCount = getActivity().getIntent().getBundleExtra("bundle").getDouble("maxLimitCount", -1);

        itemId = item.itemId;
        specId = item.specId;
        list = item.barcodeList;
        // A null barcode list is replaced with an empty one so that size() and iteration work.
        if (list == null) {
            list = new ArrayList<>();
        }

        tvItemName.setText(item.itemName);
        tvSpecName.setText(item.specName);
        // Count label; for example, three codes show "x 3".
        tvQuantity.setText(String.format("x %s", "" + list.size()));

        setData(list);

        // Any editor action, such as the keyboard's done key, acts as a tap on the add button.
        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                bt_add.performClick();
                return true;
            }
        });
    }

    @Override
    protected SingleTypeAdapter<Bean_Items_detail_uniqueCode> createAdapter(List<Bean_Items_detail_uniqueCode>
                                                                                    items) {
        // Rows get the del and moreAttr listeners, which read their item from the clicked view's
        // tag.
        return new AddUniqueCodeadapter1(activity, del, moreAttr);
    }

    // -----------------------------------私有常量
    private static final int requestCode_editItemOrderDetailUnqueCodeAttrActivity = 898;// 唯一码属性界面
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestCode_editItemOrderDetailUnqueCodeAttrActivity:// 唯一码属性界面
                    // The editor returns its attribute list as JSON under extra "0". The list is
                    // parsed and set on currentItem, the row whose attribute button was clicked
                    // last, and then the list is redrawn.
                    String json = data.getStringExtra("0");
                    L.sdk("----唯一码属性返回json=" + json);
                    List<Bean_gwc_attr> attrs = XJsonUtils.jsonToListX(json, Bean_gwc_attr.class);
                    currentItem.attrs = attrs;
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                activity.finish();
                break;
            case R.id.tv_submit:
                // Submit returns the whole accepted list as one JSON string.
                api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(list));
                break;
            case R.id.bt_add:
                String code = etQuery.getText().toString();
                // An empty box adds nothing, but the keyboard is hidden either way.
                if (!TextUtils.isEmpty(code)) {
                    addCode(code);
                    etQuery.setText("");
                }
                api.hideSoftKeyboard(activity);
                break;
        }
    }

    private void addCode(String code) {
        L.sdk("----maxLimitCount=" + maxLimitCount);
        if (!TextUtils.isEmpty(code)) {
            // Checks run in order: a code already in the list is rejected first.
            for (Bean_Items_detail_uniqueCode iitem : list) {
                if (iitem.barcode.equals(code)) {
                    toast("该唯一码已经存在");
                    return;
                }
            }
            // Next, a code still waiting for its server answer is rejected, so entering it twice
            // during one request does not add it twice.
            if (pendingCodes.contains(code)) {
                toast("该唯一码已经存在");
                return;
            }
            // The temporary cache keyed by placeType holds codes taken by other items, so one code
            // cannot be given to two items.
            if (apii.isExistXTempUuid(placeType, code)) {//同时在多个商品中做校验是否存在
                toast("该唯一码已经存在其他商品中.");
                return;
            }
            // The limit counts pending codes too. With maxLimitCount 5, 3 accepted and 2 pending,
            // 3 + 2 >= 5, so a new code is rejected.
            if (maxLimitCount > 0) {
                if (list.size() + pendingCodes.size() >= maxLimitCount) {
                    toast("唯一码数量不能大于可选数量.");
                    return;
                }
            }
            final String pendingCode = code;
            // The code is marked pending before the request, so the check above catches it if it
            // is entered again during the call.
            pendingCodes.add(pendingCode);
            showLoading();
            //------------从服务端校验唯一码
            int excuteStock = 0;
            String orderType = null;
            String isCheckEx = null;
            L.sdk("-------placeType=" + placeType);
            // placeType must be non-null here, because equals is called on it.
            if (placeType.equals("TAG_Delivery_Detail_Order_tihuo")) {
                excuteStock = 0;
                orderType = "Delivery";
            } else if (placeType.equals("TAG_Add_New_CaiGouShouHuoOrder")) {//采购收货
                excuteStock = 0;
                orderType = null;
            } else if (placeType.equals("TAG_Add_New_CaiGouTuiHuoOrder")) {//采购退货
                excuteStock = 1;
                orderType = null;
            } else if (placeType.equals("TAG_Add_New_PanDian") || placeType.equals("check")) {
                excuteStock = 1;
                orderType = "DCheckVouch";
            } else if (placeType.equals("outStorage")) {//单据的出库
                excuteStock = 1;
                orderType = null;
            } else if (placeType.equals("storage")) {//单据的入库
                excuteStock = 0;
                orderType = null;
            } else if (placeType.equals("allotOrder")) {//调拨单单据的出库入库
                excuteStock = -1;
                orderType = null;
                isCheckEx = "1";
            } else if (placeType.equals("allotTemp")) {//调拨单：按子标题区分出库入库
                if (subPlaceType != null) {
                    if (subPlaceType.equals("调拨出库")) {
                        excuteStock = 1;
                        orderType = null;
                    } else if (subPlaceType.equals("调拨入库") || subPlaceType.equals("进货入库")) {
                        excuteStock = 0;
                        orderType = null;
                    }
                }
            }
            // The API takes a list, but each call checks a single code.
            List<String> list1 = new ArrayList<>();
            list1.add(code);
            apii.checkUuids(activity, itemId, specId, excuteStock, orderId, orderType, isCheckEx, list1, new
                    XResponseListener<Response_CheckUUID>() {
                        @Override
                        public void succeed(Response_CheckUUID response) {
                            dismissLoading();
                            // The pending entry is cleared on success and on failure, so the same
                            // code can be tried again.
                            pendingCodes.remove(pendingCode);
                            List<Bean_Items_detail_uniqueCode> barcodeLis = response.barcodeList;
                            if (barcodeLis == null || barcodeLis.size() == 0) {
                                toast("不存在该唯一码");
                            } else {
                                // Only the first returned entry is added, and it is the server's
                                // object rather than one built from the typed text.
                                list.add(barcodeLis.get(0));
                                L.sdk("--------list=" + list.size());
                                setData(list);
                                tvQuantity.setText(String.format("x %s", "" + list.size()));
                            }
                        }

                        @Override
                        public void failed(int errorCode, String error) {
                            dismissLoading();
                            pendingCodes.remove(pendingCode);
                            toast(error);
                        }
                    });
        }
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        ListView listView = absListView;
        // A divider height of 0 removes the gaps between rows.
        listView.setDividerHeight(0);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_add_unique_codefragment;
    }

    public void On_TextChanged() {
        // The add button's colour follows the box: primary_color when it holds text, text_999 when
        // it is empty.
        bt_add.setBackgroundColor(getResources().getColor(StringUtil.isNotEmpty(etQuery.getText().toString()) ?
                R.color.primary_color : R.color.text_999));
    }


    private String placeType;    // 打开本页面时父页面传来的参数,判断本页面用来干嘛类型标识

    /**
     * Only read when placeType is "allotTemp", where it chooses between the outgoing and incoming
     * flags.
     */
    String subPlaceType;        // placeType为allotTemp时的子标题
    @Override
    public void decodeCallback(Result obj, Bitmap barcode, float scaleFactor) {
        String code = obj.getText();
        // A decoded code takes the same path as a typed one: the text is set, add is clicked
        // (which clears the box again), and a new close alarm is scheduled.
        etQuery.setText(code);
        bt_add.performClick();
        replacePendingCloseActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        replacePendingCloseActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling on pause keeps the close alarm from firing while the fragment is not in
        // front.
        api.cancelAlarmManager(pendingIntentCloseActivity);
    }

    private void replacePendingCloseActivity() {
        // The interval is in milliseconds, so the broadcast is due 115000 ms, about 115 seconds,
        // after now.
        int interval = 115000;
        pendingIntentCloseActivity =
                api.addAlarmManagerToSendBroadcast(api.getAppName() + api.getAppVersionName() + App
                        .BroadcastReceiver_Action_Close_UUIDScanActivity, 0, interval + System.currentTimeMillis());
        L.sdk(pendingIntentCloseActivity.toString());
    }

    private View.OnClickListener moreAttr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Saved so that onActivityResult knows which row's attributes to replace.
            currentItem = (Bean_Items_detail_uniqueCode) v.getTag();
            api.startActivityForResultSerializable(getActivity(), EditItemOrderDetailUnqueCodeAttrActivity.class,
                    requestCode_editItemOrderDetailUnqueCodeAttrActivity, placeType, null, currentItem);
        }
    };
    private View.OnClickListener del = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bean_Items_detail_uniqueCode item = (Bean_Items_detail_uniqueCode) v.getTag();
            // The code is removed from the list and from the temporary cache, so it can be added
            // again here or on another item.
            list.remove(item);
            setData(list);
            // 删除缓存中去掉
            apii.delXTempUuids(placeType, item.barcode);
            tvQuantity.setText(String.format("x %s", "" + list.size()));
        }
    };
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the matching action finishes the host activity.
            if (action.equals(api.getAppName() + api.getAppVersionName() + App
                    .BroadcastReceiver_Action_Close_UUIDScanActivity)) {
                getActivity().finish();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // The receiver is unregistered before the superclass teardown, pairing the registration in
        // onViewCreated.
        unregisterReceiver();
        super.onDestroyView();
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionName() + App
                .BroadcastReceiver_Action_Close_UUIDScanActivity);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
