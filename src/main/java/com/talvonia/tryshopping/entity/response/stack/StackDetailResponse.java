/*
 * Carries one stack entry's detail as read-only data: its id, title, content text, a type code
 * with its display name, and its images.
 */
package com.talvonia.tryshopping.entity.response.stack;

import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

/**
 * 堆头详情
 */
public class StackDetailResponse extends BaseResponse {
    private String caseID;
    private String title;
    private String detail;// 内容
    private String typeCode;
    private String typeName;
    /**
     * The getter returns this field as it is, so it is null if nothing filled it; callers must
     * check before looping.
     */
    private List<ImageFullBean> imageList;


    public String getCaseID() {
        return caseID;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<ImageFullBean> getImageList() {
        return imageList;
    }


}
