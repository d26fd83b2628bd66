package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopcartPlanSelectList_dinghuo_ActivityTest {

    @Test
    public void lineSetToNoPromotionLosesItsGift() {
        Screen s = UserSelectRecordList_DingHuoActivityTest.cartWithDetergent("5").tap("layout_recordList");
        s.tap("tv_changePreferential");
        assertTrue(s.show(), s.top() instanceof ShopcartPlanSelectList_dinghuo_Activity);
        assertTrue(s.show(), s.show().contains("每买5件赠1件纸巾"));
        s.tap("不使用促销").tap("bt_bottom_ok");
        assertTrue(s.show(), s.top() instanceof UserSelectRecordList_DingHuoActivity);
        assertFalse(s.show(), s.show().contains("纸巾[690000000005]"));
        assertEquals("150.00", s.text("tv_totalMoney"));
    }
}
