package com.talvonia.tryshopping.x_ui.member.depositOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DepositOrderDetailActivityTest {

    /** 张三's paid deposit of 500, opened from his member detail, and its refund screen. */
    private static Screen refundScreen() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_deposit").tap("DJ20260001");
        assertTrue(s.show(), s.top() instanceof DepositOrderDetailActivity);
        assertEquals("张三(13800000001)", s.text("tv_member"));
        assertEquals("￥ 500.0", s.text("tv_availableMoney"));
        s.tap("x_titlebar_right_iv").tap("退回订金");
        assertTrue(s.show(), s.top() instanceof AddDepositOrderActivity);
        return s;
    }

    @Test
    public void aPartRefundLowersTheBalanceAndIsListedOnTheDetail() {
        Screen s = refundScreen().type("tv_money", "200").tap("tv_submit").tap("现金").tap("tv_ok");
        assertTrue(s.show(), s.top() instanceof DepositOrderListActivity);
        assertEquals("300", s.text("tv_line_value4"));
        s.tap("DJ20260001");
        assertEquals("￥ 200.0", s.text("tv_refundMoney"));
        s.tap("tv_orderNo");
        assertEquals("订金退款单", s.text("x_titlebar_center_tv"));
        assertEquals("200.0", s.text("tv_amount"));
    }

    @Test
    public void aRefundAboveTheBalanceIsRefused() {
        Screen s = refundScreen().type("tv_money", "600").tap("tv_submit");
        assertEquals("订金单剩余可退金额为：500.0元", s.toast());
        assertTrue(s.top() instanceof AddDepositOrderActivity);
    }
}
