package com.talvonia.tryshopping.x_ui.member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberFuWuListActivityTest {

    /** Member 张三's services, then the write-off screen of his car wash package (6 of 10 left). */
    private static Screen openWriteOff() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_fw");
        assertTrue(s.show(), s.top() instanceof MemberFuWuListActivity);
        assertEquals("6", s.text("tv_syCount"));
        return s.tap("tv_hs").tap("layout_daogou").tap("Li Ming[13800000001]");
    }

    @Test
    public void writeOffTakesTheTimesFromWhatIsLeft() {
        Screen s = openWriteOff().type("et_times", "2").tap("bt_ok");
        assertTrue(s.show(), s.top() instanceof MemberFuWuListActivity);
        assertEquals("4", s.text("tv_syCount"));
    }

    @Test
    public void writeOffOfMoreTimesThanLeftIsRefused() {
        Screen s = openWriteOff().type("et_times", "7").tap("bt_ok");
        assertEquals("剩余次数不足", s.toast());
        assertTrue(s.top() instanceof MemberFuWuHeXiaoActivity);
    }
}
