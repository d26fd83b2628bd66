package com.talvonia.tryshopping.x_ui.caigou;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class H3ScratchTest {
    @Test
    public void walk() throws Exception {
        Screen s = Screen.loggedIn().tap("订货单").tap("x_titlebar_right_iv_a");
        String[] steps = {"tap 清洁用品", "tap 洗衣液", "type et_count 10", "tap tv_ok", "tap tv_submit", "tap 确认"};
        for (String st : steps) {
            try { String[] p = st.split(" "); if (p[0].equals("tap")) s.tap(p[1]); else s.type(p[1], p[2]); } catch (Throwable t) { System.out.println("STEPFAIL " + st + " " + t.getMessage().split("\n")[0]); }
            System.out.println("STEP " + st + "\n" + s.show());
        }
        System.out.println("CALLS " + s.server.calls);
        System.out.println("ORDERS " + s.server.store.table("b2b_orders").size());
    }
}
