package com.talvonia.tryshopping.x_ui.caigou;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CaigouOrderListActivityTest {

    @Test
    public void listAndDetailOfSeededOrder() {
        Screen s = Screen.loggedIn().tap("采购进货单");
        assertTrue(s.show(), s.top() instanceof CaigouOrderListActivity);
        s.tap("CG20260001");
        assertTrue(s.show(), s.top() instanceof CaigouOrderDetailActivity);
        assertEquals("华东纸品供应商", s.text("tv_gys"));
        assertEquals("草稿", s.text("tv_orderStatus"));
    }
}
