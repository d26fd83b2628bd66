// Stand-in for Tencent IM SDK's V2TIMConversation (one conversation: with a user or a group, its unread count and last message).
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

public class V2TIMConversation {

    public static final int V2TIM_GROUP = 2;

    private final JsonObject json;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(JsonObject json) {
        this.json = json;
        if (json.has("lastMessage") && json.get("lastMessage").isJsonObject()) {
            lastMessage = new V2TIMMessage();
            lastMessage.fill(json.getAsJsonObject("lastMessage"));
        } else {
            lastMessage = null;
        }
    }

    private String str(String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    public int getType() {
        return json.get("type").getAsInt();
    }

    public String getUserID() {
        return str("userID");
    }

    public String getGroupID() {
        return str("groupID");
    }

    public String getShowName() {
        return str("showName");
    }

    public String getFaceUrl() {
        return str("faceUrl");
    }

    public int getUnreadCount() {
        return json.get("unreadCount").getAsInt();
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
