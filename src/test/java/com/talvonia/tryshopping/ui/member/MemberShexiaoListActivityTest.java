package com.talvonia.tryshopping.ui.member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberShexiaoListActivityTest {

    @Test
    public void creditSalesShowWhatTheMemberOwes() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name");
        assertEquals("589.00", s.text("tv_shexiao"));
        s.tap("layout_shexiao");
        assertTrue(s.show(), s.top() instanceof MemberShexiaoListActivity);
        assertEquals("¥589.00", s.text("tv_daihuikuan"));
        assertEquals("¥905.00", s.text("tv_total_shexiao"));
    }
}
