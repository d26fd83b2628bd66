/*
 * Request that adds only an entityCardNo string to BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_check_shitika extends BaseRequest_TokenId_Talvonia {
    //实体卡号
    public String entityCardNo;
}
