package com.talvonia.tryshopping.ui.mine.setting;

import com.talvonia.tryshopping.x_ui.LoginActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FindPwdActivityTest {

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndLogsIn() {
        Screen s = new Screen().launch().type("et_mobile", "13800000001").tap("tv_restPwd");
        assertTrue(s.show(), s.top() instanceof FindPwdActivity);
        s.tap("tv_send");
        String code = Store.text(s.server.store.find("sms_codes", "mobile", "13800000001"), "code");
        s.type("et_message", code).tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof RestPwdActivity);
        s.type("et_pwd", "newpw88").type("et_loginPwd", "newpw88").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof LoginActivity);
        s.type("et_mobile", "13800000001").type("et_loginWord", "newpw88").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof NavActivity);
    }

    @Test
    public void wrongSmsCodeDoesNotOpenTheReset() {
        Screen s = new Screen().launch().type("et_mobile", "13800000001").tap("tv_restPwd").tap("tv_send");
        String code = Store.text(s.server.store.find("sms_codes", "mobile", "13800000001"), "code");
        s.type("et_message", code.equals("000000") ? "111111" : "000000").tap("tv_submit");
        assertEquals("验证码错误", s.toast());
        assertTrue(s.show(), s.top() instanceof FindPwdActivity);
        assertEquals("", Store.text(s.server.store.find("users", "mobile", "13800000001"), "vcode"));
    }
}
