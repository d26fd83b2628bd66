/*
 * Paged base response whose DataLine list holds one Bean_DataLine_baojiaOrderList_Item per order
 * row, next to an error code.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_baojiaOrderList extends BaseResponse_Page_Talvonia {
    public String ErrorCode;//错误编号
    public List<com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_DataLine_baojiaOrderList_Item> DataLine;

}
