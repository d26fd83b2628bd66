/*
 * Confirms a submitted offline top-up order. It shows the amount from intent extra "0" and the
 * order number from extra "1". Both back paths lead to NavActivity rather than the previous
 * screen.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

import android.content.Intent;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

/**
 * 线下充值提交订单结果
 */
public class ChongZhiResult_underLine_Activity extends XBaseActivity {

    public double money;
    public String orderNo;

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_chongzhi_underline_result;
    }

    @Override
    public void setView() {
        Intent intent = getIntent();
        money = intent.getDoubleExtra("0", 0);
        // A missing "1" extra yields null, which is passed straight to the order number text view.
        orderNo = intent.getStringExtra("1");

        setXTitleBar_CenterText("提交成功");
        // Uses the two-argument formatDoubleXX, unlike the online result page, which uses
        // formatDouble.
        setTextView(R.id.tv_payAmount, "¥" + XNumberUtils.formatDoubleXX(2, money));
        setTextView(R.id.tv_orderNo, orderNo);
    }

    @Override
    public void onBackPressed() {
        // Back leads to NavActivity so the user does not return to the order form.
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
