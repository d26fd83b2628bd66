/*
 * Holds one property notice as strings: id, name, title, group name, publish time, grade and read
 * flag, each with a getter and setter.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

/**
 * 物业公告
 */
public class PropertyNoticeBean implements Serializable{

    private String fid;
    private String piname;
    private String pititle;
    private String groupName;
    /**
     * Kept as an unparsed string, so sorting on this field compares text, not time.
     */
    private String pubTime;
    private String pigrade;
    /**
     * A String rather than a boolean, so callers must compare it against whatever codes the data
     * uses; it is null when never set.
     */
    private String isRead;  //是否是已读
    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getPiname() {
        return piname;
    }

    public void setPiname(String piname) {
        this.piname = piname;
    }

    public String getPititle() {
        return pititle;
    }

    public void setPititle(String pititle) {
        this.pititle = pititle;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getPigrade() {
        return pigrade;
    }

    public void setPigrade(String pigrade) {
        this.pigrade = pigrade;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
