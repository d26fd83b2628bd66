package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    @Test
    public void overBookedGoodsGoAwayWhenARefreshFindsNone() {
        Screen s = Screen.loggedIn();
        JsonObject order = s.server.store.find("b2b_orders", "orderId", "BO1");
        JsonObject ext = new JsonObject();
        ext.addProperty("totalOverbookAmount", 60);
        order.add("ordExtend", ext);
        JsonObject line = new JsonObject();
        line.addProperty("itemName", "洗衣液");
        line.addProperty("overbookQty", 2);
        line.addProperty("overbookUnit", "件");
        line.addProperty("overbookPrice", 30);
        line.addProperty("overbookAmount", 60);
        JsonArray lines = new JsonArray();
        lines.add(line);
        order.add("overBookProducts", lines);
        s.tap("订货单").tap("DH20260001").tap("layout_totalOverbookAmount");
        assertTrue(s.show(), s.top() instanceof OverBookProductsActivity);
        assertEquals("洗衣液", s.text("tv_name"));
        // the goods came in, so the order holds none over their limit any more; the user pulls the
        // list down (the start draws no spinner frames, so the pull's refresh is run as it ends)
        order.add("overBookProducts", new JsonArray());
        ((OverBookProductsActivity) s.top()).update();
        s.settle();
        assertEquals(s.show(), "总数 0.0", s.text("obp_total"));
        assertFalse(s.show(), s.show().contains("洗衣液"));
    }
}
