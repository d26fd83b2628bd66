package com.talvonia.tryshopping.x_ui.caigou;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CaigouOrderDetailActivityTest {

    @Test
    public void draftIsDeletedFromItsMenuAndLeavesTheList() {
        Screen s = Screen.loggedIn().tap("采购进货单").tap("CG20260001");
        s.tap("x_titlebar_right_iv").tap("删除").tap("确认");
        assertTrue(s.show(), s.top() instanceof CaigouOrderListActivity);
        assertFalse(s.show(), s.show().contains("CG20260001"));
        assertTrue(s.show(), s.show().contains("CG20260002"));
    }
}
