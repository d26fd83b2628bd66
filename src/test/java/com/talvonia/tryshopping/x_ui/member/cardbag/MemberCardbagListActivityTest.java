package com.talvonia.tryshopping.x_ui.member.cardbag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberCardbagListActivityTest {

    @Test
    public void cardBagSplitsCardsFromVouchers() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_cardbag");
        assertTrue(s.show(), s.top() instanceof MemberCardbagListActivity);
        assertEquals("卡", s.text("tv_name"));
        assertEquals("储值礼品卡", s.text("title"));
        assertEquals("150", s.text("tv_yueMoney"));
        assertTrue(s.show(), s.find("洗车券") != null);
    }

    @Test
    public void aVoucherShowsItsNumber() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_cardbag").tap("洗车券");
        assertTrue(s.show(), s.top() instanceof MemberCardbagQuanDetailActivity);
        assertEquals("No.QC20260002", s.text("tv_no"));
    }
}
