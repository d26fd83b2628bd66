package com.talvonia.tryshopping.x_ui.member_analysis;

import android.content.Intent;
import android.view.View;

import com.talvonia.tryshopping.x_ui.pay.PayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberAnalysisListActivityTest {

    /** Opens the detail of the given row of the list (its title strip lies over the row, beside its name). */
    private static void tapTitle(Screen s, int row) {
        List<View> titles = new ArrayList<>();
        for (View v : s.views()) if ("layout_title".equals(Screen.idName(v))) titles.add(v);
        titles.get(row).performClick();
        s.settle();
    }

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

    @Test
    public void storedValueShowsTheTopUpsOfTheChosenPeriod() {
        Screen s = Screen.loggedIn().tap("会员分析");
        tapTitle(s, 1);
        assertTrue(s.show(), s.top() instanceof MemberCZActivity);
        // seeded top-ups: 500 today, 1000 twelve days ago
        assertEquals(s.show(), "1", s.text("tv_t1"));
        assertEquals("500.0", s.text("tv_t3"));
        s.tap("tv_yesterday");
        assertEquals(s.show(), "2", s.text("tv_t1"));
        assertEquals("1500.0", s.text("tv_t3"));
    }

    @Test
    public void storedValueShowsATopUpJustPaid() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_stored")
                .tap("tv_cz1").tap("100").tap("ll_selectUser").tap("tv_name").tap("tv_submit").tap("现金支付").tap("确定");
        assertTrue(s.show(), s.top() instanceof PayResultActivity);
        s.top().startActivity(new Intent(s.top(), MemberAnalysisListActivity.class));
        tapTitle(s.settle(), 1);
        // the seeded 500 of today and the 100 just paid
        assertEquals(s.show(), "2", s.text("tv_t1"));
        assertEquals("600.0", s.text("tv_t3"));
    }
}
