package com.talvonia.tryshopping.x_ui.member;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberRZActivityTest {

    @Test
    public void theSexPickedIsSavedWithTheCertification() {
        Screen s = new Screen();
        for (String name : new String[]{"姓名", "性别", "手机号"}) {
            JsonObject field = new JsonObject();
            field.addProperty("type", "Member_Certification");
            field.addProperty("name", name);
            field.addProperty("isRequired", 1);
            s.server.store.table("member_decoration").add(field);
        }
        // 李四 has no phone yet, so the member list offers to certify her
        s.server.store.find("member_members", "memberId", "M2").addProperty("phone", "");
        s.launch().type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit");
        s.tap("会员").tap("layout_getAttestation");
        assertTrue(s.show(), s.top() instanceof MemberRZActivity);
        s.type("et_phone", "13800000009").tap("layout_sex").tap("男").tap("tv_ok");
        JsonObject member = s.server.store.find("member_members", "memberId", "M2");
        assertEquals("13800000009", Store.text(member, "phone"));
        assertEquals("男", Store.text(member, "sex"));
    }
}
