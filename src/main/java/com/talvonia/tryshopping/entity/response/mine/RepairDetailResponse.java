/*
 * Extends BaseResponse with the detail of one record: creation time, linkman and phone, status,
 * details text, fid, type code and name, plus a list of ImageFullBean images and a list of
 * ReplyBean replies. All ten fields are read-only and unassigned in this class, so the strings
 * default to null, and both lists may be null rather than empty.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.entity.model.ReplyBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class RepairDetailResponse extends BaseResponse {

    private String createTime;
    private String linkman;
    private String phone;
    private String status;
    private String details;
    private String fid;
    private String typeCode;
    private String typeName;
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
