package com.talvonia.tryshopping.x_ui.caigou;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CaiGouTuiHuoOrderDetailActivityTest {

    @Test
    public void draftReturnIsDeletedFromItsMenu() {
        Screen s = Screen.loggedIn().tap("采购退货单").tap("TH20260001");
        s.tap("x_titlebar_right_iv").tap("删除").tap("确认");
        assertTrue(s.show(), s.top() instanceof CaiGouTuiHuoListActivity);
        assertNull(s.server.store.find("purchase_returns", "purchaseReturnId", "PT1"));
        assertFalse(s.show(), s.show().contains("TH20260001"));
    }
}
