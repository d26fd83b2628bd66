/*
 * Holds the parameters for creating or editing one coupon and is tagged with the path
 * Business/Coupon/EditCoupon through its ApiCode annotation. The single constructor fills every
 * field, and the class declares no setters, so nothing changes them afterwards. Whether the call
 * adds or edits a coupon depends only on the editType string the caller passes.
 */
package com.talvonia.tryshopping.entity.request.coupon;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 优惠券新增编辑请求
 *
 */
@ApiCode("Business/Coupon/EditCoupon")
public class CouponAddRequest extends BaseRequest {
    /**
     * 编辑类型：新增：add，编辑：edit
     */
    private String editType;
    /**
     * 优惠券id
     */
    private String couponID;
    /**
     * 是否开启库存：是：1，否：0
     */
    private int isOpen;
    /**
     * 优惠券名字
     */
    private String title;
    /**
     * 优惠券面值
     */
    private double price;
    /**
     * 优惠券数量
     */
    private int qty;
    /**
     * 使用门槛，满xxx元可用，不限：-1
     */
    private double useLimitAmt;
    /**
     * 优惠券使用开始日期
     */
    private String beginDate;
    /**
     * 优惠券使用结束日期
     */
    private String endDate;
    /**
     * 内容详情，提示谁能用，支持html
     */
    private String detail;
    /**
     * 封面：图片文件路径，base64编码
     */
    private String imageUrl;
    /**
     * 封面：图片宽度
     */
    private int imageWidth;
    /**
     * 封面：图片高度
     */
    private int imageHeight;

    /**
     * Stores each of the thirteen arguments unchanged, with no validation. Dates stay as strings,
     * the cover image stays as the caller's encoded string, and a useLimitAmt of -1 is kept as -1
     * rather than converted.
     */
    public CouponAddRequest(String editType, String couponID,
                            int isOpen, String title, double price, int qty,
                            double useLimitAmt, String beginDate, String endDate,
                            String detail, String imageUrl, int imageWidth,
                            int imageHeight) {
        this.editType = editType;
        this.couponID = couponID;
        this.isOpen = isOpen;
        this.title = title;
        this.price = price;
        this.qty = qty;
        this.useLimitAmt = useLimitAmt;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.detail = detail;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

}
