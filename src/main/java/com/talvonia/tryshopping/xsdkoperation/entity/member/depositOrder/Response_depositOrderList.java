/*
 * Paged reply for deposit orders. The page body can be nested under data as another instance of
 * this class, with rows in content and the count, index, size and page totals beside them.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * 押金单-列表
 */
public class Response_depositOrderList extends BaseResponse_Page_Talvonia {

    public Response_depositOrderList data;
    public List<Bean_depositOrder> content;

    public int totalCount;
    public int pageIndex;
    public int pageCount;
    public int pageSize;
}
