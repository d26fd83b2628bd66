package com.talvonia.tryshopping.x_ui.index;

import com.talvonia.tryshopping.x_ui.renwu.RenwuSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RenWuFragmentTest {

    @Test
    public void taskListSearchAndATaskOpensTheScreenItsTypeNames() {
        Screen s = Screen.loggedIn();
        s.tap("layout_renwu");
        assertTrue(s.show(), s.show().contains("订单 XS202612010001 待配送"));
        s.tap("订单 XS202612010001 待配送");
        assertEquals(s.show(), "OrderDetailActivity", s.top().getClass().getSimpleName());
        assertEquals("Y", Store.text(s.server.store.find("home_tasks", "trId", "TR1"), "status"));
        s.server.store.find("home_tasks", "trId", "TR1").addProperty("status", "N");
    }
}
