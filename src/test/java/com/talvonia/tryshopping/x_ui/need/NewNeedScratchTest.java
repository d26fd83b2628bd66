package com.talvonia.tryshopping.x_ui.need;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class NewNeedScratchTest {
    @Test
    public void walk() {
        Screen s = Screen.loggedIn().tap("要货管理").tap("x_titlebar_right_iv");
        System.out.println("STEP1\n" + s.show());
        s.tap("iv_scanGoods").type("et_query", "运动袜").tap("iv_query");
        System.out.println("STEP2\n" + s.show());
        s.tap("运动袜");
        System.out.println("STEP3\n" + s.show());
        s.back();
        System.out.println("STEP4\n" + s.show());
        s.tap("tv_submit");
        System.out.println("STEP5\n" + s.show());
    }
}
