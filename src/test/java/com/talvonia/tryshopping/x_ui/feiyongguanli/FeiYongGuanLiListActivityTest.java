package com.talvonia.tryshopping.x_ui.feiyongguanli;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeiYongGuanLiListActivityTest {

    @Test
    public void listAndDetail() {
        Screen s = Screen.loggedIn().tap("费用管理");
        assertTrue(s.show(), s.top() instanceof FeiYongGuanLiListActivity);
        s.tap("FY000001");
        assertTrue(s.show(), s.top() instanceof FeiYongGuanDetailActivity);
        assertEquals("Daily expense", s.text("tv_type"));
    }

    @Test
    public void addWithoutTypeIsRefusedByTheScreen() {
        Screen s = Screen.loggedIn().tap("费用管理").tap("x_titlebar_right_iv");
        assertTrue(s.show(), s.top() instanceof NewFeiYongGuanLiActivity);
        s.tap("bt_ok");
        assertEquals("请选择单据类别.", s.toast());
    }
}
