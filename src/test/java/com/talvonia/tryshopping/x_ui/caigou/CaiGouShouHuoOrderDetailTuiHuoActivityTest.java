package com.talvonia.tryshopping.x_ui.caigou;

import com.google.gson.JsonObject;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CaiGouShouHuoOrderDetailTuiHuoActivityTest {

    @Test
    public void receivedGoodsAreReturnedAsANewPurchaseReturn() {
        Screen s = Screen.loggedIn().tap("采购收货单").tap("SH20260002");
        s.tap("x_titlebar_right_iv").tap("采购退货");
        assertTrue(s.show(), s.top() instanceof CaiGouShouHuoOrderDetailTuiHuoActivity);
        s.tap("提交");
        assertTrue(s.show(), s.top() instanceof CaiGouShouHuoListActivity);
        JsonObject ret = s.server.store.find("purchase_returns", "sourceOrderNo", "SH20260002");
        assertEquals(24, ret.get("totalQuantity").getAsDouble(), 0);
        assertEquals(36, ret.get("totalMoney").getAsDouble(), 0);
        assertEquals("Y", s.server.store.find("purchase_receipts", "purchaseId", "PR2").get("returnStatus").getAsString());
        while (!(s.top() instanceof NavActivity)) s.back();
        s.tap("采购退货单").tap(ret.get("purchaseReturnNo").getAsString());
        assertTrue(s.show(), s.top() instanceof CaiGouTuiHuoOrderDetailActivity);
        assertTrue(s.show(), s.show().contains("36.00"));
    }
}
