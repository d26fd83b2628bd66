package com.talvonia.tryshopping.x_ui.data_analysis;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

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
        Screen s = twoRecentOrders().tap("销售分析");
        assertTrue(s.show(), s.top() instanceof DataAnalysisListActivity);
        // the paid sales orders of today: SO0002 (816)
        assertEquals(s.show(), "1", s.text("tv_todayCount"));
        assertEquals("816.0", s.text("tv_today_money"));
    }

    @Test
    public void saleDetailFollowsTheChosenPeriod() {
        Screen s = twoRecentOrders().tap("销售分析").tap("layout_title");
        assertTrue(s.show(), s.top() instanceof DataAnalysisSaleDetailActivity);
        assertEquals(s.show(), "¥816.00", s.text("tv_storeRealMoney"));
        s.tap("tv_yesterday");
        assertEquals(s.show(), "¥178.00", s.text("tv_storeRealMoney"));
    }

    private static String card(Screen s, String id, int n) {
        return String.valueOf(((TextView) s.find(id, n)).getText());
    }

    @Test
    public void aSalePaidAtTheCashierRaisesTodaysFigures() {
        Screen s = Screen.loggedIn();
        for (JsonObject o : s.server.store.table("order_orders")) o.addProperty("orderDate", "2020-01-01 10:00:00");
        s.tap("销售分析");
        assertEquals(s.show(), "0 (上衣)", card(s, "tv_todayCount", 3));   // nothing sold today: every category at 0
        s.tap("layout_title");
        assertEquals(s.show(), "¥0.00", s.text("tv_storeRealMoney"));
        // two T-shirts (59.00 each) sold and paid in cash
        s.back().back().tap("收银").type("et_query", "6900000000100").tap("iv_query").tap("iv_add").tap("tv_submit").tap("tv_submit");
        s.tap("现金支付").tap("ll_submit");
        while (!(s.top() instanceof NavActivity)) s.back();
        s.tap("销售分析");
        assertEquals(s.show(), "1", s.text("tv_todayCount"));
        assertEquals("118.0", s.text("tv_today_money"));
        assertEquals("118 (上衣)", card(s, "tv_todayCount", 3));
        s.tap("layout_title");
        assertEquals(s.show(), "¥118.00", s.text("tv_storeRealMoney"));
        assertEquals("1", s.text("tv_orderCount"));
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
