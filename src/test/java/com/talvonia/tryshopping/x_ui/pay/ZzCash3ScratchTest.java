package com.talvonia.tryshopping.x_ui.pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class ZzCash3ScratchTest {
    @Test
    public void walk() {
        Screen s = Screen.loggedIn().tap("收银");
        s.type("et_query", "6900000000100").tap("iv_query").tap("iv_add");
        s.type("et_query", "6900000000200").tap("iv_query").tap("tv_submit");
        System.out.println("STEP1 " + s.show());
        s.tap("ll_notMember");
        s.type("et_search", "13800000001").tap("iv_search");
        System.out.println("STEP2 " + s.show());
        s.tap("张三").tap("选择会员");
        System.out.println("STEP3 " + s.show());
        s.tap("tv_edit");
        System.out.println("STEP4 " + s.show());
        s.tap("满100送运动袜").tap("bt_bottom_ok");
        System.out.println("STEP5 " + s.show());
        s.tap("ll_dj_gift");
        System.out.println("STEP6 " + s.show());
        s.tap("tv_submit");
        System.out.println("STEP7 " + s.show());
    }
}
