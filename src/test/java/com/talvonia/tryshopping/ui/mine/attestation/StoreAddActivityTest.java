package com.talvonia.tryshopping.ui.mine.attestation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StoreAddActivityTest {

    /** A user not yet attested, on the Me tab, opens the attestation choice and picks the owner's form. */
    private static Screen form() {
        Screen s = new Screen();
        s.server.store.find("users", "mobile", "13800000001").addProperty("userStatus", "E");
        s.launch().type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit").tap("ll_mine");
        assertEquals(s.show(), "未认证", s.text("tv_attestationMine"));
        s.top().startActivity(AttestationIndexActivity.createIntent(s.top()));
        s.settle().tap("ll_attestationDZHU");
        assertTrue(s.show(), s.top() instanceof StoreAddActivity);
        return s;
    }

    /** Picks one image from the album for a slot (the picker's answer handed over), without cropping. */
    private static void photo(Screen s, String slot) throws Exception {
        StoreAddActivity a = (StoreAddActivity) s.tap(slot).tap("tv_cancel").top();
        File f = new File(a.getCacheDir(), slot + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        a.onActivityResult(1001, Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", new ArrayList<>(Collections.singletonList(f.getPath()))));
        s.settle().tap("Cancel");
    }

    @Test
    public void submittedStoreIsStoredAndTheUserAwaitsReview() throws Exception {
        Screen s = form();
        s.type("et_storeName", "Lakeside Shop").type("et_phoneNumber", "02088886666").type("et_address", "1 Lake Road")
                .type("et_hzName", "Li Ming").type("et_storeCode", "A-12").type("et_hzNumber", "440101199001011234")
                .type("et_dzName", "Li Ming").type("et_dzNumber", "440101199001011234");
        s.tap("et_beginTime").tap("OK").tap("tv_endTime").tap("OK");
        s.tap("ll_Address").tap("广东省").tap("广州市").tap("荔湾区");
        assertEquals(s.show(), "广东省 广州市 荔湾区", s.text("tv_city"));
        s.tap("ll_manage_type").tap("女装").tap("tv_submit");
        assertEquals(s.show(), "女装", s.text("tv_manage_type"));
        s.tap("ll_iv_agree");
        for (String slot : new String[]{"rl_storeImage", "ll_logo", "rl_idCardImage", "rl_businessImage"}) photo(s, slot);
        s.type("et_address", "").tap("ll_submit");
        assertNull(s.server.store.find("account_company_auths", "companyName", "Lakeside Shop"));
        assertTrue(s.top() instanceof StoreAddActivity);
        s.type("et_address", "1 Lake Road").tap("ll_submit");

        com.google.gson.JsonObject auth = s.server.store.find("account_company_auths", "companyName", "Lakeside Shop");
        assertEquals(s.show(), "广州市", Store.text(auth, "city"));
        assertEquals("T11", Store.text(auth.getAsJsonArray("bTypeList").get(0).getAsJsonObject(), "businessTypeCode"));
        assertEquals(4, s.server.store.where("upyun_files", r -> "auth".equals(Store.text(r, "bucket"))).size());
        assertEquals("W", Store.text(s.server.store.find("users", "mobile", "13800000001"), "userStatus"));
        assertTrue(s.show(), s.find("tv_renzhengzhong").isShown());
    }

    @Test
    public void rejectedStoreIsResubmittedWithTheImagesItShows() {
        Screen s = new Screen();
        s.server.store.find("users", "mobile", "13800000001").addProperty("userStatus", "N");
        com.google.gson.JsonObject auth = new com.google.gson.JsonObject();
        auth.addProperty("userId", "U1");
        String[][] fields = {{"companyName", "Lakeside Shop"}, {"openTime", "08:00"}, {"closeTime", "22:00"}, {"phone", "02088886666"},
                {"province", "广东省"}, {"city", "广州市"}, {"region", "荔湾区"}, {"address", "1 Lake Road"}, {"ownerName", "Li Ming"},
                {"ownerHouseNo", "A-12"}, {"ownerCardNo", "440101199001011234"}, {"bossName", "Li Ming"}, {"bossIdCardNo", "440101199001011234"},
                {"companyImgUrl", "/auth/store.jpg"}, {"logoImgUrl", "/auth/logo.jpg"}, {"bossIdCardImg", "/auth/id.jpg"}, {"businessLicenseImg", "/auth/licence.jpg"}};
        for (String[] f : fields) auth.addProperty(f[0], f[1]);
        com.google.gson.JsonObject type = new com.google.gson.JsonObject();
        type.addProperty("businessTypeCode", "T11");
        type.addProperty("businessType", "女装");
        com.google.gson.JsonArray types = new com.google.gson.JsonArray();
        types.add(type);
        auth.add("bTypeList", types);
        s.server.store.table("account_company_auths").add(auth);
        s.launch().type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit").tap("ll_mine");
        s.top().startActivity(AttestationIndexActivity.createIntent(s.top()));
        s.settle().tap("ll_attestationDZHU");
        assertTrue(s.show(), s.top() instanceof StoreAddActivity);
        assertEquals(s.show(), "Lakeside Shop", s.text("et_storeName"));
        s.tap("ll_iv_agree").tap("ll_submit");

        assertEquals(s.show(), "W", Store.text(s.server.store.find("users", "mobile", "13800000001"), "userStatus"));
        assertEquals("/auth/licence.jpg", Store.text(s.server.store.find("account_company_auths", "userId", "U1"), "businessLicenseImg"));
    }
}
