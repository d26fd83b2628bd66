package com.talvonia.tryshopping.x_ui.member.chognzhi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class ScratchTopupTest {
    @Test
    public void walk() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_stored").tap("tv_cz1");
        s.tap("100").tap("ll_selectUser").tap("Li Ming[13800000001]").tap("tv_submit");
        System.out.println(s.show());
        System.out.println(s.server.calls);
    }
}
