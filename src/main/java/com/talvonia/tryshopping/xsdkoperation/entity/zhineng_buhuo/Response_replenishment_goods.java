package com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * Page counters and a list of Bean_replenishment_good rows.
 */
public class Response_replenishment_goods extends BaseResponse_Page_Talvonia {

    public int pageCount;
    public int pageIndex;
    public int pageSize;
    public int totalCount;


    /**
     * Nested instance of this same class, so the counters and list can also sit one level down,
     * inside data.
     */
    public Response_replenishment_goods data;
    public List<Bean_replenishment_good> list;
}
