package com.talvonia.tryshopping.x_ui.member.depositOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DepositOrderListActivityTest {

    @Test
    public void memberDepositOrdersAreListed() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_deposit");
        assertTrue(s.show(), s.top() instanceof DepositOrderListActivity);
        assertEquals("DJ20260001", s.text("tv_titleName"));
        assertEquals("张三(13800000001)", s.text("tv_line_value1"));
        assertEquals("500", s.text("tv_line_value4"));
    }
}
