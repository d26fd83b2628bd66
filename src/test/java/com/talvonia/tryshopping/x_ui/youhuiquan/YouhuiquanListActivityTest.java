package com.talvonia.tryshopping.x_ui.youhuiquan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YouhuiquanListActivityTest {

    @Test
    public void listShowsSeededCouponsAndDetailShowsTheirUse() {
        Screen s = Screen.loggedIn();
        s.tap("优惠券");
        assertTrue(s.show(), s.top() instanceof YouhuiquanListActivity);
        assertEquals("YHQ001", s.text("tv_titleName"));
        assertEquals("满100减20", s.text("tv_line_value1"));
        s.tap("YHQ001");
        assertTrue(s.show(), s.top() instanceof YouhuiquanDetailActivity);
        assertEquals("全场通用", s.text("tv_shiyongmiaosu"));
    }
}
