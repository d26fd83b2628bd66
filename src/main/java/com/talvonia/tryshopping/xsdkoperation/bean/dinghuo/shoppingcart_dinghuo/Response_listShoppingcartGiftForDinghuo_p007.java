/*
 * Response body extending BaseResponse_Page_Talvonia with a list of Bean_Data_p007 as data, plus
 * an exception stack string.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_listShoppingcartGiftForDinghuo_p007 extends BaseResponse_Page_Talvonia implements Serializable {
    public List<Bean_Data_p007> data;
    public String exceptionStackInfo;
}
