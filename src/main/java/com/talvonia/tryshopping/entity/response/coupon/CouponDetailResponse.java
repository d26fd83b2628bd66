/*
 * Holds one coupon's full detail: issuing company info, title, text, price, usage limit,
 * quantities, validity dates and image data. Each field is private with a getter.
 */
package com.talvonia.tryshopping.entity.response.coupon;

import com.talvonia.tryshopping.entity.model.CompanyBaseInfoBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 单张卡券详情
 */

public class CouponDetailResponse extends BaseResponse {


    private CompanyBaseInfoBean companyBaseInfo;
    private String couponId;

    private String imageHeight;

    private String imageUrl;
    private String imageUrlFull;
    private String imageWidth;

    /**
     * A primitive double, so it reads 0.0 when never set.
     */
    private double price;

    /**
     * An int flag rather than a boolean, so compare its number.
     */
    private int isOpen;
    private String detail;
    /**
     * Dates are plain strings; parse them before comparing or ordering.
     */
    private String endDate;

    private String beginDate;
    private String title;
    private int issueQty;

    /**
     * A boxed Double, unlike price, so it can be null. Unboxing it into a double then throws
     * NullPointerException, so check it first.
     */
    private Double useLimitAmt;
    private int qty;


    public CompanyBaseInfoBean getCompanyBaseInfo() {
        return companyBaseInfo;
    }


    public String getCouponId() {
        return couponId;
    }


    public int getQty() {
        return qty;
    }

    public Double getUseLimitAmt() {
        return useLimitAmt;
    }

    public int getIssueQty() {
        return issueQty;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getDetail() {
        return detail;
    }

    public String getEndDate() {
        return endDate;
    }


    public String getBeginDate() {
        return beginDate;
    }


    public String getImageUrlFull() {
        return imageUrlFull;
    }


    public String getImageUrl() {
        return imageUrl;
    }


    public String getImageHeight() {
        return imageHeight;
    }


    public String getImageWidth() {
        return imageWidth;
    }


    public int getIsOpen() {
        return isOpen;
    }
}
