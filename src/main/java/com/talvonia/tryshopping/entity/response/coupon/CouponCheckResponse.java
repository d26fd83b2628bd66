/*
 * Returns one checked coupon and its member info through getCoupon and getMember. Unlike
 * CouponBeUsedResponse, it holds a single coupon rather than a list.
 */
package com.talvonia.tryshopping.entity.response.coupon;

import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponMemberInfoBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class CouponCheckResponse extends BaseResponse {

   private CouponBean coupon;
   private CouponMemberInfoBean member;

   public CouponBean getCoupon() {
      return coupon;
   }


   public CouponMemberInfoBean getMember() {
      return member;
   }


}
