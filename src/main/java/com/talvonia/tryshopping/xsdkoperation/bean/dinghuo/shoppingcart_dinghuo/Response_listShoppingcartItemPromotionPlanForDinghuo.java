/*
 * Response body with an exception stack string and a list of promotion plan beans; it extends
 * BaseResponse_Talvonia, not the page base class.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_listShoppingcartItemPromotionPlanForDinghuo extends BaseResponse_Talvonia implements Serializable {

    public String exceptionStackInfo;

    public List<Bean_Data_list_shoppingcartItemPromotionPlan> data;
}
