package com.talvonia.tryshopping.x_ui.caigou;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CaiGouOrderDetailShouHuoActivityTest {

    @Test
    public void approvedOrderIsReceivedInFull() {
        Screen s = Screen.loggedIn().tap("采购进货单").tap("CG20260002");
        s.tap("x_titlebar_right_iv").tap("采购收货");
        assertTrue(s.show(), s.top() instanceof CaiGouOrderDetailShouHuoActivity);
        s.tap("提交");
        assertTrue(s.show(), s.top() instanceof CaigouOrderListActivity);
        assertEquals("YI", s.server.store.find("purchase_orders", "orderId", "PO2").get("status").getAsString());
        s.tap("CG20260002");
        assertTrue(s.show(), s.show().contains("已收货"));
    }
}
