package com.talvonia.tryshopping.ui.mine.attestation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccreditAttestationActivityTest {

    @Test
    public void staffAttestationIsKeptAndPutsTheUserUnderReview() {
        Screen s = new Screen();
        s.server.store.find("users", "mobile", "13800000001").addProperty("userStatus", "E");
        s.launch().type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit").tap("ll_mine");
        s.top().startActivity(AttestationIndexActivity.createIntent(s.top()));
        s.settle().tap("ll_attestationDZ");
        assertTrue(s.show(), s.top() instanceof AccreditAttestationActivity);
        s.tap("ll_selectIdentity").tap("店员");
        assertEquals(s.show(), "店员", s.text("tv_accredit"));
        s.type("et_userName", "Wang Fang").type("et_phone", "13800000002").tap("tv_send").type("et_message", "123456").tap("tv_submit");
        assertEquals(s.show(), "W", Store.text(s.server.store.find("users", "mobile", "13800000001"), "userStatus"));
        assertEquals("Waiter", Store.text(s.server.store.find("account_user_auths", "bossPhone", "13800000002"), "userType"));
    }
}
