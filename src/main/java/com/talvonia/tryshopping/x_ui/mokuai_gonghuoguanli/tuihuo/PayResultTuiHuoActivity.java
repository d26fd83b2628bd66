/*
 * Confirmation screen shown after a return is submitted: setView stores the order id from the
 * intent, the order-detail row opens TuiHuoOrderDetailActivity with that id, and both the back key
 * and the title-bar left icon go to NavActivity.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo;

import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

public class PayResultTuiHuoActivity extends XBaseActivity {

    String payStatus;
    String payType;
    double totalPayMoney;//多少钱

    String orderId;

    @Override
    public int getContentView() {
        return R.layout.a_activity_pay_result_tuihuo;
    }

    @Override
    public void setView() {
        // The id comes from extra key "0" and is handed on unchanged when the detail row is
        // tapped; without that extra it stays null.
        orderId = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("提交退货");
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.ll_orderDetail};
    }

    @Override
    public void onBackPressed() {
        // Back goes to NavActivity instead of the default finish, the same target as the title-bar
        // left icon in onClick.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;

            case R.id.ll_orderDetail:
                startActivityWithAnim(TuiHuoOrderDetailActivity.class, false, orderId);
                break;
        }
    }
}
