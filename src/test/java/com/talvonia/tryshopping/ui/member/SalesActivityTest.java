package com.talvonia.tryshopping.ui.member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SalesActivityTest {

    @Test
    public void activitiesListWhatTheMemberJoined() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name");
        assertEquals("1", s.text("tv_ActivityValue"));
        s.tap("ll_activity");
        assertTrue(s.show(), s.top() instanceof SalesActivity);
        assertEquals("双十二会员日", s.text("tv_itemName"));
    }
}
