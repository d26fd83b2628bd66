package com.talvonia.tryshopping.x_ui.diaobo;

import com.talvonia.tryshopping.x_ui.ruku_chuku.StockRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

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
}
