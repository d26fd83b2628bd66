// Stand-in for Tencent IM SDK's V2TIMMessage (one text message: who sent it, when, and its text).
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class V2TIMMessage {

    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    String msgID;
    long timestamp;
    String sender;
    String nickName;
    boolean self;
    V2TIMTextElem textElem;

    /** Takes the fields of a message as the IM service answers it. */
    void fill(JsonObject json) {
        msgID = str(json, "msgID");
        timestamp = json.get("timestamp").getAsLong();
        sender = str(json, "sender");
        nickName = str(json, "nickName");
        self = json.get("isSelf").getAsBoolean();
        textElem = new V2TIMTextElem();
        textElem.setText(str(json, "text"));
    }

    static String str(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since 1970. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public boolean isSelf() {
        return self;
    }
}
