package com.talvonia.tryshopping.x_ui.baojia;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubmitBaojiaOrderActivityTest {

    @Test
    public void newQuoteIsListedAndShown() {
        Screen s = Screen.loggedIn().tap("订货报价单").tap("x_titlebar_right_iv").tap("A4复印纸").tap("A4复印纸").tap("A4复印纸").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof SubmitBaojiaOrderActivity);
        assertEquals("王店长", s.text("tv_consignee"));
        assertEquals("75.00", s.text("tv_totalMoney"));
        s.tap("tv_submit").tap("确认");
        List<JsonObject> rows = s.server.store.table("b2b_quotes");
        JsonObject row = rows.get(rows.size() - 1);
        assertEquals(75.0, row.get("realMoney").getAsDouble(), 0.001);
        s.tap("订货报价单").tap(row.get("orderNo").getAsString());
        assertTrue(s.show(), s.top() instanceof BaojiaOrderDetailActivity);
        assertEquals("数量 3件", s.text("tv_number"));
        assertEquals("王店长(13800000001)", s.text("tv_shr"));
    }

    @Test
    public void addressEditedFromTheListIsStoredAndPicked() {
        Screen s = Screen.loggedIn().tap("订货报价单").tap("x_titlebar_right_iv").tap("A4复印纸").tap("tv_submit");
        s.tap("tv_edit");
        assertTrue(s.show(), s.top() instanceof BaojiaAddressListActivity);
        s.tap("tv_edit").type("tv_name", "李店长").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof BaojiaAddressListActivity);
        assertEquals("李店长", s.server.store.find("b2b_addresses", "addressId", "A1").get("consignee").getAsString());
        s.tap("tv_address");
        assertTrue(s.show(), s.top() instanceof SubmitBaojiaOrderActivity);
        assertEquals("李店长", s.text("tv_consignee"));
    }
}
