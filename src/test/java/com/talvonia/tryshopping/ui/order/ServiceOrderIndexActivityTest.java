package com.talvonia.tryshopping.ui.order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceOrderIndexActivityTest {

    @Test
    public void twoQuickPlusTapsBothCount() {
        Screen s = Screen.loggedIn().tap("收银").tap("iv_popAdd").tap("服务收银");
        assertTrue(s.show(), s.top() instanceof ServiceOrderIndexActivity);
        // the second tap comes before the first reply
        s.find("iv_add").performClick();
        s.find("iv_add").performClick();
        s.settle();
        assertEquals("2", s.text("tv_count"));
        s.back();
        assertEquals("2", s.text("tv_rednum"));
    }
}
