package com.talvonia.tryshopping.x_ui.unpack_assemble;

import com.talvonia.tryshopping.x_ui.ruku_chuku.StockRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodUnpackAssembleListTest {
    @Test
    public void seededUnpackOrderListsAndOpensItsDetail() {
        Screen s = Screen.loggedIn().tap("商品拆装");
        assertTrue(s.show(), s.top() instanceof GoodUnpackAssembleList);
        assertEquals("拆卸单", s.text("tv_line_value1"));
        StockRows.open(s, "CZ20240306001");
        assertTrue(s.show(), s.top() instanceof GoodUnpackAssembleDetail);
        assertEquals("CZ20240306001", s.text("tv_orderName"));
        assertEquals("纯棉T恤礼盒", s.text("tv_goodName"));
        assertEquals("1", s.text("tv_number"));
        s.find("入库单(RK20240306001)   2024-03-06");
        s.find("纯棉T恤 [6900000000011]");
    }
}
