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
    }
}
