package com.talvonia.tryshopping.x_ui.order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityMoreTest {

    @Test
    public void moreOpensAndClosesTheOrdersExtraPart() {
        Screen s = Screen.loggedIn().tap("销售订单").tap("XS202612010024");
        assertTrue(s.show(), s.top() instanceof OrderDetailActivity);
        assertFalse(s.show(), s.show().contains("layout_more "));
        s.tap("layout_moreBar");
        assertEquals("收起更多", s.text("tv_moreBar"));
        assertTrue(s.show(), s.show().contains("layout_more "));
        s.tap("layout_moreBar");
        assertEquals("展开更多", s.text("tv_moreBar"));
        assertFalse(s.show(), s.show().contains("layout_more "));
    }
}
