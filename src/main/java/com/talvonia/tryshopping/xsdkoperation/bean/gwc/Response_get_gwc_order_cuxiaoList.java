/*
 * Response that returns a list of Bean_Data_ProductPromotionPlan, the same element type as
 * Response_get_gwc_ProductPromotionPlan.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_get_gwc_order_cuxiaoList extends BaseResponse_Talvonia implements Serializable {
    public List<Bean_Data_ProductPromotionPlan> data;

}
