package com.talvonia.tryshopping.x_ui.order_take;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TOrderListActivityTest {

    static StringBuilder out = new StringBuilder();
    static void log(String t) {
        out.append(t).append("\n");
        try { java.nio.file.Files.writeString(java.nio.file.Path.of("/tmp/h_order2_walk.txt"), out); } catch (Exception e) { }
    }

    @Test
    public void walk() {
        Screen s = Screen.loggedIn().tap("物流配送");
        log(s.show());
        s.tap("tv_titleName");
        log(s.show());
        s.back();
        s.tap("x_titlebar_right_iv");
        log(s.show());
        log("CALLS " + s.server.calls);
    }
}
