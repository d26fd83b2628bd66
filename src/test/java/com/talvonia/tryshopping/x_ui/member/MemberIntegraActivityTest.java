package com.talvonia.tryshopping.x_ui.member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberIntegraActivityTest {

    @Test
    public void pointsShowTheBalanceAndTheGiftsToRedeem() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_integral");
        assertTrue(s.show(), s.top() instanceof MemberIntegraActivity);
        assertEquals("1200", s.text("tv_intergra"));
        assertEquals("保温杯", s.text("tv_title"));
        assertEquals("500积分", s.text("tv_jifen"));
        assertEquals("兑换", s.text("tv_duihuan"));
    }
}
