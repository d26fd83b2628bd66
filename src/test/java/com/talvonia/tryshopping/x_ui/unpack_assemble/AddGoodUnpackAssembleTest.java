package com.talvonia.tryshopping.x_ui.unpack_assemble;

import com.talvonia.tryshopping.x_ui.ruku_chuku.StockRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddGoodUnpackAssembleTest {
    private static double stock(Screen s, String specId) {
        return s.server.store.where("stock_levels", r -> r.get("whsId").getAsString().equals("W1")
                && r.get("specId").getAsString().equals(specId)).get(0).get("invQty").getAsDouble();
    }

    @Test
    public void newUnpackOrderOfASetMovesStockAndShowsInTheList() {
        Screen s = Screen.loggedIn().tap("商品拆装").tap("x_titlebar_right_iv_a").tap("tv_goodName");
        StockRows.pick(s, "T恤袜子礼盒 [6900000000066]");
        assertEquals("3", s.text("tv_number"));
        s.tap("tv_count").type("et_count", "2").tap("tv_ok").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof GoodUnpackAssembleList);
        assertEquals(3.0, stock(s, "S700"), 0);
        assertEquals(21.0, stock(s, "S1"), 0);
        assertEquals(2.0, stock(s, "S3"), 0);
        String no = s.text("tv_titleName");
        StockRows.open(s, no);
        assertEquals(no, s.text("tv_orderName"));
        assertEquals("拆卸单", s.text("tv_type"));
        assertEquals("T恤袜子礼盒", s.text("tv_goodName"));
        assertEquals("2", s.text("tv_goodCount"));
        s.find("纯棉T恤 [6900000000011]");
        s.find("运动袜 [6900000000035]");
    }

    @Test
    public void submitWithoutMasterGoodsIsRefused() {
        Screen s = Screen.loggedIn().tap("商品拆装").tap("x_titlebar_right_iv_a").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof AddGoodUnpackAssemble);
        assertEquals("请选择主商品.", s.toast());
    }
}
