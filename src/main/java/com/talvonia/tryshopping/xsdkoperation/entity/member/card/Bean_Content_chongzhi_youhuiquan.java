/*
 * One coupon entry in a recharge coupon page: its id, name and issued quantity.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

public class Bean_Content_chongzhi_youhuiquan {

    public String couponId;
    public String couponName;
    public int qty;//发放数量

}
