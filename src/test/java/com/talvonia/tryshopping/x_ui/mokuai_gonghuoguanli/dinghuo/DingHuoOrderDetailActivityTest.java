package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DingHuoOrderDetailActivityTest {

    @Test
    public void copiedOrderIsSubmittedAgainWithItsGoods() {
        Screen s = Screen.loggedIn().tap("订货单").tap("DH20260001");
        s.tap("x_titlebar_right_iv").tap("复制");
        assertTrue(s.show(), s.top() instanceof SubmitDingHuoOrderActivity);
        s.tap("tv_submit").tap("确认");
        assertTrue(s.show(), s.top() instanceof DingHuoOrderListActivity);
        List<JsonObject> orders = s.server.store.table("b2b_orders");
        JsonObject row = orders.get(orders.size() - 1);
        assertEquals(18, row.get("totalQuantity").getAsDouble(), 0);
        assertEquals(276, row.get("totalMoney").getAsDouble(), 0.001);
    }
}
