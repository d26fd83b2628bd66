/*
 * Serializable set of company profile values, holding the name, phone, type text, two audit
 * statuses, company image location and size, a logo image and the business type. All of them are
 * public Strings with matching getters and setters, so callers may use either route.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

/**
 * The fields are public, so a setter is not the only way to change them, and no checks run on
 * either path.
 */
public class CompanyBaseInfoBean implements Serializable {

    /**
     * 企业简称
     */
    public String companyName;
    /**
     * 电话
     */
    public String phone;
    /**
     * 企业说明
     */
    public String companyType;

    /**
     * Both audit statuses are free Strings; this class defines no allowed values and does no
     * validation.
     */
    public String businessAuditStatus;
    public String propAuditStatus;
    /**
     * 公司照片宽度
     */
    public String companyImgWidth;
    /**
     * 公司照片全路径
     */
    public String companyImgUrlFull;
    /**
     * 公司照片高度
     */
    public String companyImgHeight;
    /**
     * 企业logo首页图
     */
    public String logoImgUrl;
    /**
     * 主体类型
     */
    public String businessType;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getBusinessAuditStatus() {
        return businessAuditStatus;
    }

    public void setBusinessAuditStatus(String businessAuditStatus) {
        this.businessAuditStatus = businessAuditStatus;
    }

    public String getPropAuditStatus() {
        return propAuditStatus;
    }

    public void setPropAuditStatus(String propAuditStatus) {
        this.propAuditStatus = propAuditStatus;
    }

    /**
     * Width and height come back as Strings, so layout code must parse them and handle null or
     * non-numeric values before using them as sizes.
     */
    public String getCompanyImgWidth() {
        return companyImgWidth;
    }

    public void setCompanyImgWidth(String companyImgWidth) {
        this.companyImgWidth = companyImgWidth;
    }

    public String getCompanyImgUrlFull() {
        return companyImgUrlFull;
    }

    public void setCompanyImgUrlFull(String companyImgUrlFull) {
        this.companyImgUrlFull = companyImgUrlFull;
    }

    public String getCompanyImgHeight() {
        return companyImgHeight;
    }

    public void setCompanyImgHeight(String companyImgHeight) {
        this.companyImgHeight = companyImgHeight;
    }

    public String getLogoImgUrl() {
        return logoImgUrl;
    }

    public void setLogoImgUrl(String logoImgUrl) {
        this.logoImgUrl = logoImgUrl;
    }

    /**
     * Returns the raw business type string with no mapping to any enumerated type.
     */
    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
