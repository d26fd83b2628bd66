/*
 * Payment-collection scan screen that shows the amount passed in under extra "0" and returns a
 * payment code string to whichever screen opened it. A code can arrive by two paths that end the
 * same way: the camera result in callbackScanResult, or a manual entry screen opened with request
 * code 2000 whose answer onActivityResult forwards. Both hand the string to
 * api.startActivityWithResultSerializable. The torch icon is redrawn from remoteView's real light
 * state after each toggle and on every resume.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.huawei.hms.ml.scan.HmsScan;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.pay.FanSaoMiaoInputActivity;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.x_huawei.XScanHuaweiActivity;

public class ScanFanSaoMiaoPayActivity extends XScanHuaweiActivity {

    double realPayAmount;

    ImageView iv_light;

    @Override
    public int getContentView() {
        return R.layout.a_activity_fansaomiao_scan;
    }

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this,"#000000");

        // A missing extra yields 0, shown as the currency sign plus "0.00"; 12.5 is shown with two
        // decimals as "12.50".
        realPayAmount=getIntent().getDoubleExtra("0",0);
        setTextView(R.id.tv_total_money,
                App.huobi_fuhao+ XNumberUtils.formatDouble(2,realPayAmount));


        setXTitleBar_CenterText("扫码收款");
        setXTitleBar_BackgroundColor("#000000");
        setXTitleBar_CenterTextColor("#ffffff");
        setXTitleBar_HideBottomLine();
        setXTitleBarHeight(56);
        setXTitleBar_LeftImage(R.mipmap.fanhui);
        iv_light=getImageView(R.id.iv_light);
    }


    @Override
    public void callbackScanResult(HmsScan hmsScan) {
        //扫码结果
        String result=hmsScan.getOriginalValue();
        L.sdk("---result="+result);
        // The raw scanned text is returned as-is, with no check on its content.
        api.startActivityWithResultSerializable(activity,result);
    }

    @Override
    public boolean isContinuousScan() {
        // Answers the base scanner's continuous-scan query with false.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the icon on return, since the torch state may have changed while the screen was
        // hidden.
        uiLight();
    }


    private void uiLight() {
        if (remoteView.getLightStatus()) {
            iv_light.setImageResource(R.mipmap.shanguangdeng_hight);
        } else {
            iv_light.setImageResource(R.mipmap.shanguangdeng_normal);
        }
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_inputCode,R.id.iv_light};
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_inputCode:
                // Request code 2000 is the one onActivityResult matches; the amount is passed
                // along so the input screen can show it.
                api.startActivityForResultSerializable(activity, FanSaoMiaoInputActivity.class,2000,realPayAmount);
                break;
            case R.id.iv_light:
                remoteView.switchLight();
                uiLight();
                break;
            case R.id.x_titlebar_left_iv:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the manual input screen is forwarded; cancels and other
        // request codes are ignored.
        if (resultCode==RESULT_OK && requestCode==2000) {
            String payCode=data.getStringExtra("0");
            // A null or empty code is dropped, so the screen stays open for another try.
            if (!TextUtils.isEmpty(payCode)) {
                api.startActivityWithResultSerializable(activity,payCode);
            }
        }
    }

}
