/*
 * Holds one record's detail as ten private fields, each returned unchanged by its getter. No code
 * here assigns them, so only reflective writes fill them, and unset fields read as null.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.entity.model.ReplyBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class ComplainDetailResponse extends BaseResponse {
    private String fid;
    /**
     * typeCode and typeName are separate fields, and nothing in this class keeps the two
     * consistent with each other.
     */
    private String typeCode;
    private String typeName;
    private String createTime;
    private String details;
    private String linkman;
    private String phone;
    private String status;
    /**
     * Both list getters return the stored list object itself, which is null when never set.
     */
    private List<ImageFullBean> images;
    private List<ReplyBean> replysl;

    public String getFid() {
        return fid;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetails() {
        return details;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public List<ImageFullBean> getImages() {
        return images;
    }

    public List<ReplyBean> getReplysl() {
        return replysl;
    }
}
