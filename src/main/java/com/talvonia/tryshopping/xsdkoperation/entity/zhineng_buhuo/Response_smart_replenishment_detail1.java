package com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_orderDetail_sourceOrder;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * Page counters and a content list of Bean_orderDetail_sourceOrder rows, a bean from the order
 * package.
 */
public class Response_smart_replenishment_detail1 extends BaseResponse_Page_Talvonia {


    public int pageCount;
    public int pageIndex;
    public int pageSize;
    public int totalCount;



    public List<Bean_orderDetail_sourceOrder> content;

    /**
     * Self-typed field, so the counters and content can also arrive nested one level down, inside
     * data.
     */
    public Response_smart_replenishment_detail1 data;

}
