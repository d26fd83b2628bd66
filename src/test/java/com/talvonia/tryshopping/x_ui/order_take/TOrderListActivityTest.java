package com.talvonia.tryshopping.x_ui.order_take;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TOrderListActivityTest {

    @Test
    public void listDetailThenConfirmDeliveryMovesOrderState() {
        Screen s = Screen.loggedIn().tap("物流配送");
        assertEquals("PS20261201003", s.text("tv_titleName"));
        s.tap("PS20261201003");
        assertTrue(s.show(), s.top() instanceof DeliveryDetailActivity);
        assertTrue(s.show(), s.show().contains("纯棉T恤"));
        s.back().tap("x_titlebar_right_iv").tap("XS202612010023");
        assertTrue(s.show(), s.top() instanceof ConfirmDeliveryActivity);
        s.tap("iv_add").tap("tv_submit").tap("配送");   // one T-shirt of two, no carrier entered
        JsonObject order = s.server.store.find("order_orders", "orderNo", "XS202612010023");
        assertEquals("BD", Store.text(order, "orderStatus"));
        JsonObject d = s.server.store.find("order_deliveries", "orderId", "SO0023");
        assertEquals("1.0", Store.text(d, "totalQuantity"));
    }
}
