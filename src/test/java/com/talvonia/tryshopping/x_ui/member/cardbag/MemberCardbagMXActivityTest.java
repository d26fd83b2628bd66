package com.talvonia.tryshopping.x_ui.member.cardbag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberCardbagMXActivityTest {

    @Test
    public void aCardsTopUpShowsInItsRecordsAndBalance() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_cardbag")
                .tap("储值礼品卡").tap("layout_chongzhi");
        s.tap("100").tap("ll_selectUser").tap("Li Ming[13800000001]").tap("tv_submit").tap("现金支付").tap("ll_submit");
        s.tap("查看交易记录");
        assertTrue(s.show(), s.top() instanceof MemberCardbagMXActivity);
        assertEquals("3", s.text("tv_totalCount_cardbag"));
        assertEquals("100.0", s.text("tv_xiaofei"));
        assertEquals("Li Ming", s.text("tv_comefrom"));
        assertEquals(250.0, s.server.store.find("member_cardbag", "fId", "CB1").get("balance").getAsDouble(), 0.001);
    }
}
