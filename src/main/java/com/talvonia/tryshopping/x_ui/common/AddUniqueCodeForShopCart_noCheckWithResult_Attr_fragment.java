/*
 * Collects unique codes for one item and spec, typed into etQuery or read by the camera scanner,
 * and hands the list back as JSON. onViewCreated reads intent extras "0" to "6", including the
 * starting list, and places the scanner view in layout_camera. A scan fills etQuery and clicks
 * bt_add, which rejects duplicates and calls addCode. addCode pauses scanning, fetches the code's
 * attributes under a count limit, appends the result and resumes scanning after a delay. Row
 * buttons delete an entry or open an attribute editor whose result replaces that entry's
 * attributes.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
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

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.order.EditItemOrderDetailUnqueCodeAttrActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_unicode_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;

import hyl.xsdk.sdk.api.android.sensor.XSensorUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddUniqueCodeForShopCart_noCheckWithResult_Attr_fragment extends ItemListFragment<Bean_Items_detail_uniqueCode, ListView> {

    TextView tvItemName;
    TextView tvSpecName;
    TextView tvQuantity;
    EditText etQuery;
    Button bt_add;
    ViewGroup layout_camera;
    ImageView iv_light;

    RemoteView remoteView;
    /**
     * Last accepted scan and its time, used to ignore repeats of the same code within
     * scan_same_code_delay_time_for_min_interval milliseconds.
     */
    private String lastScanCode;
    public long lastScanTime;
    /**
     * Message 0 resumes continuous scanning; restartScan posts it and onDestroyView removes it.
     */
    XWeakHandler mHandle;
    private long scan_same_code_delay_time_for_min_interval = 500;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_light://闪光灯
                remoteView.switchLight();
                uiLight();
                break;
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.bt_add://添加唯一码
                String code = etQuery.getText().toString();
                // Empty input does nothing; On_TextChanged normally keeps bt_add disabled in that
                // case.
                if(!TextUtils.isEmpty(code)){
                    // Exact barcode match against every entry, including those loaded from the
                    // intent; a duplicate leaves the text in etQuery.
                    for(Bean_Items_detail_uniqueCode iitem:list){
                        if(iitem.barcode.equals(code)){
                            toast("该唯一码已经存在");
                            return;
                        }
                    }
                    // addCode works asynchronously, so the field is cleared before the server
                    // replies.
                    addCode(code);
                    etQuery.setText("");
                    api.hideSoftKeyboard(getActivity());
                }
                break;

            case R.id.tv_submit:
                // The whole list, serialized to JSON, goes to
                // api.startActivityWithResultSerializable.
                api.startActivityWithResultSerializable(activity,XJsonUtils.obj2String(list));
                break;
        }
    }
    private void stopScan() {
        remoteView.pauseContinuouslyScan();
    }

    private void restartScan() {
        // Scanning stays paused for the request time plus 500 ms.
        mHandle.sendEmptyMessageDelayed(0, 500);//延时继续扫描
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHuaweiScan(savedInstanceState);

        bt_add.setEnabled(false);
        tag = getActivity().getIntent().getStringExtra("0");
        itemName = getActivity().getIntent().getStringExtra("1");
        specName = getActivity().getIntent().getStringExtra("2");
        itemId = getActivity().getIntent().getStringExtra("3");
        specId = getActivity().getIntent().getStringExtra("4");
        // Without extra "5" the limit is 0, and addCode then refuses every code; -1 means no
        // limit.
        limitSelectCount = getActivity().getIntent().getDoubleExtra("5",0);
        L.sdk("limitSelectCount="+limitSelectCount);
        String listJson = getActivity().getIntent().getStringExtra("6");
        // A fresh list: extra "6" holds a JSON array of entries, and a missing or unparsable value
        // leaves it empty.
        list = new ArrayList<>();
        if (!TextUtils.isEmpty(listJson)) {
            List<Bean_Items_detail_uniqueCode> unicodes = XJsonUtils.jsonToListX(listJson, Bean_Items_detail_uniqueCode.class);
            if (unicodes != null) {
                list.addAll(unicodes);
            }
        }


        tvItemName.setText(itemName);
        tvSpecName.setText(StringUtil.isNotEmpty(specName) ? specName : "");
        // Shows the count as, for example, "x 3" for three entries.
        tvQuantity.setText(String.format("x %s", list.size() + ""));
        setData(list);

        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action takes the same path as tapping bt_add, and returning true
                // consumes the action.
                bt_add.performClick();
                return true;
            }
        });
    }

    private void initHuaweiScan(Bundle savedInstanceState) {

        mHandle = new XWeakHandler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    remoteView.resumeContinuouslyScan();
                }
                return true;
            }
        });

        int mScreenWidth = api.getDisplaySizeX()[0];
        int mScreenHeight = api.getDisplaySizeX()[1];

        // The scan area spans the full width, from 106 dp below the top to 335 dp above the
        // bottom; on a 2340-pixel-tall screen where 335 dp is 1005 px, bottom is 1335.
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = mScreenWidth;
        rect.top = api.dp2px(106);
        rect.bottom = mScreenHeight - api.dp2px(335);

        remoteView = new RemoteView.Builder().setContext(getActivity()).setBoundingBox(rect).setFormat(0).build();

        // Load remoteView to the specified layout.
        // 加载remoteView到指定layout.
        remoteView.onCreate(savedInstanceState);
        // remoteView has received onCreate before it is added, and the fragment's lifecycle
        // methods below keep forwarding to it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layout_camera.addView(remoteView, params);
        // Specify the callback.
        // 设置回调.
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first result is used; null or empty values are ignored.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String scanResult = result[0].getOriginalValue();
                    //在一定时间内如果扫描的条码相同，不提供解析
                    if (scanResult.equals(lastScanCode)) {
                        // A repeated code counts only after more than 500 ms since the last
                        // accepted scan: accepted at 1000, a repeat at 1300 is ignored and one at
                        // 1600 is accepted. The time moves only on acceptance.
                        long currentTime = XDateUtils.getCurrentTime_ms();
                        if ((currentTime - lastScanTime) > scan_same_code_delay_time_for_min_interval) {
                            lastScanTime = currentTime;
                            lastScanCode = scanResult;
                            XSensorUtils.xVibrator(activity, 200);
                            // Setting the text runs On_TextChanged, which enables bt_add before
                            // performClick.
                            etQuery.setText(scanResult);
                            bt_add.performClick();
                        }
                    }else{
                        // A different code is accepted at once and starts a new interval.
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
        // Both listeners read the clicked view's tag as that row's entry.
        return new AddUniqueCodeadapter2(activity,del,moreAttr);
    }

    @Override
    public void configListView(ListView listView) {
        super.configListView(listView);
        listView.setDividerHeight(0);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_add_unique_codefragment;
    }

    public void On_TextChanged() {
        // The background color and enabled state both follow whether etQuery holds text.
        bt_add.setBackgroundColor(getResources().getColor(StringUtil.isNotEmpty(etQuery.getText().toString()) ? R.color.primary_color : R.color.text_999));
        bt_add.setEnabled(StringUtil.isNotEmpty(etQuery.getText().toString()));
    }

    String tag;
    String itemId;
    Bean_Items_detail_uniqueCode currentItem;
    private View.OnClickListener moreAttr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembered so onActivityResult knows which entry to update; request code 898 links
            // the result to this click.
            currentItem = (Bean_Items_detail_uniqueCode) v.getTag();
            api.startActivityForResultSerializable(getActivity(),
                    EditItemOrderDetailUnqueCodeAttrActivity.class,
                    898,
                    tag,null,
                    currentItem);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host activity forwards results here; the editor returns the attributes as JSON
        // under extra "0" and they replace currentItem's.
        if (resultCode == Activity.RESULT_OK && requestCode == 898) {
            // The editor's attribute list replaces the entry's attrs wholesale, and
            // notifyDataSetChanged redraws the rows.
            currentItem.attrs = XJsonUtils.jsonToListX(data.getStringExtra("0"), Bean_gwc_attr.class);
            adapter.notifyDataSetChanged();
        }
    }
    private View.OnClickListener del = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bean_Items_detail_uniqueCode item = (Bean_Items_detail_uniqueCode) v.getTag();
            // Removes by object, then re-renders the list and refreshes the count.
            list.remove(item);
            setData(list);
            tvQuantity.setText(String.format("x %s", list.size() + ""));
        }
    };

    String itemName;//商品名称
    String specName;//型号名称
    String specId;

    List<Bean_Items_detail_uniqueCode> list;
    private void uiLight() {
        if (remoteView.getLightStatus()) {
            iv_light.setImageResource(R.mipmap.shanguangdeng_hight);
        } else {
            iv_light.setImageResource(R.mipmap.shanguangdeng_normal);
        }
    }

    double limitSelectCount;

    private void addCode(String code) {
        // With a limit of 2 and two entries the code is refused; a refused code does not pause
        // scanning.
        if(limitSelectCount==-1 || list.size() < limitSelectCount) {
            // Pausing stops the camera from producing more codes while the request is pending.
            stopScan();
            showLoading();
            apii.getUniCodeAttr(activity, code, itemId, specId, new XResponseListener2<Response_get_unicode_attr>() {
                @Override
                public void succeed(Response_get_unicode_attr response, Map<String, String> headers) {
                    dismissLoading();
                    Bean_Items_detail_uniqueCode data = response.data;
                    // A reply without data adds nothing, but scanning still resumes, as it also
                    // does on failure.
                    if (data != null) {
                        list.add(data);
                        setData(list);
                        tvQuantity.setText(String.format("x %s", list.size() + ""));
                    }
                    restartScan();
                }

                @Override
                public void failed(String errorCode, String errorInfo) {
                    dismissLoading();
                    toast(errorInfo);
                    restartScan();
                }
            });
        }else{
            api.toast("已达数量限制.");
        }
    }

    public void onStart(){
        super.onStart();
        remoteView.onStart();
    }
    public void onResume() {
        super.onResume();
        remoteView.onResume();
        uiLight();
    }

    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    public void onStop() {
        super.onStop();
        remoteView.onStop();
        // Switches the flash off when the fragment stops; uiLight in onResume then resets the
        // icon.
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending resume so it cannot reach the scanner after onDestroy.
        mHandle.removeMessages(0);
        remoteView.onDestroy();
    }
}
