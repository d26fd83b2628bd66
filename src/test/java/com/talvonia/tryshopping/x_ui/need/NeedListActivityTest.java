package com.talvonia.tryshopping.x_ui.need;

import com.talvonia.tryshopping.x_ui.ruku_chuku.StockRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NeedListActivityTest {
    @Test
    public void seededRequisitionListsAndOpensItsDetail() {
        Screen s = Screen.loggedIn().tap("要货管理");
        assertTrue(s.show(), s.top() instanceof NeedListActivity);
        assertEquals("YH20240305001", s.text("tv_titleName"));
        StockRows.open(s, "YH20240305001");
        assertTrue(s.show(), s.top() instanceof NeedDetailActivity);
        s.find("运动袜 [6900000000035]");
    }

    @Test
    public void newRequisitionFromTheSearchListIsConfirmedAndLists() {
        Screen s = Screen.loggedIn().tap("要货管理").tap("x_titlebar_right_iv");
        s.tap("iv_scanGoods").type("et_query", "中性笔").tap("iv_query").tap("中性笔").back();
        assertEquals("1", s.text("tv_rednum"));
        s.tap("tv_submit");
        assertEquals("1", s.text("tv_number"));
        s.tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof NeedListActivity);
        StockRows.open(s, s.text("tv_titleName"));
        assertTrue(s.show(), s.top() instanceof NeedDetailActivity);
        assertEquals("2.00", s.text("tv_money"));
        s.find("中性笔 [690000000002]");
    }

    @Test
    public void chosenTemplateFillsTheSelectedGoods() {
        Screen s = Screen.loggedIn().tap("要货管理").tap("x_titlebar_right_iv");
        s.tap("iv_scanGoods").type("et_query", "中性笔").tap("iv_query").tap("中性笔").back();
        s.tap("rl_toShop").tap("x_titlebar_right_iv").tap("办公用品要货").tap("bt_bottom_ok");
        assertEquals(s.show(), "2", s.text("tv_zhong"));
        s.find("A4复印纸 [690000000001]");
        s.find("中性笔 [690000000002]");
    }
}
