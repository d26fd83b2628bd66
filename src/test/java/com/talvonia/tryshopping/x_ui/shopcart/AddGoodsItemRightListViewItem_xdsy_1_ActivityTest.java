package com.talvonia.tryshopping.x_ui.shopcart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddGoodsItemRightListViewItem_xdsy_1_ActivityTest {

    @Test
    public void aMultiSpecGoodOpensTheSpecPickerAndTheChosenSpecGoesIntoTheCartAtItsPrice() {
        Screen s = Screen.loggedIn().tap("收银");
        s.type("et_query", "卫衣").tap("iv_query");
        assertEquals("99.0~109.0", s.text("tv_price"));
        assertEquals("13", s.text("tv_kucun"));   // its three specs' stock in the store's warehouse
        s.tap("连帽卫衣");
        assertTrue(s.show(), s.top() instanceof AddGoodsItemRightListViewItem_xdsy_1_Activity);
        s.tap("L").tap("iv_jia");
        assertEquals("4", s.text("tv_intqy"));
        assertEquals("￥109.0 /件", s.text("tv_price"));   // the chosen spec's row
        s.tap("tv_ok").back().tap("rl_toShop");
        assertEquals("灰色 L", s.text("tv_specName"));
        assertEquals("109.00", s.text("tv_totalMoney"));
    }

    @Test
    public void aLoneDecimalPointTypedAsTheCountLeavesThePickerWorking() {
        Screen s = Screen.loggedIn().tap("收银");
        s.type("et_query", "卫衣").tap("iv_query").tap("连帽卫衣");
        s.tap("L").type("et_count", ".").type("et_count", "2");
        s.tap("tv_ok").back().tap("rl_toShop");
        assertEquals("218.00", s.text("tv_totalMoney"));
    }

    @Test
    public void plusAfterALoneDecimalPointCountsFromZero() {
        Screen s = Screen.loggedIn().tap("收银");
        s.type("et_query", "卫衣").tap("iv_query").tap("连帽卫衣");
        s.tap("L").type("et_count", ".").tap("iv_jia");
        s.tap("tv_ok").back().tap("rl_toShop");
        assertEquals("109.00", s.text("tv_totalMoney"));
    }
}
