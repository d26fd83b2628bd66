package com.talvonia.tryshopping.x_ui.kaipiao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KaipiaoListActivityTest {

    @Test
    public void invoiceHeadersListAndTheDefaultMarkIsStored() {
        Screen s = Screen.loggedIn().tap("ll_mine").tap("ll_setting").tap("ll_kaipiao");
        assertTrue(s.show(), s.top() instanceof KaipiaoListActivity);
        assertEquals("Talvonia Store One Ltd", s.text("tv_taitou"));
        assertEquals("91310000MA1K000001", s.text("tv_shuihao"));
        s.tap("tv_setDefault");
        assertEquals(s.show(), "0", Store.text(s.server.store.find("account_invoices", "id", "I1"), "isDefault"));
    }

    @Test
    public void editingTheReceiverKeepsTheHeaderFieldsNotEdited() {
        Screen s = Screen.loggedIn().tap("ll_mine").tap("ll_setting").tap("ll_kaipiao").tap("tv_edit");
        assertTrue(s.show(), s.top() instanceof KaipiaoEditActivity);
        s.type("et_shoujianren", "Wang Fang").tap("bt_bottom_ok");
        assertTrue(s.show(), s.top() instanceof KaipiaoListActivity);
        JsonObject row = s.server.store.find("account_invoices", "id", "I1");
        assertEquals("Wang Fang", Store.text(row, "receivingName"));
        assertEquals("Talvonia Store One Ltd", Store.text(row, "name"));
        assertEquals("91310000MA1K000001", Store.text(row, "taxpayerNumber"));
        assertEquals("City Bank", Store.text(row, "bank"));
        assertEquals("1", Store.text(row, "isDefault"));
        assertEquals("Talvonia Store One Ltd", s.text("tv_taitou"));
    }
}
