/*
 * Declares its own int paging counters, an ErrorCode, a single Bean_Plan_orderGiftList plan and a
 * DataLine list of Bean_DataLine_orderGiftList on top of the non-paged base response.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_orderGiftList extends BaseResponse_Talvonia {

    public int PageSize;
    public String ErrorCode;
    public int TotalCount;
    public int PageCount;
    public int PageIndex;
    public Bean_Plan_orderGiftList plan;
    public List<Bean_DataLine_orderGiftList> DataLine;
}
