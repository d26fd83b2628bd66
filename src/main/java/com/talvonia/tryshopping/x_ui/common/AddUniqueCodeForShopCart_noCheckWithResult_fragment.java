/*
 * A screen for collecting unique codes for one item, either typed in or read by the camera
 * scanner. The codes show in a deletable list and are returned as JSON on submit. The item name,
 * spec, count limit and starting list come from intent extras "0" to "3". A scan result is written
 * into the query box and then goes through the same add-button path as typed input, which rejects
 * empty and duplicate codes and enforces the limit. While a code is added, continuous scanning is
 * paused and then resumed 500 ms later through mHandle. The activity lifecycle is forwarded to
 * remoteView.
 */
package com.talvonia.tryshopping.x_ui.common;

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
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;

import hyl.xsdk.sdk.api.android.sensor.XSensorUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：添加唯一码
 */
public class AddUniqueCodeForShopCart_noCheckWithResult_fragment extends ItemListFragment<String, ListView> {

    TextView tvItemName;
    TextView tvSpecName;
    TextView tvQuantity;

    String itemName;
    String specName;
    /**
     * -1 means no limit. Any other value is the largest list size that may still be reached.
     */
    double limitSelectCount;
    EditText etQuery;
    Button bt_add;
    ViewGroup layout_camera;
    ImageView iv_light;
    RemoteView remoteView;
    /**
     * lastScanCode and lastScanTime together stop one barcode held under the camera from being
     * taken again and again.
     */
    private String lastScanCode;
    public long lastScanTime;
    /**
     * In milliseconds: a repeat of the last code is taken only if more than this much time has
     * passed since it was last taken.
     */
    private long scan_same_code_delay_time_for_min_interval = 500;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // remoteView is created here, and every lifecycle override below calls into it, so this
        // must run before onStart reaches it.
        initHuaweiScan(savedInstanceState);

        // The button stays disabled until On_TextChanged sees text in the query box.
        bt_add.setEnabled(false);
        itemName = getActivity().getIntent().getStringExtra("0");
        specName = getActivity().getIntent().getStringExtra("1");
        // If the extra is missing, the value is 0. With 0, addCode refuses every code, because
        // list.size() < 0 is never true.
        limitSelectCount = getActivity().getIntent().getDoubleExtra("2", 0);
        L.sdk("limitSelectCount="+limitSelectCount);

        String listJson = getActivity().getIntent().getStringExtra("3");
        // A missing or empty extra starts with an empty list. Otherwise the JSON array of strings
        // is parsed into the list, so earlier codes can be edited.
        if (TextUtils.isEmpty(listJson)) {
            list = new ArrayList<>();
        } else {
            list = XJsonUtils.jsonToList(listJson);
        }

        tvItemName.setText(itemName);
        tvSpecName.setText(StringUtil.isNotEmpty(specName) ? specName : "");
        // The count label reads, for example, "x 2" for two codes. Every place that changes the
        // list sets it again.
        tvQuantity.setText(String.format("x %s", "" + list.size()));
        setData(list);

