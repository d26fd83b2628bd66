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
}
