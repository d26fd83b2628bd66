package com.talvonia.tryshopping.x_ui.pandian;

import com.talvonia.tryshopping.ui.stock.CheckDetailActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.StockRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PandianListActivityTest {
    @Test
    public void seededStockTakingPlanLists() {
        Screen s = Screen.loggedIn().tap("盘点");
        assertTrue(s.show(), s.top() instanceof PandianListActivity);
        assertEquals("PD20240304001", s.text("tv_titleName"));
    }

    @Test
    public void countingAndConfirmingShowsTheDifferenceAndSetsTheStock() {
        Screen s = StockRows.open(Screen.loggedIn().tap("盘点"), "PD20240304001");
        assertTrue(s.show(), s.top() instanceof CheckDetailActivity);
        assertEquals("19", s.text("tv_count_spec"));
        s.tap("iv_del_spec");
        assertEquals("18", s.text("tv_count_spec"));
        s.tap("盘点确认").tap("OK");
        assertEquals("已完成", s.text("tv_orderStatus"));
        assertEquals("-2", s.text("tv_TfQuantityTotal"));
        assertEquals(18.0, s.server.store.where("stock_levels", r -> r.toString().contains("\"W1\"") && r.toString().contains("\"S1\"")).get(0).get("invQty").getAsDouble(), 0);
        int calls = s.server.calls.size();
        s.back();
        assertTrue(s.show(), s.top() instanceof PandianListActivity);
        // the list row takes the new status in place, with no call: its count stays as loaded
        assertEquals("已完成", s.text("tv_orderStatus"));
        assertEquals("19", s.text("tv_line_value2"));
        assertEquals(calls, s.server.calls.size());
    }

    @Test
    public void newRealTimeCountOfTwoGoodsShowsItsDifferencesAndSetsTheStock() {
        Screen s = Screen.loggedIn().tap("盘点").tap("x_titlebar_right_iv").tap("实时盘点");
        s.type("et_query", "6900000000011").tap("iv_query");
        s.type("et_query", "6900000000028").tap("iv_query").tap("iv_add").tap("tv_submit");
        StockRows.tapLast(s, "tv_submit");
        assertTrue(s.show(), s.top() instanceof PandianListActivity);
        assertEquals("3", s.text("tv_line_value2"));
        StockRows.open(s, s.text("tv_titleName"));
        assertTrue(s.show(), s.top() instanceof CheckDetailActivity);
        assertEquals("实时盘点", s.text("tv_pandianType"));
        assertEquals("28", s.text("tv_inWhsTotal"));
        assertEquals("-25", s.text("tv_TfQuantityTotal"));
        s.find("-19件");
        s.find("-6条");
        assertEquals(1.0, stock(s, "S1"), 0);
        assertEquals(2.0, stock(s, "S2"), 0);
    }

    /** The stock of a spec in this store's warehouse (W1), as the server holds it. */
    private static double stock(Screen s, String specId) {
        return s.server.store.where("stock_levels", r -> r.get("whsId").getAsString().equals("W1") && r.get("specId").getAsString().equals(specId)).get(0).get("invQty").getAsDouble();
    }
}
