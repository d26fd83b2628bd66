// Stand-in for Tencent TUIKit's ChatInfo (which chat to open: type 1 single, 2 group; id and title).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {

    private String chatName;
    private int type;
    private String id;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "ChatInfo{chatName='" + chatName + "', type=" + type + ", id='" + id + "'}";
    }
}
