/*
 * Response that returns a list of Bean_Data_item in data, with an exceptionStackInfo string beside
 * it.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

/**
 * 获取 商品促销 活动
 */


public class Response_itemPlan extends BaseResponse_Talvonia implements Serializable {
    public String exceptionStackInfo;
    public List<Bean_Data_item> data;

}
