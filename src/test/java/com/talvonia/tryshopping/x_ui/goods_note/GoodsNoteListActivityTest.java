package com.talvonia.tryshopping.x_ui.goods_note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsNoteListActivityTest {

    @Test
    public void listShowsSeededGoodsAndDetailShowsPrice() {
        Screen s = Screen.loggedIn();
        s.tap("商品档案");
        assertTrue(s.show(), s.top() instanceof GoodsNoteListActivity);
        // stock total over all goods: 120 + 35 + 0
        assertEquals("155", s.text("tv_totalCount"));
        s.tap("机油滤清器 [6901000000100]");
        assertTrue(s.show(), s.top() instanceof GoodsNoteDetailActivity);
        assertEquals("¥ 45.0 /个", s.text("tv_price"));
        assertEquals("已上架", s.text("tv_itemStatus"));
    }

    @Test
    public void searchByBarcodeKeepsOnlyTheMatchingGoods() {
        Screen s = Screen.loggedIn().tap("商品档案").tap("x_titlebar_right_iv").type("et_query", "6901000000102").tap("iv_query");
        assertTrue(s.show(), s.top() instanceof GoodsNoteListActivity);
        assertEquals("火花塞 [6901000000102]", s.text("tv_title"));
        assertEquals("0", s.text("tv_totalCount"));
    }

    @Test
    public void searchShowsTheStockOfTheMatchingGoods() {
        Screen s = Screen.loggedIn().tap("商品档案").tap("x_titlebar_right_iv").type("et_query", "6901000000101").tap("iv_query");
        assertEquals("刹车片", s.text("tv_title"));
        assertEquals("35", s.text("tv_totalCount"));
    }

    @Test
    public void shelfMenuTakesGoodsOffAndPutsThemBack() {
        Screen s = Screen.loggedIn().tap("商品档案").tap("机油滤清器 [6901000000100]");
        s.tap("x_titlebar_right_iv").tap("下架");
        assertEquals("下架成功！", s.toast());
        assertEquals("已下架", s.text("tv_itemStatus"));
        assertEquals(0, s.server.store.find("member_goods", "itemId", "G100").get("isShelves").getAsInt());
        s.back();
        assertTrue(s.show(), s.top() instanceof GoodsNoteListActivity);
        assertEquals("已下架", s.text("tv_itemStatus"));
        s.tap("机油滤清器 [6901000000100]").tap("x_titlebar_right_iv").tap("上架");
        assertEquals("已上架", s.text("tv_itemStatus"));
        assertEquals(1, s.server.store.find("member_goods", "itemId", "G100").get("isShelves").getAsInt());
    }
}
