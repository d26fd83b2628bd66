/*
 * Adds a data field to BaseResponse_Talvonia holding a Bean_Data_searchItemNewApi with its four
 * barcode-search result slots.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_searchItem_newApi extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_searchItemNewApi data;
}
