package com.talvonia.tryshopping.x_ui.order_return;

import com.talvonia.tryshopping.ui.exchange.ExchangeDetailVer2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ROrderListActivityTest {

    @Test
    public void listAndDetailOfSeededRefund() {
        Screen s = Screen.loggedIn().tap("销售退货");
        assertEquals("TH20261201002", s.text("tv_titleName"));
        assertEquals("已退款", s.text("tv_orderStatus"));
        s.tap("TH20261201002");
        assertTrue(s.show(), s.top() instanceof ExchangeDetailVer2Activity);
        assertTrue(s.show(), s.show().contains("纯棉T恤"));
    }
}
