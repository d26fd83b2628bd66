package com.talvonia.tryshopping.x_ui.mine.setting;

import android.widget.Switch;

import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void logoutEndsTheSessionAndShowsLogin() {
        Screen s = Screen.loggedIn().tap("ll_mine").tap("ll_setting");
        assertTrue(s.show(), s.top() instanceof SettingActivity);
        s.tap("ll_logoLout").tap("OK");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the screen logs out 100 ms after the answer
        s.settle();
        assertTrue(s.show(), s.top() instanceof LoginActivity);
        assertEquals("", Store.text(s.server.store.find("users", "mobile", "13800000001"), "tokenId"));
        assertTrue(LoginManager.getSessionToken() == null || LoginManager.getSessionToken().isEmpty());
    }

    @Test
    public void printerAndScannerChoicesAreKept() {
        Screen s = Screen.loggedIn().tap("ll_mine").tap("ll_setting").tap("layout_print_setting");
        assertTrue(s.show(), s.top() instanceof PrinterSettingActivity);
        assertFalse(((Switch) s.find("sw_is_auto_print")).isChecked());
        s.tap("sw_is_auto_print").back().tap("layout_print_setting");
        assertTrue(s.show(), ((Switch) s.find("sw_is_auto_print")).isChecked());
        s.back().tap("layout_scan_setting").tap("sw_scaner").back().tap("layout_scan_setting");
        assertTrue(s.show(), ((Switch) s.find("sw_scaner")).isChecked());
    }

    @Test
    public void chosenLanguageIsShownAndKept() {
        Screen s = Screen.loggedIn().tap("ll_mine").tap("ll_setting").tap("ll_language");
        assertTrue(s.show(), s.top() instanceof LanguagesActivity);
        s.tap("English");
        assertTrue(s.show(), s.top() instanceof SettingActivity);
        assertEquals("English", s.text("tv_language"));
        s.back().tap("ll_setting");
        assertEquals("English", s.text("tv_language"));
    }
}
