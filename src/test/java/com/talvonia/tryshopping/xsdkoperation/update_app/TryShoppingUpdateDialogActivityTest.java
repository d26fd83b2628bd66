package com.talvonia.tryshopping.xsdkoperation.update_app;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.Screen;
import hyl.xsdk.sdk.api.android.Android_API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TryShoppingUpdateDialogActivityTest {

    /** Logs in while the server offers the given version of this app. */
    private static Screen loginWithServerVersion(long version, int isForce) {
        Screen s = new Screen();
        JsonObject row = new JsonObject();
        row.addProperty("type", "TryShopping");
        row.addProperty("Version", version);
        row.addProperty("VersionName", "v" + version);
        row.addProperty("IsForce", isForce);
        row.addProperty("IsActive", 1);
        row.addProperty("FileName", "files/TryShopping_" + version + ".apk");
        s.server.store.insert("print_app_versions", "id", row);
        return s.launch().type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit");
    }

    @Test
    public void newerVersionShowsDialogThatCanBePutOff() {
        Screen s = loginWithServerVersion(99, 0);
        assertTrue(s.show(), s.top() instanceof TryShoppingUpdateDialogActivity);
        assertEquals("检测有最新版本.", s.text("tv_message"));
        assertEquals("版本:v99", s.text("tv_message2"));
        // The home screen and its first tab each ask for the version, so a dialog may stand twice.
        for (int i = 0; i < 2 && s.top() instanceof TryShoppingUpdateDialogActivity; i++) {
            s.tap("iv_warn_dialog_cancel");
        }
        assertTrue(s.show(), s.top() instanceof NavActivity);
        s.restart().type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit");
        assertTrue("put off until a newer version: " + s.show(), s.top() instanceof NavActivity);
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        Screen s = loginWithServerVersion(99, 1);
        assertTrue(s.show(), s.top() instanceof TryShoppingUpdateDialogActivity);
        assertEquals("检查有重要版本升级.", s.text("tv_message"));
        assertFalse(s.show(), s.show().contains("iv_warn_dialog_cancel"));
        s.back();
        assertTrue(s.show(), s.top() instanceof TryShoppingUpdateDialogActivity);
        assertEquals("立即更新", s.text("tv_warn_dialog_ok"));
    }

    @Test
    public void updateFetchesTheFileAndTheReceiverStartsTheInstaller() throws IOException {
        Screen s = new Screen();
        s.server.store.find("print_app_versions", "id", "V2").addProperty("IsActive", 1);
        s.launch().type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit").tap("立即更新");
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TryShopping_3.0-beta.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("placeholder apk: TryShopping 3.0-beta"));
        assertTrue(s.show(), s.show().contains("open outside the app: android.intent.action.VIEW application/vnd.android.package-archive "
                + "content://com.talvonia.tryshopping.XSDK.FileProvider.Download/download/TryShopping_3.0-beta.apk"));
    }

    @Test
    public void okhttpUpdateServiceShowsTheDialogForANewerVersion() {
        Screen s = Screen.loggedIn();
        s.server.store.find("print_app_versions", "id", "V2").addProperty("IsActive", 1);
        Application app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, Service_UpdateApp_TryShopping_by_okhttp.class));
        s.settle();
        assertTrue(s.show(), s.top() instanceof TryShoppingUpdateDialogActivity);
        assertEquals("检查有重要版本升级.", s.text("tv_message"));
        assertEquals("版本:3.0-beta", s.text("tv_message2"));
    }

    @Test
    public void okhttpUpdateServiceLetsAnOptionalUpdateBePutOff() {
        Screen s = Screen.loggedIn();
        s.server.store.find("print_app_versions", "id", "V2").addProperty("IsActive", 1);
        s.server.store.find("print_app_versions", "id", "V2").addProperty("IsForce", 0);
        Application app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, Service_UpdateApp_TryShopping_by_okhttp.class));
        s.settle();
        assertEquals("检测有最新版本.", s.text("tv_message"));
        s.tap("iv_warn_dialog_cancel");
        assertTrue(s.show(), s.top() instanceof NavActivity);
    }

    @Test
    public void sameVersionShowsNothing() {
        long current = Android_API.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getAppVersionCode();
        Screen s = loginWithServerVersion(current, 1);
        assertTrue(s.show(), s.top() instanceof NavActivity);
        assertTrue(s.server.calls.contains("app/UpGrade/NewVersion"));
    }
}
