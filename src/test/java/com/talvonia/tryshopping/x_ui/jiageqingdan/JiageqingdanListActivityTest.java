package com.talvonia.tryshopping.x_ui.jiageqingdan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JiageqingdanListActivityTest {

    @Test
    public void listAndDetailOfSeededPriceList() {
        Screen s = Screen.loggedIn().tap("价格清单");
        assertTrue(s.show(), s.top() instanceof JiageqingdanListActivity);
        s.tap("JG001");
        assertTrue(s.show(), s.top() instanceof JiageqingdanDetailActivity);
        assertTrue(s.show(), s.show().contains("A4复印纸"));
    }
}
