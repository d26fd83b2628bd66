/*
 * Holds one message list entry: an ID, title, content, receive time and read status. Only
 * readStatus has a setter, so the other fields can't be changed through this class's methods.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息列表 item 实体
 */
public class MessageBean implements Serializable {

    private String mid;
    private String mcontent;
    private Date receiveTime;
    private String mtitle;
    private String readStatus;

    public String getMid() {
        return mid;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getMcontent() {
        return mcontent;
    }

    public String getMtitle() {
        return mtitle;
    }
}
