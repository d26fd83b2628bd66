/*
 * Collects unique codes for one goods line, read by the HMS scan kit camera view or typed into the
 * query box. A code that passes the duplicate and limit checks in onClick goes to getUniCodeAttr,
 * and the returned record is appended to list, which feeds the adapter and the quantity label. The
 * binder must set the view fields before onViewCreated runs: it builds the scanner into
 * layout_camera, then reads the launching intent's bundle. The lifecycle callbacks forward to
 * remoteView. Submit hands list on as JSON, either by broadcast or as the activity result.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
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
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_unicode_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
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

public class AddUniqueCodefragment4 extends ItemListFragment<Bean_Items_detail_uniqueCode, ListView> {


    TextView tvItemName;
    TextView tvSpecName;
    TextView tvQuantity;
    EditText etQuery;
    Button bt_add;
    ViewGroup layout_camera;
    ImageView iv_light;

    /**
     * The row whose attributes are being edited: moreAttr sets it before launching the editor and
     * onActivityResult writes into it, so only one edit can be pending at a time.
     */
    Bean_Items_detail_uniqueCode currentItem;
    Bean_DataLine_SearchGood2 currentGoods;
    private String itemName;
    private String specName;
    String itemId;
    String specId;
    /**
     * Upper bound on list size read from the intent; it defaults to -1 when absent, and any value
     * of zero or below turns the limit check in onClick off.
     */
    double maxLimitCount;

    public static AddUniqueCodefragment4 newInstance() {
        Bundle args = new Bundle();
        AddUniqueCodefragment4 fragment = new AddUniqueCodefragment4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_add_unique_codefragment;
    }

    /**
     * The one list shared by the adapter, the counter label, the duplicate check and submit; each
     * change to it is followed by setData and a counter refresh.
     */
    List<Bean_Items_detail_uniqueCode> list;


    String itemTypeCode;
    private String placeType;
    /**
     * Delivers the delayed message with what 0 that resumes continuous scanning after a lookup.
     */
    XWeakHandler mHandle;

    /**
     * Pauses scanning while a code is being looked up, so the next camera frame cannot start
     * another add.
     */
    private void stopScan() {
        remoteView.pauseContinuouslyScan();
    }

    private void restartScan() {
        // Scanning resumes after 500 ms rather than at once; onDestroyView removes any pending
        // message of this kind.
        mHandle.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.sdk("------------ AddUniqueCodefragment4---------------------");
        // The scanner and mHandle must exist before onStart, onResume and the lookup callbacks use
        // them, so they are built first.
        initHuaweiScan(savedInstanceState);

        // These reads need the launching intent to carry a Bundle extra under the key bundle.
        itemTypeCode = getActivity().getIntent().getBundleExtra("bundle").getString("itemTypeCode");
        placeType = getActivity().getIntent().getBundleExtra("bundle").getString("placeType");
        L.sdk("---placeType=" + placeType);
        // Goods info may arrive under any of three keys and the first non-null one wins; if all
        // three are absent, the names and ids stay null and are sent to getUniCodeAttr as they
        // are.
        currentGoods = (Bean_DataLine_SearchGood2) getActivity().getIntent().getBundleExtra("bundle").getSerializable("GoodsBean");
        if (currentGoods == null) {
            currentGoods = (Bean_DataLine_SearchGood2) getActivity().getIntent().getBundleExtra("bundle").getSerializable("Bean_ProductSet");

        }
        if (currentGoods == null) {
            currentGoods = (Bean_DataLine_SearchGood2) getActivity().getIntent().getBundleExtra("bundle").getSerializable("Bean_DataLine_SearchGood2");

        }
        if (currentGoods != null) {
            itemName = currentGoods.itemName;
            specName = currentGoods.specName;
            itemId = currentGoods.itemId;
            specId = currentGoods.specId;
        }
        maxLimitCount = getActivity().getIntent().getBundleExtra("bundle").getDouble("maxLimitCount", -1);
        L.sdk("-----maxLimitCount=" + maxLimitCount);


        // Codes chosen earlier arrive as a JSON array and preload the list, so they show again and
        // take part in the duplicate check.
        String json_Bean_Unicodes = getActivity().getIntent().getBundleExtra("bundle").getString("Bean_Unicodes");
        list = new ArrayList<>();
        if (!TextUtils.isEmpty(json_Bean_Unicodes)) {
            List<Bean_Items_detail_uniqueCode> unicodes = XJsonUtils.jsonToListX(json_Bean_Unicodes, Bean_Items_detail_uniqueCode.class);
            if (unicodes != null) {
                list.addAll(unicodes);
            }
        }
        tvItemName.setText(itemName);
        tvSpecName.setText(StringUtil.isNotEmpty(specName) ? specName : "");
        // The label shows the list length; for example, two preloaded codes give x 2.
        tvQuantity.setText(String.format("x %s", "" + list.size()));

        setData(list);

        // Any editor action, such as the keyboard's done key, acts like tapping add, and returning
        // true consumes it.
        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                bt_add.performClick();
                return true;
            }
        });
    }

    RemoteView remoteView;

    /**
     * Minimum gap in milliseconds before the same scanned code is accepted again.
     */
    private long scan_same_code_delay_time_for_min_interval = 500L;

    private void initHuaweiScan(Bundle savedInstanceState) {
        mHandle = new XWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    // continue scan
                    remoteView.resumeContinuouslyScan();
                }
                return true;
            }
        });
        int mScreenWidth = api.getDisplaySizeX()[0];
        int mScreenHeight = api.getDisplaySizeX()[1];

        // The scan box spans the full width and is inset 106 dp from the top and 335 dp from the
        // bottom; for example, a 1920 px screen with a 1005 px bottom inset puts bottom at 915.
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = mScreenWidth;
        rect.top = api.dp2px(106);
        rect.bottom = mScreenHeight - api.dp2px(335);

        /**
         * 设置扫描区域
         */
        remoteView = new RemoteView.Builder().setContext(getActivity()).setBoundingBox(rect).setFormat(0).build();
        remoteView.onCreate(savedInstanceState);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The preview fills layout_camera, which the binder must already have set.
        layout_camera.addView(remoteView, params);

        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //check result
                if (result != null
                        && result.length > 0
                        && result[0] != null
                        && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String scanResult = result[0].getOriginalValue();
                    // A repeat of the last code is accepted only after more than 500 ms: a repeat
                    // at 400 ms is dropped, while one at 600 ms is taken and starts a new window.
                    // A different code is taken at once.
                    if (scanResult.equals(lastScanCode)) {
                        long currentTime = XDateUtils.getCurrentTime_ms();
                        if (currentTime - lastScanTime > scan_same_code_delay_time_for_min_interval) {
                            lastScanTime = currentTime;
                            lastScanCode = scanResult;
                            XSensorUtils.xVibrator(activity, 200);
                            // Putting the code into etQuery and clicking add sends scans through
                            // the same checks as typed input.
                            etQuery.setText(scanResult);
                            //即可直接提交,需要验证
                            bt_add.performClick();
                        }
                    } else {
                        lastScanTime = XDateUtils.getCurrentTime_ms();
                        lastScanCode = scanResult;
                        XSensorUtils.xVibrator(activity, 200);
                        etQuery.setText(scanResult);
                        //即可直接提交,需要验证
                        bt_add.performClick();
                    }


                }
            }
        });
    }

    /**
     * The last accepted scan and its time, used only to throttle repeats in the scan callback.
     */
    private String lastScanCode;
    public long lastScanTime;


    @Override
    protected SingleTypeAdapter<Bean_Items_detail_uniqueCode> createAdapter(List<Bean_Items_detail_uniqueCode> items) {
        // Rows get del and moreAttr as click handlers, and both read the row's record from the
        // clicked view's tag.
        return new AddUniqueCodeadapter1(activity, del, moreAttr);
    }

    /**
     * The icon mirrors remoteView's light state; it runs after each toggle and on resume, because
     * onStop may have switched the light off.
     */
    private void uiLight() {
        if (remoteView.getLightStatus()) {
            iv_light.setImageResource(R.mipmap.shanguangdeng_hight);
        } else {
            iv_light.setImageResource(R.mipmap.shanguangdeng_normal);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
                // Exact barcode match against every listed code; a match, or a full list when a
                // positive limit is set, shows a toast and returns before any request.
                String code = etQuery.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    for (Bean_Items_detail_uniqueCode iitem : list) {
                        if (iitem.barcode.equals(code)) {
                            toast("该唯一码已经存在");
                            return;
                        }
                    }
                    // Example: with maxLimitCount 3 and three codes listed, the add is refused;
                    // only confirmed codes are counted, not lookups still in flight.
                    if (maxLimitCount > 0) {
                        if (list.size() >= maxLimitCount) {
                            toast("唯一码数量不能大于可选数量.");
                            return;
                        }
                    }
                    addCode(code);
                    // The field is cleared as soon as the request starts, not when it answers.
                    etQuery.setText("");
                    api.hideSoftKeyboard(getActivity());
                }
                break;
            case R.id.iv_light:
                remoteView.switchLight();
                uiLight();
                break;
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_submit:
                // With itemTypeCode present, the list is broadcast under an action made of
                // itemTypeCode plus a fixed suffix and the activity closes; otherwise the list
                // goes to startActivityWithResultSerializable.
                if (itemTypeCode != null) {
                    L.sdk("------itemTypeCode=" + itemTypeCode);
                    api.sendBroadcastSerializable(itemTypeCode + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid, XJsonUtils.obj2String(list));
                    activity.finish();
                } else {

                    api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(list));
                }
                break;
        }
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        absListView.setDividerHeight(0);
    }


    public void On_TextChanged() {
        // The add button shows the primary colour while there is text and the grey text colour
        // when the field is empty.
        bt_add.setBackgroundColor(StringUtil.isNotEmpty(etQuery.getText().toString()) ? getResources().getColor(R.color.primary_color) : getResources().getColor(R.color.text_999));
    }

    /**
     * Scanning stays paused during the request and resumes 500 ms after either outcome; a success
     * with null data adds nothing but still resumes scanning.
     */
    private void addCode(String code) {
        stopScan();
        showLoading();
        apii.getUniCodeAttr(activity, code, itemId, specId, new XResponseListener2<Response_get_unicode_attr>() {
            @Override
            public void succeed(Response_get_unicode_attr response, Map<String, String> selfParams) {
                dismissLoading();
                Bean_Items_detail_uniqueCode data = response.data;
                if (data != null) {
                    list.add(data);
                    setData(list);
                    tvQuantity.setText(String.format("x %s", "" + list.size()));
                }
                restartScan();
            }

            @Override
            public void failed(String errorCode, String message) {
                dismissLoading();
                toast(message);
                restartScan();
            }
        });
    }

    private View.OnClickListener del = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Removal uses equals on the tagged record, so if two entries are equal only the first
            // one is removed.
            Bean_Items_detail_uniqueCode item = (Bean_Items_detail_uniqueCode) view.getTag();
            list.remove(item);
            setData(list);
            tvQuantity.setText(String.format("x %s", "" + list.size()));
        }
    };
    private View.OnClickListener moreAttr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            currentItem = (Bean_Items_detail_uniqueCode) view.getTag();
            // Request code 898 links the result back in onActivityResult; placeType and the row
            // are passed on to the attribute editor.
            api.startActivityForResultSerializable(getActivity(), EditItemOrderDetailUnqueCodeAttrActivity.class, 898, placeType, null, currentItem);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 898) {
                // Edited attributes come back as JSON in extra 0 and replace the row's attrs; the
                // row object is the one held in list, so a refresh is enough to show them.
                String json = data.getStringExtra("0");
                L.sdk("----唯一码属性返回json=" + json);
                List<Bean_gwc_attr> attrs = XJsonUtils.jsonToListX(json, Bean_gwc_attr.class);
                currentItem.attrs = attrs;
                adapter.notifyDataSetChanged();
            }
        }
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
        // The light is switched off on stop if it is on, and uiLight resets the icon on resume.
        if (remoteView.getLightStatus()) {
            //关闭闪光灯
            remoteView.switchLight();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending resume message is dropped before the scanner is destroyed, so it cannot
        // reach a destroyed view.
        mHandle.removeMessages(0);
        remoteView.onDestroy();
    }


}
