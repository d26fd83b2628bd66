package com.talvonia.tryshopping.x_ui.tuikuan;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExchangeConfrimVer2ActivityTest {

    @Test
    public void partReturnOfAnOrderPaidBackInCashShowsAmountAndJoinsRefundList() {
        Screen s = Screen.loggedIn().tap("销售订单").tap("XS202612010024").tap("x_titlebar_right_iv").tap("部分退货");
        assertTrue(s.show(), s.top() instanceof ExchangeConfrimVer2Activity);
        s.tap("iv_add").tap("tv_submit");
        assertEquals("应退款 ¥89.0", s.text("x_titlebar_center_tv"));
        assertEquals("¥89.0", s.text("tv_payMoney"));   // the cash row: what the order was paid in cash
        s.tap("现金").tap("tv_ok");
        s.back();   // the receipt printer screen that opens on top
        assertTrue(s.show(), s.top() instanceof TuiKuanResultActivity);
        assertEquals("¥89.00", s.text("tv_payAmount"));
        JsonObject line = s.server.store.find("order_orders", "orderNo", "XS202612010024").getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("1.0", Store.text(line, "refundQuantity"));
        s.back().tap("销售退货");
        assertEquals("89.0", s.text("tv_line_value3"));   // the new refund heads the list
    }

    @Test
    public void partReturnOfAnOrderPaidByCashAndCardPreFillsWhatTheCardPaid() {
        Screen s = OrderDetailActivityTest.paidAtTheCashier().tap("x_titlebar_right_iv").tap("部分退货");
        s.tap("iv_add").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof TuiKuanPayTypeListActivity);
        StringBuilder types = new StringBuilder();
        for (View v : s.views()) {
            String id = Screen.idName(v);
            if ("tv_pay".equals(id) || "tv_payMoney".equals(id)) types.append(((TextView) v).getText()).append(' ');
        }
        assertTrue(types.toString(), types.toString().startsWith("现金 ¥100.0 银行卡 ¥18.0 "));
        s.tap("银行卡");
        assertTrue(s.show(), s.top() instanceof TuiKuanPayDialogActivity);
        assertEquals("18.00", s.text("et_tuikan"));
    }

    @Test
    public void aQuantityThatIsNotANumberKeepsTheDialogOpen() {
        Screen s = Screen.loggedIn().tap("销售订单").tap("XS202612010024").tap("x_titlebar_right_iv").tap("部分退货");
        s.tap("tv_count").type("tv_count", "-").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof ExchangeConfrimVer2Activity);
        assertEquals("-", s.text("tv_count"));   // still the dialog's input
        s.type("tv_count", "1").tap("ll_submit").tap("tv_submit");
        assertEquals("应退款 ¥89.0", s.text("x_titlebar_center_tv"));
    }
}
