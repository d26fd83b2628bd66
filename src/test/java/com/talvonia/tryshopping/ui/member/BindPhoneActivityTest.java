package com.talvonia.tryshopping.ui.member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Test
    public void aNewPhoneIsKeptButAnotherMembersIsRefused() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_baseInfo").tap("ll_phone");
        assertTrue(s.show(), s.top() instanceof BindPhoneActivity);
        s.type("et_phone", "13800000002").tap("tv_submit");
        assertEquals("该手机号已是会员", s.toast());
        s.type("et_phone", "13900000009").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof MemberBaseActivity);
        assertEquals("13900000009", s.text("tv_mPhone"));
        s.back().back().type("et_Search", "13900000009").tap("iv_query");
        assertEquals("张三", s.text("tv_name"));
    }
}
