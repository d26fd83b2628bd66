package com.talvonia.tryshopping.x_ui.pici;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.x_ui.order.OrderDetailItemUUIDAttrActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.NewRukuChukuYaohuoActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RukuChukuDetailActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.StockRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Batches of a line: entered on a receipt, chosen on an issue, listed from the order's line. */
@RunWith(RobolectricTestRunner.class)
public class ItemPiciListActivityTest {
    private static Screen scanBatchGoods(String tile) {
        return Screen.loggedIn().tap(tile).tap("x_titlebar_right_iv").tap("iv_scanGoods").type("et_query", "6900000000400").tap("iv_query");
    }

    /** Confirms the batches, the scan screen and the order; then opens the new order's line batches. */
    private static Screen submitAndOpenLine(Screen s, String quantity) {
        StockRows.tapLast(s, "bt_bottom_ok").tap("tv_submit").tap("tv_submit");
        StockRows.open(s, s.text("tv_titleName"));
        assertTrue(s.show(), s.top() instanceof RukuChukuDetailActivity);
        return s.tap(quantity);
    }

    /** Taps the view of that id in the list row that shows the given text. */
    private static Screen tapIn(Screen s, String rowText, String id) {
        View row = s.find(rowText);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName())).performClick();
        return s.settle();
    }

    private static double batchStock(Screen s, String code) {
        return s.server.store.find("stock_batches", "batchCode", code).get("quantity").getAsDouble();
    }

    @Test
    public void batchEnteredOnAReceiptListsFromItsLine() {
        Screen s = scanBatchGoods("入库");
        assertEquals("录入批次", s.text("x_titlebar_center_tv"));
        s.type("et_pici", "B20240401").tap("tv_shengchanriqi").tap("OK").type("et_pici_count", "3").tap("tv_add_pici");
        assertEquals("3盒", s.text("tv_select_quantity"));
        submitAndOpenLine(s, "数量 3盒");
        assertTrue(s.show(), s.top() instanceof ItemPiciListActivity);
        assertEquals("B20240401", s.text("tv_name"));
        assertEquals("3", s.text("tv_qty"));
        assertEquals("15天", s.text("tv_bzq"));
        assertEquals(3.0, batchStock(s, "B20240401"), 0);
    }

    @Test
    public void batchChosenOnAnIssueListsFromItsLineAndLowersItsStock() {
        Screen s = scanBatchGoods("出库");
        assertEquals("选择批次", s.text("x_titlebar_center_tv"));
        s.tap("tv_select_pici");
        assertTrue(s.show(), s.top() instanceof SelectPiciActivity);
        tapIn(s, "B20240301", "iv_add");
        tapIn(s, "B20240301", "iv_add");
        assertEquals("2", s.text("tv_count"));
        StockRows.tapLast(s, "bt_bottom_ok");
        assertEquals("2盒", s.text("tv_select_quantity"));
        submitAndOpenLine(s, "数量 2盒");
        assertEquals("B20240301", s.text("tv_name"));
        assertEquals("2", s.text("tv_qty"));
        assertEquals(3.0, batchStock(s, "B20240301"), 0);
    }

    @Test
    public void issueOverABatchStockIsRefused() {
        Screen s = scanBatchGoods("出库").tap("tv_select_pici");
        for (int i = 0; i < 3; i++) tapIn(s, "B20240315", "iv_add");
        StockRows.tapLast(s, "bt_bottom_ok");
        StockRows.tapLast(s, "bt_bottom_ok").tap("tv_submit").tap("tv_submit");
        assertEquals("批次库存不足", s.toast());
        assertTrue(s.show(), s.top() instanceof NewRukuChukuYaohuoActivity);
        assertEquals(2.0, batchStock(s, "B20240315"), 0);
    }

    @Test
    public void uniqueCodesOfAReceiptLineList() {
        Screen s = StockRows.open(Screen.loggedIn().tap("入库"), "RK20240228001").tap("数量 2台");
        assertTrue(s.show(), s.top() instanceof OrderDetailItemUUIDAttrActivity);
        s.find("SN20240228001");
        s.find("SN20240228002");
    }
}
