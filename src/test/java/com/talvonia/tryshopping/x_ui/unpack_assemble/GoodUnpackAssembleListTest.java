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
        assertTrue(s.server.calls.contains("product/mitemDisassembly/detail"));
    }
}
