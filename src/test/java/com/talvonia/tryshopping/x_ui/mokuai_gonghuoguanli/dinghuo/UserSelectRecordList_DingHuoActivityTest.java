package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.AddGoodsItemRightListViewItem_dinghuo_0_Activity;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserSelectRecordList_DingHuoActivityTest {

    /** From the order list's + button: the given count of 洗衣液 (every 5 bring 1 纸巾 free) into the B2B cart. */
    static Screen cartWithDetergent(String count) {
        return Screen.loggedIn().tap("订货单").tap("x_titlebar_right_iv_a").tap("清洁用品").tap("洗衣液")
                .type("et_count", count).tap("tv_ok");
    }

    @Test
    public void cartShowsTheGiftAndQuantityChangesAreStored() {
        Screen s = cartWithDetergent("5").tap("layout_recordList");
        assertTrue(s.show(), s.top() instanceof UserSelectRecordList_DingHuoActivity);
        assertEquals("每买5件赠1件纸巾", s.text("tv_promotionDescribe"));
        assertTrue(s.show(), s.show().contains("纸巾[690000000005]"));
        assertEquals("150.00", s.text("tv_totalMoney"));
        s.tap("iv_del");
        assertEquals("4", s.text("tv_count"));
        assertEquals("120.00", s.text("tv_totalMoney"));
        assertFalse(s.show(), s.show().contains("纸巾[690000000005]"));
        assertEquals(4.0, s.server.store.table("b2b_cart").get(0).get("quantity").getAsDouble(), 0.001);
    }

    @Test
    public void aLoneDecimalPointInTheCountIsTakenAsNothing() {
        Screen s = Screen.loggedIn().tap("订货单").tap("x_titlebar_right_iv_a").tap("清洁用品").tap("洗衣液")
                .type("et_count", ".");
        assertTrue(s.show(), s.top() instanceof AddGoodsItemRightListViewItem_dinghuo_0_Activity);
        assertEquals("0", s.tap("iv_jia").text("et_count"));
    }
}
