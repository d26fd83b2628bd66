package com.talvonia.tryshopping.x_ui.ruku_chuku;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChuKuListActivityTest {
    @Test
    public void seededIssueListsAndOpensItsDetail() {
        Screen s = Screen.loggedIn().tap("出库");
        assertTrue(s.show(), s.top() instanceof ChuKuListActivity);
        assertEquals("CK20240302001", s.text("tv_titleName"));
        StockRows.open(s, "CK20240302001");
        assertTrue(s.show(), s.top() instanceof RukuChukuDetailActivity);
        assertEquals("CK20240302001", s.text("tv_orderName"));
        s.find("其他出库");
    }

    @Test
    public void newIssueByCodeLowersTheWarehouseStock() {
        Screen s = Screen.loggedIn().tap("出库").tap("x_titlebar_right_iv");
        StockRows.scan(s, "6900000000100", 3).tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof ChuKuListActivity);
        assertEquals("3", s.text("tv_line_value2"));
        assertEquals(7.0, s.server.store.where("stock_levels", r -> r.toString().contains("S100")).get(0).get("invQty").getAsDouble(), 0);
    }

    @Test
    public void issueOverTheStockIsRefused() {
        Screen s = Screen.loggedIn().tap("出库").tap("x_titlebar_right_iv");
        StockRows.scan(s, "6900000000200", 1).tap("tv_submit");
        assertEquals("库存不足", s.toast());
        assertTrue(s.top() instanceof NewRukuChukuYaohuoActivity);
    }
}
