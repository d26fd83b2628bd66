package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DaKuanOrderListActivityTest {

    @Test
    public void unpaidTopUpIsListedShownAndCancelled() {
        Screen s = Screen.loggedIn().tap("资金管理").tap("tv_chongzhi");
        s.type("et_chongzhi", "100").tap("支付宝");
        s.back().tap("x_titlebar_right_iv").tap("tv_dakuanDetail");
        assertTrue(s.show(), s.top() instanceof DaKuanOrderListActivity);
        assertTrue(s.show(), s.show().contains("100.00"));
        assertTrue(s.show(), s.show().contains("CZ20260001"));
        s.tap("待审核");
        assertTrue(s.show(), s.top() instanceof DaKuanOrderDetailActivity);
        assertTrue(s.show(), s.show().contains("充值") && s.show().contains("待审核"));
        s.tap("x_titlebar_right_iv").tap("取消").tap("是");
        assertTrue(s.show(), s.show().contains("已取消"));
    }
}
