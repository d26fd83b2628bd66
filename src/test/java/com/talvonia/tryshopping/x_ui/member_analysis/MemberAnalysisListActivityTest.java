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
        assertEquals(s.show(), "4", s.text("tv_todayCount"));
        assertEquals("1", s.text("tv_today_money"));
    }

    @Test
    public void overviewCountsNewMembersOfTheChosenPeriod() {
        Screen s = Screen.loggedIn().tap("会员分析").tap("layout_title");
        assertTrue(s.show(), s.top() instanceof MemberGKActivity);
        // joined today, 3 and 10 days ago: two in the last seven days, three in the last thirty
        assertEquals(s.show(), "4", s.text("tv_t1"));
        assertEquals("2", s.text("tv_t2"));
        s.tap("tv_yesterday");
        assertEquals(s.show(), "3", s.text("tv_t2"));
    }
}
