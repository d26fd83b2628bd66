package com.talvonia.tryshopping.x_ui.shexiao_jiesuan;

import com.google.gson.JsonObject;
import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddSellOnCreditActivityTest {

    @Test
    public void statementOfAMembersCreditSaleIsStoredAndHeadsTheList() {
        Screen s = Screen.loggedIn().tap("赊销结算单").tap("x_titlebar_right_iv_a");
        assertTrue(s.show(), s.top() instanceof AddSellOnCreditActivity);
        assertEquals("赊销结算", s.text("tv_type"));   // the default type of the code table
        s.tap("ll_notMember").type("et_search", "张三").tap("iv_search").tap("bt_bottom_ok");
        assertEquals("张三", s.text("tv_name"));
        s.tap("iv_add");
        assertTrue(s.show(), s.top() instanceof UnClearedSellOnCreditListActivity);
        assertTrue(s.show(), !s.show().contains("XS202612010004"));   // already in a statement
        s.tap("XS202612010008").tap("确定（1）");
        assertEquals("500", s.text("tv_totalRealMoney"));
        s.tap("提交结算");
        assertTrue(s.show(), s.top() instanceof PayTypeListActivity);
        JsonObject c = s.server.store.table("order_credit_statements").get(2);
        assertEquals("500.0", Store.text(c, "totalRealAmount"));
        assertEquals("SO0008", Store.text(c.getAsJsonArray("bills").get(0).getAsJsonObject(), "orderId"));
        s.back().tap("是");   // leave it unpaid
        assertTrue(s.show(), s.top() instanceof SellOnCreditListActivity);
        assertEquals(Store.text(c, "orderNo"), s.text("tv_titleName"));
        assertEquals("待收银", s.text("tv_orderStatus"));
    }

    @Test
    public void aNewStatementIsPaidInCashAndItsCreditSaleIsSettled() {
        Screen s = Screen.loggedIn().tap("赊销结算单").tap("x_titlebar_right_iv_a");
        s.tap("ll_notMember").type("et_search", "张三").tap("iv_search").tap("bt_bottom_ok");
        s.tap("iv_add").tap("XS202612010008").tap("确定（1）").tap("提交结算");
        assertTrue(s.show(), s.top() instanceof PayTypeListActivity);
        s.tap("现金支付").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof com.talvonia.tryshopping.x_ui.pay.PayResultActivity);
        assertEquals("支付成功", s.text("tv_title"));
        s.tap("ll_orderDetail");
        assertTrue(s.show(), s.top() instanceof SellOnCreditDetailActivity);
        assertEquals("已收银", s.text("tv_payStatus"));
        assertEquals("已完成", s.text("tv_orderStatus"));
        assertEquals("￥500.0", s.text("tv_shPrice"));
        assertEquals("0.0", Store.text(s.server.store.find("order_credit_sales", "orderId", "SO0008"), "unpaidAmount"));
    }
}
