package com.talvonia.tryshopping.ui;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void newPhoneRegistersWithTheSmsCodeAndMd5Password() throws Exception {
        Screen s = new Screen().launch().tap("ll_register");
        assertTrue(s.show(), s.top() instanceof RegisterActivity);
        s.type("et_phone", "13900000009").type("et_loginPwd", "abc123").tap("tv_send");
        // the code as the SMS shows it in the start's output
        Matcher sms = Pattern.compile("sms\\| to 13900000009: 验证码 (\\d{6})").matcher(s.output());
        assertTrue(s.output(), sms.find());
        s.type("et_message", sms.group(1)).tap("ll_agree").tap("tv_submit");
        JsonObject user = s.server.store.find("users", "mobile", "13900000009");
        assertEquals(s.show(), md5("abc123"), Store.text(user, "password"));
    }

    @Test
    public void theSmsCodeAndThePasswordAreNotWrittenToTheLog() throws Exception {
        Screen s = new Screen().launch().tap("ll_register");
        s.type("et_phone", "13900000009").type("et_loginPwd", "abc123").tap("tv_send");
        Matcher sms = Pattern.compile("sms\\| to 13900000009: 验证码 (\\d{6})").matcher(s.output());
        assertTrue(s.output(), sms.find());
        s.type("et_message", sms.group(1)).tap("ll_agree").tap("tv_submit");
        assertEquals(s.show(), md5("abc123"), Store.text(s.server.store.find("users", "mobile", "13900000009"), "password"));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(sms.group(1)));
            assertFalse(item.msg, item.msg.contains(md5("abc123")));
        }
    }

    @Test
    public void takenPhoneIsRefused() {
        Screen s = new Screen().launch().tap("ll_register");
        s.type("et_phone", "13800000001").type("et_loginPwd", "abc123").tap("tv_send");
        assertNull(s.server.store.find("sms_codes", "mobile", "13800000001"));
        assertEquals("该手机号已注册", s.toast());
        assertTrue(s.show(), s.top() instanceof RegisterActivity);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Screen s = new Screen().launch().tap("ll_register");
        s.type("et_phone", "13900000010").type("et_loginPwd", "abc123").tap("tv_send");
        s.type("et_message", "000000").tap("ll_agree").tap("tv_submit");
        assertNull(s.server.store.find("users", "mobile", "13900000010"));
        assertEquals("验证码错误", s.toast());
    }

    @Test
    public void storeIsChosenFromTheList() {
        Screen s = new Screen().launch().tap("ll_register").tap("tv_shoppingName").tap("Talvonia Group");
        assertEquals(s.show(), "Talvonia Group", s.text("tv_name"));
    }
}
