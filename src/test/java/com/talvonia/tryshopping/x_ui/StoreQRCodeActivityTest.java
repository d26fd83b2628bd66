package com.talvonia.tryshopping.x_ui;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.talvonia.tryshopping.ui.member.MemberIndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.Screen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreQRCodeActivityTest {

    /** Lets the screen's 5-second scan poll run once. */
    private static void poll(Screen s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        s.settle();
    }

    @Test
    public void aCustomerScanningTheStoreCodeOpensTheMembers() {
        Screen s = Screen.loggedIn().tap("手机网店");
        StoreQRCodeActivity qr = (StoreQRCodeActivity) s.top();
        poll(s);
        assertTrue(s.show(), s.top() instanceof StoreQRCodeActivity);
        // the customer's phone scans the code the screen shows
        JsonObject scan = new JsonObject();
        scan.addProperty("sn", qr.QrCode);
        scan.addProperty("memberId", "M2");
        s.server.store.table("member_qr_scans").add(scan);
        poll(s);
        assertTrue(s.show(), s.top() instanceof MemberIndexActivity);
    }
}
