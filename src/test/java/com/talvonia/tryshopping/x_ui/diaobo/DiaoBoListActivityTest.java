package com.talvonia.tryshopping.x_ui.diaobo;

import com.talvonia.tryshopping.x_ui.ruku_chuku.StockRows;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiaoBoListActivityTest {
    @Test
    public void seededTransferListsAndOpensItsDetail() {
        Screen s = Screen.loggedIn().tap("调拨单");
        assertTrue(s.show(), s.top() instanceof DiaoBoListActivity);
        assertEquals("DB20240303001", s.text("tv_titleName"));
        StockRows.open(s, "DB20240303001");
        assertTrue(s.show(), s.top() instanceof AllotOrderDetailActivity);
        s.find("东门分店");
    }

    @Test
    public void newTransferOutToAnotherWarehouseLists() {
        Screen s = Screen.loggedIn().tap("调拨单").tap("x_titlebar_right_iv_a");
        assertEquals("门店调拨", s.text("tv_type"));
        StockRows.scan(StockRows.pick(s.tap("tv_liebie"), "转出"), "6900000000100", 2);
        // the confirm screen comes back from the scan screen: the target warehouse is chosen there
        assertEquals("总店仓库", s.text("tv_from"));
        s.tap("tv_goto").tap("东门分店");
        assertEquals("东门分店", s.text("tv_goto"));
        assertEquals("118.00", s.text("tv_moneyCount"));
        s.tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof DiaoBoListActivity);
        assertEquals("2", s.text("tv_line_value4"));
        StockRows.open(s, s.text("tv_titleName"));
        assertTrue(s.show(), s.top() instanceof AllotOrderDetailActivity);
        s.find("纯棉T恤 [6900000000100]");
        s.find("59.0/件");
        assertEquals("118.00", s.text("tv_money"));
    }

    @Test
    public void transferIsShippedAndItsStockLeaves() {
        Screen s = Screen.loggedIn().tap("调拨单");
        StockRows.open(s, "DB20240303001");
        s.tap("x_titlebar_right_iv").tap("调拨发货");
        assertTrue(s.show(), s.top() instanceof com.talvonia.tryshopping.x_ui.common.DisplayActivity);
        s.tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof DiaoBoListActivity);
        assertEquals("已出库", s.text("tv_orderStatus"));
        assertEquals(5.0, level(s, "W1", "S2"), 0.001);
    }

    @Test
    public void transferIsReceivedAndItsStockArrives() {
        Screen s = Screen.loggedIn().tap("调拨单");
        StockRows.open(s, "DB20240302001");
        s.tap("x_titlebar_right_iv").tap("调拨收货");
        assertTrue(s.show(), s.top() instanceof com.talvonia.tryshopping.x_ui.common.DisplayActivity);
        s.tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof DiaoBoListActivity);
        assertEquals(22.0, level(s, "W1", "S1"), 0.001);
    }

    @Test
    public void transferAnotherStoreAsksForIsAcceptedShippedAndReceivedThere() {
        Screen s = Screen.loggedIn().tap("调拨单").scroll(null).tap("DB20240301001");
        s.tap("x_titlebar_right_iv").tap("确认受理").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof DiaoBoListActivity);
        s.scroll(null).tap("DB20240301001");
        assertEquals("待出库", s.text("tv_orderStatus"));
        s.tap("x_titlebar_right_iv").tap("调拨发货").tap("tv_submit");
        assertEquals(16.0, level(s, "W1", "S1"), 0.001);
        // the asking store (东门分店, Talvonia Store Two) receives it
        s.back().tap("ll_mine").tap("ll_belongsTo").tap("Talvonia Store Two（S002）");
        s.tap("ll_manage").tap("调拨单").scroll(null).tap("DB20240301001");
        s.tap("x_titlebar_right_iv").tap("调拨收货").tap("tv_submit");
        assertEquals(9.0, level(s, "W2", "S1"), 0.001);
        // and a new transfer there goes out of its own warehouse
        StockRows.pick(s.tap("x_titlebar_right_iv_a").tap("tv_liebie"), "转出");
        assertEquals("东门分店", s.text("tv_from"));
    }

    private static double level(Screen s, String whsId, String specId) {
        for (JsonObject r : s.server.store.table("stock_levels")) {
            if (Store.text(r, "whsId").equals(whsId) && Store.text(r, "specId").equals(specId)) return r.get("invQty").getAsDouble();
        }
        return 0;
    }
}
