package com.talvonia.tryshopping.x_ui.member.depositOrder;

import com.talvonia.tryshopping.x_ui.pay.PayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddDepositOrderActivityTest {

    @Test
    public void aNewDepositPaidInCashIsListedWithItsBalance() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "李四").tap("iv_query").tap("tv_name").tap("ll_deposit");
        assertEquals("还没有订金单哦~", s.text("tv_nodata_message"));
        s.tap("x_titlebar_right_iv_a");
        assertTrue(s.show(), s.top() instanceof AddDepositOrderActivity);
        assertEquals("定制订金", s.text("tv_type"));
        s.tap("tv_submit");
        assertEquals("订金金额不能为空.", s.toast());
        s.type("tv_money", "300").tap("tv_submit").tap("现金支付").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof PayResultActivity);
        assertEquals("支付成功", s.text("tv_title"));
        s.tap("ll_orderDetail");
        assertTrue(s.show(), s.top() instanceof DepositOrderListActivity);
        assertEquals("李四(13800000002)", s.text("tv_line_value1"));
        assertEquals("已付款", s.text("tv_payStatus"));
        assertEquals("300", s.text("tv_line_value4"));
    }
}
