package com.talvonia.tryshopping.x_ui.daifa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DaifaListActivityTest {

    @Test
    public void listAndDetailOfSeededDropShipOrder() {
        Screen s = Screen.loggedIn().tap("代发单");
        assertTrue(s.show(), s.top() instanceof DaifaListActivity);
        assertEquals("DF20261201003", s.text("tv_titleName"));
        s.tap("DF20261201003");
        assertTrue(s.show(), s.top() instanceof DaifaDetailActivity);
        assertTrue(s.show(), s.show().contains("纯棉T恤"));
        assertTrue(s.show(), s.show().contains("XS202612010012"));
    }
}
