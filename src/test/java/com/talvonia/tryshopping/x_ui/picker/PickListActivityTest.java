package com.talvonia.tryshopping.x_ui.picker;

import com.talvonia.tryshopping.x_ui.ruku_chuku.StockRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PickListActivityTest {
    @Test
    public void seededPickingOrderLists() {
        Screen s = Screen.loggedIn().tap("拣配单");
        assertTrue(s.show(), s.top() instanceof PickListActivity);
        assertEquals("JP20240306001", s.text("tv_titleName"));
        assertEquals("待拣配", s.text("tv_orderStatus"));
    }

    @Test
    public void pickingDetailShowsItsGoodsAndIsCancelled() {
        Screen s = StockRows.open(Screen.loggedIn().tap("拣配单"), "JP20240306001");
        assertTrue(s.show(), s.top() instanceof PickDetailActivity);
        assertEquals("JP20240306001", s.text("tv_orderName"));
        assertEquals("李四(13900000002)", s.text("tv_shouhuoren"));
        s.find("牛仔裤 [6900000000028]");
        s.find("零售单(XS20240306001)   2024-03-06");
        s.tap("x_titlebar_right_iv").tap("取消").tap("确认");
        assertEquals("已取消", s.text("tv_orderStatus"));
        assertEquals("已取消", s.server.store.find("stock_picking", "whsId", "PK1").get("whsStatusName").getAsString());
        s.back();
        assertTrue(s.show(), s.top() instanceof PickListActivity);
        assertEquals("已取消", s.text("tv_orderStatus"));
    }

    @Test
    public void pickingOrderGoodsFoundByCodeArePickedAndSubmitted() {
        Screen s = StockRows.open(Screen.loggedIn().tap("拣配单"), "JP20240306001");
        s.tap("x_titlebar_right_iv").tap("扫描录入");
        s.type("et_query", "6900000000028").tap("iv_query");
        assertEquals("牛仔裤 [6900000000028]", s.text("tv_itemName"));
        s.tap("iv_add").tap("iv_add");
        assertEquals("3", s.text("tv_num"));
        s.tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof SubmitPickOrderActivity);
        assertEquals("4", s.text("tv_moreInfo_value2"));
        StockRows.tapLast(s, "tv_submit");
        assertTrue(s.show(), s.top() instanceof PickListActivity);
        assertEquals("部分拣配", s.text("tv_orderStatus"));
        assertEquals(3.0, s.server.store.find("stock_picking", "whsId", "PK1").getAsJsonArray("items").get(0).getAsJsonObject().get("pickQuantity").getAsDouble(), 0);
    }
}
