package com.talvonia.tryshopping.x_ui.shopcart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubmitXDSYOrderActivityTest {

    /** Two T-shirts and jeans (247.00) at the checkout, member Zhang San picked. */
    public static Screen checkoutWithMember() {
        Screen s = Screen.loggedIn().tap("收银");
        s.type("et_query", "6900000000100").tap("iv_query").tap("iv_add");
        s.type("et_query", "6900000000200").tap("iv_query").tap("tv_submit");
        s.tap("ll_notMember").type("et_search", "13800000001").tap("iv_search").tap("张三").tap("选择会员");
        assertTrue(s.show(), s.top() instanceof SubmitXDSYOrderActivity);
        assertEquals("张三", s.text("tv_name"));
        assertEquals("Li Ming", s.text("tv_userName"));
        return s;
    }

    @Test
    public void aPromotionTakesMoneyOffAndAGiftPromotionAddsItsGift() {
        Screen s = checkoutWithMember();
        assertEquals("247.00", s.text("tv_total"));
        s.tap("tv_edit").tap("满200减30").tap("bt_bottom_ok");
        assertEquals("满200减30", s.text("tv_preferentialDescribe"));
        assertEquals("217.00", s.text("tv_total"));
        s.tap("tv_edit").tap("满100送运动袜").tap("bt_bottom_ok").tap("ll_dj_gift").tap("tv_submit");
        assertEquals("运动袜[6900000000300]", s.text("tv_giftname"));
        assertEquals("1双", s.text("tv_giftcount"));
        assertEquals("247.00", s.text("tv_total"));
    }

    @Test
    public void aCouponAndAWholeOrderDiscountComeOffTheTotal() {
        Screen s = checkoutWithMember();
        s.tap("layout_member_youhuiquan").tap("tv_tagtext").tap("bt_bottom_ok");   // 满100减20
        assertEquals("-¥20", s.text("tv_member_youhuiquan"));
        assertEquals("227.00", s.text("tv_total"));
        s.tap("layout_orderYH").tap("xKey_9").tap("xKey_ok");                       // 9 tenths of what is left
        assertEquals("-¥22.70", s.text("tv_orderYHJEOrZK"));
        assertEquals("204.30", s.text("tv_total"));
        s.tap("layout_orderYH").tap("整单减免").tap("xKey_5").tap("xKey_0").tap("xKey_0");
        assertEquals("限制金额不能大于227.0", s.toast());                            // 500 is more than the order
        s.tap("xKey_ok");
        assertEquals("177.00", s.text("tv_total"));
        s.tap("tv_submit");
        assertEquals("应收款 ¥177.00", s.text("x_titlebar_center_tv"));
    }

    @Test
    public void aRefusedDoubleZeroLeavesTheAmountTypedBeforeIt() {
        Screen s = checkoutWithMember();
        s.tap("layout_orderYH").tap("整单减免").tap("xKey_5").tap("xKey_00");
        assertEquals("限制金额不能大于247.0", s.toast());                            // 500 is more than the order
        s.tap("xKey_ok");
        assertEquals("242.00", s.text("tv_total"));
    }
}
