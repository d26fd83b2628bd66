package com.talvonia.tryshopping.x_ui.baojia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaojiaOrderListActivityTest {

    @Test
    public void listAndDetailOfSeededQuote() {
        Screen s = Screen.loggedIn().tap("订货报价单");
        assertTrue(s.show(), s.top() instanceof BaojiaOrderListActivity);
        s.tap("BJ20260001");
        assertTrue(s.show(), s.top() instanceof BaojiaOrderDetailActivity);
        assertTrue(s.show(), s.show().contains("洗衣液"));
    }
}
