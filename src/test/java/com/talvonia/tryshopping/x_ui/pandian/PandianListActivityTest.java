package com.talvonia.tryshopping.x_ui.pandian;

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
}
