package com.talvonia.tryshopping.x_ui.feiyongguanli;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeiYongGuanLiListActivityTest {

    @Test
    public void listAndDetail() {
        Screen s = Screen.loggedIn().tap("费用管理");
        assertTrue(s.show(), s.top() instanceof FeiYongGuanLiListActivity);
        s.tap("FY000001");
        assertTrue(s.show(), s.top() instanceof FeiYongGuanDetailActivity);
        assertEquals("Daily expense", s.text("tv_type"));
    }

    @Test
    public void addWithoutTypeIsRefusedByTheScreen() {
        Screen s = Screen.loggedIn().tap("费用管理").tap("x_titlebar_right_iv");
        assertTrue(s.show(), s.top() instanceof NewFeiYongGuanLiActivity);
        s.tap("bt_ok");
        assertEquals("请选择单据类别.", s.toast());
    }

    @Test
    public void addedExpenseIsStoredWithItsTypes() {
        Screen s = Screen.loggedIn().tap("费用管理").tap("x_titlebar_right_iv");
        s.tap("tv_orderType").tap("Daily expense");
        s.tap("tv_feiyongLeibie").tap("Utilities").tap("tv_feiyongName").tap("Water");
        s.type("et_jine", "88.5").tap("bt_ok");
        JsonObject added = s.server.store.find("analysis_costs", "costName", "Water");
        assertEquals(s.show(), "88.5", Store.text(added, "money"));
        assertEquals("Utilities", Store.text(added, "costTypeName"));
    }

    @Test
    public void amountThatIsNoNumberIsRefused() {
        Screen s = Screen.loggedIn().tap("费用管理").tap("x_titlebar_right_iv");
        s.tap("tv_orderType").tap("Daily expense");
        s.tap("tv_feiyongLeibie").tap("Utilities").tap("tv_feiyongName").tap("Water");
        s.type("et_jine", ".").tap("bt_ok");
        assertEquals("请填写金额.", s.toast());
    }
}
