package com.talvonia.tryshopping.x_ui.pay;

import com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayTypeListActivityTest {

    /** Cashier with two T-shirts, the logged-in guide as default guide, on to the pay methods. */
    static Screen toPayTypes() {
        Screen s = Screen.loggedIn().tap("收银");
        s.type("et_query", "6900000000100").tap("iv_query").tap("iv_add").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof SubmitXDSYOrderActivity);
        assertEquals("Li Ming", s.text("tv_userName"));
        assertEquals("118.00", s.text("tv_total"));
        return s.tap("tv_submit");
    }

    static void keyIn(Screen s, String field, String amount) {
        s.tap(field);
        for (int i = 0; i < 8; i++) s.tap("delete");
        for (char c : amount.toCharArray()) s.tap(c == '.' ? "tv_point" : "tv_" + c);
        s.tap("finish");
    }

    @Test
    public void cashWithChangeIsPaidAndTheResultShowsIt() {
        Screen s = toPayTypes();
        assertTrue(s.show(), s.top() instanceof PayTypeListActivity);
        s.tap("现金支付");
        assertEquals("118.00", s.text("tv_payAmount"));
        keyIn(s, "et_payAmount", "200");
        assertEquals("82.00", s.text("tv_change"));
        s.tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof PayResultActivity);
        assertEquals("支付成功", s.text("tv_title"));
        assertEquals("118.00", s.text("tv_payAmount1"));
        assertEquals("200.00", s.text("tv_payAmount2"));
        assertEquals("82.00", s.text("tv_change"));
    }

    @Test
    public void aBankCardCannotTakeMoreThanIsDueNorNothing() {
        Screen s = toPayTypes().tap("刷卡支付");
        keyIn(s, "et_payAmount", "200");
        s.tap("ll_submit");
        assertEquals("客付款金额不能大于未收款金额！", s.toast());
        keyIn(s, "et_payAmount", "0");
        s.tap("ll_submit");
        assertEquals("不能0支付.", s.toast());
        assertTrue(s.top() instanceof PayConfirmDialogActivity);
    }

    static Screen scanCode(Screen s, String code) {
        s.tap("反扫支付").tap("ll_submit").tap("tv_inputCode");
        for (char c : code.toCharArray()) s.tap("xKey_" + c);
        return s.tap("xKey_ok");
    }

    @Test
    public void aTypedScanCodeIsTakenAndTheOrderIsInTheSalesOrders() {
        Screen s = scanCode(toPayTypes(), "134567890123456789");
        assertTrue(s.show(), s.top() instanceof PayResultActivity);
        assertEquals("支付成功", s.text("tv_title"));
        assertEquals("118.00", s.text("tv_payAmount1"));
        com.google.gson.JsonObject order = s.server.store.table("order_orders").get(0);
        assertEquals("YP", Store.text(order, "payStatus"));
        assertEquals("反扫支付", Store.text(order, "payTypeName"));
        s.tap("ll_orderDetail");
        assertTrue(s.show(), s.show().contains(Store.text(order, "orderNo")));
    }

    @Test
    public void aScanCodeThatIsNotEighteenDigitsIsRefused() {
        Screen s = scanCode(toPayTypes(), "12345");
        assertEquals("付款码无效", s.toast());
        assertTrue(s.show(), s.top() instanceof PayTypeListActivity);
    }

    @Test
    public void theMemberCardPaysFromItsBalanceAndNotBeyondIt() {
        Screen s = com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivityTest.checkoutWithMember();
        s.server.store.find("member_members", "memberId", "M1").addProperty("shoppingAmount", 200.0);
        s.tap("tv_submit").tap("储值卡支付");
        keyIn(s, "et_payAmount", "247");
        s.tap("ll_submit");
        assertEquals("储值卡余额不足", s.toast());
        keyIn(s.tap("储值卡支付"), "et_payAmount", "200");
        s.tap("ll_submit");
        assertEquals(0.0, s.server.store.find("member_members", "memberId", "M1").get("shoppingAmount").getAsDouble(), 0.001);
        assertEquals(47.0, s.server.store.table("order_orders").get(0).get("realMoney").getAsDouble() - 200, 0.001);
    }

    @Test
    public void aShortCashPaymentLeavesTheRestDueAndABankCardPaysIt() {
        Screen s = toPayTypes().tap("现金支付");
        keyIn(s, "et_payAmount", "100");
        s.tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof PayTypeListActivity);
        assertEquals("￥18.00", s.text("tv_notPay"));
        assertEquals("PP", Store.text(s.server.store.table("order_orders").get(0), "payStatus"));
        s.tap("刷卡支付");
        assertEquals("18.00", s.text("tv_payAmount"));
        s.tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof PayResultActivity);
        assertEquals("118.00", s.text("tv_payAmount1"));
        assertEquals("YP", Store.text(s.server.store.table("order_orders").get(0), "payStatus"));
    }

    @Test
    public void aMemberCardAndABankCardPayAPromotedOrderWhoseDetailShowsLinesAndPayments() {
        Screen s = com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivityTest.checkoutWithMember();
        s.tap("tv_edit").tap("满200减30").tap("bt_bottom_ok");
        assertEquals("217.00", s.text("tv_total"));
        s.tap("tv_submit").tap("储值卡支付");
        keyIn(s, "et_payAmount", "200");
        s.tap("ll_submit");
        assertEquals("￥17.00", s.text("tv_notPay"));
        s.tap("刷卡支付").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof PayResultActivity);
        s.tap("ll_orderDetail");
        String detail = s.show();
        assertTrue(detail, detail.contains("\"储值卡支付\""));
        assertTrue(detail, detail.contains("\"¥200.00\""));
        assertTrue(detail, detail.contains("\"刷卡支付\""));
        assertTrue(detail, detail.contains("\"¥17.00\""));
        androidx.recyclerview.widget.RecyclerView lines = (androidx.recyclerview.widget.RecyclerView) s.find("recyclerview");
        lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
        detail = s.settle().show();
        assertTrue(detail, detail.contains("\"数量 2件\""));
        assertTrue(detail, detail.contains("\"数量 1条\""));
    }

    @Test
    public void weChatAndAlipayShowACodeTheWalletNeverConfirmsSoTheOrderStaysDue() {
        Screen s = toPayTypes();
        for (String wallet : new String[]{"微信支付", "支付宝支付"}) {
            s.tap(wallet).tap("ll_submit");
            assertTrue(s.show(), s.top() instanceof com.talvonia.tryshopping.ui.manage.pay.ScanPayActivity);
            assertEquals("N", s.server.store.table("cashier_gatherings").get(s.server.store.table("cashier_gatherings").size() - 1).get("status").getAsString());
            s.tap("iv_return");
            assertTrue(s.show(), s.top() instanceof PayTypeListActivity);
        }
        assertEquals("NP", Store.text(s.server.store.table("order_orders").get(0), "payStatus"));
        assertEquals(0.0, s.server.store.table("order_orders").get(0).get("paidMoney").getAsDouble(), 0.001);
    }

    @Test
    public void anAmountStartedWithTheDecimalPointIsTaken() {
        Screen s = toPayTypes().tap("现金支付");
        keyIn(s, "et_payAmount", ".5");
        assertTrue(s.show(), s.top() instanceof PayConfirmDialogActivity);
    }
}
