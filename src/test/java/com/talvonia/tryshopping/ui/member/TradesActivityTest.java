package com.talvonia.tryshopping.ui.member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TradesActivityTest {

    @Test
    public void tradesListTheMembersOrdersNewestFirst() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_trades");
        assertTrue(s.show(), s.top() instanceof TradesActivity);
        assertEquals("XS202612010024", s.text("tv_titleName"));
        assertEquals("89.00", s.text("tv_line_value4"));
    }

    @Test
    public void tradesShowTheOrderAmountBesideItsType() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_trades");
        assertEquals(s.show(), "89.00", s.text("tv_line_value2"));
    }
}
