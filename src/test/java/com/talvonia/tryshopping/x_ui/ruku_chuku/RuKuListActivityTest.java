package com.talvonia.tryshopping.x_ui.ruku_chuku;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import host.TestPrinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RuKuListActivityTest {
    @Test
    public void seededReceiptListsAndOpensItsDetail() {
        Screen s = Screen.loggedIn().tap("入库");
        assertTrue(s.show(), s.top() instanceof RuKuListActivity);
        assertEquals("RK20240301001", s.text("tv_titleName"));
        StockRows.open(s, "RK20240301001");
        assertTrue(s.show(), s.top() instanceof RukuChukuDetailActivity);
        assertEquals("RK20240301001", s.text("tv_orderName"));
        assertEquals("采购入库", s.text("tv_type"));
        assertEquals("总店仓库", s.text("tv_cangku"));
        s.find("纯棉T恤 [6900000000011]");
    }

    @Test
    public void newReceiptByCodeRaisesTheWarehouseStock() {
        Screen s = Screen.loggedIn().tap("入库").tap("x_titlebar_right_iv");
        assertEquals("总店仓库", s.text("tv_cangku"));
        StockRows.scan(s, "6900000000011", 2);
        assertEquals("2", s.text("tv_number"));
        s.tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof RuKuListActivity);
        assertEquals("2", s.text("tv_line_value2"));
        StockRows.open(s, s.text("tv_titleName"));
        s.find("纯棉T恤 [6900000000011]");
        // the line counts in its goods' unit, so no total in the base unit shows under it
        s.find("数量 2件");
        assertTrue(s.show(), s.views().stream().noneMatch(v -> "tv_totalumber".equals(Screen.idName(v))));
        assertEquals(22.0, s.server.store.where("stock_levels", r -> r.toString().contains("\"S1\"")).get(0).get("invQty").getAsDouble(), 0);
    }

    @Test
    public void receiptPrintedAfterASearchListsEachGoodsLineOnce() {
        Screen s = Screen.loggedIn();
        TestPrinter printer = TestPrinter.pickedIn(s);
        s.server.store.insert("print_sets", "fid", JsonParser.parseString("{\"typeCode\": \"WhsIn\", \"companyId\": \"\", \"isPrintImage\": 0, \"templateId\": \"1\"}").getAsJsonObject());
        s.back().back().back().tap("入库");
        StockRows.open(s, "RK20240301001");
        s.enter("et_Search");   // a search reloads the order from its first page
        s.tap("x_titlebar_right_iv").tap("打印小票");
        String paper = printer.printed("纯棉T恤");
        assertTrue(paper, paper.contains("纯棉T恤"));
        assertEquals(paper, paper.indexOf("纯棉T恤"), paper.lastIndexOf("纯棉T恤"));
    }
}
