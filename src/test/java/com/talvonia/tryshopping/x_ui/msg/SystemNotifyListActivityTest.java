package com.talvonia.tryshopping.x_ui.msg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SystemNotifyListActivityTest {

    @Test
    public void listShowsNoticesAndTheDetailMarksOneRead() {
        Screen s = Screen.loggedIn();
        s.tap("iv_msg");
        assertTrue(s.show(), s.top() instanceof SystemNotifyListActivity);
        assertTrue(s.show(), s.show().contains("[系统通知] 系统维护通知"));
        assertFalse(s.show().contains("新订单待配送"));
        s.tap("[系统通知] 系统维护通知");
        assertTrue(s.show(), s.top() instanceof SystemNotifyDetailActivity);
        assertEquals("系统维护通知", s.text("tv_title"));
        assertEquals("Y", Store.text(s.server.store.find("home_tasks", "trId", "TR3"), "status"));
        s.server.store.find("home_tasks", "trId", "TR3").addProperty("status", "N");
    }
}
