package com.talvonia.tryshopping.x_ui.youhuiquan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YouhuiquanDetailActivityTest {

    @Test
    public void aCouponHandedToAMemberShowsInTheHandOutRecords() {
        Screen s = Screen.loggedIn().tap("优惠券").tap("YHQ001").tap("x_titlebar_right_iv").tap("派发优惠券");
        s.tap("李四").tap("派发(1)");
        assertTrue(s.show(), s.top() instanceof YouhuiquanDetailActivity);
        assertEquals("派发成功!", s.toast());
        assertEquals("89张", s.text("tv_shengyushuliang"));
        s.tap("x_titlebar_right_iv").tap("派发记录");
        assertTrue(s.show(), s.top() instanceof YouhuiquanSendNoteListActivity);
        assertEquals("李四(13800000002)", s.text("tv_line_value1"));
        assertEquals("Li Ming(13800000001)", s.text("tv_line_value2"));
    }
}
