package com.talvonia.tryshopping.x_ui.member.cardbag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindCardForCardbagActivityTest {

    @Test
    public void aCardBindsOnlyWithItsPassword() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_cardbag").tap("绑定实体卡券");
        assertTrue(s.show(), s.top() instanceof BindCardForCardbagActivity);
        s.type("et_cardNO", "GC20260003").type("et_cardPW", "000000").tap("bt_ok");
        assertEquals("卡号或密码不正确", s.toast());
        s.type("et_cardPW", "888888").tap("bt_ok");
        assertTrue(s.show(), s.top() instanceof MemberCardbagListActivity);
        assertEquals("M1", s.server.store.find("member_cardbag", "cardNo", "GC20260003").get("memberId").getAsString());
    }
}
