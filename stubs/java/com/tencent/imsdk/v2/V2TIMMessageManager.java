// Stand-in for Tencent IM SDK's V2TIMMessageManager: text messages sent to, read from and marked read on the stand-in server's IM service.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class V2TIMMessageManager {

    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.textElem = new V2TIMTextElem();
        msg.textElem.setText(text);
        msg.sender = V2TIMManager.getInstance().getLoginUser();
        msg.self = true;
        return msg;
    }

    /** Sends to one user (receiver) or to a group (groupID); the service keeps the message, so the lists show it. */
    public String sendMessage(final V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, final V2TIMSendCallback<V2TIMMessage> callback) {
        message.msgID = UUID.randomUUID().toString();
        JsonObject body = new JsonObject();
        body.addProperty("msgID", message.msgID);
        body.addProperty("receiver", receiver);
        body.addProperty("groupID", groupID);
        body.addProperty("text", message.getTextElem() == null ? "" : message.getTextElem().getText());
        body.addProperty("priority", priority);
        body.addProperty("onlineUserOnly", onlineUserOnly);
        V2TIMManager.getInstance().call("send", body, new V2TIMManager.Answer() {
            @Override
            public void ok(JsonElement data) {
                message.fill(data.getAsJsonObject());
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void fail(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
        return message.msgID;
    }

    /** Up to count messages with the user, newest first, older than lastMsg when given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("userID", userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("groupID", groupID, count, lastMsg, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("peer", userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("groupID", groupID, callback);
    }

    private void history(String key, String id, int count, V2TIMMessage lastMsg, final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        JsonObject body = new JsonObject();
        body.addProperty(key.equals("userID") ? "peer" : key, id);
        body.addProperty("count", count);
        if (lastMsg != null) body.addProperty("lastMsgID", lastMsg.getMsgID());
        V2TIMManager.getInstance().call("history", body, new V2TIMManager.Answer() {
            @Override
            public void ok(JsonElement data) {
                List<V2TIMMessage> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray()) {
                    V2TIMMessage msg = new V2TIMMessage();
                    msg.fill(e.getAsJsonObject());
                    list.add(msg);
                    // the app shows these now: the listeners are not told of them again
                    V2TIMManager.getInstance().knownMsgIDs.add(msg.getMsgID());
                }
                if (callback != null) callback.onSuccess(list);
            }

            @Override
            public void fail(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    private void markRead(String key, String id, final V2TIMCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty(key, id);
        V2TIMManager.getInstance().call("read", body, new V2TIMManager.Answer() {
            @Override
            public void ok(JsonElement data) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void fail(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }
}
