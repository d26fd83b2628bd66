package com.talvonia.tryshopping.x_ui.data_analysis;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataAnalysisListActivityTest {

    /** Opens the detail of the given row of the list (its title strip lies over the row, beside its name). */
    private static void tapTitle(Screen s, int row) {
        List<View> titles = new ArrayList<>();
        for (View v : s.views()) if ("layout_title".equals(Screen.idName(v))) titles.add(v);
        titles.get(row).performClick();
        s.settle();
    }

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

    /** Only two paid orders of late: SO0002 today (I002 x2 398, I003 329, I001 89) and SO0003 yesterday (I001 x2 178). */
    private static Screen twoRecentOrders() {
        Screen s = Screen.loggedIn();
        for (JsonObject o : s.server.store.table("order_orders")) o.addProperty("orderDate", "2020-01-01 10:00:00");
        s.server.store.find("order_orders", "orderId", "SO0002").addProperty("orderDate", LocalDate.now() + " 10:02:00");
        s.server.store.find("order_orders", "orderId", "SO0003").addProperty("orderDate", LocalDate.now().minusDays(1) + " 10:03:00");
        return s;
    }

    @Test
    public void goodsSoldFollowTheChosenPeriod() {
        Screen s = twoRecentOrders().tap("销售分析");
        tapTitle(s, 1);
        assertTrue(s.show(), s.top() instanceof DataAnalysisQtyDetailActivity);
        assertEquals(s.show(), "4", s.text("tv_t1"));
        assertEquals("816", s.text("tv_t2"));
        assertEquals("蓝色 32", s.text("tv_name"));
        assertEquals("2", s.text("tv_xiaoliang"));
        assertEquals("398.00", s.text("tv_jine"));
        s.tap("tv_yesterday");
        assertEquals(s.show(), "2", s.text("tv_t1"));
        assertEquals("白色 L", s.text("tv_name"));
        assertEquals("178.00", s.text("tv_jine"));
        s.tap("tv_jine");
        assertTrue(s.show(), s.top() instanceof OrderMXListActivity);
        assertEquals("XS202612010003", s.text("tv_titleName"));
    }

    @Test
    public void typesSoldFollowTheChosenPeriod() {
        Screen s = twoRecentOrders().tap("销售分析");
        tapTitle(s, 2);
        assertTrue(s.show(), s.top() instanceof DataAnalysisTypeDetailActivity);
        assertEquals(s.show(), "816", s.text("tv_t2"));
        assertEquals("裤子", s.text("tv_name"));
        assertEquals("398.00", s.text("tv_jine"));
        s.tap("tv_yesterday");
        assertEquals(s.show(), "178", s.text("tv_t2"));
        assertEquals("上衣", s.text("tv_name"));
    }
}
