package com.talvonia.tryshopping.x_ui;

import android.view.View;
import android.view.ViewParent;

import com.talvonia.tryshopping.x_ui.index.NavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void seededUserReachesHomeWithOneTilePerMenu() {
        Screen s = new Screen().launch();
        s.type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof NavActivity);
        long tiles = s.views().stream().filter(v -> "tv_title".equals(Screen.idName(v)) && inHomeGrid(v)).count();
        // one tile per menu item of the login answer, plus the "add" tile
        assertEquals(s.show(), 36 + 1, tiles);
        for (String tab : new String[]{"ll_find", "layout_renwu", "ll_mine", "ll_manage"}) {
            s.tap(tab);
            assertTrue(s.top() instanceof NavActivity);
        }
    }

    private static boolean inHomeGrid(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if ("listview".equals(Screen.idName((View) p))) return true;
        }
        return false;
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        Screen s = new Screen().launch();
        s.type("et_mobile", "13800000001").type("et_loginWord", "wrong").tap("ll_submit");
        assertTrue(s.top() instanceof LoginActivity);
        assertEquals("手机号或密码错误", s.toast());
    }

    @Test
    public void emptyPhoneIsRefusedByTheScreen() {
        Screen s = new Screen().launch();
        int before = s.server.calls.size();
        s.type("et_loginWord", "123456").tap("ll_submit");
        assertTrue(s.top() instanceof LoginActivity);
        assertEquals("请输入登录账号", s.toast());
        assertEquals(before, s.server.calls.size());
    }

    @Test
    public void keyboardDoneWithAnEmptyPhoneIsRefusedByTheScreen() {
        Screen s = new Screen().launch();
        int before = s.server.calls.size();
        s.type("et_loginWord", "123456").enter("et_loginWord");
        assertTrue(s.top() instanceof LoginActivity);
        assertEquals("请输入登录账号", s.toast());
        assertEquals(before, s.server.calls.size());
    }
}
