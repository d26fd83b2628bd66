package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import java.io.Serializable;

//"couponAmount": 600,
//                    "couponCanUseQty": 1,
//                    "couponId": "UAP8BYOPVLEVYBV0ESFRRKC46EHCEX7Y",
//                    "couponName": "优惠券20210507",
//                    "couponReducedPrice": 600,
//                    "couponSku": "I20K1IDFH1J5PKW4IQ3ZB081VDN1V924S",
//                    "couponType": 0,
//                    "discount": 0,
//                    "itemKey": "HO9UYNDBX6XR9XU0XTNILJS984PMOC2G",
//                    "specId": "I20K1IDFH1J5PKW4IQ3ZB081VDN1V924S"
public class Bean_CartCoupon_dinghuo implements Serializable {


    /**
     * 优惠券面值
     */
    public double couponAmount;

    /**
     * 可用数量
     */
    public int couponCanUseQty;

    /**
     * 优惠券ID
     */
    public String couponId;

    /**
     * 优惠券名称
     */
    public String couponName;

    /**
     * 优惠券减价
     */
    public double couponReducedPrice;

    /**
     * 优惠券SKU
     */
    public String couponSku;

    /**
     * 优惠券分类 0：代金券，1：折扣券
     */
    public int couponType;

    /**
     * 折率
     */
    public double discount;

    /**
     * 主键
     */
    public String itemKey;

    /**
     * In the sample payload specId carries the same value as couponSku, so both identify the
     * coupon's SKU.
     */
    public String specId;

}
