package com.talvonia.tryshopping.x_ui.order;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvonia.tryshopping.x_ui.pay.PayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /** Two T-shirts at the cashier, paid 100 in cash and the rest by bank card, then the new order's detail. */
    public static Screen paidAtTheCashier() {
        Screen s = Screen.loggedIn().tap("收银");
        s.type("et_query", "6900000000100").tap("iv_query").tap("iv_add").tap("tv_submit").tap("tv_submit");
        s.tap("现金支付").tap("et_payAmount");
        for (int i = 0; i < 8; i++) s.tap("delete");
        s.tap("tv_1").tap("tv_0").tap("tv_0").tap("finish").tap("ll_submit");
        s.tap("刷卡支付").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof PayResultActivity);
        return s.tap("ll_orderDetail");
    }

    @Test
    public void orderLineWithoutABarcodeStillLoads() {
        Screen s = Screen.loggedIn();
        for (JsonElement e : s.server.store.find("order_orders", "orderNo", "XS202612010025").getAsJsonArray("items")) {
            e.getAsJsonObject().remove("skuBarcode");
        }
        s.tap("销售订单").tap("XS202612010025");
        assertTrue(s.show(), s.top() instanceof OrderDetailActivity);
        assertTrue(s.show(), s.show().contains("纯棉T恤"));
    }

    @Test
    public void seededOrderShowsItsLinesQuantity() {
        Screen s = Screen.loggedIn().tap("销售订单").tap("XS202612010025");
        assertTrue(s.show(), s.show().contains("tv_number  AppCompatTextView  \"数量 2件\""));   // 2 T-shirts
    }

    @Test
    public void orderMadeAtTheCashierShowsItsQuantityAndBothPayments() {
        Screen s = paidAtTheCashier();
        assertTrue(s.show(), s.top() instanceof OrderDetailActivity);
        String shown = s.show();
        assertTrue(shown, shown.contains("tv_number  AppCompatTextView  \"数量 2件\""));
        StringBuilder payments = new StringBuilder();
        for (View v : s.views()) {
            String id = Screen.idName(v);
            if ("tv_Price".equals(id) || "tv_name".equals(id)) payments.append(((TextView) v).getText()).append(' ');
        }
        assertTrue(shown, payments.toString().contains("现金支付 ¥100.00 刷卡支付 ¥18.00"));
    }

    @Test
    public void wholeReturnOfASeededOrderReturnsEveryLineAndShowsInTheList() {
        Screen s = Screen.loggedIn().tap("销售订单").tap("XS202612010024");
        s.tap("x_titlebar_right_iv").tap("整单退货").tap("确定");
        assertEquals("已退货", s.text("tv_orderStatus"));
        JsonObject order = s.server.store.find("order_orders", "orderNo", "XS202612010024");
        assertEquals("R4", Store.text(order, "orderStatus"));
        assertEquals("1.0", Store.text(order.getAsJsonArray("items").get(0).getAsJsonObject(), "refundQuantity"));
        JsonObject refund = s.server.store.table("order_refunds").get(0);
        assertEquals("XS202612010024", Store.text(refund, "orderNo"));
        assertEquals("已退款", Store.text(refund, "refundStatusName"));
        assertEquals(89.0, refund.get("yMoney").getAsDouble(), 0.001);
        s.back();
        assertTrue(s.show(), s.top() instanceof OrderListActivity);
        assertEquals("XS202612010024", Store.text(order, "orderNo"));
        assertTrue(s.show(), s.show().contains("\"已退货\""));
    }

    @Test
    public void wholeReturnOfAnOrderMadeAtTheCashierPaysItAllBack() {
        Screen s = paidAtTheCashier();
        s.tap("x_titlebar_right_iv").tap("整单退货").tap("确定");
        assertEquals("已退货", s.text("tv_orderStatus"));
        JsonObject refund = s.server.store.table("order_refunds").get(0);
        assertEquals(Store.text(s.server.store.table("order_orders").get(0), "orderNo"), Store.text(refund, "orderNo"));
        assertEquals("2.0", Store.text(refund, "totalQuantity"));
        assertEquals(118.0, refund.get("yMoney").getAsDouble(), 0.001);
        s.tap("x_titlebar_right_iv");
        assertTrue(s.show(), !s.show().contains("整单退货"));   // nothing is left to return
    }
}
