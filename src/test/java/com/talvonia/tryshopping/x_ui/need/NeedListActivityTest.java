package com.talvonia.tryshopping.x_ui.need;

import com.talvonia.tryshopping.x_ui.ruku_chuku.StockRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NeedListActivityTest {
    @Test
    public void seededRequisitionListsAndOpensItsDetail() {
        Screen s = Screen.loggedIn().tap("要货管理");
        assertTrue(s.show(), s.top() instanceof NeedListActivity);
        assertEquals("YH20240305001", s.text("tv_titleName"));
        StockRows.open(s, "YH20240305001");
        assertTrue(s.show(), s.top() instanceof NeedDetailActivity);
        s.find("运动袜 [6900000000035]");
    }
}
