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
public class UserManageActivityTest {

    private static Screen account() {
        Screen s = Screen.loggedIn().tap("ll_mine").tap("ll_passAttestation");
        assertTrue(s.show(), s.top() instanceof UserManageActivity);
        return s;
    }

    @Test
    public void nameChangeIsStoredAndShown() {
        Screen s = account().tap("ll_user").type("et_content", "Wang Fang").tap("iv_Add");
        assertEquals(s.show(), "Wang Fang", s.text("tv_userName"));
        assertEquals("Wang Fang", Store.text(s.server.store.find("users", "mobile", "13800000001"), "userName"));
    }

    @Test
    public void pickedPhotoIsUploadedAndBecomesTheHeadImage() {
        Screen s = account().tap("ll_user_phone").tap("tv_picture").pick();
        String name = Store.text(s.server.store.table("upyun_files").get(0), "name");
        assertTrue(name, name.startsWith("user_head_"));
        assertEquals("/other/" + name, Store.text(s.server.store.find("users", "mobile", "13800000001"), "headImageUrl"));
    }

    @Test
    public void passwordChangeNeedsTheOldOneAndLogsInWithTheNew() {
        Screen s = account().tap("ll_updatePwd");
        s.type("et_mobile", "654321").type("et_loginWord", "abc789").type("et_loginWordConfirm", "abc789").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof UpdatePwdActivity);
        s.type("et_mobile", "123456").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof LoginActivity);
        s.type("et_mobile", "13800000001").type("et_loginWord", "abc789").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof NavActivity);
    }

    @Test
    public void nameChangeKeepsTheSex() {
        Screen s = account().tap("ll_user").type("et_content", "Wang Fang").tap("iv_Add");
        assertEquals(s.show(), "男", Store.text(s.server.store.find("users", "mobile", "13800000001"), "sex"));
    }
}
