/*
 * Order-placement request that combines member, delivery, installation, coupon, discount and
 * deposit values with the consignee and phone used on the purchasing path. All fifteen values come
 * in through one constructor, and none of them is checked here.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Order/Add")//确认下单 Business/Order/Add
public class ConfirmOrderGoBuyRequest extends BaseRequest
{
    // 留位商品的请求参数
     private String memberId;
     private String memberName;
     private String deliveryType;
     private String installType;
     private double couponMoney;
     private double discountMoney;
     /**
      * isEarnest is a String flag kept apart from earnestMoney. The constructor stores both as
      * given and does not check that they agree.
      */
     private String isEarnest;
     private double earnestMoney;
     private String address;
     private String remark;
     private String deliveryDate;
     private String installDate;

     private List<String> couponIds;

    //去采购的请求参数
    private String consignee;
    private String phone;

    public ConfirmOrderGoBuyRequest(String memberId, String memberName, String deliveryType, String installType, double couponMoney, double discountMoney, String isEarnest, double earnestMoney, String address, String remark, String deliveryDate, String installDate, List<String> couponIds, String consignee, String phone)
    {
        this.memberId = memberId;
        this.memberName = memberName;
        this.deliveryType = deliveryType;
        this.installType = installType;
        this.couponMoney = couponMoney;
        this.discountMoney = discountMoney;
        this.isEarnest = isEarnest;
        this.earnestMoney = earnestMoney;
        this.address = address;
        this.remark = remark;
        this.deliveryDate = deliveryDate;
        this.installDate = installDate;
        this.couponIds = couponIds;

        // The purchasing fields are assigned last and are independent of the order fields above. A
        // caller can leave either group null.
        this.consignee = consignee;
        this.phone = phone;
    }
}
