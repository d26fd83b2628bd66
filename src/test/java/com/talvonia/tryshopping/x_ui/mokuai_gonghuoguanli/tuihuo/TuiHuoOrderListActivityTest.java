package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

    @Test
    public void aReturnWithFourAttachmentsOpens() {
        Screen s = Screen.loggedIn();
        JsonArray attachments = new JsonArray();
        for (int i = 0; i < 4; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("fileFullUrl", "http://127.0.0.1:18090/files/" + i + ".jpg");
            attachments.add(a);
        }
        s.server.store.table("b2b_refunds").get(0).add("attachments", attachments);
        s.tap("退货单").tap("TK20260001");
        assertTrue(s.show(), s.top() instanceof TuiHuoOrderDetailActivity);
    }
}
