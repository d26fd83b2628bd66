package com.talvonia.tryshopping.x_ui.mine.jiaoban;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvonia.tryshopping.x_ui.common.KaiBanActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShouYinJiaoBanActivityTest {

    @Test
    public void openHandOverAndReadTheShift() {
        Screen s = Screen.loggedIn().tap("ll_mine");
        assertEquals("未开班", s.text("tv_jioabanstate"));
        s.tap("ll_jiaojieban");
        assertTrue(s.show(), s.top() instanceof KaiBanActivity);
        s.tap("tv_banci").tap("Morning shift(08:00 ~ 15:00)").type("et_money", "200").tap("bt_ok");
        JsonObject shift = s.server.store.find("account_handovers", "cashierName", "Li Ming");
        assertEquals(s.show(), "OPEN", Store.text(shift, "status"));
        assertEquals("Morning shift", Store.text(shift, "name"));
        // a sale paid in cash in the shift: two T-shirts, 118.00
        s.tap("ll_manage").tap("收银").type("et_query", "6900000000100").tap("iv_query").tap("iv_add").tap("tv_submit").tap("tv_submit");
        s.tap("现金支付").tap("ll_submit");
        while (!(s.top() instanceof NavActivity)) s.back();

        s.tap("ll_mine").tap("ll_jiaojieban");
        assertTrue(s.show(), s.top() instanceof ShouYinJiaoBanActivity);
        assertEquals("200.0", s.text("tv_money"));
        assertEquals(s.show(), "¥118", String.valueOf(((TextView) s.find("tv_itemvalue1", 2)).getText()));
        s.tap("tv_jiaoban").tap("确定");
        assertEquals(s.show(), "CLOSED", Store.text(shift, "status"));

        s.tap("ll_jiaojieban").tap("x_titlebar_right_tv");
        assertTrue(s.show(), s.top() instanceof JiaoBanNotesListActivity);
        s.tap("Morning shift");
        assertTrue(s.show(), s.top() instanceof JiaoBanDetailActivity);
        assertEquals("Li Ming", s.text("tv_user_name"));
    }

    @Test
    public void handoverOfAShiftClosedElsewhereOpensKaiBanOn8801() {
        Screen s = Screen.loggedIn();
        JsonObject shift = new JsonObject();
        shift.addProperty("fid", "H1");
        shift.addProperty("companyId", "C1");
        shift.addProperty("cashierId", "U1");
        shift.addProperty("cashierName", "Li Ming");
        shift.addProperty("status", "OPEN");
        shift.addProperty("startTimeStr", "2024-01-01 08:00:00");
        s.server.store.table("account_handovers").add(shift);
        s.tap("ll_mine");
        assertEquals("已开班", s.text("tv_jioabanstate"));
        shift.addProperty("status", "CLOSED"); // handed over on another till
        s.tap("ll_jiaojieban");
        assertTrue(s.show(), s.top() instanceof KaiBanActivity);
        assertEquals("请先开班", s.toast());
    }

    @Test
    public void aReserveOfALoneDotIsRefusedWithoutACrash() {
        Screen s = Screen.loggedIn().tap("ll_mine").tap("ll_jiaojieban");
        s.tap("tv_banci").tap("Morning shift(08:00 ~ 15:00)").type("et_money", ".").tap("bt_ok");
        assertTrue(s.show(), s.top() instanceof KaiBanActivity);
        assertEquals("请输入正确的备用金额.", s.toast());
    }
}
