package com.talvonia.tryshopping.ui.manage.cashier;

import com.google.gson.JsonObject;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.pay.PayResultActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;
import com.talvonia.tryshopping.x_ui.shopcart.NewConfirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuickCashActivityTest {

    @Test
    public void aKeyedInAmountIsConfirmedPaidInCashAndIsAPaidSalesOrder() {
        Screen s = Screen.loggedIn().tap("收银").tap("iv_popAdd").tap("记账收银");
        assertTrue(s.show(), s.top() instanceof QuickCashActivity);
        s.tap("tv_4").tap("tv_0").tap("tv_add").tap("tv_1").tap("tv_2").tap("tv_point").tap("tv_5").tap("tv_equ").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof NewConfirmOrderActivity);
        assertEquals("52.50", s.text("tv_total"));
        s.tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof PayTypeListActivity);
        assertEquals("应收款 ¥52.50", s.text("x_titlebar_center_tv"));
        s.tap("现金支付").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof PayResultActivity);
        JsonObject order = s.server.store.table("order_orders").get(0);
        assertEquals("YP", Store.text(order, "payStatus"));
        assertEquals(52.5, order.get("paidMoney").getAsDouble(), 0.001);
        s.tap("ll_orderDetail");
        assertTrue(s.show(), s.top() instanceof OrderDetailActivity);
        assertTrue(s.show(), s.show().contains(Store.text(order, "orderNo")));
    }
}
