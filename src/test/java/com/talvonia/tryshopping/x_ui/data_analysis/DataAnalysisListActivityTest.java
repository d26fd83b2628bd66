package com.talvonia.tryshopping.x_ui.data_analysis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataAnalysisListActivityTest {

    @Test
    public void todaysSalesAreSummedFromTheOrders() {
        Screen s = Screen.loggedIn().tap("销售分析");
        assertTrue(s.show(), s.top() instanceof DataAnalysisListActivity);
        // seeded sales of today: 398 + 259 + 199 in three orders
        assertEquals(s.show(), "3", s.text("tv_todayCount"));
        assertEquals("856.0", s.text("tv_today_money"));
    }

    @Test
    public void saleDetailFollowsTheChosenPeriod() {
        Screen s = Screen.loggedIn().tap("销售分析").tap("layout_title");
        assertTrue(s.show(), s.top() instanceof DataAnalysisSaleDetailActivity);
        assertEquals(s.show(), "¥856.00", s.text("tv_storeRealMoney"));
        s.tap("tv_yesterday");
        assertEquals(s.show(), "¥267.00", s.text("tv_storeRealMoney"));
    }
}
