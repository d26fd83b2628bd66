// Stand-in for Tencent TUIKit's OfflineMessageBean (the chat an offline push points at).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class OfflineMessageBean {

    public static final int DEFAULT_VERSION = 1;

    public int version = DEFAULT_VERSION;
    /** 1 single chat, 2 group chat */
    public int chatType = 1;
    public int action = 1;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    public long sendTime = 0;

    @Override
    public String toString() {
        return "OfflineMessageBean{chatType=" + chatType + ", sender='" + sender + "', content='" + content + "'}";
    }
}
