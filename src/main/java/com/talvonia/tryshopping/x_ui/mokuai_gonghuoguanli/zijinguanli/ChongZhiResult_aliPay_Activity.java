/*
 * Shows the result page for a completed top-up, with the paid amount read from the launching
 * intent and formatted to two decimals with a yuan sign. Both the system back action and the title
 * bar's left icon open NavActivity instead of returning to the payment screen.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

import android.content.Intent;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

/**
 * 充值结果页面（阿里支付）
 */
public class ChongZhiResult_aliPay_Activity extends XBaseActivity {

    public double chongZhiMoney;

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_chongzhi_result;
    }

    @Override
    public void setView() {
        Intent intent = getIntent();
        // The extra key "0" must match what the launching screen puts; a missing extra shows 0.00.
        chongZhiMoney = intent.getDoubleExtra("0", 0);

        setXTitleBar_CenterText("支付结果");
        setTextView(R.id.tv_payAmount, "¥" + XNumberUtils.formatDouble(2, chongZhiMoney));
    }

    @Override
    public void onBackPressed() {
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;
            default:
                break;
        }
    }
}
