package com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

/**
 * Paged base response whose data field holds one Bean_smart_replenishment_detail rather than a
 * list.
 */
public class Response_smart_replenishment_detail extends BaseResponse_Page_Talvonia {


    public Bean_smart_replenishment_detail data;

}
