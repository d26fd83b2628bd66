package com.talvonia.tryshopping.x_ui.xietongguanli;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UsersGLListActivityTest {

    @Test
    public void listDetailAndAdd() {
        Screen s = Screen.loggedIn().tap("用户管理");
        assertTrue(s.show(), s.top() instanceof UsersGLListActivity);
        assertEquals("2", s.text("tv_user_cont"));
        s.tap("Zhang Wei");
        assertEquals(s.show(), "zhangwei", s.text("tv_loginname"));
        s.back().tap("x_titlebar_right_iv");
        assertTrue(s.show(), s.top() instanceof UsersGLEditActivity);
        s.type("et_loginname", "zhoujie").type("et_uname", "Zhou Jie").tap("x_titlebar_right_tv");
        JsonObject added = s.server.store.find("analysis_staff", "userCode", "zhoujie");
        assertEquals(s.show(), "Zhou Jie", Store.text(added, "userName"));
        assertEquals("C1", Store.text(added, "companyId"));
    }

    @Test
    public void takenLoginNameIsRefused() {
        Screen s = Screen.loggedIn().tap("用户管理").tap("x_titlebar_right_iv");
        s.type("et_loginname", "liuna").type("et_uname", "Other").tap("x_titlebar_right_tv");
        assertEquals("登录名已存在", s.toast());
        assertTrue(s.top() instanceof UsersGLEditActivity);
    }

    @Test
    public void editedUserIsStoredAndShown() {
        Screen s = Screen.loggedIn().tap("用户管理").tap("Zhang Wei").tap("x_titlebar_right_iv").tap("编辑");
        assertTrue(s.show(), s.top() instanceof UsersGLEditActivity);
        s.type("et_uname", "Zhang Wei Jr").tap("x_titlebar_right_tv");
        assertEquals(s.show(), "Zhang Wei Jr", Store.text(s.server.store.find("analysis_staff", "userCode", "zhangwei"), "userName"));
    }
}
