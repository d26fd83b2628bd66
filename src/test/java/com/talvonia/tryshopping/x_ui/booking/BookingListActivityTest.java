package com.talvonia.tryshopping.x_ui.booking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BookingListActivityTest {

    @Test
    public void listAndDetailShowTheSeededBooking() {
        Screen s = Screen.loggedIn();
        s.tap("预约单");
        assertTrue(s.show(), s.top() instanceof BookingListActivity);
        assertEquals("YY20260301001", s.text("tv_titleName"));
        s.tap("YY20260301001");
        assertTrue(s.show(), s.top() instanceof BookingDetailActivity);
        assertEquals("待受理", s.text("tv_orderStatus"));
        assertEquals("张三(13800000001)", s.text("tv_member"));
        assertEquals("汽车保养", s.text("tv_project"));
    }

    @Test
    public void acceptingTheBookingStoresItsNewState() {
        Screen s = Screen.loggedIn().tap("预约单").tap("YY20260301001").tap("x_titlebar_right_iv").tap("受理");
        s.type("tv_remark", "已联系顾客").tap("tv_ok");
        assertTrue(s.show(), s.top() instanceof BookingDetailActivity);
        assertEquals("已受理", s.text("tv_orderStatus"));
        assertEquals("已派单", s.text("tv_payStatus"));
    }

    @Test
    public void anAssignedBookingIsTakenThenCompleted() {
        Screen s = Screen.loggedIn().tap("预约单").tap("YY20260302001").tap("x_titlebar_right_iv").tap("接单").tap("确定");
        assertEquals("已接单", s.text("tv_payStatus"));
        s.tap("x_titlebar_right_iv").tap("完成").tap("确定");
        assertTrue(s.show(), s.top() instanceof BookingDetailActivity);
        assertEquals("已完成", s.text("tv_orderStatus"));
    }
}
