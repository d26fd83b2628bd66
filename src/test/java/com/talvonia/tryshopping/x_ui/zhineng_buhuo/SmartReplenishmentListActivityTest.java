package com.talvonia.tryshopping.x_ui.zhineng_buhuo;

import com.talvonia.tryshopping.x_ui.ruku_chuku.StockRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmartReplenishmentListActivityTest {
    @Test
    public void seededReplenishmentListsAndOpensWithItsGoodsAndOrders() {
        Screen s = Screen.loggedIn().tap("智能补货");
        assertTrue(s.show(), s.top() instanceof SmartReplenishmentListActivity);
        assertEquals("10", s.text("tv_line_value3"));
        StockRows.open(s, "ZNBH20240305001");
        assertTrue(s.show(), s.top() instanceof SmartReplenishmentDetail);
        assertEquals("门店日常补货", s.text("tv_fangan"));
        assertEquals("10", s.text("tv_number"));
        assertTrue(s.show(), s.show().contains("牛仔裤") && s.show().contains("YH20240305001"));
    }
}
