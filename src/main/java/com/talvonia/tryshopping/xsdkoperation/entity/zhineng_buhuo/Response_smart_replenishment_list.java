package com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * Page counters and a content list of Bean_smart_replenishment summary rows.
 */
public class Response_smart_replenishment_list extends BaseResponse_Page_Talvonia {


    public int pageCount;

    public int pageIndex;

    public int pageSize;

    public int totalCount;



    public List<Bean_smart_replenishment> content;

    /**
     * Self-typed field, so the same counters and content can be nested one level down, inside
     * data.
     */
    public Response_smart_replenishment_list data;
}
