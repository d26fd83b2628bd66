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
}
