/*
 * Carries the company authentication form: names, opening hours, contact and owner details,
 * identity and licence images with their pixel sizes, address parts, business type codes, logo and
 * company id. The no-argument constructor leaves every field at its default. The full constructor
 * copies each argument into the field of the same name, one to one. Arguments are matched by
 * position, so the order must follow the parameter list exactly; the paired int width and height
 * values can be swapped without any compile error.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.model.ManageTypeCodeBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("System/SubmitCompanyAuthInfo")
public class StoreAttestationRequest extends BaseRequest {
    private String companyName;
    private String companyImg;
    /**
     * Each image URL is paired with its width and height as ints, and the constructor stores them
     * without checking that they are positive.
     */
    private int companyImgWidth;
    private int companyImgHeight;
    private String openTime;
    private String closeTime;
    private String phone;
    private String ownerName;
    private String ownerCardNo;
    private String bossName;
    private String bossIdCardNo;
    private String bossIdCardImg;
    private int bossIdCardImgWidth;
    private int bossIdCardImgHeight;
    private String businessLicenseImg;
    private int businessLicenseImgWidth;
    private int businessLicenseImgHeight;
    private String province;
    private String city;
    private String region;
    private String address;
    private String parentId;
    private String details;//备注详情
    /**
     * The business type codes are kept as the caller's list reference and are not copied; a null
     * list is stored without complaint.
     */
    private List<ManageTypeCodeBean> bTypeList;
    private String ownerHouseNo;//社区门牌号
    private String logoImgUrl;//Logo图片
    private int logoImgWidth;//Logo图片宽
    private int logoImgHeight;//Logo图片高
    /**
     * companyId is passed in as the last constructor argument, whereas ShareRequest reads it from
     * preferences.
     */
    private String companyId;

    /**
     * Leaves every string and the list null and every dimension at 0.
     */
    public StoreAttestationRequest() {
    }

    public StoreAttestationRequest(String companyName, String companyImg, int companyImgWidth,
                                   int companyImgHeight, String openTime, String closeTime,
                                   String phone, String ownerName,
                                   String ownerCardNo, String bossName,
                                   String bossIdCardNo, String bossIdCardImg, int bossIdCardImgWidth,
                                   int bossIdCardImgHeight, String businessLicenseImg, int businessLicenseImgWidth,
                                   int businessLicenseImgHeight,
                                   String province, String city, String region,
                                   String address, String parentId, String details,
                                   List<ManageTypeCodeBean> bTypeList,
                                   String ownerHouseNo, String logoImgUrl, int logoImgWidth,
                                   int logoImgHeight,
                                   String companyId) {
        this.companyName = companyName;
        this.companyImg = companyImg;
        this.companyImgWidth = companyImgWidth;
        this.companyImgHeight = companyImgHeight;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.phone = phone;
        this.ownerName = ownerName;
        this.ownerCardNo = ownerCardNo;
        this.bossName = bossName;
        this.bossIdCardNo = bossIdCardNo;
        this.bossIdCardImg = bossIdCardImg;
        this.bossIdCardImgWidth = bossIdCardImgWidth;
        this.bossIdCardImgHeight = bossIdCardImgHeight;
        this.businessLicenseImg = businessLicenseImg;
        this.businessLicenseImgWidth = businessLicenseImgWidth;
        this.businessLicenseImgHeight = businessLicenseImgHeight;
        this.province = province;
        this.city = city;
        this.region = region;
        this.address = address;
        this.parentId = parentId;
        this.details = details;
        this.bTypeList = bTypeList;
        this.ownerHouseNo = ownerHouseNo;
        this.logoImgUrl = logoImgUrl;
        this.logoImgWidth = logoImgWidth;
        this.logoImgHeight = logoImgHeight;
        this.companyId = companyId;
    }
}
