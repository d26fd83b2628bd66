package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alipay.sdk.app.PayTask;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZiJinGuanLiListActivityTest {

    @Test
    public void balanceAndRecords() {
        Screen s = Screen.loggedIn().tap("资金管理");
        assertTrue(s.show(), s.top() instanceof ZiJinGuanLiListActivity);
        assertTrue(s.show(), s.show().contains("账户金额"));
        assertTrue(s.show(), s.show().contains("¥1,224.00"));
        s.tap("x_titlebar_right_iv").tap("资金明细");
        assertTrue(s.show(), s.top() instanceof ZhangHuListActivity);
        s.find("充值");
        s.find("订货");
        // the approved top-up is among the bills, and the last bill's balance is the account's
        s.find("500.00");
        assertEquals("1,224.00", String.valueOf(((TextView) s.find("tv_yue", 3)).getText()));
    }

    @Test
    public void alipayTopUpStaysUnpaid() {
        Screen s = Screen.loggedIn().tap("资金管理").tap("tv_chongzhi");
        assertTrue(s.show(), s.top() instanceof ChongZhi_for_ZJGLActivity);
        s.type("et_chongzhi", "100").tap("支付宝");
        assertEquals("支付宝支付失败.", s.toast());
        assertTrue(PayTask.lastOrderInfo, PayTask.lastOrderInfo.contains("total_amount=100"));
    }

    @Test
    public void anOfflineTopUpIsSubmittedWithItsReceipt() {
        Screen s = Screen.loggedIn().tap("资金管理").tap("tv_chongzhi");
        s.type("et_chongzhi", "100").tap("线下打款");
        assertTrue(s.show(), s.top() instanceof UnderLinePayChongZhiSettingActivity);
        s.find("招商银行");
        s.tap("iv_upload1").tap("tv_photo_file").pick().tap("bt_ok");
        assertTrue(s.show(), s.top() instanceof ChongZhiResult_underLine_Activity);
        s.find("¥100.00");
    }
}
