/*
 * Holds one record's detail as twelve private fields, each with a getter that returns it as
 * stored. No setter or constructor exists here, so only reflective writes can set them.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class DemoDetailResponse extends BaseResponse {
    private String caseID;
    private String type;
    /**
     * Each name field pairs with a Code field (type with typeCode, caseHouse with caseHouseCode,
     * caseStyle with caseStyleCode), and the pairs are stored independently.
     */
    private String typeCode;
    private String detail;
    private String caseHouse;
    private String caseHouseCode;
    private String caseArea;
    private String title;
    private String caseStyle;
    private String caseStyleCode;
    private List<ImageFullBean> imageList;
    /**
     * isOpen is an int with no range check and reads 0 when unset, and this class gives no meaning
     * to other values.
     */
    private int isOpen;

    public String getCaseID() {
        return caseID;
    }

    public String getType() {
        return type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getDetail() {
        return detail;
    }

    public String getCaseHouse() {
        return caseHouse;
    }

    public String getCaseHouseCode() {
        return caseHouseCode;
    }

    public String getCaseArea() {
        return caseArea;
    }

    public String getTitle() {
        return title;
    }

    public String getCaseStyle() {
        return caseStyle;
    }

    public String getCaseStyleCode() {
        return caseStyleCode;
    }

    public List<ImageFullBean> getImageList() {
        return imageList;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
