/*
 * Response holding one Bean_Coupon, its brandList, couponGet and useLimits lists, and a
 * Bean_couponSetShare.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

/**
 * Each bean type held here is Serializable; a new field of a non-serializable type would make
 * serializing a filled instance throw NotSerializableException.
 */
public class Response_youhuiquan_detail extends BaseResponse_Talvonia implements Serializable {
    public String ErrorCode;
    public Bean_Coupon coupon;
    public List<Bean_BrandList_youhuiquan_detail> brandList;
    public List<Bean_CouponGet> couponGet;
    public List<Bean_shiyong_condition> useLimits;
    public Bean_couponSetShare couponSetShare;

}
