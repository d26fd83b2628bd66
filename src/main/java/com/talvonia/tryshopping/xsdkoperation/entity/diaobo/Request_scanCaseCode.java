/*
 * Looks up goods by a scanned case code within the order given by orderId.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 通过扫码 获取商品信息
 */
public class Request_scanCaseCode extends BaseRequest_TokenId_Talvonia {
    public String caseCode;//箱码,
    public String orderId;//订单ID


}
