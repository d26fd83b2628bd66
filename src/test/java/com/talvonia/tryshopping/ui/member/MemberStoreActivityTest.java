package com.talvonia.tryshopping.ui.member;

import com.talvonia.tryshopping.x_ui.member.chognzhi.StoreTopupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberStoreActivityTest {

    @Test
    public void storedValueShowsTheBalancesAndOpensTheTopUp() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_stored");
        assertTrue(s.show(), s.top() instanceof MemberStoreActivity);
        assertEquals("500.00", s.text("tv_yue"));
        assertEquals("￥300.00", s.text("tv_ShoppingCard"));
        s.tap("tv_cz1");
        assertTrue(s.show(), s.top() instanceof StoreTopupActivity);
        assertEquals("购物卡充值", s.text("x_titlebar_center_tv"));
    }
}
