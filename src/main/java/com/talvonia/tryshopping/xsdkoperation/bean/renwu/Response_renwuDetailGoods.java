/*
 * Paged response whose data holds a Bean_Data_rwDetailgoods page of goods, with its own paging
 * fields and content, plus an exceptionStackInfo string.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

public class Response_renwuDetailGoods  extends BaseResponse_Page_Talvonia implements Serializable {

    public Bean_Data_rwDetailgoods data;
    public String exceptionStackInfo;

}
