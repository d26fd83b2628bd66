/*
 * Request that carries a payment date string and a double amount.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_checkDaKuanOrder extends BaseRequest_TokenId_Talvonia {

    public String payDate;//打款时间
    public double money;

}
