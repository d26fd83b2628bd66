/*
 * Request that carries a take card number and an operation code; the code is a String, so it is
 * sent as text such as "1".
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_update_gwc_TakeCardNo extends BaseRequest_TokenId_Talvonia {
    public String takeCardNo;
    /**
     操作： 1.领取卡过期、丢失后重领 2.领取信息变更
     */
    public String operation;
}
