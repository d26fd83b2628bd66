package com.talvonia.tryshopping.x_ui.kaipiao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
