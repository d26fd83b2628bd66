package com.talvonia.tryshopping.ui.member;

import com.talvonia.tryshopping.x_ui.member.MemberQuanyiMXListActivity;
import com.talvonia.tryshopping.x_ui.shopcart.SelectShopCartMemberYHQActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberQuanYiKaFragmentTest {

    @Test
    public void heldCardsAndCardsOnSaleAreListed() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_quanyiCard");
        assertTrue(s.show(), s.top() instanceof SelectShopCartMemberYHQActivity);
        assertEquals(s.show(), "黄金权益卡", s.text("tv_name"));
        assertEquals(" 120 ", s.text("tv_date2"));
        s.tap("可购买权益卡");
        assertTrue(s.show(), s.find("钻石权益卡") != null);
        assertTrue(s.show(), s.find("立即购买") != null);
    }

    @Test
    public void aHeldCardShowsHowItWasBought() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_quanyiCard");
        s.tap("iv_quanyika_detail");
        assertTrue(s.show(), s.top() instanceof MemberQuanyiMXListActivity);
        assertEquals("门店购买", s.text("tv_byType"));
        assertEquals("365天", s.text("tv_day"));
    }
}
