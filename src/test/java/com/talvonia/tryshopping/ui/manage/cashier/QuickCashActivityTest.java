package com.talvonia.tryshopping.ui.manage.cashier;

import com.google.gson.JsonObject;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.pay.PayResultActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;
import com.talvonia.tryshopping.x_ui.shopcart.NewConfirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuickCashActivityTest {

    @Test
    public void aKeyedInAmountIsConfirmedPaidInCashAndIsAPaidSalesOrder() {
        Screen s = Screen.loggedIn().tap("收银").tap("iv_popAdd").tap("记账收银");
        assertTrue(s.show(), s.top() instanceof QuickCashActivity);
        s.tap("tv_submit");
        assertEquals("请先输入要收取的金额", s.toast());
        assertTrue(s.show(), s.top() instanceof QuickCashActivity);
        s.tap("tv_4").tap("tv_0").tap("tv_add").tap("tv_1").tap("tv_2").tap("tv_point").tap("tv_5").tap("tv_equ").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof NewConfirmOrderActivity);
        assertEquals("52.50", s.text("tv_total"));
        s.tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof PayTypeListActivity);
        assertEquals("应收款 ¥52.50", s.text("x_titlebar_center_tv"));
        s.tap("现金支付").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof PayResultActivity);
        JsonObject order = s.server.store.table("order_orders").get(0);
        assertEquals("YP", Store.text(order, "payStatus"));
        assertEquals(52.5, order.get("paidMoney").getAsDouble(), 0.001);
        s.tap("ll_orderDetail");
        assertTrue(s.show(), s.top() instanceof OrderDetailActivity);
        assertTrue(s.show(), s.show().contains(Store.text(order, "orderNo")));
    }

    @Test
    public void aKeyedInAmountSoldOnCreditToAMemberIsOwedInTheirCreditSales() {
        Screen s = Screen.loggedIn().tap("收银").tap("iv_popAdd").tap("记账收银");
        s.tap("tv_8").tap("tv_0").tap("tv_submit");
        s.tap("ll_saleType").tap("赊销");
        s.tap("ll_notMember").type("et_search", "13800000001").tap("iv_search").tap("张三").tap("选择会员");
        assertTrue(s.show(), s.top() instanceof NewConfirmOrderActivity);
        assertEquals("赊销", s.text("tv_saleType"));
        assertEquals("80.00", s.text("tv_total"));
        s.tap("tv_submit").tap("确定");
        assertTrue(s.show(), s.top() instanceof com.talvonia.tryshopping.x_ui.order.OrderListActivity);
        JsonObject order = s.server.store.table("order_orders").get(0), sale = s.server.store.table("order_credit_sales").get(0);
        assertEquals("CreditSale", Store.text(order, "docType"));
        assertEquals("M1", Store.text(order, "memberId"));
        assertEquals(Store.text(order, "orderId"), Store.text(sale, "orderId"));
        assertEquals(80.0, sale.get("unpaidAmount").getAsDouble(), 0.001);
    }

    @Test
    public void tenCentsPlusTwentyCentsIsConfirmedAsThirtyCents() {
        Screen s = Screen.loggedIn().tap("收银").tap("iv_popAdd").tap("记账收银");
        s.tap("tv_0").tap("tv_point").tap("tv_1").tap("tv_add").tap("tv_0").tap("tv_point").tap("tv_2").tap("tv_equ").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof NewConfirmOrderActivity);
        assertEquals("0.30", s.text("tv_total"));
    }

    @Test
    public void aKeyedInAmountTakesAnOrderDiscountRateOffItsTotal() {
        Screen s = Screen.loggedIn().tap("收银").tap("iv_popAdd").tap("记账收银");
        s.tap("tv_8").tap("tv_0").tap("tv_submit");
        assertEquals("80.00", s.text("tv_total"));
        s.tap("layout_orderYH").tap("xKey_8").tap("xKey_ok");
        assertTrue(s.show(), s.top() instanceof NewConfirmOrderActivity);
        assertEquals("-￥16.00", s.text("tv_orderYHJEOrZK"));
        assertEquals("64.00", s.text("tv_total"));
    }
}
