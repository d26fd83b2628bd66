package com.talvonia.tryshopping.x_ui.jiageqingdan;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddOrEditJiageqingdanActivityTest {

    @Test
    public void newPriceListIsListedRenamedAndDeleted() {
        Screen s = Screen.loggedIn().tap("价格清单").tap("x_titlebar_right_iv").tap("价格清单");
        assertTrue(s.show(), s.top() instanceof AddOrEditJiageqingdanActivity);
        s.type("et_qingdan_name", "夏季批发价").tap("bt_bottom_ok");
        assertTrue(s.show(), s.top() instanceof JiageqingdanListActivity);
        JsonObject row = s.server.store.find("price_lists", "priceName", "夏季批发价");
        assertTrue(s.show(), s.show().contains("夏季批发价"));
        s.tap("夏季批发价");
        assertTrue(s.show(), s.top() instanceof JiageqingdanDetailActivity);
        s.tap("x_titlebar_right_iv").tap("编辑清单");
        s.type("et_qingdan_name", "秋季批发价").tap("bt_bottom_ok");
        assertEquals("秋季批发价", row.get("priceName").getAsString());
        s.tap("x_titlebar_right_iv").tap("删除清单").tap("是");
        assertNull(s.server.store.find("price_lists", "fid", row.get("fid").getAsString()));
        assertTrue(s.show(), s.top() instanceof JiageqingdanListActivity);
        assertFalse(s.show(), s.show().contains("秋季批发价"));
    }
}
