package com.talvonia.tryshopping.ui.member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StoreListActivityTest {

    @Test
    public void theRecordsListTheTopUpJustMade() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_stored").tap("tv_cz1");
        s.tap("100").tap("ll_selectUser").tap("Li Ming[13800000001]").tap("tv_submit").tap("现金支付").tap("ll_submit");
        s.tap("查看储值详情");
        assertTrue(s.show(), s.top() instanceof StoreListActivity);
        assertEquals("￥100.00", s.text("tv_titleName"));
        assertEquals("购物卡", s.text("tv_line_value2"));
        assertEquals("Li Ming", s.text("tv_line_value4"));
        assertEquals("600.00", s.text("tv_topbar_shouru"));
    }

    @Test
    public void theStoredValueScreenListsTheSeededRecords() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_stored").tap("ll_stored");
        assertTrue(s.show(), s.top() instanceof StoreListActivity);
        assertEquals("￥200.00", s.text("tv_titleName"));
        assertEquals("服务卡", s.text("tv_line_value2"));
        assertEquals("500.00", s.text("tv_topbar_shouru"));
    }
}
