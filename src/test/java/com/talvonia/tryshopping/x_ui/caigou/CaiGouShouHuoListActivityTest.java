package com.talvonia.tryshopping.x_ui.caigou;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CaiGouShouHuoListActivityTest {

    @Test
    public void listAndDetailOfSeededReceipt() {
        Screen s = Screen.loggedIn().tap("采购收货单");
        assertTrue(s.show(), s.top() instanceof CaiGouShouHuoListActivity);
        s.tap("SH20260002");
        assertTrue(s.show(), s.top() instanceof CaiGouShouHuoOrderDetailActivity);
        assertTrue(s.show(), s.show().contains("矿泉水"));
    }
}
