package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 获取当前门店
 */
public class Request_diaobo_getCurrentMenDianId extends BaseRequest_TokenId_Talvonia {
    /**
     * Defaults to "C" (outbound); set it to "T" to get the inbound store.
     */
    public String allotType = "C";//	请求参数	是	string	调拨单类型: C 出货调拨单 T 入货调拨单

}
