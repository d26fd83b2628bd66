package com.talvonia.tryshopping.x_ui.picker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PickListActivityTest {
    @Test
    public void seededPickingOrderLists() {
        Screen s = Screen.loggedIn().tap("拣配单");
        assertTrue(s.show(), s.top() instanceof PickListActivity);
        assertEquals("JP20240306001", s.text("tv_titleName"));
        assertEquals("待拣货", s.text("tv_orderStatus"));
    }
}
