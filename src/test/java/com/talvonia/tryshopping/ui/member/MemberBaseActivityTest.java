package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberBaseActivityTest {

    @Test
    public void aBirthdayEarlyInTheMonthIsStoredWithATwoDigitDay() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_baseInfo").tap("ll_birthday");
        assertTrue(s.show(), s.top() instanceof MemberBaseActivity);
        for (View v : s.views()) if (v instanceof DatePicker) ((DatePicker) v).updateDate(1990, 2, 5);
        s.back();
        assertEquals(s.show(), "1990-03-05", Store.text(s.server.store.find("member_members", "memberId", "M1"), "birthDate"));
    }
}
