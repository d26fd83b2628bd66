/*
 * Holds one message type entry with type, name, intro, date and a has-new flag kept as a String.
 * It offers getters only and is not Serializable.
 */
package com.talvonia.tryshopping.entity.model;

import java.util.Date;

public class MsgBean {
    private String msgType;
    private String msgName;
    private String msgIntro;
    private Date msgDate;
    private String hasNew;

    public String getHasNew() {
        return hasNew;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgName() {
        return msgName;
    }

    public String getMsgIntro() {
        return msgIntro;
    }

    public Date getMsgDate() {
        return msgDate;
    }




}
