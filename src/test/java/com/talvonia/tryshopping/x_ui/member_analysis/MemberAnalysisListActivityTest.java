package com.talvonia.tryshopping.x_ui.member_analysis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberAnalysisListActivityTest {

    @Test
    public void membersAreCountedFromTheStore() {
        Screen s = Screen.loggedIn().tap("会员分析");
        assertTrue(s.show(), s.top() instanceof MemberAnalysisListActivity);
        assertEquals(s.show(), "3", s.text("tv_todayCount"));
        assertEquals("1", s.text("tv_today_money"));
    }
}
