package com.talvonia.tryshopping.x_ui.cunhuo;

import com.talvonia.tryshopping.x_ui.ruku_chuku.StockRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CunHuoListActivityTest {
    @Test
    public void inventoryRecordsListSeededGoods() {
        Screen s = Screen.loggedIn().tap("存货管理");
        assertTrue(s.show(), s.top() instanceof CunHuoListActivity);
        s.find("纯棉T恤 [6900000000011]");
        s.find("牛仔裤 [6900000000028]");
    }

    @Test
    public void inventoryRecordOpensTheGoodsDetail() {
        Screen s = StockRows.open(Screen.loggedIn().tap("存货管理"), "纯棉T恤 [6900000000011]");
        assertTrue(s.show(), s.top() instanceof CunHuoItemDetailActivity);
        assertEquals("纯棉T恤", s.text("tv_itemName"));
        assertEquals("上衣", s.text("tv_fenlei"));
        assertEquals("广州服饰有限公司", s.text("tv_gys"));
        assertEquals("30.0/件", s.text("tv_cb_price"));
    }

    @Test
    public void goodsStockListsPerStore() {
        Screen s = Screen.loggedIn().tap("存货管理").tap("tv_more");
        assertTrue(s.show(), s.top() instanceof CunHuoItemKuCunInfoActivity);
        assertEquals("纯棉T恤[6900000000011]", s.text("tv_title"));
        assertEquals("25", s.text("tv_count"));
        assertEquals("总店仓库", s.text("tv_company_name"));
        assertEquals("20件", s.text("tv_kucun"));
        s.find("东门分店");
        s.find("5件");
    }
}
