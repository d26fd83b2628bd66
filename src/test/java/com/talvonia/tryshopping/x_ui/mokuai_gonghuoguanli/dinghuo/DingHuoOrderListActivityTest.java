package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DingHuoOrderListActivityTest {

    @Test
    public void listAndDetailOfSeededOrder() {
        Screen s = Screen.loggedIn().tap("订货单");
        assertTrue(s.show(), s.top() instanceof DingHuoOrderListActivity);
        s.tap("DH20260001");
        assertTrue(s.show(), s.top() instanceof DingHuoOrderDetailActivity);
        assertTrue(s.show(), s.show().contains("洗衣液"));
    }
}
