package com.talvonia.tryshopping.x_ui.cunhuo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CunHuoListActivityTest {
    @Test
    public void inventoryRecordsListSeededGoods() {
        Screen s = Screen.loggedIn().tap("存货管理");
        assertTrue(s.show(), s.top() instanceof CunHuoListActivity);
        s.find("纯棉T恤 [6900000000011]");
        s.find("牛仔裤 [6900000000028]");
    }
}
