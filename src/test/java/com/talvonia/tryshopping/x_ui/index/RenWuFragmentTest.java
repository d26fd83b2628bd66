package com.talvonia.tryshopping.x_ui.index;

import com.talvonia.tryshopping.x_ui.need.NeedDetailActivity;
import com.talvonia.tryshopping.x_ui.renwu.RenwuSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RenWuFragmentTest {

    @Test
    public void taskListSearchAndATaskOpensTheScreenItsTypeNames() {
        Screen s = Screen.loggedIn();
        s.tap("layout_renwu");
        assertTrue(s.show(), s.show().contains("订单 XS202612010001 待配送"));
        assertTrue(s.show().contains("要货单 YH20240305001 待审核"));
        s.tap("iv_title_search");
        assertTrue(s.show(), s.top() instanceof RenwuSearchActivity);
        s.type("et_Search", "YH2024").tap("iv_query");
        assertTrue(s.show(), s.show().contains("要货单 YH20240305001 待审核"));
        assertFalse(s.show().contains("订单 XS202612010001 待配送"));
        s.tap("要货单 YH20240305001 待审核");
        assertTrue(s.show(), s.top() instanceof NeedDetailActivity);
        assertEquals("Y", Store.text(s.server.store.find("home_tasks", "trId", "TR2"), "status"));
    }
}
