/*
 * Applies a coupon the user holds. A single choice uses couponId and couponSku; a multiple choice
 * fills couponSkus and leaves it empty for a single choice.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 商品和优惠券的匹配：用户已拥有，那么优惠券可以使用 */
public class Request_select_gwc_userYouhuiquan extends BaseRequest_TokenId_Talvonia {
    public String couponId;//	Y	用户拥有的优惠券id
    public String couponSku;//	Y	该优惠券的sku

    public List<String> couponSkus;//    [Y]	优惠券SKU（数据包多选有值，单选为空：）

}
