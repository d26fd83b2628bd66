package com.talvonia.tryshopping.x_ui.shexiao_jiesuan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SellOnCreditListActivityTest {

    @Test
    public void detailOfSeededStatementThenCancel() {
        Screen s = Screen.loggedIn().tap("赊销结算单");
        assertTrue(s.show(), s.top() instanceof SellOnCreditListActivity);
        assertEquals("SJ20261214001", s.text("tv_titleName"));
        s.tap("SJ20261214001");
        assertTrue(s.show(), s.top() instanceof SellOnCreditDetailActivity);
        assertEquals("待收银", s.text("tv_orderStatus"));
        assertTrue(s.show(), s.show().contains("XS202612010004"));
        s.tap("x_titlebar_right_iv").tap("取消").tap("确定");
        assertEquals(s.show(), "已取消", s.text("tv_orderStatus"));
        s.back();
        assertTrue(s.show(), s.top() instanceof SellOnCreditListActivity);
        assertEquals(s.show(), "已取消", s.text("tv_orderStatus"));
    }

    @Test
    public void theRestOfASeededStatementIsCollected() {
        Screen s = Screen.loggedIn().tap("赊销结算单").tap("SJ20261214001");
        s.tap("x_titlebar_right_iv").tap("补收银");
        assertEquals(s.show(), "应收款 ¥288.00", s.text("x_titlebar_center_tv"));
        s.tap("现金支付").tap("ll_submit").tap("ll_orderDetail");
        assertTrue(s.show(), s.top() instanceof SellOnCreditDetailActivity);
        assertEquals("已收银", s.text("tv_payStatus"));
        assertEquals("现金支付", s.text("tv_payName"));
        assertEquals("￥288.0", s.text("tv_payPrice"));
    }
}
