/*
 * Serializable company profile with private String fields for contact details, location, opening
 * hours, audit states, image locations and sizes, licence and identity-card documents, owner and
 * boss details, plus a list of business type entries. Access goes only through getters and
 * setters, and each one reads or stores its field with no conversion or check. Each image path has
 * a short form and a matching Full form, and the two are stored independently.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;
import java.util.List;

public class CompanyBean implements Serializable {


    /**
     * Stored as given; this class neither builds nor reads the QR content.
     */
    private String qrcode;

    private String logoImgUrlFull;
    /**
     * Image widths and heights here are Strings, not numbers, so consumers must parse them and
     * cope with null or empty values.
     */
    private String companyImgWidth;
    /**
     * businessAuditStatus, propAuditStatus and auditStatus are three independent status strings,
     * and setting one never changes the others.
     */
    private String businessAuditStatus;
    private String propAuditStatus;

    private String companyImgHeight;
    private String companyName;

    private String logoImgHeight;//logo图片高度
    private String city;

    private String logoImgWidth;//logo图片宽度

    private String auditStatus;
    /**
     * Opening and closing times are plain Strings, so no format is enforced and no ordering is
     * checked between openTime and closeTime.
     */
    private String closeTime;//打烊时间

    private String companyImgUrl;
    private String details;//详情
    private String address;//详细地址
    private String region;
    private String phone;

    private String companyTypeCode;


    /**
     * Each licence or identity-card image has four fields, a path, a Full path, a width and a
     * height, and none of them is updated when another changes.
     */
    private String businessLicenseImg;//营业执照图片地址
    private String businessLicenseImgFull;//营业执照图片地址全
    private String businessLicenseImgWidth;//营业执照图片宽度
    private String businessLicenseImgHeight;//营业执照图片高度

    private String openTime;//开业时间
    private String province;//省份
    //参与方首页logo图片

    private String logoImgUrl;
    /**
     * Identity data of the boss, kept separately from the owner fields declared further down;
     * nothing here copies one set into the other.
     */
    private String bossIdCardNo;//老板身份证号
    private String bossIdCardImg;//老板身份证照片地址
    private String bossIdCardImgFull;//老板身份证照片地址全
    private String bossIdCardImgWidth;//老板身份证图片宽度
    private String bossIdCardImgHeight;//老板身份证图片高度

    private String companyType;

    private String companyImgUrlFull;

    private String bossName;//老板姓名
    /**
     * Null until setbTypeList is called, so callers must check it before iterating.
     */
    private List<ManageTypeCodeBusinessBean> bTypeList;//经营类型

    /**
     * region, province, city and address are separate strings, and nothing here combines them into
     * one address line.
     */
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyTypeCode() {
        return companyTypeCode;
    }

    public void setCompanyTypeCode(String companyTypeCode) {
        this.companyTypeCode = companyTypeCode;
    }

    //法人信息

    private String ownerName;//法人姓名
    /**
     * These owner fields are declared after some methods, which makes no difference to Java field
     * initialisation or default serialization.
     */
    private String ownerCardNo;//法人身份证号
    private String ownerHouseNo;//法人户口本号

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCompanyImgHeight() {
        return companyImgHeight;
    }

    public void setCompanyImgHeight(String companyImgHeight) {
        this.companyImgHeight = companyImgHeight;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLogoImgHeight() {
        return logoImgHeight;
    }

    public void setLogoImgHeight(String logoImgHeight) {
        this.logoImgHeight = logoImgHeight;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLogoImgWidth() {
        return logoImgWidth;
    }

    public void setLogoImgWidth(String logoImgWidth) {
        this.logoImgWidth = logoImgWidth;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCompanyImgUrl() {
        return companyImgUrl;
    }

    public void setCompanyImgUrl(String companyImgUrl) {
        this.companyImgUrl = companyImgUrl;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getCompanyImgWidth() {
        return companyImgWidth;
    }

    public void setCompanyImgWidth(String companyImgWidth) {
        this.companyImgWidth = companyImgWidth;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLogoImgUrl() {
        return logoImgUrl;
    }

    public void setLogoImgUrl(String logoImgUrl) {
        this.logoImgUrl = logoImgUrl;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyImgUrlFull() {
        return companyImgUrlFull;
    }

    public void setCompanyImgUrlFull(String companyImgUrlFull) {
        this.companyImgUrlFull = companyImgUrlFull;
    }

    /**
     * Returns the logo Full path exactly as stored; it is not built from logoImgUrl.
     */
    public String getLogoImgUrlFull() {
        return logoImgUrlFull;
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

    public void setLogoImgUrlFull(String logoImgUrlFull) {
        this.logoImgUrlFull = logoImgUrlFull;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerCardNo() {
        return ownerCardNo;
    }

    public void setOwnerCardNo(String ownerCardNo) {
        this.ownerCardNo = ownerCardNo;
    }

    public String getOwnerHouseNo() {
        return ownerHouseNo;
    }

    public void setOwnerHouseNo(String ownerHouseNo) {
        this.ownerHouseNo = ownerHouseNo;
    }

    public String getBossName() {
        return bossName;
    }

    public void setBossName(String bossName) {
        this.bossName = bossName;
    }

    /**
     * Returns the stored list reference itself, so adding or removing entries through it changes
     * this bean's list.
     */
    public List<ManageTypeCodeBusinessBean> getbTypeList() {
        return bTypeList;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list show up here.
     */
    public void setbTypeList(List<ManageTypeCodeBusinessBean> bTypeList) {
        this.bTypeList = bTypeList;
    }

    /**
     * Returns the stored identity number unchanged, with no masking.
     */
    public String getBossIdCardNo() {
        return bossIdCardNo;
    }

    public void setBossIdCardNo(String bossIdCardNo) {
        this.bossIdCardNo = bossIdCardNo;
    }

    public String getBossIdCardImg() {
        return bossIdCardImg;
    }

    public void setBossIdCardImg(String bossIdCardImg) {
        this.bossIdCardImg = bossIdCardImg;
    }

    public String getBossIdCardImgWidth() {
        return bossIdCardImgWidth;
    }

    public void setBossIdCardImgWidth(String bossIdCardImgWidth) {
        this.bossIdCardImgWidth = bossIdCardImgWidth;
    }

    public String getBossIdCardImgHeight() {
        return bossIdCardImgHeight;
    }

    public void setBossIdCardImgHeight(String bossIdCardImgHeight) {
        this.bossIdCardImgHeight = bossIdCardImgHeight;
    }

    /**
     * Returns only the short licence image path; the Full path is read through
     * getBusinessLicenseImgFull.
     */
    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }

    public String getBusinessLicenseImgWidth() {
        return businessLicenseImgWidth;
    }

    public void setBusinessLicenseImgWidth(String businessLicenseImgWidth) {
        this.businessLicenseImgWidth = businessLicenseImgWidth;
    }

    public String getBusinessLicenseImgHeight() {
        return businessLicenseImgHeight;
    }

    public void setBusinessLicenseImgHeight(String businessLicenseImgHeight) {
        this.businessLicenseImgHeight = businessLicenseImgHeight;
    }

    public String getBossIdCardImgFull() {
        return bossIdCardImgFull;
    }

    public String getBusinessLicenseImgFull() {
        return businessLicenseImgFull;
    }


}
