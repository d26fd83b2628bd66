/*
 * Barcode and QR scan screen whose title bar, and optionally a search bar, are set up from the
 * string passed as intent extra "0". setView reads that tag, and for some tags it prefills the
 * search text from extra "1". A decoded scan and a typed search end up in the same place: text in
 * et_query plus a click on iv_query, which onClick hands to
 * api.startActivityWithResultSerializable when the text is not empty. uiLight keeps the flashlight
 * icon in step with remoteView's light state on resume and after each toggle.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;
import com.talvonia.tryshopping.R;

import hyl.xsdk.sdk.api.android.sensor.XSensorUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.x_huawei.XScanHuaweiActivity;

public class ScanXActivity extends XScanHuaweiActivity {
    @Override
    public int getContentView() {
        return R.layout.a_activity_scan_x;
    }

    /**
     * Tag from intent extra "0"; setView uses it to pick the title, and onClick uses it to decide
     * whether iv_open closes the screen.
     */
    String tag;
    /**
     * Initial search text from intent extra "1", read only for the tags that prefill et_query.
     */
    String keyword;

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_BackgroundColor("#000000");
        setXTitleBar_CenterTextColor("#ffffff");
        setXTitleBar_HideBottomLine();
        setXTitleBarHeight(56);
        setXTitleBar_LeftImage(R.mipmap.fanhui);
        setBottomLineColor(R.color.titlebar_bottomline_color);

        tag = getIntent().getStringExtra("0");
        // A tag with no matching case sets no title and leaves the search bar hidden. Only the
        // search-bar tags other than TAG_Cunhuo read extra "1" into et_query.
        switch (tag) {
            case "shitika":
                setXTitleBar_CenterText("扫卡/劵条码");
                break;
            case "memberQrCode":
                setXTitleBar_CenterText("扫会员二维码");
                break;
            case "订货整单赠品":
                setXTitleBar_CenterText("扫赠品");
                break;
            case "扫赠品":
                setXTitleBar_CenterText("扫赠品");
                break;
            case "TAG_SuperDir_VIN":
                setXTitleBar_CenterText("扫VIN码");
                break;
            case "TAG_GoodsNote":
                setXTitleBar_CenterText("扫商品");
                shouSearchBar();
                keyword = getIntent().getStringExtra("1");
                setEditText(R.id.et_query, keyword);
                break;
            case "TAG_Cunhuo":
                setXTitleBar_CenterText("扫存货");
                // TAG_Cunhuo shows the search bar but starts it empty and keeps its default hint.
                shouSearchBar();
                break;
            case "TAG_OrderList_xiaoshou":
                setXTitleBar_CenterText("销售订单");
                shouSearchBar();
                keyword = getIntent().getStringExtra("1");
                getEditText(R.id.et_query).setHint("请输入订单号");
                setEditText(R.id.et_query, keyword);
                break;
            case "TAG_OrderList_dinghuo":
                setXTitleBar_CenterText("订货订单");
                shouSearchBar();
                keyword = getIntent().getStringExtra("1");
                getEditText(R.id.et_query).setHint("请输入订单号");
                setEditText(R.id.et_query, keyword);
                break;
            case "TAG_OrderList_diaobo":
                setXTitleBar_CenterText("调拨订单");
                shouSearchBar();
                keyword = getIntent().getStringExtra("1");
                getEditText(R.id.et_query).setHint("请输入订单号、关联业务单号");
                setEditText(R.id.et_query, keyword);
                break;
            case "TAG_OrderList_caigou":
                setXTitleBar_CenterText("采购订单");
                shouSearchBar();
                keyword = getIntent().getStringExtra("1");
                getEditText(R.id.et_query).setHint("请输入订单号");
                setEditText(R.id.et_query, keyword);
                break;
            case "TAG_Good_Unpack_Assemble":
                setXTitleBar_CenterText("商品拆装");
                shouSearchBar();
                keyword = getIntent().getStringExtra("1");
                getEditText(R.id.et_query).setHint("请输入订单号");
                setEditText(R.id.et_query, keyword);
                break;
        }
        // uiLight dereferences this field from onResume, so it has to be bound here first.
        iv_light = getImageView(R.id.iv_light);

    }

    ImageView iv_light;


    @Override
    public void callbackScanResult(HmsScan hmsScan) {
        L.sdk("--hmsScan.getOriginalValue()=" + hmsScan.getOriginalValue());
        // Vibrates with a value of 200 so the user can feel that a code was read.
        XSensorUtils.xVibrator(activity, 200);
        setEditText(R.id.et_query, hmsScan.getOriginalValue());
        getImageView(R.id.iv_query).performClick();
    }

    @Override
    public boolean isContinuousScan() {
        return false;
    }

    /**
     * Shows the search bar and makes any editor action on et_query behave like pressing iv_query,
     * so the keyboard's action key starts the same search.
     */
    private void shouSearchBar() {
        setVisibility(R.id.layout_searchbar, View.VISIBLE);
        getEditText(R.id.et_query).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                getImageView(R.id.iv_query).performClick();
                api.hideSoftInput(activity, v);

                // Returning true consumes the action, so the editor does no default handling of
                // its own.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the icon on each resume because the light state may have changed while the
        // screen was away.
        uiLight();
    }

    private void uiLight() {
        // The icon always follows remoteView's state rather than a local flag, so it cannot drift
        // from the real light.
        if (remoteView.getLightStatus()) {
            iv_light.setImageResource(R.mipmap.shanguangdeng_hight);
        } else {
            iv_light.setImageResource(R.mipmap.shanguangdeng_normal);
        }
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        // Click listeners are registered only for these three views.
        return new int[]
                {
                        R.id.iv_query, R.id.iv_open, R.id.iv_light
                };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                finish();
                break;
            case R.id.iv_open:
                // iv_open closes the screen only when the tag equals TAG_GoodsNote or TAG_Cunhuo
                // (case-insensitive). For any other tag the click does nothing.
                if ("TAG_GoodsNote".equalsIgnoreCase(tag) || "TAG_Cunhuo".equalsIgnoreCase(tag)) {
                    finish();
                }
                break;
            case R.id.iv_light:
                remoteView.switchLight();
                uiLight();
                break;
            case R.id.iv_query:
                String goodKey = getStringByEditText(R.id.et_query);
                // Empty text, for example a blank et_query, starts nothing, so pressing search
                // with no input is a no-op.
                if (!TextUtils.isEmpty(goodKey))
                    api.startActivityWithResultSerializable(activity, goodKey);
                break;

        }
    }
}
