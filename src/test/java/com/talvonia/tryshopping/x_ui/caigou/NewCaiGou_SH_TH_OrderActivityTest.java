package com.talvonia.tryshopping.x_ui.caigou;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewCaiGou_SH_TH_OrderActivityTest {

    /** From the list's + button: 10 pens, then the supplier 利达饮料 (its price 2.2 replaces 2.0). */
    private static Screen pickPensFromLida(String tile, String add) {
        Screen s = Screen.loggedIn().tap(tile).tap(add).tap("中性笔").type("et_count", "10").tap("tv_ok").tap("tv_submit");
        return s.tap("layout_gys").tap("利达饮料").tap("是");
    }

    private static JsonObject newest(Screen s, String table) {
        List<JsonObject> rows = s.server.store.table(table);
        return rows.get(rows.size() - 1);
    }

    @Test
    public void newPurchaseOrderIsPricedBySupplierAndListed() {
        Screen s = pickPensFromLida("采购进货单", "x_titlebar_right_iv_a");
        assertEquals("22.00", s.text("tv_money"));
        s.tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof CaigouOrderListActivity);
        JsonObject row = newest(s, "purchase_orders");
        assertEquals(22.0, row.get("totalMoney").getAsDouble(), 0.001);
        assertTrue(s.show(), s.show().contains(row.get("orderNo").getAsString()));
    }

    @Test
    public void newReceiptIsStoredAndListed() {
        Screen s = pickPensFromLida("采购收货单", "x_titlebar_right_iv").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof CaiGouShouHuoListActivity);
        JsonObject row = newest(s, "purchase_receipts");
        assertEquals("利达饮料", row.get("supName").getAsString());
        assertTrue(s.show(), s.show().contains(row.get("purchaseNo").getAsString()));
    }

    @Test
    public void newReturnIsStoredAndListed() {
        Screen s = pickPensFromLida("采购退货单", "x_titlebar_right_iv").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof CaiGouTuiHuoListActivity);
        JsonObject row = newest(s, "purchase_returns");
        assertEquals(10.0, row.get("totalQuantity").getAsDouble(), 0.001);
        assertTrue(s.show(), s.show().contains(row.get("purchaseReturnNo").getAsString()));
    }

    @Test
    public void submitWithoutSupplierIsRefused() {
        Screen s = Screen.loggedIn().tap("采购进货单").tap("x_titlebar_right_iv_a").tap("中性笔")
                .type("et_count", "3").tap("tv_ok").tap("tv_submit").tap("tv_submit");
        assertEquals("请选择供应商", s.toast());
        assertTrue(s.top() instanceof NewCaiGou_SH_TH_OrderActivity);
    }
}
