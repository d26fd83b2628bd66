package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TuiHuoOrderListActivityTest {

    @Test
    public void listAndDetailOfSeededReturn() {
        Screen s = Screen.loggedIn().tap("退货单");
        assertTrue(s.show(), s.top() instanceof TuiHuoOrderListActivity);
        s.tap("TK20260001");
        assertTrue(s.show(), s.top() instanceof TuiHuoOrderDetailActivity);
        assertTrue(s.show(), s.show().contains("牙膏"));
    }
}
