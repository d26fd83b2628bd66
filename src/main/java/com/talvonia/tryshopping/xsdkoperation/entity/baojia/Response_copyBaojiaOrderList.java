/*
 * Paged base response carrying an error code and a list of Bean_Items_copyBaojiaOrderList item
 * lines.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_copyBaojiaOrderList extends BaseResponse_Page_Talvonia {
    public String ErrorCode;
    public List<Bean_Items_copyBaojiaOrderList> items;
}
