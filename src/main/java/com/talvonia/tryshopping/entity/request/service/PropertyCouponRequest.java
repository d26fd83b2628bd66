package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 优惠券 --业务通信
 */
@ApiCode("UserCenter/Coupon/List")
public class PropertyCouponRequest extends PageRequest {

     /**
      * Must be Unused, Used or Expired.
      */
     private String dataType ;//	  String	Y			未使用 Unused	已使用 Used  已过期 Expired

    public PropertyCouponRequest(String dataType) {
        this.dataType = dataType;
    }
}
