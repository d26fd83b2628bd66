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
}
