package com.talvonia.tryshopping.x_ui.mine.faxian;

import com.talvonia.tryshopping.ui.find.consult.ConsultDetail2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscoverActivityTest {

    @Test
    public void articleListAndDetail() {
        Screen s = Screen.loggedIn();
        s.tap("ll_mine").tap("ll_faxian");
        assertTrue(s.show(), s.top() instanceof DiscoverActivity);
        assertTrue(s.show(), s.show().contains("秋冬陈列指南"));
        s.tap("秋冬陈列指南");
        assertTrue(s.show(), s.top() instanceof ConsultDetail2Activity);
        assertEquals("3", s.text("tv_count"));
    }
}
