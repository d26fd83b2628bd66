package com.talvonia.tryshopping.x_ui.order_pending;

import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.order.PendOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class POrderListActivityTest {

    @Test
    public void aHeldCartIsListedAndRestoredToTheCheckout() {
        Screen s = Screen.loggedIn().tap("收银");
        s.type("et_query", "6900000000200").tap("iv_query").tap("tv_submit");
        s.tap("ll_selectUser").tap("Li Ming[13800000001]").tap("tv_pend");
        assertTrue(s.show(), s.top() instanceof NavActivity);
        s.tap("挂单收银");
        assertTrue(s.show(), s.top() instanceof POrderListActivity);
        assertTrue(s.show(), s.show().contains("GD20240301001"));
        assertEquals("129.0", s.text("tv_line_value3"));
        s.tap("tv_titleName");
        assertTrue(s.show(), s.top() instanceof PendOrderDetailActivity);
        s.tap("x_titlebar_right_iv").tap("挂单收银");
        assertTrue(s.show(), s.top() instanceof SubmitXDSYOrderActivity);
        assertEquals("129.00", s.text("tv_money"));
        s.back().back().back();
        s.tap("挂单收银");
        assertFalse(s.show(), s.show().contains("129.0"));
    }

    @Test
    public void aHeldOrderKeepsItsMemberAndLinesAndTheRestoredCheckoutHasThem() {
        Screen s = com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivityTest.checkoutWithMember().tap("tv_pend");
        s.tap("挂单收银").tap("tv_titleName");
        assertTrue(s.show(), s.top() instanceof PendOrderDetailActivity);
        assertEquals("张三(13800000001)", s.text("tv_member"));
        assertTrue(s.show(), s.show().contains("\"数量 2件\""));
        s.tap("x_titlebar_right_iv").tap("挂单收银");
        assertTrue(s.show(), s.top() instanceof SubmitXDSYOrderActivity);
        assertEquals("张三", s.text("tv_name"));
        assertEquals("247.00", s.text("tv_total"));
    }
}
