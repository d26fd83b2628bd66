package com.talvonia.tryshopping.x_ui.shopcart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScanActivity_xdsyTest {

    @Test
    public void goodsAddedByCodeThenQuantityChangedAndRemovedKeepTheTotal() {
        Screen s = Screen.loggedIn().tap("收银");
        assertTrue(s.show(), s.top() instanceof ScanActivity_xdsy);
        s.type("et_query", "6900000000100").tap("iv_query");
        assertEquals("纯棉T恤 [6900000000100]", s.text("tv_itemName"));
        assertEquals("59.00", s.text("tv_price"));
        s.tap("iv_add");
        assertEquals("2", s.text("tv_num"));
        assertEquals("118.00", s.text("tv_price"));
        s.type("et_query", "SK300").tap("iv_query");
        assertEquals("127.50", s.text("tv_price"));
        s.tap("iv_del");
        assertEquals("118.00", s.text("tv_price"));
        assertEquals("2", s.text("tv_rednum"));
    }

    @Test
    public void anUnknownCodeIsReportedAndNothingIsAdded() {
        Screen s = Screen.loggedIn().tap("收银");
        s.type("et_query", "0000").tap("iv_query");
        assertTrue(s.show(), s.show().contains("没有搜索到相关商品哦~"));
        s.tap("确定");
        s.tap("tv_submit");
        assertEquals("请先选择商品", s.toast());
    }

    @Test
    public void servicesPickedAtTheServiceCheckoutGoIntoTheCart() {
        Screen s = Screen.loggedIn().tap("收银").tap("iv_popAdd").tap("服务收银");
        assertTrue(s.show(), s.top() instanceof com.talvonia.tryshopping.ui.order.ServiceOrderIndexActivity);
        assertEquals("衣物干洗", s.text("tv_itemName"));
        s.tap("iv_add").tap("iv_add");
        assertEquals("2", s.text("tv_count"));
        s.back();
        assertTrue(s.show(), s.top() instanceof ScanActivity_xdsy);
        assertEquals("60.00", s.text("tv_price"));
        assertEquals("2", s.text("tv_rednum"));
    }

    @Test
    public void aLabelledGoodOpensItsLabelsWithTheFirstOfEachGroupPickedAndPriced() {
        Screen s = Screen.loggedIn();
        s.server.store.find("cashier_goods", "specId", "S300").addProperty("hasLabel", 1);
        s.server.store.table("cashier_label_groups").add(com.google.gson.JsonParser.parseString("{\"itemId\": \"I300\", \"labelGroupName\": \"厚度\", \"isMultiple\": 0,"
                + " \"labels\": [{\"labelId\": \"L1\", \"labelName\": \"加厚\", \"isLabelPrice\": 1, \"labelPrice\": 5}, {\"labelId\": \"L2\", \"labelName\": \"薄款\", \"isLabelPrice\": 0}]}").getAsJsonObject());
        s.tap("收银").type("et_query", "SK300").tap("iv_query").tap("ll_tagGoodItem");
        assertTrue(s.show(), s.top() instanceof Tags2Activity);
        assertTrue(s.show(), s.show().contains("tv_price  AppCompatTextView  \"¥14.50\""));
        assertEquals("加厚", s.text("tv_select_tags"));
    }
}
