package com.talvonia.tryshopping.x_ui.caigou;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void confirmingAnAcceptedReturnStartsWithEachLineInFull() {
        Screen s = new Screen();
        JsonObject fun = new JsonObject();
        fun.addProperty("funCode", "supply:purchase:return:confirm");
        s.server.store.table("funs").add(fun);
        s.server.store.find("purchase_returns", "purchaseReturnId", "PT1").addProperty("purchaseReturnStatus", "YA");
        s.launch().type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit");
        s.tap("采购退货单").tap("TH20260001").tap("x_titlebar_right_iv").tap("确认退货");
        assertTrue(s.show(), s.top() instanceof SubmitCaiGouTuiHuoActivity);
        assertEquals(s.show(), "5", s.text("tv_count"));
    }
}
