package com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * Token-id request that names one record by id, with one extra string field, sword.
 */
public class Request_replenishment_goods_detail extends BaseRequest_TokenId_Talvonia {

    public String id;
    public String sword;
}
