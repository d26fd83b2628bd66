package com.talvonia.tryshopping.x_ui.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IMChatMainActivityTest {

    /** The second seeded user's company turns IM on. */
    private static Screen imUser(Screen s) {
        return s.launch().type("et_mobile", "13800000002").type("et_loginWord", "654321").tap("ll_submit");
    }

    @Test
    public void chatListOpensAConversationAndASentMessageShowsAndIsKept() {
        Screen s = imUser(new Screen());
        s.tap("iv_msg");
        assertTrue(s.show(), s.top() instanceof IMChatMainActivity);
        assertTrue(s.show(), s.show().contains("陈女士") && s.show().contains("请问营业到几点？"));
        assertTrue(s.show().contains("一号店顾客群"));
        s.tap("张先生");
        assertTrue(s.show(), s.top() instanceof ChatActivity);
        assertTrue(s.show(), s.show().contains("张先生: 好的，下午过去"));
        s.type("et_input", "L码给您留好了").tap("bt_send");
        assertTrue(s.show(), s.show().contains("我: L码给您留好了"));
        JsonObject sent = s.server.store.where("home_im_messages", m -> "L码给您留好了".equals(Store.text(m, "text"))).get(0);
        assertEquals("staff_wangfang", Store.text(sent, "sender"));
        assertEquals("cust_zhang", Store.text(sent, "receiver"));
        // what the other side sends reaches the open chat once the app next talks to the IM service
        JsonObject reply = sent.deepCopy();
        reply.addProperty("msgID", "IM9");
        reply.addProperty("sender", "cust_zhang");
        reply.addProperty("receiver", "staff_wangfang");
        reply.addProperty("text", "谢谢");
        reply.add("readBy", new JsonArray());
        s.server.store.table("home_im_messages").add(reply);
        s.type("et_input", "不客气").tap("bt_send");
        assertTrue(s.show(), s.show().contains("张先生: 谢谢"));
        // opening the conversation read it; the list, back in front, shows the new last message
        s.back();
        assertTrue(s.show(), s.top() instanceof IMChatMainActivity);
        assertTrue(s.show(), s.show().contains("不客气"));
        assertTrue(s.server.store.find("home_im_messages", "msgID", "IM3").getAsJsonArray("readBy").toString().contains("staff_wangfang"));
    }

    @Test
    public void aWrongSignatureKeepsChatClosed() {
        Screen s = new Screen();
        s.server.store.find("home_im", "fid", "U2").getAsJsonObject("imCustomerService").addProperty("imUserSign", "expired");
        imUser(s).tap("iv_msg");
        assertEquals("im登录失败", s.toast());
    }
}