        // The keyboard's action key is routed through the add button, so typed codes get the same
        // checks as tapped ones. Returning true consumes the action.
        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                bt_add.performClick();
                return true;
            }
        });
    }

    /**
     * Pausing keeps new scan results from arriving while the list is being changed.
     */
    private void stopScan() {
        remoteView.pauseContinuouslyScan();
    }
    /**
     * Scanning resumes through a delayed message 0 and not at once. This gives a 500 ms gap before
     * the next result can arrive.
     */
    private void restartScan() {
        mHandle.sendEmptyMessageDelayed(0,500);
    }


    /**
     * Carries message 0, which resumes scanning. onDestroyView removes any pending one.
     */
    XWeakHandler mHandle;
    private void initHuaweiScan(Bundle savedInstanceState) {
        mHandle = new XWeakHandler(new Handler.Callback(){
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0){
                    remoteView.resumeContinuouslyScan();
                }
                return true;
            }
        });

        // The scan box spans the full width and runs from 106 dp below the top to 335 dp above the
        // bottom. For example, on a 1080x2000 px screen at 3 px per dp, it is top 318 and bottom
        // 2000 - 1005 = 995.
        int mScreenWidth = api.getDisplaySizeX()[0];
        int mScreenHeight = api.getDisplaySizeX()[1];
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = mScreenWidth;
        rect.top = api.dp2px(106);
        rect.bottom = mScreenHeight-api.dp2px(335);
        RemoteView.Builder builder = new RemoteView.Builder().setContext(getActivity()).setBoundingBox(rect).setFormat(0);
        remoteView = builder.build();
        // The scanner view is given the saved state and then added to fill layout_camera.
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout_camera.addView(remoteView,params);
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first code in a result is used. Null or empty results are ignored.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String scanResult = result[0].getOriginalValue();

                    // Same code as before: with a 500 ms interval, takes at t=1000 and t=1300 drop
                    // the second. A third at t=1600 is taken, since 600 > 500. A repeat that gets
                    // through is still rejected by the duplicate check in onClick.
                    if (scanResult.equals(lastScanCode)) {
                        long currentTime = XDateUtils.getCurrentTime_ms();
                        if (currentTime - lastScanTime > scan_same_code_delay_time_for_min_interval) {
                            lastScanTime = currentTime;
                            lastScanCode = scanResult;
                            // 震动
                            XSensorUtils.xVibrator(activity,200);
                            // Setting the text first fires the watcher, which enables bt_add, and
                            // the click then runs the normal add path.
                            etQuery.setText(scanResult);
                            bt_add.performClick();
                        }
                    } else {
                        // A different code is taken at once and restarts the repeat timer.
                        lastScanTime = XDateUtils.getCurrentTime_ms();
                        lastScanCode = scanResult;
                        // 震动
                        XSensorUtils.xVibrator(activity,200);
                        etQuery.setText(scanResult);
                        bt_add.performClick();
                    }



                }

            }
        });
    }


    @Override
    protected SingleTypeAdapter<String> createAdapter(List<String> items) {
        // The items argument is not passed on; rows come from setData(list). The del listener is
        // shared by every row's delete icon.
        return new AddUniqueCodeadapter(activity, del);
    }

    /**
     * Each delete icon's tag holds its code string, set by AddUniqueCodeadapter.update. Duplicates
     * are never added, so remove drops exactly that one entry.
     */
    private View.OnClickListener del = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String item = (String) v.getTag();
            list.remove(item);
            setData(list);
            tvQuantity.setText(String.format("x %s", "" + list.size()));
        }
    };

    /**
     * Keeps the flash icon in step with the real torch state. It is called after each toggle and
     * on resume.
     */
    private void uiLight(){
        if (remoteView.getLightStatus()){
            iv_light.setImageResource(R.mipmap.shanguangdeng_hight);
        } else {
            iv_light.setImageResource(R.mipmap.shanguangdeng_normal);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_submit:
                // The list leaves as one JSON string, the same form read from extra "3".
                api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(list));
                break;
            case R.id.bt_add:
                // Empty input does nothing. A duplicate shows a toast and keeps the text in the
                // box. Otherwise, the box is cleared after addCode, even when the limit made
                // addCode refuse the code.
                String code = etQuery.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    if (list.contains(code)) {
                        toast("该唯一码已经存在");
                        return;
                    }
                    addCode(code);
                    etQuery.setText("");
                    api.hideSoftKeyboard(getActivity());
                }
                break;
            case R.id.iv_light:
                remoteView.switchLight();
                uiLight();
                break;
        }
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Adds 16 dp of padding on the left and right of the code list only.
        int padding = DisplayUtil.dip2px(16);
        absListView.setPadding(padding, 0, padding, 0);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_add_unique_codefragment;
    }


    /**
     * The background color and the enabled state are both worked out from whether the box has
     * text, so they always agree.
     */
    public void On_TextChanged() {
        bt_add.setBackgroundColor(getResources().getColor(StringUtil.isNotEmpty(etQuery.getText().toString()) ? R.color.primary_color : R.color.text_999));
        bt_add.setEnabled(StringUtil.isNotEmpty(etQuery.getText().toString()));
    }

    /**
     * Shared by the adapter (through setData), the delete listener, addCode and submit. Every
     * change is followed by setData and a count update.
     */
    private List<String> list;

    private void addCode(String code) {
        // With a limit of 3, sizes 0 to 2 may add and size 3 gets the limit toast. The limit is a
        // double, so 2.5 also allows sizes 0 to 2, which gives three codes.
        boolean can = limitSelectCount == -1 || list.size() < limitSelectCount;
        if (can) {
            // Scanning is paused before the list changes, and restartScan resumes it 500 ms later.
            stopScan();
            list.add(code);
            setData(list);
            tvQuantity.setText(String.format("x %s", "" + list.size()));
            restartScan();
        } else {
            api.toast("已达数量限制.");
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
        // The torch is turned off when the screen stops, so it does not stay lit in the
        // background. onResume's uiLight then shows the off icon.
        if (remoteView.getLightStatus()){
            remoteView.switchLight();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending resume message is dropped before remoteView is destroyed, so
        // resumeContinuouslyScan cannot run on a destroyed scanner.
        mHandle.removeMessages(0);
        remoteView.onDestroy();
    }
}
