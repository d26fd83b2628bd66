// Stand-in for Tencent TUIKit's MessageInfo (one message: its shown text and time in seconds).
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {

    private Object extra;
    private long msgTime;
    private String fromUser;

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }
}
