/*
 * Holds one page of issued coupons in DataLine, with paging and isLastPage inherited from
 * PageResponse; no setter is present.
 */
package com.talvonia.tryshopping.entity.response.coupon;

import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 已发行的卡券列表
 */
public class CouponResponse extends PageResponse {
   private List<CouponBean> DataLine;

   public List<CouponBean> getDataLine() {
      return DataLine;
   }
}
