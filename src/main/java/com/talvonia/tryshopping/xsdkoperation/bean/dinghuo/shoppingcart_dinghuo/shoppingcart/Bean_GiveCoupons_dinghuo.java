package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import java.io.Serializable;

//"couponId": "OTVV6957T70U2V9FTW116OUN98XFR0H4",
//                    "couponName": "1231",
//                    "giveCount": 1
public class Bean_GiveCoupons_dinghuo implements Serializable {

    /**
     * 优惠券ID
     */
    public String couponId;

    /**
     * 优惠券名称
     */
    public String couponName;

    /**
     * 赠送数量
     */
    public double giveCount;
}
