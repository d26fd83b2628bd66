package com.talvonia.tryshopping.x_ui.member;

import com.talvonia.tryshopping.ui.member.IntegralActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberIntegraActivityTest {

    private static Screen points(String member) {
        return Screen.loggedIn().tap("会员").type("et_Search", member).tap("iv_query").tap("tv_name").tap("ll_integral");
    }

    @Test
    public void pointsShowTheBalanceAndTheGiftsToRedeem() {
        Screen s = points("张三");
        assertTrue(s.show(), s.top() instanceof MemberIntegraActivity);
        assertEquals("1200", s.text("tv_intergra"));
        assertEquals("保温杯", s.text("tv_title"));
        assertEquals("500积分", s.text("tv_jifen"));
        assertEquals("兑换", s.text("tv_duihuan"));
    }

    @Test
    public void exchangingAGiftTakesItsPointsAndRecordsIt() {
        Screen s = points("张三").tap("tv_duihuan");
        assertTrue(s.show(), s.top() instanceof MemberIntegraGoodActivity);
        assertEquals("1200", s.text("tv_totalJiFen"));
        s.tap("tv_ok").tap("确定");
        s.tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_integral");
        assertEquals("700", s.text("tv_intergra"));
        s.tap("x_titlebar_right_tv");
        assertTrue(s.show(), s.top() instanceof IntegralActivity);
        assertEquals("-500", s.text("tv_integral"));
        assertEquals("兑换保温杯", s.text("tv_remark"));
    }

    @Test
    public void tooFewPointsAreRefusedByTheServer() {
        Screen s = points("李四").tap("tv_duihuan").tap("tv_ok").tap("确定");
        assertEquals("会员积分不足", s.toast());
        assertTrue(s.show(), s.top() instanceof MemberIntegraGoodActivity);
        s.back().back();
        s.tap("ll_integral");
        assertEquals("300", s.text("tv_intergra"));
    }
}
