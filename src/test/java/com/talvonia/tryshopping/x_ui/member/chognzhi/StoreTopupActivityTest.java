package com.talvonia.tryshopping.x_ui.member.chognzhi;

import com.talvonia.tryshopping.x_ui.pay.PayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StoreTopupActivityTest {

    @Test
    public void aCashTopUpRaisesTheShoppingCardBalance() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_stored").tap("tv_cz1");
        s.tap("100").tap("ll_selectUser").tap("Li Ming[13800000001]").tap("tv_submit").tap("现金支付").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof PayResultActivity);
        assertEquals("支付成功", s.text("tv_title"));
        s.restart().type("et_loginWord", "123456").tap("ll_submit").tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_stored");
        assertEquals("￥400.00", s.text("tv_ShoppingCard"));
    }

    @Test
    public void aTopUpThatGivesACouponHandsItToTheMember() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_stored").tap("tv_cz1");
        s.tap("500");
        assertTrue(s.show(), s.find("9折券") != null);
        s.tap("ll_selectUser").tap("Li Ming[13800000001]").tap("tv_submit").tap("现金支付").tap("ll_submit");
        assertEquals("支付成功", s.text("tv_title"));
        s.restart().type("et_loginWord", "123456").tap("ll_submit").tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name");
        assertEquals("3", s.text("tv_couponValue"));
    }
}
