package com.talvonia.tryshopping.x_ui.caigou;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CaiGouTuiHuoListActivityTest {

    @Test
    public void listAndDetailOfSeededReturn() {
        Screen s = Screen.loggedIn().tap("采购退货单");
        assertTrue(s.show(), s.top() instanceof CaiGouTuiHuoListActivity);
        s.tap("TH20260001");
        assertTrue(s.show(), s.top() instanceof CaiGouTuiHuoOrderDetailActivity);
        assertTrue(s.show(), s.show().contains("中性笔"));
    }
}
