package com.talvonia.tryshopping.ui.common;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;

import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;
import com.torderel.cashbox.sdk.service.StandInPayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CashBoxPayActivityTest {

    @Test
    public void aCardTheCashBoxReportsUnpaidLeavesTheOrderDue() throws Exception {
        // Wang Fang's till takes bank cards through a cash box, whose plug is installed on this device
        Screen s = new Screen().launch().type("et_mobile", "13800000002").type("et_loginWord", "654321").tap("ll_submit").tap("收银");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo plug = new PackageInfo();
        plug.packageName = "com.torderel.cashbox.sdk";
        plug.versionCode = 2;
        shadowOf(app.getPackageManager()).installPackage(plug);
        StandInPayService box = new StandInPayService();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(plug.packageName, "com.torderel.cashbox.sdk.service.PayService"), box);

        s.type("et_query", "6900000000100").tap("iv_query").tap("iv_add").tap("tv_submit");
        s.tap("ll_selectUser").tap("Wang Fang[13800000002]").tap("tv_submit");
        s.tap("刷卡支付").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof CashBoxPayActivity);
        box.callback.authResultCallback("{\"status\":1,\"token\":\"T1\"}");
        s.settle();
        box.callback.payResultCallback("{\"paySuccess\":false,\"errorCode\":\"1001\",\"errorMsg\":\"unpaid\"}");
        s.settle();
        assertTrue(s.show(), s.top() instanceof PayTypeListActivity);
        assertEquals("应收款 ¥118.00", s.text("x_titlebar_center_tv"));
        assertEquals("NP", Store.text(s.server.store.table("order_orders").get(0), "payStatus"));
        assertTrue(s.server.store.table("cashier_gatherings").isEmpty());
    }
}
