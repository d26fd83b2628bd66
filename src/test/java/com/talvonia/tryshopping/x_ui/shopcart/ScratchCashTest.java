package com.talvonia.tryshopping.x_ui.shopcart;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class ScratchCashTest {
    static void p(Screen s) {
        try (java.io.FileWriter w = new java.io.FileWriter("/tmp/h_cash2_walk.txt", true)) { w.write(s.show() + "calls: " + s.server.calls + "\n\n"); s.server.calls.clear(); } catch (java.io.IOException e) { }
    }
    @Test
    public void walk() {
        try { org.robolectric.shadows.ShadowLog.stream = new java.io.PrintStream(new java.io.FileOutputStream("/tmp/h_cash2_log.txt")); } catch (Exception e) { }
        Screen s = Screen.loggedIn();
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), ScanActivity_xdsy.class).putExtra("0", "TAG_Add_New_XiaDan_XiaoShou").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        s.settle();
        p(s);
        s.type("et_query", "6900000000100").tap("iv_query");
        p(s);
        s.tap("iv_add");
        p(s);
        s.tap("tv_submit");
        p(s);
    }
}
