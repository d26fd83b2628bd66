/*
 * Extends MemberInfoBean with a single extra field, the full head image URL, read and written
 * through one getter and setter.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

/**
 * 其他会员信息
 */
public class MemberInfoOther extends MemberInfoBean implements Serializable{

    private String headImageUrlFull;

    public String getHeadImageUrlFull() {
        return headImageUrlFull;
    }

    public void setHeadImageUrlFull(String headImageUrlFull) {
        this.headImageUrlFull = headImageUrlFull;
    }
}
