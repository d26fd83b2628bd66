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
        s.settle();
        StoreTopupActivity a = (StoreTopupActivity) s.top();
        for (Object f : a.getSupportFragmentManager().getFragments()) { MemberCardCZFragment m = (MemberCardCZFragment) f; System.out.println("FRAG " + m.helper + " " + m.cardType + " " + m.list.size() + " view=" + m.getView()); }
        System.out.println(s.server.calls);
    }
}
