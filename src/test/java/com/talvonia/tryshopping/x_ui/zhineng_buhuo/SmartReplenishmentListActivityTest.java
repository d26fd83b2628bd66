package com.talvonia.tryshopping.x_ui.zhineng_buhuo;

import com.talvonia.tryshopping.x_ui.need.NeedDetailActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.StockRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmartReplenishmentListActivityTest {
    @Test
    public void seededReplenishmentListsAndOpensWithItsGoodsAndOrders() {
        Screen s = Screen.loggedIn().tap("智能补货");
        assertTrue(s.show(), s.top() instanceof SmartReplenishmentListActivity);
        assertEquals("10", s.text("tv_line_value3"));
        StockRows.open(s, "ZNBH20240305001");
        assertTrue(s.show(), s.top() instanceof SmartReplenishmentDetail);
        assertEquals("门店日常补货", s.text("tv_fangan"));
        assertEquals("10", s.text("tv_number"));
        assertTrue(s.show(), s.show().contains("运动袜") && s.show().contains("YH20240305001"));
        s.tap("tv_item");
        assertTrue(s.show(), s.top() instanceof NeedDetailActivity);
        assertEquals("YH20240305001", s.text("tv_orderName"));
    }

    @Test
    public void newPlanIsPreviewedSavedAndOpensItsRequisition() {
        Screen s = Screen.loggedIn().tap("智能补货").tap("x_titlebar_right_iv_a");
        s.type("tv_fangan", "周末补货").tap("下一步").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof ReplenishGoodsListActivity);
        assertEquals("纯棉T恤", s.text("tv_name"));
        s.tap("iv_add").tap("iv_add").tap("运行").tap("确定");
        assertTrue(s.show(), s.top() instanceof SmartReplenishmentListActivity);
        assertEquals("周末补货", s.text("tv_line_value1"));
        assertEquals("2", s.text("tv_line_value3"));
        StockRows.open(s, s.text("tv_titleName"));
        assertTrue(s.show(), s.top() instanceof SmartReplenishmentDetail);
        assertEquals("118.00", s.text("tv_money"));
        s.tap("tv_item");
        assertTrue(s.show(), s.top() instanceof NeedDetailActivity);
        assertEquals("待审核", s.text("tv_orderStatus"));
        s.find("纯棉T恤 [6900000000011]");
    }

    @Test
    public void listShowsItsSortBar() {
        Screen s = Screen.loggedIn().tap("智能补货");
        assertEquals("最新", s.text("tv_desc_news"));
        s.find("tv_desc_price");
    }

    @Test
    public void searchWithNoMatchEmptiesTheGoods() {
        Screen s = Screen.loggedIn().tap("智能补货");
        StockRows.open(s, "ZNBH20240305001");
        assertTrue(s.show(), s.show().contains("运动袜"));
        s.type("et_Search", "不存在的商品").enter("et_Search");
        assertTrue(s.show(), !s.show().contains("运动袜"));
    }
}
